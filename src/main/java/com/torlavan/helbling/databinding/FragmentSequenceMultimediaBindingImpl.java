/*
 * Concrete binding for the multimedia sequence layout that shows or hides the loading bar, player
 * controls, image and text from `SequenceViewModel`. Besides the model itself, it observes the
 * model's `loading` LiveData through local field slot 0. A change there sets only bit 0x1, so the
 * next pass refreshes the progress bar alone. Setting the model sets bit 0x2 and re-reads
 * everything, and the bit pattern chooses which views are touched.
 */
package com.torlavan.helbling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

public class FragmentSequenceMultimediaBindingImpl extends FragmentSequenceMultimediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 are views with no binding expression that are looked up by id; slots 0 to
        // 4 are the bound views.
        sViewsWithIds.put(R.id.content_scrollview, 5);
        sViewsWithIds.put(R.id.height_measure_view, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSequenceMultimediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 through 6, receive the resolved views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSequenceMultimediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for observing `vm.loading`.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.loadingPb.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerView.setTag(null);
        this.sequenceIv.setTag(null);
        this.sequenceTextTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is included in both the 0x7 and the 0x6 tests, so a full invalidation refreshes
            // every view.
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
        // Only `vm` is recognised, and any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.book.sequences.sequence.SequenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting a new model marks 0x2, which also re-registers the `loading` observer on the next
     * pass.
     */
    public void setVm(@Nullable com.torlavan.helbling.ui.book.sequences.sequence.SequenceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the `loading` LiveData registered in `executeBindings`, and any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoading, int fieldId) {
        // A field id of 0 means the observed value as a whole changed, which marks bit 0x1 and
        // tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.torlavan.helbling.ui.book.sequences.sequence.SequenceViewModel vm = mVm;
        com.torlavan.helbling.data.model.Sequence vmSequence = null;
        boolean vmHasText = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoading = null;
        boolean vmHasImage = false;
        boolean vmHasAudio = false;
        boolean vmLoadingGetValue = false;
        java.lang.Boolean vmLoadingValue = null;
        java.lang.String vmSequenceText = null;

        // The loading state is re-read for any dirty bit.
        if ((dirtyFlags & 0x7L) != 0) {


            // For example, when only `loading` changed the flags are 0x1, and 0x1 & 0x6 = 0, so
            // the model's text, image and audio fields are neither read nor applied.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (vm != null) {
                        // read vm.hasText
                        vmHasText = vm.getHasText();
                        // read vm.sequence
                        vmSequence = vm.getSequence();
                        // read vm.hasAudio
                        vmHasAudio = vm.getHasAudio();
                        // read vm.hasImage
                        vmHasImage = vm.getHasImage();
                    }


                    if (vmSequence != null) {
                        // read vm.sequence.text
                        vmSequenceText = vmSequence.getText();
                    }
            }

                // `loading` is fetched again even if only its value changed, so the registration
                // below always follows the model's current LiveData.
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
            // Registering slot 0 swaps any previous LiveData for this one, or drops the observer
            // when it is null.
            updateLiveDataRegistration(0, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingValue = vmLoading.getValue();
                }


                // read safeUnbox(vm.loading.getValue())
                vmLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The loading bar is updated for every dirty bit.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.loadingPb, vmLoadingGetValue);
        }
        // The text is set as HTML and then hidden or shown from `hasText`, independently of
        // whether the text is null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.playerView, vmHasAudio);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.sequenceIv, vmHasImage);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setHtml(this.sequenceTextTv, vmSequenceText);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.sequenceTextTv, vmHasText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
