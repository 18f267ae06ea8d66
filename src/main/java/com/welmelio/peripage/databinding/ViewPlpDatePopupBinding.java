/*
 * Inflates or wraps the view_plp_date_popup layout and keeps typed references to its child views.
 * Six of those views are WheelView pickers and four are TextViews. Both inflate overloads end in
 * bind. bind looks up each required child by id, and if one is absent it throws a
 * NullPointerException that names that id. Otherwise bind passes every found view to the private
 * constructor. All fields are final and set only there, so a binding either holds all its views or
 * is never created.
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

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;

public final class ViewPlpDatePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id R.id.llBottomBg, not from an id called bottomBg, so a layout edit must keep
   * that id.
   */
  @NonNull
  public final LinearLayout bottomBg;

  @NonNull
  public final LinearLayout llSelectedEndDate;

  @NonNull
  public final LinearLayout llSelectedStartDate;

  @NonNull
  public final LinearLayout llShowDate;

  /**
   * This is the same object as rootView. bind gets it by casting the root, not by an id lookup, so
   * this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final WheelView wheelViewEndDate;

  @NonNull
  public final WheelView wheelViewEndMonth;

  @NonNull
  public final WheelView wheelViewEndYear;

  @NonNull
  public final WheelView wheelViewStartDate;

  @NonNull
  public final WheelView wheelViewStartMonth;

  @NonNull
  public final WheelView wheelViewStartYear;

  private ViewPlpDatePopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBg,
      @NonNull LinearLayout llSelectedEndDate,
      @NonNull LinearLayout llSelectedStartDate, @NonNull LinearLayout llShowDate,
      @NonNull LinearLayout root, @NonNull LinearLayout topView, @NonNull TextView tvConfirm,
      @NonNull TextView tvEndDate, @NonNull TextView tvReset, @NonNull TextView tvStartDate,
      @NonNull WheelView wheelViewEndDate, @NonNull WheelView wheelViewEndMonth,
      @NonNull WheelView wheelViewEndYear, @NonNull WheelView wheelViewStartDate,
      @NonNull WheelView wheelViewStartMonth, @NonNull WheelView wheelViewStartYear) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.llSelectedEndDate = llSelectedEndDate;
    this.llSelectedStartDate = llSelectedStartDate;
    this.llShowDate = llShowDate;
    this.root = root;
    this.topView = topView;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvReset = tvReset;
    this.tvStartDate = tvStartDate;
    this.wheelViewEndDate = wheelViewEndDate;
    this.wheelViewEndMonth = wheelViewEndMonth;
    this.wheelViewEndYear = wheelViewEndYear;
    this.wheelViewStartDate = wheelViewStartDate;
    this.wheelViewStartMonth = wheelViewStartMonth;
    this.wheelViewStartYear = wheelViewStartYear;
  }

  /**
   * Returns the view passed to bind, which after inflate is the layout's top view. The caller must
   * add it to a parent or window unless inflate already attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the top view's layout_* attributes get no parent to build layout
   * params from, and the view is left unattached.
   */
  @NonNull
  public static ViewPlpDatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlpDatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand below. Passing
    // parent still lets the inflater build layout params for the top view. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_plp_date_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlpDatePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block holds the success path. Any break leaves it with id set to the view that
    // was not found, and control falls through to the throw below. For example, if both tvReset
    // and tvStartDate are absent, the block exits at tvReset and only that id is reported.
    missingId: {
      id = R.id.llBottomBg;
      LinearLayout bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.llSelectedEndDate;
      LinearLayout llSelectedEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedEndDate == null) {
        break missingId;
      }

      id = R.id.llSelectedStartDate;
      LinearLayout llSelectedStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedStartDate == null) {
        break missingId;
      }

      id = R.id.llShowDate;
      LinearLayout llShowDate = ViewBindings.findChildViewById(rootView, id);
      if (llShowDate == null) {
        break missingId;
      }

      // The root itself is cast instead of searched for. A top view that is not a LinearLayout
      // throws ClassCastException here, before topView is looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.wheelViewEndDate;
      WheelView wheelViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewEndDate == null) {
        break missingId;
      }

      id = R.id.wheelViewEndMonth;
      WheelView wheelViewEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewEndMonth == null) {
        break missingId;
      }

      id = R.id.wheelViewEndYear;
      WheelView wheelViewEndYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewEndYear == null) {
        break missingId;
      }

      id = R.id.wheelViewStartDate;
      WheelView wheelViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewStartDate == null) {
        break missingId;
      }

      id = R.id.wheelViewStartMonth;
      WheelView wheelViewStartMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewStartMonth == null) {
        break missingId;
      }

      id = R.id.wheelViewStartYear;
      WheelView wheelViewStartYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewStartYear == null) {
        break missingId;
      }

      // Many arguments share a type, so swapping two of them would still compile. The order must
      // follow the constructor's parameters, which here match the lookup order.
      return new ViewPlpDatePopupBinding((LinearLayout) rootView, bottomBg,
          llSelectedEndDate, llSelectedStartDate, llShowDate, root, topView, tvConfirm, tvEndDate,
          tvReset, tvStartDate, wheelViewEndDate, wheelViewEndMonth, wheelViewEndYear,
          wheelViewStartDate, wheelViewStartMonth, wheelViewStartYear);
    }
    // id still holds the resource id of the failed lookup. getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
