/*
 * Drives editor features inside a running widget editor, or on a bare host page, and checks what
 * each handler leaves behind. That covers the stored style value, files copied into or removed
 * from the widget's files directory, preview dialogs, the redrawn preview, and activities started
 * for picking or for permissions. open() saves a favourite, starts the editor on it and turns
 * pages until the wanted feature type appears, keeping the editor in the activity field for later
 * checks. place() instead puts hand-made features on a standalone page. Fresh.app() runs before
 * each test.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.gif.feature.ChooseGifFeature;
import android.graphics.BitmapFactory;
import androidx.fragment.app.FragmentActivity;
import com.jalnezo.comm.widget.global.feature.CommVideoFeature;
import com.jalnezo.widget.interesting.SoundWidget;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.Host;
import com.jalnezo.widget.Picker;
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

import unnamed.AssetPicker;
import unnamed.FragmentItem;

/** Editor handlers reached from their features in an open editor: colours, picture previews, permissions. */
@RunWith(RobolectricTestRunner.class)
public class EditorHandlersTest {
    /**
     * Set by open() and read afterwards by tests that look at the preview or at started
     * activities; tests that only use place() leave it null.
     */
    private WidgetDesignActivity activity;

    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    /**
     * Searches only pages 0 to 4. Each page is selected and the main looper idled so its fragment
     * is attached, then the features of all attached fragments are scanned and the first instance
     * of the requested class wins. Every fragment is cast to FragmentItem, so the editor must hold
     * no other fragment kind. If no page up to index 4 holds the feature, an AssertionError
     * carrying the class ends the test.
     */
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
    public void pickedFontColourIsShownStoredAndRedrawn() throws Exception {
        CommFontColorFeature feature = open(ZiTieStyle1Widget.class, CommFontColorFeature.class);
        // The tap opens the colour dialog, which becomes the latest shadow dialog.
        feature.vb.button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.findViewById(R.id.color_picker_view);
        // The picker gets a fixed 500x500 size so the touch coordinates below land on known spots;
        // without a layout pass its size would be zero.
        picker.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 500, 500);
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, 450, 0)); // hue bar, middle: cyan
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 500, 200, 0)); // full saturation, value 1/2
        // Cyan at half value keeps red at 0 and puts green and blue at 0x80 (128, about half of
        // 255), which gives the code #008080.
        assertEquals("#008080", ((EditText) dialog.findViewById(R.id.color_code_et)).getText().toString());

        dialog.findViewById(R.id.first_btn).performClick();
        // The stored colour is the same RGB with an opaque 0xFF alpha byte on top; the 0 passed to
        // getVal is only the default.
        assertEquals(0xFF008080, feature.getStyle().getVal(0, Integer.class, CommFontColorFeature.KEY));
        Host.settle(); // the preview draws on the background thread
        ImageView text = activity.findViewById(R.id.preview_layout).findViewById(R.id.zitie_1_bg_img);
        // The preview tints the image with a SRC_ATOP filter of the picked colour; the check
        // relies on PorterDuffColorFilter equality.
        assertEquals(new PorterDuffColorFilter(0xFF008080, PorterDuff.Mode.SRC_ATOP), text.getColorFilter());
    }

    @Test
    public void backgroundPicturePreviewDeletesThePicture() throws Exception {
        // The one-byte file is written before the editor opens, so the picture row starts with
        // exactly this entry at child 0.
        File picture = new File(CommBgPictureFeature.getCacheDir(), "p1");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1});
        CommBgPictureFeature feature = open(SoundWidget.class, CommBgPictureFeature.class);
        // A long press on the first entry opens its preview dialog, which must contain the image
        // view.
        feature.vb.pictureLayout.getChildAt(0).performLongClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertNotNull(preview.findViewById(R.id.img));
        // The dialog's first_btn deletes: the file is gone, the dialog is closed and the row is
        // empty.
        preview.findViewById(R.id.first_btn).performClick();
        assertFalse(picture.exists());
        assertFalse(preview.isShowing());
        assertEquals(0, feature.vb.pictureLayout.getChildCount());
    }

    @Test
    public void grantedStoragePicksTheVideoIntoTheWidgetFiles() throws Exception {
        // Storage permission is granted before opening; the test expects the tap to start the
        // picker activity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommVideoFeature feature = open(SoundWidget.class, CommVideoFeature.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps in its first 600 ms
        feature.vb.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is reached as the next activity the editor started.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A two-byte clip stands for the chosen media; the byte count is what proves the copy
        // later.
        File picked = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(picked.toPath(), new byte[]{7, 7});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picked.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The picker's answer is delivered by calling the selector config's result listener by
        // hand, with a single LocalMedia pointing at the clip.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // The clip is copied to video/video_file under the widget's files directory; a length of 2
        // shows the whole file arrived.
        assertEquals(2, new File(feature.getSuperFragment().getWidgetFilesDir(), "video/video_file").length());
    }

    /** Places features on an editor page of widget "s1", as a design would; storage access granted. */
    private FragmentItem place(AbsVBFeature<?>... features) {
        // A plain FragmentActivity is enough to host a FragmentItem outside any editor.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentItem page = new FragmentItem();
        page.features = features;
        page.widgetSerialId = "s1";
        // The page's fields are filled before commitNow(), which attaches the page and builds its
        // views synchronously, so features can be used as soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps in its first 600 ms
        return page;
    }

    @Test
    public void pickedGifIsCopiedIntoTheWidgetFilesAndStored() throws Exception {
        ChooseGifFeature feature = new ChooseGifFeature();
        FragmentItem page = place(feature);
        File gif = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.gif");
        // Three bytes, so a copy length of 3 shows a full copy.
        Files.write(gif.toPath(), new byte[]{'G', 'I', 'F'});
        // The pick counts as done once the style holds a value under ChooseGifFeature.KEY.
        Picker.pick(feature, feature.vb.button, gif, () -> feature.getStyle().values.get(ChooseGifFeature.KEY) != null);
        File copy = new File(page.getWidgetFilesDir(), "gif/a.gif");
        // The style keeps the path of the copy under gif/, with the source's file name a.gif kept.
        assertEquals(copy.getPath(), feature.getStyle().values.get(ChooseGifFeature.KEY));
        assertEquals(3, copy.length());
        // After the pick, the button text switches to the design_gif_chosen string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.design_gif_chosen), feature.vb.button.getText().toString());
    }

    @Test
    public void pickedOrTappedBackgroundPictureBecomesTheBackgroundVipOnlyForVips() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommBgPictureFeature feature = open(SoundWidget.class, CommBgPictureFeature.class);
        // bg_alpha is first set to 0 so that the 255 checked later shows the pick resets the
        // background to opaque.
        feature.notifyStyle("bg_alpha", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pick from a 2000x1000 photo counts as done once "bg" is set.
        Picker.pick(feature, feature.vb.button, Picker.photo(2000, 1000), () -> feature.getStyle().values.get("bg") != null);
        String bg = (String) feature.getStyle().values.get("bg");
        File dir = feature.getSuperFragment().getWidgetFilesDir();
        assertEquals(1000, BitmapFactory.decodeFile(new File(dir, bg.substring("file://".length())).getPath()).getWidth());
        assertTrue(bg.startsWith("file://bg_using/"));
        assertEquals(255, feature.getStyle().values.get("bg_alpha"));

        // With vipRequired set and no VIP account, tapping the first saved picture must leave "bg"
        // unchanged.
        feature.vipRequired = true;
        feature.vb.pictureLayout.getChildAt(0).performClick();
        assertEquals(bg, feature.getStyle().values.get("bg"));
        // Once an account is set and marked VIP, the same tap points "bg" at a different file,
        // which must exist.
        RaccoonComm.setAccount(new byte[]{1});
        RaccoonComm.setVip(true);
        feature.vb.pictureLayout.getChildAt(0).performClick();
        String chosen = (String) feature.getStyle().values.get("bg");
        assertFalse(bg.equals(chosen));
        assertTrue(new File(dir, chosen.substring(7)).exists());
    }

    @Test
    public void tappedBuiltInPictureBecomesTheBackgroundUnlessOffTheAllowList() throws Exception {
        CommBgPictureFeature feature = open(SoundWidget.class, CommBgPictureFeature.class);
        feature.notifyStyle("bg_alpha", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The test pairs child 0 of the asset row with names[0], so it relies on the row following
        // the listing order of the "bg" asset folder.
        String[] names = activity.getAssets().list("bg");
        feature.vb.assetLayout.getChildAt(0).performClick();
        String bg = (String) feature.getStyle().values.get("bg");
        assertTrue(bg.startsWith("file://bg_using/"));
        byte[] asset = activity.getAssets().open("bg/" + names[0]).readAllBytes();
        // The copy under bg_using/ must be byte-for-byte equal to the asset.
        assertArrayEquals(asset, Files.readAllBytes(new File(feature.getSuperFragment().getWidgetFilesDir(), bg.substring(7)).toPath()));
        assertEquals(255, feature.getStyle().values.get("bg_alpha"));

        // ALLOWED_ASSETS is static. Once it holds only the second asset's path, tapping the first
        // asset leaves "bg" as it was.
        AssetPicker.ALLOWED_ASSETS.add("bg/" + names[1]);
        feature.vb.assetLayout.getChildAt(0).performClick();
        assertEquals(bg, feature.getStyle().values.get("bg"));
    }

    @Test
    public void headPicturesArePickedAndDeletedFromTheirPreviews() throws Exception {
        // Three picture features with their own style keys share one page, so all three can be
        // driven on the same widget files directory.
        CommHeadPictureFeature head = new CommHeadPictureFeature("head");
        CommTemplateHeadPicture0Feature template0 = new CommTemplateHeadPicture0Feature("t0");
        CommTemplateHeadPicture1Feature template1 = new CommTemplateHeadPicture1Feature("t1");
        FragmentItem page = place(head, template0, template1);
        // The head pick counts as done when its row shows one picture. The saved file is 1000
        // wide, from a 2000x1000 source.
        Picker.pick(head, head.vb.button, Picker.photo(2000, 1000), () -> head.vb.pictureLayout.getChildCount() == 1);
        File[] picked = new File(page.getWidgetFilesDir(), CommHeadPictureFeature.DIR_NAME).listFiles();
        assertEquals(1000, BitmapFactory.decodeFile(picked[0].getPath()).getWidth());
        // Each template feature gets a copy named "p" in its own directory, so every row has one
        // picture to delete.
        for (String dir : new String[]{CommTemplateHeadPicture0Feature.DIR_NAME, CommTemplateHeadPicture1Feature.DIR_NAME}) {
            new File(page.getWidgetFilesDir(), dir).mkdirs();
            Files.copy(picked[0].toPath(), new File(page.getWidgetFilesDir(), dir + "/p").toPath());
        }
        for (AbsCommPictureFeature feature : new AbsCommPictureFeature[]{template0, template1, head}) {
            // notifyStyle() runs first; after it, child 0 of the row carries the File behind it as
            // its tag.
            feature.notifyStyle();
            File file = (File) feature.vb.pictureLayout.getChildAt(0).getTag();
            // Here a plain tap, not a long press, opens the preview; its first_btn deletes the
            // file, closes the dialog and empties the row.
            feature.vb.pictureLayout.getChildAt(0).performClick();
            Dialog preview = ShadowDialog.getLatestDialog();
            preview.findViewById(R.id.first_btn).performClick();
            assertFalse(file.exists());
            assertFalse(preview.isShowing());
            assertEquals(0, feature.vb.pictureLayout.getChildCount());
        }
    }

    @Test
    public void usagePermissionButtonOpensTheUsageAccessSettings() {
        android.app.AppOpsManager ops = RuntimeEnvironment.getApplication().getSystemService(android.app.AppOpsManager.class);
        // The usage-stats op is set to ignored for this app and uid before the editor opens, so
        // the feature shows its go_grant text.
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        CommAppUsageStatsPermissionFeature feature = open(NetworkStats3Widget.class, CommAppUsageStatsPermissionFeature.class);
        assertEquals(activity.getString(R.string.go_grant), feature.vb.button.getText().toString());
        feature.vb.button.performClick();
        // The tap starts an intent whose action is the system usage access settings.
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
