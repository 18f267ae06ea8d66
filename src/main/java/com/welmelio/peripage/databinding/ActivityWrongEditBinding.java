/*
 * Holds typed references to the views of the activity_wrong_edit layout so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree and pass its root to bind.
 * bind finds each required child by id and only then calls the private constructor, which just
 * stores the references. If any child is absent, bind throws a NullPointerException that names the
 * id, so a layout that loses one of these views fails when it is bound rather than on first use.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityWrongEditBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. bind casts it to RelativeLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both seek bars must be IndicatorSeekBar instances under their ids, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final IndicatorSeekBar blackSeekBarAr;

  @NonNull
  public final LinearLayout flBottom;

  @NonNull
  public final ImageView imgBinaryOriginal;

  @NonNull
  public final ImageView imgCutBlue;

  @NonNull
  public final ImageView imgCutRed;

  /**
   * Each imgErase field is a separate ImageView with its own id. bind looks them up in the order
   * 12, 16, 22, 28, 4, 6, 8, and that order decides which missing one is reported first.
   */
  @NonNull
  public final ImageView imgErase12;

  @NonNull
  public final ImageView imgErase16;

  @NonNull
  public final ImageView imgErase22;

  @NonNull
  public final ImageView imgErase28;

  @NonNull
  public final ImageView imgErase4;

  @NonNull
  public final ImageView imgErase6;

  @NonNull
  public final ImageView imgErase8;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llAdjustments;

  @NonNull
  public final LinearLayout llBinaryOriginal;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCutBlue;

  @NonNull
  public final LinearLayout llCutRed;

  @NonNull
  public final LinearLayout llEraser;

  @NonNull
  public final LinearLayout llEraserItem;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llRemoveHandwriting;

  @NonNull
  public final LinearLayout rootActionbar;

  @NonNull
  public final IndicatorSeekBar threadSeekBarAr;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; nothing here looks anything up.
   */
  private ActivityWrongEditBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorSeekBar blackSeekBarAr, @NonNull LinearLayout flBottom,
      @NonNull ImageView imgBinaryOriginal, @NonNull ImageView imgCutBlue,
      @NonNull ImageView imgCutRed, @NonNull ImageView imgErase12, @NonNull ImageView imgErase16,
      @NonNull ImageView imgErase22, @NonNull ImageView imgErase28, @NonNull ImageView imgErase4,
      @NonNull ImageView imgErase6, @NonNull ImageView imgErase8, @NonNull ImageView imgRedo,
      @NonNull ImageView imgUndo, @NonNull LinearLayout llAdjust,
      @NonNull LinearLayout llAdjustments, @NonNull LinearLayout llBinaryOriginal,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCutBlue, @NonNull LinearLayout llCutRed,
      @NonNull LinearLayout llEraser, @NonNull LinearLayout llEraserItem,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llRemoveHandwriting,
      @NonNull LinearLayout rootActionbar, @NonNull IndicatorSeekBar threadSeekBarAr) {
    this.rootView = rootView;
    this.blackSeekBarAr = blackSeekBarAr;
    this.flBottom = flBottom;
    this.imgBinaryOriginal = imgBinaryOriginal;
    this.imgCutBlue = imgCutBlue;
    this.imgCutRed = imgCutRed;
    this.imgErase12 = imgErase12;
    this.imgErase16 = imgErase16;
    this.imgErase22 = imgErase22;
    this.imgErase28 = imgErase28;
    this.imgErase4 = imgErase4;
    this.imgErase6 = imgErase6;
    this.imgErase8 = imgErase8;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.llAdjust = llAdjust;
    this.llAdjustments = llAdjustments;
    this.llBinaryOriginal = llBinaryOriginal;
    this.llClose = llClose;
    this.llContent = llContent;
    this.llCutBlue = llCutBlue;
    this.llCutRed = llCutRed;
    this.llEraser = llEraser;
    this.llEraserItem = llEraserItem;
    this.llPrint = llPrint;
    this.llRemoveHandwriting = llRemoveHandwriting;
    this.rootActionbar = rootActionbar;
    this.threadSeekBarAr = threadSeekBarAr;
  }

  /**
   * Returns exactly the view bind received, already cast, so it is the ancestor of every field
   * above.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes of the root are not resolved against any container, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityWrongEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflater returns the layout root
    // rather than parent, while a given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_wrong_edit, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing-view failure leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWrongEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and names the view
    // that was not found.
    int id;
    // Every break jumps past the constructor call to the error below; falling through to the
    // return means all 27 lookups succeeded.
    missingId: {
      // findChildViewById searches the descendants of rootView for this id.
      id = R.id.blackSeekBarAr;
      IndicatorSeekBar blackSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (blackSeekBarAr == null) {
        break missingId;
      }

      // Example: if blackSeekBarAr is found but flBottom is not, id now holds R.id.flBottom, every
      // later lookup is skipped, and the message ends in id/flBottom.
      id = R.id.flBottom;
      LinearLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.imgBinaryOriginal;
      ImageView imgBinaryOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imgBinaryOriginal == null) {
        break missingId;
      }

      id = R.id.imgCutBlue;
      ImageView imgCutBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgCutBlue == null) {
        break missingId;
      }

      id = R.id.imgCutRed;
      ImageView imgCutRed = ViewBindings.findChildViewById(rootView, id);
      if (imgCutRed == null) {
        break missingId;
      }

      id = R.id.imgErase12;
      ImageView imgErase12 = ViewBindings.findChildViewById(rootView, id);
      if (imgErase12 == null) {
        break missingId;
      }

      id = R.id.imgErase16;
      ImageView imgErase16 = ViewBindings.findChildViewById(rootView, id);
      if (imgErase16 == null) {
        break missingId;
      }

      id = R.id.imgErase22;
      ImageView imgErase22 = ViewBindings.findChildViewById(rootView, id);
      if (imgErase22 == null) {
        break missingId;
      }

      id = R.id.imgErase28;
      ImageView imgErase28 = ViewBindings.findChildViewById(rootView, id);
      if (imgErase28 == null) {
        break missingId;
      }

      id = R.id.imgErase4;
      ImageView imgErase4 = ViewBindings.findChildViewById(rootView, id);
      if (imgErase4 == null) {
        break missingId;
      }

      id = R.id.imgErase6;
      ImageView imgErase6 = ViewBindings.findChildViewById(rootView, id);
      if (imgErase6 == null) {
        break missingId;
      }

      id = R.id.imgErase8;
      ImageView imgErase8 = ViewBindings.findChildViewById(rootView, id);
      if (imgErase8 == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.llAdjust;
      LinearLayout llAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llAdjust == null) {
        break missingId;
      }

      id = R.id.llAdjustments;
      LinearLayout llAdjustments = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustments == null) {
        break missingId;
      }

      id = R.id.llBinaryOriginal;
      LinearLayout llBinaryOriginal = ViewBindings.findChildViewById(rootView, id);
      if (llBinaryOriginal == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llCutBlue;
      LinearLayout llCutBlue = ViewBindings.findChildViewById(rootView, id);
      if (llCutBlue == null) {
        break missingId;
      }

      id = R.id.llCutRed;
      LinearLayout llCutRed = ViewBindings.findChildViewById(rootView, id);
      if (llCutRed == null) {
        break missingId;
      }

      id = R.id.llEraser;
      LinearLayout llEraser = ViewBindings.findChildViewById(rootView, id);
      if (llEraser == null) {
        break missingId;
      }

      id = R.id.llEraserItem;
      LinearLayout llEraserItem = ViewBindings.findChildViewById(rootView, id);
      if (llEraserItem == null) {
        break missingId;
      }

      id = R.id.llPrint;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.llRemoveHandwriting;
      LinearLayout llRemoveHandwriting = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveHandwriting == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.threadSeekBarAr;
      IndicatorSeekBar threadSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (threadSeekBarAr == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child is found, so a wrong root type shows
      // up as ClassCastException rather than as the missing-view message.
      return new ActivityWrongEditBinding((RelativeLayout) rootView, blackSeekBarAr, flBottom,
          imgBinaryOriginal, imgCutBlue, imgCutRed, imgErase12, imgErase16, imgErase22, imgErase28,
          imgErase4, imgErase6, imgErase8, imgRedo, imgUndo, llAdjust, llAdjustments,
          llBinaryOriginal, llClose, llContent, llCutBlue, llCutRed, llEraser, llEraserItem,
          llPrint, llRemoveHandwriting, rootActionbar, threadSeekBarAr);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Its message carries
    // the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
