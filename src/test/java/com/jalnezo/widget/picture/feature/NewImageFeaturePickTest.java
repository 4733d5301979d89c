/*
 * Hosts a lone NewImageFeature in a FragmentItem with serial s1, grants storage write permission,
 * picks a 2000x1000 photo through Picker, and checks the result in the feature's style.
 * picture_mode becomes 1, and picture names a copy stored in the page's widget files directory.
 */
package com.jalnezo.widget.picture.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.Picker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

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
        // The pick counts as done once the style holds a picture value.
        Picker.pick(feature, feature.vb.choosePic, Picker.photo(2000, 1000), () -> feature.getStyle().values.get("picture") != null);

        assertEquals(1, feature.getStyle().values.get("picture_mode"));
        String picture = (String) feature.getStyle().values.get("picture");
        File copied = new File(page.getWidgetFilesDir(), picture.substring("file://".length()));
        // The 2000x1000 source is stored 1000 pixels wide, so the copy is scaled down rather than
        // copied byte for byte.
        assertEquals(1000, android.graphics.BitmapFactory.decodeFile(copied.getPath()).getWidth());
    }
}
