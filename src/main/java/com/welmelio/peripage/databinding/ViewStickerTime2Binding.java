/*
 * Binds a layout whose RelativeLayout root holds a nested LinearLayout and five TextViews, all
 * required. Both inflate overloads end in bind, which looks up linearLayout, tvDay, tvLine,
 * tvMonth, tvWeek and tvYear in that order. The first absent id stops the checks and is reported
 * by name; otherwise a binding with six non-null child fields is returned.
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

public final class ViewStickerTime2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by id, distinct from the root, which is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameter order must mirror the constructor call in bind, since the same-typed TextViews would
   * swap silently.
   */
  private ViewStickerTime2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvDay, @NonNull TextView tvLine,
      @NonNull TextView tvMonth, @NonNull TextView tvWeek, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvDay = tvDay;
    this.tvLine = tvLine;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerTime2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind to cast; parent, when passed, shapes
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_sticker_time2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerTime2Binding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The nested LinearLayout is checked first, so if it and any TextView are both missing, the
      // message names linearLayout.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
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

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is not a RelativeLayout.
      return new ViewStickerTime2Binding((RelativeLayout) rootView, linearLayout, tvDay, tvLine,
          tvMonth, tvWeek, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
