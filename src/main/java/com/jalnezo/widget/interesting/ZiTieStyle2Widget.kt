/*
 * Renders a 2x2 widget with one large grid cell that holds the first character of the configured
 * text, drawn as a bitmap. onUpdateView reads the colors, grid style, square mode and text, sets a
 * background from fixed arguments, fills the Style2Layout and returns its remote views. Any tap
 * runs the CommLaunchFeature command, and login or logout events trigger a redraw through
 * notifyWidget.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature
import unnamed.BackgroundView
import unnamed.Dimens
import unnamed.DesignClass
import unnamed.WidgetRemoteViews
import unnamed.ScreenUtils
import unnamed.Style2Layout
import unnamed.ViewBinder
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource

/**
 * Among the three copybook widgets shown, only this one is marked needVip = true.
 */
@WidgetMeta(widgetId = 148, searchId = 1148, needWidth = 2, needHeight = 2, previewWidth = 2, previewHeight = 2, widgetName = "字帖#2", widgetDescription = "", needVip = true)
@DesignClass(ZiTieStyle2Design::class)
class ZiTieStyle2Widget(context: Context, widgetSerialId: String) : ZiTieStyleBaseWidget(context, widgetSerialId) {

    /**
     * The preview is a fixed light drawable and does not follow night mode.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.img_widget_type_tianzi_style_2_preview_light)
        }
    }

    /**
     * Both colors default to the same parsed value and the text defaults to "福". The background
     * ignores the style: it is always set from the parsed color, 255, Dimens.RADIUS and true.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        //根据设置项构造Widget View
        val style = res.style

        //-----------获取配置项-------------
        //是否是方形/是否需要调整对齐方式?
        val isSquare = CommSquareFeature.isSquare(style, true)
        //对齐方式
        val gravity = CommSquareGravityFeature.getGravity(style)
        //默认拿到的是颜色本身值可以拿到十六进制等自行处理
        val fontColor = CommFontColorFeature.getColor(style, Color.parseColor("#D04F1E"))
        //主题
        val templateColor = CommTemplateColor0Feature.getColor(style, Color.parseColor("#D04F1E"))
        //格子风格
        val gridStyleResId = ZiTieGridStyleFeature.getDrawableResId(style)
        //显示的文本内容
        val showText = ZiTie1NumFeature.get(style, "福")

        //【构造背景View】
        val backgroundView = BackgroundView(res, false, true).apply {
            //统一设置背景色
            backgroundSetter.setBackground(res, Color.parseColor("#f8f7f4"), 255, Dimens.RADIUS, true)
        }

        //【构造前景文本映射】
        val rview = WidgetRemoteViews(res, R.layout.appwidget_interesting_zitie_style_2)
        val layout = Style2Layout(rview, 2)

        //-----------渲染Widget-------------
        layout.apply {
            // Clearing before adding keeps a repeated update from stacking background views.
            container.removeAllViews()
            container.addView(backgroundView)

            // The square image shows only in square mode, while the alignment is applied either
            // way.
            squareImg.visibility = if (isSquare) View.VISIBLE else View.GONE
            gravityView.gravity = gravity

            //图标颜色
            iconA.setColorFilter(templateColor)

            //文本颜色
            textA.setColorFilter(fontColor)

            // Grid and text each use a single view here, tinted with the template and font colors
            // respectively.
            iconA.setImageResource(gridStyleResId)

            //字帖文本
            val textSize = ScreenUtils.dpToPx(this@ZiTieStyle2Widget.context, 88f)
            // Only the first character is drawn; an empty text leaves the cell blank, as the
            // four-character widgets do with their missing cells.
            if (showText.isNotEmpty()) textA.setImageBitmap(getTextBitmap(showText[0].toString(), textSize))

            // Only the root is bound, which fits onClick ignoring the view id.
            ViewBinder.bind(rootView)
        }

        return layout.context
    }


    /**
     * viewId is not checked, so any tap launches the stored command, and a null or empty command
     * does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val url = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(url)) {
            LaunchUtils.launch(context, url)
        }
    }

    /**
     * Base handling always runs first. ACTION_LOGIN and ACTION_LOGOUT then both force a re-render,
     * while other actions get only the base handling.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        if ("ACTION_LOGIN" == action || "ACTION_LOGOUT" == action) {
            notifyWidget()
        }
    }
}
