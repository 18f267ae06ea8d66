/*
 * Inflates and binds the item_kerry_edit layout, a LinearLayout root with twenty required
 * children: six EditTexts, seven ImageViews, six LinearLayouts and a position TextView. Each
 * EditText name stem (Address, COD, Mobile, Name, Postal, Remark) is shared by one ImageView and
 * one LinearLayout, and imgDelete is the seventh ImageView. inflate builds the tree and passes its
 * root to bind. bind looks up all twenty views in a fixed order and returns an immutable holder
 * only if every one exists; otherwise it throws, naming the first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * All fields are final and set once, so a holder refers only to the views of the tree it was bound
 * from; a different root needs a new bind call.
 */
public final class ItemKerryEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the LinearLayout type, which the cast in bind
   * enforces.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRecipientAddress;

  @NonNull
  public final EditText etRecipientCOD;

  @NonNull
  public final EditText etRecipientMobile;

  @NonNull
  public final EditText etRecipientName;

  @NonNull
  public final EditText etRecipientPostal;

  @NonNull
  public final EditText etRecipientRemark;

  @NonNull
  public final ImageView imgAddressDel;

  @NonNull
  public final ImageView imgCODDel;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMobileDel;

  @NonNull
  public final ImageView imgNameDel;

  @NonNull
  public final ImageView imgPostalDel;

  @NonNull
  public final ImageView imgRemarkDel;

  @NonNull
  public final LinearLayout llRecipientAddressBg;

  @NonNull
  public final LinearLayout llRecipientCODBg;

  @NonNull
  public final LinearLayout llRecipientMobileBg;

  @NonNull
  public final LinearLayout llRecipientNameBg;

  @NonNull
  public final LinearLayout llRecipientPostalBg;

  @NonNull
  public final LinearLayout llRecipientRemarkBg;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, so bind is the only path that builds a holder, and each argument it receives has
   * already been checked against null.
   */
  private ItemKerryEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRecipientAddress, @NonNull EditText etRecipientCOD,
      @NonNull EditText etRecipientMobile, @NonNull EditText etRecipientName,
      @NonNull EditText etRecipientPostal, @NonNull EditText etRecipientRemark,
      @NonNull ImageView imgAddressDel, @NonNull ImageView imgCODDel, @NonNull ImageView imgDelete,
      @NonNull ImageView imgMobileDel, @NonNull ImageView imgNameDel,
      @NonNull ImageView imgPostalDel, @NonNull ImageView imgRemarkDel,
      @NonNull LinearLayout llRecipientAddressBg, @NonNull LinearLayout llRecipientCODBg,
      @NonNull LinearLayout llRecipientMobileBg, @NonNull LinearLayout llRecipientNameBg,
      @NonNull LinearLayout llRecipientPostalBg, @NonNull LinearLayout llRecipientRemarkBg,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.etRecipientAddress = etRecipientAddress;
    this.etRecipientCOD = etRecipientCOD;
    this.etRecipientMobile = etRecipientMobile;
    this.etRecipientName = etRecipientName;
    this.etRecipientPostal = etRecipientPostal;
    this.etRecipientRemark = etRecipientRemark;
    this.imgAddressDel = imgAddressDel;
    this.imgCODDel = imgCODDel;
    this.imgDelete = imgDelete;
    this.imgMobileDel = imgMobileDel;
    this.imgNameDel = imgNameDel;
    this.imgPostalDel = imgPostalDel;
    this.imgRemarkDel = imgRemarkDel;
    this.llRecipientAddressBg = llRecipientAddressBg;
    this.llRecipientCODBg = llRecipientCODBg;
    this.llRecipientMobileBg = llRecipientMobileBg;
    this.llRecipientNameBg = llRecipientNameBg;
    this.llRecipientPostalBg = llRecipientPostalBg;
    this.llRecipientRemarkBg = llRecipientRemarkBg;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root layout attributes that need a parent's LayoutParams are not applied, and
   * the root is not attached anywhere.
   */
  @NonNull
  public static ItemKerryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKerryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params and bind
    // gets the layout's own root; addView then attaches it and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_kerry_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKerryEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Twenty lookups run in the order the fields are declared. If imgDelete, the ninth, is
    // missing, the first eight succeed. The break leaves id as R.id.imgDelete, the remaining
    // eleven lookups are skipped, and the exception names imgDelete.
    missingId: {
      id = R.id.etRecipientAddress;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      // Its generic result is assigned to EditText unchecked, so a different widget type under
      // this id would throw ClassCastException here.
      EditText etRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientAddress == null) {
        break missingId;
      }

      id = R.id.etRecipientCOD;
      EditText etRecipientCOD = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientCOD == null) {
        break missingId;
      }

      id = R.id.etRecipientMobile;
      EditText etRecipientMobile = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientMobile == null) {
        break missingId;
      }

      id = R.id.etRecipientName;
      EditText etRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientName == null) {
        break missingId;
      }

      id = R.id.etRecipientPostal;
      EditText etRecipientPostal = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientPostal == null) {
        break missingId;
      }

      id = R.id.etRecipientRemark;
      EditText etRecipientRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientRemark == null) {
        break missingId;
      }

      id = R.id.imgAddressDel;
      ImageView imgAddressDel = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressDel == null) {
        break missingId;
      }

      id = R.id.imgCODDel;
      ImageView imgCODDel = ViewBindings.findChildViewById(rootView, id);
      if (imgCODDel == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgMobileDel;
      ImageView imgMobileDel = ViewBindings.findChildViewById(rootView, id);
      if (imgMobileDel == null) {
        break missingId;
      }

      id = R.id.imgNameDel;
      ImageView imgNameDel = ViewBindings.findChildViewById(rootView, id);
      if (imgNameDel == null) {
        break missingId;
      }

      id = R.id.imgPostalDel;
      ImageView imgPostalDel = ViewBindings.findChildViewById(rootView, id);
      if (imgPostalDel == null) {
        break missingId;
      }

      id = R.id.imgRemarkDel;
      ImageView imgRemarkDel = ViewBindings.findChildViewById(rootView, id);
      if (imgRemarkDel == null) {
        break missingId;
      }

      id = R.id.llRecipientAddressBg;
      LinearLayout llRecipientAddressBg = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientAddressBg == null) {
        break missingId;
      }

      id = R.id.llRecipientCODBg;
      LinearLayout llRecipientCODBg = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientCODBg == null) {
        break missingId;
      }

      id = R.id.llRecipientMobileBg;
      LinearLayout llRecipientMobileBg = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientMobileBg == null) {
        break missingId;
      }

      id = R.id.llRecipientNameBg;
      LinearLayout llRecipientNameBg = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientNameBg == null) {
        break missingId;
      }

      id = R.id.llRecipientPostalBg;
      LinearLayout llRecipientPostalBg = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientPostalBg == null) {
        break missingId;
      }

      id = R.id.llRecipientRemarkBg;
      LinearLayout llRecipientRemarkBg = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientRemarkBg == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many parameters
      // share a type, so swapping two of the same type would still compile but would wire views to
      // the wrong fields.
      return new ItemKerryEditBinding((LinearLayout) rootView, etRecipientAddress, etRecipientCOD,
          etRecipientMobile, etRecipientName, etRecipientPostal, etRecipientRemark, imgAddressDel,
          imgCODDel, imgDelete, imgMobileDel, imgNameDel, imgPostalDel, imgRemarkDel,
          llRecipientAddressBg, llRecipientCODBg, llRecipientMobileBg, llRecipientNameBg,
          llRecipientPostalBg, llRecipientRemarkBg, tvPosition);
    }
    // Reached only through a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
