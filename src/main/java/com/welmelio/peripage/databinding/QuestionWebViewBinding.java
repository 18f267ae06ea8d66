/*
 * Wraps the question_web_view layout, a RelativeLayout root with one required WebView. The root
 * also serves as contentLayout, so getRoot and contentLayout return the same view. The inflate
 * overloads build the tree and call bind, which checks only web_view.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class QuestionWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final WebView webView;

  private QuestionWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the RelativeLayout root. attachToParent
    // true with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.question_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionWebViewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root of another type therefore fails with a
    // ClassCastException before a missing web_view could be reported.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    // Breaks out to report the missing view.
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new QuestionWebViewBinding((RelativeLayout) rootView, contentLayout, webView);
    }
    // With only one lookup, reaching this line always means web_view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
