/*
 * Builds a four-page design screen with pages for style, background, shape and tap action.
 * Features are added either as a class or as an instance carrying a label or default value, and
 * each page is finished with build. The touch page holds two launch features, CommLaunchFeature
 * and CommLaunchFeature0, each with its own label, so two separate tap commands can be stored.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature
import unnamed.WidgetDesign

class ZiTieStyle1Design : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_style,
            getString(R.string.design_style))
        .apply {
            add(ZiTieGridStyleFeature::class.java)
            add(CommTemplateColor0Feature("格子颜色", false))
            add(CommFontColorFeature::class.java)
            add(ZiTie4NumFeature::class.java)
        }.build()

        addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        ).apply {
            // This background page offers colour, picture and radius, while SoundWidgetDesign
            // offers only picture and radius.
            add(CommBgColorFeature::class.java)
            add(CommBgPictureFeature::class.java)
            add(CommBgRadiusFeature::class.java)
        }.build()

        addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        ).apply {
            // This is the same CommSquareFeature(true) and CommSquareGravityFeature(null) pair
            // that the other design screens add, so square handling matches theirs.
            add(CommSquareFeature(true))
            add(CommSquareGravityFeature(null))
        }.build()

        addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event)
        ).apply {
            add(CommLaunchFeature("点击上半部分区域"))
            add(CommLaunchFeature0("点击下半部分区域"))
        }.build()
    }
}
