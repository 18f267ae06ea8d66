/*
 * Binds the fragment_editor_add_time layout: five WheelView pickers from the contrarywind library,
 * four TextViews, three Space views and two ImageViews, all under a LinearLayout root. inflate
 * creates the view tree and passes it to bind, which looks up the fourteen ids in order and builds
 * the binding only if all of them are present. Callers then read the wheels and labels through the
 * public final fields and the root through getRoot.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;

public final class FragmentEditorAddTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgFinish;

  /**
   * The three Space fields are bound like any other view, so they are required in the layout even
   * though a Space draws nothing.
   */
  @NonNull
  public final Space spaceHour;

  @NonNull
  public final Space spaceMin;

  @NonNull
  public final Space spaceYear;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * tvMonthDay, tvYearMonthDay and tvYearMonthDayHourMin are found by the short ids tv_m_d,
   * tv_y_m_d and tv_y_m_d_h_m; those ids, not the field names, must exist in the layout.
   */
  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvYearMonthDay;

  @NonNull
  public final TextView tvYearMonthDayHourMin;

  /**
   * The five WheelView fields are separate instances, and nothing in this class links their
   * values; that is left to whoever uses the binding.
   */
  @NonNull
  public final WheelView wheelViewDate;

  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMin;

  @NonNull
  public final WheelView wheelViewMonth;

  @NonNull
  public final WheelView wheelViewYear;

  /**
   * Private, and only bind calls it, after confirming that each argument is non-null; the
   * parameters follow the field order, with the wheels last.
   */
  private FragmentEditorAddTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCancel,
      @NonNull ImageView imgFinish, @NonNull Space spaceHour, @NonNull Space spaceMin,
      @NonNull Space spaceYear, @NonNull TextView tvCurrentTime, @NonNull TextView tvMonthDay,
      @NonNull TextView tvYearMonthDay, @NonNull TextView tvYearMonthDayHourMin,
      @NonNull WheelView wheelViewDate, @NonNull WheelView wheelViewHour,
      @NonNull WheelView wheelViewMin, @NonNull WheelView wheelViewMonth,
      @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgFinish = imgFinish;
    this.spaceHour = spaceHour;
    this.spaceMin = spaceMin;
    this.spaceYear = spaceYear;
    this.tvCurrentTime = tvCurrentTime;
    this.tvMonthDay = tvMonthDay;
    this.tvYearMonthDay = tvYearMonthDay;
    this.tvYearMonthDayHourMin = tvYearMonthDayHourMin;
    this.wheelViewDate = wheelViewDate;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMin = wheelViewMin;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorAddTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root has no container LayoutParams
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorAddTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here; attaching is done by the addView below, and
    // attachToParent set to true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_editor_add_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorAddTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      // The lookups start with the two ImageViews and end with the wheels, which fixes which id is
      // reported when several are missing.
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgFinish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.spaceHour;
      Space spaceHour = ViewBindings.findChildViewById(rootView, id);
      if (spaceHour == null) {
        break missingId;
      }

      id = R.id.spaceMin;
      Space spaceMin = ViewBindings.findChildViewById(rootView, id);
      if (spaceMin == null) {
        break missingId;
      }

      id = R.id.spaceYear;
      Space spaceYear = ViewBindings.findChildViewById(rootView, id);
      if (spaceYear == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_m_d;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_y_m_d;
      TextView tvYearMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_y_m_d_h_m;
      TextView tvYearMonthDayHourMin = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthDayHourMin == null) {
        break missingId;
      }

      id = R.id.wheelViewDate;
      WheelView wheelViewDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDate == null) {
        break missingId;
      }

      id = R.id.wheelViewHour;
      WheelView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.wheelViewMin;
      WheelView wheelViewMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMin == null) {
        break missingId;
      }

      id = R.id.wheelViewMonth;
      WheelView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      id = R.id.wheelViewYear;
      WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout passes every lookup yet throws
      // ClassCastException at this cast.
      return new FragmentEditorAddTimeBinding((LinearLayout) rootView, imgCancel, imgFinish,
          spaceHour, spaceMin, spaceYear, tvCurrentTime, tvMonthDay, tvYearMonthDay,
          tvYearMonthDayHourMin, wheelViewDate, wheelViewHour, wheelViewMin, wheelViewMonth,
          wheelViewYear);
    }
    // If wheelViewMonth and wheelViewYear are both absent, the checks break at wheelViewMonth, so
    // id still holds that id and the message ends in :id/wheelViewMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
