/*
 * Declares the data-binding type for the media items screen layout, exposing its backdrop, bottom
 * illustration, app bar, collapsing toolbar, coordinator, list and toolbar views as fields. It
 * also holds two bindable view models whose setters are left abstract for a concrete subclass. The
 * static inflate and bind factories all resolve to `inflateInternal` or `bind` on
 * `ViewDataBinding` with `R.layout.fragment_mediaitems`. The overloads without a component
 * argument pass `DataBindingUtil.getDefaultComponent()` instead.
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
import com.torlavan.helbling.ui.book.mediaitems.MediaItemsViewModel;

public abstract class FragmentMediaitemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final ImageView mediaitemlistBottomIllu;

  @NonNull
  public final AppBarLayout mediaitemsAppbarLayout;

  @NonNull
  public final SubtitleCollapsingToolbarLayout mediaitemsCollapsingtoolbarLayout;

  @NonNull
  public final CoordinatorLayout mediaitemsCoordinatorLayout;

  @NonNull
  public final RecyclerView mediaitemsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Book-level model; the subclass's `setBookVm` stores it here and schedules a rebind, and
   * `getBookVm` only reads it back.
   */
  @Bindable
  protected BookViewModel mBookVm;

  /**
   * Screen model supplying title, subtitle, color and subchapter image; assigned through the
   * abstract `setVm`.
   */
  @Bindable
  protected MediaItemsViewModel mVm;

  /**
   * `_localFieldCount` tells the base class how many observable slots the subclass tracks; the
   * view arguments arrive already resolved from the inflated hierarchy.
   */
  protected FragmentMediaitemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backdrop, ImageView mediaitemlistBottomIllu, AppBarLayout mediaitemsAppbarLayout,
      SubtitleCollapsingToolbarLayout mediaitemsCollapsingtoolbarLayout,
      CoordinatorLayout mediaitemsCoordinatorLayout, RecyclerView mediaitemsList,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdrop = backdrop;
    this.mediaitemlistBottomIllu = mediaitemlistBottomIllu;
    this.mediaitemsAppbarLayout = mediaitemsAppbarLayout;
    this.mediaitemsCollapsingtoolbarLayout = mediaitemsCollapsingtoolbarLayout;
    this.mediaitemsCoordinatorLayout = mediaitemsCoordinatorLayout;
    this.mediaitemsList = mediaitemsList;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass can mark its own dirty bit before requesting a rebind.
   */
  public abstract void setBookVm(@Nullable BookViewModel bookVm);

  @Nullable
  public BookViewModel getBookVm() {
    return mBookVm;
  }

  public abstract void setVm(@Nullable MediaItemsViewModel vm);

  @Nullable
  public MediaItemsViewModel getVm() {
    return mVm;
  }

  /**
   * When `attachToRoot` is true the layout is added to `root`, so `root` must then be non-null.
   */
  @NonNull
  public static FragmentMediaitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is passed as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMediaitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout and returns the matching binding instance, cast to
    // this type.
    return ViewDataBinding.<FragmentMediaitemsBinding>inflateInternal(inflater, R.layout.fragment_mediaitems, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaitemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is passed as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMediaitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving layout params unset until the
    // caller adds the view.
    return ViewDataBinding.<FragmentMediaitemsBinding>inflateInternal(inflater, R.layout.fragment_mediaitems, null, false, component);
  }

  /**
   * Binds to an already inflated view tree from this layout.
   */
  @NonNull
  public static FragmentMediaitemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is passed as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMediaitemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on `view` coming from `fragment_mediaitems`; the base `bind` picks the
    // binding by the layout id passed here.
    return (FragmentMediaitemsBinding)bind(component, view, R.layout.fragment_mediaitems);
  }
}
