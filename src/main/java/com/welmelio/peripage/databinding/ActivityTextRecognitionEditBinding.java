/*
 * Connects the text recognition edit layout to code by finding its child views once and keeping
 * them in final fields. The usual path is inflate, then bind, then the private constructor:
 * inflate builds the view tree from R.layout.activity_text_recognition_edit, and bind looks up
 * each required child by ID in a fixed order. If any lookup returns null, bind stops and throws a
 * NullPointerException naming that ID, so a binding is only ever built when every view is present.
 * The class holds no state beyond these view references, and getRoot hands back the root
 * LinearLayout for the caller to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Implements ViewBinding so callers can ask any binding for its root the same way; each public
 * field is set once in the constructor and points into the view tree passed to bind.
 */
public final class ActivityTextRecognitionEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming root to LinearLayout, so a
   * layout whose top element is another type fails with ClassCastException before this field is
   * set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  /**
   * The seek bars for brightness, contrast, filter degree and sharpen each come with a second view
   * whose name ends in Ar; the two have separate IDs, are looked up separately, and bind requires
   * both to exist.
   */
  @NonNull
  public final IndicatorSeekBar brightnessSeekBar;

  @NonNull
  public final IndicatorSeekBar brightnessSeekBarAr;

  @NonNull
  public final ImageView close;

  @NonNull
  public final IndicatorSeekBar contrastSeekBar;

  @NonNull
  public final IndicatorSeekBar contrastSeekBarAr;

  @NonNull
  public final IndicatorSeekBar filterDegreeSeekBar;

  @NonNull
  public final IndicatorSeekBar filterDegreeSeekBarAr;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final LinearLayout flFilterOperation;

  /**
   * Typed as the app's GPUImageCutView rather than a platform view, so the layout must declare
   * that exact class (or a subclass) at R.id.gpuImageView or the cast in bind fails.
   */
  @NonNull
  public final GPUImageCutView gpuImageView;

  @NonNull
  public final ImageView imgBottomAdjust;

  @NonNull
  public final ImageView imgBottomEraser;

  @NonNull
  public final ImageView imgBottomFilter;

  @NonNull
  public final ImageView imgBottomOcr;

  @NonNull
  public final ImageView imgBottomPrintSetup;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgTRInsertion;

  @NonNull
  public final ImageView imgTRSave;

  @NonNull
  public final ImageView imgTRShare;

  @NonNull
  public final LinearLayout llAdjustOperation;

  @NonNull
  public final LinearLayout llBottomAdjust;

  @NonNull
  public final LinearLayout llBottomCrop;

  @NonNull
  public final LinearLayout llBottomEraser;

  @NonNull
  public final LinearLayout llBottomFilter;

  @NonNull
  public final LinearLayout llBottomOcr;

  @NonNull
  public final LinearLayout llBottomOriginalImg;

  @NonNull
  public final LinearLayout llBottomPrintSetup;

  @NonNull
  public final LinearLayout llFilterDegree;

  @NonNull
  public final LinearLayout llRemoveHandwriting;

  @NonNull
  public final LinearLayout llTREdit;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final ConstraintLayout rootInterface;

  @NonNull
  public final IndicatorSeekBar sharpenSeekBar;

  @NonNull
  public final IndicatorSeekBar sharpenSeekBarAr;

  @NonNull
  public final TextView tvFilterDegree;

  private ActivityTextRecognitionEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull IndicatorSeekBar brightnessSeekBar,
      @NonNull IndicatorSeekBar brightnessSeekBarAr, @NonNull ImageView close,
      @NonNull IndicatorSeekBar contrastSeekBar, @NonNull IndicatorSeekBar contrastSeekBarAr,
      @NonNull IndicatorSeekBar filterDegreeSeekBar,
      @NonNull IndicatorSeekBar filterDegreeSeekBarAr, @NonNull RecyclerView filterRecyclerView,
      @NonNull LinearLayout flFilterOperation, @NonNull GPUImageCutView gpuImageView,
      @NonNull ImageView imgBottomAdjust, @NonNull ImageView imgBottomEraser,
      @NonNull ImageView imgBottomFilter, @NonNull ImageView imgBottomOcr,
      @NonNull ImageView imgBottomPrintSetup, @NonNull ImageView imgHide,
      @NonNull ImageView imgPrint, @NonNull ImageView imgTRInsertion,
      @NonNull ImageView imgTRSave, @NonNull ImageView imgTRShare,
      @NonNull LinearLayout llAdjustOperation, @NonNull LinearLayout llBottomAdjust,
      @NonNull LinearLayout llBottomCrop, @NonNull LinearLayout llBottomEraser,
      @NonNull LinearLayout llBottomFilter, @NonNull LinearLayout llBottomOcr,
      @NonNull LinearLayout llBottomOriginalImg, @NonNull LinearLayout llBottomPrintSetup,
      @NonNull LinearLayout llFilterDegree, @NonNull LinearLayout llRemoveHandwriting,
      @NonNull LinearLayout llTREdit, @NonNull FrameLayout rootActionbar,
      @NonNull ConstraintLayout rootInterface, @NonNull IndicatorSeekBar sharpenSeekBar,
      @NonNull IndicatorSeekBar sharpenSeekBarAr, @NonNull TextView tvFilterDegree) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessSeekBarAr = brightnessSeekBarAr;
    this.close = close;
    this.contrastSeekBar = contrastSeekBar;
    this.contrastSeekBarAr = contrastSeekBarAr;
    this.filterDegreeSeekBar = filterDegreeSeekBar;
    this.filterDegreeSeekBarAr = filterDegreeSeekBarAr;
    this.filterRecyclerView = filterRecyclerView;
    this.flFilterOperation = flFilterOperation;
    this.gpuImageView = gpuImageView;
    this.imgBottomAdjust = imgBottomAdjust;
    this.imgBottomEraser = imgBottomEraser;
    this.imgBottomFilter = imgBottomFilter;
    this.imgBottomOcr = imgBottomOcr;
    this.imgBottomPrintSetup = imgBottomPrintSetup;
    this.imgHide = imgHide;
    this.imgPrint = imgPrint;
    this.imgTRInsertion = imgTRInsertion;
    this.imgTRSave = imgTRSave;
    this.imgTRShare = imgTRShare;
    this.llAdjustOperation = llAdjustOperation;
    this.llBottomAdjust = llBottomAdjust;
    this.llBottomCrop = llBottomCrop;
    this.llBottomEraser = llBottomEraser;
    this.llBottomFilter = llBottomFilter;
    this.llBottomOcr = llBottomOcr;
    this.llBottomOriginalImg = llBottomOriginalImg;
    this.llBottomPrintSetup = llBottomPrintSetup;
    this.llFilterDegree = llFilterDegree;
    this.llRemoveHandwriting = llRemoveHandwriting;
    this.llTREdit = llTREdit;
    this.rootActionbar = rootActionbar;
    this.rootInterface = rootInterface;
    this.sharpenSeekBar = sharpenSeekBar;
    this.sharpenSeekBarAr = sharpenSeekBarAr;
    this.tvFilterDegree = tvFilterDegree;
  }

  /**
   * Returns the same view that was passed to bind, not a copy; for inflate calls this is the
   * freshly inflated root, which the caller typically installs as content or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout_* attributes have no
   * parent to resolve against; use the three-argument form when the view will go into a known
   * container.
   */
  @NonNull
  public static ActivityTextRecognitionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextRecognitionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With false,
    // LayoutInflater returns the inflated root itself rather than the parent, which is the view
    // bind needs; the parent, if given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_text_recognition_edit, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view has been added, so if a required child is missing the
    // exception is thrown with the root already attached to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one produced by inflate. The lookups run in a
   * fixed order, and that order decides which ID is reported: if both close and tvFilterDegree
   * were absent, the message would name close, since it is checked fourth and the search stops
   * there.
   */
  @NonNull
  public static ActivityTextRecognitionEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every failed lookup one exit: break leaves the block with id still
    // holding the ID that was not found, while the success path returns from inside, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches the children of rootView and their descendants; the cast
      // happens before the null check, so a view of the wrong type at this ID gives
      // ClassCastException rather than the missing-view message.
      LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.brightnessSeekBar;
      IndicatorSeekBar brightnessSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.brightnessSeekBarAr;
      IndicatorSeekBar brightnessSeekBarAr = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBarAr == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contrastSeekBar;
      IndicatorSeekBar contrastSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (contrastSeekBar == null) {
        break missingId;
      }

      id = R.id.contrastSeekBarAr;
      IndicatorSeekBar contrastSeekBarAr = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (contrastSeekBarAr == null) {
        break missingId;
      }

      id = R.id.filterDegreeSeekBar;
      IndicatorSeekBar filterDegreeSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (filterDegreeSeekBar == null) {
        break missingId;
      }

      id = R.id.filterDegreeSeekBarAr;
      IndicatorSeekBar filterDegreeSeekBarAr = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (filterDegreeSeekBarAr == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.flFilterOperation;
      LinearLayout flFilterOperation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFilterOperation == null) {
        break missingId;
      }

      id = R.id.gpuImageView;
      // The custom GPUImageCutView goes through the same lookup as the platform views; the layout
      // must instantiate it at this ID for bind to succeed.
      GPUImageCutView gpuImageView = (GPUImageCutView) ViewBindings.findChildViewById(rootView, id);
      if (gpuImageView == null) {
        break missingId;
      }

      id = R.id.imgBottomAdjust;
      ImageView imgBottomAdjust = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBottomAdjust == null) {
        break missingId;
      }

      id = R.id.imgBottomEraser;
      ImageView imgBottomEraser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBottomEraser == null) {
        break missingId;
      }

      id = R.id.imgBottomFilter;
      ImageView imgBottomFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBottomFilter == null) {
        break missingId;
      }

      id = R.id.imgBottomOcr;
      ImageView imgBottomOcr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBottomOcr == null) {
        break missingId;
      }

      id = R.id.imgBottomPrintSetup;
      ImageView imgBottomPrintSetup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBottomPrintSetup == null) {
        break missingId;
      }

      id = R.id.imgHide;
      ImageView imgHide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgTRInsertion;
      ImageView imgTRInsertion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTRInsertion == null) {
        break missingId;
      }

      id = R.id.imgTRSave;
      ImageView imgTRSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTRSave == null) {
        break missingId;
      }

      id = R.id.imgTRShare;
      ImageView imgTRShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTRShare == null) {
        break missingId;
      }

      id = R.id.llAdjustOperation;
      LinearLayout llAdjustOperation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdjustOperation == null) {
        break missingId;
      }

      id = R.id.llBottomAdjust;
      LinearLayout llBottomAdjust = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomAdjust == null) {
        break missingId;
      }

      id = R.id.llBottomCrop;
      LinearLayout llBottomCrop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomCrop == null) {
        break missingId;
      }

      id = R.id.llBottomEraser;
      LinearLayout llBottomEraser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomEraser == null) {
        break missingId;
      }

      id = R.id.llBottomFilter;
      LinearLayout llBottomFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomFilter == null) {
        break missingId;
      }

      id = R.id.llBottomOcr;
      LinearLayout llBottomOcr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomOcr == null) {
        break missingId;
      }

      id = R.id.llBottomOriginalImg;
      LinearLayout llBottomOriginalImg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomOriginalImg == null) {
        break missingId;
      }

      id = R.id.llBottomPrintSetup;
      LinearLayout llBottomPrintSetup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomPrintSetup == null) {
        break missingId;
      }

      id = R.id.llFilterDegree;
      LinearLayout llFilterDegree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFilterDegree == null) {
        break missingId;
      }

      id = R.id.llRemoveHandwriting;
      LinearLayout llRemoveHandwriting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRemoveHandwriting == null) {
        break missingId;
      }

      id = R.id.llTREdit;
      LinearLayout llTREdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTREdit == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.rootInterface;
      // rootInterface is looked up like any other child, so it must be a descendant of rootView,
      // not rootView itself.
      ConstraintLayout rootInterface = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootInterface == null) {
        break missingId;
      }

      id = R.id.sharpenSeekBar;
      IndicatorSeekBar sharpenSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sharpenSeekBar == null) {
        break missingId;
      }

      id = R.id.sharpenSeekBarAr;
      IndicatorSeekBar sharpenSeekBarAr = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sharpenSeekBarAr == null) {
        break missingId;
      }

      id = R.id.tvFilterDegree;
      // Last lookup; reaching past this check means all 37 children were found, and control falls
      // into the constructor call below.
      TextView tvFilterDegree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDegree == null) {
        break missingId;
      }

      // The root is cast here, after all children were found, so a layout with a non-LinearLayout
      // root fails only at this point.
      return new ActivityTextRecognitionEditBinding((LinearLayout) rootView, bottom,
          brightnessSeekBar, brightnessSeekBarAr, close, contrastSeekBar, contrastSeekBarAr,
          filterDegreeSeekBar, filterDegreeSeekBarAr, filterRecyclerView, flFilterOperation,
          gpuImageView, imgBottomAdjust, imgBottomEraser, imgBottomFilter, imgBottomOcr,
          imgBottomPrintSetup, imgHide, imgPrint, imgTRInsertion, imgTRSave, imgTRShare,
          llAdjustOperation, llBottomAdjust, llBottomCrop, llBottomEraser, llBottomFilter,
          llBottomOcr, llBottomOriginalImg, llBottomPrintSetup, llFilterDegree, llRemoveHandwriting,
          llTREdit, rootActionbar, rootInterface, sharpenSeekBar, sharpenSeekBarAr, tvFilterDegree);
    }
    // Reached only through a break, with id set to the first ID that was not found.
    // getResourceName gives the full name in package:type/entry form, for example
    // com.welmelio.peripage:id/close when the close view is missing, which is clearer in a crash
    // log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to recover from a layout lacking a
    // required view must catch that type; no binding object is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
