/*
 * Declares the typed binding for the row_subchapter layout: three public TextViews for index,
 * subtitle and title, a bindable SubchapterListItem slot with an abstract setter, and static
 * inflate and bind entry points. Each plain overload supplies
 * DataBindingUtil.getDefaultComponent() to a deprecated one that does the inflation or lookup.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.book.subchapters.ListItem;

public abstract class RowSubchapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView rowChapterIndex;

  @NonNull
  public final TextView rowChapterSubtitle;

  @NonNull
  public final TextView rowChapterTitle;

  /**
   * Written by the subclass setVm and returned unchanged by getVm, which gives null before the
   * first set.
   */
  @Bindable
  protected ListItem.SubchapterListItem mVm;

  /**
   * The three views come from the subclass already cast. They are final, so they cannot be swapped
   * after construction.
   */
  protected RowSubchapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rowChapterIndex, TextView rowChapterSubtitle, TextView rowChapterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowChapterIndex = rowChapterIndex;
    this.rowChapterSubtitle = rowChapterSubtitle;
    this.rowChapterTitle = rowChapterTitle;
  }

  public abstract void setVm(@Nullable ListItem.SubchapterListItem vm);

  @Nullable
  public ListItem.SubchapterListItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowSubchapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSubchapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters.
    return ViewDataBinding.<RowSubchapterBinding>inflateInternal(inflater, R.layout.row_subchapter, root, attachToRoot, component);
  }

  @NonNull
  public static RowSubchapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSubchapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated detached, with no parent.
    return ViewDataBinding.<RowSubchapterBinding>inflateInternal(inflater, R.layout.row_subchapter, null, false, component);
  }

  @NonNull
  public static RowSubchapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSubchapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_subchapter.
    return (RowSubchapterBinding)bind(component, view, R.layout.row_subchapter);
  }
}
