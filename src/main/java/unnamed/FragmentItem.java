/*
 * Builds one scrolling editor page from the features array, in array order, and ties them to an
 * activity-scoped CommDesignViewModel, so pages of one activity share one style LiveData. Edits
 * reach observers by re-setting the current style; it also relays one activity result to a
 * ResultDispatcher.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;

import java.io.File;

/**
 * One page of a widget editor: its features, one under the other. Every feature sees the style
 * of the editor and is told when it changes.
 */
public class FragmentItem extends Fragment {
    /**
     * Must be set before the view is created; onCreateView loops over it.
     */
    public AbsVBFeature<?>[] features;
    public String widgetSerialId;
    private static final int REQUEST_CODE = 1;
    private ResultDispatcher resultCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireContext());
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        for (AbsVBFeature<?> feature : features) {
            list.addView(feature.createView(this, inflater, list));
        }
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel().style.observe(getViewLifecycleOwner(), new TaggedCallback(0, this));
    }

    public WidgetStyle getStyle() {
        return viewModel().style.getValue();
    }

    /** The style was changed in place. */
    public void notifyStyle() {
        // Setting the same object again still notifies observers; call on the main thread.
        viewModel().style.setValue(getStyle());
    }

    public void postNotifyStyle() {
        // For background threads: the value is delivered on the main thread later.
        viewModel().style.postValue(getStyle());
    }

    /** Starts a screen whose answer goes to callback. */
    public void launchForResult(Intent intent, ResultDispatcher callback) {
        // Only the latest callback is kept.
        resultCallback = callback;
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCallback != null) {
            resultCallback.onResult(resultCode, data);
            // Cleared after one use so a later result with this code doesn't reach it.
            resultCallback = null;
        }
    }

    /** The files of the widget being edited. */
    public File getWidgetFilesDir() {
        return PurchaseNavigator.designResourceDir(widgetSerialId);
    }

    private CommDesignViewModel viewModel() {
        // The provider returns the activity's existing instance on each call.
        return new ViewModelProvider(requireActivity()).get(CommDesignViewModel.class);
    }
}
