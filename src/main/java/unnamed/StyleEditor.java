package unnamed;

import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;

/**
 * Edits the style of the widget in the editor.
 */
public final class StyleEditor {
    private final CommDesignViewModel viewModel;

    public StyleEditor(CommDesignViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Drops every value: the widget shows its defaults again. */
    public void resetStyle() {
        // The style must already hold a value. The same object is set back after clearing so that
        // its observers hear of the change.
        WidgetStyle style = viewModel.style.getValue();
        style.values.clear();
        viewModel.style.setValue(style);
    }
}
