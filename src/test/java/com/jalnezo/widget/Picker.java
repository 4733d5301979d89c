package com.jalnezo.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The picture picker as a user answers it from a feature's choose button. */
public final class Picker {
    private Picker() {
    }

    /** Taps the feature's choose button and answers the picker with file once it is open; waits until done. */
    public static void pick(AbsVBFeature<?> feature, View button, File file, BooleanSupplier done) throws Exception {
        button.performClick();
        // Runs the click's posted work so the picker's start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes the picker's start intent. The picker activity is never created.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(feature.getSuperFragment().getActivity()).getNextStartedActivity().getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Answers as the picker does on confirm, through the listener set on the selector config
        // by the tap.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // Polls for about 500 × 20 ms = 10 s, then returns without failing, so the caller's own
        // asserts report a pick that never landed.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A blank width x height PNG in the app's cache. */
    public static File photo(int width, int height) throws Exception {
        // Always the same name: a second call overwrites the first file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
