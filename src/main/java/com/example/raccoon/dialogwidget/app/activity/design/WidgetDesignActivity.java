package com.example.raccoon.dialogwidget.app.activity.design;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignPreviewLowApiBinding;
import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetData;
import com.jalnezo.comm.widget.sdk.WidgetRenderType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.StyleEditor;
import unnamed.AppExecutors;
import unnamed.AppPagerAdapter;
import unnamed.DesignClass;
import unnamed.FileUtils;
import unnamed.FragmentItem;
import unnamed.LogUtils;
import unnamed.PurchaseNavigator;
import unnamed.WidgetRemoteViews;
import unnamed.TaskRunnable;
import unnamed.WidgetDesign;
import unnamed.WidgetRenderResource;
import unnamed.WidgetStyle;

/**
 * The editor of one saved widget (extra "_widget_serial_id"): its design's pages as tabs over a
 * preview that redraws with every style change. Leaving saves the style and the design files and
 * returns RESULT_OK with the same extra.
 */
public class WidgetDesignActivity extends BaseAppActivity {
    public static final String EXTRA_WIDGET_SERIAL_ID = "_widget_serial_id";

    private String widgetSerialId;
    private WidgetData widgetData;
    private CommDesignViewModel viewModel;
    private ActivityDesignPreviewLowApiBinding previewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_design);
        widgetSerialId = getIntent().getStringExtra(EXTRA_WIDGET_SERIAL_ID);
        viewModel = new ViewModelProvider(this).get(CommDesignViewModel.class);
        findViewById(R.id.save_tv).setOnClickListener(v -> saveAndFinish());
        // the preview frame, then the loaded widget, are handed over on the main thread
        Handler handler = new Handler(Looper.getMainLooper());
        // Inflated with the container as parent only to get its layout params (attachToRoot
        // false); onLowApiBinding adds the view itself.
        handler.post(new TaskRunnable(1, this, ActivityDesignPreviewLowApiBinding.inflate(getLayoutInflater(), findViewById(R.id.preview_container), false)));
        // Keep this order. drawPreview, which onDesignData starts, reads previewBinding, and
        // onLowApiBinding sets it.
        handler.post(new TaskRunnable(0, this, CommDesignViewModel.load(widgetSerialId)));
    }

    /** The preview frame is ready: it goes into the preview area. */
    public static void onLowApiBinding(WidgetDesignActivity activity, ActivityDesignPreviewLowApiBinding binding) {
        activity.previewBinding = binding;
        ViewGroup container = activity.findViewById(R.id.preview_container);
        container.addView(binding.getRoot());
    }

    /** The style being edited, for actions such as resetting it. */
    public StyleEditor getStyleEditor() {
        return new StyleEditor(viewModel);
    }

    /** The saved widget and its style are loaded: shows its design's pages and draws the preview. */
    public static void onDesignData(WidgetDesignActivity activity, CommDesignViewModel.Data data) {
        activity.widgetData = data.widgetData;
        activity.viewModel.style.setValue(data.style);
        WidgetDesign design;
        try {
            // Every widget opened here must carry DesignClass naming a design with a public
            // no-argument constructor, since getConstructor finds only public ones. A reflective
            // failure ends the screen with IllegalStateException.
            design = data.widgetData.info.widgetClass.getAnnotation(DesignClass.class).value().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Set first, so the context is in place when onCreateFragment runs.
        design.context = activity;
        design.onCreateFragment();

        List<FragmentItem> items = new ArrayList<>();
        for (WidgetDesign.Page page : design.getPages()) {
            FragmentItem item = new FragmentItem();
            // One item per page, in the pages' order, so pager page i and tab i show page i.
            item.features = page.getFeatures().toArray(new AbsVBFeature<?>[0]);
            item.widgetSerialId = activity.widgetSerialId;
            items.add(item);
        }
        ViewPager viewPager = activity.findViewById(R.id.view_pager);
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        viewPager.setAdapter(new AppPagerAdapter(activity.getSupportFragmentManager(), items));
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager must run first: it creates the tabs that getTabAt returns. The loop
        // takes one tab per item and relies on getPages keeping its order between calls.
        for (int i = 0; i < items.size(); i++) {
            WidgetDesign.Page page = design.getPages().get(i);
            tabLayout.getTabAt(i).setIcon(page.getIcon()).setText(page.getTitle());
        }
        // Observed last, after widgetData is set. LiveData hands the current value to a new
        // observer, so the style set above draws the first preview.
        activity.viewModel.style.observe(activity, activity::drawPreview);
    }

    /** Renders the widget with the edited style on the app's background thread, where pictures load, and shows it. */
    private void drawPreview(WidgetStyle style) {
        // Built on the main thread before the handoff; the background task only reads it.
        WidgetRenderResource res = new WidgetRenderResource(WidgetRenderType.DESIGN, this, widgetData.info, widgetSerialId, -1, style);
        AppExecutors.INSTANCE.executor.execute(() -> {
            WidgetRemoteViews views = widgetData.sdkWidget.onUpdateView(res);
            runOnUiThread(() -> {
                FrameLayout frame = previewBinding.previewLayout;
                frame.removeAllViews();
                // The preview keeps the widget's own size, centred in the frame, rather than
                // filling it.
                Point size = res.getWidgetSize();
                // the application's inflater: the activity's would make AppCompat views, which RemoteViews can't set
                frame.addView(views.apply(getApplicationContext(), frame), new FrameLayout.LayoutParams(size.x, size.y, Gravity.CENTER));
            });
        });
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the save button, so leaving always saves.
        saveAndFinish();
    }

    /** Moves the design files to the widget, stores the style (which redraws the placed widget) and returns. */
    private void saveAndFinish() {
        try {
            // A failed copy is only logged: the style is still stored and the caller still gets
            // RESULT_OK.
            FileUtils.copyDir(PurchaseNavigator.designResourceDir(widgetSerialId), PurchaseNavigator.widgetResourceDir(widgetSerialId));
        } catch (IOException e) {
            LogUtils.error("design files not saved: " + e.getMessage());
        }
        AppWidgetCenter.get().saveWidgetStyle(widgetSerialId, viewModel.style.getValue());
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_WIDGET_SERIAL_ID, widgetSerialId));
        finish();
    }
}
