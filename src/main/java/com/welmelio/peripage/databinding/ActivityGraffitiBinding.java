/*
 * Binds the views of the activity_graffiti layout to typed fields so callers can reach each one
 * without their own findViewById calls. Callers get an instance from one of the inflate methods,
 * which inflate the layout and pass its root to bind, or they call bind directly on a view tree
 * they already hold. bind looks up every required child id in a fixed order. The private
 * constructor runs only after every lookup has succeeded, so each public field of a returned
 * binding refers to a view. If any id is absent, bind throws instead of returning a partial
 * binding.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Implements ViewBinding, whose getRoot exposes the top of the inflated tree. All references are
 * final and set once, so a binding keeps pointing at the same view objects for its whole life.
 */
public final class ActivityGraffitiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id rootActionbar, not from an id named actionbarContainer, so
   * searching the layout for this field's name will not find the view it holds.
   */
  @NonNull
  public final FrameLayout actionbarContainer;

  @NonNull
  public final LinearLayout barShapeMode;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageButton btnArrow;

  @NonNull
  public final ImageButton btnFillCircle;

  @NonNull
  public final ImageButton btnFillRect;

  @NonNull
  public final ImageButton btnHandWrite;

  @NonNull
  public final ImageButton btnHollCircle;

  @NonNull
  public final ImageButton btnHollRect;

  @NonNull
  public final ImageButton btnLine;

  @NonNull
  public final ImageButton btnPenEraser;

  @NonNull
  public final ImageView close;

  /**
   * Declared as a plain View, so whatever widget class carries the colorBottomSpace id is accepted
   * without a cast.
   */
  @NonNull
  public final View colorBottomSpace;

  @NonNull
  public final FrameLayout graffitiContainer;

  /**
   * The six brush-size buttons are bound from the separate ids imgBrushSize1 to imgBrushSize6;
   * this class holds no size value for any of them.
   */
  @NonNull
  public final ImageButton imgBrushSize1;

  @NonNull
  public final ImageButton imgBrushSize2;

  @NonNull
  public final ImageButton imgBrushSize3;

  @NonNull
  public final ImageButton imgBrushSize4;

  @NonNull
  public final ImageButton imgBrushSize5;

  @NonNull
  public final ImageButton imgBrushSize6;

  /**
   * imgBtnColor and imgBtnColor1 to imgBtnColor8 are nine distinct required ids; the class stores
   * no color for any of them.
   */
  @NonNull
  public final ImageButton imgBtnColor;

  @NonNull
  public final ImageButton imgBtnColor1;

  @NonNull
  public final ImageButton imgBtnColor2;

  @NonNull
  public final ImageButton imgBtnColor3;

  @NonNull
  public final ImageButton imgBtnColor4;

  @NonNull
  public final ImageButton imgBtnColor5;

  @NonNull
  public final ImageButton imgBtnColor6;

  @NonNull
  public final ImageButton imgBtnColor7;

  @NonNull
  public final ImageButton imgBtnColor8;

  @NonNull
  public final ImageButton imgBtnRedo;

  @NonNull
  public final ImageButton imgBtnUndo;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDone;

  /**
   * llBrushSize1 to llBrushSize6 are bound as LinearLayouts independently of the imgBrushSize
   * buttons; bind does not check that a button sits inside the layout with the same number.
   */
  @NonNull
  public final LinearLayout llBrushSize1;

  @NonNull
  public final LinearLayout llBrushSize2;

  @NonNull
  public final LinearLayout llBrushSize3;

  @NonNull
  public final LinearLayout llBrushSize4;

  @NonNull
  public final LinearLayout llBrushSize5;

  @NonNull
  public final LinearLayout llBrushSize6;

  @NonNull
  public final LinearLayout llGraffiti;

  @NonNull
  public final LinearLayout llSelectColor;

  private ActivityGraffitiBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionbarContainer, @NonNull LinearLayout barShapeMode,
      @NonNull LinearLayout bottom, @NonNull ImageButton btnArrow,
      @NonNull ImageButton btnFillCircle, @NonNull ImageButton btnFillRect,
      @NonNull ImageButton btnHandWrite, @NonNull ImageButton btnHollCircle,
      @NonNull ImageButton btnHollRect, @NonNull ImageButton btnLine,
      @NonNull ImageButton btnPenEraser, @NonNull ImageView close,
      @NonNull View colorBottomSpace, @NonNull FrameLayout graffitiContainer,
      @NonNull ImageButton imgBrushSize1, @NonNull ImageButton imgBrushSize2,
      @NonNull ImageButton imgBrushSize3, @NonNull ImageButton imgBrushSize4,
      @NonNull ImageButton imgBrushSize5, @NonNull ImageButton imgBrushSize6,
      @NonNull ImageButton imgBtnColor, @NonNull ImageButton imgBtnColor1,
      @NonNull ImageButton imgBtnColor2, @NonNull ImageButton imgBtnColor3,
      @NonNull ImageButton imgBtnColor4, @NonNull ImageButton imgBtnColor5,
      @NonNull ImageButton imgBtnColor6, @NonNull ImageButton imgBtnColor7,
      @NonNull ImageButton imgBtnColor8, @NonNull ImageButton imgBtnRedo,
      @NonNull ImageButton imgBtnUndo, @NonNull ImageView imgDelete, @NonNull ImageView imgDone,
      @NonNull LinearLayout llBrushSize1, @NonNull LinearLayout llBrushSize2,
      @NonNull LinearLayout llBrushSize3, @NonNull LinearLayout llBrushSize4,
      @NonNull LinearLayout llBrushSize5, @NonNull LinearLayout llBrushSize6,
      @NonNull LinearLayout llGraffiti, @NonNull LinearLayout llSelectColor) {
    this.rootView = rootView;
    this.actionbarContainer = actionbarContainer;
    this.barShapeMode = barShapeMode;
    this.bottom = bottom;
    this.btnArrow = btnArrow;
    this.btnFillCircle = btnFillCircle;
    this.btnFillRect = btnFillRect;
    this.btnHandWrite = btnHandWrite;
    this.btnHollCircle = btnHollCircle;
    this.btnHollRect = btnHollRect;
    this.btnLine = btnLine;
    this.btnPenEraser = btnPenEraser;
    this.close = close;
    this.colorBottomSpace = colorBottomSpace;
    this.graffitiContainer = graffitiContainer;
    this.imgBrushSize1 = imgBrushSize1;
    this.imgBrushSize2 = imgBrushSize2;
    this.imgBrushSize3 = imgBrushSize3;
    this.imgBrushSize4 = imgBrushSize4;
    this.imgBrushSize5 = imgBrushSize5;
    this.imgBrushSize6 = imgBrushSize6;
    this.imgBtnColor = imgBtnColor;
    this.imgBtnColor1 = imgBtnColor1;
    this.imgBtnColor2 = imgBtnColor2;
    this.imgBtnColor3 = imgBtnColor3;
    this.imgBtnColor4 = imgBtnColor4;
    this.imgBtnColor5 = imgBtnColor5;
    this.imgBtnColor6 = imgBtnColor6;
    this.imgBtnColor7 = imgBtnColor7;
    this.imgBtnColor8 = imgBtnColor8;
    this.imgBtnRedo = imgBtnRedo;
    this.imgBtnUndo = imgBtnUndo;
    this.imgDelete = imgDelete;
    this.imgDone = imgDone;
    this.llBrushSize1 = llBrushSize1;
    this.llBrushSize2 = llBrushSize2;
    this.llBrushSize3 = llBrushSize3;
    this.llBrushSize4 = llBrushSize4;
    this.llBrushSize5 = llBrushSize5;
    this.llBrushSize6 = llBrushSize6;
    this.llGraffiti = llGraffiti;
    this.llSelectColor = llSelectColor;
  }

  /**
   * Returns the same LinearLayout that was handed to bind, the view to set as content or add to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The tree is created detached, and with no parent
   * the inflater has nothing to build layout parameters from, so the root's own layout_ attributes
   * are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflater returns the layout's root rather than
    // the parent; the parent, when given, only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_graffiti, parent, false);
    // Attachment is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases, so a layout missing any required id fails here,
    // after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id under rootView and builds the binding, or throws
   * NullPointerException naming the first id it cannot find. Each found view is cast to its field
   * type, so a view whose class does not match throws ClassCastException instead.
   */
  @NonNull
  public static ActivityGraffitiBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, the code below the block still knows which id failed.
    int id;
    // The labeled block replaces a chain of nested ifs. Each failed lookup breaks out to the error
    // path, while the success path returns from inside the block and never reaches the code after
    // it.
    missingId: {
      // Lookups run in the order written, which follows the id names alphabetically, so only the
      // first missing id is reported: if both btnLine and imgDone are absent, the exception names
      // btnLine.
      id = R.id.barShapeMode;
      // ViewBindings.findChildViewById searches the views below rootView for the id and returns
      // null when none matches, which is the signal every check below relies on.
      LinearLayout barShapeMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (barShapeMode == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnArrow;
      ImageButton btnArrow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btnFillCircle;
      ImageButton btnFillCircle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFillCircle == null) {
        break missingId;
      }

      id = R.id.btnFillRect;
      ImageButton btnFillRect = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFillRect == null) {
        break missingId;
      }

      id = R.id.btnHandWrite;
      ImageButton btnHandWrite = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHandWrite == null) {
        break missingId;
      }

      id = R.id.btnHollCircle;
      ImageButton btnHollCircle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHollCircle == null) {
        break missingId;
      }

      id = R.id.btnHollRect;
      ImageButton btnHollRect = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHollRect == null) {
        break missingId;
      }

      id = R.id.btnLine;
      ImageButton btnLine = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btnPenEraser;
      ImageButton btnPenEraser = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPenEraser == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.colorBottomSpace;
      View colorBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (colorBottomSpace == null) {
        break missingId;
      }

      id = R.id.graffitiContainer;
      FrameLayout graffitiContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (graffitiContainer == null) {
        break missingId;
      }

      id = R.id.imgBrushSize1;
      ImageButton imgBrushSize1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBrushSize1 == null) {
        break missingId;
      }

      id = R.id.imgBrushSize2;
      ImageButton imgBrushSize2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBrushSize2 == null) {
        break missingId;
      }

      id = R.id.imgBrushSize3;
      ImageButton imgBrushSize3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBrushSize3 == null) {
        break missingId;
      }

      id = R.id.imgBrushSize4;
      ImageButton imgBrushSize4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBrushSize4 == null) {
        break missingId;
      }

      id = R.id.imgBrushSize5;
      ImageButton imgBrushSize5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBrushSize5 == null) {
        break missingId;
      }

      id = R.id.imgBrushSize6;
      ImageButton imgBrushSize6 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBrushSize6 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor;
      ImageButton imgBtnColor = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor == null) {
        break missingId;
      }

      id = R.id.imgBtnColor1;
      ImageButton imgBtnColor1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor1 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor2;
      ImageButton imgBtnColor2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor2 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor3;
      ImageButton imgBtnColor3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor3 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor4;
      ImageButton imgBtnColor4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor4 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor5;
      ImageButton imgBtnColor5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor5 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor6;
      ImageButton imgBtnColor6 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor6 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor7;
      ImageButton imgBtnColor7 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor7 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor8;
      ImageButton imgBtnColor8 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor8 == null) {
        break missingId;
      }

      id = R.id.imgBtnRedo;
      ImageButton imgBtnRedo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRedo == null) {
        break missingId;
      }

      id = R.id.imgBtnUndo;
      ImageButton imgBtnUndo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnUndo == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.llBrushSize1;
      LinearLayout llBrushSize1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBrushSize1 == null) {
        break missingId;
      }

      id = R.id.llBrushSize2;
      LinearLayout llBrushSize2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBrushSize2 == null) {
        break missingId;
      }

      id = R.id.llBrushSize3;
      LinearLayout llBrushSize3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBrushSize3 == null) {
        break missingId;
      }

      id = R.id.llBrushSize4;
      LinearLayout llBrushSize4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBrushSize4 == null) {
        break missingId;
      }

      id = R.id.llBrushSize5;
      LinearLayout llBrushSize5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBrushSize5 == null) {
        break missingId;
      }

      id = R.id.llBrushSize6;
      LinearLayout llBrushSize6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBrushSize6 == null) {
        break missingId;
      }

      id = R.id.llGraffiti;
      LinearLayout llGraffiti = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGraffiti == null) {
        break missingId;
      }

      id = R.id.llSelectColor;
      LinearLayout llSelectColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectColor == null) {
        break missingId;
      }

      // Checked last because rootActionbar sorts after every other id name here; a layout missing
      // only this id passes all earlier checks before failing.
      id = R.id.rootActionbar;
      FrameLayout actionbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionbarContainer == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. Nothing above checks the class of rootView
      // itself, so binding a tree whose root is not a LinearLayout throws ClassCastException even
      // when all children were found.
      return new ActivityGraffitiBinding((LinearLayout) rootView, actionbarContainer, barShapeMode,
          bottom, btnArrow, btnFillCircle, btnFillRect, btnHandWrite, btnHollCircle, btnHollRect,
          btnLine, btnPenEraser, close, colorBottomSpace, graffitiContainer, imgBrushSize1,
          imgBrushSize2, imgBrushSize3, imgBrushSize4, imgBrushSize5, imgBrushSize6, imgBtnColor,
          imgBtnColor1, imgBtnColor2, imgBtnColor3, imgBtnColor4, imgBtnColor5, imgBtnColor6,
          imgBtnColor7, imgBtnColor8, imgBtnRedo, imgBtnUndo, imgDelete, imgDone, llBrushSize1,
          llBrushSize2, llBrushSize3, llBrushSize4, llBrushSize5, llBrushSize6, llGraffiti,
          llSelectColor);
    }
    // id still holds the failed lookup's id. getResourceName turns it into the full
    // package:type/entry name, for example com.welmelio.peripage:id/btnLine when btnLine is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with an absent
    // view; the message carries that single resource name only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
