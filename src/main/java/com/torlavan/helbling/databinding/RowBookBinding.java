/*
 * Gives typed access to the shelf row's card, cover image, title container and delete icon, and
 * declares the vm variable, a BookListItem, that the concrete binding reads. Rows are created
 * through inflate, or attached to an already inflated row view through bind. The non-deprecated
 * overloads forward with DataBindingUtil's default component. The view fields are fixed at
 * construction, while mVm changes only through setVm.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.R;
import com.torlavan.helbling.ui.books.ShelfListItem;

/**
 * Abstract binding for the row_book layout, a shelf row for a book. It holds a BookListItem, and
 * the subclass implements setVm.
 */
public abstract class RowBookBinding extends ViewDataBinding {
  /**
   * Exposed so the owner can attach a click action, such as a delete handler, to this view.
   */
  @NonNull
  public final ImageView bookDelete;

  @NonNull
  public final FrameLayout rowBookTitleContainer;

  @NonNull
  public final CardView shelfCard;

  @NonNull
  public final ConstraintLayout shelfConstraintlayout;

  @NonNull
  public final ImageView shelfCoverIv;

  @Bindable
  protected ShelfListItem.BookListItem mVm;

  /**
   * Fields are assigned in parameter order. The subclass must pass the views in this same order.
   */
  protected RowBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookDelete, FrameLayout rowBookTitleContainer, CardView shelfCard,
      ConstraintLayout shelfConstraintlayout, ImageView shelfCoverIv) {
    // _localFieldCount tells the base class how many observable slots to keep; the row
    // implementation passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDelete = bookDelete;
    this.rowBookTitleContainer = rowBookTitleContainer;
    this.shelfCard = shelfCard;
    this.shelfConstraintlayout = shelfConstraintlayout;
    this.shelfCoverIv = shelfCoverIv;
  }

  /**
   * The only variable on this layout.
   */
  public abstract void setVm(@Nullable ShelfListItem.BookListItem vm);

  /**
   * Returns the last item given to setVm, or null before the first call.
   */
  @Nullable
  public ShelfListItem.BookListItem getVm() {
    return mVm;
  }

  @NonNull
  public static RowBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms use DataBindingUtil's default component and return the same type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<RowBookBinding>inflateInternal(inflater, R.layout.row_book, root, attachToRoot, component);
  }

  @NonNull
  public static RowBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is neither attached nor given parent layout params.
    return ViewDataBinding.<RowBookBinding>inflateInternal(inflater, R.layout.row_book, null, false, component);
  }

  public static RowBookBinding bind(@NonNull View view) {
    // Wraps an already inflated row view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from row_book.
    return (RowBookBinding)bind(component, view, R.layout.row_book);
  }
}
