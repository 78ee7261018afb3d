package com.torlavan.helbling.ui.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.torlavan.helbling.App
import com.torlavan.helbling.R
import com.torlavan.helbling.databinding.FragmentGroupBinding
import com.torlavan.helbling.getTypeface
import com.torlavan.helbling.ui.base.BaseFragment
import com.torlavan.helbling.ui.book.BookActivity
import com.torlavan.helbling.ui.books.BookAdapter
import com.torlavan.helbling.ui.books.ShelfListItem
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupFragment : BaseFragment() {

    val vm by viewModel<GroupViewModel>()
    lateinit var adapter: BookAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, loadGroup is skipped and group stays null for the read below.
        arguments?.let {
            val args = GroupFragmentArgs.fromBundle(it)
            vm.loadGroup(args.groupId)
        }

        adapter = BookAdapter(this)
        adapter.clickListener = { item ->
            if (item is ShelfListItem.BookListItem) {
                // 4567 is the request code for opening a book
                BookActivity.start(activity, 4567, item.book.id, item.book.layoutType)
            }
        }
        // vm.group is read here after loadGroup above. Groups with null or empty books are dropped,
        // so no header stands alone and the !! cannot fail. A null group or groups list gives an
        // empty adapter. Example: A with 2 books and B with none gives [Header A, Book, Book].
        adapter.setItems(vm.group?.groups?.filter { !it.books.isNullOrEmpty() }?.flatMap { group ->
            listOf(ShelfListItem.HeaderListItem(group.title)) + group.books!!.map { ShelfListItem.BookListItem(it) }
        } ?: emptyList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentGroupBinding>(inflater, R.layout.fragment_group, container, false)
        binding.vm = vm
        // Without a lifecycle owner, LiveData-backed bindings would not refresh the layout.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spanCount = resources.getInteger(R.integer.book_columns)
        val gridLayoutManager = GridLayoutManager(activity, spanCount)
        // Each item supplies its own span, so headers and books can take different widths within
        // spanCount columns.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return adapter.getItem(position).spanSize
            }
        }
        requireView().findViewById<RecyclerView>(R.id.group_book_list).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.group_book_list).adapter = adapter

        val typeface = App.configuration.getTypeface(requireContext())
        requireView().findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).setCollapsedTitleTypeface(typeface)
        requireView().findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).setExpandedTitleTypeface(typeface)

        setHomeAsUp()
    }

}
