/*
 * Typed view holder for activity_add_book. The static inflate and bind methods pass this layout id
 * to ViewDataBinding, which returns a binding for it. The constructor, called from the subclass,
 * stores the pager, tabs and toolbar taken from the mapped views. The view model goes in through
 * setVm, which the subclass implements, and getVm only reads back the protected field that setVm
 * fills.
 */
package com.torlavan.helbling.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;

/**
 * Abstract base for the add-book layout. It holds the pager, the tabs, the toolbar and the
 * AddBookViewModel; the Impl subclass does the binding.
 */
public abstract class ActivityAddBookBinding extends ViewDataBinding {

    @NonNull
    public final androidx.viewpager.widget.ViewPager addBookPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout addBookTabs;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Marked Bindable so notifyPropertyChanged with the vm id reaches property listeners.
     */
    @Bindable
    protected com.torlavan.helbling.ui.books.add.AddBookViewModel mVm;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to allocate; the three
     * views are stored once and stay final for the binding's life.
     */
    protected ActivityAddBookBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager addBookPager, com.google.android.material.tabs.TabLayout addBookTabs
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBookPager = addBookPager;
        this.addBookTabs = addBookTabs;
        this.toolbar = toolbar;
    }
    /**
     * Abstract because setting vm must also mark the binding dirty and schedule a rebind, which
     * the subclass does; null is allowed.
     */
    public abstract void setVm(@Nullable com.torlavan.helbling.ui.books.add.AddBookViewModel vm);
    @Nullable
    public com.torlavan.helbling.ui.books.add.AddBookViewModel getVm() {
        return mVm;
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityAddBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new layout is added to root; either way, the returned
        // binding wraps the layout's own root view.
        return androidx.databinding.ViewDataBinding.<ActivityAddBookBinding>inflateInternal(inflater, R.layout.activity_add_book, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddBookBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the root's XML layout params are not applied, and the
        // caller must add the root view itself.
        return androidx.databinding.ViewDataBinding.<ActivityAddBookBinding>inflateInternal(inflater, R.layout.activity_add_book, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_add_book instead of inflating a new one.
     */
    public static ActivityAddBookBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddBookBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the data binding mapper choose the binding class for this view; the
        // cast assumes that the mapper yields this type.
        return (ActivityAddBookBinding)bind(component, view, R.layout.activity_add_book);
    }
}
