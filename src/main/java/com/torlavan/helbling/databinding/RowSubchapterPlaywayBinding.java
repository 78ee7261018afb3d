/*
 * Declares the typed handle for the row_subchapter_playway layout, with a chapter frame and the
 * subtitle and title text views as final fields, plus one bindable SubchapterListItem. Each static
 * factory reaches the ViewDataBinding helpers with this layout id, and the concrete subclass
 * implements setVm and the view updates.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.book.subchapters.ListItem;

public abstract class RowSubchapterPlaywayBinding extends ViewDataBinding {
  /**
   * This frame is shown or hidden depending on whether the subchapter name is empty. The name text
   * itself sits in a view that the subclass keeps.
   */
  @NonNull
  public final FrameLayout rowMediaitemChapter;

  @NonNull
  public final TextView rowMediaitemSubtitle;

  @NonNull
  public final TextView rowMediaitemTitle;

  /**
   * Null until setVm stores an item, and getVm only reads it back.
   */
  @Bindable
  protected ListItem.SubchapterListItem mVm;

  protected RowSubchapterPlaywayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rowMediaitemChapter, TextView rowMediaitemSubtitle,
      TextView rowMediaitemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowMediaitemChapter = rowMediaitemChapter;
    this.rowMediaitemSubtitle = rowMediaitemSubtitle;
    this.rowMediaitemTitle = rowMediaitemTitle;
  }

  public abstract void setVm(@Nullable ListItem.SubchapterListItem vm);

  @Nullable
  public ListItem.SubchapterListItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowSubchapterPlaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSubchapterPlaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root during inflation.
    return ViewDataBinding.<RowSubchapterPlaywayBinding>inflateInternal(inflater, R.layout.row_subchapter_playway, root, attachToRoot, component);
  }

  @NonNull
  public static RowSubchapterPlaywayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSubchapterPlaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent.
    return ViewDataBinding.<RowSubchapterPlaywayBinding>inflateInternal(inflater, R.layout.row_subchapter_playway, null, false, component);
  }

  public static RowSubchapterPlaywayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSubchapterPlaywayBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of row_subchapter_playway, since both the base lookup
    // and the cast depend on that layout.
    return (RowSubchapterPlaywayBinding)bind(component, view, R.layout.row_subchapter_playway);
  }
}
