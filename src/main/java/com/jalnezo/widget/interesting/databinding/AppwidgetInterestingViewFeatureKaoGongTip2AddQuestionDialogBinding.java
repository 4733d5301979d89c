/*
 * Ties the second exam card's add-question layout to typed fields. inflate builds the layout and
 * passes it to bind, which finds the question and answer EditTexts. bind throws when either is
 * missing, so a returned binding always holds both views.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.raccoon.dialogwidget.R;

/** View binding of layout appwidget_interesting_view_feature_kao_gong_tip_2_add_question_dialog. */
public final class AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText questionEt;
    public final EditText answerEt;

    private AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding(LinearLayout rootView, EditText questionEt, EditText answerEt) {
        this.rootView = rootView;
        this.questionEt = questionEt;
        this.answerEt = answerEt;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, and added to the parent only when attachToParent is true,
        // which then needs a non-null parent. With the null parent the question dialog passes, the
        // root's own XML layout params are not applied.
        View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_2_add_question_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding bind(View rootView) {
        // Each lookup searches the root's subtree. A missing id fails here with a
        // NullPointerException naming the resource, not later when the field is read.
        EditText questionEt = ViewBindings.findChildViewById(rootView, R.id.question_et);
        if (questionEt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.question_et));
        }
        EditText answerEt = ViewBindings.findChildViewById(rootView, R.id.answer_et);
        if (answerEt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.answer_et));
        }
        // The root is cast to LinearLayout, so the layout must have one at its top.
        return new AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding((LinearLayout) rootView, questionEt, answerEt);
    }
}
