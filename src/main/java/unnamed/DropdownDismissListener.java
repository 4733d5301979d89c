package unnamed;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.u372;

/**
 * 下拉框取消事件监听器，包含控制目标控件
 */

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final u372 layout;

    public DropdownDismissListener(u372 layout) {
        this.layout = layout;
    }

    @Override
    public final void onDismiss() {
        // Records the dismissal and its time before the layout call that follows.
        layout.Ϣ = true;

        u372 present = layout;
        present.Ϥ = System.currentTimeMillis();
        present.ͷ(false);
    }
}
