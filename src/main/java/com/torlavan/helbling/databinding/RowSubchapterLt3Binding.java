/*
 * Declares the typed handle for the row_subchapter_lt3 layout, with two named container views as
 * final fields and one bindable SubchapterListItem variable. All the static inflate and bind
 * factories end in the ViewDataBinding base helpers with this layout id, and the concrete subclass
 * supplies setVm and the view updates.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.book.subchapters.ListItem;

public abstract class RowSubchapterLt3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowSubchapterLt3SubtitleBox;

  @NonNull
  public final FrameLayout rowSubchapterLt3TitleBox;

  /**
   * Holds the item whose subchapter fills the row. The subclass reads it when bindings run, and
   * getVm returns it unchanged, so it is null until setVm is called.
   */
  @Bindable
  protected ListItem.SubchapterListItem mVm;

  protected RowSubchapterLt3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowSubchapterLt3SubtitleBox, FrameLayout rowSubchapterLt3TitleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowSubchapterLt3SubtitleBox = rowSubchapterLt3SubtitleBox;
    this.rowSubchapterLt3TitleBox = rowSubchapterLt3TitleBox;
  }

  public abstract void setVm(@Nullable ListItem.SubchapterListItem vm);

  @Nullable
  public ListItem.SubchapterListItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowSubchapterLt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSubchapterLt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflation of row_subchapter_lt3. With attachToRoot
    // false the row takes layout params from root but is not added to it.
    return ViewDataBinding.<RowSubchapterLt3Binding>inflateInternal(inflater, R.layout.row_subchapter_lt3, root, attachToRoot, component);
  }

  @NonNull
  public static RowSubchapterLt3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSubchapterLt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view gets no layout params from a container.
    return ViewDataBinding.<RowSubchapterLt3Binding>inflateInternal(inflater, R.layout.row_subchapter_lt3, null, false, component);
  }

  public static RowSubchapterLt3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSubchapterLt3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a row_subchapter_lt3 layout, because the base bind
    // looks up the binding by that layout id.
    return (RowSubchapterLt3Binding)bind(component, view, R.layout.row_subchapter_lt3);
  }
}
