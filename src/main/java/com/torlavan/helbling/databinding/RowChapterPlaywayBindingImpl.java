/*
 * Concrete binding for row_chapter_playway. It tints an inner container with the chapter colour
 * and fills an index label, an image and a title. The constructor takes five views, passes three
 * to the superclass, keeps the two ConstraintLayouts and calls invalidateAll. setVm ORs 0x1 into a
 * long dirty mask and invalidateAll sets 0x2, and both request a rebind. executeBindings swaps the
 * mask for zero under the lock, reads the Chapter through null checks and writes the four views.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.torlavan.helbling.BR;

public class RowChapterPlaywayBindingImpl extends RowChapterPlaywayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public RowChapterPlaywayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 and 1 are the nested ConstraintLayouts, 2 the image, 3 the title
        // and 4 the index text. This sets the order of the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowChapterPlaywayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rowChapterIndex.setTag(null);
        this.rowChapterIv.setTag(null);
        this.rowChapterTitle.setTag(null);
        setRootTag(root);
        // Raises 0x2 so the first pass writes every view even without a vm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones initial mask. 0x2 alone passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.book.chapters.ListItem.ChapterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torlavan.helbling.ui.book.chapters.ListItem.ChapterItem Vm) {
        // The item is stored before the flag is raised, so a pass reading mVm after taking the
        // mask sees the new item.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed together, so a setVm during this pass sets a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlavan.helbling.ui.book.chapters.ListItem.ChapterItem vm = mVm;
        java.lang.String vmChapterTitle = null;
        java.lang.String vmChapterIcon = null;
        java.lang.String vmChapterName = null;
        com.torlavan.helbling.data.model.Chapter vmChapter = null;
        int vmBgColor = 0;

        // Either bit recomputes all values. A null vm or chapter keeps the strings null and
        // vmBgColor 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.chapter
                    vmChapter = vm.getChapter();
                }


                if (vmChapter != null) {
                    // read vm.chapter.icon
                    vmChapterIcon = vmChapter.getIcon();
                    // read vm.chapter.viewColor()
                    vmBgColor = vmChapter.viewColor();
                    // read vm.chapter.title
                    vmChapterTitle = vmChapter.getTitle();
                    // read vm.chapter.name
                    vmChapterName = vmChapter.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tint is the chapter's viewColor, or 0 when there is no chapter.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setBackgroundTint(this.mboundView1, vmBgColor);
            // The index view shows the chapter name. The image view below loads the chapter's
            // icon, not its image.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowChapterIndex, vmChapterName);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImageNoError(this.rowChapterIv, vmChapterIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowChapterTitle, vmChapterTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
