/*
 * Builds PictureStyle3Design's pages by hand on a TestActivity. Each page's features are wrapped
 * in a FragmentItem with serial p3 and committed, which binds their views. The test then checks
 * the page titles, the third picture feature's title, and that moving the background alpha bar
 * stores its value in the style the pages share.
 */
package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeaturePictureBinding;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.sdk.Fresh;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentItem;
import unnamed.WidgetDesign;

/**
 * PictureStyle3Design has no widget (none names it), so no editor opens it: its pages are built
 * here as WidgetDesignActivity builds a design's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureStyle3DesignTest {
    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    @Test
    public void pagesBuildAndTheBackgroundAlphaIsStored() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        PictureStyle3Design design = new PictureStyle3Design();
        // The design needs a context before onCreateFragment builds its pages.
        design.context = activity;
        design.onCreateFragment();
        List<String> titles = new ArrayList<>();
        List<FragmentItem> items = new ArrayList<>();
        for (WidgetDesign.Page page : design.getPages()) {
            titles.add(page.getTitle());
            FragmentItem item = new FragmentItem();
            item.features = page.getFeatures().toArray(new AbsVBFeature<?>[0]);
            item.widgetSerialId = "p3";
            // commitNow creates the fragment's views at once, so the feature bindings (vb) exist
            // for the checks below.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, item).commitNow();
            items.add(item);
        }
        assertEquals("图片,背景,形状,点击", String.join(",", titles));
        assertEquals("第三张照片", ((CommViewFeaturePictureBinding) items.get(0).features[2].vb).titleTv.getText().toString());

        CommBgAlphaFeature alpha = (CommBgAlphaFeature) items.get(1).features[1];
        SeekBar bar = alpha.vb.seekBar;
        // The default of 0 means a transparent background.
        assertEquals(0, bar.getProgress()); // transparent by default
        bar.setProgress(100);
        // The stop-tracking callback is called by hand, as the end of a real drag would call it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Read through page 3's style: all four items share serial p3, so a change made on one
        // page is seen through another.
        assertEquals(100, CommBgAlphaFeature.getBgAlpha(items.get(3).getStyle(), 0));
    }
}
