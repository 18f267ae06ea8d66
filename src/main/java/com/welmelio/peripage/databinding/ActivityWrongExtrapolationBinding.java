/*
 * Gives typed access to the views of the activity_wrong_extrapolation layout: a close image, an
 * error container, a list, an action bar and three text views. The inflate methods create the tree
 * and delegate to bind. bind checks each id in a fixed order and builds the object only when all
 * seven views exist, otherwise it throws with the first missing id.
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

public final class ActivityWrongExtrapolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Shares its name with the action bar in the edit binding, but here it is a FrameLayout, so the
   * two layouts' bars are not interchangeable types.
   */
  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvTitle;

  private ActivityWrongExtrapolationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llError, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvCount, @NonNull TextView tvReload,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llError = llError;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.tvCount = tvCount;
    this.tvReload = tvReload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongExtrapolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongExtrapolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_wrong_extrapolation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongExtrapolationBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the view that was not found and skips the constructor.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The resource id is tv_reload while the field is tvReload; this line is what pairs them, so
      // a rename on either side must keep them matched.
      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast happens only after all children are found.
      return new ActivityWrongExtrapolationBinding((LinearLayout) rootView, imgClose, llError,
          recyclerView, rootActionbar, tvCount, tvReload, tvTitle);
    }
    // Example: if imgClose and llError exist but recyclerView does not, id still holds
    // R.id.recyclerView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
