/*
 * Pushes BookViewModel state onto the backdrop image, the collapsing toolbar scrim and one
 * untagged view of fragment_book_root. mDirtyFlags records what needs rebinding: setVm sets 0x1
 * and invalidateAll sets 0x2, and both then request a rebind. executeBindings takes and clears the
 * flags under the lock, reads vm.showHeader, vm.book, the book's header image and its color, and
 * applies them. No LiveData is observed (local field count 0), so changes inside the model show up
 * only after setVm or invalidateAll.
 */
package com.torlavan.helbling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

public class FragmentBookRootBindingImpl extends FragmentBookRootBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get slots 4 to 6 of the bindings array;
        // mapBindings fills slots 0 to 3 from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.book_root_container, 4);
        sViewsWithIds.put(R.id.book_root_appbar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.view.View boundView3;

    public FragmentBookRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 7-slot array, which the private constructor then
        // casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBookRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the tags mapBindings used to locate these views; setRootTag then marks root so
        // the binding can be found from that view.
        this.backdrop.setTag(null);
        this.bookRootCollapsing.setTag(null);
        this.bookRootCoordinatorLayout.setTag(null);
        this.boundView3 = (android.view.View) bindings[3];
        this.boundView3.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views get their default values even before any vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by 0x2, which still
                // lies inside the 0x3 mask, so the next pass rebinds everything.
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
        // Only BR.vm is accepted; any other id leaves the binding untouched and returns false.
        if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.book.BookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.torlavan.helbling.ui.book.BookViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x1 marks vm as replaced. notifyPropertyChanged(BR.vm) then informs listeners of
            // getVm.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so nothing inside the model triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setVm during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmViewColor = null;
        com.torlavan.helbling.ui.book.BookViewModel vm = mVm;
        boolean vmShowHeader = false;
        java.lang.String vmBookHeaderImage = null;
        com.torlavan.helbling.data.model.Book vmBook = null;

        // Both flags share the mask 0x3, so any pending bit re-reads every value; for example,
        // after setVm, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With vm null the defaults stand: showHeader false, book null, and so a null
                // image and a null color.
                if (vm != null) {
                    // read vm.showHeader
                    vmShowHeader = vm.getShowHeader();
                    // read vm.book
                    vmBook = vm.getBook();
                }


                if (vmBook != null) {
                    // read vm.book.headerImage
                    vmBookHeaderImage = vmBook.getHeaderImage();
                    // read vm.book.viewColor()
                    vmViewColor = vmBook.viewColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImage(this.backdrop, vmBookHeaderImage);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.backdrop, vmShowHeader);
            // safeUnbox turns a null color into 0, so a missing book gives a ColorDrawable of 0,
            // which is transparent.
            this.bookRootCollapsing.setContentScrim(androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(vmViewColor)));
            // boundView3 follows the same showHeader value as the backdrop.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.boundView3, vmShowHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
