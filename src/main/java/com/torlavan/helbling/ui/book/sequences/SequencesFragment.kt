/*
 * Shows the sequences of one media item of the current book as swipeable pages. onCreate puts the
 * media item named by the navigation argument into the view model, builds the SequencePager from
 * its sorted sequences and sends ShowImage events from the shared book view model to the image
 * screen. onViewCreated attaches that pager, keeps the toolbar page counter in step with the
 * selected page and shows a one-time swipe hint. The pager is created in onCreate, so it exists
 * before the view that uses it.
 */
package com.torlavan.helbling.ui.book.sequences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torlavan.helbling.R
import com.torlavan.helbling.data.Preferences
import com.torlavan.helbling.databinding.FragmentSequencesBinding
import com.torlavan.helbling.ui.book.BookBaseFragment
import com.torlavan.helbling.ui.common.HackyViewPager
import com.torlavan.helbling.ui.common.NavEvent
import com.torlavan.helbling.ui.common.OnSwipeTouchListener
import com.torlavan.helbling.ui.common.setVisibleOrGone
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SequencesFragment : BookBaseFragment() {

    lateinit var pager: SequencePager
    val vm by viewModel<SequencesViewModel>()
    val prefs by inject<Preferences>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments setMediaItem is not called, and the pager is filled from the media
        // item the view model already holds.
        if (arguments != null) {
            val args = SequencesFragmentArgs.fromBundle(arguments!!)
            val mediaItemId = args.mediaItemId

            // Throws if the book has no media items or if none has the id from the arguments.
            val mediaItem = bookVm.book.mediaItems
                    ?.firstOrNull { it.id == mediaItemId }!!
            vm.setMediaItem(mediaItem)
        }

        pager = SequencePager(childFragmentManager)
        // Sequences are ordered by their sort field, and a media item with no sequences gives an
        // empty pager.
        pager.items = vm.mediaItem.sequences?.sortedBy { it.sort } ?: emptyList()

        // The observer is tied to this fragment's lifecycle, so it gets no events after the
        // fragment is destroyed.
        bookVm.navEvents.observe(this, Observer {
            when (it) {
                is NavEvent.ShowImage -> {
                    val directions = SequencesFragmentDirections.toImage(it.imageUrl)
                    // When the tapped view has a transition name, a shared-element scene
                    // transition from that view is attached; otherwise the navigation is plain.
                    val navOptions =
                            ViewCompat.getTransitionName(it.view)?.let { transitionName ->
                                val extras =
                                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                                requireActivity(),
                                                it.view,
                                                transitionName
                                        )
                                ActivityNavigatorExtras(extras)
                            }

                    if (navOptions != null) {
                        findNavController().navigate(directions, navOptions)
                    } else {
                        findNavController().navigate(directions)
                    }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentSequencesBinding>(
            inflater,
            R.layout.fragment_sequences,
            container,
            false
        )
        binding.apply {
            this.vm = this@SequencesFragment.vm
            this.bookVm = this@SequencesFragment.bookVm
            this.lifecycleOwner = this@SequencesFragment
        }

        return binding.root
    }

    fun updatePageInfo() {
        // With several pages the counter shows a one-based position, so item 0 of 3 reads 1/3;
        // with one page or none, the tab indicator is hidden instead.
        if (pager.hasMultiplePages()) {
            requireView().findViewById<TextView>(R.id.toolbar_page).isVisible = true
            requireView().findViewById<TextView>(R.id.toolbar_page).text = "${requireView().findViewById<HackyViewPager>(R.id.sequences_vp).currentItem + 1}/${pager.items.size}"
        } else {
            requireView().findViewById<TabLayout>(R.id.tab_indicator).isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab indicator takes the book's colour when the book has one.
        bookVm.book.viewColor()?.let { requireView().findViewById<TabLayout>(R.id.tab_indicator).setSelectedTabIndicatorColor(it) }

        setShowTitle(false)

        requireView().findViewById<HackyViewPager>(R.id.sequences_vp).adapter = pager

        // This sets the counter for the first page, because the listener below reacts only to
        // later selections.
        updatePageInfo()
        requireView().findViewById<HackyViewPager>(R.id.sequences_vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                updatePageInfo()
            }
        })

        // The swipe hint appears only when there is more than one page, and only until the user
        // has swiped it away once.
        setVisibleOrGone(requireView().findViewById<ImageView>(R.id.swipe_info), pager.hasMultiplePages() && !prefs.hasSwiped())

        requireView().findViewById<ImageView>(R.id.swipe_info).setOnTouchListener(object : OnSwipeTouchListener(context) {
            // A left swipe on the hint hides it and records this in preferences, so the hint stays
            // hidden on later visits.
            override fun onSwipeLeft() {
                setVisibleOrGone(requireView().findViewById<ImageView>(R.id.swipe_info), false)
                prefs.setSwiped()
            }
        })

        setColor(vm.mediaItem.viewColor(), true)
    }

    override fun getLayoutId(): Int = R.layout.fragment_sequences
}
