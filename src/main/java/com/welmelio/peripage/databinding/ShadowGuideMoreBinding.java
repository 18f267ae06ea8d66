/*
 * Binds the shadow_guide_more layout. Its LinearLayout root holds two arrow images, two
 * CommonMoreItemLinearView rows, a RelativeLayout, an inner LinearLayout and two text views.
 * inflate always sends the new tree through bind. bind resolves the eight children by id in
 * declaration order and builds the binding only after every one of them is present. Because the
 * constructor is private, bind is the only way to create an instance.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.CommonMoreItemLinearView;

public final class ShadowGuideMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final CommonMoreItemLinearView itemFeedback;

  @NonNull
  public final CommonMoreItemLinearView itemLanguage;

  @NonNull
  public final RelativeLayout llLanguageShadowGuide;

  @NonNull
  public final LinearLayout llShadowGuide;

  @NonNull
  public final TextView tvFeedbackOk;

  @NonNull
  public final TextView tvGuideOk;

  private ShadowGuideMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrow2, @NonNull CommonMoreItemLinearView itemFeedback,
      @NonNull CommonMoreItemLinearView itemLanguage,
      @NonNull RelativeLayout llLanguageShadowGuide, @NonNull LinearLayout llShadowGuide,
      @NonNull TextView tvFeedbackOk, @NonNull TextView tvGuideOk) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrow2 = arrow2;
    this.itemFeedback = itemFeedback;
    this.itemLanguage = itemLanguage;
    this.llLanguageShadowGuide = llLanguageShadowGuide;
    this.llShadowGuide = llShadowGuide;
    this.tvFeedbackOk = tvFeedbackOk;
    this.tvGuideOk = tvGuideOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowGuideMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowGuideMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The later addView call throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.shadow_guide_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowGuideMoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception names the first missing view.
    int id;
    // If the first seven ids resolve and only tvGuideOk is missing, id is left at R.id.tvGuideOk
    // and the throw reports that view. A missing arrow instead stops the search before any of the
    // other seven lookups.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      CommonMoreItemLinearView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemLanguage;
      CommonMoreItemLinearView itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.llLanguageShadowGuide;
      RelativeLayout llLanguageShadowGuide = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageShadowGuide == null) {
        break missingId;
      }

      id = R.id.llShadowGuide;
      LinearLayout llShadowGuide = ViewBindings.findChildViewById(rootView, id);
      if (llShadowGuide == null) {
        break missingId;
      }

      id = R.id.tvFeedbackOk;
      TextView tvFeedbackOk = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackOk == null) {
        break missingId;
      }

      id = R.id.tvGuideOk;
      TextView tvGuideOk = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideOk == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups. A root that is not a LinearLayout but
      // has every child therefore fails with ClassCastException, not the missing-view exception.
      return new ShadowGuideMoreBinding((LinearLayout) rootView, arrow, arrow2, itemFeedback,
          itemLanguage, llLanguageShadowGuide, llShadowGuide, tvFeedbackOk, tvGuideOk);
    }
    // getResourceName turns the numeric id into its full resource name for the message, using the
    // resources of the root view's context.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
