/*
 * Turns the share preview layout into one object whose typed fields reach its header frame, cancel
 * and share texts, screen view container and spacer without repeated id lookups. Both inflate
 * overloads end in bind, which looks every view up once and either returns a fully filled instance
 * or throws, so no partly bound object exists. getRoot returns the top LinearLayout that holds all
 * of them.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Holds the views of R.layout.activity_share_pre_view, the share preview screen; every field is a
 * required view, never null once bound.
 */
public final class ActivitySharePreViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires; it is the same object
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.rootActionbar, not an id matching the field name; the same holds for
   * cancelText (tvCancel) and shareText (tvShare).
   */
  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout screenViewLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final Space spacer;

  private ActivitySharePreViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionbarLayout, @NonNull TextView cancelText,
      @NonNull LinearLayout screenViewLayout, @NonNull TextView shareText, @NonNull Space spacer) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.cancelText = cancelText;
    this.screenViewLayout = screenViewLayout;
    this.shareText = shareText;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; attaching is done here.
    View root = inflater.inflate(R.layout.activity_share_pre_view, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePreViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with the id
    // that failed.
    int id;
    missingId: {
      // Lookups run in field order, so the first missing id wins: if both tvCancel and tvShare are
      // absent, the exception names tvCancel.
      id = R.id.rootActionbar;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.screenViewLayout;
      LinearLayout screenViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenViewLayout == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivitySharePreViewBinding((LinearLayout) rootView, actionbarLayout, cancelText,
          screenViewLayout, shareText, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
