package com.jalnezo.comm.widget.global.feature

import unnamed.ColorPickerDialog
import unnamed.TaggedCallback
import unnamed.WidgetStyle

/**
 * The first template colour (a widget's accent), stored under "color_0". needLottery: whether
 * some colours are prizes of the lottery; the pages here pass false.
 */
class CommTemplateColor0Feature(title: String, private val needLottery: Boolean) : AbsTemplateColorFeature(title, KEY) {

    /**
     * The title is not used; the picker opens on the current colour and reports back through a
     * tagged callback.
     */
    override fun pick(title: String) {
        ColorPickerDialog(context, currentColor(), TaggedCallback(24, this)).show()
    }

    companion object {
        const val KEY = "color_0"

        /**
         * Reads through templateColor with this class's key, so this reader and the picker share
         * one entry.
         */
        @JvmStatic
        fun getColor(style: WidgetStyle, def: Int): Int = templateColor(style, KEY, def)
    }
}
