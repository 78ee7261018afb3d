/*
 * Shows an illustration item's image and sets its transition name whenever the item is set or the
 * binding is invalidated. setVm and invalidateAll only mark dirty bits and request a rebind.
 * executeBindings takes the bits under the lock, reads imageUrl and transitionName through the
 * interface, and applies them. Nothing inside the item is observed.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.torlavan.helbling.BR;

/**
 * Binds an illustration item: its image, and its transition name so a shared element can land on
 * it.
 */
public class RowIllustrationBindingImpl extends RowIllustrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowIllustrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the image view is both the layout's root and the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowIllustrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.rowIllustrationIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit; it passes the 0x3 test just as the vm bit does.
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
            setVm((com.torlavan.helbling.ui.base.IllustrationListItemInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torlavan.helbling.ui.base.IllustrationListItemInterface Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets the vm bit; the rebind reads both values from the new item.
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
            // Copying and zeroing under the lock keeps a setVm made during the bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlavan.helbling.ui.base.IllustrationListItemInterface vm = mVm;
        java.lang.String vmImageUrl = null;
        java.lang.String vmTransitionName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm both values stay null, so the image is loaded with a null url and
                // the transition name is set to null.
                if (vm != null) {
                    // read vm.imageUrl
                    vmImageUrl = vm.getImageUrl();
                    // read vm.transitionName
                    vmTransitionName = vm.getTransitionName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Called on every bind with the url read in this pass.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImageNoError(this.rowIllustrationIv, vmImageUrl);
            // api target 21
            if(getBuildSdkInt() >= 21) {

                // Transition names exist only from API 21, so older devices skip this step while
                // the image still loads.
                this.rowIllustrationIv.setTransitionName(vmTransitionName);
            }
        }
    }
    /**
     * Starts with all bits set, so a bind before invalidateAll still passes every mask.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
