/*
 * One Runnable class that carries a type code plus a target and an argument. When run, it casts
 * both to the types that code expects and performs one of eight actions. Most cases forward to a
 * static handler. Case 3 sizes a widget preview inline and then starts a background render. Cases
 * 4 and 5 pass an error or a comment to an event stream dispatcher.
 */
package unnamed;

import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.view.HomeWidgetViewer;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignPreviewLowApiBinding;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.sentence.activity.LyricsViewModel;

public final class TaskRunnable implements Runnable {
    public final Object argument;
    public final int type;
    public final Object target;

    /**
     * target and argument must match the types the chosen code expects, or run throws
     * ClassCastException. Any code other than 0 to 6 reaches the default branch.
     */
    public TaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                WidgetDesignActivity.onDesignData((WidgetDesignActivity) target, (CommDesignViewModel.Data) argument);
                break;
            case 1:
                WidgetDesignActivity.onLowApiBinding((WidgetDesignActivity) target, (ActivityDesignPreviewLowApiBinding) argument);
                break;
            case 2:
                DiscoverFragment.ScrollListener.onScrollTask((DiscoverFragment.ScrollListener) target, (DiscoverFragment) argument);
                break;
            case 3:
                HomeWidgetViewer homeWidgetViewer = (HomeWidgetViewer) target;
                Class widgetClass = (Class) argument;
                // Needs widget info for this class with non-zero spans, since both spans are used
                // as divisors just below.
                WidgetInfo widgetInfo = AppWidgetCenter.get().getWidgetInfo(widgetClass);
                int measuredWidth = homeWidgetViewer.getMeasuredWidth();
                int measuredHeight = homeWidgetViewer.getMeasuredHeight();
                int spanX = widgetInfo.spanX;
                int spanY = widgetInfo.spanY;
                int cellWidth = measuredWidth / spanX;
                // cellSize is the largest square cell that fits both the width and the height.
                // Example: a 1000x400 viewer with a 4x2 widget gives cellWidth 250 and 400 / 2 =
                // 200, so cellSize is 200.
                int cellSize = Math.min(cellWidth, measuredHeight / spanY);
                if (spanX == 4) {
                    cellSize = Math.min(cellSize, cellWidth);
                } else if (spanX == 2 && spanY == 1) {
                    // 2x1 widgets are shrunk to 95 percent; for example, cellSize 200 becomes 190,
                    // giving previewWidth 380.
                    cellSize = (int) (cellSize * 0.95f);
                }
                int previewWidth = cellSize * spanX;
                // Only 2x1 widgets get an explicit width and a wrapped height, on their own
                // container. Every other span makes the general preview container fill its parent.
                if (spanX == 2 && spanY == 1) {
                    ViewGroup.LayoutParams layoutParams = homeWidgetViewer.binding.wrapWidgetPreview2x1.getLayoutParams();
                    layoutParams.width = previewWidth;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    homeWidgetViewer.binding.wrapWidgetPreview2x1.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams2 = homeWidgetViewer.binding.wrapWidgetPreview.getLayoutParams();
                    layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    homeWidgetViewer.binding.wrapWidgetPreview.setLayoutParams(layoutParams2);
                }
                // Runs on the shared executor after the layout params are applied, and receives
                // the spans rather than the computed pixel width.
                AppExecutors.INSTANCE.executor.execute(new WidgetPreviewTask(homeWidgetViewer, widgetClass, spanX, spanY));
                break;
            case 4:
                EventStreamDispatcher dispatcher = (EventStreamDispatcher) target;
                dispatcher.notifyError((Throwable) argument);
                break;
            case 5:
                EventStreamDispatcher dispatcher2 = (EventStreamDispatcher) target;
                String comment = (String) argument;
                // getClass() throws NullPointerException here if the dispatcher is null, before
                // the handler is touched.
                dispatcher2.getClass();
                try {
                    // Exceptions from the handler's onComment go to handleException instead of
                    // escaping run.
                    dispatcher2.handler.onComment(comment);
                    break;
                } catch (Exception e) {
                    dispatcher2.handleException(e);
                    break;
                }
            case 6:
                AppWidgetCenter.onSerialTask((AppWidgetCenter) target, (String) argument);
                break;
            default:
                // Roles are reversed in this branch: the target is the sentence category and the
                // argument is the view model.
                LyricsViewModel.onCategoryTask((SentenceCategoryDto) target, (LyricsViewModel) argument);
                break;
        }
    }
}
