/*
 * Keeps a PDF sequence screen's error image and progress bar in step with the error and loading
 * LiveData of a SequenceViewModel. setVm and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads the view model, re-registers
 * observers on both LiveData objects, and shows or hides each view. When an observed LiveData
 * changes, onFieldChange routes its local id to the matching handler, which sets that one bit so
 * the next pass refreshes only the affected view.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

public class FragmentSequencePdfBindingImpl extends FragmentSequencePdfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The PDF view has no binding expression, so it is found by id and placed in slot 3 of the
        // bindings array, while slots 0 to 2 are found by their tags.
        sViewsWithIds.put(R.id.sequence_pdfview, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * Pending-change bits, laid out in the flag mapping at the end of the class; starting at -1
     * marks everything pending until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1;
    public FragmentSequencePdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSequencePdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields, at local id 0 for error and 1 for
        // loading.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.sequencePdfPb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both the 0xd and 0xe masks of executeBindings, so one
                // invalidation refreshes both views.
                mDirtyFlags = 0x8L;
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
        // 2 is the "vm" variable id
        if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.book.sequences.sequence.SequenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.torlavan.helbling.ui.book.sequences.sequence.SequenceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is also in both masks, so a new view model re-reads error and loading and
            // moves both observers onto its LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmError, int fieldId) {
        // Only a fieldId of 0 sets bit 0x1; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmErrorGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmError = null;
        com.torlavan.helbling.ui.book.sequences.sequence.SequenceViewModel vm = mVm;
        java.lang.Boolean vmLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoading = null;
        boolean vmLoadingGetValueBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // With no view model both LiveData locals stay null, so the registrations below
                // drop their observers and both values end up false.
                if (vm != null) {
                    // read vm.error
                    vmError = vm.getError();
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }


            // Mask 0xd covers the error, vm and invalidate bits; for example, a loading-only
            // change gives 0x2 & 0xd = 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    // Registers or replaces the observer at local id 0, so later error changes
                    // reach onChangeVmError.
                    updateLiveDataRegistration(0, vmError);

                    // read vm.error.getValue()
                    vmErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmError != null ? vmError.getValue() : null);
            }


            if ((dirtyFlags & 0xeL) != 0) {
                    updateLiveDataRegistration(1, vmLoading);

                    // read vm.loading.getValue()
                    vmLoadingGetValue = (java.lang.Boolean) (vmLoading != null ? vmLoading.getValue() : null);

                    // read safeUnbox(vm.loading.getValue())
                    vmLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
            }
        }
        // The same masks gate the view updates, so each view is touched only when its value was
        // recomputed above, and safeUnbox has turned a null value into false.
        if ((dirtyFlags & 0xdL) != 0) {

            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.mboundView1, vmErrorGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.sequencePdfPb, vmLoadingGetValueBoolean);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.error
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
