/*
 * Exposes typed, final references to seven views of the fragment_chapters layout and to two
 * bindable variables: a BookViewModel as bookVm and a ChaptersViewModel as vm. Each static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or the protected bind with
 * R.layout.fragment_chapters. When none is passed, DataBindingUtil's default component is
 * substituted. Both setters are abstract, while the getters return the stored fields, so they
 * reflect the last value set and are null before that.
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
import com.torlavan.helbling.ui.book.chapters.ChaptersViewModel;

public abstract class FragmentChaptersBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backdrop;

    @NonNull
    public final RecyclerView chapterList;

    @NonNull
    public final AppBarLayout chaptersAppbarLayout;

    @NonNull
    public final SubtitleCollapsingToolbarLayout chaptersCollapsing;

    @NonNull
    public final CoordinatorLayout chaptersCoordinatorLayout;

    @NonNull
    public final ImageView footerIv;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected BookViewModel mBookVm;

    /**
     * The chapters model; like mBookVm, it is null until its setter runs.
     */
    @Bindable
    protected ChaptersViewModel mVm;

    /**
     * The seven views are stored as passed and are final; _localFieldCount is chosen by the
     * subclass for the observable fields it tracks.
     */
    protected FragmentChaptersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backdrop, RecyclerView chapterList, AppBarLayout chaptersAppbarLayout,
        SubtitleCollapsingToolbarLayout chaptersCollapsing,
        CoordinatorLayout chaptersCoordinatorLayout, ImageView footerIv, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backdrop = backdrop;
        this.chapterList = chapterList;
        this.chaptersAppbarLayout = chaptersAppbarLayout;
        this.chaptersCollapsing = chaptersCollapsing;
        this.chaptersCoordinatorLayout = chaptersCoordinatorLayout;
        this.footerIv = footerIv;
        this.toolbar = toolbar;
    }

    /**
     * Each of the two variables has its own abstract setter, so a subclass can mark their changes
     * separately.
     */
    public abstract void setBookVm(@Nullable BookViewModel bookVm);

    @Nullable
    public BookViewModel getBookVm() {
        return mBookVm;
    }

    public abstract void setVm(@Nullable ChaptersViewModel vm);

    @Nullable
    public ChaptersViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentChaptersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChaptersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FragmentChaptersBinding)ViewDataBinding.<FragmentChaptersBinding>inflateInternal(inflater, R.layout.fragment_chapters, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChaptersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChaptersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view carries no parent layout params and stays
        // unattached.
        return (FragmentChaptersBinding)ViewDataBinding.<FragmentChaptersBinding>inflateInternal(inflater, R.layout.fragment_chapters, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_chapters, using the default component.
     */
    public static FragmentChaptersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChaptersBinding bind(@NonNull View view, @Nullable Object component) {
        // The fragment_chapters layout id matches the existing view to this binding type before
        // the cast.
        return (FragmentChaptersBinding)bind(component, view, R.layout.fragment_chapters);
    }
}
