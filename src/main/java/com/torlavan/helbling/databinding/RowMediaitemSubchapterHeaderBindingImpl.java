/*
 * Fills a subchapter header row from a SubChapterListItem: the title, the name in pageTv, the
 * subtitle, and a root background from the subchapter's viewColor. setVm and invalidateAll set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings takes the bits, reads the
 * item null-safely and writes all views. Visibility comes from the item's own hasName and
 * hasSubtitle flags, not from isEmpty checks on the strings.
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
import com.torlavan.helbling.ui.book.mediaitems.ListItem;

public class RowMediaitemSubchapterHeaderBindingImpl extends RowMediaitemSubchapterHeaderBinding {

  /**
   * Both are null: there are no included layouts, and every bound view is found by its binding
   * tag.
   */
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

  public RowMediaitemSubchapterHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 gives slots 0 to 3: slot 0 is the root ConstraintLayout, and slots 1 to 3 are the
    // three TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RowMediaitemSubchapterHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // By the superclass parameter order, bindings[1] is pageTv, bindings[3] is
    // subchapterSubtitleTv and bindings[2] is subchapterTv.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pageTv.setTag(null);
    this.subchapterSubtitleTv.setTag(null);
    this.subchapterTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind; the mask 0x3 in executeBindings treats it like a setVm.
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
    // Returns false for any other id; a value of the wrong type for BR.vm fails at the cast.
    if (BR.vm == variableId) {
      setVm((com.torlavan.helbling.ui.book.mediaitems.ListItem.SubChapterListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ListItem.SubChapterListItem Vm) {
    // The field is stored before bit 0x1 is set, so the next pass reads this item.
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
      // Taking and clearing the flags under one lock keeps a setVm that lands during the pass from
      // being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // vm.subchapter != null
    boolean vmSubchapterJavaLangObjectNull = false;
    // vm
    ListItem.SubChapterListItem vm = mVm;
    // vm.hasSubtitle
    boolean vmHasSubtitle = false;
    // vm.subchapter.viewColor()
    int vmSubchapterViewColor = 0;
    // vm.subchapter
    Subchapter vmSubchapter = null;
    // vm.subchapter.name
    String vmSubchapterName = null;
    // vm.subchapter.subtitle
    String vmSubchapterSubtitle = null;
    // vm.subchapter.title
    String vmSubchapterTitle = null;
    // vm.hasName
    boolean vmHasName = false;

    // With a null vm, hasName and hasSubtitle stay false, so pageTv and the subtitle are hidden,
    // and the background color is 0.
    if ((dirtyFlags & 0x3L) != 0) {

      // vm != null
      if (vm != null) {
        // read vm.hasSubtitle
        vmHasSubtitle = vm.getHasSubtitle();
        // read vm.subchapter
        vmSubchapter = vm.getSubchapter();
        // read vm.hasName
        vmHasName = vm.getHasName();
      }

      // vm.subchapter != null
      vmSubchapterJavaLangObjectNull = (vmSubchapter) != (null);
      // All four subchapter reads depend on this single null check; with no subchapter, the texts
      // stay null.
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
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The int color is wrapped in a drawable for the root background; a color of 0 is a fully
      // transparent ARGB value.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(vmSubchapterViewColor));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageTv, vmSubchapterName);
      // pageTv shows the name, but its visibility follows hasName alone, whatever the name string
      // holds.
      com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.pageTv, vmHasName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subchapterSubtitleTv, vmSubchapterSubtitle);
      com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.subchapterSubtitleTv, vmHasSubtitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subchapterTv, vmSubchapterTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
