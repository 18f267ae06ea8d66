/*
 * Binds the change-paper popup, a LinearLayout root with three text views for all, clearance and
 * continuous paper, to final typed fields. inflate creates the tree and passes it to bind. bind
 * checks the three children in order and either returns a complete binding or throws naming the
 * first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomPlpChgPaperPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllPaper;

  @NonNull
  public final TextView tvClearancePaper;

  @NonNull
  public final TextView tvContinuousPaper;

  private ViewCustomPlpChgPaperPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllPaper, @NonNull TextView tvClearancePaper,
      @NonNull TextView tvContinuousPaper) {
    this.rootView = rootView;
    this.tvAllPaper = tvAllPaper;
    this.tvClearancePaper = tvClearancePaper;
    this.tvContinuousPaper = tvContinuousPaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not applied as layout params, and the
   * caller attaches getRoot itself.
   */
  @NonNull
  public static ViewCustomPlpChgPaperPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPlpChgPaperPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, when requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_plp_chg_paper_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPlpChgPaperPopupBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // When tvClearancePaper is missing, id holds R.id.tvClearancePaper at the break, and
    // tvContinuousPaper is never searched.
    missingId: {
      id = R.id.tvAllPaper;
      TextView tvAllPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPaper == null) {
        break missingId;
      }

      id = R.id.tvClearancePaper;
      TextView tvClearancePaper = ViewBindings.findChildViewById(rootView, id);
      if (tvClearancePaper == null) {
        break missingId;
      }

      id = R.id.tvContinuousPaper;
      TextView tvContinuousPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousPaper == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups pass; any other root type
      // throws ClassCastException here.
      return new ViewCustomPlpChgPaperPopupBinding((LinearLayout) rootView, tvAllPaper,
          tvClearancePaper, tvContinuousPaper);
    }
    // The resource name in the message has the full form, for example
    // com.welmelio.peripage:id/tvAllPaper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
