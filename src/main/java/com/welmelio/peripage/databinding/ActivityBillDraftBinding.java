/*
 * Wraps the activity_bill_draft layout. inflate creates the tree and passes it to bind. bind
 * fetches six children, among them a RecyclerView and the title and cancel texts, and stores them
 * with the LinearLayout root in a holder that cannot be built partially. The first absent id stops
 * the lookups and is reported by name in a NullPointerException. Callers keep one instance per
 * inflated tree and reach views through its public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityBillDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView, so callers can attach an adapter and layout manager directly without
   * casting.
   */
  @NonNull
  public final RecyclerView billDraftRecyclerView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTextRecognitionCancel;

  @NonNull
  public final TextView tvTitle;

  private ActivityBillDraftBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView billDraftRecyclerView, @NonNull ImageView close,
      @NonNull ImageView imgSelected, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvTextRecognitionCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.billDraftRecyclerView = billDraftRecyclerView;
    this.close = close;
    this.imgSelected = imgSelected;
    this.rootActionbar = rootActionbar;
    this.tvTextRecognitionCancel = tvTextRecognitionCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when attachToParent is false, because the view is
    // added to it manually afterwards.
    View root = inflater.inflate(R.layout.activity_bill_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.billDraftRecyclerView;
      // Returns null if no descendant carries the id, which sends control to the error path with
      // id already pointing at billDraftRecyclerView.
      RecyclerView billDraftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (billDraftRecyclerView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvTextRecognitionCancel;
      TextView tvTextRecognitionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRecognitionCancel == null) {
        break missingId;
      }

      // Last of the six lookups. When it fails, every earlier view was found, so the message names
      // tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityBillDraftBinding((LinearLayout) rootView, billDraftRecyclerView, close,
          imgSelected, rootActionbar, tvTextRecognitionCancel, tvTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the exception
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
