/*
 * Fills a subchapter row from a SubchapterListItem. The name goes to rowChapterIndex in the
 * subchapter's viewColor, the title goes to rowChapterTitle, and the subtitle goes to
 * rowChapterSubtitle, which is hidden only when the subtitle is an empty string. setVm and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes
 * and clears the bits and rewrites all views when either low bit was set.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.data.model.Subchapter;
import com.torlavan.helbling.ui.book.subchapters.ListItem;

public class RowSubchapterBindingImpl extends RowSubchapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RowSubchapterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 gives slots 0 to 3: slot 0 is the root ConstraintLayout and the rest are the three
    // TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RowSubchapterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // By the superclass parameter order, bindings[1] is rowChapterIndex, bindings[3] is
    // rowChapterSubtitle and bindings[2] is rowChapterTitle.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rowChapterIndex.setTag(null);
    this.rowChapterSubtitle.setTag(null);
    this.rowChapterTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Overwrites the flags with 0x2; the 0x3 mask rebinds on it exactly as on a new vm.
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false; a value of the wrong type for BR.vm throws at the cast.
    if (BR.vm == variableId) {
      setVm((com.torlavan.helbling.ui.book.subchapters.ListItem.SubchapterListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ListItem.SubchapterListItem Vm) {
    // Storing the item before setting bit 0x1 ensures the next pass reads this item.
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags in one locked step means a setVm racing this pass sets its
      // bit again and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // vm.subchapter
    Subchapter vmSubchapter = null;
    // vm.subchapter != null
    boolean vmSubchapterJavaLangObjectNull = false;
    // vm
    ListItem.SubchapterListItem vm = mVm;
    // vm.subchapter.viewColor()
    int vmSubchapterViewColor = 0;
    // vm.subchapter.name
    String vmSubchapterName = null;
    // vm.subchapter.subtitle
    String vmSubchapterSubtitle = null;
    // vm.subchapter.subtitle != null
    boolean vmSubchapterSubtitleJavaLangObjectNull = false;
    // vm.subchapter.title
    String vmSubchapterTitle = null;
    // vm.subchapter.subtitle.isEmpty()
    boolean vmSubchapterSubtitleIsEmpty = false;

    // Example: after setVm only, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the block runs.
    if ((dirtyFlags & 0x3L) != 0) {

      // vm != null
      if (vm != null) {
        // read vm.subchapter
        vmSubchapter = vm.getSubchapter();
      }

      // vm.subchapter != null
      vmSubchapterJavaLangObjectNull = (vmSubchapter) != (null);
      // If either vm or its subchapter is null, the texts stay null and the color stays 0.
      if (vmSubchapterJavaLangObjectNull) {

        // read vm.subchapter.name
        vmSubchapterName = vmSubchapter.getName();
        // read vm.subchapter.subtitle
        vmSubchapterSubtitle = vmSubchapter.getSubtitle();
        // read vm.subchapter.title
        vmSubchapterTitle = vmSubchapter.getTitle();
        // read vm.subchapter.viewColor()
        vmSubchapterViewColor = vmSubchapter.viewColor();
      }

      // vm.subchapter.subtitle != null
      vmSubchapterSubtitleJavaLangObjectNull = (vmSubchapterSubtitle) != (null);
      // isEmpty is checked only on a non-null subtitle. A null subtitle leaves the flag false, so
      // the subtitle view stays visible.
      if (vmSubchapterSubtitleJavaLangObjectNull) {
        // read vm.subchapter.subtitle.isEmpty()
        vmSubchapterSubtitleIsEmpty = vmSubchapterSubtitle.isEmpty();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowChapterIndex, vmSubchapterName);
      // The color goes straight to setTextColor; without a subchapter it is 0, which as an ARGB
      // int is fully transparent.
      this.rowChapterIndex.setTextColor(vmSubchapterViewColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowChapterSubtitle, vmSubchapterSubtitle);
      // Hidden only for an empty, non-null subtitle.
      com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowChapterSubtitle, !vmSubchapterSubtitleIsEmpty);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowChapterTitle, vmSubchapterTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
