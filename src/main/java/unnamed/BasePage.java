package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.xxxlin.core.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;

/**
 * A page of a widget's own screen: shows the binding of its type argument, then onInit() sets it
 * up for the widget (serial id) and the extras the screen was started with.
 */
public abstract class BasePage<VB extends ViewBinding> extends Fragment {
    public VB vb;

    public abstract void onInit();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the direct superclass is read, so a page must extend BasePage<SomeBinding>
        // directly.
        Class<?> cls = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // false: the fragment manager attaches the returned root itself.
            vb = (VB) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return vb.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs again each time the view is recreated.
        onInit();
    }

    public String getWidgetSerialId() {
        // Null when the screen was started without this extra.
        return requireActivity().getIntent().getStringExtra("_widget_serial_id");
    }

    /** The extras the screen was started with, read like a style. */
    public WidgetStyle getExtras() {
        WidgetStyle extras = new WidgetStyle();
        Bundle bundle = requireActivity().getIntent().getExtras();
        // No extras gives an empty style.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // put takes the value first, then the key.
                extras.put(bundle.get(key), key);
            }
        }
        return extras;
    }

    public void toast(int resId) {
        ToastUtils.show(resId);
    }
}
