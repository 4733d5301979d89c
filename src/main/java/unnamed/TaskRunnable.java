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

/**
 * Runs one of several deferred tasks chosen by type, casting target and argument for that type.
 */
public final class TaskRunnable implements Runnable {
    public final Object argument;
    public final int type;
    public final Object target;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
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
                Class cls = (Class) argument;
                homeWidgetViewer.getClass();
                WidgetInfo widgetInfo = AppWidgetCenter.get().getWidgetInfo(cls);
                int measuredWidth = homeWidgetViewer.getMeasuredWidth();
                int measuredHeight = homeWidgetViewer.getMeasuredHeight();
                int i3 = widgetInfo.spanX;
                int i4 = widgetInfo.spanY;
                // Cell size is the smaller of width per column and height per row; for example,
                // 400x300 at 4x2 gives min(100,150)=100.
                int cellWidth = measuredWidth / i3;
                int min = Math.min(cellWidth, measuredHeight / i4);
                if (i3 == 4) {
                    min = Math.min(min, cellWidth);
                } else if (i3 == 2 && i4 == 1) {
                    // 2x1 widgets are shrunk to 95% of the cell size.
                    min = (int) (min * 0.95f);
                }
                int i5 = min * i3;
                if (i3 == 2 && i4 == 1) {
                    ViewGroup.LayoutParams layoutParams = homeWidgetViewer.binding.wrapWidgetPreview2x1.getLayoutParams();
                    layoutParams.width = i5;
                    // The 2x1 preview gets a fixed width and wraps its height; other sizes fill
                    // the parent.
                    layoutParams.height = -2;
                    homeWidgetViewer.binding.wrapWidgetPreview2x1.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams2 = homeWidgetViewer.binding.wrapWidgetPreview.getLayoutParams();
                    layoutParams2.width = -1;
                    layoutParams2.height = -1;
                    homeWidgetViewer.binding.wrapWidgetPreview.setLayoutParams(layoutParams2);
                }
                // The preview itself is built off the main thread.
                AppExecutors.INSTANCE.executor.execute(new WidgetPreviewTask(homeWidgetViewer, cls, i3, i4));
                break;
            case 4:
                EventStreamDispatcher dispatcher = (EventStreamDispatcher) target;
                dispatcher.notifyError((Throwable) argument);
                break;
            case 5:
                EventStreamDispatcher dispatcher2 = (EventStreamDispatcher) target;
                String str = (String) argument;
                dispatcher2.getClass();
                try {
                    dispatcher2.handler.onComment(str);
                    break;
                } catch (Exception e) {
                    dispatcher2.handleException(e);
                    break;
                }
            case 6:
                AppWidgetCenter.onSerialTask((AppWidgetCenter) target, (String) argument);
                break;
            // Any other type runs the lyrics category task, with target and argument in reversed
            // roles.
            default:
                LyricsViewModel.onCategoryTask((SentenceCategoryDto) target, (LyricsViewModel) argument);
                break;
        }
    }
}
