/*
 * Typed view holder for activity_video. Its static inflate and bind methods pass this layout id to
 * ViewDataBinding to get the binding. The subclass constructor hands in the two buttons, the time
 * bar and the player view, which are stored here once. The VideoViewModel enters through the
 * abstract setVm and is read back by getVm from the protected field.
 */
package com.torlavan.helbling.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;

/**
 * Abstract base for the video layout. It holds the player, its time bar, the caption and quality
 * buttons and the VideoViewModel; the Impl subclass does the binding.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton ccBtn;
    @NonNull
    public final com.google.android.exoplayer2.ui.DefaultTimeBar exoProgress;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    @NonNull
    public final android.widget.ImageButton settingsBtn;
    /**
     * Marked Bindable so notifyPropertyChanged with the vm id reaches property listeners.
     */
    @Bindable
    protected com.torlavan.helbling.ui.book.video.VideoViewModel mVm;

    /**
     * The arguments come in the order ccBtn, exoProgress, playerView, settingsBtn, not in slot
     * order; the subclass matches this order by casting slots 4, 6, 3 and 5.
     */
    protected ActivityVideoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton ccBtn, com.google.android.exoplayer2.ui.DefaultTimeBar exoProgress
        , com.google.android.exoplayer2.ui.PlayerView playerView, android.widget.ImageButton settingsBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ccBtn = ccBtn;
        this.exoProgress = exoProgress;
        this.playerView = playerView;
        this.settingsBtn = settingsBtn;
    }
    /**
     * Abstract so that the subclass can store the value, mark the binding dirty and request a
     * rebind together; null is allowed.
     */
    public abstract void setVm(@Nullable com.torlavan.helbling.ui.book.video.VideoViewModel vm);
    @Nullable
    public com.torlavan.helbling.ui.book.video.VideoViewModel getVm() {
        return mVm;
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the layout to root; the returned binding still wraps the layout's
        // own root view.
        return androidx.databinding.ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's XML layout params are not applied, and the caller must add
        // the root to the hierarchy.
        return androidx.databinding.ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_video instead of inflating a new one.
     */
    public static ActivityVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the mapper pick the binding class; the cast assumes the view was
        // inflated from activity_video.
        return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
    }
}
