/*
 * Concrete binding for the media items layout that pushes values from `BookViewModel` and
 * `MediaItemsViewModel` into the views. Each setter records one bit in `mDirtyFlags` and requests
 * a rebind. `executeBindings` later snapshots the bits, reads only the models whose bits are set,
 * and updates only the views that depend on them. The constructor first resolves views into a
 * nine-slot array. It then calls `invalidateAll` so the first pass refreshes everything.
 */
package com.torlavan.helbling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

public class FragmentMediaitemsBindingImpl extends FragmentMediaitemsBinding {

    /**
     * Null because this layout has no included sub-layouts for `mapBindings` to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 8 hold views that carry no binding expression and are found only by their
        // ids, while slots 0 to 5 are filled from the views that do bind values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mediaitems_list, 6);
        sViewsWithIds.put(R.id.mediaitems_appbar_layout, 7);
        sViewsWithIds.put(R.id.mediaitemlist_bottom_illu, 8);
    }
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public FragmentMediaitemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the bindings array, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMediaitemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched here, which is why
        // `onFieldChange` always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.appbar.SubtitleCollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clearing these tags removes the markers used to find the bound views, and `setRootTag`
        // then ties the root to this binding.
        this.backdrop.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mediaitemsCollapsingtoolbarLayout.setTag(null);
        this.mediaitemsCoordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first `executeBindings` fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 rather than OR-ing is enough because both update blocks test masks
            // containing 0x4; for example 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4, so both run.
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
        if (BR.bookVm == variableId) {
            setBookVm((com.torlavan.helbling.ui.book.BookViewModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.book.mediaitems.MediaItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views are not touched here; bit 0x1 only makes the next `executeBindings` rerun the 0x5
     * blocks.
     */
    public void setBookVm(@Nullable com.torlavan.helbling.ui.book.BookViewModel BookVm) {
        this.mBookVm = BookVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookVm);
        super.requestRebind();
    }
    /**
     * Bit 0x2 selects the 0x6 blocks, leaving the header visibility and footer untouched.
     */
    public void setVm(@Nullable com.torlavan.helbling.ui.book.mediaitems.MediaItemsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlavan.helbling.data.model.Book bookVmBook = null;
        com.torlavan.helbling.ui.book.BookViewModel bookVm = mBookVm;
        int vmColor = 0;
        com.torlavan.helbling.data.model.Subchapter vmSubchapter = null;
        java.lang.String vmSubtitle = null;
        java.lang.String footerImage = null;
        com.torlavan.helbling.ui.book.mediaitems.MediaItemsViewModel vm = mVm;
        boolean bookVmShowHeader = false;
        java.lang.String vmImage = null;
        java.lang.String vmTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null `bookVm` the defaults stand: the backdrop is set gone (`false`) and
                // the footer image is null.
                if (bookVm != null) {
                    // read bookVm.book
                    bookVmBook = bookVm.getBook();
                    // read bookVm.showHeader
                    bookVmShowHeader = bookVm.getShowHeader();
                }


                if (bookVmBook != null) {
                    // read bookVm.book.footerImage
                    footerImage = bookVmBook.getFooterImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null `vm` the color stays 0 and the title, subtitle and image stay null.
                if (vm != null) {
                    // read vm.title()
                    vmTitle = vm.title();
                    // read vm.subchapter
                    vmSubchapter = vm.getSubchapter();
                    // read vm.color()
                    vmColor = vm.color();
                    // read vm.subtitle()
                    vmSubtitle = vm.subtitle();
                }


                if (vmSubchapter != null) {
                    // read vm.subchapter.image
                    vmImage = vmSubchapter.getImage();
                }
        }
        // Title and subtitle go to both the collapsing layout and the toolbar, and the same color
        // fills the backdrop background and both scrims; `mboundView3` is hidden when the image is
        // null or blank.
        if ((dirtyFlags & 0x6L) != 0) {

            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImageNoError(this.backdrop, vmImage);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backdrop, androidx.databinding.adapters.Converters.convertColorToDrawable(vmColor));
            com.torlavan.helbling.ui.common.BindingAdaptersKt.goneIfNullOrBlank(this.mboundView3, vmImage);
            this.mediaitemsCollapsingtoolbarLayout.setContentScrim(androidx.databinding.adapters.Converters.convertColorToDrawable(vmColor));
            this.mediaitemsCollapsingtoolbarLayout.setStatusBarScrim(androidx.databinding.adapters.Converters.convertColorToDrawable(vmColor));
            this.mediaitemsCollapsingtoolbarLayout.setSubtitle(vmSubtitle);
            this.mediaitemsCollapsingtoolbarLayout.setTitle(vmTitle);
            this.toolbar.setSubtitle(vmSubtitle);
            this.toolbar.setTitle(vmTitle);
        }
        // The header flag decides whether the backdrop shows at all, and the footer image is
        // loaded into `mboundView5` with the value 45 passed as given.
        if ((dirtyFlags & 0x5L) != 0) {

            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.backdrop, bookVmShowHeader);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImageRepeatedHorizontal(this.mboundView5, footerImage, 45);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookVm
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
