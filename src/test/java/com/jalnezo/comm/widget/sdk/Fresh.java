package com.jalnezo.comm.widget.sdk;

import androidx.lifecycle.ViewModelStore;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.jni.RaccoonComm;
import com.luck.picture.lib.utils.DoubleUtils;
import com.xxxlin.core.activity.BaseActivity;

import java.lang.reflect.Field;

/** Each Robolectric test gets a new application: the app's singletons start over with it. */
public final class Fresh {
    /**
     * Call before the test touches AppWidgetCenter, the database or the account. A later call
     * throws away whatever the test has built.
     */
    public static void app() throws ReflectiveOperationException {
        try { // redraws an earlier test left on the app's background thread finish before its state goes
            unnamed.AppExecutors.INSTANCE.executor.submit(() -> { }).get(10, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The database instance and its dao are both nulled, so no dao outlives the database it
        // came from.
        clear(AppWidgetCenter.class, "instance");
        clear(WidgetDatabase.class, "instance");
        clear(WidgetDatabase.class, "dao");
        clear(LocalBroadcastManager.class, "mInstance"); // else the receivers of earlier tests' screens still hear
        // With no account and no allowed assets, each test starts signed out unless it signs in
        // itself.
        RaccoonComm.setAccount(null);
        unnamed.AssetPicker.ALLOWED_ASSETS.clear();
        Field store = BaseActivity.class.getDeclaredField("APPLICATION_STORE"); // else earlier tests' screens observe the account
        store.setAccessible(true);
        ((ViewModelStore) store.get(null)).clear();
        Glide.tearDown();
        // Glide's TransformationUtils makes Paints when first used: first used here, on the test's thread, rather than on
        // one of Glide's decode threads, where its start failed once under load and left it unusable for the run
        TransformationUtils.getBitmapDrawableLock();
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime"); // the picker ignores taps soon after the last
        lastClick.setAccessible(true);
        // Zero makes the first tap of a test count, however soon it comes after the previous
        // test's last tap.
        lastClick.setLong(null, 0);
    }

    /**
     * Sets a static field to null. getDeclaredField sees only fields that cls declares itself, so
     * an inherited name throws NoSuchFieldException.
     */
    private static void clear(Class<?> cls, String name) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
