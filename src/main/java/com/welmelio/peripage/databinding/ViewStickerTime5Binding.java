/*
 * Holds typed references to the five TextViews of the view_sticker_time5 layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * resolves tvDay, tvMonth, tvTime, tvWeek and tvYear in that order. It throws for the first absent
 * one, or else returns a holder built by the private constructor. getRoot hands back that same
 * root for the caller to place or show.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewStickerTime5Binding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.tvDay; each TextView field takes its id from the matching tv-prefixed name, for
   * example yearView from R.id.tvYear.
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
   * Only bind calls this, and only after confirming that each view is non-null.
   */
  private ViewStickerTime5Binding(@NonNull RelativeLayout rootView, @NonNull TextView dayView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent no layout parameters come from a parent, and the returned root stays
   * detached.
   */
  @NonNull
  public static ViewStickerTime5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerTime5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when parent is given, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.view_sticker_time5, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerTime5Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block acts as a jump target: any break skips the return and falls to the error
    // code, with id naming the failed lookup.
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

      // The view passed to bind must be a RelativeLayout; any other class throws
      // ClassCastException here even though all five children were found.
      return new ViewStickerTime5Binding((RelativeLayout) rootView, dayView, monthView, timeView,
          weekView, yearView);
    }
    // Example: if only tvYear is absent, the four earlier lookups succeed and id ends as
    // R.id.tvYear, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
