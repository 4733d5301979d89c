/*
 * Defines the settings screen for the network stats widget as five tabbed pages: settings,
 * background, text, alignment and tap action. Each page is created with addPage and filled with
 * feature objects. The settings, background, alignment and tap pages then call build, while the
 * text page is handed to ChildViewBinder.bindPage after its font colour feature. Several defaults
 * here mirror those NetworkStats3Widget falls back to, such as left and top gravity and square
 * mode starting off.
 */
package com.jalnezo.widget.system.panel

import android.view.Gravity
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.ChildViewBinder
import unnamed.WidgetDesign

class NetworkStats3WidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        var page: WidgetDesign.Page

        // 设置
        page = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        // The permission feature comes first, since without usage stats access the widget shows
        // only a prompt.
        page.add(CommAppUsageStatsPermissionFeature::class.java)
        page.add(CommWidgetTipFeature("小组件的流量数据信息由系统提供，与运营商提供的数据可能存在差异，请熟知。"))
        page.add(CommTemplateInt0Feature(50f))
        page.add(CommTemplateColor0Feature("强调色", false))
        page.build()

        // 背景
        page = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        page.add(CommBgColorFeature::class.java)
        page.add(CommBgPictureFeature(0))
        page.add(CommBgAlphaFeature(0))
        page.add(CommBgRadiusFeature(null))
        page.build()

        // 文字
        page = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        page.add(CommFontColorFeature::class.java)
        // The 26 equals the font size the widget falls back to when none is stored.
        ChildViewBinder.bindPage(false, 26, 18, 32, page)

        // 对齐
        page = addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title))
        // Square mode starts off, matching the false default the widget passes to isSquare.
        page.add(CommSquareFeature(false))
        // Left and top, the same default the widget applies.
        page.add(CommAndroidSquareGravityFeature(Gravity.LEFT or Gravity.TOP))
        page.build()

        // 点击
        page = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        page.add(CommLaunchFeature())
        page.add(CommWidgetTipFeature(getString(R.string.click_action_tips)))
        page.build()
    }
}
