/*
 * Declares the single image handle and the vm slot for the row_illustration layout, plus static
 * factories that inflate the layout or wrap a view already inflated from it. All factories pass
 * R.layout.row_illustration to ViewDataBinding, which returns the concrete subclass. Callers then
 * hand any IllustrationListItemInterface to setVm. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.base.IllustrationListItemInterface;

/**
 * Holds the image of row_illustration. Chapter, subchapter and media item lists all use this row,
 * so vm is typed by the interface their illustration items share.
 */
public abstract class RowIllustrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rowIllustrationIv;

  /**
   * Holds whichever implementation of the interface was set last; null until setVm runs.
   */
  @Bindable
  protected IllustrationListItemInterface mVm;

  /**
   * The subclass passes the image view it mapped from the layout.
   */
  protected RowIllustrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rowIllustrationIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowIllustrationIv = rowIllustrationIv;
  }

  public abstract void setVm(@Nullable IllustrationListItemInterface vm);

  @Nullable
  public IllustrationListItemInterface getVm() {
    return mVm;
  }

  @NonNull
  public static RowIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; attachToRoot decides whether the row is added to it now.
    return ViewDataBinding.<RowIllustrationBinding>inflateInternal(inflater, R.layout.row_illustration, root, attachToRoot, component);
  }

  @NonNull
  public static RowIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from one and is never attached.
    return ViewDataBinding.<RowIllustrationBinding>inflateInternal(inflater, R.layout.row_illustration, null, false, component);
  }

  @NonNull
  public static RowIllustrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIllustrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from row_illustration instead of inflating a new one.
    return (RowIllustrationBinding)bind(component, view, R.layout.row_illustration);
  }
}
