/*
 * Declares the typed binding for the row_shelf_header layout. It exposes no view fields, only a
 * bindable HeaderListItem slot and static inflate and bind entry points. Non-deprecated overloads
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which inflate or bind by
 * layout id.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.books.ShelfListItem;

public abstract class RowShelfHeaderBinding extends ViewDataBinding {
  /**
   * Set only through the subclass setVm; getVm returns null until then.
   */
  @Bindable
  protected ShelfListItem.HeaderListItem mVm;

  /**
   * No views are passed up, so a subclass must keep its own references to the row's views.
   */
  protected RowShelfHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ShelfListItem.HeaderListItem vm);

  @Nullable
  public ShelfListItem.HeaderListItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowShelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<RowShelfHeaderBinding>inflateInternal(inflater, R.layout.row_shelf_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowShelfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the view.
    return ViewDataBinding.<RowShelfHeaderBinding>inflateInternal(inflater, R.layout.row_shelf_header, null, false, component);
  }

  @NonNull
  public static RowShelfHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShelfHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_shelf_header.
    return (RowShelfHeaderBinding)bind(component, view, R.layout.row_shelf_header);
  }
}
