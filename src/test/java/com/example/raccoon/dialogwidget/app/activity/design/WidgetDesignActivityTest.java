/*
 * Opens the editor on a SoundWidget favourite saved before each test. It checks the three pages,
 * the preview's gravity and square spacer after radio taps, the VIP lock on shapes, and what
 * leaving returns and stores. Both tests find the shape page by its makeup rather than by index:
 * two features, the second with a radio binding.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.Host;
import com.jalnezo.widget.interesting.SoundWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FragmentItem;

/** The editor of a saved SoundWidget: its pages, its preview, a changed feature, and leaving. */
@RunWith(RobolectricTestRunner.class)
public class WidgetDesignActivityTest {
    /**
     * Serial id of the favourite saved in saveWidget(); sent to the editor in the intent and
     * expected back in its result.
     */
    private String serialId;

    @Before
    public void saveWidget() throws Exception {
        // Fresh.app() runs before addFavorite, so each test saves its widget after the reset.
        Fresh.app();
        serialId = AppWidgetCenter.get().addFavorite(SoundWidget.class);
    }

    @Test
    public void gravityChangeRedrawsPreviewAndIsSavedOnLeaving() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetDesignActivity.class).putExtra("_widget_serial_id", serialId);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("设置", tabs.getTabAt(0).getText().toString());
        assertEquals("背景", tabs.getTabAt(1).getText().toString());
        assertEquals("形状", tabs.getTabAt(2).getText().toString());
        Host.settle(); // the preview draws on the background thread
        RelativeLayout gravityView = activity.findViewById(R.id.preview_layout).findViewById(R.id.wgt_view_layout);
        // Before any change, the preview's gravity layout is centred.
        assertEquals(Gravity.CENTER, gravityView.getGravity());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Idling after the page switch lets the shape page's fragment attach before the fragment
        // list is searched.
        ShadowLooper.idleMainLooper();
        FragmentItem shapePage = (FragmentItem) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> ((FragmentItem) f).features.length == 2 && ((FragmentItem) f).features[1].vb instanceof CommViewFeatureRadioBinding)
                .findFirst().get();
        // Child 2 of the gravity group stands for END|CENTER_VERTICAL: Gravity.END 0x00800005
        // combined with CENTER_VERTICAL 0x10 gives 0x00800015.
        RadioGroup gravities = ((CommViewFeatureRadioBinding) shapePage.features[1].vb).radioGroup;
        ((RadioButton) gravities.getChildAt(2)).performClick();

        Host.settle(); // the preview draws on the background thread
        gravityView = activity.findViewById(R.id.preview_layout).findViewById(R.id.wgt_view_layout);
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, gravityView.getGravity());

        activity.onBackPressed();
        // Back must finish the editor with RESULT_OK and the same serial id, and must leave the
        // new gravity in the saved style under square_gravity.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(serialId, shadowOf(activity).getResultIntent().getStringExtra("_widget_serial_id"));
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, AppWidgetCenter.get().getWidgetStyle(serialId).getVal(0, Integer.class, "square_gravity"));
    }

    @Test
    public void shapeRadioStoresTheShapeAndVipOnlyShapesStayLocked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetDesignActivity.class).putExtra("_widget_serial_id", serialId);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        FragmentItem shapePage = (FragmentItem) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> ((FragmentItem) f).features.length == 2 && ((FragmentItem) f).features[1].vb instanceof CommViewFeatureRadioBinding)
                .findFirst().get();
        // Feature 0 of the shape page is the square feature and feature 1 the gravity radio.
        com.jalnezo.comm.widget.global.feature.CommSquareFeature square = (com.jalnezo.comm.widget.global.feature.CommSquareFeature) shapePage.features[0];
        RadioGroup shapes = square.vb.radioGroup;

        // a VIP-only shape can't be changed without VIP: the control goes back to the saved shape
        square.vipOnly = true;
        ((RadioButton) shapes.findViewById(R.id.normal_rb)).performClick();
        // Idling runs any main-thread work the tap queued before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.square_rb, shapes.getCheckedRadioButtonId());
        // The default passed is true, so this holds whether shape_type is stored as true or not
        // stored at all.
        assertEquals(true, shapePage.getStyle().getVal(true, Boolean.class, "shape_type"));

        // otherwise the shape is stored and the preview's square spacer follows it
        square.vipOnly = false;
        ((RadioButton) shapes.findViewById(R.id.normal_rb)).performClick();
        Host.settle(); // the preview draws on the background thread
        assertEquals(false, shapePage.getStyle().getVal(true, Boolean.class, "shape_type"));
        // With the shape stored as false, the preview hides its square spacer.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.preview_layout).findViewById(R.id.square).getVisibility());
    }
}
