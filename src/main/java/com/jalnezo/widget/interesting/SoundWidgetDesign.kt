/*
 * Builds the three-page design screen that SoundWidget names through @DesignClass. Each page is
 * created by addPage with an icon and title, filled with features inside apply, then finished by
 * build.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommVideoFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.WidgetDesign

class SoundWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_setting,
            getString(R.string.design_setting)
        ).apply {
            add(CommWidgetTipFeature(
                "点击小组件即可播放导入的音频。目前仅支持导入视频文件，后续会支持导入更多格式的音频文件。"
            ))
            // The settings page pairs the usage tip above with this video feature.
            add(CommVideoFeature(0))
        }.build()

        addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        ).apply {
            add(CommBgPictureFeature(0))
            add(CommBgRadiusFeature::class.java)
        }.build()

        addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        ).apply {
            // SoundWidget reads this square toggle and its gravity back through
            // CommSquareFeature.isSquare and CommSquareGravityFeature.getGravity on each render.
            add(CommSquareFeature(true))
            add(CommSquareGravityFeature(null))
        }.build()
    }
}
