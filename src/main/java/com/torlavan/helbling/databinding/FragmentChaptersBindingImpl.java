/*
 * Binds the chapter screen layout to a BookViewModel. The book's header image, title, subtitle,
 * footer image and color go into the toolbar, the collapsing layout and the image views. Setters
 * and invalidateAll record pending work as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes the views.
 * The ChaptersViewModel variable is stored but feeds no view.
 */
package com.torlavan.helbling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

public class FragmentChaptersBindingImpl extends FragmentChaptersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings uses this table to put chapter_list in slot 6 and chapters_appbar_layout in
        // slot 7 of the eight-slot bindings array; slots 0 to 5 come from the views the layout
        // marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chapter_list, 6);
        sViewsWithIds.put(R.id.chapters_appbar_layout, 7);
    }
    /**
     * This is the slot 3 view, which the superclass has no field for; executeBindings hands it to
     * goneIfNullOrBlank together with the header image.
     */
    @NonNull
    private final android.view.View mboundView3;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentChaptersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the slot count, indices 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChaptersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.appbar.SubtitleCollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views;
        // setRootTag then links the root view back to this binding.
        this.backdrop.setTag(null);
        this.chaptersCollapsing.setTag(null);
        this.chaptersCoordinatorLayout.setTag(null);
        this.footerIv.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Starts in the all-dirty state, so the first executeBindings writes every view even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything and bit 0x1 marks a new bookVm, so the 0x5 masks in
                // executeBindings react to either. The assignment replaces the initial -1 rather
                // than OR-ing into it.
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
        // Ids this layout doesn't declare return false so the caller knows the variable was not
        // taken; a value of the wrong type fails the cast with ClassCastException.
        if (BR.bookVm == variableId) {
            setBookVm((com.torlavan.helbling.ui.book.BookViewModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.book.chapters.ChaptersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookVm(@Nullable com.torlavan.helbling.ui.book.BookViewModel BookVm) {
        this.mBookVm = BookVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookVm);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.torlavan.helbling.ui.book.chapters.ChaptersViewModel Vm) {
        // Only the reference is stored: no dirty bit, notification or rebind follows, and
        // executeBindings reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs while the
        // views are being written sets fresh bits and triggers another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlavan.helbling.ui.book.BookViewModel bookVm = mBookVm;
        java.lang.String bookHeaderImage = null;
        boolean bookShowHeader = false;
        java.lang.String bookSubtitle = null;
        java.lang.String bookTitle = null;
        java.lang.String bookFooterImage = null;
        java.lang.Integer bookViewColor = null;
        com.torlavan.helbling.data.model.Book book = null;

        // If bookVm or its book is null, every value keeps its default above: strings null,
        // showHeader false, color null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (bookVm != null) {
                    // read bookVm.book
                    book = bookVm.getBook();
                    // read bookVm.showHeader
                    bookShowHeader = bookVm.getShowHeader();
                }


                if (book != null) {
                    // read book.headerImage
                    bookHeaderImage = book.getHeaderImage();
                    // read book.subtitle
                    bookSubtitle = book.getSubtitle();
                    // read book.viewColor()
                    bookViewColor = book.viewColor();
                    // read book.footerImage
                    bookFooterImage = book.getFooterImage();
                    // read book.title
                    bookTitle = book.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImageNoError(this.backdrop, bookHeaderImage);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.backdrop, bookShowHeader);
            // safeUnbox turns a null color into 0, and convertColorToDrawable wraps that in a
            // ColorDrawable. A missing book therefore gives a transparent backdrop and transparent
            // scrims; the conversion is repeated for each of the three setters.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backdrop, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(bookViewColor)));
            this.chaptersCollapsing.setContentScrim(androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(bookViewColor)));
            this.chaptersCollapsing.setStatusBarScrim(androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(bookViewColor)));
            this.chaptersCollapsing.setSubtitle(bookSubtitle);
            this.chaptersCollapsing.setTitle(bookTitle);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImageRepeatedHorizontal(this.footerIv, bookFooterImage, 45);
            // This view is driven by the header image string, not by showHeader.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.goneIfNullOrBlank(this.mboundView3, bookHeaderImage);
            // Title and subtitle are written to both the collapsing layout and the toolbar.
            this.toolbar.setSubtitle(bookSubtitle);
            this.toolbar.setTitle(bookTitle);
        }

    }



}
