/*
 * Binds a layout whose root is a LinearLayout holding one required ImageView, exposing both as
 * typed fields. Both inflate overloads end in bind, which finds the image, reuses the root as the
 * container, and throws if the image is absent, so a returned binding never holds a null view.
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

public final class ViewStickerShape1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fillCardView;

  @NonNull
  public final LinearLayout container;

  private ViewStickerShape1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView fillCardView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.fillCardView = fillCardView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerShape1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerShape1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflater returns this layout's root, not parent; parent
    // only supplies layout params, and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.view_sticker_shape1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerShape1Binding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fillCardView;
      ImageView fillCardView = ViewBindings.findChildViewById(rootView, id);
      if (fillCardView == null) {
        break missingId;
      }

      // The root itself is the container, so container and getRoot() are the same object; a root
      // that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewStickerShape1Binding((LinearLayout) rootView, fillCardView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
