/*
 * Wraps an inflated view_sticker_time4 layout and holds typed references to a nested LinearLayout
 * and six TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each required child by id and throws a named error at the first one that is absent. When
 * all are present, bind builds the holder through the private constructor. Callers then read the
 * public fields and getRoot; nothing here sets text or changes the views.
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

public final class ViewStickerTime4Binding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.linearLayout. Unlike the other children it is typed as LinearLayout, so the view
   * with that id must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound to R.id.tvDay. The other TextView fields follow the same pattern, for example periodView
   * from R.id.tvPeriod and weekView from R.id.tvWeek.
   */
  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final TextView periodView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView weekView;

  @NonNull
  public final TextView yearView;

  /**
   * Private, and only bind calls it, after checking each view for null, so every field of an
   * instance is non-null.
   */
  private ViewStickerTime4Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView dayView, @NonNull TextView monthView,
      @NonNull TextView periodView, @NonNull TextView timeView, @NonNull TextView weekView,
      @NonNull TextView yearView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.dayView = dayView;
    this.monthView = monthView;
    this.periodView = periodView;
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
   * Passes no parent and no attach, so the root is inflated on its own and the caller must add it
   * to a hierarchy.
   */
  @NonNull
  public static ViewStickerTime4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerTime4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.view_sticker_time4, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true and parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerTime4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block know which lookup
      // failed.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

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

      id = R.id.tvPeriod;
      TextView periodView = ViewBindings.findChildViewById(rootView, id);
      if (periodView == null) {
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

      // The cast requires the view given to bind to be a LinearLayout; any other class throws
      // ClassCastException here even when all seven children were found.
      return new ViewStickerTime4Binding((LinearLayout) rootView, linearLayout, dayView, monthView,
          periodView, timeView, weekView, yearView);
    }
    // Example: if tvDay is found but tvMonth is not, id still holds R.id.tvMonth at the break, so
    // the message ends with that id's full resource name, ending in id/tvMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
