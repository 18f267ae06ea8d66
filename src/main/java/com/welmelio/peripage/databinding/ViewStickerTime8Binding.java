/*
 * Collects typed references to the view_sticker_time8 layout, a LinearLayout root with TextViews
 * for day, month, time, week and year. inflate builds the view tree and passes its root to bind.
 * bind resolves the children one by one in that order, stops at the first missing id and throws
 * with its resource name. With no id missing, bind returns a holder whose fields are all non-null.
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

public final class ViewStickerTime8Binding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.tvDay; the other TextView fields map to tvMonth, tvTime, tvWeek and tvYear
   * respectively.
   */
  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView weekView;

  @NonNull
  public final TextView yearView;

  /**
   * Private constructor; bind is its only caller, so no instance can carry a null view.
   */
  private ViewStickerTime8Binding(@NonNull LinearLayout rootView, @NonNull TextView dayView,
      @NonNull TextView monthView, @NonNull TextView timeView, @NonNull TextView weekView,
      @NonNull TextView yearView) {
    this.rootView = rootView;
    this.dayView = dayView;
    this.monthView = monthView;
    this.timeView = timeView;
    this.weekView = weekView;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root comes back detached, for the caller to place via getRoot.
   */
  @NonNull
  public static ViewStickerTime8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerTime8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the return value is the layout root itself; parent,
    // when given, only supplies its layout parameters.
    View root = inflater.inflate(R.layout.view_sticker_time8, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerTime8Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Label used as a forward jump: a break from any failed lookup skips the constructor call.
    missingId: {
      id = R.id.tvDay;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // The view handed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewStickerTime8Binding((LinearLayout) rootView, dayView, monthView, timeView,
          weekView, yearView);
    }
    // Example: if the layout lacks tvWeek, lookups for day, month and time succeed, then id is
    // left as R.id.tvWeek, and the thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
