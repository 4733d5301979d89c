/*
 * Draws two photos over a white rounded background. Each photo comes from a fixed file name in the
 * widget's resource directory, or is replaced by a bundled image. onUpdateView turns style
 * settings into sizes: a dp margin becomes pixel padding, and two scale settings divided by 10 set
 * the weight sums of the photo containers. Photos are decoded synchronously with Glide at half the
 * shorter screen side. Taps on either photo layout launch that photo's own configured action.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.io.File

import com.example.raccoon.dialogwidget.R

import unnamed.WidgetRenderResource
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.ScreenUtils
import unnamed.DesignClass
import unnamed.AppContextProvider
import unnamed.Dimens
import unnamed.MultiStyleWidgetLayout
import unnamed.LoadOptions
import unnamed.ViewBinder
import unnamed.BackgroundView

@DesignClass(PictureStyle2Design::class)
@WidgetMeta(
    widgetName = "照片#1",
    searchId = 1152,
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    widgetId = 152
)
class PictureStyle2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Taps on other views do nothing, and each photo layout reads its own launch command from the
     * current style.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        getStyle().let {
            if (viewId == R.id.img_1_layout) {
                LaunchUtils.launch(context, CommLaunchFeature.getCmd(it))
            } else if (viewId == R.id.img_2_layout) {
                LaunchUtils.launch(context, CommLaunchFeature0.getCmd(it))
            }
        }
    }

	override fun onItemPreviewView(res: WidgetRenderResource): View {
		return ImageView(AppContextProvider.get()).also {
			it.setImageResource(R.drawable.appwidget_picture_img_picturestyle2widget_550x550_1736500640767_preview)
            it.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.style

        val isSquare = CommSquareFeature.isSquare(style, false)
        val squareGravity = CommSquareGravityFeature.getGravity(style)
        // The margin converted to pixels goes on three sides of each photo container below, and
        // twice that amount goes at the bottom.
        val padding = ScreenUtils.dp2px(context, CommTemplateProgress0Feature.getPaddingDp(style, 6))
        // Scale settings count tenths, so the default 7 becomes 0.7.
        val scale1 = CommTemplateProgress1Feature.getScale1(style, 7) / 10f
        val scale2 = CommTemplateProgress2Feature.getScale2(style, 7) / 10f
        // The decode size is half the shorter screen side; for example, a 1080 x 2400 px screen
        // gives 540 px.
        val defImgWidth = ScreenUtils.getScreenSize(context).let { (Math.min(it[0], it[1]) / 2f).toInt() }

        val contentLayout = BackgroundView(res, false, true)
        contentLayout.backgroundSetter.setBackground(res, Color.WHITE, 255, Dimens.RADIUS, false)
        val layout = WidgetRemoteViews(res, R.layout.appwidget_picture_style_2)
        return MultiStyleWidgetLayout(layout, 2).also {
            // Clearing the frame before adding leaves it holding just this one background view on
            // every redraw.
            it.shapeFrameLayout.removeAllViews()
            it.shapeFrameLayout.addView(contentLayout)

            it.squareImage.setVisibility(isSquare)

            it.wgtViewLayout.setGravity(squareGravity)

            it.titleTv.setText(System.currentTimeMillis().toString())

            it.weekTv1Text.setText(System.currentTimeMillis().toString())

            // The weight sum is 0.1 divided by the scale, so a smaller scale raises it: 0.7 gives
            // about 0.143, and 1.0 gives exactly 0.1.
            it.bgLinearLayout.setWeightSum(0.1f / scale1)

            (it.weekTv4Node as RVLinearLayout).setWeightSum(0.1f / scale2)

            loadImage(it.weekTv3Node as RVImageView, res.resourceDir, "comm_picture_1", R.drawable.img_avatar_15, defImgWidth)

            loadImage(it.weekTv7Node as RVImageView, res.resourceDir, "comm_picture_2", R.drawable.img_avatar_16, defImgWidth)

            (it.weekTv2Node as RVLinearLayout).setPadding(padding, padding, padding, padding * 2)
            (it.weekTv6Node as RVLinearLayout).setPadding(padding, padding, padding, padding * 2)

            ViewBinder.bind(it.parentLayout)
            ViewBinder.bind(it.weekTv2Node as RVLinearLayout)
            ViewBinder.bind(it.weekTv6Node as RVLinearLayout)
        }.context
    }

    /**
     * Shows defaultResId when the file is missing or Glide fails in any way; otherwise it blocks
     * until the bitmap is decoded at defImgWidth in both dimensions. The memory cache is skipped
     * so that a new photo written to the same file path is read again rather than served from
     * memory.
     */
    private fun loadImage(imageView: RVImageView, dir: File, fileName: String, defaultResId: Int, defImgWidth: Int) {
        File(dir, fileName).also {
            if (!it.exists()) {
                imageView.setImageResource(defaultResId)
                return
            }
            runCatching {
                Glide.with(context)
                    .asBitmap()
                    .load(it)
                    .skipMemoryCache(true)
                    .apply(LoadOptions.PRESET)
                    .override(defImgWidth)
                    .submit()
                    .get()
            }.onSuccess { bitmap ->
                imageView.setImageBitmap(bitmap)
            }.onFailure {
                imageView.setImageResource(defaultResId)
            }
        }
    }
}
