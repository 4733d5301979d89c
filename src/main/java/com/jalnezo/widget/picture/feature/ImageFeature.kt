package com.jalnezo.widget.picture.feature

import android.Manifest
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding
import com.permissionx.guolindev.PermissionMediator
import java.io.File
import unnamed.ActionDispatcher
import unnamed.WidgetStyle

/**
 * The widget's picture, stored under "picture" as a "file://widget_picture/<name>" path. Its
 * button asks for storage access; the permission result (onStoragePermissionResult) opens the picker.
 */
class ImageFeature : AbsVBFeature<CommViewFeatureButtonBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.setText(R.string.design_img)
        // An unset key reads as null here, not "", so the button shows "choose" until a picture is
        // stored.
        val path = style.getVal(null, String::class.java, KEY) as String?
        if (path == null) {
            vb.button.setText(R.string.choose)
        } else {
            vb.button.text = File(path).name
        }
        // The picker opens only once the permission result reaches onStoragePermissionResult.
        vb.button.setOnClickListener {
            PermissionMediator(superFragment)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(ActionDispatcher(1, this))
        }
    }

    companion object {
        const val KEY = "picture"

        /** The storage permission's result: with it granted, picks the picture and stores it. */
        @JvmStatic
        fun onStoragePermissionResult(feature: ImageFeature, allGranted: Boolean, grantedList: List<*>, deniedList: List<*>) {
            // A denied or partly denied request does nothing and shows no message.
            if (allGranted) {
                PicturePicks.pickSingle(feature) { path -> feature.notifyStyle(KEY, path) }
            }
        }
    }
}
