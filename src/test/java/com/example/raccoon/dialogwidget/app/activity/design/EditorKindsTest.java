/*
 * Runs one editor scenario per widget kind listed in kinds(). A widget placed through Host is
 * opened in the editor, and the tab titles are checked. Pages are turned until the row's feature
 * appears, then the row's action changes it. One view is read from the editor preview and, after
 * leaving with back, from the placed widget. Each row supplies the action, the view id, how to
 * read the view and the expected value, so a new kind needs only a new row.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSeekBinding;
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature;
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature;
import com.jalnezo.server.ApiServerStub;
import com.jalnezo.widget.Host;
import com.jalnezo.widget.interesting.Term2x2Widget;
import com.jalnezo.widget.interesting.ZiTieStyle1Widget;
import com.jalnezo.widget.interesting.ZiTieStyle2Widget;
import com.jalnezo.widget.interesting.ZiTieStyle3Widget;
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature;
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature;
import com.jalnezo.widget.picture.BingWPWidget;
import com.jalnezo.widget.picture.PictureStyle2Widget;
import com.jalnezo.widget.system.panel.NetworkStats3Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import unnamed.FragmentItem;

/**
 * The editor of each widget kind (SoundWidget: WidgetDesignActivityTest): a placed widget's editor
 * shows its pages; a changed feature redraws the preview and, on leaving, the placed widget.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditorKindsTest {
    private final Class<?> widget;
    private final Class<? extends FrameWorkWidget> provider;
    /**
     * Expected tab titles in order, joined by commas with no spaces, matching String.join(",") in
     * the test.
     */
    private final String tabs;
    private final Class<?> feature;
    /**
     * Action applied to the found feature; built by type(), check() or slide().
     */
    private final Consumer<AbsVBFeature<?>> change;
    private final int viewId;
    /**
     * Reads the checked value from a view; the same reader is applied to the preview view and to
     * the placed widget's view.
     */
    private final Function<View, Object> shown;
    private final Object expected;

    public EditorKindsTest(String name, Class<?> widget, Class<? extends FrameWorkWidget> provider, String tabs, Class<?> feature,
                           Consumer<AbsVBFeature<?>> change, int viewId, Function<View, Object> shown, Object expected) {
        this.widget = widget;
        this.provider = provider;
        this.tabs = tabs;
        this.feature = feature;
        this.change = change;
        this.viewId = viewId;
        this.shown = shown;
        this.expected = expected;
    }

    /** Taps the feature's button and confirms text in its dialog. */
    private static Consumer<AbsVBFeature<?>> type(String text, int confirm) {
        return f -> {
            ((CommViewFeatureButtonBinding) f.vb).button.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit_et)).setText(text);
            // confirm is the id of the dialog button that accepts the text; the Term2x2 row passes
            // first_btn and the ZiTie1 row passes secondly_btn.
            dialog.findViewById(confirm).performClick();
        };
    }

    private static Consumer<AbsVBFeature<?>> check(int index) {
        // Taps the radio button at the given index of the feature's group, in child order.
        return f -> ((CommViewFeatureRadioBinding) f.vb).radioGroup.getChildAt(index).performClick();
    }

    private static Consumer<AbsVBFeature<?>> slide(int progress) {
        return f -> {
            SeekBar bar = ((CommViewFeatureSeekBinding) f.vb).seekBar;
            // setProgress alone reports only onProgressChanged with fromUser false.
            // onStopTrackingTouch is then called by hand so the feature's release handling runs as
            // after a real drag.
            bar.setProgress(progress);
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        };
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> kinds() {
        // Drawables are turned into resource ids through Host.drawableRes so rows can compare
        // them; an empty ImageView gives null, which the ZiTie1 row expects.
        Function<View, Object> drawable = v -> ((ImageView) v).getDrawable() == null ? null : Host.drawableRes(((ImageView) v).getDrawable());
        // Row order: run name, widget, provider, tab titles, feature class, action, view id,
        // reader, expected value. In the BingWP row, >>> 24 keeps the alpha byte as 0 to 255: a
        // colour 0x80xxxxxx reads as 128, where a signed shift would give -128.
        return Arrays.asList(new Object[][]{
                {"Term2x2", Term2x2Widget.class, FrameWorkWidget.class, "文字,背景,形状,点击", CommTemplateString0Feature.class,
                        type("pixel7", R.id.first_btn), R.id.cmd_2_tv, (Function<View, Object>) v -> ((TextView) v).getText().toString(), "[\uD83D\uDCF1]  pixel7"},
                {"ZiTie1", ZiTieStyle1Widget.class, FrameWorkWidget.class, "样式,背景,形状,点击", ZiTie4NumFeature.class,
                        type("天", R.id.secondly_btn), R.id.zitie_2_bg_img, drawable, null},
                {"ZiTie2", ZiTieStyle2Widget.class, FrameWorkWidget.class, "样式,背景,形状,点击", CommSquareFeature.class,
                        check(0), R.id.square, (Function<View, Object>) View::getVisibility, View.GONE},
                {"ZiTie3", ZiTieStyle3Widget.class, FrameWorkWidget.class, "样式,背景,点击", ZiTieGridStyleFeature.class,
                        check(1), R.id.tianzi_1_img, drawable, R.drawable.img_zitie_grid_mi},
                {"BingWP", BingWPWidget.class, AppWidget4x2Provider.class, "图片,文字,点击", CommFontAlphaFeature.class,
                        slide(128), R.id.tv, (Function<View, Object>) v -> ((TextView) v).getCurrentTextColor() >>> 24, 128},
                {"PictureStyle2", PictureStyle2Widget.class, FrameWorkWidget.class, "图片,背景,形状,点击", CommTemplateProgress0Feature.class,
                        slide(10), R.id.img_1_layout, (Function<View, Object>) View::getPaddingTop, 10 /* px at mdpi */},
                {"NetworkStats3", NetworkStats3Widget.class, FrameWorkWidget.class, "设置,背景,文字,形状,点击", CommAndroidSquareGravityFeature.class,
                        check(1), R.id.parent_layout, (Function<View, Object>) v -> ((RelativeLayout) v).getGravity(), android.view.Gravity.CENTER},
        });
    }

    @Test
    public void changedFeatureShowsInPreviewAndPlacedWidget() throws Exception {
        // The stub server is started before the widget is placed.
        ApiServerStub.start();
        // Host places the widget under the given provider and supplies the serial id, the app and
        // find() for reading the placed widget's views.
        Host host = new Host(widget, provider);
        Intent intent = new Intent(host.app, WidgetDesignActivity.class).putExtra("_widget_serial_id", host.serialId);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(tabLayout.getTabAt(i).getText().toString());
        }
        assertEquals(tabs, String.join(",", titles));

        AbsVBFeature<?> found = null;
        // Keeps turning pages until some attached fragment holds an instance of the row's feature
        // class; idling lets each selected page attach.
        for (int i = 0; found == null; i++) {
            ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(i);
            ShadowLooper.idleMainLooper();
            found = activity.getSupportFragmentManager().getFragments().stream()
                    .flatMap(f -> Arrays.stream(((FragmentItem) f).features)).filter(feature::isInstance).findFirst().orElse(null);
        }
        // The change is made through the feature's own controls, as a user would.
        change.accept(found);
        Host.settle(); // the preview draws on the background thread
        assertEquals(expected, shown.apply(activity.findViewById(R.id.preview_layout).findViewById(viewId)));

        // Leaving through back, then waiting for background work and idling the main looper, lets
        // the placed widget be redrawn before its view is read.
        activity.onBackPressed();
        Host.awaitBackground();
        ShadowLooper.idleMainLooper();
        assertEquals(expected, shown.apply(host.find(viewId)));
    }
}
