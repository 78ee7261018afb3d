/*
 * Fills a playway subchapter row. The subchapter's name goes to a text view tinted with the
 * subchapter's color, and the title and subtitle go to their own text views. setVm and
 * invalidateAll record dirty bits under a lock and request a rebind. Later, executeBindings takes
 * and clears those bits, reads the subchapter once, decides the visibility of the name frame and
 * the subtitle from whether each is empty, and writes all views when bit 0x1 or 0x2 is set.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.ui.book.subchapters.ListItem;

public class RowSubchapterPlaywayBindingImpl extends RowSubchapterPlaywayBinding {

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
    private final android.widget.TextView mboundView2;

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public RowSubchapterPlaywayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, 1 the chapter frame, 2 the name text, 3 the title and 4 the
        // subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowSubchapterPlaywayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on every mapped view, including the ones handed to the superclass.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rowMediaitemChapter.setTag(null);
        this.rowMediaitemSubtitle.setTag(null);
        this.rowMediaitemTitle.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, so the first pass runs even before a vm is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so afterwards only the 0x2 bit is set, which the 0x3
                // mask still treats as a full refresh.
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
        // 2 is the variable id of vm
        if (BR.vm == variableId) {
            setVm((ListItem.SubchapterListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ListItem.SubchapterListItem Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // After construction this yields 0x3, and every later setVm adds 0x1 to whatever is
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a later setVm is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        ListItem.SubchapterListItem vm = mVm;
        // vm.subchapter
        com.torlavan.helbling.data.model.Subchapter vmSubchapter = null;
        // vm.subchapter != null
        boolean vmSubchapterJavaLangObjectNull = false;
        // vm.subchapter.name
        java.lang.String vmSubchapterName = null;
        boolean vmSubchapterNameEmpty = false;
        boolean vmSubchapterNameEmptyJavaLangBooleanFalse = false;
        // vm.subchapter.subtitle
        java.lang.String vmSubchapterSubtitle = null;
        boolean vmSubchapterSubtitleEmpty = false;
        boolean vmSubchapterSubtitleEmptyJavaLangBooleanFalse = false;
        // vm.subchapter.title
        java.lang.String vmSubchapterTitle = null;
        // vm.subchapter.viewColor()
        int vmSubchapterViewColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no vm or no subchapter, the name, subtitle and title stay null and the
                // color stays 0.
                if (vm != null) {
                    // read vm.subchapter
                    vmSubchapter = vm.getSubchapter();
                }
                // read vm.subchapter != null
                vmSubchapterJavaLangObjectNull = (vmSubchapter) != (null);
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


                // read vm.subchapter.name.empty
                if (vmSubchapterName != null) {
                    // A null name or subtitle skips isEmpty, so its empty flag stays false and the
                    // negation is true. A null name therefore still makes the chapter frame
                    // visible, while an empty name gives false.
                    vmSubchapterNameEmpty = vmSubchapterName.isEmpty();
                }
                // read vm.subchapter.subtitle.empty
                if (vmSubchapterSubtitle != null) {
                    vmSubchapterSubtitleEmpty = vmSubchapterSubtitle.isEmpty();
                }


                // read !vm.subchapter.name.empty
                vmSubchapterNameEmptyJavaLangBooleanFalse = !vmSubchapterNameEmpty;
                // read !vm.subchapter.subtitle.empty
                vmSubchapterSubtitleEmptyJavaLangBooleanFalse = !vmSubchapterSubtitleEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSubchapterName);
            // A null subchapter passes color 0 to setBackgroundTint.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setBackgroundTint(this.mboundView2, vmSubchapterViewColor);
            // The name decides the chapter frame's visibility, while the name text in mboundView2
            // gets no visibility call here.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowMediaitemChapter, vmSubchapterNameEmptyJavaLangBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowMediaitemSubtitle, vmSubchapterSubtitle);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowMediaitemSubtitle, vmSubchapterSubtitleEmptyJavaLangBooleanFalse);
            // The title gets text only, with no visibility rule.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowMediaitemTitle, vmSubchapterTitle);
        }
    }
}
