/*
 * Binds the view_form_line_popup layout: six ImageViews (imgCcsx, imgCsx, imgDxx, imgSx, imgXx,
 * imgYxx) and two TextViews (tvClose, tvSure) under a LinearLayout root. Both inflate overloads
 * end in bind. bind requires all eight children, then builds the binding through the private
 * constructor or throws, naming the first one absent. The views are held as final public fields,
 * so a binding cannot be repointed after creation.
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

public final class ViewFormLinePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCcsx;

  @NonNull
  public final ImageView imgCsx;

  @NonNull
  public final ImageView imgDxx;

  @NonNull
  public final ImageView imgSx;

  @NonNull
  public final ImageView imgXx;

  @NonNull
  public final ImageView imgYxx;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSure;

  /**
   * Private. bind is its only caller and passes the views in the same order as the fields are
   * declared.
   */
  private ViewFormLinePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCcsx,
      @NonNull ImageView imgCsx, @NonNull ImageView imgDxx, @NonNull ImageView imgSx,
      @NonNull ImageView imgXx, @NonNull ImageView imgYxx, @NonNull TextView tvClose,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.imgCcsx = imgCcsx;
    this.imgCsx = imgCsx;
    this.imgDxx = imgDxx;
    this.imgSx = imgSx;
    this.imgXx = imgXx;
    this.imgYxx = imgYxx;
    this.tvClose = tvClose;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormLinePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root and decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormLinePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so inflate returns this layout's root for bind; any attaching
    // happens in the explicit addView below.
    View root = inflater.inflate(R.layout.view_form_line_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run, image views first and then the two texts. If imgSx and tvSure are both
   * absent, imgCcsx, imgCsx and imgDxx are found, the search halts at imgSx, and only imgSx is
   * reported.
   */
  @NonNull
  public static ViewFormLinePopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgCcsx;
      ImageView imgCcsx = ViewBindings.findChildViewById(rootView, id);
      if (imgCcsx == null) {
        break missingId;
      }

      id = R.id.imgCsx;
      ImageView imgCsx = ViewBindings.findChildViewById(rootView, id);
      if (imgCsx == null) {
        break missingId;
      }

      id = R.id.imgDxx;
      ImageView imgDxx = ViewBindings.findChildViewById(rootView, id);
      if (imgDxx == null) {
        break missingId;
      }

      id = R.id.imgSx;
      ImageView imgSx = ViewBindings.findChildViewById(rootView, id);
      if (imgSx == null) {
        break missingId;
      }

      id = R.id.imgXx;
      ImageView imgXx = ViewBindings.findChildViewById(rootView, id);
      if (imgXx == null) {
        break missingId;
      }

      id = R.id.imgYxx;
      ImageView imgYxx = ViewBindings.findChildViewById(rootView, id);
      if (imgYxx == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only with all eight views non-null; the root cast can still throw
      // ClassCastException if the layout root is not a LinearLayout.
      return new ViewFormLinePopupBinding((LinearLayout) rootView, imgCcsx, imgCsx, imgDxx, imgSx,
          imgXx, imgYxx, tvClose, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
