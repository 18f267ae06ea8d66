/*
 * Binds the view_sticker_time6 layout: a LinearLayout root with four TextViews for day, month,
 * week and year, and no time view. The inflate overloads create the root and delegate to bind.
 * bind looks up each child id in turn and builds the holder only when all four are present;
 * otherwise it throws, naming the absent id.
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

public final class ViewStickerTime6Binding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.tvDay; monthView, weekView and yearView map to tvMonth, tvWeek and tvYear.
   */
  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final TextView weekView;

  @NonNull
  public final TextView yearView;

  /**
   * Private; bind is the only caller, so the fields hold only views that were already checked for
   * null.
   */
  private ViewStickerTime6Binding(@NonNull LinearLayout rootView, @NonNull TextView dayView,
      @NonNull TextView monthView, @NonNull TextView weekView, @NonNull TextView yearView) {
    this.rootView = rootView;
    this.dayView = dayView;
    this.monthView = monthView;
    this.weekView = weekView;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach; the caller is responsible for adding getRoot to
   * a hierarchy.
   */
  @NonNull
  public static ViewStickerTime6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerTime6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, which bind
    // needs, and parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.view_sticker_time6, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerTime6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // If several ids are absent, only the first in lookup order (day, month, week, year) is
    // reported.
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

      // Casting requires a LinearLayout root; passing bind a view of any other class throws
      // ClassCastException.
      return new ViewStickerTime6Binding((LinearLayout) rootView, dayView, monthView, weekView,
          yearView);
    }
    // Example: if tvWeek is absent, id holds R.id.tvWeek, and its full resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
