/*
 * Lets the user add questions to the second exam card. onInit shows how many questions are stored
 * under KEY, and each click opens a titled dialog built on a fresh question-and-answer binding.
 * The confirm handler passes both fields to the shared addQuestion, which needs both filled in and
 * appends one question-answer map to the stored list. onStyleChange reruns onInit to refresh the
 * count.
 */
package com.jalnezo.widget.interesting.feature

import android.view.LayoutInflater
import android.widget.TextView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding
import unnamed.ClickActionHandler
import unnamed.DialogClickHandler
import unnamed.WidgetStyle

/**
 * The user's own questions for the second exam-tip card, stored like [KaoGongTip1Feature]'s under
 * "kao_gong_tip_2_questions"; the editor shows how many.
 */
class KaoGongTip2Feature : AbsVBFeature<CommViewFeatureButtonBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.setText(R.string.design_kao_gong_questions)
        // getQuestions yields an empty list when nothing is stored, so a new card shows a count of
        // 0.
        vb.button.text = context.getString(R.string.design_kao_gong_question_count, getQuestions(style, KEY).size)
        vb.button.setOnClickListener {
            // A new binding per click means each dialog opens with empty fields. The null parent
            // with attach false leaves the dialog to host the view.
            val binding = AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding.inflate(LayoutInflater.from(context), null, false)
            CommAlertDialog(context, true).setTitle(R.string.design_kao_gong_questions)
                .setContentView(binding.root)
                .setFirstBtn(R.string.cancel, DialogClickHandler(17))
                .setSecondlyBtn(R.string.confirm, ClickActionHandler(15, binding, this))
                .show()
        }
    }

    override fun onStyleChange(style: WidgetStyle) = onInit(style)

    companion object {
        // A key of its own keeps this card's questions apart from the first card's list.
        const val KEY = "kao_gong_tip_2_questions"

        /** The add-question dialog's cancel button. */
        @JvmStatic
        fun onAlertButtonClick(dialog: CommAlertDialog, view: TextView) = dialog.dismiss()

        /** The add-question dialog's confirm button: adds the typed question and answer. */
        @JvmStatic
        fun onAddQuestionClick(
            binding: AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding,
            feature: KaoGongTip2Feature,
            dialog: CommAlertDialog,
            view: TextView
        ) = addQuestion(feature, KEY, binding.questionEt, binding.answerEt, dialog)
    }
}
