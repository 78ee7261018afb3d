/*
 * Keeps a shelf row in step with its BookListItem. The book's overlay text and title are written
 * when the item is set, and the delete icon's visibility follows the item's deleteMode LiveData as
 * it changes. setVm and invalidateAll set bits and request a rebind. executeBindings then
 * registers slot 0 on the current deleteMode, reads the values and writes the views the bits
 * select. A later deleteMode update comes back through onFieldChange, which marks only the icon
 * for rebinding.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.books.ShelfListItem;

/**
 * Binds a BookListItem to the shelf row: cover overlay text, title and the delete button, which
 * follows the item's deleteMode LiveData. Dirty bits: 0x1 vm.deleteMode changed, 0x2 vm replaced,
 * 0x4 full rebind.
 */
public class RowBookBindingImpl extends RowBookBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 6 hold views that have ids but no expressions.
    sViewsWithIds.put(R.id.shelf_card, 4);
    sViewsWithIds.put(R.id.shelf_cover_iv, 5);
    sViewsWithIds.put(R.id.row_book_title_container, 6);
  }

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  public RowBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array, indices 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RowBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: slot 0 watches vm.deleteMode.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        );
    // The base class has already stored the delete icon and the root layout, so their tags are
    // cleared through those fields. The two text views have no public field and are kept here.
    this.bookDelete.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.shelfConstraintlayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 passes both the 0x7 and the 0x6 tests, so the visibility and both texts are rewritten.
      mDirtyFlags = 0x4L;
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
    // Only id 2, the vm, is accepted; other ids return false.
    if (BR.vm == variableId) {
      setVm((com.torlavan.helbling.ui.books.ShelfListItem.BookListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ShelfListItem.BookListItem Vm) {
    this.mVm = Vm;
    synchronized (this) {
      // Both blocks run, since 0x2 is in 0x7 and in 0x6. The LiveData registration then moves to
      // the new item's deleteMode.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only watched field, so any other slot is declined.
    switch (localFieldId) {
      case 0 :
        return onChangeVmDeleteMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmDeleteMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmDeleteMode, int fieldId) {
    // fieldId 0 means the LiveData value itself changed; only the delete button is rebound.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true makes the base class schedule a rebind. Any other fieldId returns false and
      // causes none.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the bits under one lock keeps a deleteMode update that arrives during
      // this pass as a fresh bit for the next pass.
      mDirtyFlags = 0;
    }
    ShelfListItem.BookListItem vm = mVm;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmDeleteMode = null;
    java.lang.Boolean vmDeleteModeGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmDeleteModeGetValue = false;
    com.torlavan.helbling.data.model.Book vmBook = null;
    java.lang.String vmBookTitle = null;
    java.lang.String vmBookOverlayText = null;

    if ((dirtyFlags & 0x7L) != 0) {


      if (vm != null) {
        // read vm.deleteMode
        vmDeleteMode = vm.getDeleteMode();
      }
      // Replaces whatever LiveData slot 0 observed before with the current one, or stops observing
      // when it is null, so an old item's deleteMode can no longer trigger rebinds. The library
      // observes LiveData only while the binding has a lifecycle owner set.
      updateLiveDataRegistration(0, vmDeleteMode);


      if (vmDeleteMode != null) {
        // read vm.deleteMode.getValue()
        vmDeleteModeGetValue = vmDeleteMode.getValue();
      }


      // A null value counts as false, so the delete button stays hidden.
      androidxDatabindingViewDataBindingSafeUnboxVmDeleteModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmDeleteModeGetValue);
      // 0x6 leaves out 0x1, so a deleteMode change does not reread the book.
      if ((dirtyFlags & 0x6L) != 0) {

        if (vm != null) {
          // read vm.book
          vmBook = vm.getBook();
        }


        if (vmBook != null) {
          // read vm.book.overlayText
          vmBookOverlayText = vmBook.getOverlayText();
          // read vm.book.title
          vmBookTitle = vmBook.getTitle();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // For example, setting deleteMode to true gives flags 0x1. 0x1 & 0x7 = 1, so the icon is
      // shown through setVisibleOrGone(true), while the text block below is skipped.
      com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.bookDelete, androidxDatabindingViewDataBindingSafeUnboxVmDeleteModeGetValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The overlay text view is hidden when its text is null or blank, and the title is set as
      // given. Both are null when vm or its book is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmBookOverlayText);
      com.torlavan.helbling.ui.common.BindingAdaptersKt.goneIfNullOrBlank(this.mboundView1, vmBookOverlayText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmBookTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.deleteMode
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
  flag mapping end*/
}
