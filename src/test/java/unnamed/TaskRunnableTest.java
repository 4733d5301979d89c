/*
 * Checks two tasks as their owners post them. A widget notify posted through AppWidgetCenter must
 * reach the callback registered for that serial. The catalogue's HomeWidgetViewer must end with
 * one preview in its main frame and none in the 2x1 frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.view.HomeWidgetViewer;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.interesting.SoundWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** TaskRunnable's types as their owners post them (the design screen's 0/1: WidgetDesignActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    @Test
    public void postedWidgetNotifyTellsTheWidgetsCallback() throws Exception {
        String serialId = AppWidgetCenter.get().addFavorite(SoundWidget.class);
        // A latch with a 10 s limit lets the callback arrive from any thread; await returns false
        // on timeout, which fails the assert.
        CountDownLatch told = new CountDownLatch(1);
        AppWidgetCenter.get().addCallback(serialId, id -> {
            assertEquals(serialId, id);
            told.countDown();
        });
        AppWidgetCenter.get().postNotifyWidget(serialId);
        assertTrue(told.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void cataloguePreviewFillsItsFrame() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeWidgetViewer viewer = new HomeWidgetViewer(activity, null);
        // The viewer is laid out at 400×300 in a bare activity before setWidget is called.
        activity.setContentView(viewer, new ViewGroup.LayoutParams(400, 300));
        viewer.setWidget(SoundWidget.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Between two idles, the test waits for an empty task on the shared executor, so results
        // posted back to the main looper run before the frames are counted.
        AppExecutors.INSTANCE.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, viewer.binding.wrapWidgetPreview.getChildCount());
        assertEquals(0, viewer.binding.wrapWidgetPreview2x1.getChildCount());
    }
}
