/*
 * Wraps the view_rte_crop_image layout, whose LinearLayout root holds one CropImageView. inflate
 * creates the tree and bind finds the image by id. bind throws a NullPointerException naming that
 * id if the image is absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.rteditor.media.crop.CropImageView;

public final class ViewRteCropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView image;

  private ViewRteCropImageBinding(@NonNull LinearLayout rootView, @NonNull CropImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRteCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_rte_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRteCropImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The single lookup is still wrapped in the labeled block, so failure follows the same
    // break-and-throw path as in the other bindings.
    missingId: {
      id = R.id.image;
      CropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The found view must be a CropImageView for the assignment in findChildViewById to succeed.
      // The root must be a LinearLayout for this cast.
      return new ViewRteCropImageBinding((LinearLayout) rootView, image);
    }
    // With only one lookup, id here is always R.id.image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
