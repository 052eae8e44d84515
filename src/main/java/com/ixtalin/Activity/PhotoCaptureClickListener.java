/*
 * Launches the camera app for a photo with request code 1, which the activity's result handling
 * receives, and then closes the photo dialog.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.ixtalin.Utils.StorageUtils;

import java.io.File;

class PhotoCaptureClickListener implements View.OnClickListener {
    final Setting_Activity activity;

    PhotoCaptureClickListener(Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // With external storage mounted, the camera is asked to write the full image to
        // temp_photo.jpg at the storage root. Without that extra, ACTION_IMAGE_CAPTURE returns
        // only a small bitmap in the result data.
        if (StorageUtils.isExternalStorageMounted()) {
            intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg")));
        }
        this.activity.startActivityForResult(intent, 1);
        this.activity.photoDialog.dismiss();
    }
}
