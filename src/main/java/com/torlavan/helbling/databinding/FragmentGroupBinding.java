/*
 * Typed base for the group layout. It exposes the app bar, coordinator, book list, toolbar and
 * collapsing layout as final fields, holds a bindable GroupViewModel and offers inflate and bind
 * factories. Every inflate overload ends in inflateInternal with R.layout.fragment_group, and the
 * shorter overloads pass the default DataBindingComponent. setVm is left to the generated
 * subclass, which also fills mVm.
 */
package com.torlavan.helbling.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;

public abstract class FragmentGroupBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView groupBookList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    /**
     * Read by getVm and by the subclass's executeBindings; it stays null until setVm runs.
     */
    @Bindable
    protected com.torlavan.helbling.ui.group.GroupViewModel mVm;

    protected FragmentGroupBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.recyclerview.widget.RecyclerView groupBookList, androidx.appcompat.widget.Toolbar toolbar
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
    ) {
        // Each field is assigned once here, from views the subclass takes out of its bindings
        // array.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.groupBookList = groupBookList;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }
    public abstract void setVm(@Nullable com.torlavan.helbling.ui.group.GroupViewModel vm);
    @Nullable
    public com.torlavan.helbling.ui.group.GroupViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, null, false, component);
    }
    public static FragmentGroupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGroupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view tree came from fragment_group.
        return (FragmentGroupBinding)bind(component, view, R.layout.fragment_group);
    }
}
