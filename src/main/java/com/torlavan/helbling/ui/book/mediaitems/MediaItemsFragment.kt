/*
 * Shows the media items of one chapter or subchapter of a book as a list, and sends taps to a
 * video, fullscreen HTML or sequence screen. onCreate reads theme attributes, resolves the chapter
 * and subchapter from the navigation arguments into the view model, builds the adapter with its
 * click routing and fills it. onViewCreated then attaches that adapter to the RecyclerView and
 * picks decorations by the themed spacing. It also postpones the shared-element enter transition
 * until the list first draws, and may show a bottom illustration. Fields set in onCreate are read
 * in onViewCreated, so that order is required.
 */
package com.torlavan.helbling.ui.book.mediaitems

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet
import coil.Coil
import coil.request.LoadRequestBuilder
import com.torlavan.helbling.BookNavDirections
import com.torlavan.helbling.R
import com.torlavan.helbling.data.model.SequenceType
import com.torlavan.helbling.databinding.FragmentMediaitemsBinding
import com.torlavan.helbling.ui.book.BookBaseFragment
import com.torlavan.helbling.ui.common.DividerDecorator
import com.torlavan.helbling.ui.common.StickyHeaderItemDecoration
import com.torlavan.helbling.ui.common.VerticalSpaceItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MediaItemsFragment : BookBaseFragment() {
    /**
     * The theme's integer attribute indexes values(), so declaration order matters: 0 is none, 1
     * top, 2 bottom, and an index outside 0..2 throws.
     */
    enum class IllustrationPosition { none, top, bottom }

    /**
     * Assigned in onCreate and used in onViewCreated both as the list adapter and as the callback
     * for the divider and sticky-header decorations.
     */
    lateinit var adapter: MediaItemsAdapter

    val vm: MediaItemsViewModel by viewModel()

    var illustrationPosition: IllustrationPosition = IllustrationPosition.none
    /**
     * Pixel size from the theme; a positive value selects plain spacing between items, zero
     * selects dividers with sticky headers.
     */
    var verticalSpacing: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared-element transitions are only set on API 21 and later; the return set holds the
        // same three transitions in reverse order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementEnterTransition = TransitionSet().apply {
                addTransition(ChangeTransform())
                addTransition(ChangeBounds())
                addTransition(ChangeImageTransform())
            }
            sharedElementReturnTransition = TransitionSet().apply {
                addTransition(ChangeImageTransform())
                addTransition(ChangeBounds())
                addTransition(ChangeTransform())
            }
        }

        // The options menu exists only for single-chapter books; onCreateOptionsMenu checks the
        // same condition before inflating.
        setHasOptionsMenu(bookVm.hasSingleChapter())

        val typedArray = requireContext().obtainStyledAttributes(R.styleable.AppTheme)
        val mediaItemLayoutId = typedArray.getResourceId(R.styleable.AppTheme_mediaItemLayout, 0)
        verticalSpacing = typedArray.getDimensionPixelSize(R.styleable.AppTheme_mediaItemSpacing, 0)
        vm.subtitleCaps = typedArray.getBoolean(R.styleable.AppTheme_mediaItemSubtitleCaps, false)
        illustrationPosition =
            IllustrationPosition.values()[typedArray.getInt(R.styleable.AppTheme_mediaItemIllustrationPosition, 0)]
        // All attribute reads happen before recycle, because the array must not be used
        // afterwards.
        typedArray.recycle()

        // With a chapterId argument the chapter is looked up by id; without one, the book's first
        // chapter is used and no subchapter is set.
        arguments?.let {
            val args = MediaItemsFragmentArgs.fromBundle(it)
            args.chapterId?.let { chapterId ->
                vm.subchapterId = args.subchapterId
                bookVm.book.chapters?.firstOrNull { chapter -> chapter.id == chapterId }
                    ?.let { chapter -> vm.chapter = chapter }
                // Stays null when no subchapterId was passed or no subchapter of the chosen
                // chapter has that id.
                vm.subchapter = vm.chapter.subchapters?.firstOrNull { subchapter -> subchapter.id == vm.subchapterId }
            } ?: run {
                bookVm.book.chapters?.first()?.let { chapter -> vm.chapter = chapter }
            }
        }

        adapter = MediaItemsAdapter(this).apply {
            this.mediaItemLayoutId = mediaItemLayoutId
            // Only media rows react to taps; illustration and subchapter header rows are ignored.
            clickListener = { listItem ->
                if (listItem is ListItem.MediaListItem) {
                    val singleSequence = listItem.mediaItem.sequences?.size == 1
                    val firstSequence = listItem.mediaItem.sequences?.firstOrNull()
                    // A missing sequence compares unequal to VIDEO and falls through to the later
                    // branches.
                    if (singleSequence && firstSequence?.type == SequenceType.VIDEO) {
                        // Inside with, autoPlay, videoMediaID, jwMediaId, videoSource and
                        // mediaItem are read from the sequence; the video background falls back to
                        // black when the sequence has no media item.
                        with(requireNotNull(firstSequence)) {
                            findNavController().navigate(
                                MediaItemsFragmentDirections.toVideo(
                                    autoPlay,
                                    videoMediaID,
                                    jwMediaId,
                                    videoSource,
                                    mediaItem?.viewColor() ?: Color.BLACK,
                                    listItem.mediaItem.id
                                )
                            )
                        }
                    } else if (singleSequence && firstSequence != null
                        && firstSequence.fullscreen && firstSequence.type == SequenceType.URL
                    ) {
                        // A single fullscreen URL sequence opens as fullscreen HTML;
                        // requireNotNull throws if that sequence has no url.
                        findNavController().navigate(
                            BookNavDirections.toFullscreenHtml(requireNotNull(firstSequence.url))
                        )
                    } else {
                        // Every other case, such as several sequences, none, or a single
                        // non-fullscreen URL, opens the sequence list for the media item.
                        findNavController().navigate(BookNavDirections.toSequences(listItem.mediaItem.id))
                    }
                }
            }
        }
        // Runs here so the items exist before the list is attached; it depends on
        // illustrationPosition and the view model's chapter being set above.
        fillAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<FragmentMediaitemsBinding>(
            inflater,
            R.layout.fragment_mediaitems,
            container,
            false
        ).apply {
            vm = this@MediaItemsFragment.vm
            bookVm = this@MediaItemsFragment.bookVm
            lifecycleOwner = this@MediaItemsFragment
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.mediaitems_list).apply {
            adapter = this@MediaItemsFragment.adapter
            if (verticalSpacing > 0) {
                addItemDecoration(VerticalSpaceItemDecoration(verticalSpacing))
            } else {
                addItemDecoration(
                    DividerDecorator(ResourcesCompat.getColor(this@MediaItemsFragment.resources, R.color.divider, null))
                        .apply { setCallback(this@MediaItemsFragment.adapter) }
                )
                // Sticky headers are added only in divider mode, never when vertical spacing is
                // used.
                addItemDecoration(StickyHeaderItemDecoration(this@MediaItemsFragment.adapter))
            }
        }

        // The enter transition waits until the RecyclerView is about to draw its first frame, so
        // shared elements in the list can be found.
        postponeEnterTransition()
        // The listener stays registered, so startPostponedEnterTransition is called before every
        // draw of the list; an IllegalStateException is logged and drawing still proceeds because
        // onPreDraw returns true.
        requireView().findViewById<RecyclerView>(R.id.mediaitems_list).viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    try {
                        startPostponedEnterTransition()
                    } catch (e: IllegalStateException) {
                        Timber.e(e, "error starting postponed enter transition")
                    }
                    return true
                }
            }
        )

        // The transition name is the subchapter id, or the chapter id without a subchapter, the
        // same key the top illustration row carries, so either layout can match the shared
        // element.
        if (illustrationPosition == IllustrationPosition.bottom) {
            requireView().findViewById<ImageView>(R.id.mediaitemlist_bottom_illu).also {
                it.visibility = View.VISIBLE
                ViewCompat.setTransitionName(it, vm.subchapter?.id ?: vm.chapter.id)
            }
            loadChapterIcon()
        }

        // Applies the chapter color from the view model through the base fragment.
        setColor(vm.color())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (bookVm.hasSingleChapter()) {
            inflater.inflate(R.menu.menu_book, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_about -> {
                // The about action opens the book info screen; other items go to the default
                // handling.
                findNavController().navigate(R.id.toBookInfo)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadChapterIcon() {
        // A subchapter icon takes precedence over the chapter icon; if the result is null or
        // blank, nothing is loaded and the visible image view stays empty.
        val icon = vm.subchapter?.icon ?: vm.chapter.icon

        if (icon.isNullOrBlank()) return

        requireView().findViewById<ImageView>(R.id.mediaitemlist_bottom_illu).let {
            val coil = Coil.imageLoader(it.context)
            // Coil loads the icon asynchronously and sets it on the image view when the request
            // completes.
            val request = LoadRequestBuilder(it.context)
                .data(icon)
                .target(it)
                .build()
            coil.execute(request)
        }
    }

    private fun fillAdapter() {
        // Without an attached activity nothing is filled and the adapter keeps its initial items.
        activity?.obtainStyledAttributes(R.styleable.AppTheme)?.let { typedArray ->
            val showPreviewUrl = typedArray.getBoolean(R.styleable.AppTheme_mediaItemShowPreviewUrl, false)
            val showSubChapterTitles = typedArray.getBoolean(R.styleable.AppTheme_mediaItemShowSubChapterTitles, false)

            typedArray.recycle()
            val items = ArrayList<ListItem>()

            // The top illustration is always the first row and may carry a null icon.
            if (illustrationPosition == IllustrationPosition.top) {
                items.add(
                    ListItem.IllustrationListItem(
                        vm.subchapter?.icon ?: vm.chapter.icon,
                        vm.subchapter?.id ?: vm.chapter.id
                    )
                )
            }
            // Without a subchapterId, every subchapter is listed in ascending sort order, each
            // optionally preceded by its title row. For example, subchapters with sort 2 and 1
            // give the items of sort 1 first, then those of sort 2. The !! requires every
            // subchapter to have a non-null media item list.
            if (vm.subchapterId == null) {
                vm.chapter.subchapters?.sortedBy { it.sort }?.forEach { subChapter ->
                    if (showSubChapterTitles) {
                        if (!subChapter.title.isNullOrBlank()) {
                            items.add(ListItem.SubChapterListItem(subChapter))
                        }
                    }
                    items.addAll(subChapter.mediaItems!!.sortedBy { it.sort }
                        .map { mediaItem -> ListItem.MediaListItem(mediaItem, showPreviewUrl) })
                }
            } else {
                // With a subchapterId, only that subchapter's items are listed, with no title row;
                // an unmatched id leaves only the optional illustration.
                vm.chapter.subchapters?.firstOrNull { it.id == vm.subchapterId }
                    ?.let { subChapter ->
                        subChapter.mediaItems?.sortedBy { it.sort }
                            ?.let { mediaItems ->
                                items.addAll(mediaItems.map { mediaItem ->
                                    ListItem.MediaListItem(
                                        mediaItem,
                                        showPreviewUrl
                                    )
                                })
                            }
                    }
            }
            // Hands the built rows, in their final order, to the adapter.
            adapter.setItems(items)
        }
    }
}
