/*
 * Drives an edit dialog for one clipboard item. The text field starts with the item's content.
 * Positive saves non-empty text, negative deletes the item and neutral copies the field's text;
 * the first two refresh the widget. Any dismissal then finishes the activity's whole task.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clipboard.data.ClipboardItem;

public final class ClipboardEditCallback implements SettingsDialogBuilder.DialogCallback {
    public final ClipboardEditFragment owner;
    public final ClipboardItem item;

    public ClipboardEditCallback(ClipboardEditFragment owner, ClipboardItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onInit(EditText et) {
        et.setText(this.item.getContent());
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Each button ends in dismiss, so the task closes after every action, not only after a
        // cancel.
        this.owner.getActivity().finishAndRemoveTask();
    }

    @Override
    public final void onPositiveBtn(AlertDialog dialog, EditText et) {
        // Empty text keeps the dialog open and shows a toast instead.
        if (!TextUtils.isEmpty(et.getText().toString())) {
            String newContent = et.getText().toString();
            ClipboardItem item = this.item;
            item.setContent(newContent);
            ListClipboardWidget.StoreTool.update(this.owner.getWidgetStore(), item);
            this.owner.notifyWidget();
            dialog.dismiss();
            return;
        }
        this.owner.toast("请填写输入内容");
    }

    @Override
    public final void onNegativeBtn(AlertDialog dialog, EditText et) {
        // Deletion goes by item id and ignores whatever is in the field.
        ListClipboardWidget.StoreTool.delete(this.owner.getWidgetStore(), item.getId());
        this.owner.notifyWidget();
        dialog.dismiss();
    }

    @Override
    public final void onNeutralBtn(AlertDialog dialog, EditText et) {
        ClipboardEditFragment owner = this.owner;
        ClipboardUtils.copy(owner.getContext(), et.getText().toString());
        owner.toast("已复制");
        dialog.dismiss();
    }
}
