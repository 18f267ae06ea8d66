/*
 * Binds the view_custom_toast_res layout, exposing an ImageView and a hint TextView under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up the image first
 * and the hint second, returns an instance only when both are found, and otherwise throws with the
 * first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomToastResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like tvHint, assigned once in the constructor and non-null because bind checks it before
   * constructing.
   */
  @NonNull
  public final ImageView imgRes;

  @NonNull
  public final TextView tvHint;

  private ViewCustomToastResBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRes,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.imgRes = imgRes;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomToastResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null; the inflater call never attaches, so root
   * is the layout's own top view.
   */
  @NonNull
  public static ViewCustomToastResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_toast_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomToastResBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imgRes;
      ImageView imgRes = ViewBindings.findChildViewById(rootView, id);
      if (imgRes == null) {
        break missingId;
      }

      // Reached only if the image was found, so when both children are absent the exception names
      // imgRes.
      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewCustomToastResBinding((LinearLayout) rootView, imgRes, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
