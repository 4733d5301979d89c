/*
 * Builds a widget grid out of RemoteViews. The constructor picks one of twelve grid layouts by
 * column count, and populate fills rows × columns cells in row-major order, asking the ViewFactory
 * for each cell's view. Cells past the end of the list get null meta. A null view from the factory
 * is replaced by an empty placeholder layout, so every cell position gets a child.
 */
package unnamed;

import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

public final class AutoScalingGridLayout<T> extends WidgetRemoteViews {
	public final int columns;
	public final int rows;
	public final ViewFactory<T> source;

	public AutoScalingGridLayout(
			WidgetRenderResource resource,
			ViewFactory<T> source,
			int columns,
			int rows) {
		// the layout is chosen by column count; unsupported counts fall back to one column
		super(resource,
				columns == 2 ? R.layout.comm_view_auto_scaling_grid_layout_02
						: (columns == 3 ? R.layout.comm_view_auto_scaling_grid_layout_03
						: (columns == 4 ? R.layout.comm_view_auto_scaling_grid_layout_04
						: (columns == 5 ? R.layout.comm_view_auto_scaling_grid_layout_05
						: (columns == 6 ? R.layout.comm_view_auto_scaling_grid_layout_06
						: (columns == 7 ? R.layout.comm_view_auto_scaling_grid_layout_07
						: (columns == 8 ? R.layout.comm_view_auto_scaling_grid_layout_08
						: (columns == 9 ? R.layout.comm_view_auto_scaling_grid_layout_09
						: (columns == 10 ? R.layout.comm_view_auto_scaling_grid_layout_10
						: (columns == 11 ? R.layout.comm_view_auto_scaling_grid_layout_11
						: (columns == 12 ? R.layout.comm_view_auto_scaling_grid_layout_12
						: R.layout.comm_view_auto_scaling_grid_layout_01)))))))))));

		this.source = source;
		// the one-column layout gets one cell per row
		this.columns = columns >= 2 && columns <= 12 ? columns : 1;
		this.rows = rows;
	}

	public final void populate(List<T> metaList) {
		// Clearing first keeps repeated populate calls from appending a second set of cells.
		removeAllViews(R.id.grid_layout);

		int gIndex = 0;
		for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
			for (int colIndex = 0; colIndex < columns; colIndex++) {
				// Once the list runs out, the factory is still called, with null meta. A list
				// shorter than rows × columns still fills the grid.
				T itemMeta = (gIndex < metaList.size()) ? metaList.get(gIndex) : null;
				RemoteViews view = source.createView(gIndex, itemMeta);
				if (null == view) {
					view = new WidgetRemoteViews(resource, R.layout.comm_view_auto_scaling_grid_layout_empty);
				}
				addView(R.id.grid_layout, view);
				// gIndex equals rowIndex × columns + colIndex. For example, row 1, column 2 of a
				// 4-column grid gives index 6.
				gIndex += 1;
			}
		}
	}

	/**
	 * Returning null from createView yields the empty placeholder cell rather than a gap.
	 */
	public interface ViewFactory<T> {
		RemoteViews createView(int index, T meta);
	}
}
