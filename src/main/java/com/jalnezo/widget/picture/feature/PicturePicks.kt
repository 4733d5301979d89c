package com.jalnezo.widget.picture.feature

import android.util.Log
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import unnamed.FileNameUtils
import unnamed.FileUtils
import unnamed.LogUtils
import unnamed.PictureResultRequest

/**
 * The picture picks of the picture features that have no picker of their own (as NewImageFeature
 * does): one cropped picture copied into the widget's files, or the folder of a picked picture.
 */
internal object PicturePicks {
    private const val TAG = "PicturePicks"

    /** Picks and crops one picture, copies it to "widget_picture" and hands on its "file://" path. */
    fun pickSingle(feature: AbsVBFeature<*>, onPicked: (String) -> Unit) {
        pick(feature) { media ->
            val picture = File(media.compressPath)
            val picDir = File(feature.superFragment.widgetFilesDir, "widget_picture")
            try {
                FileUtils.ensureDir(picDir)
                // The copy keeps the source's file name, and that same name ends the path handed
                // on.
                FileUtils.copyFile(picture, File(picDir, picture.name))
            } catch (e: Exception) {
                LogUtils.log(Log.ERROR, TAG, "copy picture error ${e.message}")
            }
            onPicked("file://widget_picture/${picture.name}")
        }
    }

    /** Picks one picture and hands on the folder it lies in. */
    fun pickFolder(feature: AbsVBFeature<*>, onPicked: (String) -> Unit) {
        // realPath is the original file, not the cropped copy, so its parent is the folder the
        // picture lies in.
        pick(feature) { media -> onPicked(File(media.realPath).parent!!) }
    }

    private fun pick(feature: AbsVBFeature<*>, onPicked: (LocalMedia) -> Unit) {
        feature.basePictureSelectorModel()
            .setCropEngine(PictureSelectorUCropEngine())
            .forResult(
                PictureResultRequest(feature.context, 1000,
                    File(feature.superFragment.widgetFilesDir, FileNameUtils.createName()),
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Only the first picked item is used. An empty result is reported as a
                            // failed picture.
                            if (result.isNotEmpty()) {
                                onPicked(result[0])
                            } else {
                                feature.toast(R.string.handle_img_fail)
                            }
                        }

                        // Cancelling stores nothing and shows no message.
                        override fun onCancel() {
                        }
                    })
            )
    }
}
