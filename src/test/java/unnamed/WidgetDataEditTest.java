package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.app.Dialog;
import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature;
import com.jalnezo.widget.notification.box.feature.NotificationFeature;
import java.util.Map;
import android.os.Bundle;
import android.widget.DatePicker;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.fragment.CheckInAddFragment;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.jalnezo.widget.time.fragment.TimeListAddFragment;
import com.jalnezo.widget.time.fragment.TimeListEditFragment;
import org.robolectric.shadows.ShadowToast;
import java.util.GregorianCalendar;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clipboard.data.ClipboardItem;
import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Widget data edits: each screen hands its first-commit handler on; the store or database ends up changed. */
@RunWith(RobolectricTestRunner.class)
public class WidgetDataEditTest {
    @Before
    public void setUp() throws Exception {
        Fresh.app();
        Field instance = TargetWidgetDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static AppCompatActivity open(Fragment page, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), AppCompatActivity.class).putExtra("_widget_serial_id", "w1");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        activity.setTheme(R.style.Theme_DialogWidget);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void targetEditorInsertsTheGoal() {
        TargetWidgetEditor editor = new TargetWidgetEditor();
        AppCompatActivity activity = open(editor, new Intent());
        List<View> views = new ArrayList<>();
        collect(editor.dialog.getWindow().getDecorView(), views);
        ((EditText) views.get(0)).setText("读书");
        ((EditText) views.get(1)).setText("12");
        ((EditText) views.get(2)).setText("本");
        views.get(4).performClick();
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
        if (view instanceof EditText || view instanceof Button) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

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
        store.putString(ListClipboardWidget.StoreTool.KEY, "[{\"id\":\"c1\",\"content\":\"old\"}]");
        open(new ClipboardEditFragment(), new Intent().putExtra("clipboard_id", "c1"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText et = findEdit(dialog.getWindow().getDecorView());
        assertEquals("old", et.getText().toString());
        et.setText("new");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("new", ListClipboardWidget.StoreTool.list(store).get(0).getContent());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void expressAddAppendsTheParcel() {
        open(new ExpressAddFragment(), new Intent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText remark = findEdit(dialog.getWindow().getDecorView());
        android.view.ViewGroup parent = (android.view.ViewGroup) remark.getParent();
        remark.setText("书");
        ((EditText) parent.getChildAt(1)).setText("SF123");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WidgetStore store = AppWidgetCenter.get().getDataStore().forSerial("w1");
        assertEquals("SF123", ListExpressWidget.getItems(store).get(0).getNum());
        assertEquals("书", ListExpressWidget.getItems(store).get(0).getRemark());
    }

    @Test
    public void targetEditorRefusesABadNumberThenUpdates() {
        TargetItem goal = new TargetItem();
        goal.id = "t1";
        goal.title = "跑步";
        goal.targetNum = 5;
        goal.unit = "km";
        TargetWidgetDatabase.getInstance().targetDao().insert(goal);
        TargetWidgetEditor editor = new TargetWidgetEditor();
        AppCompatActivity activity = open(editor, new Intent().putExtra("target_id", "t1"));
        List<View> views = new ArrayList<>();
        collect(editor.dialog.getWindow().getDecorView(), views);
        assertEquals("5", ((EditText) views.get(1)).getText().toString());
        ((EditText) views.get(1)).setText("0");
        views.get(4).performClick();
        assertEquals("目标数需为正整数", ShadowToast.getTextOfLatestToast());
        assertEquals(5, TargetWidgetDatabase.getInstance().targetDao().getById("t1").targetNum);
        ((EditText) views.get(1)).setText("21");
        views.get(4).performClick();
        assertEquals(21, TargetWidgetDatabase.getInstance().targetDao().getById("t1").targetNum);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timeListAddsADayAndDeletesIt() {
        Bundle args = new Bundle();
        args.putString("_widget_serial_id", "w1");
        TimeListAddFragment add = new TimeListAddFragment();
        add.setArguments(args);
        open(add, new Intent());
        add.getView().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.first_btn).performClick();
        assertTrue(TimeListEditFragment.loadEntries("w1").isEmpty());
        ((EditText) dialog.findViewById(R.id.title_et)).setText("生日");
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2027, 4, 1);
        dialog.findViewById(R.id.first_btn).performClick();
        TimeListEditFragment.Entry entry = TimeListEditFragment.loadEntries("w1").get(0);
        assertEquals("生日", entry.title);
        assertEquals(new GregorianCalendar(2027, 4, 1).getTimeInMillis(), entry.time);

        TimeListEditFragment edit = new TimeListEditFragment();
        edit.setArguments(args);
        open(edit, new Intent());
        edit.listLayout.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        assertTrue(TimeListEditFragment.loadEntries("w1").isEmpty());
        assertEquals(0, edit.listLayout.getChildCount());
    }

    @Test
    public void checkInAddRenameAndRecords() {
        Bundle args = new Bundle();
        args.putString("_widget_serial_id", "w1");
        CheckInAddFragment add = new CheckInAddFragment();
        add.setArguments(args);
        open(add, new Intent());
        add.getView().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_et)).setText("读书");
        dialog.findViewById(R.id.first_btn).performClick();
        List<CheckInItem> items = CheckInManagerActivity.loadItems("w1");
        assertEquals("读书", items.get(0).title);
        items.get(0).records.add(new GregorianCalendar(2027, 0, 2, 8, 30).getTimeInMillis());
        CheckInManagerActivity.saveItems("w1", items);

        args.putLong("check_in_id", items.get(0).id);
        CheckInDetailFragment detail = new CheckInDetailFragment();
        detail.setArguments(args);
        open(detail, new Intent());
        assertEquals("2027-01-02 08:30\n", detail.recordsTv.getText().toString());
        CheckInDetailFragment.SettingsFragment settings = new CheckInDetailFragment.SettingsFragment();
        settings.setArguments(args);
        open(settings, new Intent());
        settings.getView().performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_et)).setText("晨读");
        dialog.findViewById(R.id.first_btn).performClick();
        assertEquals("晨读", CheckInManagerActivity.loadItems("w1").get(0).title);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void examTipQuestionNeedsBothFields() {
        KaoGongTip1Feature feature = new KaoGongTip1Feature();
        FragmentItem page = DispatcherHost.page(feature);
        feature.vb.button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.question_et)).setText("1+1");
        dialog.findViewById(R.id.secondly_btn).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.answer_et)).setText("2");
        dialog.findViewById(R.id.secondly_btn).performClick();
        assertEquals("1+1", ((Map<?, ?>) ((List<?>) page.getStyle().values.get(KaoGongTip1Feature.KEY)).get(0)).get("question"));
        assertEquals(page.getString(R.string.design_kao_gong_question_count, 1), feature.vb.button.getText().toString());
    }

    @Test
    public void notificationClearEmptiesTheWidgetsBox() {
        CommNotificationListenerService.WidgetNotificationStore box = new CommNotificationListenerService.WidgetNotificationStore();
        box.notifications.put("k", new StatusBarNotification("p", "p", 1, "t", 0, 0, 0, new Notification(), Process.myUserHandle(), 0));
        CommNotificationListenerService.widgetStores.put("w4", box);
        NotificationFeature feature = new NotificationFeature();
        DispatcherHost.page(feature);
        feature.vb.clearBtn.performClick();
        assertTrue(CommNotificationListenerService.widgetStores.get("w4").notifications.isEmpty());
    }
}
