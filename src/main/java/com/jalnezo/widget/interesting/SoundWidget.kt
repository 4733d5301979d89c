/*
 * Renders a widget that plays a stored media file when tapped. onUpdateView reads the square flag
 * and gravity from the style, fills the background slot and binds the root layout for clicks.
 * onClick receives that root's id and plays the file under the widget's resource directory, or
 * opens the design screen when the file is absent.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.extend.NetworkAudioPlayer
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.io.File
import kotlin.random.Random
import unnamed.PurchaseNavigator
import unnamed.WidgetRenderResource
import unnamed.DesignClass
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.VariantWidgetViews
import unnamed.BackgroundView
import unnamed.ViewBinder

@WidgetMeta(
    widgetId = 158,
    searchId = 1158,
    widgetName = "语音组件",
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2)
@DesignClass(SoundWidgetDesign::class)
class SoundWidget(context: Context, widgetSerialId: String)
    : SDKWidget(context, widgetSerialId) {
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val isSquare = CommSquareFeature.isSquare(res.style, true)
        val gravity = CommSquareGravityFeature.getGravity(res.style)
        val context = WidgetRemoteViews(res, R.layout.appwidget_constellation_sound)
        val layout = VariantWidgetViews(context, 0)

        val bgView = BackgroundView(res, true, true)
        bgView.backgroundSetter.setBackground(res, true, if (isSquare) 1f else -1f)

        layout.wgtViewLayout.setGravity(gravity)
        layout.squareView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // A tap anywhere on the widget reaches onClick with parent_layout.
        ViewBinder.bind(layout.parentLayout)
        // Clearing bgLayout first keeps a single background view when onUpdateView runs more than
        // once.
        layout.bgLayout.removeAllViews()
        layout.bgLayout.addView(bgView)
        return layout.context
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when(viewId) {
            R.id.parent_layout -> {
                // The path is fixed relative to the directory for this widget's serial id, so each
                // widget instance looks only at its own file.
                val file = File(PurchaseNavigator.widgetResourceDir(getWidgetSerialId()), "video/video_file")
                if (file.exists()) {
                    // The file is passed on as a file Uri string, and the trailing lambda shows
                    // the audio_play_failed toast.
                    NetworkAudioPlayer.get().playUrl(Uri.fromFile(file).toString()) {
                        toast(R.string.audio_play_failed)
                    }
                } else {
                    // With no file present, a tap opens the design screen instead of trying to
                    // play.
                    startDesignActivity(context, intent)
                }
            }
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val img = ImageView(context)
        // Random.nextInt(0, size) returns 0, 1 or 2 because the upper bound is exclusive, so any
        // of the three previews can appear and the choice may change between calls.
        img.setImageResource(
            listOf(
                R.drawable.appwidget_interesting_img_soundwidget_474x474_1744167162615_preview,
                R.drawable.appwidget_interesting_img_soundwidget_474x474_1744167214686_preview, // 声音
                R.drawable.appwidget_interesting_img_soundwidget_474x474_1744167239665_preview // 声音
            ).run { get(Random.nextInt(0, size)) }
        )
        return img
    }

}
