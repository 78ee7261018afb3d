/*
 * Exposes typed, final references to the six views of the fragment_book_root layout and to the
 * BookViewModel bound to it. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the protected bind, always with R.layout.fragment_book_root.
 * Where the caller passes no component, DataBindingUtil's default component is filled in. setVm is
 * abstract, so a subclass decides how storing the model schedules a rebind, while getVm simply
 * reads mVm back.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.book.BookViewModel;

public abstract class FragmentBookRootBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backdrop;

    @NonNull
    public final AppBarLayout bookRootAppbarLayout;

    @NonNull
    public final CollapsingToolbarLayout bookRootCollapsing;

    @NonNull
    public final FrameLayout bookRootContainer;

    @NonNull
    public final CoordinatorLayout bookRootCoordinatorLayout;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected BookViewModel mVm;

    /**
     * The views arrive already located by the subclass; _localFieldCount tells the base class how
     * many observable fields it must track.
     */
    protected FragmentBookRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backdrop, AppBarLayout bookRootAppbarLayout,
        CollapsingToolbarLayout bookRootCollapsing, FrameLayout bookRootContainer,
        CoordinatorLayout bookRootCoordinatorLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backdrop = backdrop;
        this.bookRootAppbarLayout = bookRootAppbarLayout;
        this.bookRootCollapsing = bookRootCollapsing;
        this.bookRootContainer = bookRootContainer;
        this.bookRootCoordinatorLayout = bookRootCoordinatorLayout;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable BookViewModel vm);

    @Nullable
    public BookViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentBookRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBookRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which binding inflateInternal builds, so the result is cast to this
        // type.
        return (FragmentBookRootBinding)ViewDataBinding.<FragmentBookRootBinding>inflateInternal(inflater, R.layout.fragment_book_root, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBookRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBookRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With root null and attachToRoot false, the view is inflated without parent layout params
        // and is left for the caller to attach.
        return (FragmentBookRootBinding)ViewDataBinding.<FragmentBookRootBinding>inflateInternal(inflater, R.layout.fragment_book_root, null, false, component);
    }
    /**
     * For a view already inflated from fragment_book_root; binds it with the default component.
     */
    public static FragmentBookRootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBookRootBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBookRootBinding)bind(component, view, R.layout.fragment_book_root);
    }
}
