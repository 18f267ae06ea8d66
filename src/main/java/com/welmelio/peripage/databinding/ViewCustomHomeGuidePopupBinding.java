/*
 * Binds the home guide popup layout to a secondToolbar view and the tvSecondNext text view under a
 * LinearLayout root. inflate builds the views from the layout resource and passes the root to
 * bind, or a caller binds an existing tree directly. bind resolves both ids in order and throws a
 * NullPointerException naming the first one missing, so each returned binding has both fields set.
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

public final class ViewCustomHomeGuidePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget class for secondToolbar without making
   * bind's cast fail.
   */
  @NonNull
  public final View secondToolbar;

  @NonNull
  public final TextView tvSecondNext;

  private ViewCustomHomeGuidePopupBinding(@NonNull LinearLayout rootView,
      @NonNull View secondToolbar, @NonNull TextView tvSecondNext) {
    this.rootView = rootView;
    this.secondToolbar = secondToolbar;
    this.tvSecondNext = tvSecondNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomHomeGuidePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, since a true value leads to
   * addView on the parent.
   */
  @NonNull
  public static ViewCustomHomeGuidePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the returned view is the popup root and not the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.view_custom_home_guide_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomHomeGuidePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the missing view's id
    // ready for the error message.
    missingId: {
      id = R.id.secondToolbar;
      View secondToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secondToolbar == null) {
        break missingId;
      }

      id = R.id.tvSecondNext;
      TextView tvSecondNext = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewCustomHomeGuidePopupBinding((LinearLayout) rootView, secondToolbar,
          tvSecondNext);
    }
    // For example, a layout without tvSecondNext passes the first check, breaks at the second, and
    // the message names tvSecondNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
