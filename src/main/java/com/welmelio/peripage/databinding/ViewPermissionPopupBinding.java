/*
 * Holds typed references to the view_permission_popup layout: a LinearLayout root with five
 * TextViews. The inflate overloads build the layout and pass its root to bind, which resolves the
 * five TextViews by id in order. bind returns a fully populated instance, or throws a
 * NullPointerException naming the first id not found.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewPermissionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPermissionHint;

  /**
   * tvPermissionHint and tvPermissionHint2 are separate views with separate ids, and both must
   * exist for bind to succeed.
   */
  @NonNull
  public final TextView tvPermissionHint2;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final TextView tvSettings;

  private ViewPermissionPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPermissionHint, @NonNull TextView tvPermissionHint2,
      @NonNull TextView tvPermissionTitle, @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPermissionHint = tvPermissionHint;
    this.tvPermissionHint2 = tvPermissionHint2;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and does not attach, so the root gets no parent layout
    // params until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater, so it returns the layout root, and the
    // separate addView attaches it only on request. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.view_permission_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionPopupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The block exits on the first lookup that returns null, with id still naming that view. If
    // tvCancel and tvPermissionHint resolve but tvPermissionHint2 does not, the message names
    // tvPermissionHint2, and tvPermissionTitle and tvSettings are never searched.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPermissionHint;
      TextView tvPermissionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionHint == null) {
        break missingId;
      }

      id = R.id.tvPermissionHint2;
      TextView tvPermissionHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionHint2 == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // The bound view must be this layout's LinearLayout root, or this cast throws
      // ClassCastException.
      return new ViewPermissionPopupBinding((LinearLayout) rootView, tvCancel, tvPermissionHint,
          tvPermissionHint2, tvPermissionTitle, tvSettings);
    }
    // getResourceName converts the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
