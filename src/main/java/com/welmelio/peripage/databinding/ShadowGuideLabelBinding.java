/*
 * Binds the shadow_guide_label layout to typed fields. inflate creates the tree, and bind looks up
 * six children under the LinearLayout root in a fixed order: a recycler view, a close image, a
 * buy-paper row and three text views. bind stops at the first child it does not find and throws a
 * NullPointerException naming that child's resource. The root is stored both as rootView and as
 * layout. Callers use the public final fields, and getRoot hands back the root for placing in a
 * hierarchy.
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

import com.welmelio.peripage.R;

public final class ShadowGuideLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appointmentMainSelectRecycleView;

  @NonNull
  public final ImageView imgCloseBuyHint;

  @NonNull
  public final LinearLayout llBuyPaper;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvBuyPaper;

  @NonNull
  public final TextView tvGuideOk;

  @NonNull
  public final TextView tvSize;

  private ShadowGuideLabelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appointmentMainSelectRecycleView, @NonNull ImageView imgCloseBuyHint,
      @NonNull LinearLayout llBuyPaper, @NonNull LinearLayout layout, @NonNull TextView tvBuyPaper,
      @NonNull TextView tvGuideOk, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.appointmentMainSelectRecycleView = appointmentMainSelectRecycleView;
    this.imgCloseBuyHint = imgCloseBuyHint;
    this.llBuyPaper = llBuyPaper;
    this.layout = layout;
    this.tvBuyPaper = tvBuyPaper;
    this.tvGuideOk = tvGuideOk;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowGuideLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowGuideLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shadow_guide_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowGuideLabelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception names the first missing view.
    int id;
    // Suppose the recycler view and close image are found but llBuyPaper is not. Then id still
    // holds R.id.llBuyPaper at the break, the three text-view lookups never run, and the message
    // gives llBuyPaper's resource name.
    missingId: {
      id = R.id.appointment_main_select_recycle_view;
      RecyclerView appointmentMainSelectRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentMainSelectRecycleView == null) {
        break missingId;
      }

      id = R.id.imgCloseBuyHint;
      ImageView imgCloseBuyHint = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBuyHint == null) {
        break missingId;
      }

      id = R.id.llBuyPaper;
      LinearLayout llBuyPaper = ViewBindings.findChildViewById(rootView, id);
      if (llBuyPaper == null) {
        break missingId;
      }

      // layout is the root itself, cast rather than looked up. A root that is not a LinearLayout
      // throws ClassCastException here, but only after the first three children were found; an
      // earlier missing child breaks out first.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvBuyPaper;
      TextView tvBuyPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPaper == null) {
        break missingId;
      }

      id = R.id.tvGuideOk;
      TextView tvGuideOk = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideOk == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // rootView and layout receive the same object, so both fields point at the top-level view.
      return new ShadowGuideLabelBinding((LinearLayout) rootView, appointmentMainSelectRecycleView,
          imgCloseBuyHint, llBuyPaper, layout, tvBuyPaper, tvGuideOk, tvSize);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
