package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

class PhotoGalleryClickListener implements View.OnClickListener {
    final Setting_Activity activity;

    PhotoGalleryClickListener(Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Picks an image from the gallery; request code 2 is handled in the activity's result.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.activity.startActivityForResult(intent, 2);
        this.activity.photoDialog.dismiss();
    }
}
