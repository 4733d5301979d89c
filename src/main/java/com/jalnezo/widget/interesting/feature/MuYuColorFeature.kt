/*
 * Shows the wooden fish's colour as the button background, white when none is stored. A click
 * opens a dialog holding a ColorListPickerView whose listener is a dispatcher tied to this
 * feature. onColorPicked stores a colour under KEY, and onStyleChange reruns onInit to repaint the
 * swatch.
 */
package com.jalnezo.widget.interesting.feature

import android.graphics.Color
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.view.ColorListPickerView
import unnamed.ActionDispatcher
import unnamed.WidgetStyle

/** The colour of the wooden fish, stored under "muyu_color" by its colour picker. */
class MuYuColorFeature : AbsVBFeature<CommViewFeatureButtonBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.setText(R.string.design_muyu_color)
        vb.button.setBackgroundColor(style.getVal(Color.WHITE, Int::class.javaObjectType, KEY) as Int)
        vb.button.setOnClickListener {
            // A new picker and dialog are built on every click, so nothing from an earlier pick is
            // reused.
            val picker = ColorListPickerView(context)
            picker.listener = ActionDispatcher(0, this)
            CommAlertDialog(context, true).setTitle(R.string.design_muyu_color).setContentView(picker).show()
        }
    }

    override fun onStyleChange(style: WidgetStyle) = onInit(style)

    companion object {
        const val KEY = "muyu_color"

        /** Stores the picked colour. */
        @JvmStatic
        fun onColorPicked(feature: MuYuColorFeature, color: Int) = feature.notifyStyle(KEY, color)
    }
}
