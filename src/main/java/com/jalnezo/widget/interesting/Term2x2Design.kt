/*
 * Builds the four-page design screen for Term2x2Widget, with pages for text, background radius,
 * square shape and tap action. The first page is not finished with build. It is handed to
 * ChildViewBinder.bindPage with three numbers instead, while the other pages follow the usual
 * addPage, apply, build sequence.
 */
package com.jalnezo.widget.interesting

import android.os.Build
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.ChildViewBinder
import unnamed.WidgetDesign

class Term2x2Design : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title)
        ).apply {
            // The "user" default matches the fallback that Term2x2Widget passes to getTextContent,
            // and Build.DEVICE below matches its default for the device-name line.
            add(CommTextContentFeature(getString(R.string.edit_nick), "user"))
            add(CommTemplateString0Feature("修改设备名称", Build.DEVICE, null))
        }.let {
            ChildViewBinder.bindPage(true,
                12,
                8,
                20,
                it)
        }

        addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        ).apply {
            add(CommBgRadiusFeature::class.java)
        }.build()

        addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        ).apply {
            add(CommSquareFeature(true))
            add(CommSquareGravityFeature(null))
        }.build()

        addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event)
        ).apply {
            // Term2x2Widget's onClick reads the command stored here through
            // CommLaunchFeature.getCmd, and leaving it empty makes taps do nothing.
            add(CommLaunchFeature(getString(R.string.execute_action)))
            add(CommWidgetTipFeature(getString(R.string.click_action_tips)))
        }.build()
    }
}
