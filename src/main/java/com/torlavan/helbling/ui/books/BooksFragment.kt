/*
 * Shows the user's books and groups as a grid shelf where items can be opened, deleted, added or
 * refreshed, and may ask for an in-app review. onCreate builds the adapter and observes the books
 * view model, turning each combined books-and-groups result into shelf items for the adapter and
 * rebuilding the options menu. Background update state from the shared main view model drives the
 * refreshing flag. onViewCreated decides whether a review is due, onResume starts the review flow
 * when it is, and onPause leaves delete mode.
 */
package com.torlavan.helbling.ui.books

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.WorkInfo

import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import com.torlavan.helbling.App
import com.torlavan.helbling.R
import com.torlavan.helbling.getTypeface
import com.torlavan.helbling.data.RateAppHelper
import com.torlavan.helbling.data.model.SequenceType
import com.torlavan.helbling.data.model.ThemeType
import com.torlavan.helbling.common.playStoreUrl
import com.torlavan.helbling.databinding.FragmentBooksBinding
import com.torlavan.helbling.ui.MainActivity
import com.torlavan.helbling.ui.MainViewModel
import com.torlavan.helbling.ui.SupportActivity
import com.torlavan.helbling.ui.base.BaseFragment
import com.torlavan.helbling.ui.books.ShelfListItem.BookListItem
import com.torlavan.helbling.ui.books.ShelfListItem.GroupListItem
import com.torlavan.helbling.ui.books.add.AddBookActivity
import com.torlavan.helbling.ui.common.Util
import com.torlavan.helbling.ui.common.toast
import com.torlavan.helbling.ui.review.ReviewViewModel

import kotlinx.android.synthetic.main.fragment_books.*

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import kotlinx.coroutines.launch

class BooksFragment : BaseFragment() {

    val mainVm: MainViewModel by sharedViewModel()
    val reviewVm: ReviewViewModel by sharedViewModel()
    val vm: BooksViewModel by viewModel()

    lateinit var adapter: BookAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The adapter is built in onCreate rather than with the view, so it outlives view
        // recreation and is attached to the list again in onViewCreated.
        adapter = BookAdapter(this).apply {
            // Only books are deleted through the view model; a group only gets a toast.
            deleteListener = {
                when (it) {
                    is BookListItem -> {
                        vm.deleteBook(it.book)
                    }
                    else -> {
                        toast("TBD")
                    }
                }
            }
            clickListener = { onShelfItemSelected(it) }
        }

        vm.subscribeBooks()

        // Registered in onCreate, before any view exists, so the fragment itself is the lifecycle
        // owner. Books are placed ahead of groups, and invalidating the menu re-runs
        // onCreateOptionsMenu so the edit action tracks whether the adapter is empty.
        vm.booksNgroups.observe(
            this,
            Observer { booksAndGroups ->
                val list: List<ShelfListItem> =
                    booksAndGroups.books.map { BookListItem(it) } + booksAndGroups.groups.map { GroupListItem(it) }
                adapter.setItems(list)
                adapter.updateItems()
                activity?.invalidateOptionsMenu()
            })

        // A null info compares unequal to RUNNING, so the refreshing flag is true only while the
        // update work is running.
        mainVm.updateInfo.observe(this, Observer { info ->
            vm.isRefreshing.value = info?.state == WorkInfo.State.RUNNING
        })
    }

    private fun onShelfItemSelected(item: ShelfListItem) {
        when (item) {
            is BookListItem -> {
                // A GAME book with a fullscreen URL sequence opens that URL in the HTML screen,
                // and the return skips openBook. Any other book, or a game with no such sequence,
                // goes to MainActivity; if the host is not a MainActivity the tap does nothing.
                // requireNotNull throws if the matched sequence has no URL.
                if (ThemeType.forId(item.book.layoutType) == ThemeType.GAME) {
                    item.book.sequences
                        ?.firstOrNull { it.type === SequenceType.URL && it.fullscreen }
                        ?.let { sequence ->
                            findNavController().navigate(
                                BooksFragmentDirections.toHtml(
                                    requireNotNull(sequence.url)
                                )
                            )
                            return
                        }
                }
                (activity as? MainActivity)?.openBook(item.book.id, item.book.layoutType)
            }
            is GroupListItem -> {
                findNavController().navigate(BooksFragmentDirections.toGroup(item.group.id))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentBooksBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_books, container, false)
        // Bound with the fragment as lifecycle owner so LiveData read by the layout keeps the view
        // current.
        binding.vm = vm
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Decided anew on each view creation; onResume reads the result.
        reviewVm.shouldLaunchReview = RateAppHelper.shouldAskForReview()

        // The column count comes from a resource, so it can differ by device configuration.
        book_list.layoutManager = GridLayoutManager(activity, resources.getInteger(R.integer.book_columns))
        book_list.adapter = adapter

        fab.setOnClickListener {
            startActivity(Intent(activity, AddBookActivity::class.java))
        }

        // Opens the same add screen as the FAB.
        books_add_btn.setOnClickListener {
            startActivity(Intent(activity, AddBookActivity::class.java))
        }

        // The spinner is turned off again by the updateInfo observer once the work leaves RUNNING.
        swiperefresh.setOnRefreshListener {
            mainVm.runUpdate(requireContext(), true)
        }

        App.configuration.getTypeface(requireContext()).let {
            books_toolbar_layout.setCollapsedTitleTypeface(it)
            books_toolbar_layout.setExpandedTitleTypeface(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_books, menu)

        menu.findItem(R.id.action_edit).apply {
            // Hidden while the shelf is empty, since there is nothing to edit.
            isVisible = !adapter.isEmpty()
        }
    }

    override fun onResume() {
        super.onResume()

        if (reviewVm.shouldLaunchReview) {
            startReviewFlow()
        }
    }

    private fun startReviewFlow() {
        val reviewManager = ReviewManagerFactory.create(requireContext())
        // Recorded before the coroutine starts, so the attempt counts even if the request or
        // launch later fails.
        reviewVm.notifyReviewLaunchAttempted()
        // Tied to the view lifecycle, so the flow is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                Timber.d("requesting review")
                val reviewInfo = reviewManager.requestReview()
                Timber.d("got reviewinfo: $reviewInfo")
                reviewManager.launchReview(requireActivity(), reviewInfo)
                // Reached only after launchReview returns; a failure earlier in the coroutine is
                // logged below and leaves this unrecorded.
                RateAppHelper.onAskedForReview()
            } catch (e: Exception) {
                // Any failure is only logged and the user sees nothing.
                Timber.e(e, "error requesting or launching review")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen drops delete mode, so the shelf is back to normal on return.
        adapter.resetDeleteMode()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                // The shared text embeds the app's store URL; the chooser is shown with no title.
                val shareBody = getString(R.string.share_this_app_text, requireContext().playStoreUrl)
                val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_TEXT, shareBody)
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(sharingIntent, null))
                true
            }
            R.id.action_rate -> {
                Util.getRateIntent(requireContext())
                    .let {
                        startActivity(it)
                        true
                    }
            }
            R.id.action_support -> {
                SupportActivity.launch(requireContext(), Util.getSupportLink(requireContext()))
                true
            }
            // Toggles delete mode; deletion goes through the adapter's deleteListener set in
            // onCreate.
            R.id.action_edit -> {
                adapter.toggleDeleteMode()
                true
            }
            R.id.action_about -> {
                findNavController().navigate(BooksFragmentDirections.toImprint())
                true
            }
            else -> {
                // Unhandled items fall back to the default handling.
                super.onOptionsItemSelected(item)
            }
        }
    }
}
