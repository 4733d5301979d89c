/*
 * Shows CommAlertDialog instances on a started activity and taps their buttons. The first test
 * checks that a button's listener receives the dialog object and the tapped view. The second sets
 * CloseClickListener, DismissClickListener and CancelClickListener on the first button in turn and
 * checks that each leaves its dialog not showing.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The dialog buttons' click handlers as CommAlertDialog wires them. */
@RunWith(RobolectricTestRunner.class)
public class DialogButtonListenersTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aButtonPassesItsDialogAndItselfToTheListener() {
        Object[] got = new Object[2];
        CommAlertDialog dialog = new CommAlertDialog(activity, false)
                .setSecondlyBtn("ok", (d, v) -> {
                    got[0] = d;
                    got[1] = v;
                });
        dialog.show();
        // The button is taken from the dialog Robolectric last saw shown.
        View button = ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn);
        button.performClick();
        // Both checks use identity: the listener must get this very CommAlertDialog and this very
        // button view.
        assertSame(dialog, got[0]);
        assertSame(button, got[1]);
    }

    @Test
    public void closeDismissAndCancelCloseTheDialog() {
        for (CommAlertDialog.ClickListener listener : new CommAlertDialog.ClickListener[]{
                new CloseClickListener(), new DismissClickListener(), new CancelClickListener()}) {
            // Each loop builds a new dialog, so one listener's result cannot mask another's.
            new CommAlertDialog(activity, false).setFirstBtn("close", listener).show();
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            shown.findViewById(R.id.first_btn).performClick();
            assertFalse(shown.isShowing());
        }
    }
}
