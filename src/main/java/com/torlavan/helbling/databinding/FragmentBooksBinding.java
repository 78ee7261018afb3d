/*
 * Exposes typed, final references to the nine views of the fragment_books layout and to the
 * BooksViewModel bound to it. Every inflate and bind overload routes to
 * ViewDataBinding.inflateInternal or the protected bind with R.layout.fragment_books. Where no
 * component is given, DataBindingUtil's default component is substituted. setVm is abstract, and
 * getVm returns whatever mVm last held, which is null before any set.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.books.BooksViewModel;

public abstract class FragmentBooksBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bookList;

    @NonNull
    public final Button booksAddBtn;

    @NonNull
    public final AppBarLayout booksAppBar;

    @NonNull
    public final CollapsingToolbarLayout booksToolbarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageView rateView;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Observers of getVm hear about a replacement once a setter calls
     * notifyPropertyChanged(BR.vm).
     */
    @Bindable
    protected BooksViewModel mVm;

    /**
     * Each view is stored exactly as given and can never be reassigned; the subclass picks
     * _localFieldCount for the LiveData fields it watches.
     */
    protected FragmentBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView bookList, Button booksAddBtn, AppBarLayout booksAppBar,
        CollapsingToolbarLayout booksToolbarLayout, CoordinatorLayout coordinatorLayout,
        FloatingActionButton fab, ImageView rateView, SwipeRefreshLayout swiperefresh,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookList = bookList;
        this.booksAddBtn = booksAddBtn;
        this.booksAppBar = booksAppBar;
        this.booksToolbarLayout = booksToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.rateView = rateView;
        this.swiperefresh = swiperefresh;
        this.toolbar = toolbar;
    }

    /**
     * Left to the subclass, which stores the model and schedules a rebind.
     */
    public abstract void setVm(@Nullable BooksViewModel vm);

    @Nullable
    public BooksViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FragmentBooksBinding)ViewDataBinding.<FragmentBooksBinding>inflateInternal(inflater, R.layout.fragment_books, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view gets no parent layout params and is not attached
        // anywhere.
        return (FragmentBooksBinding)ViewDataBinding.<FragmentBooksBinding>inflateInternal(inflater, R.layout.fragment_books, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_books, using the default component.
     */
    public static FragmentBooksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBooksBinding bind(@NonNull View view, @Nullable Object component) {
        // The fragment_books layout id matches the existing view to this binding type.
        return (FragmentBooksBinding)bind(component, view, R.layout.fragment_books);
    }
}
