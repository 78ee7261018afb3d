/*
 * Drives the refresh spinner and an empty-state container of fragment_books from BooksViewModel.
 * It watches two LiveData fields: booksNgroups in local slot 0 and isRefreshing in slot 1. Changes
 * to them arrive through onFieldChange, set dirty bits 0x1 and 0x2, and request a rebind; setVm
 * sets 0x4 and invalidateAll sets 0x8. executeBindings takes the flags under the lock,
 * re-registers and reads each LiveData whose mask is hit, and updates only the views tied to those
 * bits.
 */
package com.torlavan.helbling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

public class FragmentBooksBindingImpl extends FragmentBooksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids of views without expressions to slots 3 to 9. Slots 0 to 2 are found through
        // binding tags, and several ids come from R.
        sViewsWithIds.put(R.id.books_app_bar, 3);
        sViewsWithIds.put(R.id.books_toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.books_add_btn, 6);
        sViewsWithIds.put(R.id.book_list, 7);
        sViewsWithIds.put(R.id.rate_view, 8);
        sViewsWithIds.put(R.id.fab, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView2;

    public FragmentBooksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array: tagged views go in slots 0 to 2 and id-mapped views
        // in slots 3 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBooksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the LiveData slots later used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // The tags that located these views are cleared and root is tagged so the binding can be
        // found from it; invalidateAll then schedules a first full pass.
        this.coordinatorLayout.setTag(null);
        this.boundView2 = (android.widget.LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.swiperefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xd and 0xe, so the next pass rebinds the empty-state
                // view and the spinner.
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
            setVm((com.torlavan.helbling.ui.books.BooksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.torlavan.helbling.ui.books.BooksViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for booksNgroups
        // and 1 for isRefreshing; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBooksNgroups((androidx.lifecycle.MutableLiveData<com.torlavan.helbling.data.model.BooksAndGroups>) object, fieldId);
            case 1 :
                return onChangeVmIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBooksNgroups(androidx.lifecycle.MutableLiveData<com.torlavan.helbling.data.model.BooksAndGroups> VmBooksNgroups, int fieldId) {
        // Only fieldId 0 marks the data dirty; returning true tells the caller that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRefreshing, int fieldId) {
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
        // Snapshotting and clearing under the lock lets a change that arrives mid-pass set bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.torlavan.helbling.data.model.BooksAndGroups> vmBooksNgroups = null;
        com.torlavan.helbling.ui.books.BooksViewModel vm = mVm;
        java.lang.Boolean vmIsRefreshingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRefreshing = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshingGetValue = false;
        boolean vmBooksNgroupsGetValueIsEmpty = false;
        com.torlavan.helbling.data.model.BooksAndGroups vmBooksNgroupsGetValue = null;
        boolean vmBooksNgroupsGetValueNull = false;
        boolean booleanFalse = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd = 0x1 | 0x4 | 0x8, meaning a new list value, a new vm or a full invalidate;
                // an isRefreshing change alone skips this block.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.booksNgroups
                            vmBooksNgroups = vm.getBooksNgroups();
                        }
                        // Moves the slot 0 observer to the current LiveData, or drops it when vm
                        // or the LiveData is null, so later emissions reach
                        // onChangeVmBooksNgroups.
                        updateLiveDataRegistration(0, vmBooksNgroups);


                        if (vmBooksNgroups != null) {
                            // read vm.booksNgroups.getValue()
                            vmBooksNgroupsGetValue = vmBooksNgroups.getValue();
                        }


                        // Despite its name, this is true when the value is non-null.
                        vmBooksNgroupsGetValueNull = (vmBooksNgroupsGetValue) != (null);
                    // These bits go only into the local copy: 0x20 for a non-null value, which
                    // later allows isEmpty to be read, or 0x10 for null.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmBooksNgroupsGetValueNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
                // 0xe = 0x2 | 0x4 | 0x8, the three triggers for the spinner.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.isRefreshing
                            vmIsRefreshing = vm.isRefreshing();
                        }
                        updateLiveDataRegistration(1, vmIsRefreshing);


                        // A null LiveData or a null value leaves the Boolean null, which safeUnbox
                        // turns into false, so the spinner is set to not refreshing.
                        if (vmIsRefreshing != null) {
                            // read vm.isRefreshing.getValue()
                            vmIsRefreshingGetValue = vmIsRefreshing.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRefreshing.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshingGetValue);
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (vmBooksNgroupsGetValue != null) {
                    // read vm.booksNgroups.getValue().isEmpty()
                    vmBooksNgroupsGetValueIsEmpty = vmBooksNgroupsGetValue.isEmpty();
                }
        }
        // True only for a value that is present but empty. For example, flag 0x1 with an empty
        // value sets 0x20, isEmpty returns true and boundView2 gets true; a null value gives
        // false.
        if (((dirtyFlags & 0xdL) != 0) && (vmBooksNgroupsGetValueNull)) {
            booleanFalse = vmBooksNgroupsGetValueIsEmpty;
        }
        else {
            booleanFalse = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.boundView2, booleanFalse);
        }
        // Touched only for 0xe bits, so a list change alone leaves the refresh state alone.
        if ((dirtyFlags & 0xeL) != 0) {

            this.swiperefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxVmIsRefreshingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.booksNgroups
        flag 1 (0x2L): vm.isRefreshing
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.booksNgroups.getValue() == null
        flag 5 (0x20L): vm.booksNgroups.getValue() != null
    flag mapping end*/
}
