/*
 * Binds the P10 guide popup layout to typed fields. The fields are a CustomCardView item, two
 * toolbar views held as plain View, a bottom FrameLayout, two index images, two LinearLayouts, a
 * RecyclerView and a print mileage text view. bind finds ten children by id in field order and
 * sets rootLayout to the root itself, then passes everything to the private constructor. Any id
 * that finds nothing stops the work and raises NullPointerException naming that id. inflate builds
 * R.layout.view_custom_p10_guide_popup first and then calls bind, so both entry points share the
 * same checks.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;

public final class ViewCustomP10GuidePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCardView ccvDeviceItem;

  @NonNull
  public final View firstToolbar;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final ImageView imgFirstIndex;

  @NonNull
  public final ImageView imgSecondIndex;

  @NonNull
  public final LinearLayout llItemIndex;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final View rootActionbar;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvDevicesType;

  @NonNull
  public final TextView tvPrintMileage;

  private ViewCustomP10GuidePopupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCardView ccvDeviceItem, @NonNull View firstToolbar,
      @NonNull FrameLayout flBottomView, @NonNull ImageView imgFirstIndex,
      @NonNull ImageView imgSecondIndex, @NonNull LinearLayout llItemIndex,
      @NonNull LinearLayout llTopView, @NonNull View rootActionbar,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView rvDevicesType,
      @NonNull TextView tvPrintMileage) {
    this.rootView = rootView;
    this.ccvDeviceItem = ccvDeviceItem;
    this.firstToolbar = firstToolbar;
    this.flBottomView = flBottomView;
    this.imgFirstIndex = imgFirstIndex;
    this.imgSecondIndex = imgSecondIndex;
    this.llItemIndex = llItemIndex;
    this.llTopView = llTopView;
    this.rootActionbar = rootActionbar;
    this.rootLayout = rootLayout;
    this.rvDevicesType = rvDevicesType;
    this.tvPrintMileage = tvPrintMileage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomP10GuidePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomP10GuidePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the popup's own root, not parent. parent is
    // still passed so the root gets layout params for it.
    View root = inflater.inflate(R.layout.view_custom_p10_guide_popup, parent, false);
    // When this is true, parent must be non-null, otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomP10GuidePopupBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ccvDeviceItem;
      CustomCardView ccvDeviceItem = ViewBindings.findChildViewById(rootView, id);
      if (ccvDeviceItem == null) {
        break missingId;
      }

      id = R.id.firstToolbar;
      View firstToolbar = ViewBindings.findChildViewById(rootView, id);
      if (firstToolbar == null) {
        break missingId;
      }

      id = R.id.flBottomView;
      FrameLayout flBottomView = ViewBindings.findChildViewById(rootView, id);
      if (flBottomView == null) {
        break missingId;
      }

      id = R.id.imgFirstIndex;
      ImageView imgFirstIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstIndex == null) {
        break missingId;
      }

      id = R.id.imgSecondIndex;
      ImageView imgSecondIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondIndex == null) {
        break missingId;
      }

      id = R.id.llItemIndex;
      LinearLayout llItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (llItemIndex == null) {
        break missingId;
      }

      id = R.id.llTopView;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      View rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a LinearLayout, ClassCastException
      // comes only after the first eight views were found, and before rvDevicesType is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvDevicesType;
      // The generic result is cast to the declared type on assignment, here and for the
      // CustomCardView above. A view with the right id but a different class therefore fails with
      // ClassCastException rather than the missing-id error.
      RecyclerView rvDevicesType = ViewBindings.findChildViewById(rootView, id);
      if (rvDevicesType == null) {
        break missingId;
      }

      id = R.id.tvPrintMileage;
      TextView tvPrintMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintMileage == null) {
        break missingId;
      }

      return new ViewCustomP10GuidePopupBinding((LinearLayout) rootView, ccvDeviceItem, firstToolbar,
          flBottomView, imgFirstIndex, imgSecondIndex, llItemIndex, llTopView, rootActionbar,
          rootLayout, rvDevicesType, tvPrintMileage);
    }
    // Reached only through a break, with id holding the absent view's id. getResourceName expands
    // it to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
