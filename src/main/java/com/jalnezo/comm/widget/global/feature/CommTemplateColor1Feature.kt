package com.jalnezo.comm.widget.global.feature

import unnamed.ColorPickerDialog
import unnamed.TaggedCallback
import unnamed.WidgetStyle

/**
 * The second template colour, stored under "color_1" by the colour pickers (through setTemplateColor).
 * needLottery: as CommTemplateColor0Feature's.
 */
class CommTemplateColor1Feature(title: String, private val needLottery: Boolean) : AbsTemplateColorFeature(title, KEY) {

    /**
     * The title is not used; the picker opens on the current colour and reports back through a
     * tagged callback.
     */
    override fun pick(title: String) {
        ColorPickerDialog(context, currentColor(), TaggedCallback(25, this)).show()
    }

    companion object {
        const val KEY = "color_1"

        /**
         * Reads through templateColor with this class's key, so this reader and the picker share
         * one entry.
         */
        @JvmStatic
        fun getColor(style: WidgetStyle, def: Int): Int = templateColor(style, KEY, def)
    }
}
