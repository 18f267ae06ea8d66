/*
 * Inflates or wraps the advertise popup layout and keeps references to its LinearLayout root and
 * two ImageViews. inflate creates the view tree and passes it to bind; bind finds imgDialogClose,
 * then imgPicture, and builds the holder only if both exist, otherwise it throws naming the first
 * missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomAdvertisePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final ImageView imgPicture;

  private ViewCustomAdvertisePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDialogClose, @NonNull ImageView imgPicture) {
    this.rootView = rootView;
    this.imgDialogClose = imgDialogClose;
    this.imgPicture = imgPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomAdvertisePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so container layout params are not applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomAdvertisePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the inflated view as the result, so bind always
    // receives the popup's own root rather than parent.
    View root = inflater.inflate(R.layout.view_custom_advertise_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomAdvertisePopupBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgDialogClose;
      ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogClose == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      return new ViewCustomAdvertisePopupBinding((LinearLayout) rootView, imgDialogClose, imgPicture
          );
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
