/*
 * Lists every to-do item of one widget, across all days. Without a widget serial id, onInit shows
 * an alert whose only button finishes the activity, then stops. Otherwise it sets the shared
 * config flag and attaches an adapter for all days.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialogBuilder;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoActivityCalendarTodoBinding;

public class TodoAllListPage extends BasePage<AppwidgetTodoActivityCalendarTodoBinding> {

    @Override
    public final void onInit() {
        // TextUtils.isEmpty treats null and "" alike; either one ends setup here.
        if (TextUtils.isEmpty(getWidgetSerialId())) {
            CommAlertDialogBuilder builder = new CommAlertDialogBuilder(getActivity());
            CommAlertDialog dialog = builder.dialog;
            dialog.setTitle("\u63d0\u793a");
            dialog.setMessage("\u6570\u636e\u4f20\u9012\u8fc7\u7a0b\u5f02\u5e38\uff0c\u53ef\u5c1d\u8bd5\u91cd\u65b0\u64cd\u4f5c\uff01");
            dialog.setSecondlyBtnText("\u9000\u51fa");
            dialog.setSecondlyBtnOnClickEvent(view -> getActivity().finish());
            dialog.show();
            return;
        }

        Config.Holder.instance.setFlag(getActivity(), true);

        // 初始化Adapter
        TodoItemAdapter adapter = new TodoItemAdapter(vb.todoList, vb.emptyTv, getWidgetSerialId());
        vb.todoList.setAdapter(adapter);
        vb.toolbar.setTitle("\u5168\u90e8\u5f85\u529e");
    }

}
