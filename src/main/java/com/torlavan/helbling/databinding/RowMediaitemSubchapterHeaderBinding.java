/*
 * Declares the typed binding for the row_mediaitem_subchapter_header layout: three public
 * TextViews given by a subclass constructor, a bindable SubChapterListItem slot with an abstract
 * setter, and static inflate and bind entry points. Each non-deprecated overload passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the work through
 * inflateInternal or the base bind.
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
import com.torlavan.helbling.ui.book.mediaitems.ListItem;

public abstract class RowMediaitemSubchapterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView pageTv;

  @NonNull
  public final TextView subchapterSubtitleTv;

  @NonNull
  public final TextView subchapterTv;

  /**
   * Written only by a subclass setVm. getVm returns it as stored, which is null until a value is
   * set.
   */
  @Bindable
  protected ListItem.SubChapterListItem mVm;

  /**
   * The views arrive already resolved from the layout. Because the fields are final, they stay
   * fixed for the life of the binding.
   */
  protected RowMediaitemSubchapterHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView pageTv, TextView subchapterSubtitleTv, TextView subchapterTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageTv = pageTv;
    this.subchapterSubtitleTv = subchapterSubtitleTv;
    this.subchapterTv = subchapterTv;
  }

  public abstract void setVm(@Nullable ListItem.SubChapterListItem vm);

  @Nullable
  public ListItem.SubChapterListItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowMediaitemSubchapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMediaitemSubchapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<RowMediaitemSubchapterHeaderBinding>inflateInternal(inflater, R.layout.row_mediaitem_subchapter_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowMediaitemSubchapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMediaitemSubchapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result anywhere.
    return ViewDataBinding.<RowMediaitemSubchapterHeaderBinding>inflateInternal(inflater, R.layout.row_mediaitem_subchapter_header, null, false, component);
  }

  @NonNull
  public static RowMediaitemSubchapterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMediaitemSubchapterHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since bind looks the binding up by
    // this layout id.
    return (RowMediaitemSubchapterHeaderBinding)bind(component, view, R.layout.row_mediaitem_subchapter_header);
  }
}
