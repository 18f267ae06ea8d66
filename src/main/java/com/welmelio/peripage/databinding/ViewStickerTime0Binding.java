/*
 * Binds a layout whose LinearLayout root contains two Space views and four TextViews, all
 * required. inflate builds the hierarchy unattached and passes the root to bind, which checks
 * leftSpace, rightSpace, tvDay, tvMonth, tvWeek and tvYear in that order. The root doubles as the
 * container, so the binding holds six looked-up views plus the root under two names.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewStickerTime0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * Arguments arrive in the order bind passes them; reordering either side alone would swap
   * same-typed views without any compile error.
   */
  private ViewStickerTime0Binding(@NonNull LinearLayout rootView, @NonNull Space leftSpace,
      @NonNull Space rightSpace, @NonNull LinearLayout container, @NonNull TextView tvDay,
      @NonNull TextView tvMonth, @NonNull TextView tvWeek, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.container = container;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerTime0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerTime0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value equal to the layout root; the optional add to parent follows
    // and then needs parent non-null.
    View root = inflater.inflate(R.layout.view_sticker_time0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerTime0Binding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // A break from any check skips the constructor call, so only a complete set of views produces
    // a binding.
    missingId: {
      id = R.id.leftSpace;
      Space leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.rightSpace;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      // The root itself serves as the container, so no lookup or null check is needed; a root of
      // another type fails this cast.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when the five earlier views exist; if tvYear alone is missing, the message
      // names tvYear.
      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new ViewStickerTime0Binding((LinearLayout) rootView, leftSpace, rightSpace, container,
          tvDay, tvMonth, tvWeek, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
