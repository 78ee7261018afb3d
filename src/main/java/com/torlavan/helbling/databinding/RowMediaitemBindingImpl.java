/*
 * Fills a media row from a MediaListItem each time the item is set or the binding is invalidated.
 * setVm and invalidateAll only mark dirty bits and request a rebind. executeBindings takes the
 * bits under the lock, reads the item and its MediaItem once, and derives the page label text and
 * two empty checks. It then writes every view. Both page labels get the same text and colour, and
 * showPageInfoAtStart together with the page check chooses which one shows. Nothing inside the
 * item is observed, so edits show only after another setVm or invalidateAll.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

/**
 * Binds one MediaListItem to the default media row. showPageInfoAtStart picks which of the two
 * page labels shows; an empty page hides both.
 */
public class RowMediaitemBindingImpl extends RowMediaitemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowMediaitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 the icon, 2 the page label at the start, 3 the title,
        // 4 the subtitle and 5 the page label at the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowMediaitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowMediaitemIcon.setTag(null);
        this.rowMediaitemPage.setTag(null);
        this.rowMediaitemPageStart.setTag(null);
        this.rowMediaitemSubtitle.setTag(null);
        this.rowMediaitemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit and passes the 0x3 test like the vm bit.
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
        this.mVm = Vm;
        synchronized(this) {
            // Sets the vm bit; the next rebind rereads every value from the new item.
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps a setVm made during the bind for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.torlavan.helbling.ui.book.mediaitems.ListItem.MediaListItem vm = mVm;
        int vmIconResId = 0;
        boolean vmShowPageInfoAtStart = false;
        com.torlavan.helbling.data.model.MediaItem vmMediaItem = null;
        java.lang.String vmMediaItemPage = null;
        java.lang.String vmMediaItemSubtitle = null;
        java.lang.String vmMediaItemTitle = null;
        int vmMediaItemViewColor = 0;
        java.lang.String androidPageVmMediaItemPage = null;
        boolean vmMediaItemPageIsEmpty = false;
        boolean vmMediaItemSubtitleIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm the icon id stays 0, showPageInfoAtStart stays false and the
                // media item stays null.
                if (vm != null) {
                    // read vm.iconResId()
                    vmIconResId = vm.iconResId();
                    // read vm.showPageInfoAtStart
                    vmShowPageInfoAtStart = vm.getShowPageInfoAtStart();
                    // read vm.mediaItem
                    vmMediaItem = vm.getMediaItem();
                }

                // A null media item leaves page, subtitle and title null and the colour 0.
                if (vmMediaItem != null) {
                    // read vm.mediaItem.page
                    vmMediaItemPage = vmMediaItem.getPage();
                    // read vm.mediaItem.subtitle
                    vmMediaItemSubtitle = vmMediaItem.getSubtitle();
                    // read vm.mediaItem.title
                    vmMediaItemTitle = vmMediaItem.getTitle();
                    // read vm.mediaItem.viewColor()
                    vmMediaItemViewColor = vmMediaItem.viewColor();
                }

                // read @string/page
                androidPageVmMediaItemPage = rowMediaitemPage.getResources().getString(R.string.page, vmMediaItemPage);

                // Only a non-null page is tested here; an empty string sets the flag that hides
                // both page labels.
                if (vmMediaItemPage != null) {
                    // read vm.mediaItem.page.isEmpty()
                    vmMediaItemPageIsEmpty = vmMediaItemPage.isEmpty();
                }
                // An empty subtitle string sets the flag that hides the subtitle view.
                if (vmMediaItemSubtitle != null) {
                    // read vm.mediaItem.subtitle.isEmpty()
                    vmMediaItemSubtitleIsEmpty = vmMediaItemSubtitle.isEmpty();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // iconResId comes from the list item, not the media item, so it is applied even when
            // mediaItem is null.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setImageViewResource(this.rowMediaitemIcon, vmIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowMediaitemPage, androidPageVmMediaItemPage);
            // viewColor is an int colour passed straight to setTextColor, the same for both page
            // labels.
            this.rowMediaitemPage.setTextColor(vmMediaItemViewColor);
            // Example: with showPageInfoAtStart true and page "12", this label gets false and the
            // start label gets true. With page "" both labels get false.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowMediaitemPage, !vmShowPageInfoAtStart && !vmMediaItemPageIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowMediaitemPageStart, androidPageVmMediaItemPage);
            this.rowMediaitemPageStart.setTextColor(vmMediaItemViewColor);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowMediaitemPageStart, vmShowPageInfoAtStart && !vmMediaItemPageIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowMediaitemSubtitle, vmMediaItemSubtitle);
            // Subtitle visibility follows only its own emptiness; the title is always set and
            // never hidden here.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.rowMediaitemSubtitle, !vmMediaItemSubtitleIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowMediaitemTitle, vmMediaItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
