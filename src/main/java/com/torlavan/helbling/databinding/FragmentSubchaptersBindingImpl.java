/*
 * Fills the subchapters header from two view models that change independently. The
 * SubchaptersViewModel drives the backdrop image and colours, the view at slot 3 and the titles of
 * both toolbars. The BookViewModel drives the backdrop's visibility and the footer image. Each
 * setter sets its own bit and requests a rebind. executeBindings then reads only the view model
 * whose bit, or the full-rebind bit, is set, and writes only the views that depend on it. Nothing
 * inside either view model is observed.
 */
package com.torlavan.helbling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

/**
 * Binds the chapter of a SubchaptersViewModel to the subchapters header (backdrop, collapsing
 * toolbar, toolbar) and the BookViewModel to header visibility and footer. Dirty bit 0x1 is
 * bookVm, 0x2 vm and 0x4 a full rebind.
 */
public class FragmentSubchaptersBindingImpl extends FragmentSubchaptersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list, the app bar and the bottom image are reached by id, at slots 6 to 8.
        // Slots 0 to 5 hold the views that carry bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subchapter_list, 6);
        sViewsWithIds.put(R.id.subchapters_appbar_layout, 7);
        sViewsWithIds.put(R.id.subchapterlist_bottom_illu, 8);
    }
    @NonNull
    private final android.view.View mboundView3;

    public FragmentSubchaptersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9-slot array, indices 0 to 8, is unpacked by slot number in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSubchaptersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.appbar.SubtitleCollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // The base constructor has already stored these views, so their tags are cleared through
        // the inherited fields. Slot 3 has no public field and is kept in mboundView3.
        this.backdrop.setTag(null);
        this.footerIv.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.subchaptersCollapsing.setTag(null);
        this.subchaptersCoordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and the 0x6 tests, so every view is written.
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
            setVm((com.torlavan.helbling.ui.book.subchapters.SubchaptersViewModel) variable);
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
            // Only the backdrop visibility and the footer depend on this bit; the toolbar titles
            // and colours are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookVm);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.torlavan.helbling.ui.book.subchapters.SubchaptersViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Rewrites the header texts, images and colours, but leaves the backdrop visibility
            // and the footer as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are watched (count 0), so this always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter called during this pass sets a new
            // bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.torlavan.helbling.ui.book.BookViewModel bookVm = mBookVm;
        com.torlavan.helbling.data.model.Book bookVmBook = null;
        boolean bookVmShowHeader = false;
        java.lang.String bookVmBookFooterImage = null;
        com.torlavan.helbling.ui.book.subchapters.SubchaptersViewModel vm = mVm;
        com.torlavan.helbling.data.model.Chapter vmChapter = null;
        java.lang.String vmTitle = null;
        java.lang.String vmSubtitle = null;
        java.lang.String vmChapterImage = null;
        // Stays 0 when vm or its chapter is null. As an ARGB colour, 0 is fully transparent, so
        // the backdrop background and both scrims then become transparent.
        int vmChapterViewColor = 0;

        // For example, after setBookVm alone the flags are 0x1. 0x1 & 0x5 = 1 runs this block,
        // while 0x1 & 0x6 = 0 skips the chapter block, so the SubchaptersViewModel is not read.
        if ((dirtyFlags & 0x5L) != 0) {

                if (bookVm != null) {
                    // read bookVm.book
                    bookVmBook = bookVm.getBook();
                    // read bookVm.showHeader
                    bookVmShowHeader = bookVm.getShowHeader();
                }

                if (bookVmBook != null) {
                    // read bookVm.book.footerImage
                    bookVmBookFooterImage = bookVmBook.getFooterImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (vm != null) {
                    // read vm.title()
                    vmTitle = vm.title();
                    // read vm.subtitle()
                    vmSubtitle = vm.subtitle();
                    // read vm.chapter
                    vmChapter = vm.getChapter();
                }

                if (vmChapter != null) {
                    // read vm.chapter.image
                    vmChapterImage = vmChapter.getImage();
                    // read vm.chapter.viewColor()
                    vmChapterViewColor = vmChapter.viewColor();
                }
        }
        // The view at slot 3 is hidden when the chapter image is null or blank. The collapsing
        // layout and the plain toolbar receive the same title and subtitle.
        if ((dirtyFlags & 0x6L) != 0) {

            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImageNoError(this.backdrop, vmChapterImage);
            // convertColorToDrawable wraps the colour in a new ColorDrawable, once for the
            // background and once for each scrim.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backdrop, androidx.databinding.adapters.Converters.convertColorToDrawable(vmChapterViewColor));
            com.torlavan.helbling.ui.common.BindingAdaptersKt.goneIfNullOrBlank(this.mboundView3, vmChapterImage);
            this.subchaptersCollapsing.setContentScrim(androidx.databinding.adapters.Converters.convertColorToDrawable(vmChapterViewColor));
            this.subchaptersCollapsing.setStatusBarScrim(androidx.databinding.adapters.Converters.convertColorToDrawable(vmChapterViewColor));
            this.subchaptersCollapsing.setSubtitle(vmSubtitle);
            this.subchaptersCollapsing.setTitle(vmTitle);
            this.toolbar.setSubtitle(vmSubtitle);
            this.toolbar.setTitle(vmTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // bookVmShowHeader is false when bookVm is null, so setVisibleOrGone is then given
            // false. 45 is passed to loadImageRepeatedHorizontal as it stands.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.backdrop, bookVmShowHeader);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImageRepeatedHorizontal(this.footerIv, bookVmBookFooterImage, 45);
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
