/*
 * Wraps the view_recognition_share_type_popup layout and exposes four TextViews from it. It looks
 * up the same four ids as the popup1 binding, but in a different layout. Each inflate path runs
 * bind, which either returns a binding holding all four views or throws a NullPointerException
 * naming the first id not found.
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

public final class ViewRecognitionShareTypePopupBinding implements ViewBinding {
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
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private ViewRecognitionShareTypePopupBinding(@NonNull LinearLayout rootView,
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
  public static ViewRecognitionShareTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecognitionShareTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the same result as
    // letting the inflater attach. Either way, a true flag with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_recognition_share_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecognitionShareTypePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The lookups run in the order tvCancel, tvPdf, tvPhoto, tvWord, and the first null stops the
    // search. So if tvCancel is missing, later views are never looked up.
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

      return new ViewRecognitionShareTypePopupBinding((LinearLayout) rootView, tvCancel, tvPdf,
          tvPhoto, tvWord);
    }
    // id is never left unset here, because every path into this line passes through an assignment
    // of id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
