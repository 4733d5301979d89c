/*
 * Handles a dialog button click by choosing a branch from caseIndex and casting target to the type
 * that branch expects. Index 0 passes the click to an image feature's static handler. Any other
 * index deletes a target widget entry and its records, refreshes the widget, reports success, and
 * then closes the dialog and the activity's task.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.picture.feature.MIUINewImageFeature;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int caseIndex;
    public final Object target;

    public DialogClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (caseIndex) {
            case 0:
                // The static handler gets the feature itself, so one listener class can serve many
                // dialogs without a closure.
                MIUINewImageFeature.onDialogClick((MIUINewImageFeature) target, dialog, which);
                break;
            default: {
                TargetWidgetEditor editor = ((TargetWidgetEditor) this.target);
                // The target row and its records share one id, so both deletes use targetItem.id;
                // they run before the refresh so the widget redraws without the removed entry.
                TargetWidgetDatabase.getInstance().targetDao().deleteById(editor.targetItem.id);
                TargetWidgetDatabase.getInstance().recordDao().deleteByTargetId(editor.targetItem.id);
                AppWidgetCenter.get().notifyWidget(editor.getWidgetSerialId());
                editor.toast("删除成功");
                // Dismissing comes before finishing the task so the dialog is closed while its
                // activity still exists.
                editor.dialog.dismiss();
                editor.getActivity().finishAndRemoveTask();
            }
        }
    }
}
