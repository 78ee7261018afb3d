/*
 * Shows one chapter of the book as a list of its subchapters, and opens a subchapter's media items
 * when one is tapped. onCreate finds the chapter from the navigation argument in the shared book,
 * reads the list settings from the theme and fills the adapter once. onViewCreated then applies
 * those settings to the RecyclerView and to the optional bottom illustration. The settings fields
 * are written in onCreate, so they must be set before onViewCreated reads them. Shared-element
 * transitions link the tapped view or illustration to the next screen by transition name.
 */
package com.torlavan.helbling.ui.book.subchapters

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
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
import com.torlavan.helbling.databinding.FragmentSubchaptersBinding
import com.torlavan.helbling.ui.book.BookBaseFragment
import com.torlavan.helbling.ui.common.DividerDecorator
import com.torlavan.helbling.ui.common.GridSpacingItemDecoration
import com.torlavan.helbling.ui.common.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SubchaptersFragment : BookBaseFragment() {
    val vm: SubchaptersViewModel by viewModel()
    lateinit var adapter: SubchaptersAdapter
    /**
     * Grid span count, also passed to the spacing decoration so the gaps fit the column layout.
     */
    var columns: Int = 1
    var hasDivider: Boolean = true
    var spacing: Int = 0
    /**
     * Where the chapter image appears: as the first list item (top), as a separate view under the
     * list (bottom), or not at all (none).
     */
    var illustrationPosition: IllustrationPosition = IllustrationPosition.none

    enum class IllustrationPosition{
        none,
        top,
        bottom
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared-element transitions are only set up on Lollipop and later, and enter and return
        // use the same three transitions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementEnterTransition = TransitionSet().apply {
                addTransition(ChangeImageTransform())
                addTransition(ChangeBounds())
                addTransition(ChangeTransform())
            }
            sharedElementReturnTransition = TransitionSet().apply {
                addTransition(ChangeImageTransform())
                addTransition(ChangeBounds())
                addTransition(ChangeTransform())
            }
        }

        arguments?.let {
            val args = SubchaptersFragmentArgs.fromBundle(it)
            vm.chapterId = args.chapterId
            // The double-bang throws a NullPointerException when the book has no chapters list or
            // no chapter with this id.
            vm.chapter = bookVm.book.chapters?.firstOrNull { p -> p.id == vm.chapterId }!!
        }

        // subchapter list settings from the AppTheme styleable
        val typedArray = requireContext().obtainStyledAttributes(R.styleable.AppTheme)
        // Each default applies when the theme leaves that attribute unset.
        val subchapterLayoutId = typedArray.getResourceId(R.styleable.AppTheme_subchapterLayout, 0)
        columns = typedArray.getInt(R.styleable.AppTheme_subchapterColumns, 1)
        hasDivider = typedArray.getBoolean(R.styleable.AppTheme_subchapterDivider, true)
        spacing = typedArray.getDimensionPixelSize(R.styleable.AppTheme_subchapterSpacing, 0)
        // The theme integer indexes the enum in declaration order, so 0 is none, 1 is top and 2 is
        // bottom.
        illustrationPosition = IllustrationPosition.values()[typedArray.getInt(R.styleable.AppTheme_subchapterIllustrationPosition, 0)]
        vm.subtitleUppercase = typedArray.getBoolean(R.styleable.AppTheme_subchapterSubtitleCaps, false)
        typedArray.recycle()

        adapter = SubchaptersAdapter(this).apply {
            subchapterClickListener = { subchapter, view ->
                val dest = findNavController().currentDestination
                if (dest != null && dest.id == R.id.subchaptersFragment) {
                    val dir = SubchaptersFragmentDirections.subChaptersToMediaItems(vm.chapterId, subchapter.id)
                    if (view != null) {
                        // The tapped view becomes the shared element, with the subchapter id as
                        // its transition name.
                        findNavController().navigate(dir, FragmentNavigatorExtras(Pair(view, subchapter.id)))
                    } else {
                        findNavController().navigate(dir)
                    }
                }
            }
        }

        val items = mutableListOf<ListItem>()
        // With top placement, the chapter image is the first list item, keyed by the chapter id
        // for its transition.
        if (illustrationPosition == IllustrationPosition.top) {
            items.add(ListItem.Illustration(vm.chapter.image, vm.chapter.id))
        }

        // Subchapters are listed in ascending sort order, and each item carries the theme's layout
        // id, or 0 when the theme leaves it unset; the double-bang throws if subchapters is null.
        items.addAll(vm.chapter.subchapters!!.sortedBy { it.sort }.map { ListItem.SubchapterListItem(it, subchapterLayoutId) })
        adapter.setItems(items)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<FragmentSubchaptersBinding>(inflater, R.layout.fragment_subchapters, container, false).apply {
            vm = this@SubchaptersFragment.vm
            bookVm = this@SubchaptersFragment.bookVm
            lifecycleOwner = this@SubchaptersFragment
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (illustrationPosition == IllustrationPosition.bottom) {
            val illu = requireView().findViewById<ImageView>(R.id.subchapterlist_bottom_illu)
            illu.isVisible = true
            // Uses the chapter id as the transition name, the same key the top illustration item
            // is given.
            ViewCompat.setTransitionName(illu, vm.chapter.id)
        }

        // The list gets either dividers or grid spacing, never both.
        val decor: RecyclerView.ItemDecoration = if (hasDivider) {
            DividerDecorator(ResourcesCompat.getColor(resources, R.color.divider, null))
        } else {
            GridSpacingItemDecoration(columns, spacing, true)
        }

        requireView().findViewById<RecyclerView>(R.id.subchapter_list).addItemDecoration(decor)

        requireView().findViewById<RecyclerView>(R.id.subchapter_list).apply {
            adapter = this@SubchaptersFragment.adapter
            layoutManager = GridLayoutManager(this@SubchaptersFragment.context,  columns)
        }

        setColor(vm.chapter.viewColor())

        // The enter transition waits until the list is about to draw, so the shared elements are
        // in place. The listener returns true so the frame still draws, and it stays registered,
        // so it runs again before later frames. An IllegalStateException from starting the
        // transition is logged instead of thrown.
        postponeEnterTransition()
        requireView().findViewById<RecyclerView>(R.id.subchapter_list).viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                try {
                    startPostponedEnterTransition()
                } catch (e: IllegalStateException) {
                    Timber.e(e, "error starting postponed enter transition")
                }
                return true
            }
        })

        loadChapterIcon()
    }

    private fun loadChapterIcon () {
        // A blank icon leaves the image view unchanged. Otherwise the icon loads into the bottom
        // illustration view, which is only made visible for bottom placement.
        if (vm.chapter.icon.isBlank()) return
        val iconView = requireView().findViewById<ImageView>(R.id.subchapterlist_bottom_illu)
        loadImage(iconView, vm.chapter.icon)
    }

}
