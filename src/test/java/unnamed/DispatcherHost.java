package unnamed;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;

import org.robolectric.Robolectric;

/** Puts an editor page with the given features on a screen, as the editor does. */
final class DispatcherHost {
    private DispatcherHost() {
    }

    /**
     * commitNow attaches the page before returning, so the features' views exist for the caller.
     * Every page gets the same serial id, "w4".
     */
    static FragmentItem page(AbsVBFeature<?>... features) {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        FragmentItem page = new FragmentItem();
        page.features = features;
        page.widgetSerialId = "w4";
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
