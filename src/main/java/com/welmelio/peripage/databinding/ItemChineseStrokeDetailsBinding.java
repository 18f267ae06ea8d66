/*
 * Inflates item_chinese_stroke_details, or wraps a view already inflated from it, and exposes its
 * imgStroke ImageView as strokeImage under a FrameLayout root. Both inflate overloads hand the
 * root to bind, which returns the binding when imgStroke is found and otherwise throws a
 * NullPointerException naming that ID.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemChineseStrokeDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView strokeImage;

  private ItemChineseStrokeDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView strokeImage) {
    this.rootView = rootView;
    this.strokeImage = strokeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChineseStrokeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller receives a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChineseStrokeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chinese_stroke_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChineseStrokeDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.imgStroke;
      ImageView strokeImage = ViewBindings.findChildViewById(rootView, id);
      if (strokeImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemChineseStrokeDetailsBinding((FrameLayout) rootView, strokeImage);
    }
    // id can only be imgStroke here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
