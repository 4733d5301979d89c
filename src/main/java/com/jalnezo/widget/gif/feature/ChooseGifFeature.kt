package com.jalnezo.widget.gif.feature

import android.Manifest
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionMediator
import java.io.File
import unnamed.ActionDispatcher
import unnamed.ChooseGifResultHandler
import unnamed.WidgetStyle

/** The GIF the widget plays, by its file path under "gif_path"; the editor shows whether one is chosen. */
class ChooseGifFeature : AbsVBFeature<CommViewFeatureButtonBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.setText(R.string.design_gif)
        // An empty path means no GIF is chosen.
        val path = style.getVal("", String::class.java, KEY) as String
        vb.button.setText(if (path.isEmpty()) R.string.design_gif_none else R.string.design_gif_chosen)
        vb.button.setOnClickListener {
            // The permission is asked on every click; the picker is not opened from here.
            PermissionMediator(superFragment)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(ActionDispatcher(0, this))
        }
    }

    override fun onStyleChange(style: WidgetStyle) = onInit(style)

    /** Opens the picker for one GIF; [ChooseGifResultHandler] copies it into the widget's "gif" folder, [PictureCallback] stores the copy. */
    fun picture() {
        basePictureSelectorModel().isGif(true)
            .forResult(ChooseGifResultHandler(context, File(superFragment.widgetFilesDir, "gif"), PictureCallback(this)))
    }

    /** Stores the picked GIF. */
    class PictureCallback(private val feature: ChooseGifFeature) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // Only the first picked file's path is stored.
            feature.notifyStyle(KEY, result[0].realPath)
        }

        /** Cancelling the picker keeps the GIF chosen before. */
        override fun onCancel() = Unit
    }

    companion object {
        const val KEY = "gif_path"

        /** The storage permission's answer: granted opens the picker, refused says why it can't. */
        @JvmStatic
        fun onStoragePermissionResult(feature: ChooseGifFeature, allGranted: Boolean, granted: List<String>, denied: List<String>) {
            // Only a full grant opens the picker; a partial grant counts as refused.
            if (allGranted) {
                feature.picture()
            } else {
                feature.toast("未授予存储权限，无法选择图片")
            }
        }
    }
}
