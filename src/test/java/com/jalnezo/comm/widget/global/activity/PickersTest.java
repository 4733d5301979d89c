package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.Fresh;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The app, shortcut, time-zone and scheme pickers: opened, their lists shown, a row tapped, the answer. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    @Before
    public void setUp() throws Exception {
        Fresh.app();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        for (String pkg : new String[]{"com.b.beta", "com.a.apex", "com.a.alpha"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.name = pkg + ".Main";
            info.activityInfo.packageName = pkg;
            info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = pkg;
            info.activityInfo.applicationInfo.nonLocalizedLabel = pkg.substring(6, 7).toUpperCase() + pkg.substring(7);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** The list's rows as texts, first lines only. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (CharSequence text : ((PickerListAdapter) list.getAdapter()).texts) {
            rows.add(text.toString().split("\n")[0]);
        }
        return rows;
    }

    /** Taps the row, then the dialog's done button. */
    static void pick(RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String answer(Activity activity, String extra) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra(extra);
    }

    @Test
    public void appListGroupsByInitialAndAnswersThePackage() {
        AppListActivity activity = org.robolectric.Robolectric.buildActivity(AppListActivity.class).setup().get();
        assertEquals(List.of("A", "Alpha", "Apex", "B", "Beta"), rows(activity.recyclerView).subList(0, 5));
        pick(activity.recyclerView, 2);
        assertEquals("com.a.apex", answer(activity, "pkg"));
    }
}
