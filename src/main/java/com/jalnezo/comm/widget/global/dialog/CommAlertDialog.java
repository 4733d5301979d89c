/*
 * Builds one Android Dialog from the comm_alert_dialog layout and keeps its views as fields. The
 * setters fill those views, make them visible and wire the buttons, before or after show. Only
 * showEditText can hide a part again; every other setter only reveals one. A ClickListener is
 * wrapped in a DialogButtonClickListener together with this dialog, so its callback can dismiss
 * the dialog or read the edit text. The static on…Click methods cast the clicked view to TextView
 * and hand it to the listener along with the dialog.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.raccoon.dialogwidget.R;

import unnamed.DialogButtonClickListener;

/**
 * The app's alert dialog: an optional title, message, content view and text field above up to two
 * buttons. Every setter returns the dialog, so calls chain; a button shows once it has a text.
 */
public class CommAlertDialog {

    /** How a button looks: red text, filled, or plain text. */
    public enum BtnStyle {DELETE, SOLID, TRANSPARENT}

    /**
     * A button's click: the dialog and the button (a TextView). Java classes implement it raw,
     * lambdas get the button typed as TextView.
     */
    public interface ClickListener<V extends View> {
        void onClick(CommAlertDialog dialog, V view);
    }

    /**
     * Kept to resolve string and colour resources in the int overloads and in applyStyle.
     */
    private final Context context;
    /**
     * The wrapped platform dialog; show, dismiss and both cancel flags go straight to it.
     */
    private final Dialog dialog;
    private final TextView titleTv;
    private final TextView msgTv;
    private final FrameLayout contentLayout;
    private final EditText editText;
    private final LinearLayout btnLayout;
    private final TextView firstBtn;
    private final TextView secondlyBtn;

    /** cancelable: whether back closes the dialog (setCancelable can change it later). */
    public CommAlertDialog(Context context, boolean cancelable) {
        this.context = context;
        dialog = new Dialog(context);
        // This must run before setContentView, or Android throws. It removes the platform title
        // bar, so titleTv is the only title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.comm_alert_dialog);
        dialog.setCancelable(cancelable);
        // The lookups must follow setContentView, because a dialog's findViewById searches its
        // content. An id missing from the layout leaves its field null, and that field's setter
        // then throws NullPointerException.
        titleTv = dialog.findViewById(R.id.title_tv);
        msgTv = dialog.findViewById(R.id.msg_tv);
        contentLayout = dialog.findViewById(R.id.content_layout);
        editText = dialog.findViewById(R.id.edit_et);
        btnLayout = dialog.findViewById(R.id.btn_layout);
        firstBtn = dialog.findViewById(R.id.first_btn);
        secondlyBtn = dialog.findViewById(R.id.secondly_btn);
    }

    /** Runs the listener of the first button. */
    public static void onPositiveClick(CommAlertDialog dialog, ClickListener<? super TextView> listener, View v) {
        // The cast holds because both buttons are TextViews; a view of another type would throw
        // ClassCastException.
        listener.onClick(dialog, (TextView) v);
    }

    /** Runs the listener of the second button. */
    public static void onNegativeClick(CommAlertDialog dialog, ClickListener<? super TextView> listener, View v) {
        listener.onClick(dialog, (TextView) v);
    }

    /** Runs the listener of a neutral button. */
    public static void onNeutralClick(CommAlertDialog dialog, ClickListener<? super TextView> listener, View v) {
        listener.onClick(dialog, (TextView) v);
    }

    public CommAlertDialog setTitle(int resId) {
        // getString throws Resources.NotFoundException for an unknown id.
        return setTitle(context.getString(resId));
    }

    public CommAlertDialog setTitle(CharSequence title) {
        // A null or empty title still makes the view visible, which leaves an empty row.
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
        return this;
    }

    public CommAlertDialog setMessage(int resId) {
        return setMessage(context.getString(resId));
    }

