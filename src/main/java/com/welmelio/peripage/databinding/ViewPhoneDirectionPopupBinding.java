/*
 * Holds typed references to the view_phone_direction_popup layout: a LinearLayout root holding a
 * Lottie animation view and a TextView. The inflate overloads build the layout and pass its root
 * to bind, which resolves both children by id. bind returns a populated instance, or throws a
 * NullPointerException naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;

public final class ViewPhoneDirectionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavSearchWifi;

  @NonNull
  public final TextView tvTitle;

  private ViewPhoneDirectionPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavSearchWifi, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lavSearchWifi = lavSearchWifi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneDirectionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneDirectionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root, and the explicit
    // addView does any attaching. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_phone_direction_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneDirectionPopupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // If lavSearchWifi is missing, the block exits before tvTitle is looked up, and the message
    // names lavSearchWifi; if only tvTitle is missing, it names tvTitle.
    missingId: {
      id = R.id.lavSearchWifi;
      LottieAnimationView lavSearchWifi = ViewBindings.findChildViewById(rootView, id);
      if (lavSearchWifi == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the bound view to be this layout's LinearLayout root; otherwise
      // ClassCastException is thrown.
      return new ViewPhoneDirectionPopupBinding((LinearLayout) rootView, lavSearchWifi, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
