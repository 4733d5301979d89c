package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.widget.usage.stats.feature.AppUsageStatsTextFormatFeature;

/**
 * The rule dialog of AppUsageStatsTextFormatFeature: edits the display expression (%s stands for the value).
 */
public final class UsageStatsListener implements SettingsDialogBuilder.DialogCallback {
    public final AppUsageStatsTextFormatFeature feature;

    public UsageStatsListener(AppUsageStatsTextFormatFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onInit(EditText et) {
        et.setText((String) feature.getStyle().getVal(AppUsageStatsTextFormatFeature.DEFAULT, String.class, AppUsageStatsTextFormatFeature.KEY));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /** Saves the expression if it formats. */
    @Override
    public void onPositiveBtn(AlertDialog dialog, EditText et) {
        String format = et.getText().toString();
        try {
            String.format(format, 8);
            feature.notifyStyle(AppUsageStatsTextFormatFeature.KEY, format);
            dialog.dismiss();
        } catch (Exception e) {
            feature.toast("表达式错误");
        }
    }

    /** Resets the box to the default expression. */
    @Override
    public void onNegativeBtn(AlertDialog dialog, EditText et) {
        et.setText(AppUsageStatsTextFormatFeature.DEFAULT);
    }

    /** Inserts %s at the cursor when it is missing. */
    @Override
    public void onNeutralBtn(AlertDialog dialog, EditText et) {
        if (!et.getText().toString().contains("%s")) {
            et.getText().insert(et.getSelectionStart(), "%s");
        }
    }
}
