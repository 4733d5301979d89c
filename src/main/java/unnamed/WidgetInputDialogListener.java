/*
 * Input dialog listener for adding a tracking number to the express widget. A non-empty number is
 * saved as a new item with a serial id and the remark, and the widget is then refreshed.
 * Dismissing the dialog finishes the host activity's task.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.express.bean.ExpressItem;

public final class WidgetInputDialogListener implements InputDialog.Listener {

    public final WidgetFragment host;

    public WidgetInputDialogListener(WidgetFragment host) {
        this.host = host;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCancel(@NonNull AlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        host.getActivity().finishAndRemoveTask();
    }

    @Override
    public void onSubmit(@NonNull AlertDialog dialog, @NonNull EditText remark, @NonNull EditText num) {

        String remarkStr = remark.getText().toString();
        String numStr = num.getText().toString();
        // An empty number only shows a toast and returns, leaving the dialog open for another try;
        // the remark is allowed to be empty.
        if (TextUtils.isEmpty(numStr)) {
            host.toast("请填写单号");
            return;
        }

        dialog.dismiss();

        ExpressItem newItem = new ExpressItem()
                .setId(IdGenerator.nextSerialId())
                .setRemark(remarkStr)
                .setNum(numStr);

        // 往列表添加快递单号
        ListExpressWidget.appendItem(host.getWidgetStore(), newItem);
        host.notifyWidget();
    }
}
