/*
 * Holds typed references into the analysis-print popup layout: a RelativeLayout root, two
 * ImageViews, a FrameLayout and six TextViews. Both inflate overloads inflate the layout
 * unattached and hand the root to bind, which looks up the nine children one by one and constructs
 * the holder only once every lookup has returned a view. The first absent child, in lookup order,
 * stops the search and is reported by resource name in a NullPointerException, so nothing
 * partially bound is returned.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomAnalysisPrintPopupBinding implements ViewBinding {
  /**
   * The popup's top-level view, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icDialogClose;

  @NonNull
  public final ImageView icDialogSure;

  /**
   * A FrameLayout child looked up by id under the root; it is not the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvDialogAnalysis;

  @NonNull
  public final TextView tvDialogAnswer;

  @NonNull
  public final TextView tvDialogReviews;

  @NonNull
  public final TextView tvDialogSolution;

  @NonNull
  public final TextView tvDialogTestPoint;

  @NonNull
  public final TextView tvDialogTopics;

  private ViewCustomAnalysisPrintPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icDialogClose, @NonNull ImageView icDialogSure,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvDialogAnalysis,
      @NonNull TextView tvDialogAnswer, @NonNull TextView tvDialogReviews,
      @NonNull TextView tvDialogSolution, @NonNull TextView tvDialogTestPoint,
      @NonNull TextView tvDialogTopics) {
    this.rootView = rootView;
    this.icDialogClose = icDialogClose;
    this.icDialogSure = icDialogSure;
    this.rootActionbar = rootActionbar;
    this.tvDialogAnalysis = tvDialogAnalysis;
    this.tvDialogAnswer = tvDialogAnswer;
    this.tvDialogReviews = tvDialogReviews;
    this.tvDialogSolution = tvDialogSolution;
    this.tvDialogTestPoint = tvDialogTestPoint;
    this.tvDialogTopics = tvDialogTopics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomAnalysisPrintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomAnalysisPrintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the popup root itself, which bind needs to
    // cast; any attaching is done by addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_custom_analysis_print_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomAnalysisPrintPopupBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.ic_dialog_close;
      ImageView icDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (icDialogClose == null) {
        break missingId;
      }

      id = R.id.ic_dialog_sure;
      ImageView icDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (icDialogSure == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_analysis;
      TextView tvDialogAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAnalysis == null) {
        break missingId;
      }

      // Example: with tv_dialog_answer absent, the break leaves id at R.id.tv_dialog_answer, so
      // tv_dialog_reviews through tv_dialog_topics are never searched.
      id = R.id.tv_dialog_answer;
      TextView tvDialogAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAnswer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_reviews;
      TextView tvDialogReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogReviews == null) {
        break missingId;
      }

      id = R.id.tv_dialog_solution;
      TextView tvDialogSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSolution == null) {
        break missingId;
      }

      id = R.id.tv_dialog_test_point;
      TextView tvDialogTestPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTestPoint == null) {
        break missingId;
      }

      id = R.id.tv_dialog_topics;
      TextView tvDialogTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTopics == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires rootView to be a
      // RelativeLayout.
      return new ViewCustomAnalysisPrintPopupBinding((RelativeLayout) rootView, icDialogClose,
          icDialogSure, rootActionbar, tvDialogAnalysis, tvDialogAnswer, tvDialogReviews,
          tvDialogSolution, tvDialogTestPoint, tvDialogTopics);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
