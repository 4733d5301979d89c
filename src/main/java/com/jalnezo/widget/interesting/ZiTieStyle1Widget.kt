/*
 * Renders a 2x2 copybook widget of four grid cells, each holding one character of the configured
 * text drawn as a bitmap over a grid drawable. onUpdateView reads all style options first. It then
 * builds a background view and a Style1Layout over the widget's remote views, tints and fills the
 * cells, and returns the layout's remote views. Taps arrive in onClick, which picks a launch
 * command by the id of the row that was tapped.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Color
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
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature
import unnamed.ChildViewBinder
import unnamed.BackgroundView
import unnamed.WidgetRemoteViews
import unnamed.ScreenUtils
import unnamed.Style1Layout
import unnamed.ViewBinder
import unnamed.WidgetRenderResource
import unnamed.DesignClass
import unnamed.WidgetMeta

/**
 * Needs and previews at 2 by 2 cells, and its settings screen is ZiTieStyle1Design.
 */
@WidgetMeta(widgetId = 143, searchId = 1143, needWidth = 2, needHeight = 2, previewWidth = 2, previewHeight = 2, widgetName = "字帖#1", widgetDescription = "")
@DesignClass(ZiTieStyle1Design::class)
class ZiTieStyle1Widget(context: Context, widgetSerialId: String) : ZiTieStyleBaseWidget(context, widgetSerialId) {

    /**
     * The picker preview is a fixed drawable, so it shows the same image whatever the user
     * configured.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.img_widget_type_tianzi_preview)
        }
    }

    /**
     * When a setting is unset, both color lookups fall back to the same parsed color, and the text
     * falls back to the four-character default.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        //根据设置项构造Widget View
        val style = res.style

        //-----------获取配置项-------------
        //是否是方形?
        val isSquare = CommSquareFeature.isSquare(style, true)
        //对齐方式
        val gravity = CommSquareGravityFeature.getGravity(style)
        //默认拿到的是颜色本身值可以拿到十六进制等自行处理
        val fontColor = CommFontColorFeature.getColor(style, Color.parseColor("#980f29"))
        //主题
        val templateColor = CommTemplateColor0Feature.getColor(style, Color.parseColor("#980f29"))
        //格子风格
        val gridStyleResId = ZiTieGridStyleFeature.getDrawableResId(style)
        //显示的文本内容
        val showText = ZiTie4NumFeature.get(style, "逢考必过")
        //-----------获取配置项-------------

        //【构造背景View】
        val backgroundView = BackgroundView(res, false, true).apply {
            // The only thing varied here is the second argument: 1f when the square option is on,
            // -1f otherwise.
            backgroundSetter.setBackground(res, if (isSquare) 1f else -1f)
        }

        //【构造前景文本映射】
        val rview = WidgetRemoteViews(res, R.layout.appwidget_interesting_zitie_style_1)
        val layout = Style1Layout(rview, 1)

        //-----------渲染Widget-------------
        layout.apply {
            //容器
            container.removeAllViews()
            // Clearing the container first keeps repeated updates from stacking a second
            // background view in it.
            container.addView(backgroundView)

            // The square image is shown only in square mode, while gravityView takes the chosen
            // alignment in either mode.
            squareImg.visibility = if (isSquare) View.VISIBLE else View.GONE
            gravityView.gravity = gravity

            //图标颜色
            iconA.setColorFilter(templateColor)
            // The icon views are the grid cells and take the template color, while the text views
            // below take the font color.
            iconB.setColorFilter(templateColor)
            iconC.setColorFilter(templateColor)
            iconD.setColorFilter(templateColor)

            //文本颜色
            textA.setColorFilter(fontColor)
            textB.setColorFilter(fontColor)
            textC.setColorFilter(fontColor)
            textD.setColorFilter(fontColor)


            //格子ICON
            iconA.setImageResource(gridStyleResId)
            // All four cells share the one grid drawable chosen by ZiTieGridStyleFeature.
            iconB.setImageResource(gridStyleResId)
            iconC.setImageResource(gridStyleResId)
            iconD.setImageResource(gridStyleResId)

            //字帖文本
            val textSize = ScreenUtils.dpToPx(this@ZiTieStyle1Widget.context, 58f)
            // Characters map in order to cells A to D, so with the default "逢考必过" textA gets 逢 and
            // textD gets 过. A shorter text leaves the later cells without a bitmap, and characters
            // past the fourth are never drawn.
            if (showText.isNotEmpty()) textA.setImageBitmap(getTextBitmap(showText[0].toString(), textSize))
            if (showText.length > 1) textB.setImageBitmap(getTextBitmap(showText[1].toString(), textSize))
            if (showText.length > 2) textC.setImageBitmap(getTextBitmap(showText[2].toString(), textSize))
            if (showText.length > 3) textD.setImageBitmap(getTextBitmap(showText[3].toString(), textSize))

            // Both rows are bound besides the root, and onClick below branches on the
            // one_row_layout and two_row_layout ids.
            ViewBinder.bind(oneRowLayout)
            ViewBinder.bind(twoRowLayout)
            ViewBinder.bind(rootView)
        }

        return layout.context
    }


    /**
     * The top row launches the command stored by CommLaunchFeature, while the bottom row reads the
     * raw "launch_0" string from the style. A null or empty command does nothing, and so does any
     * other view id.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.one_row_layout) {
            val url = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(url)) {
                LaunchUtils.launch(context, url)
            }
        } else if (viewId == R.id.two_row_layout) {
            val url = style.getVal(null, String::class.java, "launch_0") as String?
            if (!TextUtils.isEmpty(url)) {
                LaunchUtils.launch(context, url)
            }
        }
    }
}
