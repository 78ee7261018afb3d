/*
 * Shows the current book's chapters in a grid. The row list, layout, column count and decoration
 * are built once in onCreate from the book in bookVm and from theme attributes. onViewCreated
 * later attaches the adapter and holds back the enter transition until the list's first draw.
 * Tapping a chapter opens either its sub-chapters or its media items, as the theme decides, and
 * carries the chapter image along as a shared element. An options menu links to the book info
 * screen.
 */
package com.torlavan.helbling.ui.book.chapters

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet
import com.torlavan.helbling.R
import com.torlavan.helbling.data.model.Chapter
import com.torlavan.helbling.databinding.FragmentChaptersBinding
import com.torlavan.helbling.ui.book.BookBaseFragment
import com.torlavan.helbling.ui.common.DividerDecorator
import com.torlavan.helbling.ui.common.GridSpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Fragment for showing chapters
 */
class ChaptersFragment : BookBaseFragment() {

    val vm: ChaptersViewModel by viewModel()

    /**
     * Created in onCreate, which runs before onCreateView and onViewCreated. The adapter and its
     * items stay with the fragment, so a recreated view reuses them.
     */
    lateinit var adapter: ChaptersAdapter

    /**
     * These defaults are replaced from the theme in onCreate and read again in onViewCreated.
     */
    var columns = 1
    var spacing = 0
    var hasDivider = true
    var illustrationPosition = IllustrationPosition.none

    /**
     * The theme stores an integer that indexes values(), so 0 means none and 1 means top. The
     * declaration order must stay this way.
     */
    enum class IllustrationPosition {
        none, top
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This animates the tapped image's position, size and scaling back into its row when the
        // user returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementReturnTransition =
                TransitionSet().apply {
                    addTransition(ChangeTransform())
                    addTransition(ChangeBounds())
                    addTransition(ChangeImageTransform())
                }
        }

        // Without this call, onCreateOptionsMenu would not be invoked.
        setHasOptionsMenu(true)

        // All theme values are read before recycle() is called below. The typed array must not be
        // used after that.
        val attributes = requireContext().obtainStyledAttributes(R.styleable.AppTheme)

        // This is 0 when the theme does not set it. The value is handed to every ChapterItem as
        // its row layout.
        val layoutRes = attributes.getResourceId(R.styleable.AppTheme_chapterLayout, 0)
        val hasSubChapters = attributes.getBoolean(R.styleable.AppTheme_hasSubChapters, false)
        columns = attributes.getInt(R.styleable.AppTheme_chapterColumns, 1)
        hasDivider = attributes.getBoolean(R.styleable.AppTheme_chapterDivider, true)
        spacing = attributes.getDimensionPixelSize(R.styleable.AppTheme_chapterSpacing, 0)
        illustrationPosition =
            IllustrationPosition.values()[attributes.getInt(R.styleable.AppTheme_chapterIllustrationPosition, 0)]
        attributes.recycle()

        adapter = ChaptersAdapter(this)
        // Chapters that fail isValid() are ignored.
        adapter.chapterClickListener = { chapter: Chapter, chapterIv: ImageView? ->
            if (chapter.isValid()) {
                val directions = if (hasSubChapters) {
                    ChaptersFragmentDirections.toSubChapters(chapter.id)
                } else {
                    ChaptersFragmentDirections.toMediaItems(chapter.id)
                }

                // Only navigate while this fragment is the current destination
                val currentDestination = findNavController().currentDestination
                // A click that arrives after navigation has already left this screen, such as a
                // fast double tap, is dropped.
                if (currentDestination?.id == R.id.chaptersFragment) {
                    // The image is the shared element under the chapter id, the same name the
                    // adapter gave it as its transition name.
                    if (chapterIv != null) {
                        findNavController().navigate(
                            directions,
                            FragmentNavigatorExtras(chapterIv to chapter.id)
                        )
                    } else {
                        findNavController().navigate(directions)
                    }
                }
            }
        }

        val book = bookVm.book

        // If any chapter has a non-blank name, every row gets true. For example, names null and
        // "Intro" give true.
        val hasNamedChapter = book.chapters!!.any { !it.name.isNullOrBlank() }
        val items: MutableList<ListItem> = mutableListOf()

        // The illustration is placed first, so it sits above all chapters.
        if (illustrationPosition == IllustrationPosition.top) {
            items.add(ListItem.Illustration(bookVm.book.headerImage))
        }

        // Chapters are ordered by sort, ascending. For example, sort values 3, 1, 2 produce 1, 2,
        // 3.
        items.addAll(book.chapters.sortedBy { it.sort }
            .map { c ->
                ListItem.ChapterItem(
                    c,
                    hasNamedChapter,
                    layoutRes
                )
            })

        adapter.setItems(items)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets both view models and the fragment as lifecycle owner, so the layout's
        // data bindings can observe them.
        val binding = DataBindingUtil.inflate<FragmentChaptersBinding>(
            inflater,
            R.layout.fragment_chapters,
            container,
            false
        ).apply {
            vm = this@ChaptersFragment.vm
            bookVm = this@ChaptersFragment.bookVm
            lifecycleOwner = this@ChaptersFragment
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Only one decoration applies: a divider line, or spacing between grid cells spread over
        // the given number of columns.
        val itemDecoration = if (hasDivider) {
            DividerDecorator(ResourcesCompat.getColor(resources, R.color.divider, null))
        } else {
            GridSpacingItemDecoration(columns, spacing, true)
        }

        requireView().findViewById<RecyclerView>(R.id.chapter_list).apply {
            addItemDecoration(itemDecoration)
            adapter = this@ChaptersFragment.adapter
            // The column count is the span count, so a value of 1 produces a plain vertical list.
            layoutManager = GridLayoutManager(this@ChaptersFragment.context, columns)

            // Start the enter transition once the list is about to be drawn
            postponeEnterTransition()
            // The listener runs once, lets the pending frame draw and removes itself.
            doOnPreDraw {
                // An IllegalStateException here is logged and not rethrown.
                try {
                    startPostponedEnterTransition()
                } catch (e: IllegalStateException) {
                    Timber.e(e, "error starting postponed enter transition")
                }
            }
        }

        // The screen is tinted with the book's own colour.
        setColor(bookVm.book.viewColor())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_book, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.action_about -> {
                // Returns true to mark the item as handled. Any other item goes to the superclass.
                findNavController().navigate(R.id.toBookInfo)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
