/*
 * Renders a 4x1 copybook strip of four grid cells with one character of the configured text per
 * cell. onUpdateView reads the colors, grid style and text, adds a background, then tints and
 * fills the FlexWidgetLayout views, which serve as grid and text cells under their own names. Any
 * tap runs the CommLaunchFeature command from onClick.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature
import unnamed.BackgroundView
import unnamed.DesignClass
import unnamed.FlexWidgetLayout
import unnamed.WidgetRemoteViews
import unnamed.ScreenUtils
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource

/**
 * Needs 4 by 1 cells but previews at 4 by 2.
 */
@WidgetMeta(widgetId = 149, searchId = 1149, needWidth = 4, needHeight = 1, previewWidth = 4, previewHeight = 2, widgetName = "字帖#3", widgetDescription = "")
@DesignClass(ZiTieStyle3Design::class)
class ZiTieStyle3Widget(context: Context, widgetSerialId: String) : ZiTieStyleBaseWidget(context, widgetSerialId) {

    /**
     * The preview follows res.nightMode, choosing the night drawable when it is set and the light
     * one otherwise.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(context).apply {
            if (!res.nightMode) {
                setImageResource(R.drawable.img_widget_type_tianzi_style_3_preview_light)
            } else {
                setImageResource(R.drawable.img_widget_type_tianzi_style_3_preview_night)
            }
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        //根据设置项构造Widget View
        val style = res.style

        //-----------获取配置项-------------
        //默认拿到的是颜色本身值可以拿到十六进制等自行处理
        val fontColor = CommFontColorFeature.getColor(style, Color.parseColor("#980f29"))
        //主题
        val templateColor = CommTemplateColor0Feature.getColor(style, Color.parseColor("#980f29"))
        //格子风格
        val gridStyleResId = ZiTieGridStyleFeature.getDrawableResId(style)
        //显示的文本内容
        val showText = ZiTie4NumFeature.get(style, "逢考必过")

        //【构造背景View】
        val backgroundView = BackgroundView(res, false, true).apply {
            // setBackground takes only res here, with no square or fixed-color arguments as in the
            // 2x2 widgets.
            backgroundSetter.setBackground(res)
        }

        //【构造前景文本映射】
        val rview = WidgetRemoteViews(res, R.layout.appwidget_interesting_zitie_style_3)
        val flexLayout = FlexWidgetLayout(rview, 1)

        //-----------渲染Widget-------------
        flexLayout.run {
            // Clearing first keeps repeated updates from stacking background views.
            frameLayout.removeAllViews()
            frameLayout.addView(backgroundView)

            //图标颜色
            nextBtn.setColorFilter(templateColor)
            tianziImg.setColorFilter(templateColor)
            artImg.setColorFilter(templateColor)
            prevBtn.setColorFilter(templateColor)

            //文本颜色
            weatherIcon.setColorFilter(fontColor)
            zitieBg.setColorFilter(fontColor)
            appIcon.setColorFilter(fontColor)
            playBtn.setColorFilter(fontColor)

            //格子ICON
            nextBtn.setImageResource(gridStyleResId)
            tianziImg.setImageResource(gridStyleResId)
            artImg.setImageResource(gridStyleResId)
            prevBtn.setImageResource(gridStyleResId)

            //字帖文本
            val textSize = ScreenUtils.dpToPx(this@ZiTieStyle3Widget.context, 58f)
            // The text order is weatherIcon, appIcon, zitieBg, playBtn, which differs from the
            // tint order above. With the default "逢考必过", appIcon gets 考 and zitieBg gets 必.
            // Missing characters leave cells without a bitmap, and characters past the fourth are
            // not drawn.
            if (showText.isNotEmpty()) weatherIcon.setImageBitmap(getTextBitmap(showText[0].toString(), textSize))
            if (showText.length > 1) appIcon.setImageBitmap(getTextBitmap(showText[1].toString(), textSize))
            if (showText.length > 2) zitieBg.setImageBitmap(getTextBitmap(showText[2].toString(), textSize))
            if (showText.length > 3) playBtn.setImageBitmap(getTextBitmap(showText[3].toString(), textSize))

            // The root gets a listener built from an empty Intent, and onClick does not look at
            // which view was tapped.
            rootLayout.setOnClickListener(Intent())
        }

        return flexLayout.context
    }


    /**
     * A null or empty command does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val url = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(url)) {
            LaunchUtils.launch(context, url)
        }
    }
}
