/*
 * Binds one gallery item inflated from ucrop_gallery_adapter_item, exposing its ImageView and the
 * view_current_select view through final fields. inflate passes the new tree to bind, which
 * resolves both children by ID or throws naming the first missing one.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class UcropGalleryAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View currentSelectView;

  @NonNull
  public final ImageView photoImage;

  private UcropGalleryAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View currentSelectView, @NonNull ImageView photoImage) {
    this.rootView = rootView;
    this.currentSelectView = currentSelectView;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropGalleryAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropGalleryAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.ucrop_gallery_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropGalleryAdapterItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      // iv_photo is checked before view_current_select, although the constructor takes them in the
      // opposite order. If both are absent, the error names iv_photo.
      id = R.id.iv_photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.view_current_select;
      View currentSelectView = ViewBindings.findChildViewById(rootView, id);
      if (currentSelectView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new UcropGalleryAdapterItemBinding((RelativeLayout) rootView, currentSelectView,
          photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
