/*
 * Wraps an inflated item_resources layout and keeps typed references to its ten named child views,
 * so callers do not repeat id lookups. A caller can inflate the layout with either inflate method
 * or pass an already inflated view to bind. Both paths end in bind, the only place an instance is
 * built, and bind succeeds only after every required child is found. All fields are final and set
 * once in the private constructor, so a binding always points at the views found when it was
 * bound.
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

public final class ItemResourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgResources;

  @NonNull
  public final LinearLayout llCollect;

  /**
   * A child of the root found by R.id.rootView, not the root itself; use getRoot when the
   * top-level view is wanted.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvUserName;

  private ItemResourcesBinding(@NonNull LinearLayout root, @NonNull CardView cardView,
      @NonNull FrameLayout flBottom, @NonNull ImageView imgCollect, @NonNull ImageView imgHead,
      @NonNull ImageView imgResources, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout rootView, @NonNull TextView tvDegree, @NonNull TextView tvLabel,
      @NonNull TextView tvUserName) {
    this.root = root;
    this.cardView = cardView;
    this.flBottom = flBottom;
    this.imgCollect = imgCollect;
    this.imgHead = imgHead;
    this.imgResources = imgResources;
    this.llCollect = llCollect;
    this.rootView = rootView;
    this.tvDegree = tvDegree;
    this.tvLabel = tvLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build layout params for the root from a container,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent, and bind receives the right view; because attaching is done by addView below, parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourcesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a failed check breaks out with id naming that
    // view; checks run in declaration order, so if both flBottom and tvLabel are absent, the error
    // names flBottom.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgResources;
      ImageView imgResources = ViewBindings.findChildViewById(rootView, id);
      if (imgResources == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore avoids a clash with the parameter named rootView; this local holds
      // the child whose id is R.id.rootView.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvDegree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups return views; the cast throws
      // ClassCastException if the given view is not a LinearLayout.
      return new ItemResourcesBinding((LinearLayout) rootView, cardView, flBottom, imgCollect,
          imgHead, imgResources, llCollect, rootView_, tvDegree, tvLabel, tvUserName);
    }
    // getResourceName returns the full package:type/entry name, so a missing tvLabel gives a
    // message ending in com.welmelio.peripage:id/tvLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
