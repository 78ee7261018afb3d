/*
 * Shows vm.imageUrl in the fullscreen ImageView through the loadImage adapter. There are no
 * observables, so only setVm and invalidateAll mark the binding dirty. executeBindings takes the
 * flags under the lock and reads imageUrl once per pass, so a URL change inside the same vm shows
 * only after setVm or invalidateAll.
 */
package com.torlavan.helbling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

/**
 * Loads vm.imageUrl into the fullscreen image. Dirty bit 0x1 means vm was replaced and 0x2 means a
 * full rebind, so mask 0x3 covers both.
 */
public class ActivityImageBindingImpl extends ActivityImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 holds the close button, which has an id but no expression.
        sViewsWithIds.put(R.id.cancel_iv, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: imageUrl is a plain property, read once per pass.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slots 0 and 1, the root and the image, were found by binding tag; those tags are cleared
        // once the views are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so on its own it forces a full pass.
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
        // Any other id, such as BR.bookVm (1), returns false; an object of the wrong type under
        // the vm id throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.book.ImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torlavan.helbling.ui.book.ImageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps a pending full-rebind bit 0x2 if invalidateAll came first.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no field change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swap under the lock, so a setVm arriving mid-bind schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlavan.helbling.ui.book.ImageViewModel vm = mVm;
        java.lang.String vmImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (vm != null) {
                    // read vm.imageUrl
                    vmImageUrl = vm.getImageUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null vm gives a null URL; what loadImage does with it is left to that adapter.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImage(this.mboundView1, vmImageUrl);
        }
    }



}
