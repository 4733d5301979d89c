/*
 * Lays out widget items as nested containers. Each row is a horizontal container added to the
 * root, and each cell is a vertical container inside that row. The cell's item view comes from
 * GridQuickStartWidget.buildItemView, using the host, icon size, style, text colour and name flag
 * read from the GridItemSource given to the constructor. Each meta is cast to ParcelableInfo
 * before being passed on.
 */
package unnamed;

import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.quick.start.GridQuickStartWidget;

import java.util.List;

public final class AutoScalingListLayout<T> extends WidgetRemoteViews {

	public final int columns;
	public final int rows;
	public final ItemSource<T> source;

	public AutoScalingListLayout(
			WidgetRenderResource resource,
			GridItemSource source,
			int columns, int rows) {
		// A single layout is used whatever the column count; the rows and columns are built at
		// populate time.
		super(resource, R.layout.comm_view_auto_scaling_layout);

		this.source = source;
		this.columns = columns;
		this.rows = rows;
	}

	/**
	 * Fills rows x columns cells in row-major order; cells past the list end get null meta. Old
	 * rows are removed first, so repeated populate calls do not stack them.
	 */
	public final void populate(List<T> metaList) {
		removeAllViews(R.id.view_root);
		int gIndex = 0;
		for (int rowIndex = 0; rowIndex < rows; rowIndex += 1) {
			WidgetRemoteViews horizontalContainer = new WidgetRemoteViews(resource, R.layout.comm_view_auto_scaling_layout_container_h);
			addView(R.id.view_root, horizontalContainer);
			for (int colIndex = 0; colIndex < columns; colIndex += 1) {
				WidgetRemoteViews verticalContainer = new WidgetRemoteViews(resource, R.layout.comm_view_auto_scaling_layout_container_v);
				// The vertical container is created and added before its item view is known.
				horizontalContainer.addView(R.id.view_root, verticalContainer);
				ParcelableInfo meta = (ParcelableInfo) ((gIndex < metaList.size()) ? metaList.get(gIndex) : null);
				GridItemSource gridSource = (GridItemSource) source;
				// The item view receives gIndex, which counts cells row by row across the whole
				// layout.
				RemoteViews itemView = GridQuickStartWidget.buildItemView(gridSource.host, gridSource.iconSizeDp, gridSource.style, gridSource.textColor, gridSource.showName, gIndex, meta);
				// When buildItemView returns null, the empty vertical container stays in the row.
				if (null != itemView) {
					verticalContainer.addView(R.id.view_root, itemView);
				}
				gIndex += 1;
			}
		}
	}

	public interface ItemSource<T> {
	}
}
