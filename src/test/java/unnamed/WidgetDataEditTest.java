/*
 * Checks widget data edits end to end. Each test opens a screen or feature page, fills its dialog,
 * presses a button, and then reads the widget store, the target database or the static
 * notification boxes. open() hosts a fragment in a plain AppCompatActivity whose intent carries
 * serial "w1"; page() also puts that serial and a check-in id in the fragment's arguments. Views
 * are found by walking the dialog's tree (collect, findEdit) or by ID through press(), so the
 * tests depend on the order and IDs of the layouts' fields and buttons.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.fragment.CheckInAddFragment;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clipboard.data.ClipboardItem;
import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature;
import com.jalnezo.widget.notification.box.feature.NotificationFeature;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;
import com.jalnezo.widget.target.db.entities.TargetRecord;
import com.jalnezo.widget.time.fragment.TimeListAddFragment;
import com.jalnezo.widget.time.fragment.TimeListEditFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/** Widget data edits: each screen hands the edit to its handler; the store or database ends up changed. */
@RunWith(RobolectricTestRunner.class)
public class WidgetDataEditTest {
    @Before
    public void setUp() throws Exception {
        Fresh.app();
        // Clears the database class's static instance field so a test does not reuse the database
        // from an earlier test; the target tests expect only their own rows.
        Field instance = TargetWidgetDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static AppCompatActivity open(Fragment page, Intent intent) {
        // setClass() changes the caller's intent in place, so extras such as clipboard_id or
        // target_id travel along with the serial "w1".
        intent.setClass(RuntimeEnvironment.getApplication(), AppCompatActivity.class).putExtra("_widget_serial_id", "w1");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        // The theme is set before the fragment is added, so the views and dialogs it inflates
        // resolve the app's attributes.
        activity.setTheme(R.style.Theme_DialogWidget);
        // commitNow() adds the fragment at once, and the idle below runs work it posted, such as
        // showing its dialog, before the caller looks.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void targetEditorInsertsTheGoal() {
        TargetWidgetEditor editor = new TargetWidgetEditor();
        AppCompatActivity activity = open(editor, new Intent());
        List<View> views = new ArrayList<>();
        // Fields and buttons come out in tree order: 0 is the title, 1 the target number, 2 the
        // unit, and 4 the button pressed to save. A layout that reorders them shifts these
        // indexes.
        collect(editor.dialog.getWindow().getDecorView(), views);
        ((EditText) views.get(0)).setText("读书");
        ((EditText) views.get(1)).setText("12");
        ((EditText) views.get(2)).setText("本");
        views.get(4).performClick();
        // The editor makes the goal's id, so the test reads it back with a raw query and expects
        // exactly one row.
        Cursor cursor = TargetWidgetDatabase.getInstance().query("SELECT id FROM target_item", null);
        cursor.moveToFirst();
        TargetItem item = TargetWidgetDatabase.getInstance().targetDao().getById(cursor.getString(0));
        assertEquals("读书", item.title);
        assertEquals(12, item.targetNum);
        assertEquals("w1", item.widgetSerialId);
        assertTrue(activity.isFinishing());
    }

    /** The dialog's edit fields and buttons, in order. */
    private static void collect(View view, List<View> out) {
        // Fields and buttons are collected as leaves; any other ViewGroup is walked depth first,
        // so the list follows layout order.
        if (view instanceof EditText || view instanceof Button) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first EditText in depth-first order, or null when the tree has none.
     */
    private static EditText findEdit(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void clipboardEditSavesTheNewText() {
        WidgetStore store = AppWidgetCenter.get().getDataStore().forSerial("w1");
        // The store gets a one-item JSON list under the clipboard key; the intent's clipboard_id
        // "c1" must match that item's id.
        store.putString(ListClipboardWidget.StoreTool.KEY, "[{\"id\":\"c1\",\"content\":\"old\"}]");
        open(new ClipboardEditFragment(), new Intent().putExtra("clipboard_id", "c1"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText et = findEdit(dialog.getWindow().getDecorView());
        assertEquals("old", et.getText().toString());
        et.setText("new");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("new", ListClipboardWidget.StoreTool.list(store).get(0).getContent());
        // Confirming both saves the text and dismisses the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void expressAddAppendsTheParcel() {
        open(new ExpressAddFragment(), new Intent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText remark = findEdit(dialog.getWindow().getDecorView());
        // Only the first field is found directly. The tracking-number field is taken as its
        // sibling at index 1, so both must share a parent in that order.
        android.view.ViewGroup parent = (android.view.ViewGroup) remark.getParent();
        remark.setText("书");
        ((EditText) parent.getChildAt(1)).setText("SF123");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WidgetStore store = AppWidgetCenter.get().getDataStore().forSerial("w1");
        assertEquals("SF123", ListExpressWidget.getItems(store).get(0).getNum());
        assertEquals("书", ListExpressWidget.getItems(store).get(0).getRemark());
    }

    /**
     * Puts the serial and the check-in id in the arguments before open(); pages that need no item
     * get 0.
     */
    private static <F extends Fragment> F page(F page, long checkInId) {
        Bundle args = new Bundle();
        args.putString("_widget_serial_id", "w1");
        args.putLong("check_in_id", checkInId);
        page.setArguments(args);
        open(page, new Intent());
        return page;
    }

    /** Types text into the latest dialog's field (if any) and presses button. */
    private static Dialog press(int field, String text, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A field of 0 means nothing is typed, since 0 is not a resource ID.
        if (field != 0) {
            ((EditText) dialog.findViewById(field)).setText(text);
        }
        dialog.findViewById(button).performClick();
        return dialog;
    }

    /** An existing goal "t1" with a record, open in its editor. */
    private static TargetWidgetEditor editGoal() {
        TargetItem goal = new TargetItem();
        goal.id = "t1";
        goal.title = "跑步";
        // A starting target of 5 lets the update test tell an unchanged value from a saved one.
        goal.targetNum = 5;
        goal.unit = "km";
        TargetWidgetDatabase.getInstance().targetDao().insert(goal);
        TargetRecord record = new TargetRecord();
        // The record is tied to the goal by targetId, and the delete test expects it to go with
        // the goal.
        record.targetId = "t1";
        TargetWidgetDatabase.getInstance().recordDao().insert(record);
        TargetWidgetEditor editor = new TargetWidgetEditor();
        open(editor, new Intent().putExtra("target_id", "t1"));
        return editor;
    }

    @Test
    public void targetEditorRefusesABadNumberThenUpdates() {
        TargetWidgetEditor editor = editGoal();
        List<View> views = new ArrayList<>();
        collect(editor.dialog.getWindow().getDecorView(), views);
        ((EditText) views.get(1)).setText("0");
        views.get(4).performClick();
        assertEquals("目标数需为正整数", ShadowToast.getTextOfLatestToast());
        assertEquals(5, TargetWidgetDatabase.getInstance().targetDao().getById("t1").targetNum);
        ((EditText) views.get(1)).setText("21");
        views.get(4).performClick();
        assertEquals(21, TargetWidgetDatabase.getInstance().targetDao().getById("t1").targetNum);
        assertTrue(editor.requireActivity().isFinishing());
    }

    @Test
    public void targetEditorDeletesTheGoalAndItsRecords() {
        TargetWidgetEditor editor = editGoal();
        editor.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The idle lets posted delete work finish before the database is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TargetWidgetDatabase.getInstance().targetDao().getById("t1"));
        assertTrue(TargetWidgetDatabase.getInstance().recordDao().getByTargetId("t1").isEmpty());
        assertTrue(editor.requireActivity().isFinishing());
    }

    @Test
    public void timeListAddsADayAndDeletesIt() {
        // The add page's root tap opens the first dialog. press() confirms it with nothing typed,
        // and the date picker found on that dialog is then set to the day the entry must carry.
        page(new TimeListAddFragment(), 0).getView().performClick();
        ((DatePicker) press(0, null, R.id.first_btn).findViewById(R.id.date_picker)).updateDate(2027, Calendar.MAY, 1);
        assertTrue(TimeListEditFragment.loadEntries("w1").isEmpty());
        press(R.id.title_et, "生日", R.id.first_btn);
        TimeListEditFragment.Entry entry = TimeListEditFragment.loadEntries("w1").get(0);
        assertEquals("生日", entry.title);
        // The stored time is local midnight of the picked day, with no hour or minute.
        assertEquals(new GregorianCalendar(2027, Calendar.MAY, 1).getTimeInMillis(), entry.time);
        // A new edit page reads the saved list. Tapping its first row and confirming removes the
        // entry from the store and from the page's list.
        TimeListEditFragment edit = page(new TimeListEditFragment(), 0);
        edit.listLayout.getChildAt(0).performClick();
        press(0, null, R.id.first_btn);
        assertTrue(TimeListEditFragment.loadEntries("w1").isEmpty());
        assertEquals(0, edit.listLayout.getChildCount());
    }

    @Test
    public void checkInAddRecordsAndRename() {
        page(new CheckInAddFragment(), 0).getView().performClick();
        press(R.id.edit_et, "读书", R.id.first_btn);
        List<CheckInItem> items = CheckInManagerActivity.loadItems("w1");
        // The record is saved back before the detail page opens, so the page reads it from the
        // store.
        items.get(0).records.add(new GregorianCalendar(2027, Calendar.JANUARY, 2, 8, 30).getTimeInMillis());
        CheckInManagerActivity.saveItems("w1", items);
        // Each record shows as year-month-day hour:minute in local time, followed by a newline.
        assertEquals("2027-01-02 08:30\n", page(new CheckInDetailFragment(), items.get(0).id).recordsTv.getText().toString());
        page(new CheckInDetailFragment.SettingsFragment(), items.get(0).id).getView().performClick();
        assertTrue(!press(R.id.edit_et, "晨读", R.id.first_btn).isShowing());
        assertEquals("晨读", CheckInManagerActivity.loadItems("w1").get(0).title);
    }

    @Test
    public void examTipQuestionNeedsBothFields() {
        KaoGongTip1Feature feature = new KaoGongTip1Feature();
        FragmentItem page = DispatcherHost.page(feature);
        feature.vb.button.performClick();
        // With only the question typed, the confirm keeps the dialog open.
        assertTrue(press(R.id.question_et, "1+1", R.id.secondly_btn).isShowing());
        // The question is still in the same dialog, so typing the answer lets the confirm store
        // one entry.
        press(R.id.answer_et, "2", R.id.secondly_btn);
        assertEquals("1+1", ((Map<?, ?>) ((List<?>) page.getStyle().values.get(KaoGongTip1Feature.KEY)).get(0)).get("question"));
        // The button text is the count string filled in with the one stored question.
        assertEquals(page.getString(R.string.design_kao_gong_question_count, 1), feature.vb.button.getText().toString());
    }

    @Test
    public void notificationClearEmptiesTheWidgetsBox() {
        CommNotificationListenerService.WidgetNotificationStore box = new CommNotificationListenerService.WidgetNotificationStore();
        box.notifications.put("k", new StatusBarNotification("p", "p", 1, "t", 0, 0, 0, new Notification(), Process.myUserHandle(), 0));
        // The box is registered under serial "w4" in the service's static map; the test expects
        // the clear button to empty it.
        CommNotificationListenerService.widgetStores.put("w4", box);
        NotificationFeature feature = new NotificationFeature();
        DispatcherHost.page(feature);
        feature.vb.clearBtn.performClick();
        assertTrue(box.notifications.isEmpty());
    }
}
