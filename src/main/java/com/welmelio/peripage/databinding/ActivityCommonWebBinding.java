/*
 * Holds typed references to the views of the activity_common_web layout: a FrameLayout root plus
 * ten child views, namely a WebView, a ProgressBar, two FrameLayouts, two LinearLayouts, three
 * TextViews and an ImageView. Both inflate overloads end in bind. bind resolves all ten ids in
 * order and either builds the object or throws, naming the first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final LinearLayout llCancellation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * Named rootView1 because rootView already holds the layout root. This is the LinearLayout with
   * id R.id.rootView, a different view from getRoot(), which is a FrameLayout.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView tvCancelCancellation;

  @NonNull
  public final TextView tvConfirmCancellation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the WebView reference is kept here; settings, clients and page loading are left to the
   * caller.
   */
  @NonNull
  public final WebView webView;

  private ActivityCommonWebBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout flVideoContainer, @NonNull LinearLayout llCancellation,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout rootActionbar,
      @NonNull LinearLayout rootView1, @NonNull TextView tvCancelCancellation,
      @NonNull TextView tvConfirmCancellation, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.flVideoContainer = flVideoContainer;
    this.llCancellation = llCancellation;
    this.progressBar = progressBar;
    this.rootActionbar = rootActionbar;
    this.rootView1 = rootView1;
    this.tvCancelCancellation = tvCancelCancellation;
    this.tvConfirmCancellation = tvConfirmCancellation;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Passing true would return
    // parent, and the FrameLayout cast in bind would then depend on parent's type.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.llCancellation;
      LinearLayout llCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // The local is rootView1 because rootView is the parameter. findChildViewById searches only
      // rootView's children and their descendants, so the match is a nested view, not the root.
      id = R.id.rootView;
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tvCancelCancellation;
      TextView tvCancelCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCancellation == null) {
        break missingId;
      }

      id = R.id.tvConfirmCancellation;
      TextView tvConfirmCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCancellation == null) {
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

      // Ten references go into the constructor in field order, and the root cast requires a
      // FrameLayout.
      return new ActivityCommonWebBinding((FrameLayout) rootView, close, flVideoContainer,
          llCancellation, progressBar, rootActionbar, rootView1, tvCancelCancellation,
          tvConfirmCancellation, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking only webView passes nine lookups, then throws with a message
    // ending in package:id/webView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
