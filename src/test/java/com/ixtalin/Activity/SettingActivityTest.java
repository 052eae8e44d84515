/*
 * Tests the settings screen for a logged-in member through AccountTestBase's helpers. logIn() runs
 * before each test, logging in through TestSupport and storing a fixed birthday, so every test
 * starts from the same summary. Camera, gallery and crop requests are answered by hand through
 * Robolectric's activity shadow, the dialogs are reached through dialog(), and results are read
 * back from toasts, BaseApplication's stored profile and ShopServer. Waits with idleUntil cover
 * every step that needs a server answer.
 */
package com.ixtalin.Activity;

import static com.ixtalin.TestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.R;
import com.ixtalin.TestSupport;
import com.ixtalin.Utils.UpdataApk_Service;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import shopserver.ShopServer;

public class SettingActivityTest extends AccountTestBase {

    @Before
    public void logIn() {
        TestSupport.logIn();
        // commit() writes synchronously, so the birthday is stored before any test opens the
        // screen and reads it.
        BaseApplication.getPrefsEditor().putString("Birthday", "1990-01-02").commit();
    }

    private static AlertDialog dialog() {
        // The newest AlertDialog Robolectric has recorded; the name, avatar and update dialogs are
        // all reached through it, so it must be called right after the click that shows the wanted
        // one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Writes what a camera or crop app would write to the file:// uri it was given. */
    private static void writeTo(Uri fileUri) throws Exception {
        Files.write(new File(fileUri.getPath()).toPath(), new byte[]{1, 2, 3});
    }

    /** J96, J100, J101, J105: the summary, the bound phone and about pages, back. */
    @Test
    public void summaryAndPages() {
        open(Setting_Activity.class);
        assertEquals("张三", text(R.id.tv_name));
        assertEquals("生日  1990-01-02", text(R.id.birthdayText));
        // The bound phone is shown masked, keeping its first three and last four digits.
        assertEquals("已绑定手机号  138****8000", text(R.id.phoneText));
        assertEquals("1.0", text(R.id.versionText));
        click(R.id.phoneRow);
        assertEquals(Setting_Bound_Phone_Activity.class.getName(), started());
        click(R.id.aboutRow);
        assertEquals(Setting_About_Activity.class.getName(), started());
        click(R.id.nav_back);
        assertTrue(a.isFinishing());
    }

    /** J98, J99: a new name (an empty one refused) and a new birthday, both saved on the server's yes. */
    @Test
    public void nameAndBirthday() {
        open(Setting_Activity.class);
        click(R.id.ly_name);
        // Confirming with the name field left empty is refused with a toast; the dialog is then
        // opened again and filled.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "内容不能为空".equals(toast()));
        click(R.id.ly_name);
        ((EditText) dialog().findViewById(R.id.et_name)).setText("张小三");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "修改用户名成功!".equals(toast()));
        assertEquals("张小三", text(R.id.tv_name));
        assertEquals("张小三", BaseApplication.getUserName());

        // The birthday picker with its month wheel moved by 3 yields April 1st thirty years back;
        // the field updates at once, while the stored birthday follows the server's answer, hence
        // the wait.
        click(R.id.ly_birthday);
        PopupWindow picker = latestPopup();
        dragWheel(picker.getContentView().findViewById(R.id.dp_month), 3);
        picker.getContentView().findViewById(R.id.dp_confirm_btn).performClick();
        String date = (Calendar.getInstance().get(Calendar.YEAR) - 30) + "-04-01";
        assertEquals("生日  " + date, text(R.id.birthdayText));
        assertFalse(picker.isShowing());
        idleUntil(() -> date.equals(BaseApplication.getBirthday()));
    }

