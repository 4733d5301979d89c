package com.jalnezo.widget.interesting.feature

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding
import unnamed.ClickActionHandler
import unnamed.DialogClickHandler
import unnamed.WidgetStyle

/**
 * The characters of a practice sheet, stored under key by its input dialog (cancel and confirm
 * are the dispatcher branches cancelKind and confirmKind); the editor shows the current ones.
 */
abstract class ZiTieTextFeature(
    private val key: String,
    private val cancelKind: Int,
    private val confirmKind: Int,
) : AbsVBFeature<CommViewFeatureButtonBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.setText(R.string.design_zitie_text)
        // An empty or unset text shows the "setting" label instead of a blank button.
        vb.button.text = (style.getVal("", String::class.java, key) as String).ifEmpty { context.getString(R.string.setting) }
        vb.button.setOnClickListener {
            val dialog = CommAlertDialog(context, true).setTitle(R.string.design_zitie_text).showEditText(true)
            // Reads this.style at click time rather than the style passed to onInit, so the dialog
            // opens with the latest stored text.
            dialog.editText.setText(this.style.getVal("", String::class.java, key) as String)
            dialog.setFirstBtn(R.string.cancel, DialogClickHandler(cancelKind))
                .setSecondlyBtn(R.string.confirm, ClickActionHandler(confirmKind, dialog, this))
                .show()
        }
    }

    /** The dialog's confirm: a non-empty text is stored and the dialog closes; an empty one leaves it open. */
    fun storeText(dialog: CommAlertDialog, clicked: CommAlertDialog) {
        // Not trimmed, so text of only spaces counts as non-empty and is stored.
        val text = clicked.editText.text.toString()
        // An empty text leaves the dialog open with no message.
        if (text.isNotEmpty()) {
            dialog.dismiss()
            notifyStyle(key, text)
        }
    }
}
