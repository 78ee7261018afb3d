/*
 * Connects the web view sequence layout to a SequenceViewModel without binding any of its views to
 * it. The constructor maps the root frame, web view and progress bar, marks a full refresh and
 * requests a pass. executeBindings only clears the flags, and with no observed fields, model
 * changes never schedule more work.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

public class FragmentSequenceWebviewBindingImpl extends FragmentSequenceWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both views lack binding expressions, so they are found by id into slots 1 and 2; the
        // root frame takes slot 0.
        sViewsWithIds.put(R.id.sequence_webview, 1);
        sViewsWithIds.put(R.id.sequence_webview_pb, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1;
    public FragmentSequenceWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSequenceWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields agree with onFieldChange, which returns false for every change.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2, which keeps hasPendingBindings true until
                // the next pass.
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
        // The model is stored without setting a bit or requesting a pass, because no binding reads
        // it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass consists only of this reset, taken under the same lock as the flag writers.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
