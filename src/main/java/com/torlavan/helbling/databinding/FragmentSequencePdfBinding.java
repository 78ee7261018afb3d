/*
 * Declares the data-binding type for a layout showing a PDF viewer with a progress bar, both
 * exposed as fields. `SequenceViewModel` is kept in `mVm`, and its setter is abstract for a
 * subclass to implement. The inflate and bind factories delegate to `ViewDataBinding` with
 * `R.layout.fragment_sequence_pdf`, using the default component when none is given.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.book.sequences.sequence.SequenceViewModel;

public abstract class FragmentSequencePdfBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar sequencePdfPb;

  @NonNull
  public final PDFView sequencePdfview;

  /**
   * Bindable model read through `getVm`; only the abstract `setVm` assigns it.
   */
  @Bindable
  protected SequenceViewModel mVm;

  /**
   * The two views arrive already resolved; `_localFieldCount` is passed through to the base class
   * unchanged.
   */
  protected FragmentSequencePdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar sequencePdfPb, PDFView sequencePdfview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sequencePdfPb = sequencePdfPb;
    this.sequencePdfview = sequencePdfview;
  }

  /**
   * The subclass implements this to store the model and schedule a rebind.
   */
  public abstract void setVm(@Nullable SequenceViewModel vm);

  @Nullable
  public SequenceViewModel getVm() {
    return mVm;
  }

  /**
   * Attaching to `root` requires `root` to be non-null.
   */
  @NonNull
  public static FragmentSequencePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is passed as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSequencePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `fragment_sequence_pdf` and returns the binding created for it.
    return ViewDataBinding.<FragmentSequencePdfBinding>inflateInternal(inflater, R.layout.fragment_sequence_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSequencePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is passed as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSequencePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no container layout params.
    return ViewDataBinding.<FragmentSequencePdfBinding>inflateInternal(inflater, R.layout.fragment_sequence_pdf, null, false, component);
  }

  @NonNull
  public static FragmentSequencePdfBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The DataBindingComponent instance is passed as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSequencePdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast on the assumption that `view` was inflated from `fragment_sequence_pdf`.
    return (FragmentSequencePdfBinding)bind(component, view, R.layout.fragment_sequence_pdf);
  }
}
