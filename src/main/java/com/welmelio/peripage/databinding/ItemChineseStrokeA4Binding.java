/*
 * Inflates item_chinese_stroke_a4, or wraps a view already inflated from it, and exposes its
 * imgStroke ImageView as strokeImage inside a FrameLayout root. Both inflate overloads funnel into
 * bind, which returns the binding when imgStroke is found and otherwise throws a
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

public final class ItemChineseStrokeA4Binding implements ViewBinding {
  /**
   * Typed FrameLayout, so getRoot returns a FrameLayout rather than a LinearLayout as in the label
   * item bindings.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView strokeImage;

  private ItemChineseStrokeA4Binding(@NonNull FrameLayout rootView,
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
  public static ItemChineseStrokeA4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChineseStrokeA4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams; attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chinese_stroke_a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChineseStrokeA4Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.imgStroke;
      ImageView strokeImage = ViewBindings.findChildViewById(rootView, id);
      if (strokeImage == null) {
        break missingId;
      }

      return new ItemChineseStrokeA4Binding((FrameLayout) rootView, strokeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
