/*
 * Holds typed references for the out-of-paper popup: the root LinearLayout, an inner topView
 * LinearLayout and the tvSure text view. bind finds the two children by id and throws
 * NullPointerException naming whichever is missing first. inflate builds the layout and delegates
 * to bind.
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

public final class ViewCustomP90OutOfPaperPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvSure;

  private ViewCustomP90OutOfPaperPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topView, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.topView = topView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomP90OutOfPaperPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomP90OutOfPaperPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_p90_out_of_paper_popup, parent, false);
    // parent must be non-null when this is true. The root is added here because inflate was told
    // not to attach, so it returned the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomP90OutOfPaperPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topView;
      // The found view is cast to LinearLayout on assignment, so a topView of another class throws
      // ClassCastException instead of reaching the null check.
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ViewCustomP90OutOfPaperPopupBinding((LinearLayout) rootView, topView, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
