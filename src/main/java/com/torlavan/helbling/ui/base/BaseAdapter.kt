/*
 * Generic data-bound RecyclerView adapter that keeps its own mutable item list and uses the layout
 * id from getLayoutIdForPosition as the view type. It inflates that layout with data binding and
 * binds each item to the layout's `vm` variable. The inflater is only set in
 * onAttachedToRecyclerView, so the adapter must be attached to a RecyclerView before any holder is
 * created. Every list mutation is followed by the matching notify call, so the indexes given must
 * be valid for the current list.
 */
package com.torlavan.helbling.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.torlavan.helbling.BR

/**
 * See [RecyclerView.Adapter]
 *
 * - list of views/layouts
 * - clicklistener
 * - LifecycleOwner: use databinding
 */
abstract class BaseAdapter<T>(
    val lifecyclerOwner: LifecycleOwner
): RecyclerView.Adapter<BaseAdapter<T>.MyViewHolder>() {

    private var recyclerView: RecyclerView? = null

    var clickListener: ((itemType: T)-> Unit)? = null

    lateinit var inflater: LayoutInflater

    private var items: MutableList<T> = mutableListOf()

    /**
     * Stores a copy, so later changes to the caller's list do not reach the adapter; the whole
     * list is redrawn.
     */
    fun setItems(items: List<T>) {
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Returns the live internal list rather than a copy, so editing it bypasses the notify calls.
     */
    fun getItems() = items

    fun getItem(pos: Int) = items[pos]

    fun addItems(items: List<T>) {
        // The old size is where the new block starts: with 3 items and 2 added, it notifies a
        // range starting at 3 with count 2.
        val endPosition = this.items.size

        this.items.addAll(items)
        notifyItemRangeInserted(endPosition, items.size)
    }

    fun addItem(newItem: T) {
        items.add(newItem)
        // itemCount already includes the new item, so itemCount-1 is its index.
        notifyItemInserted(itemCount-1)
    }

    fun addItemAt(position: Int, newItem: T) {
        items.add(position, newItem)
        notifyItemInserted(position)
    }

    fun replaceItemAt(position: Int, newItem: T) {
        items[position] = newItem
        notifyItemChanged(position)
    }

    fun removeItemAt(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeItem(item: T) {
        // Removes the first item equal to the given one, found by indexOf.
        removeItemAt(items.indexOf(item))
    }

    fun isEmpty() = items.isEmpty()

    abstract fun getLayoutIdForPosition(position: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The view type is a layout id, so it doubles as the layout to inflate here.
        val binding: ViewDataBinding  = DataBindingUtil.inflate(inflater, viewType, parent, false)

        val vh = MyViewHolder(binding)
        // Lets LiveData exposed by a bound item update the views while the owner is active.
        binding.lifecycleOwner = lifecyclerOwner

        return vh
    }

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        recyclerView = rv
        inflater = LayoutInflater.from(rv.context)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = items[position]

        // The listener captures the item at bind time but reads clickListener at click time, so a
        // listener assigned later still applies.
        holder.itemView.setOnClickListener {
            clickListener?.invoke(item)
        }

        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutIdForPosition(position)
    }

    override fun getItemCount(): Int = items.size

    inner class MyViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: T) {
            binding.setVariable(BR.vm, item)

            // Applies the binding at once, so a recycled view does not show the previous item's
            // data for a frame.
            binding.executePendingBindings()
        }
    }
}
