/*
 * Gives typed access to the views of fragment_book_info and declares the vm variable that the
 * concrete binding reads. Callers get an instance from inflate, which loads the layout, or from
 * bind, for a view already inflated from it. The non-deprecated overloads forward to the
 * deprecated ones with DataBindingUtil's default component. The view fields are fixed at
 * construction, while mVm changes only through setVm.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.book.BookViewModel;

/**
 * Base binding for R.layout.fragment_book_info, with one variable, vm, the book's BookViewModel.
 * The toolbar is an included view-binding layout.
 */
public abstract class FragmentBookInfoBinding extends ViewDataBinding {
    @NonNull
    public final CardView bookInfoCard;

    @NonNull
    public final ConstraintLayout bookInfoCl;

    @NonNull
    public final ImageView bookIv;

    @NonNull
    public final Button deleteBtn;

    @NonNull
    public final Button supportBtn;

    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    protected BookViewModel mVm;

    /**
     * The local field count tells the base class how many observable fields the subclass watches.
     * The view arguments are stored as given, in parameter order.
     */
    protected FragmentBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView bookInfoCard, ConstraintLayout bookInfoCl, ImageView bookIv, Button deleteBtn,
        Button supportBtn, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookInfoCard = bookInfoCard;
        this.bookInfoCl = bookInfoCl;
        this.bookIv = bookIv;
        this.deleteBtn = deleteBtn;
        this.supportBtn = supportBtn;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable BookViewModel vm);

    @Nullable
    public BookViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentBookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short form and the four-argument form return the same binding type; only the
        // component is filled in here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FragmentBookInfoBinding)ViewDataBinding.<FragmentBookInfoBinding>inflateInternal(inflater, R.layout.fragment_book_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentBookInfoBinding)ViewDataBinding.<FragmentBookInfoBinding>inflateInternal(inflater, R.layout.fragment_book_info, null, false, component);
    }
    public static FragmentBookInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBookInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the fixed layout id makes the base class build the binding that belongs to
        // fragment_book_info, which is why the cast to this type is expected to hold.
        return (FragmentBookInfoBinding)bind(component, view, R.layout.fragment_book_info);
    }
}
