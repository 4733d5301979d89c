package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.sentence.feature.LyricsCategoryFeature;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;
import com.jalnezo.widget.weather.activity.WeatherCityActivity;
import com.jalnezo.widget.weather.feature.DwServerFeature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The weather city screen (opened by the city feature), the quadrant title editor, the lyrics category pick. */
@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {
    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    @Test
    public void aCityIsDeletedThenPickedForTheWidget() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("weather", Context.MODE_PRIVATE);
        prefs.edit().putString("cities", "北京\n上海").commit();
        DwServerFeature feature = new DwServerFeature();
        FragmentItem page = DispatcherHost.page(feature);
        feature.vb.button.performClick();
        ShadowActivity host = shadowOf(page.requireActivity());
        Intent request = host.getNextStartedActivityForResult().intent;
        WeatherCityActivity screen = Robolectric.buildActivity(WeatherCityActivity.class, request).setup().get();
        screen.listLayout.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        assertEquals("上海", prefs.getString("cities", ""));
        assertEquals(1, screen.listLayout.getChildCount());
        screen.listLayout.getChildAt(0).performClick();
        host.receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("上海", page.getStyle().getVal("", String.class, DwServerFeature.KEY));
    }

    @Test
    public void aQuadrantTitleIsEditedAndListed() {
        QuadrantEditActivity list = Robolectric.buildActivity(QuadrantEditActivity.class,
                new Intent().putExtra("serial_id", "s2")).setup().get();
        list.listLayout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        QuadrantTitleEditActivity edit = Robolectric.buildActivity(QuadrantTitleEditActivity.class, request.intent).setup().get();
        assertEquals("2", edit.titleEt.getText().toString());
        edit.titleEt.setText("重要不紧急");
        ((android.view.ViewGroup) edit.titleEt.getParent()).getChildAt(2).performClick();
        shadowOf(list).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("重要不紧急", ((TextView) list.listLayout.getChildAt(1)).getText().toString());
    }

    @Test
    public void aLyricsCategoryIsPickedFromTheList() {
        LyricsCategoryFeature feature = new LyricsCategoryFeature(Arrays.asList(
                new SentenceCategoryDto(3, "情歌"), new SentenceCategoryDto(8, "摇滚")));
        FragmentItem page = DispatcherHost.page(feature);
        feature.vb.button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(R.id.content_layout)).getChildAt(0);
        shadowOf(list).performItemClick(1);
        assertEquals(8L, page.getStyle().getVal(-1L, Long.class, LyricsCategoryFeature.KEY));
        assertFalse(dialog.isShowing());
    }
}
