/*
 * Declares the binding for the video sequence layout, holding its PlayerView and a
 * SequenceViewModel slot and leaving setVm to a subclass. The inflate overloads without a
 * component fill in the default component and pass on to the deprecated variants, which inflate
 * fragment_sequence_video through inflateInternal. The bind overloads attach to a view that
 * already holds that layout in the same way.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.book.sequences.sequence.SequenceViewModel;

public abstract class FragmentSequenceVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  /**
   * Written only through the subclass's setVm; getVm returns it and gives null until one is set.
   */
  @Bindable
  protected SequenceViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * player view is the only view exposed to callers.
   */
  protected FragmentSequenceVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  public abstract void setVm(@Nullable SequenceViewModel vm);

  @Nullable
  public SequenceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSequenceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSequenceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSequenceVideoBinding>inflateInternal(inflater, R.layout.fragment_sequence_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSequenceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSequenceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated view is returned detached.
    return ViewDataBinding.<FragmentSequenceVideoBinding>inflateInternal(inflater, R.layout.fragment_sequence_video, null, false, component);
  }

  public static FragmentSequenceVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSequenceVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSequenceVideoBinding)bind(component, view, R.layout.fragment_sequence_video);
  }
}
