/*
 * Declares the data-binding type for a sequence screen showing a progress bar, audio controls, an
 * image and text inside a scroll view. `SequenceViewModel` is held in `mVm`, but its setter is
 * abstract, so a subclass decides how assigning it schedules view updates. Each inflate and bind
 * factory ends in `ViewDataBinding` with `R.layout.fragment_sequence_multimedia`. The overloads
 * that take no component supply the default one.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.book.sequences.sequence.SequenceViewModel;

public abstract class FragmentSequenceMultimediaBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView contentScrollview;

  @NonNull
  public final View heightMeasureView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final PlayerControlView playerView;

  @NonNull
  public final ImageView sequenceIv;

  @NonNull
  public final TextView sequenceTextTv;

  /**
   * Read back by `getVm`; set only through the subclass's `setVm`.
   */
  @Bindable
  protected SequenceViewModel mVm;

  /**
   * The subclass passes a nonzero `_localFieldCount` when it watches observable data from the
   * model.
   */
  protected FragmentSequenceMultimediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView contentScrollview, View heightMeasureView,
      ProgressBar loadingPb, PlayerControlView playerView, ImageView sequenceIv,
      TextView sequenceTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentScrollview = contentScrollview;
    this.heightMeasureView = heightMeasureView;
    this.loadingPb = loadingPb;
    this.playerView = playerView;
    this.sequenceIv = sequenceIv;
    this.sequenceTextTv = sequenceTextTv;
  }

  /**
   * Implementations are expected to mark their dirty state and request a rebind instead of
   * updating views directly.
   */
  public abstract void setVm(@Nullable SequenceViewModel vm);

  @Nullable
  public SequenceViewModel getVm() {
    return mVm;
  }

  /**
   * `root` must be non-null when `attachToRoot` is true, since the view is attached to it.
   */
  @NonNull
  public static FragmentSequenceMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is passed as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSequenceMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the binding built for it.
    return ViewDataBinding.<FragmentSequenceMultimediaBinding>inflateInternal(inflater, R.layout.fragment_sequence_multimedia, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSequenceMultimediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is passed as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSequenceMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and `false`, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentSequenceMultimediaBinding>inflateInternal(inflater, R.layout.fragment_sequence_multimedia, null, false, component);
  }

  @NonNull
  public static FragmentSequenceMultimediaBinding bind(@NonNull View view) {
    // Wraps an existing view tree from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is passed as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSequenceMultimediaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if `view` was inflated from `fragment_sequence_multimedia`.
    return (FragmentSequenceMultimediaBinding)bind(component, view, R.layout.fragment_sequence_multimedia);
  }
}
