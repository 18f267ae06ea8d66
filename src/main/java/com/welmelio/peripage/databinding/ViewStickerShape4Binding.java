/*
 * Supplies typed access to a layout with a LinearLayout root and one ImageView that must be
 * present. inflate creates the hierarchy without attaching it, optionally adds it to parent, and
 * passes the root to bind, which does the single id lookup and either builds the binding or
 * throws.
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

public final class ViewStickerShape4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fillCardView;

  @NonNull
  public final LinearLayout container;

  private ViewStickerShape4Binding(@NonNull LinearLayout rootView,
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
  public static ViewStickerShape4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerShape4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root; parent, if given, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.view_sticker_shape4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerShape4Binding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // A missing image breaks straight to the report below, whose message uses the
    // package-qualified name from getResourceName.
    missingId: {
      id = R.id.fillCardView;
      ImageView fillCardView = ViewBindings.findChildViewById(rootView, id);
      if (fillCardView == null) {
        break missingId;
      }

      // Root and container are one object; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewStickerShape4Binding((LinearLayout) rootView, fillCardView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
