/*
 * Declares the binding for the sequences screen: a toolbar with title, subtitle and page text, a
 * tab indicator, a HackyViewPager and a swipe hint image. It also holds two models, a
 * SequencesViewModel and a BookViewModel, with both setters left to a subclass. The inflate
 * overloads without a component supply the default one and defer to the deprecated variants, which
 * inflate fragment_sequences through inflateInternal. The bind overloads wrap a view that already
 * carries that layout.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.book.BookViewModel;
import com.torlavan.helbling.ui.book.sequences.SequencesViewModel;
import com.torlavan.helbling.ui.common.HackyViewPager;

public abstract class FragmentSequencesBinding extends ViewDataBinding {
  @NonNull
  public final HackyViewPager sequencesVp;

  @NonNull
  public final ImageView swipeInfo;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarPage;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Set through the subclass's setVm and read back by getVm; it is null until set.
   */
  @Bindable
  protected SequencesViewModel mVm;

  /**
   * Kept apart from mVm so a screen can supply book-level and sequence-level data separately; it
   * is null until setBookVm runs.
   */
  @Bindable
  protected BookViewModel mBookVm;

  /**
   * Every view is passed in already located, so the fields are final and never null after
   * construction.
   */
  protected FragmentSequencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HackyViewPager sequencesVp, ImageView swipeInfo, TabLayout tabIndicator, Toolbar toolbar,
      TextView toolbarPage, TextView toolbarSubtitle, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sequencesVp = sequencesVp;
    this.swipeInfo = swipeInfo;
    this.tabIndicator = tabIndicator;
    this.toolbar = toolbar;
    this.toolbarPage = toolbarPage;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setVm(@Nullable SequencesViewModel vm);

  @Nullable
  public SequencesViewModel getVm() {
    return mVm;
  }

  public abstract void setBookVm(@Nullable BookViewModel bookVm);

  @Nullable
  public BookViewModel getBookVm() {
    return mBookVm;
  }

  @NonNull
  public static FragmentSequencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSequencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSequencesBinding>inflateInternal(inflater, R.layout.fragment_sequences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSequencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSequencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The missing parent and a false attachToRoot return the hierarchy detached.
    return ViewDataBinding.<FragmentSequencesBinding>inflateInternal(inflater, R.layout.fragment_sequences, null, false, component);
  }

  public static FragmentSequencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSequencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_sequences.
    return (FragmentSequencesBinding)bind(component, view, R.layout.fragment_sequences);
  }
}