    public CommAlertDialog setMessage(CharSequence message) {
        msgTv.setText(message);
        msgTv.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * This only aligns the text inside msgTv and takes Gravity constants such as Gravity.CENTER.
     */
    public CommAlertDialog setMsgTextGravity(int gravity) {
        msgTv.setGravity(gravity);
        return this;
    }

    public TextView getMsgTextView() {
        return msgTv;
    }

    /** Shows view between the message and the buttons. */
    public CommAlertDialog setContentView(View view) {
        // Clearing first makes a second call replace the view instead of stacking it. The view
        // must not already have a parent, or addView throws IllegalStateException.
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        contentLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public CommAlertDialog showEditText(boolean show) {
        // GONE rather than INVISIBLE, so a hidden field takes no room.
        editText.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public EditText getEditText() {
        // A button listener reads the typed text from here when it runs.
        return editText;
    }

    public CommAlertDialog setFirstBtnText(int resId) {
        return setFirstBtnText(context.getString(resId));
    }

    public CommAlertDialog setFirstBtnText(CharSequence text) {
        firstBtn.setText(text);
        firstBtn.setVisibility(View.VISIBLE);
        return this;
    }

    public CommAlertDialog setSecondlyBtnText(int resId) {
        return setSecondlyBtnText(context.getString(resId));
    }

    public CommAlertDialog setSecondlyBtnText(CharSequence text) {
        secondlyBtn.setText(text);
        secondlyBtn.setVisibility(View.VISIBLE);
        return this;
    }

    public CommAlertDialog setFirstBtnStyle(BtnStyle style) {
        // The style can be set before or after the text, because it changes only the background
        // and the text colour.
        applyStyle(firstBtn, style);
        return this;
    }

    public CommAlertDialog setSecondlyBtnStyle(BtnStyle style) {
        applyStyle(secondlyBtn, style);
        return this;
    }

    public CommAlertDialog setFirstBtnOnClickEvent(ClickListener<? super TextView> listener) {
        // A view holds one OnClickListener, so whichever of the two overloads is called last wins.
        firstBtn.setOnClickListener(new DialogButtonClickListener(this, listener, 0));
        return this;
    }

    /** For listeners that only take the button. */
    public CommAlertDialog setFirstBtnOnClickEvent(View.OnClickListener listener) {
        // A plain listener is not given the dialog, so it must keep its own reference in order to
        // dismiss it.
        firstBtn.setOnClickListener(listener);
        return this;
    }

    public CommAlertDialog setSecondlyBtnOnClickEvent(ClickListener<? super TextView> listener) {
        secondlyBtn.setOnClickListener(new DialogButtonClickListener(this, listener, 1));
        return this;
    }

    /** For listeners that only take the button. */
    public CommAlertDialog setSecondlyBtnOnClickEvent(View.OnClickListener listener) {
        secondlyBtn.setOnClickListener(listener);
        return this;
    }

    public CommAlertDialog setFirstBtn(int resId, ClickListener<? super TextView> listener) {
        // Sets the text, which shows the button, and then the listener; this is the same as
        // calling both setters.
        return setFirstBtnText(resId).setFirstBtnOnClickEvent(listener);
    }

    public CommAlertDialog setFirstBtn(CharSequence text, ClickListener<? super TextView> listener) {
        return setFirstBtnText(text).setFirstBtnOnClickEvent(listener);
    }

    public CommAlertDialog setSecondlyBtn(int resId, ClickListener<? super TextView> listener) {
        return setSecondlyBtnText(resId).setSecondlyBtnOnClickEvent(listener);
    }

    public CommAlertDialog setSecondlyBtn(CharSequence text, ClickListener<? super TextView> listener) {
        return setSecondlyBtnText(text).setSecondlyBtnOnClickEvent(listener);
    }

    /** LinearLayout.HORIZONTAL: the buttons side by side; VERTICAL: stacked, full width. */
    public CommAlertDialog setBtnLayoutOrientation(int orientation) {
        btnLayout.setOrientation(orientation);
        // Any value other than VERTICAL is laid out as horizontal.
        boolean vertical = orientation == LinearLayout.VERTICAL;
        for (TextView btn : new TextView[]{firstBtn, secondlyBtn}) {
            // The cast assumes both buttons sit directly in the LinearLayout btnLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btn.getLayoutParams();
            // In horizontal mode, width 0 with weight 1 each splits the row evenly: in a 300 px
            // row each visible button gets 150 px, and if one is GONE the other gets all 300. In
            // vertical mode, full width with weight 0 keeps the weight from stretching their
            // height.
            lp.width = vertical ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
            lp.weight = vertical ? 0 : 1;
            // Reassigning the params requests a new layout pass, so a dialog that is already
            // showing updates.
            btn.setLayoutParams(lp);
        }
        return this;
    }

    public CommAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CommAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void applyStyle(TextView btn, BtnStyle style) {
        // A null style throws NullPointerException at this switch.
        switch (style) {
            case SOLID:
                btn.setBackgroundResource(R.drawable.comm_dialog_btn_solid);
                btn.setTextColor(Color.WHITE);
                break;
            case DELETE:
                // DELETE and TRANSPARENT both clear the background, so a button that was set SOLID
                // before loses its fill; the two differ only in text colour.
                btn.setBackground(null);
                btn.setTextColor(ContextCompat.getColor(context, R.color.comm_dialog_delete));
                break;
            // Reached by TRANSPARENT.
            default:
                btn.setBackground(null);
                btn.setTextColor(ContextCompat.getColor(context, R.color.comm_dialog_accent));
        }
    }
}
