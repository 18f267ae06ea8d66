/*
 * Holds the views of an item_wrong_extrapolation layout: two LinearLayout sections, a
 * CustomRatingBar and a WebView, under a LinearLayout root. Instances come only from bind, called
 * directly or through inflate. bind finds the four children in order and fails with a
 * NullPointerException naming the first id it cannot find, so a returned holder never has a null
 * field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.CustomRatingBar;

public final class ItemWrongExtrapolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnalyze;

  @NonNull
  public final LinearLayout llPrint;

  /**
   * Bound under R.id.ratingBar with the app's CustomRatingBar type. The layout must declare that
   * class under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomRatingBar ratingBar;

  /**
   * The WebView is only referenced here; loading content into it is up to the caller.
   */
  @NonNull
  public final WebView webView;

  private ItemWrongExtrapolationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnalyze, @NonNull LinearLayout llPrint,
      @NonNull CustomRatingBar ratingBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llAnalyze = llAnalyze;
    this.llPrint = llPrint;
    this.ratingBar = ratingBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongExtrapolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongExtrapolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the inflated
    // root as the return value.
    View root = inflater.inflate(R.layout.item_wrong_extrapolation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongExtrapolationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_analyze;
      LinearLayout llAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (llAnalyze == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a LinearLayout throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ItemWrongExtrapolationBinding((LinearLayout) rootView, llAnalyze, llPrint,
          ratingBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
