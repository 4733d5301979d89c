/*
 * Builds the customization pages for a three-photo style: two labelled photos and a third with a
 * null label, then background color, alpha and radius, square gravity, and a single launch action.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommPicture2Feature
import com.jalnezo.comm.widget.global.feature.CommPicture3Feature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature

import unnamed.ChildViewBinder
import unnamed.WidgetDesign

class PictureStyle3Design : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_picture, R.string.design_img).also {
            it.add(CommPicture1Feature("第一张照片"))
            it.add(CommPicture2Feature("第二张照片"))
            it.add(CommPicture3Feature(null))
            it.build()
        }

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).also { page ->
            page.add(CommBgColorFeature::class.java)
            // Background alpha and radius are built with explicit arguments, 0 and null, unlike
            // the color feature, which is added by its class.
            page.add(CommBgAlphaFeature(0))
            page.add(CommBgRadiusFeature(null))
            page.build()
        }

        // The square page is filled through ChildViewBinder.addFeature rather than page.add and
        // build, just as in PictureStyle2Design.
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).also { page ->
            ChildViewBinder.addFeature(false, page, CommSquareGravityFeature::class.java)
        }

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).also {
            it.add(CommLaunchFeature())
            it.build()
        }
    }
}
