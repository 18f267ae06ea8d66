/*
 * Wraps the view_custom_ar_photo_delete_popup layout, keeping its LinearLayout root and the
 * TextViews tvCancel and tvSure. Each inflate overload ends in bind, which looks up tvCancel and
 * then tvSure and constructs the holder only when both are found; the first one missing is named
 * in a NullPointerException.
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

public final class ViewCustomArPhotoDeletePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private ViewCustomArPhotoDeletePopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomArPhotoDeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomArPhotoDeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the popup root; attaching happens by addView only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_custom_ar_photo_delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomArPhotoDeletePopupBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Example: if tvCancel is found but tvSure is not, id is R.id.tvSure at the break and that
      // name is reported.
      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ViewCustomArPhotoDeletePopupBinding((LinearLayout) rootView, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
