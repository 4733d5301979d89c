package com.jalnezo.widget.picture.feature

import android.widget.ImageView
import android.widget.RadioButton
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding
import unnamed.WidgetStyle
import unnamed.RadioSettingsListener

/**
 * How the picture fills the widget: whole (fit_center_rb) or cropped to fill (center_crop_rb),
 * stored under "picture_scale" as the ImageView.ScaleType ordinal by the radio settings listener;
 * this shows the current one.
 */
class NewImageScaleFeature : AbsVBFeature<CommViewFeatureRadioBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.setText(R.string.design_picture_scale)
        // Buttons are added only while the group is empty, so a repeated onInit does not add
        // duplicates with the same ids.
        if (vb.radioGroup.childCount == 0) {
            addButton(R.id.fit_center_rb, R.string.picture_scale_fit_center)
            addButton(R.id.center_crop_rb, R.string.picture_scale_center_crop)
        }
        // The stored value is a ScaleType ordinal. An unset key defaults to CENTER_CROP's ordinal.
        val scale = style.getVal(ImageView.ScaleType.CENTER_CROP.ordinal, Int::class.javaObjectType, KEY) as Int
        // Any stored value other than FIT_CENTER's ordinal checks the crop button.
        vb.radioGroup.check(if (scale == ImageView.ScaleType.FIT_CENTER.ordinal) R.id.fit_center_rb else R.id.center_crop_rb)
        // On the first init the listener is set after check(), so showing the initial choice does
        // not fire it and store a value.
        vb.radioGroup.setOnCheckedChangeListener(RadioSettingsListener(this, 11))
    }

    private fun addButton(id: Int, text: Int) {
        vb.radioGroup.addView(RadioButton(context).apply {
            this.id = id
            setText(text)
        })
    }

    companion object {
        const val KEY = "picture_scale"
    }
}
