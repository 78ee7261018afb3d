/*
 * Declares the binding for the web view sequence layout, exposing its WebView and progress bar and
 * a SequenceViewModel slot whose setter is left to a subclass. The inflate overloads without a
 * component supply the default component and defer to the deprecated variants, which inflate
 * fragment_sequence_webview through inflateInternal. The bind overloads wrap a view that already
 * carries that layout.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.book.sequences.sequence.SequenceViewModel;

public abstract class FragmentSequenceWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView sequenceWebview;

  @NonNull
  public final ProgressBar sequenceWebviewPb;

  /**
   * Written only through the subclass's setVm and returned by getVm; it is null until set.
   */
  @Bindable
  protected SequenceViewModel mVm;

  /**
   * Both views are handed in already located, so callers can drive the web view and its progress
   * bar directly.
   */
  protected FragmentSequenceWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView sequenceWebview, ProgressBar sequenceWebviewPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sequenceWebview = sequenceWebview;
    this.sequenceWebviewPb = sequenceWebviewPb;
  }

  public abstract void setVm(@Nullable SequenceViewModel vm);

  @Nullable
  public SequenceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSequenceWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSequenceWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSequenceWebviewBinding>inflateInternal(inflater, R.layout.fragment_sequence_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSequenceWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSequenceWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated hierarchy comes back detached.
    return ViewDataBinding.<FragmentSequenceWebviewBinding>inflateInternal(inflater, R.layout.fragment_sequence_webview, null, false, component);
  }

  public static FragmentSequenceWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSequenceWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_sequence_webview.
    return (FragmentSequenceWebviewBinding)bind(component, view, R.layout.fragment_sequence_webview);
  }
}
