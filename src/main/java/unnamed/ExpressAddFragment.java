package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds a parcel to an express list widget: the remark/number dialog, handled by
 * {@link WidgetInputDialogListener}.
 */
public class ExpressAddFragment extends WidgetFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A blank view, because the fragment shows only the dialog.
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Opened once the view exists, so requireContext() succeeds. WidgetInputDialogListener
        // closes the dialog.
        new InputDialog(requireContext(), "添加快递单号", new WidgetInputDialogListener(this)).show();
    }
}
