/*
 * Pushes a BookViewModel's book into the info screen's six text views whenever the view model is
 * set or the binding is invalidated. The constructor locates the views with mapBindings, hands the
 * id-bearing ones to the base class, keeps the text views privately and schedules a first full
 * pass. setVm and invalidateAll only set bits and request a rebind. executeBindings then takes and
 * clears those bits, reads the view model and its book once, and writes every view. Nothing inside
 * the view model is observed, so a later change to its book shows only after another setVm or
 * invalidateAll.
 */
package com.torlavan.helbling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

/**
 * Binds a BookViewModel's book to the info screen: title, subtitle, authors, level, validity and
 * description; blank values hide their view.
 */
public class FragmentBookInfoBindingImpl extends FragmentBookInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 12 are the views reached by id. Slots 0 to 6 are the root and the text views
        // that carry bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.book_info_cl, 8);
        sViewsWithIds.put(R.id.book_info_card, 9);
        sViewsWithIds.put(R.id.book_iv, 10);
        sViewsWithIds.put(R.id.support_btn, 11);
        sViewsWithIds.put(R.id.delete_btn, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentBookInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 13-slot array, indices 0 to 12, which
        // the private constructor unpacks by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this layout watches no observable fields. The included toolbar
        // at slot 7 is wrapped in its own ToolbarBinding when mapBindings found it; otherwise null
        // is passed.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (bindings[7] != null) ? com.torlavan.helbling.databinding.ToolbarBinding.bind((android.view.View) bindings[7]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that marked this view for mapBindings is cleared once the view is held in a
        // field. Each bound text view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first executeBindings writes every view even before setVm runs.
        // With vm still null, every value passed is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Assigning it instead of OR-ing loses nothing,
                // because 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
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
            setVm((com.torlavan.helbling.ui.book.BookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torlavan.helbling.ui.book.BookViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is registered here and nothing can trigger a
        // rebind through this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a setVm arriving during this pass
            // sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlavan.helbling.ui.book.BookViewModel vm = mVm;
        com.torlavan.helbling.data.model.Book vmBook = null;
        java.lang.String vmBookTitle = null;
        java.lang.String vmBookSubtitle = null;
        java.lang.String vmBookDescription = null;
        java.lang.String vmAuthors = null;
        java.lang.String vmLevel = null;
        java.lang.String vmValidToText = null;

        // 0x3 covers both bits, so a new view model and a full rebind do the same work. For
        // example, after setVm the flags are 0x1; 0x1 & 0x3 = 1, so every view is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.book
                    vmBook = vm.getBook();
                    // read vm.authors
                    vmAuthors = vm.getAuthors();
                    // read vm.level
                    vmLevel = vm.getLevel();
                    // read vm.validToText
                    vmValidToText = vm.getValidToText();
                }

                // When vm or its book is null, the title, subtitle and description are passed on
                // as null.
                if (vmBook != null) {
                    // read vm.book.title
                    vmBookTitle = vmBook.getTitle();
                    // read vm.book.subtitle
                    vmBookSubtitle = vmBook.getSubtitle();
                    // read vm.book.description
                    vmBookDescription = vmBook.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title view is set but never hidden. Each other view goes to goneIfNullOrBlank
            // with the same value it shows, and the description is set through setHtml instead of
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmBookTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmBookSubtitle);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.goneIfNullOrBlank(this.mboundView2, vmBookSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmAuthors);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.goneIfNullOrBlank(this.mboundView3, vmAuthors);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmLevel);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.goneIfNullOrBlank(this.mboundView4, vmLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmValidToText);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.goneIfNullOrBlank(this.mboundView5, vmValidToText);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setHtml(this.mboundView6, vmBookDescription);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.goneIfNullOrBlank(this.mboundView6, vmBookDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
