/*
 * One class serving two unrelated modes, chosen by the constructor, with four generic fields whose
 * meaning depends on kind. The View constructor builds a renderer, grid state and helper, and
 * wires the helper into the state's layer. initGrid then splits the canvas height into 40dp rows
 * once, and pruneItems drops invisible items from the painter's cache. The String constructors
 * only store a key, para, args and a flag, and toString returns the key.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

/**
 * 两种用途共用的类：
 *
 * <p>kind 为 1 时为视图提供网格辅助绘制；kind 为 0 时保存一组字符串，toString() 返回 key。
 */
public final class ViewGridHelper {

  /**
   * 0 表示字符串模式，1 表示视图模式。
   */
  public int kind;

  /**
   * 视图模式下为网格是否已初始化；字符串模式下为构造时传入的标志。
   */
  public boolean readyOrMode;

  /**
   * 视图模式下为 GridRenderer；字符串模式下为 args。
   */
  public Object rendererOrArgs;

  /**
   * 视图模式下为 GridState；字符串模式下为 key。
   */
  public Object stateOrKey;

  /**
   * 视图模式下为 GridHelper；字符串模式下为 para。
   */
  public Object helperOrPara;

  public ViewGridHelper(View view) {
    kind = 1;
    readyOrMode = false;
    // The fields have no initializers, so each of these null checks passes and new objects are
    // created.
    if (rendererOrArgs == null) {
      rendererOrArgs = new DefaultGridRenderer();
    }
    if (stateOrKey == null) {
      Context context = view.getContext();
      stateOrKey = new GridState(context, (GridHostView) view);
    }
    if (helperOrPara == null) {
      helperOrPara = new GridHelper();
    }
    ((GridState) stateOrKey).layer.helper = (GridHelper) helperOrPara;
  }

  @Override
  public String toString() {
    switch (kind) {
      case 0:
        return (String) stateOrKey;
      default:
        return super.toString();
    }
  }

  public ViewGridHelper(String key) {
    this(key, null);
  }

  public ViewGridHelper(String key, String para) {
    this(key, para, false);
  }

  public ViewGridHelper(String key, String para, boolean mode) {
    this(key, para, null, mode);
  }

  public ViewGridHelper(String key, String para, String args, boolean mode) {
    kind = 0;
    this.stateOrKey = key;
    // A null para or args becomes an empty string, so only the key can be null.
    this.helperOrPara = para != null ? para : "";
    this.readyOrMode = mode;
    this.rendererOrArgs = args != null ? args : "";
  }

  /**
   * 第一次调用时按画布高度把网格划分为 40dp 高的行。
   */
  public final void initGrid(Canvas canvas) {
    if (!readyOrMode) {
      GridState state = (GridState) stateOrKey;
      int height = canvas.getHeight();

      GridLayer layer = state.layer;
      Resources resources = layer.context.getResources();
      float rowHeightDp = 40;
      int rowHeight = (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, rowHeightDp, resources.getDisplayMetrics());
      // Example: at density 2.0 a row is 80px, so a 1000px canvas gives 12 rows, and integer
      // division drops the remaining 40px; the row tops are 0, 80, 160 and so on.
      int rowCount = height / rowHeight;
      layer.cells = new GridCell[rowCount];
      for (int row = 0; row < rowCount; row++) {
        GridCell cell = new GridCell();
        cell.top = row * rowHeight;
        layer.cells[row] = cell;
      }

      GridCache cache = state.cache;
      // The cache gets its own row array, measured with the cache's own context.
      int cacheRowHeight = (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, rowHeightDp, cache.context.getResources().getDisplayMetrics());
      int cacheRowCount = height / cacheRowHeight;
      cache.cells = new GridCell[cacheRowCount];
      for (int row = 0; row < cacheRowCount; row++) {
        GridCell cell = new GridCell();
        cell.top = row * cacheRowHeight;
        cache.cells[row] = cell;
      }

      // The flag is set only after both arrays exist, so later calls skip all of this even if the
      // canvas height changes.
      readyOrMode = true;
    }
  }

  /**
   * 检查前最多 30 个元素，移除不再可见的元素。
   */
  public final void pruneItems(Canvas canvas) {

    GridCache cache = ((GridState) stateOrKey).painter.cache;
    if (cache == null) {
      return;
    }

    ArrayList<GridItem> items = cache.items;
    synchronized (cache) {
      if (items == null || items.size() == 0) {
        return;
      }

      // The bound is read again on each pass, and i steps back after a removal, so removed items
      // do not count toward the 30: if the first 5 of 40 items are invisible, those 5 are removed
      // and the loop still reaches index 29, which covers 35 of the original items.
      for (int i = 0; i < Math.min(items.size(), 30); i++) {

        GridItem item = items.get(i);

        if (item.visible) {
          GridEntry entry = cache.entries.get(0);
          GridCell cell = cache.cells[item.index];
        } else {
          items.remove(i);
          i--;
        }

      }

    }

  }

}
