/*
 * Wraps a layout rooted in a LinearLayout whose only required child is an ImageView. The
 * one-argument inflate passes a null parent to the three-argument one, which inflates unattached
 * and hands the root to bind; bind checks that the image exists before building the binding, so
 * callers can use both fields without null checks.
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

public final class ViewStickerShape3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fillCardView;

  @NonNull
  public final LinearLayout container;

  private ViewStickerShape3Binding(@NonNull LinearLayout rootView,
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
  public static ViewStickerShape3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerShape3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root instead of parent; adding to
    // parent, when asked, is done separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_sticker_shape3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerShape3Binding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fillCardView;
      ImageView fillCardView = ViewBindings.findChildViewById(rootView, id);
      if (fillCardView == null) {
        break missingId;
      }

      // Casting the root twice yields one object for both rootView and container.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewStickerShape3Binding((LinearLayout) rootView, fillCardView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
