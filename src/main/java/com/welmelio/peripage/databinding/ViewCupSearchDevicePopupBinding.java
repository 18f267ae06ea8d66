/*
 * Binds the view_cup_search_device_popup layout, whose root is a LinearLayout, to typed references
 * for its sixteen named children. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every child by id below the root and calls the private constructor only after that. A
 * constructed instance therefore holds non-null references in all fields, and a layout lacking any
 * of these ids makes bind throw instead of returning a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;

/**
 * Holds no state beyond the final view references set once in the constructor, so one instance
 * stays tied to the single view tree it was bound from; binding another inflation needs a new call
 * to bind.
 */
public final class ViewCupSearchDevicePopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvEmptySearch;

  @NonNull
  public final ImageView imageViewDiscovery;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDiscoveryEmpty;

  @NonNull
  public final ImageView imgStartDiscovery;

  @NonNull
  public final LinearLayout llSearchStatus;

  @NonNull
  public final LinearLayout llStartDiscovery;

  @NonNull
  public final LottieAnimationView lottieDiscovery;

  /**
   * A second animation view, separate from lottieDiscovery and looked up under its own id; both
   * must be present for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieDiscoverys;

  /**
   * Found only by id; no adapter or layout manager is set here, so the caller must attach both
   * before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvScanDevice;

  @NonNull
  public final TextView tvSearchStatus;

  @NonNull
  public final TextView tvSearchStatusResult;

  @NonNull
  public final TextView tvSearchStatusTips;

  @NonNull
  public final TextView tvStartDiscovery;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null; the arguments are stored without further checks.
   */
  private ViewCupSearchDevicePopupBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvEmptySearch, @NonNull ImageView imageViewDiscovery,
      @NonNull ImageView imgClose, @NonNull ImageView imgDiscoveryEmpty,
      @NonNull ImageView imgStartDiscovery, @NonNull LinearLayout llSearchStatus,
      @NonNull LinearLayout llStartDiscovery, @NonNull LottieAnimationView lottieDiscovery,
      @NonNull LottieAnimationView lottieDiscoverys, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvScanDevice, @NonNull TextView tvSearchStatus,
      @NonNull TextView tvSearchStatusResult, @NonNull TextView tvSearchStatusTips,
      @NonNull TextView tvStartDiscovery, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvEmptySearch = cvEmptySearch;
    this.imageViewDiscovery = imageViewDiscovery;
    this.imgClose = imgClose;
    this.imgDiscoveryEmpty = imgDiscoveryEmpty;
    this.imgStartDiscovery = imgStartDiscovery;
    this.llSearchStatus = llSearchStatus;
    this.llStartDiscovery = llStartDiscovery;
    this.lottieDiscovery = lottieDiscovery;
    this.lottieDiscoverys = lottieDiscoverys;
    this.recyclerView = recyclerView;
    this.tvScanDevice = tvScanDevice;
    this.tvSearchStatus = tvSearchStatus;
    this.tvSearchStatusResult = tvSearchStatusResult;
    this.tvSearchStatusTips = tvSearchStatusTips;
    this.tvStartDiscovery = tvStartDiscovery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCupSearchDevicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCupSearchDevicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because inflate would otherwise return
    // the parent rather than the layout root, and bind needs the root; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.view_cup_search_device_popup, parent, false);
    // With attachToParent true, parent must be non-null despite @Nullable, or addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, inflated here or elsewhere;
   * ViewBindings.findChildViewById searches the root's children and their descendants, not the
   * root itself.
   */
  @NonNull
  public static ViewCupSearchDevicePopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup exit with id still holding the id that failed, so
    // the code after the block knows which view was missing without a throw per view.
    missingId: {
      // Lookups run in field order and the first missing id decides the message: if both imgClose
      // and tvTitle are absent, bind stops at imgClose, the third lookup, and names only that one.
      id = R.id.cvEmptySearch;
      CardView cvEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptySearch == null) {
        break missingId;
      }

      id = R.id.imageViewDiscovery;
      ImageView imageViewDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDiscovery == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDiscoveryEmpty;
      ImageView imgDiscoveryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscoveryEmpty == null) {
        break missingId;
      }

      id = R.id.imgStartDiscovery;
      ImageView imgStartDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (imgStartDiscovery == null) {
        break missingId;
      }

      id = R.id.llSearchStatus;
      LinearLayout llSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSearchStatus == null) {
        break missingId;
      }

      id = R.id.llStartDiscovery;
      LinearLayout llStartDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (llStartDiscovery == null) {
        break missingId;
      }

      id = R.id.lottieDiscovery;
      // The found view is cast by this assignment, so a view with this id of another class fails
      // with ClassCastException rather than the missing-view exception.
      LottieAnimationView lottieDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (lottieDiscovery == null) {
        break missingId;
      }

      id = R.id.lottieDiscoverys;
      LottieAnimationView lottieDiscoverys = ViewBindings.findChildViewById(rootView, id);
      if (lottieDiscoverys == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvScanDevice;
      TextView tvScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDevice == null) {
        break missingId;
      }

      id = R.id.tvSearchStatus;
      TextView tvSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStatus == null) {
        break missingId;
      }

      id = R.id.tvSearchStatusResult;
      TextView tvSearchStatusResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStatusResult == null) {
        break missingId;
      }

      id = R.id.tvSearchStatusTips;
      TextView tvSearchStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStatusTips == null) {
        break missingId;
      }

      id = R.id.tvStartDiscovery;
      TextView tvStartDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDiscovery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new ViewCupSearchDevicePopupBinding((LinearLayout) rootView, cvEmptySearch,
          imageViewDiscovery, imgClose, imgDiscoveryEmpty, imgStartDiscovery, llSearchStatus,
          llStartDiscovery, lottieDiscovery, lottieDiscoverys, recyclerView, tvScanDevice,
          tvSearchStatus, tvSearchStatusResult, tvSearchStatusTips, tvStartDiscovery, tvTitle);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of inflate or bind never receive a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
