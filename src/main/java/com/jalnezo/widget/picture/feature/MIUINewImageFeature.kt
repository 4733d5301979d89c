package com.jalnezo.widget.picture.feature

import android.Manifest
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding
import com.permissionx.guolindev.PermissionMediator
import java.io.File
import unnamed.DialogClickListener
import unnamed.ImageFeatureResultCallback
import unnamed.WidgetStyle
import unnamed.ViewClickDispatcher

/**
 * The picture of the MIUI-style picture widget, under NewImageFeature's keys: "picture_mode" 1
 * with one picture ("file://widget_picture/<name>") or 2 with a folder shown at random. A tap on
 * the button (onImageClick) offers the two; the choice asks for storage access and its result
 * picks the picture (onPicturePermissionResult) or the folder (onFolderPermissionResult).
 */
class MIUINewImageFeature : AbsVBFeature<CommViewFeatureButtonBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.setText(R.string.design_img)
        vb.button.setOnClickListener(ViewClickDispatcher(11, this))
        // This reads NewImageFeature's key, so the label is the last path segment in both modes:
        // the picture's file name in mode 1, the folder's name in mode 2.
        val picture = style.getVal(null, String::class.java, NewImageFeature.STYLE_KEY_PICTURE) as String?
        if (picture == null) {
            vb.button.setText(R.string.choose)
        } else {
            vb.button.text = File(picture).name
        }
    }

    companion object {

        /** Offers one picture or a folder. */
        @JvmStatic
        fun onImageClick(feature: MIUINewImageFeature, view: View) {
            val context = feature.context
            AlertDialog.Builder(context)
                .setItems(arrayOf(context.getString(R.string.new_img_choose_pic), context.getString(R.string.new_img_choose_dir)), DialogClickListener(0, feature))
                .show()
        }

        /** which 0: one picture, else a folder; asks for storage access first. */
        @JvmStatic
        fun onDialogClick(feature: MIUINewImageFeature, dialog: DialogInterface, which: Int) {
            // The list closes first; the permission prompt and the picker then open on their own.
            dialog.dismiss()
            // The tapped index travels with the request, so the result handler knows whether a
            // picture or a folder was chosen.
            PermissionMediator(feature.superFragment)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(ImageFeatureResultCallback(feature, which))
        }

        /** Storage access for one picture: picks it and stores mode 1 with its path. */
        @JvmStatic
        fun onPicturePermissionResult(feature: MIUINewImageFeature, allGranted: Boolean, grantedList: List<*>, deniedList: List<*>) {
            if (allGranted) {
                // Mode and path are stored in one notifyStyle call, so they change as a pair.
                PicturePicks.pickSingle(feature) { path ->
                    feature.notifyStyle(mapOf(NewImageFeature.STYLE_KEY_MODE to 1, NewImageFeature.STYLE_KEY_PICTURE to path))
                }
            }
        }

        /** Storage access for a folder: picks a picture and stores mode 2 with its folder. */
        @JvmStatic
        fun onFolderPermissionResult(feature: MIUINewImageFeature, allGranted: Boolean, grantedList: List<*>, deniedList: List<*>) {
            if (allGranted) {
                // In mode 2 the picture key holds a folder path, not a file. The user picks any
                // picture and its parent folder is stored.
                PicturePicks.pickFolder(feature) { dir ->
                    feature.notifyStyle(mapOf(NewImageFeature.STYLE_KEY_MODE to 2, NewImageFeature.STYLE_KEY_PICTURE to dir))
                }
            }
        }
    }
}
