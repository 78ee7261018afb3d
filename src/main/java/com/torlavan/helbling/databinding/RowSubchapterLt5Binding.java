/*
 * Declares the typed handle for the row_subchapter_lt5 layout, with its subtitle, image, name and
 * title views as final fields and one bindable SubchapterListItem. The static factories inflate or
 * bind that layout through the ViewDataBinding base helpers, and the concrete subclass supplies
 * setVm and the view updates.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.book.subchapters.ListItem;

public abstract class RowSubchapterLt5Binding extends ViewDataBinding {
  /**
   * Shows the subchapter subtitle. The subclass also shows or hides it depending on whether that
   * subtitle is empty.
   */
  @NonNull
  public final TextView rowCsubhapterSubtitle;

  @NonNull
  public final ImageView rowSubchapterIv;

  @NonNull
  public final TextView rowSubchapterName;

  @NonNull
  public final TextView rowSubchapterTitle;

  /**
   * Null until setVm runs, and getVm returns it as stored.
   */
  @Bindable
  protected ListItem.SubchapterListItem mVm;

  protected RowSubchapterLt5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rowCsubhapterSubtitle, ImageView rowSubchapterIv, TextView rowSubchapterName,
      TextView rowSubchapterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowCsubhapterSubtitle = rowCsubhapterSubtitle;
    this.rowSubchapterIv = rowSubchapterIv;
    this.rowSubchapterName = rowSubchapterName;
    this.rowSubchapterTitle = rowSubchapterTitle;
  }

  public abstract void setVm(@Nullable ListItem.SubchapterListItem vm);

  @Nullable
  public ListItem.SubchapterListItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowSubchapterLt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it behaves like the deprecated overload given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSubchapterLt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflation of row_subchapter_lt5, so attachToRoot
    // true adds the new row to root.
    return ViewDataBinding.<RowSubchapterLt5Binding>inflateInternal(inflater, R.layout.row_subchapter_lt5, root, attachToRoot, component);
  }

  @NonNull
  public static RowSubchapterLt5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSubchapterLt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the view.
    return ViewDataBinding.<RowSubchapterLt5Binding>inflateInternal(inflater, R.layout.row_subchapter_lt5, null, false, component);
  }

  public static RowSubchapterLt5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSubchapterLt5Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of row_subchapter_lt5 for the base lookup and this cast to
    // succeed.
    return (RowSubchapterLt5Binding)bind(component, view, R.layout.row_subchapter_lt5);
  }
}
