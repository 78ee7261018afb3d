/*
 * Declares typed handles for the views of the row_mediaitem_playway layout and the vm slot for a
 * MediaListItem. Its static factories pass R.layout.row_mediaitem_playway to ViewDataBinding,
 * which returns the concrete subclass for that layout. Callers then set the item through setVm.
 * Because the vm type is the same MediaListItem used by row_mediaitem, one item can feed either
 * row. Factories without a component argument use DataBindingUtil's default one.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Abstract binding for the row_mediaitem_playway layout: a chapter label box, a type icon, the
 * page, subtitle and title. The subclass implements setVm.
 */
public abstract class RowMediaitemPlaywayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rowMediaitemChapter;

  @NonNull
  public final ImageView rowMediaitemIcon;

  @NonNull
  public final TextView rowMediaitemPage;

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
   * The subclass must pass its mapped views in this parameter order, with the chapter box first.
   */
  protected RowMediaitemPlaywayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rowMediaitemChapter, ImageView rowMediaitemIcon,
      TextView rowMediaitemPage, TextView rowMediaitemSubtitle, TextView rowMediaitemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowMediaitemChapter = rowMediaitemChapter;
    this.rowMediaitemIcon = rowMediaitemIcon;
    this.rowMediaitemPage = rowMediaitemPage;
    this.rowMediaitemSubtitle = rowMediaitemSubtitle;
    this.rowMediaitemTitle = rowMediaitemTitle;
  }

  public abstract void setVm(@Nullable ListItem.MediaListItem vm);

  @Nullable
  public ListItem.MediaListItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowMediaitemPlaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMediaitemPlaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the row is added to it only when attachToRoot is true.
    return ViewDataBinding.<RowMediaitemPlaywayBinding>inflateInternal(inflater, R.layout.row_mediaitem_playway, root, attachToRoot, component);
  }

  @NonNull
  public static RowMediaitemPlaywayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMediaitemPlaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout params and is never attached.
    return ViewDataBinding.<RowMediaitemPlaywayBinding>inflateInternal(inflater, R.layout.row_mediaitem_playway, null, false, component);
  }

  public static RowMediaitemPlaywayBinding bind(@NonNull View view) {
    // Wraps a view already inflated from row_mediaitem_playway instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMediaitemPlaywayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties this binding to row_mediaitem_playway rather than the default
    // row_mediaitem.
    return (RowMediaitemPlaywayBinding)bind(component, view, R.layout.row_mediaitem_playway);
  }
}
