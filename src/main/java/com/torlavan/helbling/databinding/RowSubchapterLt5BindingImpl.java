/*
 * Fills a five-view subchapter row from a SubchapterListItem. Only the subchapter is read from the
 * item, and its name, image, subtitle and title go to the row's views. setVm and invalidateAll set
 * dirty bits under a lock and request a rebind. Later, executeBindings takes and clears those bits
 * and writes every view whenever bit 0x1 or 0x2 is set. The subtitle's visibility comes from the
 * subtitle text itself rather than from a flag on the item.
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

public class RowSubchapterLt5BindingImpl extends RowSubchapterLt5Binding {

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

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public RowSubchapterLt5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root frame, 1 the image, 2 the name, 3 the title and 4 the
        // subtitle, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowSubchapterLt5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowCsubhapterSubtitle.setTag(null);
        this.rowSubchapterIv.setTag(null);
        this.rowSubchapterName.setTag(null);
        this.rowSubchapterTitle.setTag(null);
        setRootTag(root);
        // Starts with the 0x2 bit, so the first pass writes all views even while vm is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-invalidate bit. Any set bit keeps
                // hasPendingBindings true until the next pass.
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
            // The OR keeps a pending 0x2, giving 0x3 when setVm follows construction. Either bit
            // alone passes the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a concurrent setVm is
            // kept for the following pass.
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
        // vm.subchapter.image
        java.lang.String vmSubchapterImage = null;
        // vm.subchapter.subtitle
        java.lang.String vmSubchapterSubtitle = null;
        // vm.subchapter.title
        java.lang.String vmSubchapterTitle = null;
        // vm.subchapter.subtitle.empty
        boolean vmSubchapterSubtitleEmpty = false;
        // !vm.subchapter.subtitle.empty
        boolean vmSubchapterSubtitleEmptyJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null vm or a null subchapter leaves every text and the image source null.
                if (vm != null) {
                    // read vm.subchapter
                    vmSubchapter = vm.getSubchapter();
                }
                // read vm.subchapter != null
                vmSubchapterJavaLangObjectNull = (vmSubchapter) != (null);
                if (vmSubchapterJavaLangObjectNull) {
                    // read vm.subchapter.name
                    vmSubchapterName = vmSubchapter.getName();
                    // read vm.subchapter.image
                    vmSubchapterImage = vmSubchapter.getImage();
                    // read vm.subchapter.subtitle
                    vmSubchapterSubtitle = vmSubchapter.getSubtitle();
                    // read vm.subchapter.title
                    vmSubchapterTitle = vmSubchapter.getTitle();
                }


                // read vm.subchapter.subtitle.empty
                if (vmSubchapterSubtitle != null) {
                    // A null subtitle skips isEmpty, so the empty flag stays false and the
                    // visibility input below becomes true. So null gives true, an empty string
                    // gives false, and any other text gives true.
                    vmSubchapterSubtitleEmpty = vmSubchapterSubtitle.isEmpty();
                }


                // read !vm.subchapter.subtitle.empty
                vmSubchapterSubtitleEmptyJavaLangBooleanFalse = !vmSubchapterSubtitleEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowCsubhapterSubtitle, vmSubchapterSubtitle);
            // The text is set before the visibility call, and both use the same subtitle snapshot
            // taken in this pass.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowCsubhapterSubtitle, vmSubchapterSubtitleEmptyJavaLangBooleanFalse);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImageNoError(this.rowSubchapterIv, vmSubchapterImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowSubchapterName, vmSubchapterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowSubchapterTitle, vmSubchapterTitle);
        }
    }
}
