/*
 * Lets a fragment subclass name its view binding only as a type argument: onCreateView finds that
 * argument by walking up the class's superclasses, then inflates the binding reflectively into vb.
 * onViewCreated then runs onInit before onObserve. Because vb is set in onCreateView, both hooks
 * can use it. The view-model helper reaches its instances through the host activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.xxxlin.core.activity.BaseActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment whose view is the binding VB named by its subclass: the binding is inflated through
 * VB's static inflate(LayoutInflater, ViewGroup, boolean), then onInit() sets the views up and
 * onObserve() binds the data.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    protected VB vb;

    protected abstract void onInit();

    protected abstract void onObserve();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vb = inflateBinding(inflater, container);
        return vb.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit();
        onObserve();
    }

    /** The application-scoped instance of cls, shared with the host screen (a BaseActivity). */
    public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> cls) {
        // Throws if the fragment is not attached, and a host that is not a BaseActivity fails the
        // cast.
        return ((BaseActivity) requireActivity()).getApplicationScopeViewModel(cls);
    }

    public void toast(int resId) {
        ToastUtils.show(resId);
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Type type = getClass().getGenericSuperclass();
        // Climbs until it reaches BaseBindingFragment<...> itself, so a deeper subclass still
        // resolves (Foo extends Bar, Bar extends BaseBindingFragment<FooBinding>); plain and
        // parameterised parents along the way both step up through their raw class.
        while (!(type instanceof ParameterizedType
                && ((ParameterizedType) type).getRawType() == BaseBindingFragment.class)) {
            type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type))
                    .getGenericSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            // Inflates with attachToParent false, so the container does not get the view here; the
            // root goes back through onCreateView.
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }
}
