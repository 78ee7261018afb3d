/*
 * Gives typed access to the views of fragment_subchapters, from the coordinator layout down to the
 * collapsing toolbar, backdrop, list and footer image. It declares two variables: a BookViewModel
 * and a SubchaptersViewModel. inflate loads the layout and returns the concrete binding, and bind
 * attaches to a view already inflated from it; the non-deprecated overloads forward with
 * DataBindingUtil's default component. The view fields are fixed at construction, and the two view
 * model fields change only through their setters.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.book.BookViewModel;
import com.torlavan.helbling.ui.book.subchapters.SubchaptersViewModel;

/**
 * Base binding for R.layout.fragment_subchapters, with two variables, bookVm and vm. Both setters
 * are left to the implementation.
 */
public abstract class FragmentSubchaptersBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backdrop;

    @NonNull
    public final ImageView footerIv;

    @NonNull
    public final RecyclerView subchapterList;

    @NonNull
    public final ImageView subchapterlistBottomIllu;

    @NonNull
    public final AppBarLayout subchaptersAppbarLayout;

    @NonNull
    public final SubtitleCollapsingToolbarLayout subchaptersCollapsing;

    @NonNull
    public final CoordinatorLayout subchaptersCoordinatorLayout;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected BookViewModel mBookVm;

    /**
     * Kept apart from mBookVm, so either one can be replaced without rereading the other.
     */
    @Bindable
    protected SubchaptersViewModel mVm;

    /**
     * The views arrive in the subclass's slot order and each is stored in the field of the same
     * name. _localFieldCount is how many observable fields the subclass watches.
     */
    protected FragmentSubchaptersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backdrop, ImageView footerIv, RecyclerView subchapterList,
        ImageView subchapterlistBottomIllu, AppBarLayout subchaptersAppbarLayout,
        SubtitleCollapsingToolbarLayout subchaptersCollapsing,
        CoordinatorLayout subchaptersCoordinatorLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backdrop = backdrop;
        this.footerIv = footerIv;
        this.subchapterList = subchapterList;
        this.subchapterlistBottomIllu = subchapterlistBottomIllu;
        this.subchaptersAppbarLayout = subchaptersAppbarLayout;
        this.subchaptersCollapsing = subchaptersCollapsing;
        this.subchaptersCoordinatorLayout = subchaptersCoordinatorLayout;
        this.toolbar = toolbar;
    }

    public abstract void setBookVm(@Nullable BookViewModel bookVm);

    @Nullable
    public BookViewModel getBookVm() {
        return mBookVm;
    }

    public abstract void setVm(@Nullable SubchaptersViewModel vm);

    /**
     * Returns whatever setVm last stored, or null before the first call.
     */
    @Nullable
    public SubchaptersViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentSubchaptersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubchaptersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout params.
        return (FragmentSubchaptersBinding)ViewDataBinding.<FragmentSubchaptersBinding>inflateInternal(inflater, R.layout.fragment_subchapters, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSubchaptersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubchaptersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so the result gets default layout params and is attached to
        // nothing.
        return (FragmentSubchaptersBinding)ViewDataBinding.<FragmentSubchaptersBinding>inflateInternal(inflater, R.layout.fragment_subchapters, null, false, component);
    }
    public static FragmentSubchaptersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSubchaptersBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the fixed layout id fragment_subchapters lets the base class build the matching
        // binding, which is why the cast holds.
        return (FragmentSubchaptersBinding)bind(component, view, R.layout.fragment_subchapters);
    }
}
