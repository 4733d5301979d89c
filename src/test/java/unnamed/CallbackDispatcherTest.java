/*
 * Covers three unrelated paths into CallbackDispatcher, each driven from its owner. On the
 * check-in pick screen for serial s1, a tap on the first row opens a dialog, and the dialog's
 * second button must close it without finishing the activity. AppWidgetCenter must call each
 * registered callback with its key when told to notify. AppViewModel.refresh must read an account
 * set through RaccoonComm and publish it in accountInfoData.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.activity.CheckInPickActivity;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** CallbackDispatcher's branches as their owners hand it on: a dialog button, a visitor, an Observable source. */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    @Test
    public void checkInPickCancelOnlyClosesTheDialog() {
        // One item with id 7 is saved first so the pick screen has a row to tap.
        CheckInManagerActivity.saveItems("s1", new ArrayList<>(Collections.singletonList(new CheckInItem(7, "run"))));
        CheckInPickActivity activity = Robolectric.buildActivity(CheckInPickActivity.class,
                new Intent().putExtra("_widget_serial_id", "s1")).setup().get();
        ((LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // This is the dialog the row tap showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.secondly_btn).performClick();
        assertFalse(dialog.isShowing());
        // Cancel must not end the screen, unlike picking an item, which finishes the screen with a
        // result.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void notifyCallbacksTellsEachRegisteredWidget() {
        List<String> told = new ArrayList<>();
        // The callback is told::add, so each call appends the value it is handed; the assertion
        // shows that value is the key "a".
        AppWidgetCenter.get().addCallback("a", told::add);
        AppWidgetCenter.get().notifyCallbacks();
        // Exactly one entry is expected: one registered callback and one notify.
        assertEquals(Collections.singletonList("a"), told);
    }

    @Test
    public void accountRefreshReadsTheNativeAccount() {
        // The account goes in as the serialized protobuf bytes of an AccountInfo with only the
        // nick set.
        RaccoonComm.setAccount(PbData.AccountInfo.newBuilder().setStrUserNick("nick").build().toByteArray());
        AppViewModel model = new AppViewModel();
        // The value is read straight after refresh(true), so accountInfoData must already hold it
        // when the call returns.
        model.refresh(true);
        assertEquals("nick", model.accountInfoData.getValue().getStrUserNick());
        assertTrue(RaccoonComm.isLogin());
    }
}
