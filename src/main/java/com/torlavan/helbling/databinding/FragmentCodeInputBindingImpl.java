/*
 * Binds the code input form to an AddBookViewModel in both directions. Two LiveData fields are
 * observed: state as local field 0 and codeInput as local field 1. Their changes, setVm and
 * invalidateAll set bits in mDirtyFlags, and executeBindings then sets the enabled state of the
 * button and the text field and the field's text. Text typed into the field flows back through an
 * InverseBindingListener into codeInput, which marks bit 0x2 and runs the binding again.
 */
package com.torlavan.helbling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

public class FragmentCodeInputBindingImpl extends FragmentCodeInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 come from these ids; slots 0 to 2 are the root, the text field and the
        // button.
        sViewsWithIds.put(R.id.add_book_code_tv, 3);
        sViewsWithIds.put(R.id.add_book_code_til, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The text watcher installed in executeBindings calls this on every text change. It copies the
     * field's text into vm.codeInput and does nothing if vm or codeInput is null, so text typed
     * before setVm is not stored.
     */
    private androidx.databinding.InverseBindingListener addBookCodeEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.codeInput.getValue()
            //         is vm.codeInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addBookCodeEt);
            // vm
            com.torlavan.helbling.ui.books.add.AddBookViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getCodeInput()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCodeInput = null;
            // vm.getCodeInput() != null
            boolean vmCodeInputJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCodeInput = vm.getCodeInput();
                vmCodeInputJavaLangObjectNull = (vmCodeInput) != (null);
                if (vmCodeInputJavaLangObjectNull) {




                    vmCodeInput.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentCodeInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCodeInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1 for state and codeInput.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.addBookCodeBtn.setTag(null);
        this.addBookCodeEt.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 state changed, 0x2 codeInput changed, 0x4 vm set, 0x8 everything.
                // executeBindings adds 0x10 or 0x20 to its local copy to record the loading
                // branch.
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
            // Bit 0x4 is part of every mask in executeBindings, so a new model refreshes all views
            // and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on field 0 being registered only with vm.state and field 1 only
                // with vm.codeInput.
                return onChangeVmState((androidx.lifecycle.MutableLiveData<com.torlavan.helbling.ui.books.add.AddBookViewModel.State>) object, fieldId);
            case 1 :
                return onChangeVmCodeInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.MutableLiveData<com.torlavan.helbling.ui.books.add.AddBookViewModel.State> VmState, int fieldId) {
        // LiveData observers report with field id 0; any other id is ignored and returns false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCodeInput(androidx.lifecycle.MutableLiveData<java.lang.String> VmCodeInput, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlavan.helbling.ui.books.add.AddBookViewModel vm = mVm;
        java.lang.String vmCodeInputValue = null;
        boolean vmStateValueLoading = false;
        com.torlavan.helbling.ui.books.add.AddBookViewModel.State vmStateValue = null;
        androidx.lifecycle.MutableLiveData<com.torlavan.helbling.ui.books.add.AddBookViewModel.State> vmState = null;
        boolean vmCodeInputValueIsEmpty = false;
        boolean vmStateValueLoadingInverse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCodeInput = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if (vm != null) {
                    // read vm.state
                    vmState = vm.getState();
                }
            // Registers the observer for field 0 on this state, replacing any earlier
            // registration, so the old model's state stops triggering rebinds; a null state just
            // removes it.
            updateLiveDataRegistration(0, vmState);


                if (vmState != null) {
                    // read vm.state.getValue()
                    vmStateValue = vmState.getValue();
                }


                if (vmStateValue != null) {
                    // read vm.state.getValue().loading
                    vmStateValueLoading = vmStateValue.getLoading();
                }


                // read !vm.state.getValue().loading
                vmStateValueLoadingInverse = !vmStateValueLoading;
            // This check repeats the outer mask and always holds here; it records the branch, 0x20
            // when not loading and 0x10 when loading.
            if ((dirtyFlags & 0xfL) != 0) {
                // A null model, state or state value leaves loading false, so it counts as not
                // loading and takes the 0x20 branch.
                if (vmStateValueLoadingInverse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // codeInput is read here only when it changed, the model changed or everything is
            // dirty; a state-only change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.codeInput
                    vmCodeInput = vm.getCodeInput();
                }
                updateLiveDataRegistration(1, vmCodeInput);


                if (vmCodeInput != null) {
                    // read vm.codeInput.getValue()
                    vmCodeInputValue = vmCodeInput.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {


                // When not loading, codeInput is read again even if it was just read above,
                // because the button's enabled state needs the text even after a state-only
                // change.
                if (vm != null) {
                    // read vm.codeInput
                    vmCodeInput = vm.getCodeInput();
                }
            updateLiveDataRegistration(1, vmCodeInput);


                if (vmCodeInput != null) {
                    // read vm.codeInput.getValue()
                    vmCodeInputValue = vmCodeInput.getValue();
                }


                // From here on the variable holds "not empty": for "abc", isEmpty is false and the
                // negation gives true; for "" it gives false.
                if (vmCodeInputValue != null) {
                    // read vm.codeInput.getValue().isEmpty()
                    vmCodeInputValueIsEmpty = vmCodeInputValue.isEmpty();
                }


                // read !vm.codeInput.getValue().isEmpty()
                vmCodeInputValueIsEmpty = !vmCodeInputValueIsEmpty;
        }

        if ((dirtyFlags & 0xfL) != 0) {

            // the button stays disabled while loading
            if(!vmStateValueLoadingInverse) {
                    // In the loading branch (0x10) the text block above was skipped, and this
                    // forces the button off whatever the text is.
                    vmCodeInputValueIsEmpty = false;
            }
            // Example: not loading with text "abc" enables the button; loading disables it.
            this.addBookCodeBtn.setEnabled(vmCodeInputValueIsEmpty);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The field is disabled while loading; this runs on state, model or full invalidation
            // but not on text-only changes.
            this.addBookCodeEt.setEnabled(vmStateValueLoadingInverse);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This adapter's setText leaves the view alone when the text already matches, so the
            // value the listener writes back does not reset what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addBookCodeEt, vmCodeInputValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation, which the constructor triggers, so the inverse
            // listener is hooked up once per binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addBookCodeEt
            , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
            , addBookCodeEtandroidTextAttrChanged);
        }
    }



}
