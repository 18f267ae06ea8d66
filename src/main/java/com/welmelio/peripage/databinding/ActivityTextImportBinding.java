/*
 * Holds direct references to the required child views of the activity_text_import layout, one
 * final non-null field per view, so callers never look views up by id. Instances come only from
 * bind. Callers reach bind directly with an existing view tree, or through the inflate methods,
 * which inflate the layout first. bind resolves every id before it constructs anything, so a
 * caller gets either a fully populated binding or an exception, never a binding with a missing
 * view.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Every field is final and set once in the private constructor, and all of them point into the one
 * tree whose top is rootView.
 */
public final class ActivityTextImportBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and handed out through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Space emptySpace;

  @NonNull
  public final EditText etFileName;

  @NonNull
  public final FrameLayout flExcel;

  @NonNull
  public final FrameLayout flPdf;

  @NonNull
  public final FrameLayout flPpt;

  @NonNull
  public final FrameLayout flTxt;

  @NonNull
  public final FrameLayout flWord;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgExcel;

  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final ImageView imgPpt;

  @NonNull
  public final ImageView imgTxt;

  @NonNull
  public final ImageView imgWord;

  @NonNull
  public final LinearLayout llA4Type;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that the only way in is bind, which has already checked every view for null and
   * type.
   */
  private ActivityTextImportBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull Space emptySpace, @NonNull EditText etFileName, @NonNull FrameLayout flExcel,
      @NonNull FrameLayout flPdf, @NonNull FrameLayout flPpt, @NonNull FrameLayout flTxt,
      @NonNull FrameLayout flWord, @NonNull ImageView imgClear, @NonNull ImageView imgExcel,
      @NonNull ImageView imgPdf, @NonNull ImageView imgPpt, @NonNull ImageView imgTxt,
      @NonNull ImageView imgWord, @NonNull LinearLayout llA4Type,
      @NonNull LinearLayout llFileName, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvCancel, @NonNull TextView tvErrorHint, @NonNull TextView tvFileSize,
      @NonNull TextView tvImport, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.emptySpace = emptySpace;
    this.etFileName = etFileName;
    this.flExcel = flExcel;
    this.flPdf = flPdf;
    this.flPpt = flPpt;
    this.flTxt = flTxt;
    this.flWord = flWord;
    this.imgClear = imgClear;
    this.imgExcel = imgExcel;
    this.imgPdf = imgPdf;
    this.imgPpt = imgPpt;
    this.imgTxt = imgTxt;
    this.imgWord = imgWord;
    this.llA4Type = llA4Type;
    this.llFileName = llFileName;
    this.rootActionbar = rootActionbar;
    this.tvCancel = tvCancel;
    this.tvErrorHint = tvErrorHint;
    this.tvFileSize = tvFileSize;
    this.tvImport = tvImport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are not applied at inflation.
   */
  @NonNull
  public static ActivityTextImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; a true flag with a null parent fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static ActivityTextImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams from parent while still
    // returning the layout's own top view, which bind needs; inflating with attach set to true
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_text_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after root is already inside parent.
    return bind(root);
  }

  /**
   * Checks the twenty-two required ids in field order and builds the binding only if all are
   * found; the cast at the end also requires the layout's top view to be a LinearLayout.
   */
  @NonNull
  public static ActivityTextImportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that failed; with
      // both etFileName and tvTitle absent, only etFileName is reported, since checking stops at
      // the first null.
      id = R.id.close;
      // findChildViewById returns null when no view below rootView carries this id; a view that
      // has the id but is of another class throws ClassCastException here instead.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.emptySpace;
      Space emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.etFileName;
      EditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.flExcel;
      FrameLayout flExcel = ViewBindings.findChildViewById(rootView, id);
      if (flExcel == null) {
        break missingId;
      }

      id = R.id.flPdf;
      FrameLayout flPdf = ViewBindings.findChildViewById(rootView, id);
      if (flPdf == null) {
        break missingId;
      }

      id = R.id.flPpt;
      FrameLayout flPpt = ViewBindings.findChildViewById(rootView, id);
      if (flPpt == null) {
        break missingId;
      }

      id = R.id.flTxt;
      FrameLayout flTxt = ViewBindings.findChildViewById(rootView, id);
      if (flTxt == null) {
        break missingId;
      }

      id = R.id.flWord;
      FrameLayout flWord = ViewBindings.findChildViewById(rootView, id);
      if (flWord == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgExcel;
      ImageView imgExcel = ViewBindings.findChildViewById(rootView, id);
      if (imgExcel == null) {
        break missingId;
      }

      id = R.id.imgPdf;
      ImageView imgPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.imgPpt;
      ImageView imgPpt = ViewBindings.findChildViewById(rootView, id);
      if (imgPpt == null) {
        break missingId;
      }

      id = R.id.imgTxt;
      ImageView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      id = R.id.imgWord;
      ImageView imgWord = ViewBindings.findChildViewById(rootView, id);
      if (imgWord == null) {
        break missingId;
      }

      id = R.id.llA4Type;
      LinearLayout llA4Type = ViewBindings.findChildViewById(rootView, id);
      if (llA4Type == null) {
        break missingId;
      }

      id = R.id.llFileName;
      LinearLayout llFileName = ViewBindings.findChildViewById(rootView, id);
      if (llFileName == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded, so no partial binding is ever built.
      return new ActivityTextImportBinding((LinearLayout) rootView, close, emptySpace, etFileName,
          flExcel, flPdf, flPpt, flTxt, flWord, imgClear, imgExcel, imgPdf, imgPpt, imgTxt, imgWord,
          llA4Type, llFileName, rootActionbar, tvCancel, tvErrorHint, tvFileSize, tvImport, tvTitle);
    }
    // Turns the number into its full resource name, such as com.welmelio.peripage:id/close, so the
    // message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
