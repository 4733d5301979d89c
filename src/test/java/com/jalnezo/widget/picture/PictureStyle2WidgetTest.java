/*
 * Checks how the two-photo widget draws from style values, saved files and the editor. Without a
 * photo file each slot shows an avatar drawable. The first photo is read from comm_picture_1 under
 * the widget's resource directory for its serial id, both on a launcher update and in the
 * favorites list. A photo picked in the editor reaches the placed widget once the editor is
 * closed. The favorites test lays out MainActivity at a fixed size in native graphics mode so real
 * pixels can be read.
 */
package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature;
import com.jalnezo.widget.Host;
import com.jalnezo.widget.Picker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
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
        // progress_0 and progress_1 drive the padding and scale checked below; shape_type true
        // shows the square frame; launch and launch_0 belong to the left and right photo.
        Host host = new Host(PictureStyle2Widget.class, FrameWorkWidget.class, "progress_0", 10, "progress_1", 5,
                "shape_type", true, "launch", "https://left", "launch_0", "https://right");
        // no photo chosen yet: the avatars
        assertEquals(R.drawable.img_avatar_15, Host.drawableRes(((ImageView) host.find(R.id.picture_img)).getDrawable()));
        assertEquals(R.drawable.img_avatar_16, Host.drawableRes(((ImageView) host.find(R.id.picture2_img)).getDrawable()));
        // 10 dp converted to pixels with rounding; for example, at density 1.5 this is 15 + 0.5 =
        // 15.5, truncated to 15 px.
        int padding = (int) (10 * host.app.getResources().getDisplayMetrics().density + 0.5f);
        View img1 = host.find(R.id.img_1_layout);
        assertEquals(padding, img1.getPaddingTop());
        // The bottom padding is twice the top one, so the padding is not symmetric.
        assertEquals(padding * 2, img1.getPaddingBottom());
        // Each photo's root layout gets its own weight sum, 0.1/0.5 = 0.2 for the first and
        // 0.1/0.7 ≈ 0.143 for the second, so the two photos scale independently.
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
        // Writes only the first photo, as comm_picture_1 in the placed widget's resource
        // directory; the second slot has no file.
        File dir = PurchaseNavigator.widgetResourceDir(host.serialId);
        dir.mkdirs();
        Files.copy(Paths.get("src/main/res/drawable/img_preview_bg.png"), new File(dir, "comm_picture_1").toPath());
        // A launcher update, not a style change, triggers this redraw, so the file is read at
        // update time.
        new FrameWorkWidget().onUpdate(host.app, AppWidgetManager.getInstance(host.app), new int[]{host.appWidgetId});
        Host.awaitBackground();
        Drawable photo = ((ImageView) host.find(R.id.picture_img)).getDrawable();
        assertNotNull(((BitmapDrawable) photo).getBitmap());
        assertNotEquals(R.drawable.img_avatar_15, Host.drawableRes(photo));
        // Only the first slot changed; the second still shows its avatar.
        assertEquals(R.drawable.img_avatar_16, Host.drawableRes(((ImageView) host.find(R.id.picture2_img)).getDrawable()));
    }

    @Test
    public void aPhotoPickedInTheEditorIsDrawnOnThePlacedWidget() throws Exception {
        Host host = new Host(PictureStyle2Widget.class, FrameWorkWidget.class);
        // Granted before the editor opens, since the photo pick passes through a storage
        // permission step.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(host.app, WidgetDesignActivity.class).putExtra("_widget_serial_id", host.serialId);
        WidgetDesignActivity editor = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps in its first 600 ms
        // Finds the first CommPicture1Feature across the feature arrays of all the editor's pages.
        CommPicture1Feature feature = editor.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> Arrays.stream(((FragmentItem) f).features)).filter(CommPicture1Feature.class::isInstance)
                .map(CommPicture1Feature.class::cast).findFirst().get();
        // The pick counts as done once the feature's picture layout has a child, which is the
        // chosen photo shown there.
        Picker.pick(feature, feature.vb.button, Picker.photo(800, 600), () -> feature.vb.pictureLayout.getChildCount() > 0);
        Host.settle();
        // the editor's preview shows it
        assertNotEquals(R.drawable.img_avatar_15, Host.drawableRes(((ImageView) editor.findViewById(R.id.preview_layout).findViewById(R.id.picture_img)).getDrawable()));
        // Closing the editor is what carries the picked photo to the placed widget checked next.
        editor.onBackPressed();
        Drawable drawn = ((ImageView) host.find(R.id.picture_img)).getDrawable();
        assertNotEquals(R.drawable.img_avatar_15, Host.drawableRes(drawn));
        Bitmap bitmap = ((BitmapDrawable) drawn).getBitmap();
        // The 800x600 pick keeps its 4:3 ratio, 1.333 within 0.01, so it is scaled without
        // cropping to another shape.
        assertEquals(4f / 3, bitmap.getWidth() / (float) bitmap.getHeight(), 0.01);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels
    public void aSavedWidgetsPhotoIsDrawnInItsMyWidgetsRow() throws Exception {
        Host host = new Host(PictureStyle2Widget.class, FrameWorkWidget.class);
        File dir = PurchaseNavigator.widgetResourceDir(host.serialId);
        dir.mkdirs();
        // A solid red 40x30 PNG, so any pixel of the drawn photo is red only if this file was
        // used.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "comm_picture_1"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the favorites tab, whose list shows the saved widgets.
        activity.findViewById(R.id.tab_favorite).performClick();
        Host.settle();
        View root = activity.getWindow().getDecorView();
        // Measures and lays out at 720x1280 so the RecyclerView binds its rows; without a layout
        // pass it has no children to read.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Host.settle();
        RecyclerView list = activity.findViewById(R.id.widget_recycler_view);
        Bitmap drawn = ((BitmapDrawable) ((ImageView) list.getChildAt(0).findViewById(R.id.picture_img)).getDrawable()).getBitmap();
        // The centre pixel of the bitmap in the first row must be red, which shows the saved
        // file's pixels reached the row.
        assertEquals(Color.RED, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
    }
}
