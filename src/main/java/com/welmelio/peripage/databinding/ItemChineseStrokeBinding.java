/*
 * Inflates item_chinese_stroke, or wraps a view already inflated from it, and exposes its
 * imgStroke ImageView as strokeImage under a FrameLayout root. inflate delegates to bind, which
 * builds the binding only once imgStroke is found; otherwise it throws a NullPointerException
 * carrying that ID's resource name.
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

public final class ItemChineseStrokeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView strokeImage;

  private ItemChineseStrokeBinding(@NonNull FrameLayout rootView, @NonNull ImageView strokeImage) {
    this.rootView = rootView;
    this.strokeImage = strokeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChineseStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChineseStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching. The addView below does it and calls it on
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chinese_stroke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChineseStrokeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.imgStroke;
      ImageView strokeImage = ViewBindings.findChildViewById(rootView, id);
      if (strokeImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemChineseStrokeBinding((FrameLayout) rootView, strokeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
