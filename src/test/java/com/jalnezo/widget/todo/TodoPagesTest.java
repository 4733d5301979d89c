package com.jalnezo.widget.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.todo.activity.TodoActivity;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The to-do screen: a day's items, all items, and their rows. */
@RunWith(RobolectricTestRunner.class)
public class TodoPagesTest {
    /**
     * A fixed instant used as the day under test; other items are placed one day after it.
     */
    private static final long DAY = 1_700_000_000_000L;

    @Before
    public void setUp() throws Exception {
        Fresh.app();
        // Clears the database singleton by reflection, so the next getInstance opens a database
        // for this test's app rather than reusing one from an earlier test.
        Field instance = WidgetTodoDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static ToDoItem item(String title, long time, String serial) {
        ToDoItem item = new ToDoItem();
        item.title = title;
        item.time = time;
        item.widgetId = serial;
        // Inserted before the activity opens, so the list's first load sees it.
        WidgetTodoDatabase.getInstance().todoDao().addItem(item);
        return item;
    }

    private static ActivityController<TodoActivity> open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), TodoActivity.class);
        ActivityController<TodoActivity> controller = Robolectric.buildActivity(TodoActivity.class, intent).setup();
        // Idles the main looper so the activity's data load and any dialog have run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void dayPageListsTheDayAndAddsAnItem() {
        // Both rows miss the page's filter, one by day and one by widget serial, so the list is
        // empty.
        item("Other day", DAY + DateUtils.DAY_IN_MILLIS, "w1");
        item("Other widget", DAY, "w2");
        TodoActivity activity = open(new Intent().putExtra("time", DAY).putExtra("_widget_serial_id", "w1")).get();
        ListView list = activity.findViewById(R.id.todo_list);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_tv).getVisibility());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Triggers the toolbar's add action as a menu tap would.
        toolbar.getMenu().performIdentifierAction(R.id.calendar_todo_add, 0);
        Dialog dialog = latestDialog();
        // Saving with empty text shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.secondly_btn).performClick();
        assertEquals(activity.getString(R.string.please_input_context), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edit_et)).setText("Buy milk");
        dialog.findViewById(R.id.secondly_btn).performClick();
        // The saved item appears at once in the same list adapter.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Buy milk", ((ToDoItem) list.getAdapter().getItem(0)).title);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_tv).getVisibility());
        // The dialog stays open, emptied, for the next item.
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("", ((EditText) dialog.findViewById(R.id.edit_et)).getText().toString());
    }

    @Test
    public void dayPageWithoutTimeOffersExit() {
        // Without a time extra the page has no day to show, so it opens the redo message dialog.
        TodoActivity activity = open(new Intent().putExtra("_widget_serial_id", "w1")).get();
        Dialog dialog = latestDialog();
        assertEquals(activity.getString(R.string.data_exception_please_redo), ((TextView) dialog.findViewById(R.id.msg_tv)).getText().toString());
        dialog.findViewById(R.id.secondly_btn).performClick();
        // The dialog's button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allListShowsEveryDayOfTheWidget() {
        item("Monday", DAY, "w1");
        item("Tuesday", DAY + DateUtils.DAY_IN_MILLIS, "w1");
        // EXTRA_PAGE "all" drops the day filter but keeps the widget serial filter.
        TodoActivity activity = open(new Intent().putExtra(TodoActivity.EXTRA_PAGE, "all").putExtra("_widget_serial_id", "w1")).get();
        assertEquals(2, ((ListView) activity.findViewById(R.id.todo_list)).getAdapter().getCount());
    }

    @Test
    public void rowsToggleAndDelete() {
        item("Walk", DAY, "w1");
        TodoActivity activity = open(new Intent().putExtra("time", DAY).putExtra("_widget_serial_id", "w1")).get();
        ListView list = activity.findViewById(R.id.todo_list);
        // Builds row 0 straight from the adapter, so the checks act on its views without laying
        // out the list.
        View row = list.getAdapter().getView(0, null, list);
        ((CheckBox) row.findViewById(R.id.todo_item_status_icon)).setChecked(true);
        // Checking the box stores STATUS_DONE for the item, read back by day and serial.
        assertEquals(ToDoItem.STATUS_DONE, WidgetTodoDatabase.getInstance().todoDao().queryItems(DAY, "w1").get(0).status);

        // Deleting updates both the adapter and the database, and the now empty list shows the
        // empty view again.
        row.findViewById(R.id.todo_item_del_btn).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, WidgetTodoDatabase.getInstance().todoDao().queryItems(DAY, "w1").size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_tv).getVisibility());
    }
}
