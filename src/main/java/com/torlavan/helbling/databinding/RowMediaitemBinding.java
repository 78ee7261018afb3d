/*
 * Declares typed handles for the five views of row_mediaitem and the vm slot holding a
 * MediaListItem, along with static factories that inflate the layout or wrap a view already
 * inflated from it. The factories pass R.layout.row_mediaitem to ViewDataBinding, which returns
 * the concrete subclass. A caller then passes the item to setVm and that subclass fills the views.
 * Overloads without a component argument use DataBindingUtil's default component.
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
import com.torlavan.helbling.ui.book.mediaitems.ListItem;

/**
 * Abstract binding for the default row_mediaitem layout: a type icon, title, subtitle and the page
 * label, which sits before or after the texts. The subclass implements setVm.
 */
public abstract class RowMediaitemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rowMediaitemIcon;

  @NonNull
  public final TextView rowMediaitemPage;

  @NonNull
  public final TextView rowMediaitemPageStart;

  @NonNull
  public final TextView rowMediaitemSubtitle;

  @NonNull
  public final TextView rowMediaitemTitle;

  /**
   * Written by the subclass's setVm and read back by getVm; null until an item is set.
   */
  @Bindable
  protected ListItem.MediaListItem mVm;

  /**
   * The subclass maps binding slots 1, 5, 2, 4 and 3 to these parameters in turn, so a change to
   * either order must be mirrored in the other.
   */
  protected RowMediaitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rowMediaitemIcon, TextView rowMediaitemPage, TextView rowMediaitemPageStart,
      TextView rowMediaitemSubtitle, TextView rowMediaitemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowMediaitemIcon = rowMediaitemIcon;
    this.rowMediaitemPage = rowMediaitemPage;
    this.rowMediaitemPageStart = rowMediaitemPageStart;
    this.rowMediaitemSubtitle = rowMediaitemSubtitle;
    this.rowMediaitemTitle = rowMediaitemTitle;
  }

  public abstract void setVm(@Nullable ListItem.MediaListItem vm);

  @Nullable
  public ListItem.MediaListItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowMediaitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMediaitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the row is added to it only when attachToRoot is true.
    return ViewDataBinding.<RowMediaitemBinding>inflateInternal(inflater, R.layout.row_mediaitem, root, attachToRoot, component);
  }

  @NonNull
  public static RowMediaitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMediaitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout params and is never attached.
    return ViewDataBinding.<RowMediaitemBinding>inflateInternal(inflater, R.layout.row_mediaitem, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_mediaitem, for example a recycled row.
   */
  public static RowMediaitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMediaitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMediaitemBinding)bind(component, view, R.layout.row_mediaitem);
  }
}
