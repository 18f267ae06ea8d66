/*
 * Binds a layout rooted in a RelativeLayout holding five required TextViews, including tvLine and
 * tvWeekCN. Inflation goes through the three-argument inflate, which hands the unattached root to
 * bind; bind looks up tvDay, tvLine, tvMonth, tvWeekCN and tvYear in that order and throws on the
 * first absent one, so every field of a returned binding is non-null.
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

public final class ViewStickerTime1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeekCN;

  @NonNull
  public final TextView tvYear;

  /**
   * Five same-typed TextView parameters: their order must match the call in bind, or fields
   * receive the wrong views without any compile error.
   */
  private ViewStickerTime1Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvLine, @NonNull TextView tvMonth, @NonNull TextView tvWeekCN,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvLine = tvLine;
    this.tvMonth = tvMonth;
    this.tvWeekCN = tvWeekCN;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerTime1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerTime1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot false keeps the result equal to the layout root; attaching is a
    // separate step that needs parent non-null.
    View root = inflater.inflate(R.layout.view_sticker_time1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerTime1Binding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.tvWeekCN;
      TextView tvWeekCN = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCN == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewStickerTime1Binding((RelativeLayout) rootView, tvDay, tvLine, tvMonth,
          tvWeekCN, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
