/*
 * Wraps the question_title_view layout, a RelativeLayout root holding a title LinearLayout, a
 * sample TextView and a WebView. Either inflate overload creates the tree and passes it to bind.
 * bind resolves ll_title, tv_sample and web_title in that order and throws on the first one
 * absent. Only after all three are found does it call the private constructor.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class QuestionTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView sampleText;

  /**
   * Bound under R.id.web_title. This class only holds the reference; loading content and settings
   * are left to the caller.
   */
  @NonNull
  public final WebView titleWebView;

  private QuestionTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout titleLayout, @NonNull TextView sampleText,
      @NonNull WebView titleWebView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.sampleText = sampleText;
    this.titleWebView = titleWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is done separately so bind
    // sees the RelativeLayout root.
    View root = inflater.inflate(R.layout.question_title_view, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTitleViewBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    // If both tv_sample and web_title are missing, the message names tv_sample, since it is
    // checked first.
    missingId: {
      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      TextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      id = R.id.web_title;
      WebView titleWebView = ViewBindings.findChildViewById(rootView, id);
      if (titleWebView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, but only
      // after all three lookups have succeeded.
      return new QuestionTitleViewBinding((RelativeLayout) rootView, titleLayout, sampleText,
          titleWebView);
    }
    // The message carries the resource name of the single ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
