/*
 * Binds the created popup layout to typed views under a LinearLayout root. These are a close
 * image, two RelativeLayouts for clearance and continuous paper, an inner LinearLayout looked up
 * under the id rootView and stored as rootView1, and two text views. inflate builds the tree and
 * delegates to bind. bind runs six lookups in order and returns a binding only when all of them
 * succeed; otherwise it throws naming the first missing id.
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

public final class ViewCustomPlpCreatedPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * The layout must declare a RelativeLayout for this id. The generic lookup result is cast on
   * assignment, so any other view type throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llClearancePaper;

  /**
   * The same RelativeLayout requirement applies to this id as to llClearancePaper.
   */
  @NonNull
  public final RelativeLayout llContinuousPaper;

  /**
   * This is kept apart from the private rootView that getRoot returns, and holds the result of
   * searching under the root for R.id.rootView.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView tvClearancePaper;

  @NonNull
  public final TextView tvConfirm;

  private ViewCustomPlpCreatedPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull RelativeLayout llClearancePaper,
      @NonNull RelativeLayout llContinuousPaper, @NonNull LinearLayout rootView1,
      @NonNull TextView tvClearancePaper, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llClearancePaper = llClearancePaper;
    this.llContinuousPaper = llContinuousPaper;
    this.rootView1 = rootView1;
    this.tvClearancePaper = tvClearancePaper;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomPlpCreatedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPlpCreatedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a non-null parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.view_custom_plp_created_popup, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPlpCreatedPopupBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // The break leaves id at the lookup that failed, so checks after it never run. If imgClose is
    // missing, the other five ids are not searched.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llClearancePaper;
      RelativeLayout llClearancePaper = ViewBindings.findChildViewById(rootView, id);
      if (llClearancePaper == null) {
        break missingId;
      }

      id = R.id.llContinuousPaper;
      RelativeLayout llContinuousPaper = ViewBindings.findChildViewById(rootView, id);
      if (llContinuousPaper == null) {
        break missingId;
      }

      // Missing R.id.rootView stops bind here, before tvClearancePaper and tvConfirm are checked.
      id = R.id.rootView;
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tvClearancePaper;
      TextView tvClearancePaper = ViewBindings.findChildViewById(rootView, id);
      if (tvClearancePaper == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ViewCustomPlpCreatedPopupBinding((LinearLayout) rootView, imgClose,
          llClearancePaper, llContinuousPaper, rootView1, tvClearancePaper, tvConfirm);
    }
    // A missing llContinuousPaper, for example, yields a message ending in
    // com.welmelio.peripage:id/llContinuousPaper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
