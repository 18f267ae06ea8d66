/*
 * Binds the view_custom_remove_handwriting_limit_popup layout, which has three text views: a
 * countdown tip, a tip text and a confirm text. inflate creates the tree and calls bind. bind
 * finds the three children by id and builds the binding with the LinearLayout root. The binding
 * keeps only these final references, all non-null once bind returns.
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

public final class ViewCustomRemoveHandwritingLimitPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountdownTips;

  @NonNull
  public final TextView tvRemoveHandwritingTips;

  @NonNull
  public final TextView tvSure;

  private ViewCustomRemoveHandwritingLimitPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountdownTips, @NonNull TextView tvRemoveHandwritingTips,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCountdownTips = tvCountdownTips;
    this.tvRemoveHandwritingTips = tvRemoveHandwritingTips;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomRemoveHandwritingLimitPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomRemoveHandwritingLimitPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; the explicit addView then attaches, and
    // that step throws if parent is null.
    View root = inflater.inflate(R.layout.view_custom_remove_handwriting_limit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomRemoveHandwritingLimitPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvCountdownTips, tvRemoveHandwritingTips, tvSure, and a null result breaks out
    // with id set to that view, so the first missing one is reported.
    missingId: {
      id = R.id.tvCountdownTips;
      TextView tvCountdownTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTips == null) {
        break missingId;
      }

      id = R.id.tvRemoveHandwritingTips;
      TextView tvRemoveHandwritingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveHandwritingTips == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise a ClassCastException is thrown
      // after all lookups succeeded.
      return new ViewCustomRemoveHandwritingLimitPopupBinding((LinearLayout) rootView,
          tvCountdownTips, tvRemoveHandwritingTips, tvSure);
    }
    // Only reached through a break, naming the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
