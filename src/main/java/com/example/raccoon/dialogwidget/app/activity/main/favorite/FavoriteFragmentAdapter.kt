/*
 * Drives a RecyclerView over a mixed list. WidgetViewBean entries bind to VH rows that render the
 * saved widget's RemoteViews on a background executor and add them on the main thread; any other
 * entry binds to the add-more tile. User actions go out through the constructor's lambdas, and
 * onBindWidget runs after the adapter's own binding. The items list is stored as given, so the
 * adapter reads whatever the caller later puts in it.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.databinding.ItemFavoriteWidgetBinding
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.WidgetData
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import unnamed.AppExecutors
import unnamed.WidgetRenderResource

/**
 * The "my widgets" grid: each saved widget drawn as the launcher shows it, with its name, an
 * install button and an action button; then the "add more" tile.
 */
class FavoriteFragmentAdapter(
    private val uiContext: Context,
    private val items: MutableList<ItemBean>,
    private val onBindWidget: (ItemBean, VH) -> Unit,
    private val onWidgetClick: (WidgetData) -> Unit,
    private val onWidgetAction: (WidgetData) -> Unit,
    private val onWidgetInstall: (WidgetData) -> Unit,
    private val onAddMore: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open class ItemBean

    class WidgetViewBean(val widgetData: WidgetData) : ItemBean()

    class AddMoreBean : ItemBean()

    class VH(val binding: ItemFavoriteWidgetBinding) : RecyclerView.ViewHolder(binding.root)

    private class AddMoreVH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_add_more, parent, false))

    override fun getItemCount(): Int = items.size

    /**
     * View type 0 is a widget row and 1 is any other bean; onCreateViewHolder maps them back to VH
     * and AddMoreVH.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is WidgetViewBean) 0 else 1

    /**
     * Widget rows inflate with uiContext, not the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) VH(ItemFavoriteWidgetBinding.inflate(LayoutInflater.from(uiContext), parent, false)) else AddMoreVH(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Any bean that is not a widget, or a holder of the wrong kind, is bound as the add-more
        // tile.
        if (item !is WidgetViewBean || holder !is VH) {
            holder.itemView.setOnClickListener { onAddMore() }
            return
        }
        val data = item.widgetData
        val binding = holder.binding
        binding.widgetNameTv.text = data.info.title
        // The style is read from AppWidgetCenter on every bind, so a style saved in the editor
        // shows the next time the row binds.
        val res = WidgetRenderResource(WidgetRenderType.FAVORITE, uiContext, data.info, data.widgetSerialId, -1,
            AppWidgetCenter.get().getWidgetStyle(data.widgetSerialId))
        // rendered on the app's background thread, where pictures load; drawn as the launcher would:
        // RemoteViews inflate plain framework views (application context)
        binding.widgetPreviewLayout.removeAllViews()
        AppExecutors.INSTANCE.executor.execute {
            val views = data.sdkWidget.onUpdateView(res)
            Handler(Looper.getMainLooper()).post {
                // the holder may have been recycled for another widget meanwhile
                if (items.getOrNull(holder.bindingAdapterPosition) !== item) return@post
                // The layout is cleared again because an earlier render posted for the same holder
                // may have added its view first.
                binding.widgetPreviewLayout.removeAllViews()
                binding.widgetPreviewLayout.addView(views.apply(uiContext.applicationContext, binding.widgetPreviewLayout))
            }
        }
        binding.root.setOnClickListener { onWidgetClick(data) }
        // A long press and the more button both lead to onWidgetAction.
        binding.root.setOnLongClickListener { onWidgetAction(data); true }
        binding.moreTv.setOnClickListener { onWidgetAction(data) }
        binding.installTv.setOnClickListener { onWidgetInstall(data) }
        // Runs last, so the owner's binding can replace any listener set above.
        onBindWidget(item, holder)
    }
}
