/*
 * Binds the views of the activity_business_label_created layout to typed final fields, so callers
 * reach 37 child views plus the LinearLayout root without doing their own lookups. Both inflate
 * methods end in bind, and bind can also be called directly on a view tree that already exists.
 * bind fetches each child by its R.id constant and reports the resource name of the first one that
 * is absent. Otherwise it hands all of them to the private constructor. Every field is final, so
 * an instance stays tied to the one tree it was built from.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Holds one reference per required child view and has no setters, so a binding cannot be moved
 * onto another tree after bind returns.
 */
public final class ActivityBusinessLabelCreatedBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to LinearLayout, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSelectedBg;

  @NonNull
  public final EditText etLabelDiameter;

  @NonNull
  public final EditText etLabelHeight;

  @NonNull
  public final EditText etLabelName;

  @NonNull
  public final EditText etLabelWight;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgColumnAdd;

  @NonNull
  public final ImageView imgColumnSpacingAdd;

  @NonNull
  public final ImageView imgColumnSpacingSub;

  @NonNull
  public final ImageView imgColumnSub;

  @NonNull
  public final ImageView imgDeleteBg;

  @NonNull
  public final ImageView imgLabelCircle;

  @NonNull
  public final ImageView imgLabelDiameter;

  @NonNull
  public final ImageView imgLabelHeight;

  @NonNull
  public final ImageView imgLabelRectangle;

  @NonNull
  public final ImageView imgSelectedBg;

  @NonNull
  public final LinearLayout llLabelColumnSpacing;

  @NonNull
  public final LinearLayout llLabelDiameter;

  @NonNull
  public final LinearLayout llLabelShape;

  @NonNull
  public final LinearLayout llPb40Label;

  @NonNull
  public final LinearLayout llPaperType;

  @NonNull
  public final LinearLayout llWightHeight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final RecyclerView rvPb40Preview;

  @NonNull
  public final TextView tvBlackPaper;

  @NonNull
  public final TextView tvColumnNum;

  @NonNull
  public final TextView tvColumnSpacingHint;

  @NonNull
  public final TextView tvColumnSpacingNum;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvContinuousPaper;

  @NonNull
  public final TextView tvLabelDiameterHint;

  @NonNull
  public final TextView tvLabelHeightHint;

  @NonNull
  public final TextView tvLabelSize;

  @NonNull
  public final TextView tvLabelWightHint;

  @NonNull
  public final TextView tvSeparatorPaper;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind. The parameter order must match the single call
   * in bind exactly, because many parameters share a type and a swapped pair would still compile.
   */
  private ActivityBusinessLabelCreatedBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSelectedBg, @NonNull EditText etLabelDiameter,
      @NonNull EditText etLabelHeight, @NonNull EditText etLabelName,
      @NonNull EditText etLabelWight, @NonNull ImageView imgClose, @NonNull ImageView imgColumnAdd,
      @NonNull ImageView imgColumnSpacingAdd, @NonNull ImageView imgColumnSpacingSub,
      @NonNull ImageView imgColumnSub, @NonNull ImageView imgDeleteBg,
      @NonNull ImageView imgLabelCircle, @NonNull ImageView imgLabelDiameter,
      @NonNull ImageView imgLabelHeight, @NonNull ImageView imgLabelRectangle,
      @NonNull ImageView imgSelectedBg, @NonNull LinearLayout llLabelColumnSpacing,
      @NonNull LinearLayout llLabelDiameter, @NonNull LinearLayout llLabelShape,
      @NonNull LinearLayout llPb40Label, @NonNull LinearLayout llPaperType,
      @NonNull LinearLayout llWightHeight, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootActionbar, @NonNull RecyclerView rvPb40Preview,
      @NonNull TextView tvBlackPaper, @NonNull TextView tvColumnNum,
      @NonNull TextView tvColumnSpacingHint, @NonNull TextView tvColumnSpacingNum,
      @NonNull TextView tvComplete, @NonNull TextView tvContinuousPaper,
      @NonNull TextView tvLabelDiameterHint, @NonNull TextView tvLabelHeightHint,
      @NonNull TextView tvLabelSize, @NonNull TextView tvLabelWightHint,
      @NonNull TextView tvSeparatorPaper, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvSelectedBg = cvSelectedBg;
    this.etLabelDiameter = etLabelDiameter;
    this.etLabelHeight = etLabelHeight;
    this.etLabelName = etLabelName;
    this.etLabelWight = etLabelWight;
    this.imgClose = imgClose;
    this.imgColumnAdd = imgColumnAdd;
    this.imgColumnSpacingAdd = imgColumnSpacingAdd;
    this.imgColumnSpacingSub = imgColumnSpacingSub;
    this.imgColumnSub = imgColumnSub;
    this.imgDeleteBg = imgDeleteBg;
    this.imgLabelCircle = imgLabelCircle;
    this.imgLabelDiameter = imgLabelDiameter;
    this.imgLabelHeight = imgLabelHeight;
    this.imgLabelRectangle = imgLabelRectangle;
    this.imgSelectedBg = imgSelectedBg;
    this.llLabelColumnSpacing = llLabelColumnSpacing;
    this.llLabelDiameter = llLabelDiameter;
    this.llLabelShape = llLabelShape;
    this.llPb40Label = llPb40Label;
    this.llPaperType = llPaperType;
    this.llWightHeight = llWightHeight;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.rvPb40Preview = rvPb40Preview;
    this.tvBlackPaper = tvBlackPaper;
    this.tvColumnNum = tvColumnNum;
    this.tvColumnSpacingHint = tvColumnSpacingHint;
    this.tvColumnSpacingNum = tvColumnSpacingNum;
    this.tvComplete = tvComplete;
    this.tvContinuousPaper = tvContinuousPaper;
    this.tvLabelDiameterHint = tvLabelDiameterHint;
    this.tvLabelHeightHint = tvLabelHeightHint;
    this.tvLabelSize = tvLabelSize;
    this.tvLabelWightHint = tvLabelWightHint;
    this.tvSeparatorPaper = tvSeparatorPaper;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the narrowed LinearLayout type rather than View; this is sound because bind casts the
   * root before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and is attached nowhere; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityBusinessLabelCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is then added by hand when asked. This
   * ensures bind receives the layout's own root rather than the parent, which LayoutInflater
   * returns when it attaches. parent may be null only when attachToParent is false; otherwise
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityBusinessLabelCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can build layout params for the root that suit that
    // container, even though attaching is deferred.
    View root = inflater.inflate(R.layout.activity_business_label_created, parent, false);
    if (attachToParent) {
      // The root joins parent before bind runs, so if bind then throws for a missing id, the root
      // remains a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout. If every lookup passes but rootView is not a
   * LinearLayout, the cast below throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ActivityBusinessLabelCreatedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    // The labeled block lets each failed lookup jump with break straight past the return to the
    // error code. Because id is assigned before each lookup, it still holds the failing id at the
    // break. The lookups run in ASCII order of the id names, so when several views are absent, the
    // one reported is the earliest in that order.
    missingId: {
      id = R.id.cvSelectedBg;
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, so an id
      // placed on the root element would not satisfy any of these lookups.
      CardView cvSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedBg == null) {
        break missingId;
      }

      id = R.id.etLabelDiameter;
      EditText etLabelDiameter = ViewBindings.findChildViewById(rootView, id);
      if (etLabelDiameter == null) {
        break missingId;
      }

      id = R.id.etLabelHeight;
      EditText etLabelHeight = ViewBindings.findChildViewById(rootView, id);
      if (etLabelHeight == null) {
        break missingId;
      }

      id = R.id.etLabelName;
      EditText etLabelName = ViewBindings.findChildViewById(rootView, id);
      if (etLabelName == null) {
        break missingId;
      }

      id = R.id.etLabelWight;
      EditText etLabelWight = ViewBindings.findChildViewById(rootView, id);
      if (etLabelWight == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgColumnAdd;
      ImageView imgColumnAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgColumnAdd == null) {
        break missingId;
      }

      id = R.id.imgColumnSpacingAdd;
      ImageView imgColumnSpacingAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgColumnSpacingAdd == null) {
        break missingId;
      }

      id = R.id.imgColumnSpacingSub;
      ImageView imgColumnSpacingSub = ViewBindings.findChildViewById(rootView, id);
      if (imgColumnSpacingSub == null) {
        break missingId;
      }

      id = R.id.imgColumnSub;
      ImageView imgColumnSub = ViewBindings.findChildViewById(rootView, id);
      if (imgColumnSub == null) {
        break missingId;
      }

      id = R.id.imgDeleteBg;
      ImageView imgDeleteBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteBg == null) {
        break missingId;
      }

      id = R.id.imgLabelCircle;
      ImageView imgLabelCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgLabelCircle == null) {
        break missingId;
      }

      id = R.id.imgLabelDiameter;
      ImageView imgLabelDiameter = ViewBindings.findChildViewById(rootView, id);
      if (imgLabelDiameter == null) {
        break missingId;
      }

      id = R.id.imgLabelHeight;
      ImageView imgLabelHeight = ViewBindings.findChildViewById(rootView, id);
      if (imgLabelHeight == null) {
        break missingId;
      }

      id = R.id.imgLabelRectangle;
      ImageView imgLabelRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgLabelRectangle == null) {
        break missingId;
      }

      id = R.id.imgSelectedBg;
      ImageView imgSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedBg == null) {
        break missingId;
      }

      id = R.id.llLabelColumnSpacing;
      LinearLayout llLabelColumnSpacing = ViewBindings.findChildViewById(rootView, id);
      if (llLabelColumnSpacing == null) {
        break missingId;
      }

      id = R.id.llLabelDiameter;
      LinearLayout llLabelDiameter = ViewBindings.findChildViewById(rootView, id);
      if (llLabelDiameter == null) {
        break missingId;
      }

      id = R.id.llLabelShape;
      LinearLayout llLabelShape = ViewBindings.findChildViewById(rootView, id);
      if (llLabelShape == null) {
        break missingId;
      }

      // This id is spelled llPB40Label while the field is llPb40Label. Renaming either side needs
      // the other checked. The lookup's place in the sequence follows the id spelling, which sorts
      // before llPaperType.
      id = R.id.llPB40Label;
      LinearLayout llPb40Label = ViewBindings.findChildViewById(rootView, id);
      if (llPb40Label == null) {
        break missingId;
      }

      id = R.id.llPaperType;
      LinearLayout llPaperType = ViewBindings.findChildViewById(rootView, id);
      if (llPaperType == null) {
        break missingId;
      }

      id = R.id.llWightHeight;
      LinearLayout llWightHeight = ViewBindings.findChildViewById(rootView, id);
      if (llWightHeight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.rvPb40Preview;
      RecyclerView rvPb40Preview = ViewBindings.findChildViewById(rootView, id);
      if (rvPb40Preview == null) {
        break missingId;
      }

      id = R.id.tvBlackPaper;
      TextView tvBlackPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackPaper == null) {
        break missingId;
      }

      id = R.id.tvColumnNum;
      TextView tvColumnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnNum == null) {
        break missingId;
      }

      id = R.id.tvColumnSpacingHint;
      TextView tvColumnSpacingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnSpacingHint == null) {
        break missingId;
      }

      id = R.id.tvColumnSpacingNum;
      TextView tvColumnSpacingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnSpacingNum == null) {
        break missingId;
      }

      // Worked case: if tvComplete were absent, the 29 lookups before it succeed and id becomes
      // R.id.tvComplete. The break then skips the remaining 7 lookups and the return, and the
      // message names tvComplete.
      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvContinuousPaper;
      TextView tvContinuousPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousPaper == null) {
        break missingId;
      }

      id = R.id.tvLabelDiameterHint;
      TextView tvLabelDiameterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDiameterHint == null) {
        break missingId;
      }

      id = R.id.tvLabelHeightHint;
      TextView tvLabelHeightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHeightHint == null) {
        break missingId;
      }

      id = R.id.tvLabelSize;
      TextView tvLabelSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSize == null) {
        break missingId;
      }

      id = R.id.tvLabelWightHint;
      TextView tvLabelWightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWightHint == null) {
        break missingId;
      }

      id = R.id.tvSeparatorPaper;
      TextView tvSeparatorPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparatorPaper == null) {
        break missingId;
      }

      // This is the last of the 37 lookups; reaching the return below means every local is
      // non-null.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order here must stay aligned with the constructor's parameter order, since
      // type checking alone would not catch two same-typed views swapped.
      return new ActivityBusinessLabelCreatedBinding((LinearLayout) rootView, cvSelectedBg,
          etLabelDiameter, etLabelHeight, etLabelName, etLabelWight, imgClose, imgColumnAdd,
          imgColumnSpacingAdd, imgColumnSpacingSub, imgColumnSub, imgDeleteBg, imgLabelCircle,
          imgLabelDiameter, imgLabelHeight, imgLabelRectangle, imgSelectedBg, llLabelColumnSpacing,
          llLabelDiameter, llLabelShape, llPb40Label, llPaperType, llWightHeight, recyclerView,
          rootActionbar, rvPb40Preview, tvBlackPaper, tvColumnNum, tvColumnSpacingHint,
          tvColumnSpacingNum, tvComplete, tvContinuousPaper, tvLabelDiameterHint, tvLabelHeightHint,
          tvLabelSize, tvLabelWightHint, tvSeparatorPaper, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so the message identifies the view by name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here as a NullPointerException keeps the fields' @NonNull promise: the absence shows
    // up at bind time instead of at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
