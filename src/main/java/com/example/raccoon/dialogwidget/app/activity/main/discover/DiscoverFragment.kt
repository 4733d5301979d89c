package com.example.raccoon.dialogwidget.app.activity.main.discover

import androidx.recyclerview.widget.LinearLayoutManager
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverBinding
import unnamed.BaseBindingFragment

/**
 * The discover tab, as far as the first commit shows it: its list under a sticky header that a
 * scroll hides. (The list's content is not in the first commit.)
 */
class DiscoverFragment : BaseBindingFragment<FragmentMainDiscoverBinding>() {

    override fun onInit() {
        vb.discoverRecyclerView.layoutManager = LinearLayoutManager(context)
        vb.stickyHeaderLayout.attach(vb.discoverRecyclerView)
    }

    override fun onObserve() {
    }
}
