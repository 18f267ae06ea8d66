/*
 * Binds the activity_zip_home layout's five required views to typed fields. The inflate overloads
 * build the tree and delegate to bind, which looks each view up in a fixed order and casts the
 * root to LinearLayout. The first id that cannot be found raises a NullPointerException naming
 * that resource, so every field of a returned binding is non-null.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityZipHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llLocalDocument;

  @NonNull
  public final LinearLayout llWxDocument;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after each reference has been checked for null.
   */
  private ActivityZipHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout llLocalDocument, @NonNull LinearLayout llWxDocument,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.llLocalDocument = llLocalDocument;
    this.llWxDocument = llWxDocument;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the result is the layout root, not the parent;
    // parent is passed only so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_zip_home, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first missing view, so if both close and tvTitle were absent, only close
    // would be reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.llLocalDocument;
      LinearLayout llLocalDocument = ViewBindings.findChildViewById(rootView, id);
      if (llLocalDocument == null) {
        break missingId;
      }

      id = R.id.llWxDocument;
      LinearLayout llWxDocument = ViewBindings.findChildViewById(rootView, id);
      if (llWxDocument == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here after every lookup has succeeded.
      return new ActivityZipHomeBinding((LinearLayout) rootView, close, llLocalDocument,
          llWxDocument, rootActionbar, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing llWxDocument would be
    // reported as com.welmelio.peripage:id/llWxDocument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
