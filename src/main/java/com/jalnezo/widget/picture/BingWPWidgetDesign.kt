/*
 * Lays out the customization pages for BingWPWidget: an image page with the original-image option
 * and corner radius, a font page with color, alpha and size, and a touch page whose launch setting
 * onClick reads back.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.ViewBingWPOriImgFeature

import unnamed.ChildViewBinder
import unnamed.WidgetDesign

class BingWPWidgetDesign : WidgetDesign() {

	override fun onCreateFragment() {
		addPage(R.drawable.ic_tab_picture, R.string.design_img).also { page ->
			page.add(ViewBingWPOriImgFeature::class.java)
			page.add(CommBgRadiusFeature::class.java)
			page.build()
		}

		addPage(R.drawable.ic_tab_font, R.string.design_font_title).also {
			it.add(CommFontColorFeature::class.java)
			it.add(CommFontAlphaFeature::class.java)
			// The 14 here equals the default font size BingWPWidget falls back to when drawing.
			ChildViewBinder.bindPage(true, 14, 10, 28, it)
		}

		addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).also { page ->
			page.add(CommLaunchFeature())
			page.build()
		}
	}
}
