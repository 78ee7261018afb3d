/*
 * Binds the group layout to a GroupViewModel in one direction: the group's header image path goes
 * to an image view and its title to the collapsing toolbar. setVm sets bit 0x1 and invalidateAll
 * sets 0x2, and both request a rebind. executeBindings snapshots and clears the bits, and either
 * bit refreshes both views. No LiveData is observed.
 */
package com.torlavan.helbling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

public class FragmentGroupBindingImpl extends FragmentGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 come from these ids; slots 0 to 2 are the coordinator, the collapsing
        // layout and the header image.
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.group_book_list, 5);
    }
    /**
     * Header image view in slot 2, which the superclass has no field for.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing inside the model is observed, so later changes to its
        // group reach the views only after setVm or invalidateAll.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, including the initial -1, so one pass covers every view.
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
        if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.group.GroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torlavan.helbling.ui.group.GroupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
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
        // Snapshot and clear under the lock; a setVm that runs while the views are being written
        // sets new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlavan.helbling.ui.group.GroupViewModel vm = mVm;
        java.lang.String vmGroupHeaderImagePath = null;
        com.torlavan.helbling.data.model.Group vmGroup = null;
        java.lang.String vmGroupTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no model or no group, path and title stay null and are still written, which
                // blanks the toolbar title.
                if (vm != null) {
                    // read vm.group
                    vmGroup = vm.getGroup();
                }


                if (vmGroup != null) {
                    // read vm.group.headerImagePath
                    vmGroupHeaderImagePath = vmGroup.getHeaderImagePath();
                    // read vm.group.title
                    vmGroupTitle = vmGroup.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImage(this.mboundView2, vmGroupHeaderImagePath);
            this.toolbarLayout.setTitle(vmGroupTitle);
        }

    }



}
