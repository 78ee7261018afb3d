/*
 * Fills a chapter row from a ChapterItem whenever the item is set or the binding is invalidated.
 * setVm and invalidateAll only mark a dirty bit and schedule a rebind. executeBindings later takes
 * and clears the bits under the lock, reads the item and its chapter once, then pushes the values
 * into the views. Nothing inside the item is observed, so changes to it show only after setVm or
 * invalidateAll is called again.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.data.model.Chapter;
import com.torlavan.helbling.ui.book.chapters.ListItem;

/**
 * Binds a ChapterItem to the default chapter row: the name as index text in the chapter's colour
 * (shown when the item's showName is set), plus title and subtitle.
 */
public class RowChapterBindingImpl extends RowChapterBinding {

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

  public RowChapterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the size of the bindings array: slot 0 is the root layout, 1 the index, 2 the title and
    // 3 the subtitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RowChapterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing in this row is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Resets the tags that mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.rowChapterIndex.setTag(null);
    this.rowChapterSubtitle.setTag(null);
    this.rowChapterTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: bit 0x2 alone already passes the 0x3 test in executeBindings, so
      // a pending vm bit adds nothing.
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
    if (BR.vm == variableId) {
      setVm((com.torlavan.helbling.ui.book.chapters.ListItem.ChapterItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ListItem.ChapterItem Vm) {
    // Stored before the bit is set, so a rebind that picks up the bit reads the new item.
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
    // Copying and zeroing under the lock means a setVm that arrives during the bind sets a fresh
    // bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListItem.ChapterItem vm = mVm;
    Chapter vmChapter = null;
    boolean vmShowName = false;
    boolean vmHasSubtitle = false;
    int vmChapterViewColor = 0;
    String vmChapterName = null;
    String vmChapterSubtitle = null;
    String vmChapterTitle = null;

    // Both bits share one branch: a new item or a full invalidate rereads every value.
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null vm every value keeps its default: null texts, colour 0, and both visibility
      // flags false.
      if (vm != null) {
        // read vm.chapter
        vmChapter = vm.getChapter();
        // read vm.showName
        vmShowName = vm.getShowName();
        // read vm.hasSubtitle
        vmHasSubtitle = vm.getHasSubtitle();
      }

      // A null chapter still lets showName and hasSubtitle apply; the texts stay null and the
      // colour 0.
      if (vmChapter != null) {
        // read vm.chapter.name
        vmChapterName = vmChapter.getName();
        // read vm.chapter.subtitle
        vmChapterSubtitle = vmChapter.getSubtitle();
        // read vm.chapter.title
        vmChapterTitle = vmChapter.getTitle();
        // read vm.chapter.viewColor()
        vmChapterViewColor = vmChapter.viewColor();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowChapterIndex, vmChapterName);
      // viewColor is an int colour passed straight to setTextColor, so only the index text takes
      // the chapter's colour.
      this.rowChapterIndex.setTextColor(vmChapterViewColor);
      // Index visibility follows showName, and subtitle visibility follows hasSubtitle, not
      // whether the subtitle text is empty.
      com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowChapterIndex, vmShowName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowChapterSubtitle, vmChapterSubtitle);
      com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowChapterSubtitle, vmHasSubtitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowChapterTitle, vmChapterTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
  flag mapping end*/
}
