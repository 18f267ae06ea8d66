/*
 * Wraps the view_recognition_share_type_popup1 layout, whose top view must be a LinearLayout, and
 * exposes four TextViews from it. inflate builds the view tree and passes it to bind. bind finds
 * each TextView by id in a fixed order and builds the binding only when all four are present.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewRecognitionShareTypePopup1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewRecognitionShareTypePopup1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvPdf, @NonNull TextView tvPhoto,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPdf = tvPdf;
    this.tvPhoto = tvPhoto;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecognitionShareTypePopup1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecognitionShareTypePopup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attaching is left to addView below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_recognition_share_type_popup1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecognitionShareTypePopup1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A lookup that returns null breaks out with id still set to that view. If tvPdf is absent,
    // the message names tvPdf even when tvWord is absent too.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout. This can happen
      // only after all four lookups have succeeded.
      return new ViewRecognitionShareTypePopup1Binding((LinearLayout) rootView, tvCancel, tvPdf,
          tvPhoto, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
