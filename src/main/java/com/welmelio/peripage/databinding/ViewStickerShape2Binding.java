/*
 * Holds typed references into a layout with a LinearLayout root and a single ImageView child.
 * Callers inflate, which delegates to bind; bind resolves the image by id, treats the root as the
 * container, and raises NullPointerException naming the id when the image cannot be found.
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

public final class ViewStickerShape2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fillCardView;

  @NonNull
  public final LinearLayout container;

  private ViewStickerShape2Binding(@NonNull LinearLayout rootView,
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
  public static ViewStickerShape2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerShape2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root so bind
    // can cast it; with attachToParent true the view is added to parent afterwards, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_sticker_shape2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerShape2Binding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fillCardView;
      ImageView fillCardView = ViewBindings.findChildViewById(rootView, id);
      if (fillCardView == null) {
        break missingId;
      }

      // No lookup is needed for container because the root fills that role, so container and
      // rootView reference one object.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewStickerShape2Binding((LinearLayout) rootView, fillCardView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
