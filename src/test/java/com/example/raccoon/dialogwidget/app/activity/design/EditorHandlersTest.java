package com.example.raccoon.dialogwidget.app.activity.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.Manifest;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommVideoFeature;
import com.jalnezo.widget.interesting.SoundWidget;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.interesting.ZiTieStyle1Widget;
import com.jalnezo.widget.system.panel.NetworkStats3Widget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FragmentItem;

/** Editor handlers reached from their features in an open editor: colours, picture previews, permissions. */
@RunWith(RobolectricTestRunner.class)
public class EditorHandlersTest {
    private WidgetDesignActivity activity;

    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    private <T extends AbsVBFeature<?>> T open(Class<?> widget, Class<T> featureClass) {
        String serialId = AppWidgetCenter.get().addFavorite(widget);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetDesignActivity.class).putExtra("_widget_serial_id", serialId);
        activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        for (int i = 0; i < 5; i++) {
            ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(i);
            ShadowLooper.idleMainLooper();
            java.util.Optional<T> found = activity.getSupportFragmentManager().getFragments().stream()
                    .flatMap(f -> java.util.Arrays.stream(((FragmentItem) f).features))
                    .filter(featureClass::isInstance).map(featureClass::cast).findFirst();
            if (found.isPresent()) {
                return found.get();
            }
        }
        throw new AssertionError(featureClass);
    }

    @Test
    public void pickedFontColourIsShownStoredAndRedrawn() {
        CommFontColorFeature feature = open(ZiTieStyle1Widget.class, CommFontColorFeature.class);
        feature.vb.button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.findViewById(R.id.color_picker_view);
        picker.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 500, 500);
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, 450, 0)); // hue bar, middle: cyan
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 500, 200, 0)); // full saturation, value 1/2
        assertEquals("#008080", ((EditText) dialog.findViewById(R.id.color_code_et)).getText().toString());

        dialog.findViewById(R.id.first_btn).performClick();
        assertEquals(0xFF008080, feature.getStyle().getVal(0, Integer.class, CommFontColorFeature.KEY));
        ImageView text = activity.findViewById(R.id.preview_layout).findViewById(R.id.zitie_1_bg_img);
        assertEquals(new PorterDuffColorFilter(0xFF008080, PorterDuff.Mode.SRC_ATOP), text.getColorFilter());
    }

    @Test
    public void backgroundPicturePreviewDeletesThePicture() throws Exception {
        File picture = new File(CommBgPictureFeature.getCacheDir(), "p1");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1});
        CommBgPictureFeature feature = open(SoundWidget.class, CommBgPictureFeature.class);
        feature.vb.pictureLayout.getChildAt(0).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertNotNull(preview.findViewById(R.id.img));
        preview.findViewById(R.id.first_btn).performClick();
        assertFalse(picture.exists());
        assertFalse(preview.isShowing());
        assertEquals(0, feature.vb.pictureLayout.getChildCount());
    }

    @Test
    public void grantedStoragePicksTheVideoIntoTheWidgetFiles() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommVideoFeature feature = open(SoundWidget.class, CommVideoFeature.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps in its first 600 ms
        feature.vb.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        File picked = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(picked.toPath(), new byte[]{7, 7});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picked.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        assertEquals(2, new File(feature.getSuperFragment().getWidgetFilesDir(), "video/video_file").length());
    }

    @Test
    public void usagePermissionButtonOpensTheUsageAccessSettings() {
        android.app.AppOpsManager ops = RuntimeEnvironment.getApplication().getSystemService(android.app.AppOpsManager.class);
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        CommAppUsageStatsPermissionFeature feature = open(NetworkStats3Widget.class, CommAppUsageStatsPermissionFeature.class);
        assertEquals(activity.getString(R.string.go_grant), feature.vb.button.getText().toString());
        feature.vb.button.performClick();
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
