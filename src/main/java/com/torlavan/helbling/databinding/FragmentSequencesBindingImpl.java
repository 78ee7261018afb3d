/*
 * Fills the sequences screen's toolbar from the MediaItem of a SequencesViewModel: background
 * colour, title, and a subtitle that is hidden when empty. setVm sets a dirty bit and requests a
 * rebind. executeBindings then snapshots and clears the flags, reads the item once, and pushes all
 * four values together. The book model is stored but feeds no view, and no observable fields are
 * tracked, so only setVm or invalidateAll cause a refresh.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.R;

public class FragmentSequencesBindingImpl extends FragmentSequencesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_page, 4);
        sViewsWithIds.put(R.id.tab_indicator, 5);
        sViewsWithIds.put(R.id.sequences_vp, 6);
        // These four views have no binding expressions and are found by id into slots 4 to 7; the
        // root, toolbar, title and subtitle fill slots 0 to 3 by tag.
        sViewsWithIds.put(R.id.swipe_info, 7);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1;
    public FragmentSequencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSequencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor's argument order differs from slot order: for example, the pager comes
        // from slot 6 and the title from slot 2.
        super(bindingComponent, root, 0
            , (com.torlavan.helbling.ui.common.HackyViewPager) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarSubtitle.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x6 mask of executeBindings, so an invalidation
                // rebuilds the toolbar.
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
        // 1 is the "bookVm" variable id, 2 is "vm"
        if (BR.bookVm == variableId) {
            setBookVm((com.torlavan.helbling.ui.book.BookViewModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.book.sequences.SequencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookVm(@Nullable com.torlavan.helbling.ui.book.BookViewModel BookVm) {
        // No bit is set and no pass is requested, and the 0x6 mask excludes bit 0x1, so this model
        // reaches no view.
        this.mBookVm = BookVm;
    }
    public void setVm(@Nullable com.torlavan.helbling.ui.book.sequences.SequencesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass re-reads the new model's item.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear under the lock lets a setVm that arrives during the pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mediaItemSubtitle = null;
        boolean isSubtitleEmptyBooleanFalse = false;
        boolean isSubtitleEmpty = false;
        java.lang.String mediaItemTitle = null;
        int mediaItemViewColor = 0;
        com.torlavan.helbling.data.model.MediaItem mediaItem = null;

        com.torlavan.helbling.ui.book.sequences.SequencesViewModel vm = mVm;

        if ((dirtyFlags & 0x6L) != 0) {



                // Each read is guarded, so a null model or item leaves title and subtitle null and
                // the colour 0.
                if (vm != null) {
                    // read vm.mediaItem
                    mediaItem = vm.getMediaItem();
                }


                if (mediaItem != null) {
                    // read vm.mediaItem.subtitle
                    mediaItemSubtitle = mediaItem.getSubtitle();
                    // read vm.mediaItem.viewColor
                    mediaItemViewColor = mediaItem.viewColor();
                    // read vm.mediaItem.title
                    mediaItemTitle = mediaItem.getTitle();
                }


                // A null subtitle leaves isSubtitleEmpty false, so the subtitle view stays visible
                // with null text, while an empty subtitle gives false and hides it.
                if (mediaItemSubtitle != null) {
                    // read vm.mediaItem.subtitle.isEmpty()
                    isSubtitleEmpty = mediaItemSubtitle.isEmpty();
                }


                // read !vm.mediaItem.subtitle.isEmpty()
                isSubtitleEmptyBooleanFalse = !isSubtitleEmpty;
        }
        // All four toolbar values are applied together under the same mask, so a refresh never
        // leaves them from different items.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(mediaItemViewColor));
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.toolbarSubtitle, isSubtitleEmptyBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarSubtitle, mediaItemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, mediaItemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bookVm
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
