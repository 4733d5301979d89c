/*
 * Runs once per preview. The viewer supplies the context, the widget class supplies the view, and
 * the spans pass unchanged to setPreview.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.view.HomeWidgetViewer;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidget;
import com.jalnezo.comm.widget.sdk.WidgetRenderType;

import android.content.Context;

/**
 * Builds a catalogue preview off the main thread: a throwaway instance of the widget class draws
 * its item view (WidgetRenderType.ITEM), which the viewer then shows on the main thread.
 */
public final class WidgetPreviewTask implements Runnable {
    private final HomeWidgetViewer viewer;
    private final Class<?> cls;
    private final int spanX;
    private final int spanY;

    public WidgetPreviewTask(HomeWidgetViewer viewer, Class<?> cls, int spanX, int spanY) {
        this.viewer = viewer;
        this.cls = cls;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    @Override
    public void run() {
        Context context = viewer.getContext();
        // Each run asks IdGenerator for a serial id, which is used both for the instance and for
        // its render resource.
        String serialId = IdGenerator.nextSerialId();
        View preview;
        try {
            // getConstructor finds only a public (Context, String) constructor. If it is missing
            // or throws, the error is logged and nothing is posted, so setPreview is never called
            // for this run.
            SDKWidget widget = (SDKWidget) cls.getConstructor(Context.class, String.class).newInstance(context, serialId);
            preview = widget.onItemPreviewView(new WidgetRenderResource(WidgetRenderType.ITEM, context,
                    AppWidgetCenter.get().getWidgetInfo(cls), serialId, -1, new WidgetStyle()));
        } catch (ReflectiveOperationException e) {
            LogUtils.error("preview of " + cls.getName() + ": " + e);
            return;
        }
        // View.post runs setPreview on the viewer's UI thread, not on the thread that built the
        // preview.
        viewer.post(() -> viewer.setPreview(preview, spanX, spanY));
    }
}
