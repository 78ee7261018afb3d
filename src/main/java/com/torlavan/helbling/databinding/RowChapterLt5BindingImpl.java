/*
 * Concrete binding for row_chapter_lt5 that shows one chapter's image, name, subtitle and title.
 * The constructor takes five views from the layout, passes four to the superclass, keeps the root
 * FrameLayout, then calls invalidateAll. setVm ORs 0x1 into a long dirty mask and invalidateAll
 * sets 0x2, and both request a rebind. executeBindings swaps the mask for zero under the lock,
 * reads the Chapter through null checks and writes the views. Subtitle visibility is the only
 * derived value.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.torlavan.helbling.BR;

public class RowChapterLt5BindingImpl extends RowChapterLt5Binding {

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
    private final android.widget.FrameLayout mboundView0;

    public RowChapterLt5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root FrameLayout, 1 the image, 2 the name, 3 the title
        // and 4 the subtitle. That is why bindings[4] precedes bindings[3] in the call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowChapterLt5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowChapterIv.setTag(null);
        this.rowChapterName.setTag(null);
        this.rowChapterSubtitle.setTag(null);
        this.rowChapterTitle.setTag(null);
        setRootTag(root);
        // Raises 0x2 so the first pass writes every view even before a vm arrives.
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
        // The item is stored before the flag is raised, so the pass that reads mVm after taking
        // the mask sees it.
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
        java.lang.String vmChapterTitle = null;
        boolean vmChapterSubtitleIsEmpty = false;
        java.lang.String vmChapterSubtitle = null;
        java.lang.String vmChapterName = null;
        java.lang.String vmChapterImage = null;
        com.torlavan.helbling.ui.book.chapters.ListItem.ChapterItem vm = mVm;
        com.torlavan.helbling.data.model.Chapter vmChapter = null;

        // Either bit recomputes every value. A null vm or chapter leaves all four strings null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.chapter
                    vmChapter = vm.getChapter();
                }


                if (vmChapter != null) {
                    // read vm.chapter.title
                    vmChapterTitle = vmChapter.getTitle();
                    // read vm.chapter.subtitle
                    vmChapterSubtitle = vmChapter.getSubtitle();
                    // read vm.chapter.image
                    vmChapterImage = vmChapter.getImage();
                    // read vm.chapter.name
                    vmChapterName = vmChapter.getName();
                }


                // read vm.chapter.subtitle.empty
                vmChapterSubtitleIsEmpty = ((vmChapterSubtitle) == (null)) ? (false) : (vmChapterSubtitle.isEmpty());
                // read !vm.chapter.subtitle.empty
                vmChapterSubtitleIsEmpty = !vmChapterSubtitleIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImageNoError(this.rowChapterIv, vmChapterImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowChapterName, vmChapterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowChapterSubtitle, vmChapterSubtitle);
            // By this point vmChapterSubtitleIsEmpty holds the negation of subtitle.isEmpty(). A
            // subtitle "Unit 2" gives isEmpty false, negated to true, so setVisibleOrGone receives
            // true. An empty subtitle "" gives true, negated to false, so setVisibleOrGone
            // receives false.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowChapterSubtitle, vmChapterSubtitleIsEmpty);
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
