package com.example.raccoon.dialogwidget.app.activity.main.discover

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverBinding
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import unnamed.BaseBindingFragment
import unnamed.ClickActionHandler

/**
 * The discover tab: its list under a sticky header that a scroll hides; a tap on the header
 * opens the search-word pool.
 */
class DiscoverFragment : BaseBindingFragment<FragmentMainDiscoverBinding>() {

    /**
     * One listener per fragment, so the same instance can be added and removed.
     */
    val mRecyclerScrollListener = ScrollListener(this)

    override fun onInit() {
        vb.discoverRecyclerView.layoutManager = LinearLayoutManager(context)
        vb.stickyHeaderLayout.attach(vb.discoverRecyclerView)
        vb.discoverRecyclerView.addOnScrollListener(mRecyclerScrollListener)
        vb.stickyHeaderTv.setOnClickListener { showWordPool() }
    }

    /** The search-word pool: the catalogue's widget titles in a popup under the header; a tapped word opens the search. */
    fun showWordPool() {
        val pool = WordPoolLayout(requireContext(), null)
        pool.setBackgroundColor(Color.WHITE)
        // The words are catalogue titles, which is what SearchActivity matches against.
        pool.setWords(AppWidgetCenter.get().widgetInfos.map { it.title })
        // Focusable, so the popup takes key events and back closes it.
        val popup = PopupWindow(pool, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        pool.setOnWordClickListener(ClickActionHandler(0, popup, this))
        popup.showAsDropDown(vb.stickyHeaderTv)
    }

    /** The sticky header shows again once the list is back at its top. */
    fun showStickyAtTop() {
        // canScrollVertically(-1) is false only at the top, so the header shows there and hides
        // anywhere else.
        vb.stickyHeaderLayout.setStickyShowing(!vb.discoverRecyclerView.canScrollVertically(-1))
    }

    /** The list's scroll listener: when the list rests, the header is checked. */
    class ScrollListener(private val fragment: DiscoverFragment) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Checked only once scrolling stops, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Posted so the check runs after the list has settled its final position.
                recyclerView.post { onScrollTask(this, fragment) }
            }
        }

        companion object {
            @JvmStatic
            fun onScrollTask(listener: ScrollListener, fragment: DiscoverFragment) {
                fragment.showStickyAtTop()
            }
        }
    }

    companion object {
        /** The button of the dialog about Android 11's limits: closes it. */
        @JvmStatic
        fun onApi30LimitDialogClick(dialog: CommAlertDialog, view: TextView?) = dialog.dismiss()

        /** A word of the search-word pool: the pool's popup closes and the search opens with that word. */
        @JvmStatic
        fun onPoolWordClick(popup: PopupWindow, fragment: DiscoverFragment, word: String) {
            popup.dismiss()
            // SearchActivity puts the word into its field, and that starts the search.
            fragment.startActivity(Intent(fragment.requireContext(), SearchActivity::class.java).putExtra(SearchActivity.EXTRA_KEYWORD, word))
        }

        /** A button of the discover tab's dialogs (CallbackDispatcher type 2): closes it. */
        @JvmStatic
        fun onDialogClick(dialog: CommAlertDialog, view: TextView?) = dialog.dismiss()
    }

    override fun onObserve() {
    }
}
