/*
 * Exposes the view_sticker_time9 layout as typed fields: a LinearLayout root with TextViews for
 * day, month, week, year and a second week view. Both inflate overloads inflate the layout and
 * delegate to bind. bind looks up the five ids in turn and throws, naming the first one missing,
 * or else builds the holder. No text is set here; callers work through the public fields.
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

public final class ViewStickerTime9Binding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.tvDay; monthView, weekView and yearView use tvMonth, tvWeek and tvYear.
   */
  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final TextView weekView;

  /**
   * Bound to R.id.tvWeekCN; the field name differs from the id in case, so searches for one
   * spelling will not find the other.
   */
  @NonNull
  public final TextView weekCnView;

  @NonNull
  public final TextView yearView;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private ViewStickerTime9Binding(@NonNull LinearLayout rootView, @NonNull TextView dayView,
      @NonNull TextView monthView, @NonNull TextView weekView, @NonNull TextView weekCnView,
      @NonNull TextView yearView) {
    this.rootView = rootView;
    this.dayView = dayView;
    this.monthView = monthView;
    this.weekView = weekView;
    this.weekCnView = weekCnView;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns the root unattached.
   */
  @NonNull
  public static ViewStickerTime9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerTime9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.view_sticker_time9, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerTime9Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order is day, month, week, the second week view, then year; that order decides which
    // id is reported when several are absent.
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

      id = R.id.tvWeekCN;
      TextView weekCnView = ViewBindings.findChildViewById(rootView, id);
      if (weekCnView == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ViewStickerTime9Binding((LinearLayout) rootView, dayView, monthView, weekView,
          weekCnView, yearView);
    }
    // Example: if tvWeekCN is missing, the first three lookups pass, id stays R.id.tvWeekCN, and
    // its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
