/*
 * Checks three places that hand a TaggedCallback to a view or dialog: the main screen's start-up
 * offer dialog, the VIP gate on a template boolean feature, and ColorListPickerView's listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.jni.RaccoonComm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The owners' uses of TaggedCallback: the start-up offer, the VIP gate, the colour list. */
@RunWith(RobolectricTestRunner.class)
public class TaggedCallbackTest {
    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    @Test
    public void acceptingTheStartUpOfferOpensThePurchaseScreen() {
        // The offer dialog is already showing once setup() returns. Its OK button must start
        // PurchaseActivity and dismiss the dialog.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.ok_btn).performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(offer.isShowing());
    }

    @Test
    public void vipOptionAsksToLogInThenForVip() {
        CommTemplateBoolean1Feature feature = new CommTemplateBoolean1Feature("t", true, true);
        FragmentItem page = DispatcherHost.page(feature);
        View hide = feature.vb.radioGroup.findViewById(R.id.template_boolean1_hide_rb);
        // Tapping hide with no account shows the need-login message. After RaccoonComm.setAccount,
        // the same tap shows the need-VIP tip instead.
        hide.performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fun_need_login), message.getText().toString());
        RaccoonComm.setAccount(new byte[0]);
        hide.performClick();
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.tips_tv);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fun_need_vip), tips.getText().toString());
        // The stored value must still read true. Since the default is also true, this passes both
        // when the key holds true and when it is unset.
        assertEquals(true, page.getStyle().getVal(true, Boolean.class, CommTemplateBoolean1Feature.KEY));
    }

    @Test
    public void swatchTapTellsTheListener() {
        ColorListPickerView picker = new ColorListPickerView(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda record the colour. The third swatch must report the
        // same value the template feature test stores.
        int[] picked = {0};
        picker.listener = color -> picked[0] = color;
        picker.measure(2000, 200);
        picker.layout(0, 0, 2000, 200);
        picker.getChildAt(2).performClick();
        assertEquals(0xFFF44336, picked[0]);
    }
}
