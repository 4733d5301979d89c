/*
 * Declares the settings screen for the single-character copybook widget as four tabbed pages:
 * style, background, square shape and touch action. Each add call registers one feature, either as
 * an instance with constructor arguments or by class. ZiTieStyle2Widget reads the grid, color,
 * text, square and launch values back through those features' static accessors.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature
import unnamed.WidgetDesign

class ZiTieStyle2Design : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)) {
            //格子风格
            add(ZiTieGridStyleFeature(needLottery = false))
            //格子颜色
            add(CommTemplateColor0Feature("格子颜色", needLottery = false))
            //文本颜色
            add(CommFontColorFeature::class.java)
            // This is the single-character text option, and ZiTieStyle2Widget draws only its first
            // character.
            add(ZiTie1NumFeature::class.java)
        }
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)) {
            add(CommBgColorFeature::class.java)
            // The picture feature is built with 0 and the radius feature with null, rather than
            // being added by class.
            add(CommBgPictureFeature(0))
            add(CommBgRadiusFeature(null))
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)) {
            // 方形样式
            add(CommSquareFeature(true))
            // 方形对齐方式
            add(CommSquareGravityFeature(null))
        }
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)) {
            add(CommLaunchFeature())
        }
    }
}
