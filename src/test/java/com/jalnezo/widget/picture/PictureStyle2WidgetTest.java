package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.widget.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureStyle2WidgetTest {

    @Test
    public void drawsBothPhotosWithPaddingAndScaleAndLaunchesPerPhoto() throws Exception {
        Host host = new Host(PictureStyle2Widget.class, FrameWorkWidget.class, "progress_0", 10, "progress_1", 5,
                "shape_type", true, "launch", "https://left", "launch_0", "https://right");
        // no photo chosen yet: the avatars
        assertEquals(R.drawable.img_avatar_15, Host.drawableRes(((ImageView) host.find(R.id.picture_img)).getDrawable()));
        assertEquals(R.drawable.img_avatar_16, Host.drawableRes(((ImageView) host.find(R.id.picture2_img)).getDrawable()));
        int padding = (int) (10 * host.app.getResources().getDisplayMetrics().density + 0.5f);
        View img1 = host.find(R.id.img_1_layout);
        assertEquals(padding, img1.getPaddingTop());
        assertEquals(padding * 2, img1.getPaddingBottom());
        assertEquals(0.1f / 0.5f, ((LinearLayout) host.find(R.id.img_1_root_layout)).getWeightSum(), 1e-5);
        assertEquals(0.1f / 0.7f, ((LinearLayout) host.find(R.id.img_2_root_layout)).getWeightSum(), 1e-5);
        assertEquals(View.VISIBLE, host.find(R.id.square).getVisibility());

        assertEquals("https://left", host.tap(R.id.img_1_layout).getDataString());
        assertEquals("https://right", host.tap(R.id.img_2_layout).getDataString());
        assertEquals(R.drawable.appwidget_picture_img_picturestyle2widget_550x550_1736500640767_preview, host.preview(false));
    }
}
