package com.example.raccoon.dialogwidget.app.activity.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Locale;

import unnamed.CallbackDispatcher;
import unnamed.ColorPickerDialog;
import unnamed.DeviceInfo;
import unnamed.SwitchCallback;
import unnamed.TaggedCallback;
import unnamed.TestClickListener;

/**
 * The developer's test screen: four buttons (a dialog, the shortcut list, redraw every saved
 * widget, the device), a colour swatch that the colour pickers set and a row of colours to pick.
 */
public class TestActivity extends BaseAppActivity {
    /**
     * Public so the click handlers can reach the views.
     */
    public Button firstBtn, secondBtn, thirdBtn, fourthBtn;
    public TextView colorView;
    public ColorListPickerView swatches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        firstBtn = addButton(root, "dialog");
        secondBtn = addButton(root, "shortcuts");
        thirdBtn = addButton(root, "refresh widgets");
        fourthBtn = addButton(root, "device");
        firstBtn.setOnClickListener(new TestClickListener(0));
        secondBtn.setOnClickListener(new TestClickListener(1));
        thirdBtn.setOnClickListener(new TestClickListener(2));
        fourthBtn.setOnClickListener(new TestClickListener(3));
        colorView = new TextView(this);
        // 48 dp in pixels; at density 2.0 that is 96 px.
        colorView.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        // The picker starts at white; the chosen colour comes back through TaggedCallback type 6.
        colorView.setOnClickListener(v -> new ColorPickerDialog(this, Color.WHITE, new TaggedCallback(6, this)).show());
        root.addView(colorView);
        swatches = new ColorListPickerView(this);
        swatches.listener = new SwitchCallback(6, this)::onColorChanged;
        root.addView(swatches);
        setContentView(root);
    }

    private Button addButton(LinearLayout root, String text) {
        Button button = new Button(this);
        button.setText(text);
        root.addView(button);
        return button;
    }

    /** Shows a test dialog; its button closes it. */
    public static void onFirstButtonClick(View view) {
        new CommAlertDialog(view.getContext(), true)
                .setTitle("test")
                .setMessage("CommAlertDialog")
                .setFirstBtn("OK", new CallbackDispatcher(15))
                .show();
    }

    /** Opens the shortcut test list. */
    public static void onSecondButtonClick(View view) {
        Context context = view.getContext();
        context.startActivity(new Intent(context, TestShortcutActivity.class));
    }

    /** Redraws every saved widget on the home screen. */
    public static void onThirdButtonClick(View view) {
        // Runs on the calling thread; with no saved widgets nothing happens.
        for (WidgetDatabase.WidgetEntity entity : WidgetDatabase.dao().allWidgets()) {
            AppWidgetCenter.get().notifyWidget(entity.widgetSerialId);
        }
    }

    /** Shows the device's brand and Android version. */
    public static void onFourthButtonClick(View view) {
        ToastUtils.show(DeviceInfo.brand + " / SDK " + Build.VERSION.SDK_INT);
    }

    /**
     * Closes the test dialog.
     */
    public static void onDialogClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    /** Shows the picked colour in the swatch, with its code. */
    public static void setColor(TestActivity activity, int color) {
        activity.colorView.setBackgroundColor(color);
        // All eight hex digits, alpha first; opaque red 0xFFFF0000 reads "#FFFF0000", and a
        // negative int prints as its unsigned bits.
        activity.colorView.setText(String.format(Locale.ROOT, "#%08X", color));
    }

    /** The other colour picker's choice: shown the same way. */
    public static void onColorSelected(TestActivity activity, int color) {
        setColor(activity, color);
    }
}
