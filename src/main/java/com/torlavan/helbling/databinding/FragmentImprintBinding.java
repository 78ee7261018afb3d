/*
 * Plain view binding for the imprint layout. inflate builds the view tree, and bind finds the
 * WebView by id and wraps it together with the CoordinatorLayout root, throwing at once if the
 * view is absent.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torlavan.helbling.R;

public final class FragmentImprintBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WebView imprintWebview;

  private FragmentImprintBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView imprintWebview) {
    this.rootView = rootView;
    this.imprintWebview = imprintWebview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_imprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImprintBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path below, with id still holding
    // the id of the missing view.
    missingId: {
      id = R.id.imprint_webview;
      WebView imprintWebview = rootView.findViewById(id);
      if (imprintWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentImprintBinding((CoordinatorLayout) rootView, imprintWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the absent view, not its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
