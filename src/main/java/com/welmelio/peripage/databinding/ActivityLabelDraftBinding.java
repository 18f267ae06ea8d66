/*
 * Binds the eleven required child views of the activity_label_draft layout, whose root is a
 * LinearLayout, to typed final fields, among them a RecyclerView and the action bar container. The
 * inflate methods inflate without attaching, optionally add the root to a parent, and then call
 * bind. bind searches the tree for each ID in a fixed order. It returns a new binding only when
 * all of them are found; otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivityLabelDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgSelectedAll;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llSelectedAll;

  /**
   * Only the view itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTextRecognitionCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the call in bind. Several ImageView and TextView parameters
   * share a type, so a swapped argument would compile but wire the wrong view.
   */
  private ActivityLabelDraftBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imgDelete, @NonNull ImageView imgSelected,
      @NonNull ImageView imgSelectedAll, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llSelectedAll, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTextRecognitionCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imgDelete = imgDelete;
    this.imgSelected = imgSelected;
    this.imgSelectedAll = imgSelectedAll;
    this.llEdit = llEdit;
    this.llSelectedAll = llSelectedAll;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.tvSelectAll = tvSelectAll;
    this.tvTextRecognitionCancel = tvTextRecognitionCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; a non-null parent only
    // supplies layout params here, and addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_label_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelDraftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // A failed lookup jumps past the return with id holding the missing ID. For example, if
    // recyclerView is absent, id equals R.id.recyclerView, and the later lookups are never tried.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgSelectedAll;
      ImageView imgSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedAll == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llSelectedAll;
      LinearLayout llSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTextRecognitionCancel;
      TextView tvTextRecognitionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRecognitionCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's root
      // element to be a LinearLayout.
      return new ActivityLabelDraftBinding((LinearLayout) rootView, close, imgDelete, imgSelected,
          imgSelectedAll, llEdit, llSelectedAll, recyclerView, rootActionbar, tvSelectAll,
          tvTextRecognitionCancel, tvTitle);
    }
    // Turns the numeric ID into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
