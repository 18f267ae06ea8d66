/*
 * Exposes the header, progress bar, bottom tab bar and WebView of R.layout.activity_wps_print, all
 * under a LinearLayout root. inflate creates the views and passes the root to bind. bind resolves
 * all four by id and builds the binding only when each is present, otherwise throwing a
 * NullPointerException that names the first one absent.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.HomeHeaderView;
import com.welmelio.peripage.mvp.ui.weight.WpsBottomTabView;

public final class ActivityWpsPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeHeaderView headView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Bound to the id webTabView, even though its type is WpsBottomTabView and the field is named
   * wpsTabView.
   */
  @NonNull
  public final WpsBottomTabView wpsTabView;

  /**
   * Takes wpsTabView before webView, unlike the field declarations. The call in bind matches this
   * parameter order.
   */
  private ActivityWpsPrintBinding(@NonNull LinearLayout rootView,
      @NonNull HomeHeaderView headView, @NonNull ProgressBar progressBar,
      @NonNull WpsBottomTabView wpsTabView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headView = headView;
    this.progressBar = progressBar;
    this.wpsTabView = wpsTabView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWpsPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWpsPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. Attaching to parent,
    // which must then be non-null, happens just below.
    View root = inflater.inflate(R.layout.activity_wps_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWpsPrintBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view. The checks run headView,
    // progressBar, webTabView, webView, so webTabView is reported before webView when both are
    // gone.
    missingId: {
      id = R.id.headView;
      HomeHeaderView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webTabView;
      WpsBottomTabView wpsTabView = ViewBindings.findChildViewById(rootView, id);
      if (wpsTabView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWpsPrintBinding((LinearLayout) rootView, headView, progressBar, wpsTabView,
          webView);
    }
    // Example: a layout lacking the progress bar produces a message ending in the resource name
    // package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
