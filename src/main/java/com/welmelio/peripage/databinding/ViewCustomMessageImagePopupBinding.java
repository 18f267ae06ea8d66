/*
 * Wraps a popup rooted at a FrameLayout and exposes its flToolbar FrameLayout, an ImageButton and
 * the text view tvPageNum. Both inflate overloads hand the tree to bind, the only caller of the
 * private constructor. bind requires all three children and throws on the first absent one.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomMessageImagePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child distinct from the root, though both share the type.
   */
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final TextView tvPageNum;

  private ViewCustomMessageImagePopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull ImageButton imgClose, @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.imgClose = imgClose;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMessageImagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMessageImagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. The explicit addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_message_image_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMessageImagePopupBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. So when only tvPageNum is missing, the exception names
    // tvPageNum after flToolbar and imgClose were found.
    missingId: {
      id = R.id.flToolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.imgClose;
      // Typed as ImageButton, so the view under this id must be one or the assignment throws
      // ClassCastException.
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvPageNum;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      return new ViewCustomMessageImagePopupBinding((FrameLayout) rootView, flToolbar, imgClose,
          tvPageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
