/*
 * Holds typed references to the views of the view_mbrush_tip_1 layout under its LinearLayout root.
 * Callers inflate a new tree or bind an existing view, then reach each view through a public final
 * field. Bind checks all five children before the constructor runs, so none of the fields can be
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewMbrushTip1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMbrushHints;

  @NonNull
  public final ImageView imgCloseTips;

  /**
   * Declared as plain View, so whatever widget carries the rootActionbar ID is accepted. The other
   * fields rely on the generic lookup's implicit cast matching their declared types.
   */
  @NonNull
  public final View rootActionbar;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvStartTips;

  private ViewMbrushTip1Binding(@NonNull LinearLayout rootView,
      @NonNull CardView cvMbrushHints, @NonNull ImageView imgCloseTips,
      @NonNull View rootActionbar, @NonNull TextView tvCheck, @NonNull TextView tvStartTips) {
    this.rootView = rootView;
    this.cvMbrushHints = cvMbrushHints;
    this.imgCloseTips = imgCloseTips;
    this.rootActionbar = rootActionbar;
    this.tvCheck = tvCheck;
    this.tvStartTips = tvStartTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMbrushTip1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout params, so the
    // root gets default params when a container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMbrushTip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mbrush_tip_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMbrushTip1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it.
    missingId: {
      id = R.id.cvMbrushHints;
      CardView cvMbrushHints = ViewBindings.findChildViewById(rootView, id);
      if (cvMbrushHints == null) {
        break missingId;
      }

      id = R.id.imgCloseTips;
      ImageView imgCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseTips == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      View rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvStartTips;
      TextView tvStartTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTips == null) {
        break missingId;
      }

      return new ViewMbrushTip1Binding((LinearLayout) rootView, cvMbrushHints, imgCloseTips,
          rootActionbar, tvCheck, tvStartTips);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so a missing tvCheck
    // is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
