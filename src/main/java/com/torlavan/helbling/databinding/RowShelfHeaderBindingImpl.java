/*
 * Writes a HeaderListItem's text into the single TextView of a shelf header row. setVm and
 * invalidateAll mark mDirtyFlags under a lock and request a rebind. executeBindings takes and
 * clears the bits and, if either low bit was set, sets the text, which is null when vm is null.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.ui.books.ShelfListItem;

public class RowShelfHeaderBindingImpl extends RowShelfHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  public RowShelfHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 gives slot 0, the root LinearLayout, and slot 1, the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RowShelfHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x2 marks a full rebind, which the 0x3 mask treats the same as a new vm.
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
    // Only BR.vm is accepted; any other id returns false.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.torlavan.helbling.ui.books.ShelfListItem.HeaderListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ShelfListItem.HeaderListItem Vm) {
    // The item is stored before its dirty bit is set, so the following pass reads it.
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
      // The flags are snapshotted and cleared atomically, so an update during the pass sets its
      // bit again for another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // vm.getText()
    String vmText = null;
    // vm
    ShelfListItem.HeaderListItem vm = mVm;

    // For example, invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so the text is reread even
    // when vm is unchanged.
    if ((dirtyFlags & 0x3L) != 0) {

      // vm != null
      if (vm != null) {
        // read vm.getText()
        vmText = vm.getText();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // A null vm writes null text into the header.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmText);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
