package com.jalnezo.widget.interesting.feature

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding
import unnamed.CallbackDispatcher
import unnamed.DialogClickAction
import unnamed.WidgetStyle

/**
 * The user's own questions for the exam-tip card, each a map of "question" and "answer", stored as
 * a list under "kao_gong_tip_1_questions" by the add-question dialog; the editor shows how many.
 */
class KaoGongTip1Feature : AbsVBFeature<CommViewFeatureButtonBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.titleTv.setText(R.string.design_kao_gong_questions)
        // The count comes from the stored list, so it is 0 when nothing is stored yet.
        vb.button.text = context.getString(R.string.design_kao_gong_question_count, getQuestions(style, KEY).size)
        vb.button.setOnClickListener {
            // No parent is passed, which the binding allows only because it is not attached.
            val binding = AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding.inflate(LayoutInflater.from(context), null, false)
            CommAlertDialog(context, true)
                .setContentView(binding.root)
                .setFirstBtn(R.string.cancel, CallbackDispatcher(29))
                .setSecondlyBtn(R.string.confirm, DialogClickAction(12, binding, this))
                .show()
        }
    }

    /**
     * Re-running onInit updates the count after each added question. setOnClickListener replaces
     * the previous listener, so clicks do not stack.
     */
    override fun onStyleChange(style: WidgetStyle) = onInit(style)

    companion object {
        const val KEY = "kao_gong_tip_1_questions"

        /** The add-question dialog's cancel button. */
        @JvmStatic
        fun onDialogClick(dialog: CommAlertDialog, view: TextView) = dialog.dismiss()

        /** The add-question dialog's confirm button: adds the typed question and answer. */
        @JvmStatic
        fun onQuestionDialogClick(
            binding: AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding,
            feature: KaoGongTip1Feature,
            dialog: CommAlertDialog,
            view: TextView
        ) = addQuestion(feature, KEY, binding.questionEt, binding.answerEt, dialog)
    }
}

/** The questions stored under key; none when nothing is stored. */
@Suppress("UNCHECKED_CAST")
internal fun getQuestions(style: WidgetStyle, key: String): List<Map<String, String>> =
    style.getVal(emptyList<Map<String, String>>(), List::class.java, key) as List<Map<String, String>>

/** Appends the typed question and answer to the list under key; both must be filled in. */
internal fun addQuestion(feature: AbsVBFeature<*>, key: String, questionEt: EditText, answerEt: EditText, dialog: CommAlertDialog) {
    // Trimmed, so text of only spaces counts as empty.
    val question = questionEt.text.toString().trim()
    val answer = answerEt.text.toString().trim()
    // A missing question or answer keeps the dialog open with a toast, and nothing is stored.
    if (question.isEmpty() || answer.isEmpty()) {
        feature.toast("请填写题目和答案")
        return
    }
    dialog.dismiss()
    // The list plus the map builds a new list, leaving the stored one as it was: 2 stored
    // questions become a new list of 3. Duplicates are not checked, so the same pair can be added
    // twice.
    feature.notifyStyle(key, getQuestions(feature.style, key) + mapOf("question" to question, "answer" to answer))
}
