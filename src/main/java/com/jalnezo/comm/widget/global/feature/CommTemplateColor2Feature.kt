package com.jalnezo.comm.widget.global.feature

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.view.ColorListPickerView
import unnamed.SwitchCallback
import unnamed.WidgetStyle

/**
 * The third template colour, stored under "color_2" by the colour pickers (through setTemplateColor).
 * needLottery: as CommTemplateColor0Feature's.
 */
class CommTemplateColor2Feature(title: String, private val needLottery: Boolean) : AbsTemplateColorFeature(title, KEY) {

    override fun pick(title: String) {
        // the swatch list hands the tapped colour to the colour branch of SwitchCallback
        val picker = ColorListPickerView(context)
        // A new callback is bound for each dialog, so the tapped colour goes to this feature.
        picker.listener = ColorListPickerView.Listener(SwitchCallback(20, this)::onColorChanged)
        CommAlertDialog(context, true).setTitle(title).setContentView(picker).show()
    }

    companion object {
        const val KEY = "color_2"

        /**
         * Shares templateColor with the other colour features; only the key differs, so keep it
         * distinct.
         */
        @JvmStatic
        fun getColor(style: WidgetStyle, def: Int): Int = templateColor(style, KEY, def)
    }
}
