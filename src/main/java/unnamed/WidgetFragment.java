package unnamed;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * A screen page that edits one widget's data: the widget is named by the host's
 * "_widget_serial_id" extra, its data lives in that widget's store.
 */
public abstract class WidgetFragment extends Fragment {

    /**
     * Reads the host activity's intent on each call, so it is null when the extra is absent.
     * requireActivity throws if the fragment is not attached.
     */
    public String getWidgetSerialId() {
        return requireActivity().getIntent().getStringExtra("_widget_serial_id");
    }

    public WidgetStore getWidgetStore() {
        return AppWidgetCenter.get().getDataStore().forSerial(getWidgetSerialId());
    }

    /** Redraws the widget after its data changed. */
    public void notifyWidget() {
        // Uses the same serial id as getWidgetStore, so the widget that redraws is the one whose
        // data was edited.
        AppWidgetCenter.get().notifyWidget(getWidgetSerialId());
    }

    public void toast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }
}
