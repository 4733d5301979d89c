package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.WidgetClickActivity;
import com.jalnezo.jni.RaccoonComm;

/**
 * A status drawn over a widget in place of its content, such as "login needed". Subclasses set
 * its icon, text and click in onInit.
 */
public abstract class StatusFeature extends RemoteViews {
    public static final int THEME_LIGHT = 0;
    public static final int THEME_DARK = 1;
    private WidgetRenderResource resource;
    private final int theme;

    /**
     * An icon of 0 leaves the layout's own icon. The resource may be null here; show() sets it
     * before onInit runs.
     */
    protected StatusFeature(WidgetRenderResource resource, int icon, int theme) {
        super(AppContextProvider.get().getPackageName(), R.layout.comm_view_status);
        this.resource = resource;
        this.theme = theme;
        if (icon != 0) {
            setStatusIcon(icon);
        }
    }

    /** The status a widget that needs VIP shows: login or VIP needed, or null for a VIP. */
    public static StatusFeature forVip() {
        // Login is checked before VIP, so a signed-out user is asked to log in whatever isVip
        // would say.
        if (!RaccoonComm.isLogin()) {
            return new NeedLoginStatus();
        }
        if (RaccoonComm.isVip()) {
            return null;
        }
        // The resource is null until show() sets it, and onInit reads it through
        // setOnClickListener.
        return new StatusFeature(null, R.drawable.img_week_3_emoji, THEME_LIGHT) {
            @Override
            public void onInit(int theme) {
                setStatusText(getContext().getString(R.string.fun_need_vip), theme);
                setOnClickListener(R.id.comm_status_layout, new Intent().putExtra("flag", "vip"));
            }
        };
    }

    public abstract void onInit(int theme);

    /** Shows the status over the widget's top layer (wgt_top_layout). */
    public void show(WidgetRenderResource res, RemoteViews widget) {
        // The resource must be set before onInit, because setOnClickListener reads
        // resource.context.
        resource = res;
        onInit(theme);
        // Clearing the top layer first leaves one status in it, even when show runs again.
        widget.removeAllViews(R.id.wgt_top_layout);
        widget.addView(R.id.wgt_top_layout, this);
    }

    public Context getContext() {
        return AppContextProvider.get();
    }

    public void setStatusIcon(int resId) {
        setImageViewResource(R.id.comm_status_icon, resId);
    }

    public void setStatusText(String text, int theme) {
        setTextViewText(R.id.comm_status_text, text);
        // Any theme other than THEME_DARK gets black text.
        setTextColor(R.id.comm_status_text, theme == THEME_DARK ? Color.WHITE : Color.BLACK);
    }

    /** A tap on the view reaches the widget's click handler with the intent's extras. */
    public void setOnClickListener(int viewId, Intent intent) {
        // The resource must not be null here, so call this from onInit when show() starts it.
        intent.setComponent(new ComponentName(resource.context, WidgetClickActivity.class));
        intent.putExtra(WidgetClickActivity.EXTRA_VIEW_ID, viewId);
        setOnClickPendingIntent(viewId, resource.createPendingIntent(intent));
    }
}
