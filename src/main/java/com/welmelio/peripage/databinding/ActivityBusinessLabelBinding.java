/*
 * Binds the activity_business_label layout: a LinearLayout root holding a CardView, a close
 * button, three LinearLayout rows named llCreateNew, llDraft and llTemp, an action bar and two
 * text views. inflate produces the view tree and forwards it to bind. bind checks each of the
 * eight ids in order and returns a filled holder or throws naming the first id it could not find.
 * The holder is immutable after construction, so callers read its fields directly once bind
 * returns.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityBusinessLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the AndroidX CardView, so card-specific properties such as corner radius can be set
   * without casting.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView close;

  /**
   * The three row containers are bound as LinearLayout, so a layout change to another container
   * type for any of them makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llCreateNew;

  @NonNull
  public final LinearLayout llDraft;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvOperationVideo;

  @NonNull
  public final TextView tvTitle;

  private ActivityBusinessLabelBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView close, @NonNull LinearLayout llCreateNew, @NonNull LinearLayout llDraft,
      @NonNull LinearLayout llTemp, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvOperationVideo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.close = close;
    this.llCreateNew = llCreateNew;
    this.llDraft = llDraft;
    this.llTemp = llTemp;
    this.rootActionbar = rootActionbar;
    this.tvOperationVideo = tvOperationVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root has no container-specific layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.activity_business_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cardView;
      // Null here means no descendant has cardView's id. Control then jumps past the return with
      // id still set to that id.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.llCreateNew;
      LinearLayout llCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (llCreateNew == null) {
        break missingId;
      }

      id = R.id.llDraft;
      LinearLayout llDraft = ViewBindings.findChildViewById(rootView, id);
      if (llDraft == null) {
        break missingId;
      }

      id = R.id.llTemp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // Seventh of eight lookups. If both tvOperationVideo and tvTitle were missing, only
      // tvOperationVideo would appear in the exception.
      id = R.id.tvOperationVideo;
      TextView tvOperationVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationVideo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all eight views were found. The cast needs the inflated root to be a
      // LinearLayout.
      return new ActivityBusinessLabelBinding((LinearLayout) rootView, cardView, close, llCreateNew,
          llDraft, llTemp, rootActionbar, tvOperationVideo, tvTitle);
    }
    // Uses the id left by the failed lookup to name the missing view's resource in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
