/*
 * Binds the view_custom_print_complete_popup layout, which holds an advertisement card and image,
 * close and home icons, and four text views. The static inflate methods create the view tree. bind
 * then finds all eight children by id, in field order, and builds the binding with the
 * LinearLayout root. Callers read the views from the public final fields and show the tree
 * returned by getRoot. The first child not found aborts bind with a NullPointerException naming
 * its id, so a half-filled binding never exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomPrintCompletePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAdvertisement;

  @NonNull
  public final ImageView imgAdvertisement;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvGradeTitle;

  @NonNull
  public final TextView tvProblem;

  private ViewCustomPrintCompletePopupBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvAdvertisement, @NonNull ImageView imgAdvertisement,
      @NonNull ImageView imgClose, @NonNull ImageView imgHome, @NonNull TextView tvAgain,
      @NonNull TextView tvGoHome, @NonNull TextView tvGradeTitle, @NonNull TextView tvProblem) {
    this.rootView = rootView;
    this.cvAdvertisement = cvAdvertisement;
    this.imgAdvertisement = imgAdvertisement;
    this.imgClose = imgClose;
    this.imgHome = imgHome;
    this.tvAgain = tvAgain;
    this.tvGoHome = tvGoHome;
    this.tvGradeTitle = tvGradeTitle;
    this.tvProblem = tvProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomPrintCompletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPrintCompletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, not by the inflater; a true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_custom_print_complete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPrintCompletePopupBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the constructor and land on the error path. It keeps
    // the last tried id, so the first absent view, say imgClose after cvAdvertisement and
    // imgAdvertisement were found, is the one named.
    missingId: {
      // ViewIds is imported directly here, so these ids are the same constants written as
      // R.id in the sibling bindings.
      id = R.id.cvAdvertisement;
      CardView cvAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (cvAdvertisement == null) {
        break missingId;
      }

      id = R.id.imgAdvertisement;
      ImageView imgAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertisement == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.tvAgain;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tvGoHome;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tvGradeTitle;
      TextView tvGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeTitle == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point; the cast still throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ViewCustomPrintCompletePopupBinding((LinearLayout) rootView, cvAdvertisement,
          imgAdvertisement, imgClose, imgHome, tvAgain, tvGoHome, tvGradeTitle, tvProblem);
    }
    // Produces a name like "package:id/entry" from the int id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
