/*
 * Wraps the popup layout view_custom_device_info_popup in a holder that exposes its LinearLayout
 * root and twenty-one named child views as final fields. Callers either inflate the layout through
 * one of the two inflate methods or hand an existing root to bind. Both paths end in bind, which
 * looks up every child by resource id and passes them all to the private constructor. Because bind
 * reaches the constructor only after every lookup has returned non-null, a binding it returns
 * never has a null field. If any child is absent, bind throws instead of returning, and the fields
 * never change after construction.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomDeviceInfoPopupBinding implements ViewBinding {
  /**
   * Private root of the inflated layout, handed out only through getRoot. bind fills it by casting
   * the view it was given, not by looking it up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOffTimeWidth;

  @NonNull
  public final ImageView imgOffbackWidth;

  @NonNull
  public final ImageView imgVoiceModel;

  @NonNull
  public final ImageView imgWidth;

  @NonNull
  public final LinearLayout llP10;

  @NonNull
  public final LinearLayout llP10VoiceModel;

  /**
   * Declared RelativeLayout, unlike the other ll-prefixed fields, and looked up under
   * R.id.ll_paper_width. A view of another class under that id fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout llPaperWidth;

  /**
   * The rl-prefixed fields are LinearLayouts looked up under the snake_case ids rl_name,
   * rl_off_back, rl_off_time and rl_paper_width. bind uses the R.id constants directly, so
   * renaming a field does not change the id it is found by.
   */
  @NonNull
  public final LinearLayout rlName;

  @NonNull
  public final LinearLayout rlOffBack;

  @NonNull
  public final LinearLayout rlOffTime;

  @NonNull
  public final LinearLayout rlPaperWidth;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvDevBattery;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffTime;

  @NonNull
  public final TextView tvOffbackWidth;

  @NonNull
  public final TextView tvPaperWidth;

  @NonNull
  public final TextView tvRemainingMileage;

  @NonNull
  public final TextView tvVoiceModel;

  private ViewCustomDeviceInfoPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOffTimeWidth, @NonNull ImageView imgOffbackWidth,
      @NonNull ImageView imgVoiceModel, @NonNull ImageView imgWidth, @NonNull LinearLayout llP10,
      @NonNull LinearLayout llP10VoiceModel, @NonNull RelativeLayout llPaperWidth,
      @NonNull LinearLayout rlName, @NonNull LinearLayout rlOffBack, @NonNull LinearLayout rlOffTime,
      @NonNull LinearLayout rlPaperWidth, @NonNull TextView textView,
      @NonNull LinearLayout topView, @NonNull TextView tvDevBattery, @NonNull TextView tvMoreInfo,
      @NonNull TextView tvName, @NonNull TextView tvOffTime, @NonNull TextView tvOffbackWidth,
      @NonNull TextView tvPaperWidth, @NonNull TextView tvRemainingMileage,
      @NonNull TextView tvVoiceModel) {
    this.rootView = rootView;
    this.imgOffTimeWidth = imgOffTimeWidth;
    this.imgOffbackWidth = imgOffbackWidth;
    this.imgVoiceModel = imgVoiceModel;
    this.imgWidth = imgWidth;
    this.llP10 = llP10;
    this.llP10VoiceModel = llP10VoiceModel;
    this.llPaperWidth = llPaperWidth;
    this.rlName = rlName;
    this.rlOffBack = rlOffBack;
    this.rlOffTime = rlOffTime;
    this.rlPaperWidth = rlPaperWidth;
    this.textView = textView;
    this.topView = topView;
    this.tvDevBattery = tvDevBattery;
    this.tvMoreInfo = tvMoreInfo;
    this.tvName = tvName;
    this.tvOffTime = tvOffTime;
    this.tvOffbackWidth = tvOffbackWidth;
    this.tvPaperWidth = tvPaperWidth;
    this.tvRemainingMileage = tvRemainingMileage;
    this.tvVoiceModel = tvVoiceModel;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and the inflater has no container to
   * build its layout params from.
   */
  @NonNull
  public static ViewCustomDeviceInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always asks the inflater not to attach and adds the root by hand instead. Attaching through
   * the inflater would return the parent rather than the layout root, and bind needs the layout
   * root to search and cast.
   */
  @NonNull
  public static ViewCustomDeviceInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_device_info_popup, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all twenty-one ids, whether inflated here or
   * elsewhere. Lookups run in field order and stop at the first miss.
   */
  @NonNull
  public static ViewCustomDeviceInfoPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    // The label and the String declared after the block share a name without clash, because Java
    // keeps labels apart from variable names. A break skips the return and lands on the throw.
    missingId: {
      id = R.id.imgOffTimeWidth;
      // findChildViewById searches the root's descendants. Its generic result is checked at this
      // assignment, so a view found under the id but of another class throws ClassCastException
      // here rather than reaching the missing-id throw.
      ImageView imgOffTimeWidth = ViewBindings.findChildViewById(rootView, id);
      if (imgOffTimeWidth == null) {
        break missingId;
      }

      id = R.id.imgOffbackWidth;
      ImageView imgOffbackWidth = ViewBindings.findChildViewById(rootView, id);
      if (imgOffbackWidth == null) {
        break missingId;
      }

      id = R.id.imgVoiceModel;
      ImageView imgVoiceModel = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceModel == null) {
        break missingId;
      }

      id = R.id.imgWidth;
      ImageView imgWidth = ViewBindings.findChildViewById(rootView, id);
      if (imgWidth == null) {
        break missingId;
      }

      id = R.id.llP10;
      LinearLayout llP10 = ViewBindings.findChildViewById(rootView, id);
      if (llP10 == null) {
        break missingId;
      }

      id = R.id.llP10VoiceModel;
      LinearLayout llP10VoiceModel = ViewBindings.findChildViewById(rootView, id);
      if (llP10VoiceModel == null) {
        break missingId;
      }

      id = R.id.ll_paper_width;
      RelativeLayout llPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (llPaperWidth == null) {
        break missingId;
      }

      id = R.id.rl_name;
      LinearLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_off_back;
      LinearLayout rlOffBack = ViewBindings.findChildViewById(rootView, id);
      if (rlOffBack == null) {
        break missingId;
      }

      id = R.id.rl_off_time;
      LinearLayout rlOffTime = ViewBindings.findChildViewById(rootView, id);
      if (rlOffTime == null) {
        break missingId;
      }

      id = R.id.rl_paper_width;
      LinearLayout rlPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (rlPaperWidth == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_dev_battery;
      TextView tvDevBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvDevBattery == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_off_time;
      TextView tvOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTime == null) {
        break missingId;
      }

      id = R.id.tv_offback_width;
      TextView tvOffbackWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvOffbackWidth == null) {
        break missingId;
      }

      id = R.id.tv_paper_width;
      TextView tvPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperWidth == null) {
        break missingId;
      }

      id = R.id.tvRemainingMileage;
      TextView tvRemainingMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingMileage == null) {
        break missingId;
      }

      id = R.id.tvVoiceModel;
      TextView tvVoiceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceModel == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout fails with
      // ClassCastException only after every child has been found.
      return new ViewCustomDeviceInfoPopupBinding((LinearLayout) rootView, imgOffTimeWidth,
          imgOffbackWidth, imgVoiceModel, imgWidth, llP10, llP10VoiceModel, llPaperWidth, rlName,
          rlOffBack, rlOffTime, rlPaperWidth, textView, topView, tvDevBattery, tvMoreInfo, tvName,
          tvOffTime, tvOffbackWidth, tvPaperWidth, tvRemainingMileage, tvVoiceModel);
    }
    // Turns the id left by the break into its resource name, of the form package:id/entry. For
    // example, if both tv_name and tvVoiceModel are absent, tv_name is checked first and is the
    // one named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
