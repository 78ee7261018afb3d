/*
 * Drives the progress bar's visibility from AddBookViewModel's state LiveData. setVm and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes the
 * flags under the lock, re-reads vm.state, moves the slot 0 observer onto whatever LiveData that
 * yields, and passes the loading flag to setVisibleOrGone.
 */
package com.torlavan.helbling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

/**
 * Shows the progress bar while vm.state is loading. Dirty bits: 0x1 vm.state changed, 0x2 vm
 * replaced, 0x4 full rebind.
 */
public class ActivityAddBookBindingImpl extends ActivityAddBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold views that have ids but no expressions.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.add_book_tabs, 3);
        sViewsWithIds.put(R.id.add_book_pager, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree once and places each view it finds by id or binding
     * tag at its slot in a new array.
     */
    public ActivityAddBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 watches vm.state.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 falls inside every mask that executeBindings tests (0x7),
                // so it alone forces all the work, and other pending bits add nothing.
                mDirtyFlags = 0x4L;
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
        // Any other id, for example BR.bookVm (1), returns false to tell the caller that this
        // layout has no such variable.
        if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.books.add.AddBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torlavan.helbling.ui.books.add.AddBookViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps bits that are still pending, such as 0x1 from a state change not yet bound,
            // so nothing is dropped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((androidx.lifecycle.MutableLiveData<com.torlavan.helbling.ui.books.add.AddBookViewModel.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.MutableLiveData<com.torlavan.helbling.ui.books.add.AddBookViewModel.State> VmState, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true lets ViewDataBinding request the rebind; this method only
                    // records which part went stale.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swap under the lock, so a change arriving mid-bind sets fresh bits and schedules another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlavan.helbling.ui.books.add.AddBookViewModel vm = mVm;
        boolean vmStateValueLoading = false;
        com.torlavan.helbling.ui.books.add.AddBookViewModel.State vmStateValue = null;
        androidx.lifecycle.MutableLiveData<com.torlavan.helbling.ui.books.add.AddBookViewModel.State> vmState = null;

        // With a single expression, every dirty reason re-reads the whole chain, so the mask is
        // the full 0x7.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.state
                    vmState = vm.getState();
                }
                // Runs even when vmState is null; that drops the slot 0 observer, so after
                // setVm(null) or a new vm, the old LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, vmState);


                if (vmState != null) {
                    // read vm.state.getValue()
                    vmStateValue = vmState.getValue();
                }


                // A null state is treated as not loading.
                if (vmStateValue != null) {
                    // read vm.state.getValue().loading
                    vmStateValueLoading = vmStateValue.getLoading();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null vm, a null LiveData or a null state all arrive here as false.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.mboundView1, vmStateValueLoading);
        }
    }



}