    /** J97: a camera photo cropped and uploaded (a cancelled camera crops nothing); a gallery one goes to the crop too; no card, no photo. */
    @Test
    public void avatarFromCameraOrGallery() throws Exception {
        // Storage must read as mounted for the camera path to run; it is removed at the end so the
        // same camera result gives the no-card toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Android 11+ turns a file:// camera output into a media uri for old target SDKs, through a
        // media provider Robolectric lacks; the test follows the app's file:// path.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 30;
        open(Setting_Activity.class);
        click(R.id.avatarRow);
        dialog().findViewById(R.id.bt_camera).performClick();
        // A cancelled camera (result code 0) starts nothing; only after a file exists at the
        // camera's output uri does a RESULT_OK (-1) answer open the crop chooser.
        IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(a).receiveResult(camera.intent, 0, null);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        writeTo(camera.intent.getParcelableExtra("output"));
        shadowOf(a).receiveResult(camera.intent, -1, null);

        // The crop goes out wrapped in a chooser under request code 3; its output uri gets a file,
        // and the result carries a 250x250 bitmap, after which the head image URL lies under the
        // server's upload/head folder with the 1001_ prefix.
        IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3, chooser.requestCode);
        Intent crop = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        writeTo(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(a).receiveResult(chooser.intent, -1,
                new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)));
        idleUntil(() -> "设置头像成功!".equals(toast()));
        assertTrue(BaseApplication.getHeadImg().startsWith(SERVER + "/upload/head/1001_"));

        // A gallery pick skips the camera step: the picked uri becomes the data of the crop
        // intent.
        click(R.id.avatarRow);
        dialog().findViewById(R.id.bt_gallery).performClick();
        IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri picked = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg"));
        shadowOf(a).receiveResult(gallery.intent, -1, new Intent().setData(picked));
        crop = shadowOf(a).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(picked, crop.getData());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // The camera's OK result is replayed with storage removed.
        shadowOf(a).receiveResult(camera.intent, -1, null);
        assertEquals("未找到存储卡，无法存储照片！", toast());
    }

    /** J102, J103: clearing the cache (the card's twin folder included) and checking for an update. */
    @Test
    public void clearCacheAndCheckUpdate() throws Exception {
        // The permission is granted before the image loader is asked for its own cache directory,
        // and 2048 bytes are written there so the size shown is not 0B.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cache = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(
                RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getCacheDir().getPath());
        Files.write(new File(cache, "img.bin").toPath(), new byte[2048]);
        open(Setting_Activity.class);
        assertNotEquals("0B", text(R.id.cacheSizeText));
        // On this screen ly_sex clears the cache: its popup shows, and after tick(2) it has
        // closed, the success toast is shown and the size reads 0B.
        click(R.id.ly_sex);
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        tick(2);
        assertFalse(popup.isShowing());
        assertEquals("清除成功!", toast());
        assertEquals("0B", text(R.id.cacheSizeText));

        // cacheRow checks for an update: first the server reports the app as up to date; once
        // ShopServer offers 2.0 the update dialog appears, and accepting it starts
        // UpdataApk_Service with a download URL under the server.
        click(R.id.cacheRow);
        idleUntil(() -> "当前已是最新版!".equals(toast()));
        ShopServer.setOfferedVersion("2.0");
        click(R.id.cacheRow);
        idleUntil(() -> dialog() != null && dialog().isShowing());
        assertEquals("更新版本", shadowOf(dialog()).getTitle().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tick(0);
        assertEquals(UpdataApk_Service.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(BaseApplication.downloadUrl.startsWith(SERVER + "/download/"));
    }

    /** J104: logging out wipes the stored profile and closes settings; the server refuses an unknown member's. */
    @Test
    public void logOut() {
        // With the unknown user id 9999 the server refuses the logout, so the member stays logged
        // in and the screen stays open; after a real login the logout succeeds, finishes the
        // screen and empties the stored mobile.
        BaseApplication.getPrefsEditor().putString("userid", "9999").commit();
        open(Setting_Activity.class);
        click(R.id.updateButton);
        idleUntil(() -> "退出登录失败,请重试!".equals(toast()));
        assertTrue(BaseApplication.isLoggedIn());
        assertFalse(a.isFinishing());
        TestSupport.logIn();
        click(R.id.updateButton);
        idleUntil(a::isFinishing);
        assertEquals("已退出登录!", toast());
        assertFalse(BaseApplication.isLoggedIn());
        assertEquals("", BaseApplication.getMobile());
    }
}
