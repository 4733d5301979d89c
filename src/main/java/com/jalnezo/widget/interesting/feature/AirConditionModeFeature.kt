/*
 * Builds the mode radio group at run time. onInit adds one RadioButton per MODES entry with a
 * generated id, then checks the button whose position equals the stored mode (0 when none is
 * stored), then installs the listener. handleChecked maps a checked id back to that position and
 * stores it under KEY.
 */
package com.jalnezo.widget.interesting.feature

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding
import unnamed.WidgetStyle
import unnamed.FeatureRadioListener

/**
 * The air conditioner's mode: 0 cool, 1 heat, 2 dry, 3 fan, 4 auto, stored under
 * "air_condition_mode" when a button is checked.
 */
class AirConditionModeFeature : AbsVBFeature<CommViewFeatureRadioBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.setText(R.string.design_air_condition_mode)
        // Buttons are added only while the group is empty, so a repeated onInit keeps a single
        // set.
        if (vb.radioGroup.childCount == 0) {
            MODES.forEach { name ->
                vb.radioGroup.addView(RadioButton(context).apply {
                    id = View.generateViewId()
                    setText(name)
                })
            }
        }
        // The stored mode is used as a child index: for example, 3 checks the fourth button, fan.
        vb.radioGroup.check(vb.radioGroup.getChildAt(style.getVal(0, Int::class.javaObjectType, KEY) as Int).id)
        // The listener is installed after check, so the check made by a first onInit is not
        // reported as a user choice.
        vb.radioGroup.setOnCheckedChangeListener(FeatureRadioListener(this, 7))
    }

    companion object {
        const val KEY = "air_condition_mode"
        private val MODES = intArrayOf(
            R.string.design_air_condition_cool, R.string.design_air_condition_heat, R.string.design_air_condition_dry,
            R.string.design_air_condition_fan, R.string.design_air_condition_auto
        )

        /** Stores the mode of the checked button: its position in the group. */
        @JvmStatic
        fun handleChecked(feature: AirConditionModeFeature, group: RadioGroup, id: Int) {
            val mode = group.indexOfChild(group.findViewById(id))
            // A cleared group reports id -1. findViewById then finds nothing and indexOfChild
            // gives -1, so nothing is stored.
            if (mode >= 0) {
                feature.notifyStyle(KEY, mode)
            }
        }
    }
}
