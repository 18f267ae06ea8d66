/*
 * Binds the activity_ar layout to typed fields so callers reach its fifteen child views without
 * looking each one up. Both inflate overloads build the view tree and pass it to bind, and bind
 * can also wrap a tree inflated elsewhere. bind resolves every child by ID in a fixed order and
 * calls the private constructor only when all of them were found. A returned binding therefore
 * never has a null field, and its root is reachable only through getRoot.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityArBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot. bind casts the inflated root to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Bound from R.id.close, not from an ID that matches the field name, so a search for closeButton
   * in the layout finds nothing.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imgDrafts;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Bound from R.id.llARScan, whose capitalisation differs from this field's name.
   */
  @NonNull
  public final LinearLayout llArScan;

  @NonNull
  public final LinearLayout llAfter6100View;

  @NonNull
  public final LinearLayout llBefore6100View;

  @NonNull
  public final LinearLayout llLocal;

  @NonNull
  public final LinearLayout llOperationVideo;

  @NonNull
  public final LinearLayout llTake;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvDrafts;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  private ActivityArBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView closeButton, @NonNull ImageView imgDrafts, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llArScan, @NonNull LinearLayout llAfter6100View,
      @NonNull LinearLayout llBefore6100View, @NonNull LinearLayout llLocal,
      @NonNull LinearLayout llOperationVideo, @NonNull LinearLayout llTake,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvDrafts, @NonNull TextView tvTipsContent,
      @NonNull TextView tvTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.imgDrafts = imgDrafts;
    this.ivPlay = ivPlay;
    this.llArScan = llArScan;
    this.llAfter6100View = llAfter6100View;
    this.llBefore6100View = llBefore6100View;
    this.llLocal = llLocal;
    this.llOperationVideo = llOperationVideo;
    this.llTake = llTake;
    this.rootActionbar = rootActionbar;
    this.tvDrafts = tvDrafts;
    this.tvTipsContent = tvTipsContent;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the view inflate created.
    return rootView;
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied and the view is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. A non-null parent still supplies
    // layout params, and the call returns the layout's own root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_ar, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the binding rooted at the inflated view. parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw with
    // id still holding the ID that was not found.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the views beneath the root, not the root itself, and yields
      // null when none has this ID.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgDrafts;
      ImageView imgDrafts = ViewBindings.findChildViewById(rootView, id);
      if (imgDrafts == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llARScan;
      LinearLayout llArScan = ViewBindings.findChildViewById(rootView, id);
      if (llArScan == null) {
        break missingId;
      }

      id = R.id.llAfter6100View;
      LinearLayout llAfter6100View = ViewBindings.findChildViewById(rootView, id);
      if (llAfter6100View == null) {
        break missingId;
      }

      id = R.id.llBefore6100View;
      LinearLayout llBefore6100View = ViewBindings.findChildViewById(rootView, id);
      if (llBefore6100View == null) {
        break missingId;
      }

      id = R.id.llLocal;
      LinearLayout llLocal = ViewBindings.findChildViewById(rootView, id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.llOperationVideo;
      LinearLayout llOperationVideo = ViewBindings.findChildViewById(rootView, id);
      if (llOperationVideo == null) {
        break missingId;
      }

      id = R.id.llTake;
      LinearLayout llTake = ViewBindings.findChildViewById(rootView, id);
      if (llTake == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvDrafts;
      TextView tvDrafts = ViewBindings.findChildViewById(rootView, id);
      if (tvDrafts == null) {
        break missingId;
      }

      id = R.id.tvTipsContent;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both cardView and videoView are missing, only
      // cardView is reported.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityArBinding((LinearLayout) rootView, cardView, closeButton, imgDrafts,
          ivPlay, llArScan, llAfter6100View, llBefore6100View, llLocal, llOperationVideo, llTake,
          rootActionbar, tvDrafts, tvTipsContent, tvTitle, videoView);
    }
    // Turns the numeric ID into its full name, such as one ending in id/llTake when the llTake
    // lookup failed, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
