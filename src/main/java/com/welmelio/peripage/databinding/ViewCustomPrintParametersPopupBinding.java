/*
 * Binds the print-parameter settings popup layout, with controls for density (light, moderate and
 * thick buttons), a minus and plus pair around a count, mode and density rows, and confirm and
 * close icons. inflate builds the tree and hands it to bind. bind checks every required child by
 * id and then calls the private constructor with them. One field, rootLayout, is not looked up at
 * all but is the root itself. Callers then use the public final fields; getRoot and rootLayout
 * return the same object.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * 打印参数设置 PopupView对应布局
 */
public final class ViewCustomPrintParametersPopupBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; rootLayout below refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnLight;

  /**
   * Named like the buttons but typed ImageView, unlike imgBtnLight, imgBtnModerate and
   * imgBtnThick, which are ImageButton; changing the layout's widget type requires changing this
   * field type too.
   */
  @NonNull
  public final ImageView imgBtnMinus;

  @NonNull
  public final ImageButton imgBtnModerate;

  @NonNull
  public final ImageView imgBtnPlus;

  @NonNull
  public final ImageButton imgBtnThick;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final LinearLayout llDensityType;

  @NonNull
  public final LinearLayout llModelType;

  @NonNull
  public final LinearLayout llNum;

  /**
   * Not a separate child: bind assigns it the root view, so it equals getRoot() and can never be
   * missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The spacer views are required like any other child; removing either from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView tvGrayScale;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvTexts;

  private ViewCustomPrintParametersPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnLight, @NonNull ImageView imgBtnMinus,
      @NonNull ImageButton imgBtnModerate, @NonNull ImageView imgBtnPlus,
      @NonNull ImageButton imgBtnThick, @NonNull ImageView imgClose, @NonNull ImageView imgConfirm,
      @NonNull LinearLayout llDensityType, @NonNull LinearLayout llModelType,
      @NonNull LinearLayout llNum, @NonNull LinearLayout rootLayout, @NonNull Space space1,
      @NonNull Space space2, @NonNull TextView tvGrayScale, @NonNull TextView tvImg,
      @NonNull TextView tvPrintNum, @NonNull TextView tvTexts) {
    this.rootView = rootView;
    this.imgBtnLight = imgBtnLight;
    this.imgBtnMinus = imgBtnMinus;
    this.imgBtnModerate = imgBtnModerate;
    this.imgBtnPlus = imgBtnPlus;
    this.imgBtnThick = imgBtnThick;
    this.imgClose = imgClose;
    this.imgConfirm = imgConfirm;
    this.llDensityType = llDensityType;
    this.llModelType = llModelType;
    this.llNum = llNum;
    this.rootLayout = rootLayout;
    this.space1 = space1;
    this.space2 = space2;
    this.tvGrayScale = tvGrayScale;
    this.tvImg = tvImg;
    this.tvPrintNum = tvPrintNum;
    this.tvTexts = tvTexts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomPrintParametersPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPrintParametersPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only provides layout params, and a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_custom_print_parameters_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPrintParametersPopupBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in field order, and the first one that returns null breaks out with id
    // still naming it. For example, if imgBtnLight through imgConfirm all resolve but
    // llDensityType does not, llDensityType is reported and the later views are never searched.
    missingId: {
      id = R.id.imgBtnLight;
      ImageButton imgBtnLight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLight == null) {
        break missingId;
      }

      id = R.id.imgBtnMinus;
      ImageView imgBtnMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnMinus == null) {
        break missingId;
      }

      id = R.id.imgBtnModerate;
      ImageButton imgBtnModerate = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnModerate == null) {
        break missingId;
      }

      id = R.id.imgBtnPlus;
      ImageView imgBtnPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPlus == null) {
        break missingId;
      }

      id = R.id.imgBtnThick;
      ImageButton imgBtnThick = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnThick == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgConfirm;
      ImageView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.llDensityType;
      LinearLayout llDensityType = ViewBindings.findChildViewById(rootView, id);
      if (llDensityType == null) {
        break missingId;
      }

      id = R.id.llModelType;
      LinearLayout llModelType = ViewBindings.findChildViewById(rootView, id);
      if (llModelType == null) {
        break missingId;
      }

      id = R.id.llNum;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      // Taken from rootView directly instead of by id, so it needs no null check; this cast throws
      // ClassCastException before the spacer lookups if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tvGrayScale;
      TextView tvGrayScale = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayScale == null) {
        break missingId;
      }

      id = R.id.tvImg;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tvPrintNum;
      TextView tvPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNum == null) {
        break missingId;
      }

      id = R.id.tvTexts;
      TextView tvTexts = ViewBindings.findChildViewById(rootView, id);
      if (tvTexts == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through rootLayout, as a field, so the two
      // references share one view.
      return new ViewCustomPrintParametersPopupBinding((LinearLayout) rootView, imgBtnLight,
          imgBtnMinus, imgBtnModerate, imgBtnPlus, imgBtnThick, imgClose, imgConfirm,
          llDensityType, llModelType, llNum, rootLayout, space1, space2, tvGrayScale, tvImg,
          tvPrintNum, tvTexts);
    }
    // Only reached by a break; the resource name makes clear which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
