/*
 * Binds a RelativeLayout-rooted popup to an inner LinearLayout with id rootView and two text
 * views, tvKnow and tvTipsContent. inflate builds the tree and calls bind, which resolves the
 * three children in order and throws naming the first missing one. A returned binding always has
 * all fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomNotSupportingSmallModePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child with id rootView. The field takes the name rootView1 because the private root field
   * already uses rootView.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTipsContent;

  private ViewCustomNotSupportingSmallModePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rootView1, @NonNull TextView tvKnow, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.rootView1 = rootView1;
    this.tvKnow = tvKnow;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomNotSupportingSmallModePopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomNotSupportingSmallModePopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. The addView below is the only attachment and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_not_supporting_small_mode_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomNotSupportingSmallModePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rootView;
      // rootView_ avoids clashing with the parameter rootView. A null here breaks out with id set
      // to R.id.rootView.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvTipsContent;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // The outer root must be a RelativeLayout; the inner LinearLayout is passed separately.
      return new ViewCustomNotSupportingSmallModePopupBinding((RelativeLayout) rootView, rootView_,
          tvKnow, tvTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
