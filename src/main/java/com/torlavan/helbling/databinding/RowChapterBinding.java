/*
 * Declares the typed view handles and the vm slot for the row_chapter layout, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * passes R.layout.row_chapter to ViewDataBinding, which returns the concrete subclass for that
 * layout. Callers then call setVm and let that subclass refresh the three TextViews. Overloads
 * without a component argument pass DataBindingUtil's default component.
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
import com.torlavan.helbling.ui.book.chapters.ListItem;

/**
 * Holds the index, subtitle and title views of row_chapter and the ChapterItem shown in them;
 * setVm is left to the subclass.
 */
public abstract class RowChapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView rowChapterIndex;

  @NonNull
  public final TextView rowChapterSubtitle;

  @NonNull
  public final TextView rowChapterTitle;

  /**
   * Written by the subclass's setVm and read back by getVm; it stays null until an item is set.
   */
  @Bindable
  protected ListItem.ChapterItem mVm;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The three views come from
   * the subclass's bindings array, so the cast order there must match this parameter order.
   */
  protected RowChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rowChapterIndex, TextView rowChapterSubtitle, TextView rowChapterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowChapterIndex = rowChapterIndex;
    this.rowChapterSubtitle = rowChapterSubtitle;
    this.rowChapterTitle = rowChapterTitle;
  }

  public abstract void setVm(@Nullable ListItem.ChapterItem vm);

  @Nullable
  public ListItem.ChapterItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the row; the row is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<RowChapterBinding>inflateInternal(inflater, R.layout.row_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static RowChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<RowChapterBinding>inflateInternal(inflater, R.layout.row_chapter, null, false, component);
  }

  @NonNull
  public static RowChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from row_chapter, for example a recycled row, instead of
    // inflating a new one.
    return (RowChapterBinding)bind(component, view, R.layout.row_chapter);
  }
}
