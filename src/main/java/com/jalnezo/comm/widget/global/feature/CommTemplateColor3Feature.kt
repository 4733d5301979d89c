package com.jalnezo.comm.widget.global.feature

import android.graphics.Color
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.view.ColorListPickerView
import unnamed.SwitchCallback
import unnamed.WidgetStyle

/**
 * The fourth template colour, stored under "color_3" by the colour pickers (through setBgColor).
 * needLottery: as CommTemplateColor0Feature's.
 */
class CommTemplateColor3Feature(private val title: String, private val needLottery: Boolean) :
    AbsVBFeature<CommViewFeatureButtonBinding>() {

    fun setBgColor(color: Int) {
        notifyStyle(KEY, color)
    }

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.text = title
        vb.button.setBackgroundColor(getColor(style, Color.WHITE))
        vb.button.setOnClickListener {
            // the swatch list hands the tapped colour to the colour branch of SwitchCallback
            val picker = ColorListPickerView(context)
            picker.listener = ColorListPickerView.Listener(SwitchCallback(21, this)::onColorChanged)
            CommAlertDialog(context, true).setTitle(title).setContentView(picker).show()
        }
    }

    companion object {
        const val KEY = "color_3"

        @JvmStatic
        fun getColor(style: WidgetStyle, def: Int): Int = style.getVal(def, Int::class.javaObjectType, KEY) as Int
    }
}
