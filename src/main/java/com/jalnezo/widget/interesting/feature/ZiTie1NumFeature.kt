package com.jalnezo.widget.interesting.feature

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import android.widget.TextView
import unnamed.WidgetStyle

/** The characters of a 1-cell practice sheet, stored under "zitie_text_1". */
class ZiTie1NumFeature : ZiTieTextFeature(KEY, 18, 16) {

    /**
     * 18 and 16 are this sheet's cancelKind and confirmKind in ZiTieTextFeature.
     */
    companion object {
        const val KEY = "zitie_text_1"

        /** The text dialog's cancel button closes it. */
        @JvmStatic
        fun onAlertButtonClick(dialog: CommAlertDialog, view: TextView?) = dialog.dismiss()

        /** The text dialog's confirm button. */
        @JvmStatic
        fun onNumDialogClick(dialog: CommAlertDialog, feature: ZiTie1NumFeature, clicked: CommAlertDialog, view: TextView?) =
            feature.storeText(dialog, clicked)

        /**
         * Returns def when no text is stored under this key.
         */
        @JvmStatic
        fun get(style: WidgetStyle, def: String): String = style.getVal(def, String::class.java, KEY) as String
    }
}
