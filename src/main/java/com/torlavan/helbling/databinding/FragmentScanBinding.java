/*
 * Wraps the camera scan layout by looking up its permission-denied panel, camera preview and
 * description text by id and keeping them in final fields. `inflate` creates the view tree and
 * hands it to `bind`. `bind` resolves each required view in order and builds the holder only once
 * every lookup has succeeded. `getRoot` returns the top `ConstraintLayout` for the caller to place
 * on screen.
 */
package com.torlavan.helbling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlavan.helbling.R;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button permissionDeniedBtn;

  @NonNull
  public final TextView permissionDeniedText;

  @NonNull
  public final TextView permissionDeniedTitle;

  @NonNull
  public final ConstraintLayout permissionsView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView scanDescriptionTv;

  /**
   * Private so instances come only from `bind`, after every view has been found.
   */
  private FragmentScanBinding(@NonNull ConstraintLayout rootView, @NonNull Button permissionDeniedBtn,
      @NonNull TextView permissionDeniedText, @NonNull TextView permissionDeniedTitle,
      @NonNull ConstraintLayout permissionsView, @NonNull PreviewView previewView,
      @NonNull TextView scanDescriptionTv) {
    this.rootView = rootView;
    this.permissionDeniedBtn = permissionDeniedBtn;
    this.permissionDeniedText = permissionDeniedText;
    this.permissionDeniedTitle = permissionDeniedTitle;
    this.permissionsView = permissionsView;
    this.previewView = previewView;
    this.scanDescriptionTv = scanDescriptionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to `parent` afterwards, which needs a non-null
    // `parent` whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws `NullPointerException` naming the first id that is not found under `rootView`.
   */
  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with `id` still set to that view, skipping the
    // constructor and reaching the error path below.
    missingId: {
      id = R.id.permission_denied_btn;
      Button permissionDeniedBtn = rootView.findViewById(id);
      if (permissionDeniedBtn == null) {
        break missingId;
      }

      id = R.id.permission_denied_text;
      TextView permissionDeniedText = rootView.findViewById(id);
      if (permissionDeniedText == null) {
        break missingId;
      }

      id = R.id.permission_denied_title;
      TextView permissionDeniedTitle = rootView.findViewById(id);
      if (permissionDeniedTitle == null) {
        break missingId;
      }

      id = R.id.permissions_view;
      ConstraintLayout permissionsView = rootView.findViewById(id);
      if (permissionsView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_description_tv;
      TextView scanDescriptionTv = rootView.findViewById(id);
      if (scanDescriptionTv == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a `ConstraintLayout`, otherwise a
      // `ClassCastException` is thrown.
      return new FragmentScanBinding((ConstraintLayout) rootView, permissionDeniedBtn,
          permissionDeniedText, permissionDeniedTitle, permissionsView, previewView,
          scanDescriptionTv);
    }
    // `getResourceName` turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
