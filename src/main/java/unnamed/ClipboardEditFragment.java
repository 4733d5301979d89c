/*
 * Opens an edit dialog for the clipboard entry whose id came in the activity's "clipboard_id"
 * extra, over an empty view. The dialog's buttons get null listeners; the dialog listener, a
 * ClipboardEditCallback built from this fragment and the entry, is the only handler passed in.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clipboard.data.ClipboardItem;

/**
 * Edits one entry of a clipboard list widget (extra "clipboard_id"): the edit dialog with
 * save, delete and copy, handled by {@link ClipboardEditCallback}.
 */
public class ClipboardEditFragment extends WidgetFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A missing extra gives null, which no item id equals, so no dialog opens.
        String id = requireActivity().getIntent().getStringExtra("clipboard_id");
        for (ClipboardItem item : ListClipboardWidget.StoreTool.list(getWidgetStore())) {
            // The loop does not stop at a match: each item with this id opens its own dialog.
            if (item.getId().equals(id)) {
                new SettingsDialogBuilder(requireContext())
                        .setDialogListener(new ClipboardEditCallback(this, item))
                        .setPositiveButton("保存", null)
                        .setNegativeButton("删除", null)
                        .setNeutralButton("复制", null)
                        .create()
                        .show();
            }
        }
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // A bare view: the fragment shows nothing of its own, only the dialog.
        return new View(inflater.getContext());
    }
}
