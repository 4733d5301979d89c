/*
 * Lists one day's to-do items for a widget and offers a toolbar action to add an item. onInit
 * reads the day from the "time" extra and, if it is missing, shows an exit dialog and stops.
 * Otherwise it attaches a day adapter, titles the toolbar with the date and inflates the add menu.
 * The add action opens an edit dialog whose confirm button is handled by ClickActionHandler.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialogBuilder;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoActivityCalendarTodoBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodoDayPage extends BasePage<AppwidgetTodoActivityCalendarTodoBinding> implements Toolbar.OnMenuItemClickListener {

    /**
     * The day as milliseconds from the "time" extra; it is passed to the adapter and formatted for
     * the title.
     */
    public long selectedTime;
    public TodoItemAdapter adapter;
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void onInit() {
        // This is set before the time check, so it is set even when the page exits through the
        // dialog.
        Config.Holder.instance.setFlag(getActivity(), true);

        // -1L is passed as the fallback value, and -1 is treated as a missing time below.
        selectedTime = (long) getExtras().getVal(-1L, long.class, "time");
        if (selectedTime == -1) {
            CommAlertDialogBuilder builder = new CommAlertDialogBuilder(getActivity());
            CommAlertDialog dialog = builder.dialog;
            dialog.setTitle(R.string.tips);
            dialog.setMessage(R.string.data_exception_please_redo);
            dialog.setSecondlyBtnText(R.string.exit);
            dialog.setSecondlyBtnOnClickEvent(view -> getActivity().finish());
            dialog.show();
            return;
        }

        // 初始化Adapter
        adapter = new TodoItemAdapter(vb.todoList, vb.emptyTv, getWidgetSerialId(), selectedTime);
        vb.todoList.setAdapter(adapter);
        // Formatted with the default locale and time zone, so the day shown follows the device's
        // zone.
        String dTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(selectedTime));
        vb.toolbar.setTitle(dTime);
        vb.toolbar.setOnMenuItemClickListener(this);
        if (getActivity() != null) {
            getActivity().getMenuInflater().inflate(R.menu.appwidget_todo_calendar_menu, vb.toolbar.getMenu());
        }
    }

    /**
     * Returns true for every item, marking the click as handled even when it is not the add
     * action.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.calendar_todo_add) {
            CommAlertDialog editDialog = new CommAlertDialog(getContext(), true);
            editDialog.setCanceledOnTouchOutside(true);
            editDialog.setTitle(R.string.appwidget_todo_add_todo);
            editDialog.showEditText(true);
            editDialog.setFirstBtnText(R.string.cancel);
            editDialog.setFirstBtnOnClickEvent(v -> editDialog.dismiss());
            editDialog.setSecondlyBtnText(R.string.add);
            // ClickActionHandler's default branch (kind 20 is past its listed kinds) adds the item.
            editDialog.setSecondlyBtnOnClickEvent(new ClickActionHandler(20, this, editDialog));
            editDialog.show();
            KeyboardUtils.showKeyboard(editDialog.getEditText());
        }
        return true;
    }

}
