package com.jalnezo.widget.picture.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.sdk.Fresh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.FragmentItem;

/** Picking one picture through NewImageFeature: permission, picker, copy, style. */
@RunWith(RobolectricTestRunner.class)
public class NewImageFeaturePickTest {

    @Test
    public void singlePictureIsCopiedIntoTheDesignFiles() throws Exception {
        Fresh.app();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewImageFeature feature = new NewImageFeature();
        FragmentItem page = new FragmentItem();
        page.features = new AbsVBFeature<?>[]{feature};
        page.widgetSerialId = "s1";
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps in its first 600 ms
        feature.vb.choosePic.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        File picked = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(picked.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        for (int i = 0; i < 500 && feature.getStyle().values.get("picture") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, feature.getStyle().values.get("picture_mode"));
        String picture = (String) feature.getStyle().values.get("picture");
        File copied = new File(page.getWidgetFilesDir(), picture.substring("file://".length()));
        assertEquals(1000, android.graphics.BitmapFactory.decodeFile(copied.getPath()).getWidth());
    }
}
