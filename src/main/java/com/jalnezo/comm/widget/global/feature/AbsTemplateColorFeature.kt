package com.jalnezo.comm.widget.global.feature

import android.graphics.Color
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding
import unnamed.WidgetStyle

/**
 * A template colour stored under key: the button shows it (white by default), a tap opens the
 * feature's picker, and the pickers store the chosen colour through setTemplateColor.
 */
abstract class AbsTemplateColorFeature(private val title: String, private val key: String) :
    AbsVBFeature<CommViewFeatureButtonBinding>() {

    /**
     * Stores the colour under key, and the style change redraws the feature.
     */
    fun setTemplateColor(color: Int) {
        notifyStyle(key, color)
    }

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.text = title
        vb.button.setBackgroundColor(templateColor(style, key, Color.WHITE))
        vb.button.setOnClickListener { pick(title) }
    }

    /** Opens the picker that hands the chosen colour to this feature's colour branch. */
    protected abstract fun pick(title: String)

    /**
     * Reads the live style rather than the one given to onInit, so the picker opens on the latest
     * colour.
     */
    protected fun currentColor(): Int = templateColor(getStyle(), key, Color.WHITE)

    companion object {
        @JvmStatic
        fun templateColor(style: WidgetStyle, key: String, def: Int): Int =
            style.getVal(def, Int::class.javaObjectType, key) as Int
    }
}
