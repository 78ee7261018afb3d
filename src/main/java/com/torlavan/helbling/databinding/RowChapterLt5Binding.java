/*
 * Abstract binding for the row_chapter_lt5 layout. It exposes the row's image and its name,
 * subtitle and title text views, holds the ListItem.ChapterItem bound as vm, and supplies static
 * factories. Component-less inflate overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call inflateInternal with R.layout.row_chapter_lt5. bind wraps a
 * view already inflated from that layout. Replacing vm goes through the abstract setVm, which a
 * subclass implements.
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
import com.torlavan.helbling.ui.book.chapters.ListItem;

public abstract class RowChapterLt5Binding extends ViewDataBinding {
  @NonNull
  public final ImageView rowChapterIv;

  @NonNull
  public final TextView rowChapterName;

  @NonNull
  public final TextView rowChapterSubtitle;

  @NonNull
  public final TextView rowChapterTitle;

  @Bindable
  protected ListItem.ChapterItem mVm;

  /**
   * The four views arrive already cast by the subclass in parameter order. This is not the order
   * of their slots in the binding array.
   */
  protected RowChapterLt5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rowChapterIv, TextView rowChapterName, TextView rowChapterSubtitle,
      TextView rowChapterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowChapterIv = rowChapterIv;
    this.rowChapterName = rowChapterName;
    this.rowChapterSubtitle = rowChapterSubtitle;
    this.rowChapterTitle = rowChapterTitle;
  }

  public abstract void setVm(@Nullable ListItem.ChapterItem vm);

  @Nullable
  public ListItem.ChapterItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowChapterLt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChapterLt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowChapterLt5Binding>inflateInternal(inflater, R.layout.row_chapter_lt5, root, attachToRoot, component);
  }

  @NonNull
  public static RowChapterLt5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChapterLt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the row detached, so layout_* attributes on its
    // root element are not applied.
    return ViewDataBinding.<RowChapterLt5Binding>inflateInternal(inflater, R.layout.row_chapter_lt5, null, false, component);
  }

  public static RowChapterLt5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowChapterLt5Binding bind(@NonNull View view, @Nullable Object component) {
    return (RowChapterLt5Binding)bind(component, view, R.layout.row_chapter_lt5);
  }
}
