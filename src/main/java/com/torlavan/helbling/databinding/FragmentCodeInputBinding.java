/*
 * Typed base for the code input layout. It exposes the button, the text field, its input layout
 * and a text view as final fields, holds a bindable AddBookViewModel and offers static factories.
 * Every inflate overload ends in inflateInternal with R.layout.fragment_code_input, and the bind
 * overloads wrap an already inflated view. The subclass that implements setVm does the actual
 * binding work.
 */
package com.torlavan.helbling.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;

public abstract class FragmentCodeInputBinding extends ViewDataBinding {

    /**
     * The subclass constructor hands these views in, and they stay fixed for the life of the
     * binding.
     */
    @NonNull
    public final android.widget.Button addBookCodeBtn;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText addBookCodeEt;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout addBookCodeTil;
    @NonNull
    public final android.widget.TextView addBookCodeTv;
    /**
     * Written by the subclass's setVm and read by getVm and by executeBindings; it stays null
     * until setVm runs.
     */
    @Bindable
    protected com.torlavan.helbling.ui.books.add.AddBookViewModel mVm;

    protected FragmentCodeInputBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button addBookCodeBtn, com.google.android.material.textfield.TextInputEditText addBookCodeEt
        , com.google.android.material.textfield.TextInputLayout addBookCodeTil
        , android.widget.TextView addBookCodeTv
    ) {
        // The local field count tells the base class how many observable objects the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.addBookCodeBtn = addBookCodeBtn;
        this.addBookCodeEt = addBookCodeEt;
        this.addBookCodeTil = addBookCodeTil;
        this.addBookCodeTv = addBookCodeTv;
    }
    public abstract void setVm(@Nullable com.torlavan.helbling.ui.books.add.AddBookViewModel vm);
    @Nullable
    public com.torlavan.helbling.ui.books.add.AddBookViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCodeInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot true the inflated tree is added
        // to root, otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCodeInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCodeInputBinding>inflateInternal(inflater, R.layout.fragment_code_input, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCodeInputBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the view is inflated unattached and without layout params from a
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCodeInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCodeInputBinding>inflateInternal(inflater, R.layout.fragment_code_input, null, false, component);
    }
    public static FragmentCodeInputBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCodeInputBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from fragment_code_input.
        return (FragmentCodeInputBinding)bind(component, view, R.layout.fragment_code_input);
    }
}
