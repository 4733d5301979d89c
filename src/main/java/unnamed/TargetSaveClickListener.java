/*
 * Saves the target form of a widget editor when its button is clicked, then refreshes the widget,
 * closes the dialog and finishes the activity task. Mode 0 writes the edited fields onto the
 * editor's existing TargetItem and updates that row; any other mode builds a new TargetItem tied
 * to the editor's widget and inserts it. Nothing happens unless checkInput accepts the four
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

public final class TargetSaveClickListener implements View.OnClickListener {

    public final TargetWidgetEditor editor;
    public final EditText titleEdit;
    public final EditText targetEdit;
    public final EditText unitEdit;
    public final EditText encourageEdit;
    /**
     * 0 selects editing the existing item; every other value means creating one.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {

        switch (mode){
            case 0:
                if (editor.checkInput(titleEdit, targetEdit, unitEdit, encourageEdit)) {
                    String title = titleEdit.getText().toString();
                    // Long.parseLong throws NumberFormatException on text that is not a whole
                    // number, so this depends on checkInput having accepted only such text.
                    long num = Long.parseLong(targetEdit.getText().toString());
                    String unit = unitEdit.getText().toString();
                    String encourage = encourageEdit.getText().toString();

                    // The editor's own item is changed in place, so the object that update
                    // receives is the same one the editor holds.
                    TargetItem targetItem = editor.targetItem;
                    targetItem.title = title;
                    targetItem.targetNum = num;
                    targetItem.unit = unit;
                    targetItem.encourage = encourage;
                    TargetWidgetDatabase.getInstance().targetDao().update(editor.targetItem);

                    // The widget refresh comes after the database call, so it follows the write.
                    AppWidgetCenter.get().notifyWidget(editor.getWidgetSerialId());
                    editor.toast("修改成功");
                    editor.dialog.dismiss();

                    editor.getActivity().finishAndRemoveTask();
                }
                return ;
            default:
                if (editor.checkInput(titleEdit, targetEdit, unitEdit, encourageEdit)) {
                    String title = titleEdit.getText().toString();
                    long num = Long.parseLong(targetEdit.getText().toString());
                    String unit = unitEdit.getText().toString();
                    String encourage = encourageEdit.getText().toString();

                    TargetItem targetItem = new TargetItem();
                    // A fresh serial id is assigned, and widgetSerialId ties the new item to the
                    // widget this editor configures.
                    targetItem.id = IdGenerator.nextSerialId();
                    targetItem.widgetSerialId = editor.getWidgetSerialId();
                    targetItem.title = title;
                    targetItem.targetNum = num;
                    targetItem.unit = unit;
                    targetItem.encourage = encourage;
                    TargetWidgetDatabase.getInstance().targetDao().insert(targetItem);

                    AppWidgetCenter.get().notifyWidget(editor.getWidgetSerialId());
                    editor.toast("修改成功");
                    editor.dialog.dismiss();

                    editor.getActivity().finishAndRemoveTask();
                }
                return ;
        }
    }

    public TargetSaveClickListener(TargetWidgetEditor editor, EditText titleEdit, EditText targetEdit, EditText unitEdit, EditText encourageEdit, int mode) {
        this.mode = mode;
        this.editor = editor;
        this.titleEdit = titleEdit;
        this.targetEdit = targetEdit;
        this.unitEdit = unitEdit;
        this.encourageEdit = encourageEdit;
    }
}
