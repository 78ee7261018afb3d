/*
 * Typed view holder for activity_image. The static inflate and bind methods hand this layout id to
 * ViewDataBinding, which builds the binding. The subclass constructor passes in the close button,
 * which is stored here once. The ImageViewModel is set through the abstract setVm and read back by
 * getVm from the protected field.
 */
package com.torlavan.helbling.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;

/**
 * Abstract base for the fullscreen image layout. It holds the close button and the ImageViewModel;
 * the Impl subclass does the binding.
 */
public abstract class ActivityImageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView cancelIv;
    /**
     * Marked Bindable so notifyPropertyChanged with the vm id reaches property listeners.
     */
    @Bindable
    protected com.torlavan.helbling.ui.book.ImageViewModel mVm;

    /**
     * _localFieldCount sizes the observer slots in ViewDataBinding; ActivityImageBindingImpl
     * passes 0 because it watches no observables.
     */
    protected ActivityImageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView cancelIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelIv = cancelIv;
    }
    /**
     * Left to the subclass, which both stores the value and marks the binding dirty; null clears
     * the view model.
     */
    public abstract void setVm(@Nullable com.torlavan.helbling.ui.book.ImageViewModel vm);
    @Nullable
    public com.torlavan.helbling.ui.book.ImageViewModel getVm() {
        return mVm;
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root; the returned binding still wraps the
        // layout's own root view.
        return androidx.databinding.ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's XML layout params are not applied, and the caller must
        // attach the view.
        return androidx.databinding.ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_image instead of inflating a new one.
     */
    public static ActivityImageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityImageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the layout id so the mapper picks the binding class; the cast assumes the view
        // came from activity_image.
        return (ActivityImageBinding)bind(component, view, R.layout.activity_image);
    }
}
