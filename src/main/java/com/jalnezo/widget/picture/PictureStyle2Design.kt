/*
 * Builds the customization pages for PictureStyle2Widget. They cover two photos with margin and
 * per-photo scale settings, background color, alpha and radius, square gravity, and a separate
 * launch action for each photo.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommPicture2Feature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature

import unnamed.ChildViewBinder
import unnamed.WidgetDesign

class PictureStyle2Design : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_picture, R.string.design_img).also {
            it.add(CommPicture1Feature("左侧照片"))
            it.add(CommPicture2Feature("右侧照片"))
            // The 6 here and the 7 in the next two lines equal the defaults PictureStyle2Widget
            // passes to getPaddingDp, getScale1 and getScale2.
            it.add(CommTemplateProgress0Feature("照片四周留白", 6, 0, 30, false))
            it.add(CommTemplateProgress1Feature("左侧照片缩放", 7, 3, 10, false))
            it.add(CommTemplateProgress2Feature("右侧照片缩放", 7, 3, 10))
            it.build()
        }

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).also { page ->
            page.add(CommBgColorFeature::class.java)
            page.add(CommBgAlphaFeature::class.java)
            page.add(CommBgRadiusFeature::class.java)
            page.build()
        }

        // The gravity chosen here is read back by PictureStyle2Widget through
        // CommSquareGravityFeature.getGravity and applied to its view layout.
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).also { page ->
            ChildViewBinder.addFeature(false, page, CommSquareGravityFeature::class.java)
        }

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).also {
            // CommLaunchFeature serves taps on img_1_layout and CommLaunchFeature0 serves taps on
            // img_2_layout, matching the ids PictureStyle2Widget.onClick checks.
            it.add(CommLaunchFeature("点击左侧照片"))
            it.add(CommLaunchFeature0("点击右侧照片"))
            it.build()
        }
    }
}
