/*
 * Binds the paper-length popup layout, a LinearLayout root holding the EditText etLength and the
 * ImageView imgSure, to two typed fields. inflate creates the tree, taking layout params from an
 * optional parent, and passes it to bind. bind checks both children before it builds the object
 * and throws if either is absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomPaperLengthPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final ImageView imgSure;

  private ViewCustomPaperLengthPopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLength, @NonNull ImageView imgSure) {
    this.rootView = rootView;
    this.etLength = etLength;
    this.imgSure = imgSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomPaperLengthPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPaperLengthPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_paper_length_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPaperLengthPopupBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // If etLength is missing, the block exits at once and imgSure is never looked up, so only
    // etLength is reported even when both are absent.
    missingId: {
      id = R.id.etLength;
      EditText etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.imgSure;
      ImageView imgSure = ViewBindings.findChildViewById(rootView, id);
      if (imgSure == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; any other root type
      // throws ClassCastException here.
      return new ViewCustomPaperLengthPopupBinding((LinearLayout) rootView, etLength, imgSure);
    }
    // With imgSure missing, the message ends in a full resource name of the form
    // com.welmelio.peripage:id/imgSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
