/*
 * onStartCommand sets the updating flag, posts an ongoing progress notification and starts one
 * background thread that runs download with the url read at that moment. download has fetch stream
 * the response into a file in the external cache folder, or the internal one when there is none.
 * fetch re-posts the same notification each time the whole percent rises. A complete file cancels
 * the notification and opens the installer; any other outcome turns the notification into a
 * dismissable failure notice. Either way, the service stops itself afterwards.
 */
package com.ixtalin.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.ixtalin.R;
import com.ixtalin.Base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载新版本: downloads the APK at BaseApplication.downloadUrl (set by the update dialog before
 * it starts this service), shows the progress in a notification and, once the file is whole,
 * opens the installer for it. BaseApplication.isUpdating stays true while the download runs.
 */
public class UpdataApk_Service extends Service {

    /**
     * The same id is used for progress, cancel and failure, so each post replaces the single
     * notification.
     */
    private static final int NOTIFY_ID = 1;
    /**
     * This channel is registered in onStartCommand on API 26 and above, where a notification needs
     * a channel.
     */
    private static final String CHANNEL_ID = "update";

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Non-null once a download has begun and never reset, so one service instance starts at most
     * one download.
     */
    private Thread downloadThread;

    @Override
    public IBinder onBind(Intent intent) {
        // This is a started-only service; binding is not supported.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // One download at a time: a second start while one runs changes nothing.
        if (downloadThread == null) {
            // Set before the thread starts, so the flag is already true when onStartCommand
            // returns.
            BaseApplication.isUpdating = true;
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26; the method is missing on older
            // versions.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.update_channel_name), NotificationManager.IMPORTANCE_LOW));
            }
            // Ongoing keeps the user from swiping the notification away mid-download, and
            // only-alert-once keeps the many progress re-posts silent.
            builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(getString(R.string.update_downloading))
                    .setContentText(getString(R.string.update_progress, 0))
                    .setProgress(100, 0, false)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true);
            notificationManager.notify(NOTIFY_ID, builder.build());
            // The url is copied here, so a later change to downloadUrl does not affect this
            // download.
            final String url = BaseApplication.downloadUrl;
            downloadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Network I/O runs off the main thread, where Android would throw
                    // NetworkOnMainThreadException.
                    download(url);
                }
            });
            downloadThread.start();
        }
        // If the process is killed, the system does not restart the service, and the download is
        // not resumed.
        return START_NOT_STICKY;
    }

    private void download(String url) {
        // getExternalCacheDir returns null when shared storage is unavailable; the internal cache
        // folder is the fallback.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The file name is fixed, so each download overwrites the previous file.
        File apk = new File(dir, "ixtalin.apk");
        boolean whole = false;
        try {
            // A malformed url, a timeout or a broken stream throws an IOException, which leaves
            // whole false and takes the failure branch.
            whole = fetch(url, apk);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleared before the result is shown, on success and on failure alike.
        BaseApplication.isUpdating = false;
        if (whole) {
            // The progress notification is removed before the installer opens.
            notificationManager.cancel(NOTIFY_ID);
            // 安装
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            // A Service is not an Activity context, so the installer must start in a new task.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        } else {
            // The same builder is reused with an error icon, no text and no bar; the notification
            // is no longer ongoing and disappears when tapped.
            builder.setSmallIcon(android.R.drawable.stat_notify_error)
                    .setContentTitle(getString(R.string.update_download_failed))
                    .setContentText(null)
                    .setProgress(0, 0, false)
                    .setOngoing(false)
                    .setAutoCancel(true);
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
        // Runs on the download thread after either outcome and ends the service.
        stopSelf();
    }

    /** True when the whole file (all the bytes the server announced) has been written. */
    private boolean fetch(String url, File apk) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Allows 15 s to connect and 30 s between reads; exceeding either throws and counts as a
        // failure.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            // Any status other than 200 returns false before the file is opened, so an earlier
            // file is left untouched.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // getContentLength gives -1 when the server sends no length, or when the length is
            // larger than an int can hold.
            long total = conn.getContentLength();
            long done = 0;
            int percent = 0;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Re-posts only when the whole percent grows: for example, with total
                    // 2,000,000 and done 1,015,000 the result is 50, and later chunks below
                    // 1,020,000 still give 50 and post nothing. The total > 0 test also avoids
                    // dividing by zero.
                    if (total > 0 && done * 100 / total > percent) {
                        percent = (int) (done * 100 / total);
                        builder.setProgress(100, percent, false)
                                .setContentText(getString(R.string.update_progress, percent));
                        notificationManager.notify(NOTIFY_ID, builder.build());
                    }
                }
            } finally {
                // The streams are closed in finally, so the file handle is released after a failed
                // read or write as well.
                out.close();
                in.close();
            }
            // without a length from the server, a file that ended normally counts as whole
            return total > 0 ? done == total : done > 0;
        } finally {
            // Releases the connection on the early non-200 return as well as after the copy.
            conn.disconnect();
        }
    }
}
