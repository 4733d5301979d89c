package com.jalnezo.comm.widget.global.feature

import android.graphics.Color
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding
import unnamed.ColorPickerDialog
import unnamed.TaggedCallback
import unnamed.WidgetStyle

/**
 * The second template colour, stored under "color_1" by the colour pickers (through setBgColor).
 * needLottery: as CommTemplateColor0Feature's.
 */
class CommTemplateColor1Feature(private val title: String, private val needLottery: Boolean) :
    AbsVBFeature<CommViewFeatureButtonBinding>() {

    fun setBgColor(color: Int) {
        notifyStyle(KEY, color)
    }

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.text = title
        vb.button.setBackgroundColor(getColor(style, Color.WHITE))
        vb.button.setOnClickListener {
            ColorPickerDialog(context, getColor(getStyle(), Color.WHITE), TaggedCallback(25, this)).show()
        }
    }

    companion object {
        const val KEY = "color_1"

        @JvmStatic
        fun getColor(style: WidgetStyle, def: Int): Int = style.getVal(def, Int::class.javaObjectType, KEY) as Int
    }
}
