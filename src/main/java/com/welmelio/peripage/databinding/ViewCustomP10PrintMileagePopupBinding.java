/*
 * Provides typed fields for the print mileage popup: the imgClose image and the
 * tvMileageHintContent and tvScan2Activation text views. Both inflate overloads end in bind. bind
 * requires all three ids and throws NullPointerException naming the first one missing.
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

public final class ViewCustomP10PrintMileagePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvMileageHintContent;

  @NonNull
  public final TextView tvScan2Activation;

  private ViewCustomP10PrintMileagePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvMileageHintContent,
      @NonNull TextView tvScan2Activation) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvMileageHintContent = tvMileageHintContent;
    this.tvScan2Activation = tvScan2Activation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomP10PrintMileagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach, so the root carries no
    // container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomP10PrintMileagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so that the returned view is the
    // popup root that bind expects.
    View root = inflater.inflate(R.layout.view_custom_p10_print_mileage_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomP10PrintMileagePopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first, then breaks out of this block if nothing was found. The
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvMileageHintContent;
      TextView tvMileageHintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageHintContent == null) {
        break missingId;
      }

      id = R.id.tvScan2Activation;
      TextView tvScan2Activation = ViewBindings.findChildViewById(rootView, id);
      if (tvScan2Activation == null) {
        break missingId;
      }

      return new ViewCustomP10PrintMileagePopupBinding((LinearLayout) rootView, imgClose,
          tvMileageHintContent, tvScan2Activation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
