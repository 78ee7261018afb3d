/*
 * Concrete binding for row_chapter_lt4 that copies one chapter row onto nine views. The
 * constructor collects the views into an array, keeps seven as private fields, passes the two
 * containers to the superclass, then calls invalidateAll. A long dirty mask, guarded by
 * synchronizing on this, records pending work: setVm ORs in 0x1 and invalidateAll sets 0x2, and
 * both request a rebind. executeBindings then swaps the mask for zero, reads the ChapterItem and
 * its Chapter through null checks, and writes images, texts, colours and visibility through
 * binding adapters.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.torlavan.helbling.BR;

public class RowChapterLt4BindingImpl extends RowChapterLt4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.Space mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public RowChapterLt4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the views under root. Slots 2 and 5 are the
        // containers handed to the superclass, and the others become mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowChapterLt4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable field is watched, which is why onFieldChange never
        // asks for a rebind.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Space) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rowSubchapterLt3SubtitleBox.setTag(null);
        this.rowSubchapterLt3TitleBox.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind or lookup on that view
        // returns this instance.
        setRootTag(root);
        // Raises bit 0x2 so the first executeBindings fills every view even if setVm is never
        // called. Views then receive null texts, false visibility flags and colour 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces both the all-ones initial value and any pending 0x1.
                // 0x2 alone still passes the 0x3 test in executeBindings, so no update is skipped.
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
        // BR.vm is the only variable this layout accepts. Any other id returns false without
        // touching state, while a value of the wrong type under BR.vm fails the cast.
        if (BR.vm == variableId) {
            setVm((com.torlavan.helbling.ui.book.chapters.ListItem.ChapterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torlavan.helbling.ui.book.chapters.ListItem.ChapterItem Vm) {
        // mVm is stored before the flag is raised, and executeBindings reads mVm only after taking
        // the mask. The pass triggered by this bit therefore sees the new item.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new vm first. requestRebind then schedules
        // executeBindings rather than running the bindings here.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed in one locked step. A setVm arriving during this pass
            // therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These initial values are what the views receive when vm or its chapter is null: false
        // flags, null strings and colour 0.
        boolean vmHasSubtitle = false;
        java.lang.String vmChapterTitle = null;
        boolean vmHasSubtitleOrIcon = false;
        java.lang.String vmChapterIcon = null;
        boolean vmHasTitleAndName = false;
        com.torlavan.helbling.ui.book.chapters.ListItem.ChapterItem vm = mVm;
        int vmBgColor = 0;
        java.lang.String vmHasTitleOrNameChapterName = null;
        android.graphics.drawable.ColorDrawable vmBgColorColorConvertColorToDrawable = null;
        java.lang.String vmChapterSubtitle = null;
        boolean vmHasTitleOrName = false;
        com.torlavan.helbling.data.model.Chapter vmChapter = null;
        java.lang.String vmChapterImage = null;
        boolean vmHasName = false;
        boolean vmHasIcon = false;

        // 0x3 covers both bits, so either a new vm or a full invalidate recomputes every value.
        // There is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {

                // The ChapterItem supplies the visibility flags and the Chapter supplies texts and
                // colour. A null vm leaves vmChapter null, so the next block is skipped as well.
                if (vm != null) {
                    // read vm.hasSubtitle
                    vmHasSubtitle = vm.getHasSubtitle();
                    // read vm.hasSubtitleOrIcon
                    vmHasSubtitleOrIcon = vm.getHasSubtitleOrIcon();
                    // read vm.chapter
                    vmChapter = vm.getChapter();
                    // read vm.hasTitleOrName
                    vmHasTitleOrName = vm.getHasTitleOrName();
                    // read vm.hasTitleAndName
                    vmHasTitleAndName = vm.getHasTitleAndName();
                    // read vm.hasName
                    vmHasName = vm.getHasName();
                    // read vm.hasIcon
                    vmHasIcon = vm.getHasIcon();
                }


                if (vmChapter != null) {
                    // read vm.chapter.icon
                    vmChapterIcon = vmChapter.getIcon();
                    // read vm.chapter.viewColor()
                    vmBgColor = vmChapter.viewColor();
                    // read vm.chapter.title
                    vmChapterTitle = vmChapter.getTitle();
                    // read vm.chapter.subtitle
                    vmChapterSubtitle = vmChapter.getSubtitle();
                    // read vm.chapter.image
                    vmChapterImage = vmChapter.getImage();
                    // read vm.chapter.name
                    vmHasTitleOrNameChapterName = vmChapter.getName();
                }


                // read Converters.convertColorToDrawable(vm.chapter.viewColor())
                vmBgColorColorConvertColorToDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(vmBgColor);
        }
        // Views are written only on a pass that found a dirty bit. The ColorDrawable is built from
        // vmBgColor even without a chapter, so with colour 0 mboundView1 gets a fully transparent
        // background.
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 shows the chapter image over that colour, while mboundView3 shows the
            // chapter icon and follows hasIcon.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImageNoError(this.mboundView1, vmChapterImage);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, vmBgColorColorConvertColorToDrawable);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImage(this.mboundView3, vmChapterIcon);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.mboundView3, vmHasIcon);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.mboundView4, vmHasSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmChapterSubtitle);
            // The subtitle text takes the same viewColor as the image background. With no chapter
            // this is 0, a transparent colour.
            this.mboundView4.setTextColor(vmBgColor);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisible(this.mboundView6, vmHasName);
            // mboundView6 receives the chapter's getName() and uses setVisible, unlike the
            // setVisibleOrGone calls around it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmHasTitleOrNameChapterName);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.mboundView7, vmHasTitleAndName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmChapterTitle);
            // The two containers follow the combined flags hasSubtitleOrIcon and hasTitleOrName,
            // while the views inside them follow the single flags.
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisible(this.rowSubchapterLt3SubtitleBox, vmHasSubtitleOrIcon);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisible(this.rowSubchapterLt3TitleBox, vmHasTitleOrName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
