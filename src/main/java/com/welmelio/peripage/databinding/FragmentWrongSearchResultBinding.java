/*
 * Gathers the views of a search result screen into one object: a question web view and title,
 * several LinearLayout sections, a nested scroll container and text labels. inflate builds
 * R.layout.fragment_wrong_search_result and passes its root to bind. bind finds each required
 * child by ID, in a fixed order, and only then constructs the binding. The first child found
 * missing ends bind with an exception that names its ID. The root must be a RelativeLayout,
 * because it is cast when the binding is built.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.QuestionTitleView;
import com.welmelio.peripage.mvp.ui.weight.QuestionWebView;

public final class FragmentWrongSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout analyzeLayout;

  @NonNull
  public final TextView bgText;

  @NonNull
  public final LinearLayout checkAnalyzeLayout;

  @NonNull
  public final LinearLayout getAnalyzeLayout;

  @NonNull
  public final LinearLayout getFailedLayout;

  @NonNull
  public final LinearLayout getingLayout;

  /**
   * The view at R.id.itemOther must be a QuestionWebView. The lookup's result is cast to this type
   * on assignment, so any other view class there throws a ClassCastException inside bind.
   */
  @NonNull
  public final QuestionWebView itemOtherWebView;

  @NonNull
  public final QuestionTitleView itemTitleView;

  @NonNull
  public final TextView reGetText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView seeAnswerText;

  @NonNull
  public final LinearLayout printLayout;

  /**
   * Parameter order differs from field order, and six LinearLayouts sit side by side, so bind must
   * pass them in exactly this order. Swapped arguments of the same type still compile but wire the
   * wrong views.
   */
  private FragmentWrongSearchResultBinding(@NonNull RelativeLayout rootLayout,
      @NonNull QuestionWebView itemOtherWebView, @NonNull QuestionTitleView itemTitleView,
      @NonNull LinearLayout analyzeLayout, @NonNull LinearLayout checkAnalyzeLayout,
      @NonNull LinearLayout getAnalyzeLayout, @NonNull LinearLayout getFailedLayout,
      @NonNull LinearLayout getingLayout, @NonNull LinearLayout printLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView bgText,
      @NonNull TextView reGetText, @NonNull TextView seeAnswerText) {
    this.rootLayout = rootLayout;
    this.itemOtherWebView = itemOtherWebView;
    this.itemTitleView = itemTitleView;
    this.analyzeLayout = analyzeLayout;
    this.checkAnalyzeLayout = checkAnalyzeLayout;
    this.getAnalyzeLayout = getAnalyzeLayout;
    this.getFailedLayout = getFailedLayout;
    this.getingLayout = getingLayout;
    this.printLayout = printLayout;
    this.scrollView = scrollView;
    this.bgText = bgText;
    this.reGetText = reGetText;
    this.seeAnswerText = seeAnswerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWrongSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens in the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wrong_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run top to bottom, so if both itemOther and tvSeeAnswer are missing, only
      // itemOther is named in the exception.
      id = R.id.itemOther;
      QuestionWebView itemOtherWebView = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherWebView == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      QuestionTitleView itemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleView == null) {
        break missingId;
      }

      id = R.id.ll_analyze;
      LinearLayout analyzeLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyzeLayout == null) {
        break missingId;
      }

      id = R.id.ll_check_analyze;
      LinearLayout checkAnalyzeLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkAnalyzeLayout == null) {
        break missingId;
      }

      id = R.id.ll_get_analyze;
      LinearLayout getAnalyzeLayout = ViewBindings.findChildViewById(rootView, id);
      if (getAnalyzeLayout == null) {
        break missingId;
      }

      id = R.id.ll_get_failed;
      LinearLayout getFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (getFailedLayout == null) {
        break missingId;
      }

      id = R.id.ll_geting;
      LinearLayout getingLayout = ViewBindings.findChildViewById(rootView, id);
      if (getingLayout == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout printLayout = ViewBindings.findChildViewById(rootView, id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView bgText = ViewBindings.findChildViewById(rootView, id);
      if (bgText == null) {
        break missingId;
      }

      id = R.id.tv_re_get;
      TextView reGetText = ViewBindings.findChildViewById(rootView, id);
      if (reGetText == null) {
        break missingId;
      }

      id = R.id.tvSeeAnswer;
      TextView seeAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (seeAnswerText == null) {
        break missingId;
      }

      // rootView is cast only here, after all twelve lookups succeed, so a root other than a
      // RelativeLayout gives a ClassCastException rather than the missing-view message.
      return new FragmentWrongSearchResultBinding((RelativeLayout) rootView, itemOtherWebView,
          itemTitleView, analyzeLayout, checkAnalyzeLayout, getAnalyzeLayout, getFailedLayout,
          getingLayout, printLayout, scrollView, bgText, reGetText, seeAnswerText);
    }
    // For example, a missing R.id.ll_get_failed produces "Missing required view with ID: "
    // followed by its package:id/ll_get_failed name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
