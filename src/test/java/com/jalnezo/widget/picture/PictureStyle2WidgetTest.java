package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature;
import com.jalnezo.widget.Host;
import com.jalnezo.widget.Picker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.nio.file.Files;
import java.nio.file.Paths;

import unnamed.FragmentItem;
import unnamed.PurchaseNavigator;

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

    @Test
    public void theLaunchersUpdateDrawsTheChosenPhoto() throws Exception {
        Host host = new Host(PictureStyle2Widget.class, FrameWorkWidget.class);
        File dir = PurchaseNavigator.widgetResourceDir(host.serialId);
        dir.mkdirs();
        Files.copy(Paths.get("src/main/res/drawable/img_preview_bg.png"), new File(dir, "comm_picture_1").toPath());
        new FrameWorkWidget().onUpdate(host.app, AppWidgetManager.getInstance(host.app), new int[]{host.appWidgetId});
        Host.awaitBackground();
        Drawable photo = ((ImageView) host.find(R.id.picture_img)).getDrawable();
        assertNotNull(((BitmapDrawable) photo).getBitmap());
        assertNotEquals(R.drawable.img_avatar_15, Host.drawableRes(photo));
        assertEquals(R.drawable.img_avatar_16, Host.drawableRes(((ImageView) host.find(R.id.picture2_img)).getDrawable()));
    }

    @Test
    public void aPhotoPickedInTheEditorIsDrawnOnThePlacedWidget() throws Exception {
        Host host = new Host(PictureStyle2Widget.class, FrameWorkWidget.class);
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(host.app, WidgetDesignActivity.class).putExtra("_widget_serial_id", host.serialId);
        WidgetDesignActivity editor = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps in its first 600 ms
        CommPicture1Feature feature = editor.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> Arrays.stream(((FragmentItem) f).features)).filter(CommPicture1Feature.class::isInstance)
                .map(CommPicture1Feature.class::cast).findFirst().get();
        Picker.pick(feature, feature.vb.button, Picker.photo(800, 600), () -> feature.vb.pictureLayout.getChildCount() > 0);
        Host.settle();
        // the editor's preview shows it
        assertNotEquals(R.drawable.img_avatar_15, Host.drawableRes(((ImageView) editor.findViewById(R.id.preview_layout).findViewById(R.id.picture_img)).getDrawable()));
        editor.onBackPressed();
        Drawable drawn = ((ImageView) host.find(R.id.picture_img)).getDrawable();
        assertNotEquals(R.drawable.img_avatar_15, Host.drawableRes(drawn));
        Bitmap bitmap = ((BitmapDrawable) drawn).getBitmap();
        assertEquals(4f / 3, bitmap.getWidth() / (float) bitmap.getHeight(), 0.01);
    }
}
