package com.jalnezo.widget.picture.feature

import android.Manifest
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.raccoon.dialogwidget.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.request.ForwardScope
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureNewImgBinding
import java.io.File
import unnamed.CallbackDispatcher
import unnamed.FileNameUtils
import unnamed.FileUtils
import unnamed.LogUtils
import unnamed.ClickActionHandler
import unnamed.PictureResultRequest
import unnamed.WidgetRenderResource
import unnamed.WidgetStyle
import unnamed.ViewClickDispatcher

class NewImageFeature : AbsVBFeature<AppwidgetPictureViewFeatureNewImgBinding>() {

    companion object {
        private const val TAG = "NewImageFeature"

        /**
         * Mode values written by the pickers: 1 after a single picture is copied, 2 after a folder
         * is chosen. getPicture treats any value other than 1 as the folder case.
         */
        const val STYLE_KEY_MODE: String = "picture_mode"
        const val STYLE_KEY_PICTURE: String = "picture"

        /**
         * The 1 passed as the first argument is the single-picture mode value, and the result is
         * cast straight to Int.
         */
        fun getMode(style: WidgetStyle): Int {
            return style.getVal(1, Int::class.java, STYLE_KEY_MODE) as Int
        }

        fun applyMode(style: WidgetStyle, mode: Int) {
            style.put(mode, STYLE_KEY_MODE)
        }

        fun applyPicture(style: WidgetStyle, path: String?) {
            style.put(path, STYLE_KEY_PICTURE)
        }

        fun getPicture(res: WidgetRenderResource): String? {
            val extraStyle = res.style
            val mode = getMode(extraStyle)
            if (mode == 1) {
                val path = extraStyle.getVal(null, String::class.java, STYLE_KEY_PICTURE) as String?
                if (path == null) {
                    val pictureFile = File("${res.resourceDir.absolutePath}${File.separator}picture")
                    if (pictureFile.exists()) {
                        return pictureFile.absolutePath
                    }
                }
                if (path != null) {
                    if (path.startsWith("file://")) {
                        return File(res.resourceDir, path.substring("file://".length)).absolutePath
                    } else {
                        // Outside DESIGN rendering, every occurrence of the .widget_design folder
                        // segment is swapped for .widget, so /x/.widget_design/p.png becomes
                        // /x/.widget/p.png. In DESIGN rendering the path is returned unchanged.
                        if (res.renderType != WidgetRenderType.DESIGN) {
                            // 非设计模式
                            return path.replace("/.widget_design/", "/.widget/")
                        }
                        return path
                    }
                }
                // Reached only when no value is stored and no fallback picture file exists, so the
                // result is null.
                return path
            } else {
                // folder
                return extraStyle.getVal(null, String::class.java, STYLE_KEY_PICTURE) as String?
            }
        }

        /** Tap on "choose picture": asks for storage access, then picks one picture. */
        @JvmStatic
        fun onImageClick(feature: NewImageFeature, view: View) {
            // The reason dialog is shown before the system prompt. pickSinglePic runs only if
            // every requested permission is granted; otherwise nothing changes.
            PermissionMediator(feature.superFragment)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "\u8be5\u529f\u80fd\u9700\u8981\u300c\u5b58\u50a8\u6743\u9650\u300d\uff0c\u5c06\u7528\u4e8e\u8bfb\u53d6\u4f60\u7684\u8bbe\u5907\u4e2d\u7684\u56fe\u7247",
                        "\u53bb\u6253\u5f00",
                        "\u62d2\u7edd"
                    )
                }
                .onForwardToSettings(CallbackDispatcher(9))
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        feature.pickSinglePic()
                    }
                }
        }

        /** The folder dialog's pick button: asks for storage access, then picks a folder's picture. */
        @JvmStatic
        fun onImageDialogClick(activity: FragmentActivity, feature: NewImageFeature, dialog: CommAlertDialog, view: TextView?) {
            // The folder dialog is closed before the permission request starts. Unlike
            // onImageClick, no reason dialog comes first, and only a full grant leads on to
            // pickFolderPic.
            dialog.dismiss()
            PermissionMediator(activity)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onForwardToSettings(CallbackDispatcher(10))
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        feature.pickFolderPic()
                    }
                }
        }

        /**
         * Uses the same message text as the reason dialog in onImageClick.
         */
        @JvmStatic
        fun showSingleForwardDialog(scope: ForwardScope, deniedList: List<String>) {
            scope.showForwardToSettingsDialog(
                deniedList,
                "\u8be5\u529f\u80fd\u9700\u8981\u300c\u5b58\u50a8\u6743\u9650\u300d\uff0c\u5c06\u7528\u4e8e\u8bfb\u53d6\u4f60\u7684\u8bbe\u5907\u4e2d\u7684\u56fe\u7247",
                "\u53bb\u6253\u5f00",
                "\u62d2\u7edd"
            )
        }

        /**
         * Differs from showSingleForwardDialog only in its message; the two button labels are the
         * same.
         */
        @JvmStatic
        fun showFolderForwardDialog(scope: ForwardScope, deniedList: List<String>) {
            scope.showForwardToSettingsDialog(
                deniedList,
                "\u4ee5\u4e0b\u6743\u9650\u5df2\u88ab\u7981\u7528\uff0c\u9700\u624b\u52a8\u6253\u5f00",
                "\u53bb\u6253\u5f00",
                "\u62d2\u7edd"
            )
        }
    }

    override fun onInit(style: WidgetStyle) {
        vb.choosePic.setOnClickListener(ViewClickDispatcher(12, this))
        vb.chooseDir.setOnClickListener {
            // The feature's context must be a FragmentActivity, or this cast throws
            // ClassCastException.
            val activity = context as FragmentActivity
            // Cancelling this dialog only closes it. Only its second button, which is handed the
            // activity and this feature, leads on to a pick.
            CommAlertDialog(activity, false)
                .setTitle("\u6587\u4ef6\u5939\u968f\u673a\u64ad\u653e\u6a21\u5f0f")
                .setMessage("\u4efb\u610f\u9009\u53d6\u67d0\u4e2a\u6587\u4ef6\u5939\u4e0b\u7684\u56fe\u7247\uff0c\u5c0f\u90e8\u4ef6\u4f1a\u6bcf\u534a\u5c0f\u65f6\u968f\u673a\u663e\u793a\u8fd9\u4e2a\u6587\u4ef6\u5939\u4e0b\u7684\u4e00\u5f20\u56fe\u7247\uff0c\u624b\u52a8\u70b9\u51fb\u5c0f\u90e8\u4ef6\u5de6\u4fa7\u90e8\u5206\u53ef\u5207\u6362\u56fe\u7247\u3002")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setSecondlyBtn("\u9009\u53d6", ClickActionHandler(18, activity, this))
                .show()
        }
    }

    override fun onStyleChange(style: WidgetStyle) {

    }

    /**
     * A crop engine is set, but only the picked file's real path is used, and its parent directory
     * becomes the picture value. Example: a realPath of /sdcard/Pics/a.jpg stores /sdcard/Pics
     * with mode 2.
     */
    private fun pickFolderPic() {
        // 可以点击选择文件夹
        basePictureSelectorModel()
            .setCropEngine(PictureSelectorUCropEngine())
            .forResult(
                PictureResultRequest(context, 1000, File(superFragment.widgetFilesDir, FileNameUtils.createName()),
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            if (result.isNotEmpty()) {
                                val tempPath = result[0].compressPath
                                val originalPath = result[0].realPath
                                LogUtils.log(Log.DEBUG, TAG, "path=$tempPath")
                                LogUtils.log(Log.DEBUG, TAG, "realPath=$originalPath")

                                // view update
                                val styleMap = HashMap<String, Any?>()
                                styleMap[STYLE_KEY_MODE] = 2

                                // apply picture style
                                val targetPath: String = File(originalPath).parent
                                styleMap[STYLE_KEY_PICTURE] = targetPath
                                notifyStyle(styleMap)
                            } else {
                                // An empty result sends no style change and only shows a failure
                                // toast.
                                toast(R.string.handle_img_fail)
                            }
                        }

                        // Cancelling the picker sends no style change.
                        override fun onCancel() {

                        }
                    })
            )
    }

    /**
     * The compressed path is the copy source, and realPath is only logged. Only the copied file's
     * name goes into the stored value.
     */
    private fun pickSinglePic() {
        // 选择单独的图片，再进行裁切
        basePictureSelectorModel()
            .setCropEngine(PictureSelectorUCropEngine())
            .forResult(
                PictureResultRequest(context, 1000, File(superFragment.widgetFilesDir, FileNameUtils.createName()),
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            if (result.isNotEmpty()) {
                                val tempPath = result[0].compressPath
                                val originalPath = result[0].realPath
                                LogUtils.log(Log.DEBUG, TAG, "path=$tempPath")
                                LogUtils.log(Log.DEBUG, TAG, "realPath=$originalPath")

                                // view update
                                val styleMap = HashMap<String, Any?>()

                                // apply picture style
                                val picture = File(tempPath)
                                // A failed copy returns before notifyStyle, so no mode or picture
                                // change is sent.
                                if (!switchPicture(picture)) {
                                    toast(R.string.handle_img_fail)
                                    return
                                }
                                styleMap[STYLE_KEY_MODE] = 1
                                styleMap[STYLE_KEY_PICTURE] =
                                    "file://widget_picture/${picture.name}"
                                notifyStyle(styleMap)
                            } else {
                                toast(R.string.handle_img_fail)
                            }
                        }

                        override fun onCancel() {

                        }
                    })
            )
    }

    /** Copies source into the widget's picture folder; false when the copy failed. */
    private fun switchPicture(source: File): Boolean {
        val picDir = File(superFragment.widgetFilesDir, "widget_picture")
        // The copy keeps the source file name. For example, a source of .../cache/CROP_1.jpg lands
        // at widgetFilesDir/widget_picture/CROP_1.jpg.
        val distFile = File(picDir, source.name)
        try {
            // The folder is ensured before the copy. Any exception from either step is logged and
            // reported as false.
            FileUtils.ensureDir(picDir)
            FileUtils.copyFile(source, distFile)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.log(Log.ERROR, TAG, "switchPicture error ${e.message}")
            return false
        }
    }

}
