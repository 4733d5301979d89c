/*
 * Drives the app's picker activities under Robolectric against a fake package manager that holds
 * three launcher apps. Each test builds an activity, reads its list through rows, taps a row and a
 * dialog button with pick, and reads the returned extra with answer. setUp resets app singletons
 * and routes RxJava's io scheduler onto the calling thread, so lists are filled synchronously.
 * tearDown restores the Rx plugins. The last test follows a quick-launch feature out to the app
 * list and back into its saved style.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import unnamed.FragmentItem;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** The app, shortcut, time-zone and scheme pickers: opened, their lists shown, a row tapped, the answer. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    @Before
    public void setUp() throws Exception {
        // Tests share one process even though each gets a new application, so singletons left by
        // earlier tests are cleared first.
        Fresh.app();
        // Trampoline runs io work on the calling thread, so each list is already filled when
        // setup() returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The packages are registered out of label order, so sorted rows show that the picker
        // sorts them itself.
        for (String pkg : new String[]{"com.b.beta", "com.a.apex", "com.a.alpha"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.name = pkg + ".Main";
            info.activityInfo.packageName = pkg;
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = pkg;
            // Index 6 is the first letter after the "com.x." prefix, so com.a.apex gets the label
            // "Apex" and com.b.beta gets "Beta".
            info.activityInfo.applicationInfo.nonLocalizedLabel = pkg.substring(6, 7).toUpperCase() + pkg.substring(7);
            ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
            // Registering under the launcher intent lists the package as a launchable app;
            // installPackage below also makes it known by package name.
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
            PackageInfo installed = new PackageInfo();
            installed.packageName = pkg;
            installed.applicationInfo = info.activityInfo.applicationInfo;
            pm.installPackage(installed);
        }
    }

    @After
    public void tearDown() {
        // Undoes the io scheduler handler set in setUp, so later tests get the default schedulers.
        RxJavaPlugins.reset();
    }

    /** The list's rows as texts, first lines only. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Reads the adapter's texts field directly, so the cast fails for any adapter that is not
        // a PickerListAdapter.
        for (CharSequence text : ((PickerListAdapter) list.getAdapter()).texts) {
            // Only the first line of a row's text is compared.
            rows.add(text.toString().split("\n")[0]);
        }
        return rows;
    }

    /** Taps the row, then the dialog's done button. */
    static void pick(RecyclerView list, int row, int done) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must be on screen.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The tap opens a dialog, and done is the id of the button in that dialog that confirms
        // the choice.
        ShadowDialog.getLatestDialog().findViewById(done).performClick();
        // Idling runs the work the button posted, so the result is set before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String answer(Activity activity, String extra) {
        // Fails unless the activity set RESULT_OK, so a cancelled pick is caught before the extra
        // is read.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra(extra);
    }

    @Test
    public void appListGroupsByInitialAndAnswersThePackage() {
        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        // Section headers "A" and "B" come before their apps, and Alpha before Apex shows
        // alphabetical order within a section.
        assertEquals(List.of("A", "Alpha", "Apex", "B", "Beta"), rows(activity.recyclerView).subList(0, 5));
        // Rows are 0 "A", 1 "Alpha", 2 "Apex", so row 2 picks com.a.apex.
        pick(activity.recyclerView, 2, R.id.first_btn);
        assertEquals("com.a.apex", answer(activity, "pkg"));
    }

    @Test
    public void multipleAppsAreGroupedByInitial() {
        MultipleAppActivity activity = Robolectric.buildActivity(MultipleAppActivity.class).setup().get();
        assertEquals(List.of("A", "Alpha", "Apex", "B", "Beta"), rows(activity.recyclerView).subList(0, 5));
        // Section 0 holds Alpha and Apex, hence two items.
        assertEquals(2, activity.adapter.sections.get(0).items.size());
    }

    @Test
    public void shortcutPickAnswersPackageAndId() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LauncherApps.class)).addDynamicShortcut(
                new ShortcutInfo.Builder(app, "scan").setShortLabel("扫一扫").setIntent(new Intent(Intent.ACTION_VIEW)).build());
        PickShortcutActivity activity = Robolectric.buildActivity(PickShortcutActivity.class).setup().get();
        // The first row shows this app's package name, the second the shortcut's short label, so
        // row 1 below picks the shortcut.
        assertEquals(List.of(app.getPackageName(), "扫一扫"), rows(activity.recyclerView));
        pick(activity.recyclerView, 1, R.id.first_btn);
        assertEquals(app.getPackageName(), answer(activity, "pkg"));
        assertEquals("scan", answer(activity, "shortcutId"));
    }

    @Test
    public void timeZonePickAnswersTheZoneId() {
        TimeZoneListActivity activity = Robolectric.buildActivity(TimeZoneListActivity.class).setup().get();
        // The rows are time zones labelled by their UTC offset.
        assertTrue(rows(activity.recyclerView).get(0).startsWith("(UTC "));
        pick(activity.recyclerView, 0, R.id.first_btn);
        assertEquals(activity.timeZoneList.items.get(0).timeZoneId, answer(activity, "TIMEZONE_ID"));
        // The slash shows a region-style zone id is returned rather than the offset label shown in
        // the row.
        assertTrue(answer(activity, "TIMEZONE_ID").contains("/"));
    }

    @Test
    public void schemePickAnswersTheLink() {
        CustomSchemeActivity activity = Robolectric.buildActivity(CustomSchemeActivity.class).setup().get();
        assertEquals(List.of("系统", "拨号"), rows(activity.recyclerView).subList(0, 2));
        // This picker confirms with the second button, unlike the others, and row 1 carries the
        // tel: scheme.
        pick(activity.recyclerView, 1, R.id.secondly_btn);
        assertEquals("tel:", answer(activity, "scheme"));
    }

    @Test
    public void musicPlayersComeFirstAndThePickAnswersThePackage() {
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.applicationInfo = new ApplicationInfo();
        player.activityInfo.applicationInfo.packageName = "com.b.beta";
        player.activityInfo.applicationInfo.nonLocalizedLabel = "Beta";
        // Resolving MEDIA_BUTTON to Beta is what makes the picker treat it as a music player.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.MEDIA_BUTTON"), player);
        MusicAppActivity activity = Robolectric.buildActivity(MusicAppActivity.class).setup().get();
        // The music group and its header come first, then the alphabetical sections, so row 1 is
        // Beta.
        assertEquals(List.of("音", "Beta", "A", "Alpha"), rows(activity.recyclerView).subList(0, 4));
        pick(activity.recyclerView, 1, R.id.first_btn);
        assertEquals("com.b.beta", answer(activity, "pkg"));
    }

    @Test
    public void sortListsTheChosenAppsInTheirOrder() {
        Intent chosen = new Intent().putStringArrayListExtra("packages", new ArrayList<>(List.of("com.b.beta", "com.a.alpha")));
        // The packages extra sets the order: Beta is shown before Alpha, not sorted by label.
        SortMultipleAppActivity activity = Robolectric.buildActivity(SortMultipleAppActivity.class, chosen).setup().get();
        assertEquals(List.of("Beta", "Alpha"), rows(activity.recyclerView));
    }

    @Test
    public void quickLaunchShowsThePickedAppWithIconAndColours() {
        int[] pixels = new int[100];
        // An all-red 10 x 10 icon makes the colours taken from it predictable.
        java.util.Arrays.fill(pixels, Color.RED);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.a.alpha",
                new BitmapDrawable(null, Bitmap.createBitmap(pixels, 10, 10, Bitmap.Config.ARGB_8888)));
        QuickAppLaunchAppFeature feature = new QuickAppLaunchAppFeature();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentItem page = new FragmentItem();
        page.features = new AbsVBFeature<?>[]{feature};
        // commitNow attaches the page synchronously, so the feature's view binding exists before
        // the click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        feature.vb.button.performClick();
        // The button started the app list for a result; that same intent builds the list activity
        // and routes the result back.
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class, open).setup().get();
        // Row 1 is Alpha, after the "A" header.
        pick(list.recyclerView, 1, R.id.first_btn);
        // Hands the list's result intent to the host as if the list had returned it.
        shadowOf(host).receiveResult(open, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The picked package is saved in the page's style under the feature's key.
        assertEquals("com.a.alpha", page.getStyle().getVal("", String.class, QuickAppLaunchAppFeature.KEY));
        assertEquals("Alpha", feature.vb.button.getText().toString());
        assertEquals(feature.appInfo.icon, feature.vb.button.getCompoundDrawablesRelative()[0]);
        assertTrue(feature.appInfo.colors.size() >= 6);
        // A red channel above 200 ties the first extracted colour to the red icon.
        assertTrue(Color.red(feature.appInfo.colors.get(0)) > 200);
    }
}
