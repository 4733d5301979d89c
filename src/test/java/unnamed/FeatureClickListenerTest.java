/*
 * Hosts QuickStartAlipay2x1StyleFeature on a TestActivity page through DispatcherHost and taps the
 * third button of its radio group. It expects the page's style to hold 2 under the feature's key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.quick.start.feature.QuickStartAlipay2x1StyleFeature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The style buttons that hand their clicks to FeatureClickListener. */
@RunWith(RobolectricTestRunner.class)
public class FeatureClickListenerTest {
    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    @Test
    public void alipayStyleTapStoresItsNumber() {
        QuickStartAlipay2x1StyleFeature feature = new QuickStartAlipay2x1StyleFeature();
        FragmentItem page = DispatcherHost.page(feature);
        // Tapping child index 2 must store 2, so the stored number is the button's position.
        feature.vb.radioGroup.getChildAt(2).performClick();
        // The default 0 is returned if nothing was stored, so a missed tap fails the assertion.
        assertEquals(2, page.getStyle().getVal(0, Integer.class, QuickStartAlipay2x1StyleFeature.KEY));
    }
}
