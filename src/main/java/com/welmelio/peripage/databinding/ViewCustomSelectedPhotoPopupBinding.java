/*
 * Gives typed access to three TextViews of the view_custom_selected_photo_popup layout plus its
 * root. bind casts the root, resolves tvCancel, tvLocalPicture and tvTakePicture in that order,
 * and returns a binding only if all three exist. Otherwise it throws a NullPointerException naming
 * the first missing id. The inflate overloads create the tree and delegate to bind.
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

public final class ViewCustomSelectedPhotoPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it with the cast root, not with a looked-up child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView localPictureText;

  @NonNull
  public final TextView takePictureText;

  private ViewCustomSelectedPhotoPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView cancelText,
      @NonNull TextView localPictureText, @NonNull TextView takePictureText) {
    this.rootView = rootView;
    this.layout = layout;
    this.cancelText = cancelText;
    this.localPictureText = localPictureText;
    this.takePictureText = takePictureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSelectedPhotoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the view is built detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomSelectedPhotoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_selected_photo_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomSelectedPhotoPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a LinearLayout throws
      // ClassCastException at once, even if some TextViews are also missing; no id has been
      // assigned yet, so the missing-view message never comes from this step.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvLocalPicture;
      TextView localPictureText = ViewBindings.findChildViewById(rootView, R.id.tvLocalPicture);
      if (localPictureText == null) {
        break missingId;
      }

      id = R.id.tvTakePicture;
      TextView takePictureText = ViewBindings.findChildViewById(rootView, R.id.tvTakePicture);
      if (takePictureText == null) {
        break missingId;
      }

      return new ViewCustomSelectedPhotoPopupBinding((LinearLayout) rootView, layout, cancelText,
          localPictureText, takePictureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
