/*
 * Declares the settings screen for the four-cell 4x1 copybook widget as style, background and
 * touch pages. There is no square-shape page, and ZiTieStyle3Widget reads no square or gravity
 * option. Features are added by class where no arguments are given, and as instances where they
 * are.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature
import unnamed.WidgetDesign

class ZiTieStyle3Design : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)) {
            //格子风格
            add(ZiTieGridStyleFeature::class.java)
            //格子颜色
            add(CommTemplateColor0Feature("格子颜色", needLottery = false))
            //文本颜色
            add(CommFontColorFeature::class.java)
            // This is the four-character text, and ZiTieStyle3Widget draws its first four
            // characters, one per cell.
            add(ZiTie4NumFeature::class.java)
        }
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)) {
            add(CommBgColorFeature::class.java)
            add(CommBgPictureFeature::class.java)
            add(CommBgRadiusFeature::class.java)
        }
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)) {
            add(CommLaunchFeature())
        }
    }
}
