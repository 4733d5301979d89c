/*
 * Hosts a CommBluetoothTypeIconFeature and taps one of its radio buttons to check that
 * RadioSettingsListener writes the choice into the page's style.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.jalnezo.comm.widget.global.feature.CommBluetoothTypeIconFeature;
import com.jalnezo.comm.widget.sdk.Fresh;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RadioSettingsListener as a feature's radio group hands it the checked button. */
@RunWith(RobolectricTestRunner.class)
public class RadioSettingsListenerTest {
    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    @Test
    public void bluetoothIconChoiceIsStored() {
        CommBluetoothTypeIconFeature feature = new CommBluetoothTypeIconFeature(1);
        FragmentItem page = DispatcherHost.page(feature);
        // Tapping the second button must store 0. The read default is 1, so a 0 can only have been
        // written.
        feature.vb.radioGroup.getChildAt(1).performClick();
        assertEquals(0, page.getStyle().getVal(1, Integer.class, CommBluetoothTypeIconFeature.KEY));
    }
}
