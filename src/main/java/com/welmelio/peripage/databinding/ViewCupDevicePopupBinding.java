/*
 * Binds the view_cup_device_popup layout, whose LinearLayout root must contain four children:
 * imgClose, a LottieAnimationView, a RecyclerView and tvBindingNewDevices. inflate creates the
 * tree and defers to bind, which checks each ID in that order and builds the binding only when all
 * are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;

public final class ViewCupDevicePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * The RecyclerView is bound as it is; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBindingNewDevices;

  private ViewCupDevicePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBindingNewDevices) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerView = recyclerView;
    this.tvBindingNewDevices = tvBindingNewDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCupDevicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCupDevicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A fixed false keeps the inflated root as the return value; the optional parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.view_cup_device_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCupDevicePopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If the root is not a ViewGroup, findChildViewById finds nothing, and this first check
      // already breaks with imgClose's ID.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBindingNewDevices;
      TextView tvBindingNewDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingNewDevices == null) {
        break missingId;
      }

      // All four children exist at this point; the cast to LinearLayout throws ClassCastException
      // for any other root type.
      return new ViewCupDevicePopupBinding((LinearLayout) rootView, imgClose, lottieAnimationView,
          recyclerView, tvBindingNewDevices);
    }
    // Example: with the RecyclerView missing, id equals R.id.recyclerView, and the exception text
    // ends with a name of the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
