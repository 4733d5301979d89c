/*
 * Status view for the logged-out case: it sets an icon and a themed message, and gives the status
 * layout a click intent whose flag extra is logout.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;

public final class NeedLoginStatus extends StatusFeature {

    @Override
    public final void onInit(int theme) {
        setStatusIcon(R.drawable.img_week_3_emoji);
        setStatusText(getContext().getString(R.string.fun_need_login), theme);
        setOnClickListener(R.id.comm_status_layout,
                new Intent().putExtra("flag", "logout")
        );
    }

    protected NeedLoginStatus() {
        super(null, 0, 0);
    }
}
