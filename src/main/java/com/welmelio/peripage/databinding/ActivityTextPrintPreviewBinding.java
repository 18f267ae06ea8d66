/*
 * Binds the text print preview screen's layout to typed view references. inflate builds the view
 * tree from its layout resource and can add it to a parent, then hands the root to bind. bind
 * looks up each required child by id in a fixed order and passes them all to the private
 * constructor, or throws naming the first id it could not find. Screen code then works through the
 * public final fields, and getRoot returns the top-level ConstraintLayout.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Instances come only from bind, because the constructor is private; after a successful bind every
 * field is set once and is non-null.
 */
public final class ActivityTextPrintPreviewBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView close;

  /**
   * Bound from id etEditor; several field names differ from their ids, so match them through the
   * lookups in bind.
   */
  @NonNull
  public final EditText editor;

  /**
   * Bound from id imBtnPrint.
   */
  @NonNull
  public final ImageButton printButton;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView stroke;

  @NonNull
  public final ImageView border;

  /**
   * A RelativeLayout even though its id is llContentView; changing that view's type in the layout
   * means changing this field type and its lookup in bind together.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final LinearLayout printPage;

  @NonNull
  public final LinearLayout showParameters;

  /**
   * Bound from id rootActionbar.
   */
  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView curPageNum;

  @NonNull
  public final TextView printLong;

  @NonNull
  public final TextView printWide;

  @NonNull
  public final TextView bottomPrintNum;

  @NonNull
  public final TextView concentration;

  @NonNull
  public final TextView printMode;

  @NonNull
  public final TextView printNum;

  @NonNull
  public final TextView title;

  /**
   * Argument order must match the single call in bind; many parameters share a type, so swapping
   * two TextViews still compiles but binds the wrong views.
   */
  private ActivityTextPrintPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull ImageView close, @NonNull EditText editor,
      @NonNull ImageButton printButton, @NonNull ImageView preview, @NonNull ImageView stroke,
      @NonNull ImageView border, @NonNull RelativeLayout contentView,
      @NonNull LinearLayout printPage, @NonNull LinearLayout showParameters,
      @NonNull FrameLayout actionbar, @NonNull LinearLayout top, @NonNull TextView curPageNum,
      @NonNull TextView printLong, @NonNull TextView printWide, @NonNull TextView bottomPrintNum,
      @NonNull TextView concentration, @NonNull TextView printMode, @NonNull TextView printNum,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.close = close;
    this.editor = editor;
    this.printButton = printButton;
    this.preview = preview;
    this.stroke = stroke;
    this.border = border;
    this.contentView = contentView;
    this.printPage = printPage;
    this.showParameters = showParameters;
    this.actionbar = actionbar;
    this.top = top;
    this.curPageNum = curPageNum;
    this.printLong = printLong;
    this.printWide = printWide;
    this.bottomPrintNum = bottomPrintNum;
    this.concentration = concentration;
    this.printMode = printMode;
    this.printNum = printNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static ActivityTextPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so that the root's layout params are built for
   * that parent type; attaching is done separately by addView. attachToParent set to true needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityTextPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with every listed id among its descendants; otherwise the
   * cast throws ClassCastException or a NullPointerException names the first id that was not
   * found.
   */
  @NonNull
  public static ActivityTextPrintPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break happens it still holds the id whose
      // lookup returned null.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etEditor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.imBtnPrint;
      ImageButton printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.imgStroke;
      ImageView stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.iv_border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.llContentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.llPrintPage;
      LinearLayout printPage = ViewBindings.findChildViewById(rootView, id);
      if (printPage == null) {
        break missingId;
      }

      id = R.id.llShowParameters;
      LinearLayout showParameters = ViewBindings.findChildViewById(rootView, id);
      if (showParameters == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvCurPageNum;
      TextView curPageNum = ViewBindings.findChildViewById(rootView, id);
      if (curPageNum == null) {
        break missingId;
      }

      id = R.id.tvPrintLong;
      TextView printLong = ViewBindings.findChildViewById(rootView, id);
      if (printLong == null) {
        break missingId;
      }

      id = R.id.tvPrintWide;
      TextView printWide = ViewBindings.findChildViewById(rootView, id);
      if (printWide == null) {
        break missingId;
      }

      id = R.id.tvTextBottomPrintNum;
      TextView bottomPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (bottomPrintNum == null) {
        break missingId;
      }

      id = R.id.tvTextConcentration;
      TextView concentration = ViewBindings.findChildViewById(rootView, id);
      if (concentration == null) {
        break missingId;
      }

      id = R.id.tvTextPrintMode;
      TextView printMode = ViewBindings.findChildViewById(rootView, id);
      if (printMode == null) {
        break missingId;
      }

      id = R.id.tvTextPrintNum;
      TextView printNum = ViewBindings.findChildViewById(rootView, id);
      if (printNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view.
      return new ActivityTextPrintPreviewBinding((ConstraintLayout) rootView, bottom, close, editor,
          printButton, preview, stroke, border, contentView, printPage, showParameters, actionbar,
          top, curPageNum, printLong, printWide, bottomPrintNum, concentration, printMode, printNum,
          title);
    }
    // If tvTitle were the first view absent, id is R.id.tvTitle at this point, and getResourceName
    // gives a name of the form package:id/tvTitle for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
