/*
 * Abstract binding for the row_chapter_lt4 layout. It exposes the two container views the layout
 * names, holds the ListItem.ChapterItem bound as vm, and supplies static factories. The inflate
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call inflateInternal with R.layout.row_chapter_lt4. bind attaches to a view
 * already inflated from that layout. Replacing vm goes through the abstract setVm, so a subclass
 * decides how a new item is stored and rebound.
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
import com.torlavan.helbling.ui.book.chapters.ListItem;

public abstract class RowChapterLt4Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowSubchapterLt3SubtitleBox;

  @NonNull
  public final FrameLayout rowSubchapterLt3TitleBox;

  @Bindable
  protected ListItem.ChapterItem mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The two views arrive
   * already cast from the subclass's binding array.
   */
  protected RowChapterLt4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowSubchapterLt3SubtitleBox, FrameLayout rowSubchapterLt3TitleBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowSubchapterLt3SubtitleBox = rowSubchapterLt3SubtitleBox;
    this.rowSubchapterLt3TitleBox = rowSubchapterLt3TitleBox;
  }

  public abstract void setVm(@Nullable ListItem.ChapterItem vm);

  @Nullable
  public ListItem.ChapterItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowChapterLt4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChapterLt4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowChapterLt4Binding>inflateInternal(inflater, R.layout.row_chapter_lt4, root, attachToRoot, component);
  }

  @NonNull
  public static RowChapterLt4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChapterLt4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the row detached, so layout_* attributes on its
    // root element are not applied against any parent.
    return ViewDataBinding.<RowChapterLt4Binding>inflateInternal(inflater, R.layout.row_chapter_lt4, null, false, component);
  }

  public static RowChapterLt4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowChapterLt4Binding bind(@NonNull View view, @Nullable Object component) {
    return (RowChapterLt4Binding)bind(component, view, R.layout.row_chapter_lt4);
  }
}
