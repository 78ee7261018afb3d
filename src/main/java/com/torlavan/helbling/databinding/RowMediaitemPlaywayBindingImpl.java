/*
 * Fills one media-item row from a MediaListItem and its media item: the item name and tint, a
 * chapter view, an icon, a page label, a subtitle and a title. setVm and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits. If either of the two low bits was set, it reads every value null-safely and writes all
 * views in one pass. Visibility of the chapter, page and subtitle views depends on isEmpty checks
 * on the strings, and the page text is built from a string resource.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

public class RowMediaitemPlaywayBindingImpl extends RowMediaitemPlaywayBinding {

    /**
     * Both tables are null because this layout has no included layouts and no views found by id
     * alone, so mapBindings finds each view only through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These two views are bound here but not exposed on the superclass; mboundView2 gets the item
     * name and its background tint.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public RowMediaitemPlaywayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the bindings array as slots 0 to 6, one per tagged view: slot 0 is the root,
        // slot 2 is mboundView2, and the other five go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowMediaitemPlaywayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag drops the binding marker that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rowMediaitemChapter.setTag(null);
        this.rowMediaitemIcon.setTag(null);
        this.rowMediaitemPage.setTag(null);
        this.rowMediaitemSubtitle.setTag(null);
        this.rowMediaitemTitle.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because executeBindings masks with 0x3, bit 0x2
                // alone is enough to rebind every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work pending while any bit is set, that is, from a setVm or invalidateAll until
        // the next executeBindings clears the flags.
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
        // Any id other than BR.vm returns false and leaves state unchanged. A value of another
        // type for BR.vm throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.book.mediaitems.ListItem.MediaListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torlavan.helbling.ui.book.mediaitems.ListItem.MediaListItem Vm) {
        // The field is written before bit 0x1 is set, so the pass that sees the bit reads the new
        // item. A null item is accepted and blanks the row.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a setVm during this pass
            // sets its bit again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.torlavan.helbling.ui.book.mediaitems.ListItem.MediaListItem vm = mVm;
        // vm.iconResId()
        int vmIconResId = 0;
        // vm.mediaItem != null
        boolean vmMediaItemJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.mediaItem.name != null
        boolean vmMediaItemNameJavaLangObjectNull = false;
        // vm.mediaItem.name
        java.lang.String vmMediaItemName = null;
        // vm.mediaItem.page
        java.lang.String vmMediaItemPage = null;
        // vm.mediaItem.name.isEmpty()
        boolean vmMediaItemNameIsEmpty = false;
        // formatted page label
        java.lang.String androidPageVmMediaItemPage = null;
        // vm.mediaItem.page != null
        boolean vmMediaItemPageJavaLangObjectNull = false;
        // vm.mediaItem.subtitle
        java.lang.String vmMediaItemSubtitle = null;
        // vm.mediaItem.page.isEmpty()
        boolean vmMediaItemPageIsEmpty = false;
        // vm.mediaItem.title
        java.lang.String vmMediaItemTitle = null;
        // vm.mediaItem.viewColor()
        int vmMediaItemViewColor = 0;
        // vm.mediaItem.subtitle != null
        boolean vmMediaItemSubtitleJavaLangObjectNull = false;
        // vm.mediaItem.subtitle.isEmpty()
        boolean vmMediaItemSubtitleIsEmpty = false;
        // vm.mediaItem
        com.torlavan.helbling.data.model.MediaItem vmMediaItem = null;

        // Example: after setVm alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1; after invalidateAll
        // it is 0x2, and 0x2 & 0x3 = 0x2. Either way the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // vm != null
                vmJavaLangObjectNull = (vm) != (null);


                // With a null vm, vmMediaItem stays null, so every read below is skipped. Views
                // then get null text, 0 for icon and tint, and false for all three isEmpty flags.
                if (vmJavaLangObjectNull) {


                    // vm.iconResId()
                    vmIconResId = vm.iconResId();
                    // vm.mediaItem
                    vmMediaItem = vm.getMediaItem();
                }


                // vm.mediaItem != null
                vmMediaItemJavaLangObjectNull = (vmMediaItem) != (null);


                if (vmMediaItemJavaLangObjectNull) {


                    // vm.mediaItem.name
                    vmMediaItemName = vmMediaItem.getName();
                    // vm.mediaItem.page
                    vmMediaItemPage = vmMediaItem.getPage();
                    // vm.mediaItem.subtitle
                    vmMediaItemSubtitle = vmMediaItem.getSubtitle();
                    // vm.mediaItem.viewColor()
                    vmMediaItemViewColor = vmMediaItem.viewColor();
                    // vm.mediaItem.title
                    vmMediaItemTitle = vmMediaItem.getTitle();
                }


                // vm.mediaItem.name != null
                vmMediaItemNameJavaLangObjectNull = (vmMediaItemName) != (null);
                // formatted page label
                androidPageVmMediaItemPage = rowMediaitemPage.getResources().getString(R.string.page, vmMediaItemPage);
                // vm.mediaItem.page != null
                vmMediaItemPageJavaLangObjectNull = (vmMediaItemPage) != (null);
                // vm.mediaItem.subtitle != null
                vmMediaItemSubtitleJavaLangObjectNull = (vmMediaItemSubtitle) != (null);


                // isEmpty runs only on a non-null name. A null name leaves the flag false, so
                // rowMediaitemChapter is hidden only for an empty string.
                if (vmMediaItemNameJavaLangObjectNull) {


                    // vm.mediaItem.name.isEmpty()
                    vmMediaItemNameIsEmpty = vmMediaItemName.isEmpty();
                }


                // Same rule for the page: only a non-null empty page hides the label. The label
                // text itself was formatted from R.string.page and the page value even when the
                // page is null.
                if (vmMediaItemPageJavaLangObjectNull) {


                    // vm.mediaItem.page.isEmpty()
                    vmMediaItemPageIsEmpty = vmMediaItemPage.isEmpty();
                }


                if (vmMediaItemSubtitleJavaLangObjectNull) {


                    // vm.mediaItem.subtitle.isEmpty()
                    vmMediaItemSubtitleIsEmpty = vmMediaItemSubtitle.isEmpty();
                }
        }
        // Same mask as above, so values are computed and applied under the same condition and
        // every view below is written together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMediaItemName);
            // The tint is the media item's viewColor(), or 0 when there is no media item.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setBackgroundTint(this.mboundView2, vmMediaItemViewColor);
            // The chapter view's visibility follows the name, while the name text itself goes to
            // mboundView2.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowMediaitemChapter, !vmMediaItemNameIsEmpty);
            // The icon comes from vm.iconResId() and is 0 when vm is null.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setImageViewResource(this.rowMediaitemIcon, vmIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowMediaitemPage, androidPageVmMediaItemPage);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowMediaitemPage, !vmMediaItemPageIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowMediaitemSubtitle, vmMediaItemSubtitle);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowMediaitemSubtitle, !vmMediaItemSubtitleIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowMediaitemTitle, vmMediaItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
