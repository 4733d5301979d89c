package com.jalnezo.comm.widget.global.extend;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;

import java.util.ArrayList;

/**
 * The picture picker's crop step: the picked picture goes to the system's crop screen, which
 * writes the cropped picture to destinationUri and answers the picker's request code.
 */
public class PictureSelectorUCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // The read and write grants let the crop app read srcUri and write destinationUri.
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(srcUri, "image/*")
                .putExtra("crop", "true")
                .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The result comes back to the fragment's onActivityResult under requestCode. If no app
        // handles the crop action, this throws ActivityNotFoundException.
        fragment.startActivityForResult(intent, requestCode);
    }
}
