/*
 * Supplies a ViewPager with one BaseSequenceFragment per Sequence in items, and only the page
 * currently shown is resumed.
 */
package com.torlavan.helbling.ui.book.sequences

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torlavan.helbling.data.model.Sequence
import com.torlavan.helbling.ui.book.sequences.sequence.BaseSequenceFragment

class SequencePager constructor(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var items: List<Sequence> = emptyList()
        set(value) {
            field = value
            // Assigning a new list notifies the pager, so the page count and pages are rebuilt
            // from it.
            notifyDataSetChanged()
        }

    fun hasMultiplePages() = items.size > 1

    override fun getItem(position: Int): Fragment {
        // The position is handed to the fragment along with its item.
        return BaseSequenceFragment.instanceFor(items[position], position)
    }

    override fun getCount(): Int = items.size
}
