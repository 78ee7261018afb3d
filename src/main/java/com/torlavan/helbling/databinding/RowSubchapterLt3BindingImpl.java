/*
 * Fills a subchapter row from its SubchapterListItem. The constructor maps the nine tagged views,
 * clears their tags and marks everything dirty, and setVm stores a new item and sets a dirty bit.
 * Both paths ask the base class for a rebind. Later, executeBindings takes and clears the dirty
 * bits, reads the item's flags and the subchapter's strings and color, and pushes them to the
 * images, texts and boxes. Bit 0x1 marks a new vm and bit 0x2 a full invalidation, and mDirtyFlags
 * is only touched while synchronized on this.
 */
package com.torlavan.helbling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.BR;
import com.torlavan.helbling.ui.book.subchapters.ListItem;

public class RowSubchapterLt3BindingImpl extends RowSubchapterLt3Binding {

    /**
     * Both stay null, which tells mapBindings that the layout has no included layouts and no extra
     * id-only views to collect.
     */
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

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public RowSubchapterLt3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array that mapBindings fills, one slot per bound view with indices
        // 0 to 8. The private constructor then reads each slot by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowSubchapterLt3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the subtitle box and slot 5 the title box. The local field count is 0
        // because no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each tag is cleared once its view is stored, so the mapping tags do not stay on the
        // views.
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
        setRootTag(root);
        // Marks all bindings dirty, so the first rebind writes every view even before any vm is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. The 0x3 mask in
                // executeBindings still accepts 0x2, so all views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction, invalidateAll or setVm, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of vm
        if (BR.vm == variableId) {
            setVm((ListItem.SubchapterListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ListItem.SubchapterListItem Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets the vm bit. Together with the 0x2 bit from construction, a first setVm leaves
            // 0x3, and either bit alone passes the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that vm changed, before the rebind is requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setVm that arrives during the view
            // updates sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        ListItem.SubchapterListItem vm = mVm;
        boolean vmHasSubtitle = false;
        // vm.subchapter
        com.torlavan.helbling.data.model.Subchapter vmSubchapter = null;
        boolean vmHasSubtitleOrIcon = false;
        boolean vmHasTitleOrName = false;
        boolean vmHasTitleAndName = false;
        boolean vmHasName = false;
        boolean vmHasIcon = false;
        // vm.subchapter != null
        boolean vmSubchapterJavaLangObjectNull = false;
        // vm.subchapter.image
        java.lang.String vmSubchapterImage = null;
        // vm.subchapter.name
        java.lang.String vmSubchapterName = null;
        // vm.subchapter.icon
        java.lang.String vmSubchapterIcon = null;
        // vm.subchapter.subtitle
        java.lang.String vmSubchapterSubtitle = null;
        // vm.subchapter.viewColor()
        int vmSubchapterViewColor = 0;
        // vm.subchapter.title
        java.lang.String vmSubchapterTitle = null;

        // With vm null, every flag stays false, the strings stay null and the color stays 0. With
        // vm set but its subchapter null, the flags come from vm while the strings and color keep
        // those defaults.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.hasSubtitle
                    vmHasSubtitle = vm.getHasSubtitle();
                    // read vm.subchapter
                    vmSubchapter = vm.getSubchapter();
                    // read vm.hasSubtitleOrIcon
                    vmHasSubtitleOrIcon = vm.getHasSubtitleOrIcon();
                    // read vm.hasTitleOrName
                    vmHasTitleOrName = vm.getHasTitleOrName();
                    // read vm.hasTitleAndName
                    vmHasTitleAndName = vm.getHasTitleAndName();
                    // read vm.hasName
                    vmHasName = vm.getHasName();
                    // read vm.hasIcon
                    vmHasIcon = vm.getHasIcon();
                }
                // read vm.subchapter != null
                vmSubchapterJavaLangObjectNull = (vmSubchapter) != (null);
                if (vmSubchapterJavaLangObjectNull) {
                    // read vm.subchapter.name
                    vmSubchapterName = vmSubchapter.getName();
                    // read vm.subchapter.image
                    vmSubchapterImage = vmSubchapter.getImage();
                    // read vm.subchapter.subtitle
                    vmSubchapterSubtitle = vmSubchapter.getSubtitle();
                    // read vm.subchapter.icon
                    vmSubchapterIcon = vmSubchapter.getIcon();
                    // read vm.subchapter.title
                    vmSubchapterTitle = vmSubchapter.getTitle();
                    // read vm.subchapter.viewColor()
                    vmSubchapterViewColor = vmSubchapter.viewColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImageNoError(this.mboundView1, vmSubchapterImage);
            // Color 0 converts to a fully transparent ColorDrawable, which is what a missing
            // subchapter yields. The same value also colours the subtitle text in mboundView4.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(vmSubchapterViewColor));
            com.torlavan.helbling.ui.common.BindingAdaptersKt.loadImage(this.mboundView3, vmSubchapterIcon);
                // The icon, subtitle text and spacer use setVisibleOrGone, while the name text and
                // both boxes use setVisible. These are two distinct adapter methods, so keep each
                // view's adapter when editing.
                com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.mboundView3, vmHasIcon);
                com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.mboundView4, vmHasSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSubchapterSubtitle);
            this.mboundView4.setTextColor(vmSubchapterViewColor);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisible(this.mboundView6, vmHasName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSubchapterName);
                // The spacer between name and title depends only on hasTitleAndName, separate from
                // the title box's hasTitleOrName.
                com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisibleOrGone(this.mboundView7, vmHasTitleAndName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmSubchapterTitle);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisible(this.rowSubchapterLt3SubtitleBox, vmHasSubtitleOrIcon);
            com.torlavan.helbling.ui.common.BindingAdaptersKt.setVisible(this.rowSubchapterLt3TitleBox, vmHasTitleOrName);
        }
    }
}
