/*
 * Drives two overlay views from VideoViewModel's loading and error LiveData: the progress bar in
 * slot 1 and the error text in slot 2. LiveData callbacks and setVm only OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes the flags under the lock, re-reads only the
 * chains whose bits are set, and re-registers each observer slot it touches.
 */
package com.torlavan.helbling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

/**
 * Shows the progress bar while vm.loading and the error text while vm.error. Dirty bits: 0x1
 * vm.loading changed, 0x2 vm.error changed, 0x4 vm replaced, 0x8 full rebind.
 */
public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 hold views that have ids but no expressions. mapBindings keeps the first
        // view found per id, so exo_progress is the player controller's time bar, which comes
        // before the layout's own one.
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.cc_btn, 4);
        sViewsWithIds.put(R.id.settings_btn, 5);
        sViewsWithIds.put(R.id.exo_progress, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and places each view it finds by id or binding tag at
     * its slot.
     */
    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches vm.loading and slot 1 watches vm.error.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slots 0 to 2 were found by binding tag; those tags are cleared once the views are
        // stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both branch masks, 0xd and 0xe, so on its own it rebinds both views.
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
        // Any other id, for example BR.bookVm (1), returns false, telling the caller that this
        // layout has no such variable.
        if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.book.video.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torlavan.helbling.ui.book.video.VideoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both masks, so a new vm re-reads loading and error and moves both
            // observers onto its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loading and slot 1 is error, matching the updateLiveDataRegistration calls in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only marks loading stale; returning true lets ViewDataBinding request the
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks error stale with 0x2, which only the 0xe mask includes, so the loading
                    // branch stays untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swap under the lock, so a change arriving mid-bind sets fresh bits and schedules another
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlavan.helbling.ui.book.video.VideoViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoading = null;
        java.lang.Boolean vmLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmError = null;
        java.lang.Boolean vmErrorGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmErrorGetValue = false;

        // For example, with dirty 0x1 (loading changed), 0x1 & 0xd is set but 0x1 & 0xe is 0, so
        // only the progress bar is rebound and slot 1 keeps its observer.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1, 0x4 and 0x8 together: loading changed, vm was replaced, or a full
                // bind.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.loading
                            vmLoading = vm.getLoading();
                        }
                        // Runs even when vmLoading is null; that drops the slot 0 observer, so a
                        // previous vm's LiveData stops triggering rebinds.
                        updateLiveDataRegistration(0, vmLoading);


                        // The safeUnbox below turns a null Boolean, whether from a missing vm, a
                        // missing LiveData or a missing value, into false.
                        if (vmLoading != null) {
                            // read vm.loading.getValue()
                            vmLoadingGetValue = vmLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
                }
                // 0xe is 0x2, 0x4 and 0x8 together: error changed, vm was replaced, or a full
                // bind.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.error
                            vmError = vm.getError();
                        }
                        // Same rule for slot 1: a null vmError unregisters the old error LiveData.
                        updateLiveDataRegistration(1, vmError);


                        if (vmError != null) {
                            // read vm.error.getValue()
                            vmErrorGetValue = vmError.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.error.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmErrorGetValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Guarded by the same 0xd mask as the read, so the default false is never written when
            // the loading chain was skipped.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Likewise guarded by 0xe, so a change to loading alone leaves the error text's
            // visibility as it was.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmErrorGetValue);
        }
    }



}
