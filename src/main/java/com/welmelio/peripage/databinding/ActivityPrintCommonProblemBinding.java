/*
 * Turns the activity_print_common_problem layout into typed references to its nine required
 * children plus the LinearLayout root. inflate creates the view and optionally attaches it. bind
 * then looks up each child by ID in declared order and builds the binding only if none is missing;
 * otherwise it throws with the resource name of the first missing ID.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityPrintCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llLabelTips;

  @NonNull
  public final LinearLayout rootActionbar;

  @NonNull
  public final RecyclerView rvProblem;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLabelLearn;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ActivityPrintCommonProblemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout llLabelTips,
      @NonNull LinearLayout rootActionbar, @NonNull RecyclerView rvProblem,
      @NonNull TextView tvCopy, @NonNull TextView tvLabelLearn, @NonNull TextView tvService,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.llLabelTips = llLabelTips;
    this.rootActionbar = rootActionbar;
    this.rvProblem = rvProblem;
    this.tvCopy = tvCopy;
    this.tvLabelLearn = tvLabelLearn;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_print_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintCommonProblemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each lookup result is assigned to its declared type. A view with the right ID but another
    // class, such as a rootActionbar that is not a LinearLayout, throws ClassCastException instead
    // of breaking out.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.llLabelTips;
      LinearLayout llLabelTips = ViewBindings.findChildViewById(rootView, id);
      if (llLabelTips == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.rvProblem;
      RecyclerView rvProblem = ViewBindings.findChildViewById(rootView, id);
      if (rvProblem == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvLabelLearn;
      TextView tvLabelLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLearn == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the layout's root is another type, and it runs after every child
      // check.
      return new ActivityPrintCommonProblemBinding((LinearLayout) rootView, close, llLabelTips,
          rootActionbar, rvProblem, tvCopy, tvLabelLearn, tvService, tvTitle, webView);
    }
    // id still holds the ID whose lookup failed, so the message names that view in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
