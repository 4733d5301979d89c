package com.jalnezo.widget.interesting.feature

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import android.widget.TextView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding
import unnamed.ClickActionHandler
import unnamed.DialogClickHandler
import unnamed.WidgetStyle

/**
 * The characters of a 4-cell practice sheet, stored under "zitie_text_4" by its input dialog;
 * the editor shows the current ones.
 */
class ZiTie4NumFeature : AbsVBFeature<CommViewFeatureButtonBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.setText(R.string.design_zitie_text)
        vb.button.text = style.getVal("", String::class.java, KEY) as String
        vb.button.setOnClickListener {
            val dialog = CommAlertDialog(context, true).setTitle(R.string.design_zitie_text).showEditText(true)
            dialog.editText.setText(get(this.style, ""))
            dialog.setFirstBtn(R.string.cancel, DialogClickHandler(19))
                .setSecondlyBtn(R.string.confirm, ClickActionHandler(17, dialog, this))
                .show()
        }
    }

    companion object {
        const val KEY = "zitie_text_4"

        /** The text dialog's cancel button closes it. */
        @JvmStatic
        fun onAlertButtonClick(dialog: CommAlertDialog, view: TextView?) = dialog.dismiss()

        /** The text dialog's confirm button: a non-empty text is stored under KEY and the dialog closes; an empty one leaves it open. */
        @JvmStatic
        fun onNumDialogClick(dialog: CommAlertDialog, feature: ZiTie4NumFeature, clicked: CommAlertDialog, view: TextView?) {
            val text = clicked.editText.text.toString()
            if (text.isNotEmpty()) {
                dialog.dismiss()
                feature.notifyStyle(KEY, text)
            }
        }

        @JvmStatic
        fun get(style: WidgetStyle, def: String): String = style.getVal(def, String::class.java, KEY) as String
    }
}
