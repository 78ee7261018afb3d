/*
 * Abstract binding for row_chapter_playway. It exposes the index text, image and title text views,
 * holds the ListItem.ChapterItem bound as vm and supplies static factories. Component-less inflate
 * overloads forward DataBindingUtil.getDefaultComponent() to deprecated overloads, which call
 * inflateInternal with R.layout.row_chapter_playway. bind wraps a view already inflated from that
 * layout. The abstract setVm leaves storing the item and rebinding to a subclass.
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

public abstract class RowChapterPlaywayBinding extends ViewDataBinding {
  @NonNull
  public final TextView rowChapterIndex;

  @NonNull
  public final ImageView rowChapterIv;

  @NonNull
  public final TextView rowChapterTitle;

  @Bindable
  protected ListItem.ChapterItem mVm;

  /**
   * The three views arrive already cast by the subclass from its binding array. The fields are
   * final, so they stay fixed for the binding's life.
   */
  protected RowChapterPlaywayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rowChapterIndex, ImageView rowChapterIv, TextView rowChapterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowChapterIndex = rowChapterIndex;
    this.rowChapterIv = rowChapterIv;
    this.rowChapterTitle = rowChapterTitle;
  }

  public abstract void setVm(@Nullable ListItem.ChapterItem vm);

  @Nullable
  public ListItem.ChapterItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowChapterPlaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChapterPlaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowChapterPlaywayBinding>inflateInternal(inflater, R.layout.row_chapter_playway, root, attachToRoot, component);
  }

  @NonNull
  public static RowChapterPlaywayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChapterPlaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the row is inflated detached, so layout_* attributes
    // on its root element are not applied.
    return ViewDataBinding.<RowChapterPlaywayBinding>inflateInternal(inflater, R.layout.row_chapter_playway, null, false, component);
  }

  public static RowChapterPlaywayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowChapterPlaywayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_chapter_playway, the layout id
    // passed to bind.
    return (RowChapterPlaywayBinding)bind(component, view, R.layout.row_chapter_playway);
  }
}
