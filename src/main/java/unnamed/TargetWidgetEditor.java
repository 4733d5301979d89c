package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Adds a goal to a target widget, or edits the one named by extra "target_id": a dialog with
 * title, target number, unit and encouragement, saved by {@link TargetSaveClickListener}; an
 * edited goal can also be deleted ({@link DialogClickListener}).
 */
public class TargetWidgetEditor extends WidgetFragment {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /** The goal being edited; null when adding. */
    public TargetItem targetItem;
    public AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is an empty view; what the user sees is the dialog built in onViewCreated.
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String id = requireActivity().getIntent().getStringExtra("target_id");
        // Without a "target_id" extra the screen adds a new goal.
        targetItem = id == null ? null : TargetWidgetDatabase.getInstance().targetDao().getById(id);
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        EditText title = field(content, "名称");
        EditText target = field(content, "目标数");
        EditText unit = field(content, "单位");
        EditText encourage = field(content, "鼓励语");
        Button save = new Button(requireContext());
        save.setText("保存");
        content.addView(save);
        if (targetItem != null) {
            title.setText(targetItem.title);
            target.setText(String.valueOf(targetItem.targetNum));
            unit.setText(targetItem.unit);
            encourage.setText(targetItem.encourage);
        }
        // The last argument is 0 when an existing goal is edited and 1 when a goal is added.
        save.setOnClickListener(new TargetSaveClickListener(this, title, target, unit, encourage, targetItem != null ? 0 : 1));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setView(content);
        if (targetItem != null) {
            // An existing goal can be deleted, with its records.
            builder.setNegativeButton(R.string.delete, new DialogClickListener(1, this));
        }
        dialog = builder.create();
        dialog.show();
    }

    private EditText field(LinearLayout content, String hint) {
        EditText editText = new EditText(requireContext());
        editText.setHint(hint);
        content.addView(editText);
        return editText;
    }

    /**
     * True when title and unit are filled in and the target is a whole number above 0;
     * otherwise says what is missing.
     */
    public boolean checkInput(EditText title, EditText target, EditText unit, EditText encourage) {
        if (TextUtils.isEmpty(title.getText())) {
            toast("请填写名称");
            return false;
        }
        // The encouragement is never checked and may be empty. The order of the checks decides
        // which message appears first.
        long num;
        try {
            num = Long.parseLong(target.getText().toString());
        } catch (NumberFormatException e) {
            // Text that is not a whole number counts as 0 and is refused with the same message as
            // 0 or a negative. This covers blank text, "1.5" and values past Long.MAX_VALUE.
            num = 0;
        }
        if (num <= 0) {
            toast("目标数需为正整数");
            return false;
        }
        if (TextUtils.isEmpty(unit.getText())) {
            toast("请填写单位");
            return false;
        }
        return true;
    }
}
