package com.jalnezo.widget.interesting.feature

import android.view.View
import android.widget.RadioButton
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding
import unnamed.WidgetStyle
import unnamed.ViewClickDispatcher

/**
 * The practice grid drawn in each cell (田 grid, 米 grid or a plain square), stored under
 * "zitie_grid_style" as its index. Styles are picked through the style click handler; this shows
 * the current one. needLottery: whether some styles are prizes of the lottery.
 */
class ZiTieGridStyleFeature(private val needLottery: Boolean = false) :
    AbsVBFeature<CommViewFeatureRadioBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.setText(R.string.design_zitie_grid)
        if (vb.radioGroup.childCount == 0) {
            GRIDS.forEachIndexed { index, resId ->
                vb.radioGroup.addView(RadioButton(context).apply {
                    // A button's id is its index plus one, and onStyleClick subtracts the one
                    // again: the 米 grid, index 1, gets id 2. These fixed ids must stay unique
                    // within the group.
                    id = index + 1
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0)
                    setOnClickListener(ViewClickDispatcher(1, this@ZiTieGridStyleFeature))
                })
            }
        }
        // With nothing stored the index is 0, so button 1, the 田 grid, is checked.
        vb.radioGroup.check(getStyleIndex(style) + 1)
    }

    companion object {
        const val KEY = "zitie_grid_style"
        private val GRIDS = intArrayOf(R.drawable.img_zitie_grid_tian, R.drawable.img_zitie_grid_mi, R.drawable.img_zitie_grid_fang)

        /**
         * Index 0, the 田 grid, when nothing is stored.
         */
        private fun getStyleIndex(style: WidgetStyle): Int = style.getVal(0, Int::class.javaObjectType, KEY) as Int

        /** A grid was tapped: its index is the saved style. */
        @JvmStatic
        fun onStyleClick(feature: ZiTieGridStyleFeature, view: View) = feature.notifyStyle(KEY, view.id - 1)

        /** The grid drawable of the saved style; the 田 grid when none is saved. */
        @JvmStatic
        fun getDrawableResId(style: WidgetStyle): Int = GRIDS[getStyleIndex(style)]
    }
}
