package com.example.raccoon.dialogwidget.app.activity.main.home

import android.content.Intent
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.app.activity.main.IBackTop
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemWidgetPreivewBinding
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import unnamed.BaseBindingFragment
import unnamed.WidgetInfo

/**
 * The widget catalogue: every registered widget with its live preview; wide widgets take the
 * whole row. A tap saves the widget as a favourite and opens its editor.
 */
class HomeFragment : BaseBindingFragment<FragmentMainHomeBinding>(), IBackTop {

    /**
     * Read afresh on every access. The item count and the span lookup must see the same list, or
     * positions go out of range.
     */
    private val infos: List<WidgetInfo> get() = AppWidgetCenter.get().widgetInfos

    /** The app's remote configuration as the server last sent it. */
    var remoteConfig: RemoteConfig? = null

    override fun onInit() {
        vb.homeRecyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Two columns: a widget wider than 2 cells takes the whole row. For example, spanX
                // 4 gives span 2 and spanX 2 gives span 1.
                override fun getSpanSize(position: Int): Int = if (infos[position].spanX > 2) 2 else 1
            }
        }
    }

    override fun onObserve() {
        vb.homeRecyclerView.adapter = Adapter()
    }

    /** Saves a new favourite of the widget and opens its editor. */
    fun onWidgetClick(info: WidgetInfo) {
        val serialId = AppWidgetCenter.get().addFavorite(info.widgetClass)
        val intent = Intent(requireContext(), WidgetDesignActivity::class.java)
        // This key must stay equal to WidgetDesignActivity.EXTRA_WIDGET_SERIAL_ID.
        intent.putExtra("_widget_serial_id", serialId)
        startActivity(intent)
    }

    override fun onBackTop() {
        // Jumps to the top at once, without animation.
        vb.homeRecyclerView.scrollToPosition(0)
    }

    companion object {
        /** The button of the dialog that asks whether the widget sits in the right place: closes it. */
        @JvmStatic
        fun onCorrectPositionClick(dialog: CommAlertDialog, view: TextView?) = dialog.dismiss()

        /** A button of the home tab's dialogs (CallbackDispatcher type 4): closes it. */
        @JvmStatic
        fun onDialogClick(dialog: CommAlertDialog, view: TextView?) = dialog.dismiss()

        /** Takes the remote configuration the server sent. */
        @JvmStatic
        fun applyRemoteConfig(fragment: HomeFragment, config: RemoteConfig?) {
            fragment.remoteConfig = config
        }
    }

    /** The buttons of the home tab's dialog from onInit: each closes it. */
    object InitDialogButtons {
        @JvmStatic
        fun onConfirmClick(dialog: CommAlertDialog, view: TextView?) = dialog.dismiss()

        @JvmStatic
        fun onCancelClick(dialog: CommAlertDialog, view: TextView?) = dialog.dismiss()

        @JvmStatic
        fun onCloseClick(dialog: CommAlertDialog, view: TextView?) = dialog.dismiss()
    }

    private class Holder(val binding: FragmentMainHomeItemWidgetPreivewBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount(): Int = infos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(FragmentMainHomeItemWidgetPreivewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val info = infos[position]
            val binding = holder.binding
            binding.widgetName.text = info.title
            // a preview that needs a newer API than the device's is not drawn: the label says so
            val supported = Build.VERSION.SDK_INT >= info.previewViewApi
            binding.miniSdkUnsupport.visibility = if (supported) View.GONE else View.VISIBLE
            if (supported) {
                binding.widgetViewer.setWidget(info.widgetClass)
            }
            binding.clickLayout.setOnClickListener { onWidgetClick(info) }
        }
    }
}
