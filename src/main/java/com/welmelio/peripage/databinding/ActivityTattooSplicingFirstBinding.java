/*
 * Wraps the activity_tattoo_splicing_first layout so callers get typed, non-null references to 48
 * of its child views plus the LinearLayout root. A caller can call inflate, which inflates the
 * layout, optionally adds it to a parent and hands the root to bind. A caller can also call bind
 * directly on a view tree that was already inflated. bind looks up every required id in a fixed
 * order, then either builds the binding through the private constructor or throws naming the first
 * id it could not find. Once built, the binding only holds final references and does no further
 * lookups, so it keeps the same view objects for its whole life.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Instances come only from bind, since the constructor is private; that is what guarantees every
 * field below was found in the tree before the binding existed.
 */
public final class ActivityTattooSplicingFirstBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as LinearLayout because bind casts
   * the view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight cards share name stems with two status images, a title text and a description text
   * each, for example cvArms with imgArmsStatus, imgArmsStatusBg, tvArms and tvArmsDescribe; the
   * binding keeps no link between members of a set, so any pairing is up to the calling code.
   */
  @NonNull
  public final CardView cvArms;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvBackVertical;

  @NonNull
  public final CardView cvChestHorizontal;

  @NonNull
  public final CardView cvLargeAreaHorizontal;

  @NonNull
  public final CardView cvLargeAreaVertical;

  @NonNull
  public final CardView cvLegs;

  @NonNull
  public final CardView cvSuperLarge;

  @NonNull
  public final ImageView imgArmsStatus;

  @NonNull
  public final ImageView imgArmsStatusBg;

  @NonNull
  public final ImageView imgBackStatus;

  @NonNull
  public final ImageView imgBackStatusBg;

  @NonNull
  public final ImageView imgBackVerticalStatus;

  @NonNull
  public final ImageView imgBackVerticalStatusBg;

  @NonNull
  public final ImageView imgChestHorizontalStatus;

  @NonNull
  public final ImageView imgChestHorizontalStatusBg;

  /**
   * imgChgSizeIn and imgChgSizeMm are fields separate from the llChgSizeIn and llChgSizeMm layouts
   * below; the binding only exposes them, and which one a caller wires input to is decided outside
   * this class.
   */
  @NonNull
  public final ImageView imgChgSizeIn;

  @NonNull
  public final ImageView imgChgSizeMm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLargeAreaHorizontalStatus;

  @NonNull
  public final ImageView imgLargeAreaHorizontalStatusBg;

  @NonNull
  public final ImageView imgLargeAreaVerticalStatus;

  @NonNull
  public final ImageView imgLargeAreaVerticalStatusBg;

  @NonNull
  public final ImageView imgLegsStatus;

  @NonNull
  public final ImageView imgLegsStatusBg;

  @NonNull
  public final ImageView imgSuperLargeStatus;

  @NonNull
  public final ImageView imgSuperLargeStatusBg;

  @NonNull
  public final LinearLayout llChgSizeIn;

  @NonNull
  public final LinearLayout llChgSizeMm;

  /**
   * rootActionbar is bound as a LinearLayout here, while ActivityTattooTempBinding binds the same
   * id as a FrameLayout, so each binding depends on the view class its own layout declares for
   * that id.
   */
  @NonNull
  public final LinearLayout rootActionbar;

  @NonNull
  public final TextView tvArms;

  @NonNull
  public final TextView tvArmsDescribe;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBackDescribe;

  @NonNull
  public final TextView tvBackVertical;

  @NonNull
  public final TextView tvBackVerticalDescribe;

  @NonNull
  public final TextView tvChestHorizontal;

  @NonNull
  public final TextView tvChestHorizontalDescribe;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvLargeAreaHorizontal;

  @NonNull
  public final TextView tvLargeAreaHorizontalDescribe;

  @NonNull
  public final TextView tvLargeAreaVertical;

  @NonNull
  public final TextView tvLargeAreaVerticalDescribe;

  @NonNull
  public final TextView tvLegs;

  @NonNull
  public final TextView tvLegsDescribe;

  @NonNull
  public final TextView tvSuperLarge;

  @NonNull
  public final TextView tvSuperLargeDescribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and the 48 children in the same order that bind finds them and that the fields
   * are declared; many parameters share a type, so two same-typed arguments swapped in bind would
   * still compile, and the call in bind must stay aligned with this list.
   */
  private ActivityTattooSplicingFirstBinding(@NonNull LinearLayout rootView, @NonNull CardView cvArms,
      @NonNull CardView cvBack, @NonNull CardView cvBackVertical,
      @NonNull CardView cvChestHorizontal, @NonNull CardView cvLargeAreaHorizontal,
      @NonNull CardView cvLargeAreaVertical, @NonNull CardView cvLegs,
      @NonNull CardView cvSuperLarge, @NonNull ImageView imgArmsStatus,
      @NonNull ImageView imgArmsStatusBg, @NonNull ImageView imgBackStatus,
      @NonNull ImageView imgBackStatusBg, @NonNull ImageView imgBackVerticalStatus,
      @NonNull ImageView imgBackVerticalStatusBg, @NonNull ImageView imgChestHorizontalStatus,
      @NonNull ImageView imgChestHorizontalStatusBg, @NonNull ImageView imgChgSizeIn,
      @NonNull ImageView imgChgSizeMm, @NonNull ImageView imgClose,
      @NonNull ImageView imgLargeAreaHorizontalStatus,
      @NonNull ImageView imgLargeAreaHorizontalStatusBg,
      @NonNull ImageView imgLargeAreaVerticalStatus,
      @NonNull ImageView imgLargeAreaVerticalStatusBg, @NonNull ImageView imgLegsStatus,
      @NonNull ImageView imgLegsStatusBg, @NonNull ImageView imgSuperLargeStatus,
      @NonNull ImageView imgSuperLargeStatusBg, @NonNull LinearLayout llChgSizeIn,
      @NonNull LinearLayout llChgSizeMm, @NonNull LinearLayout rootActionbar,
      @NonNull TextView tvArms, @NonNull TextView tvArmsDescribe, @NonNull TextView tvBack,
      @NonNull TextView tvBackDescribe, @NonNull TextView tvBackVertical,
      @NonNull TextView tvBackVerticalDescribe, @NonNull TextView tvChestHorizontal,
      @NonNull TextView tvChestHorizontalDescribe, @NonNull TextView tvComplete,
      @NonNull TextView tvLargeAreaHorizontal, @NonNull TextView tvLargeAreaHorizontalDescribe,
      @NonNull TextView tvLargeAreaVertical, @NonNull TextView tvLargeAreaVerticalDescribe,
      @NonNull TextView tvLegs, @NonNull TextView tvLegsDescribe, @NonNull TextView tvSuperLarge,
      @NonNull TextView tvSuperLargeDescribe, @NonNull TextView tvTitle) {
    // Plain assignments with no checks; non-null is ensured by bind before the call, not here.
    this.rootView = rootView;
    this.cvArms = cvArms;
    this.cvBack = cvBack;
    this.cvBackVertical = cvBackVertical;
    this.cvChestHorizontal = cvChestHorizontal;
    this.cvLargeAreaHorizontal = cvLargeAreaHorizontal;
    this.cvLargeAreaVertical = cvLargeAreaVertical;
    this.cvLegs = cvLegs;
    this.cvSuperLarge = cvSuperLarge;
    this.imgArmsStatus = imgArmsStatus;
    this.imgArmsStatusBg = imgArmsStatusBg;
    this.imgBackStatus = imgBackStatus;
    this.imgBackStatusBg = imgBackStatusBg;
    this.imgBackVerticalStatus = imgBackVerticalStatus;
    this.imgBackVerticalStatusBg = imgBackVerticalStatusBg;
    this.imgChestHorizontalStatus = imgChestHorizontalStatus;
    this.imgChestHorizontalStatusBg = imgChestHorizontalStatusBg;
    this.imgChgSizeIn = imgChgSizeIn;
    this.imgChgSizeMm = imgChgSizeMm;
    this.imgClose = imgClose;
    this.imgLargeAreaHorizontalStatus = imgLargeAreaHorizontalStatus;
    this.imgLargeAreaHorizontalStatusBg = imgLargeAreaHorizontalStatusBg;
    this.imgLargeAreaVerticalStatus = imgLargeAreaVerticalStatus;
    this.imgLargeAreaVerticalStatusBg = imgLargeAreaVerticalStatusBg;
    this.imgLegsStatus = imgLegsStatus;
    this.imgLegsStatusBg = imgLegsStatusBg;
    this.imgSuperLargeStatus = imgSuperLargeStatus;
    this.imgSuperLargeStatusBg = imgSuperLargeStatusBg;
    this.llChgSizeIn = llChgSizeIn;
    this.llChgSizeMm = llChgSizeMm;
    this.rootActionbar = rootActionbar;
    this.tvArms = tvArms;
    this.tvArmsDescribe = tvArmsDescribe;
    this.tvBack = tvBack;
    this.tvBackDescribe = tvBackDescribe;
    this.tvBackVertical = tvBackVertical;
    this.tvBackVerticalDescribe = tvBackVerticalDescribe;
    this.tvChestHorizontal = tvChestHorizontal;
    this.tvChestHorizontalDescribe = tvChestHorizontalDescribe;
    this.tvComplete = tvComplete;
    this.tvLargeAreaHorizontal = tvLargeAreaHorizontal;
    this.tvLargeAreaHorizontalDescribe = tvLargeAreaHorizontalDescribe;
    this.tvLargeAreaVertical = tvLargeAreaVertical;
    this.tvLargeAreaVerticalDescribe = tvLargeAreaVerticalDescribe;
    this.tvLegs = tvLegs;
    this.tvLegsDescribe = tvLegsDescribe;
    this.tvSuperLarge = tvSuperLarge;
    this.tvSuperLargeDescribe = tvSuperLargeDescribe;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view object that was passed to bind, so attaching it to a window or parent is
   * left to the caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for callers with no parent: the layout is inflated without one, so LayoutInflater does
   * not turn the root's layout_ attributes into layout params, and nothing is attached.
   */
  @NonNull
  public static ActivityTattooSplicingFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTattooSplicingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root from its layout_
    // attributes, but attachment is always false here and done separately below; with attachment
    // true the inflater would return the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_tattoo_splicing_first, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws
    // NullPointerException; the view is added before bind runs, so if bind then throws for a
    // missing id the inflated view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as rootView is this layout's
   * LinearLayout root and contains every required id below it.
   */
  @NonNull
  public static ActivityTattooSplicingFirstBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block gives every failed lookup a single exit: each null result breaks out past
    // the return to the code after the block, while success falls through to the return inside it.
    // Lookups run one by one and stop at the first missing view, so only that id is reported and
    // later ids are not looked up.
    missingId: {
      id = R.id.cvArms;
      // The generic lookup is cast to the declared local type at this assignment, so a view with
      // this id but of another class fails here with ClassCastException rather than through the
      // missing-id path.
      CardView cvArms = ViewBindings.findChildViewById(rootView, id);
      if (cvArms == null) {
        break missingId;
      }

      id = R.id.cvBack;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cvBackVertical;
      CardView cvBackVertical = ViewBindings.findChildViewById(rootView, id);
      if (cvBackVertical == null) {
        break missingId;
      }

      id = R.id.cvChestHorizontal;
      CardView cvChestHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (cvChestHorizontal == null) {
        break missingId;
      }

      id = R.id.cvLargeAreaHorizontal;
      CardView cvLargeAreaHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (cvLargeAreaHorizontal == null) {
        break missingId;
      }

      id = R.id.cvLargeAreaVertical;
      CardView cvLargeAreaVertical = ViewBindings.findChildViewById(rootView, id);
      if (cvLargeAreaVertical == null) {
        break missingId;
      }

      id = R.id.cvLegs;
      CardView cvLegs = ViewBindings.findChildViewById(rootView, id);
      if (cvLegs == null) {
        break missingId;
      }

      id = R.id.cvSuperLarge;
      CardView cvSuperLarge = ViewBindings.findChildViewById(rootView, id);
      if (cvSuperLarge == null) {
        break missingId;
      }

      // The image lookups follow the same pattern, and the order of lookups matches the field
      // order, which decides which id is named when several are absent. Example: if both
      // imgArmsStatus and tvTitle are missing, the error names imgArmsStatus because it is checked
      // first.
      id = R.id.imgArmsStatus;
      ImageView imgArmsStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgArmsStatus == null) {
        break missingId;
      }

      id = R.id.imgArmsStatusBg;
      ImageView imgArmsStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (imgArmsStatusBg == null) {
        break missingId;
      }

      id = R.id.imgBackStatus;
      ImageView imgBackStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBackStatus == null) {
        break missingId;
      }

      id = R.id.imgBackStatusBg;
      ImageView imgBackStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBackStatusBg == null) {
        break missingId;
      }

      id = R.id.imgBackVerticalStatus;
      ImageView imgBackVerticalStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBackVerticalStatus == null) {
        break missingId;
      }

      id = R.id.imgBackVerticalStatusBg;
      ImageView imgBackVerticalStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBackVerticalStatusBg == null) {
        break missingId;
      }

      id = R.id.imgChestHorizontalStatus;
      ImageView imgChestHorizontalStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgChestHorizontalStatus == null) {
        break missingId;
      }

      id = R.id.imgChestHorizontalStatusBg;
      ImageView imgChestHorizontalStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (imgChestHorizontalStatusBg == null) {
        break missingId;
      }

      id = R.id.imgChgSizeIn;
      ImageView imgChgSizeIn = ViewBindings.findChildViewById(rootView, id);
      if (imgChgSizeIn == null) {
        break missingId;
      }

      id = R.id.imgChgSizeMm;
      ImageView imgChgSizeMm = ViewBindings.findChildViewById(rootView, id);
      if (imgChgSizeMm == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLargeAreaHorizontalStatus;
      ImageView imgLargeAreaHorizontalStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgLargeAreaHorizontalStatus == null) {
        break missingId;
      }

      id = R.id.imgLargeAreaHorizontalStatusBg;
      ImageView imgLargeAreaHorizontalStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLargeAreaHorizontalStatusBg == null) {
        break missingId;
      }

      id = R.id.imgLargeAreaVerticalStatus;
      ImageView imgLargeAreaVerticalStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgLargeAreaVerticalStatus == null) {
        break missingId;
      }

      id = R.id.imgLargeAreaVerticalStatusBg;
      ImageView imgLargeAreaVerticalStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLargeAreaVerticalStatusBg == null) {
        break missingId;
      }

      id = R.id.imgLegsStatus;
      ImageView imgLegsStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgLegsStatus == null) {
        break missingId;
      }

      id = R.id.imgLegsStatusBg;
      ImageView imgLegsStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLegsStatusBg == null) {
        break missingId;
      }

      id = R.id.imgSuperLargeStatus;
      ImageView imgSuperLargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSuperLargeStatus == null) {
        break missingId;
      }

      id = R.id.imgSuperLargeStatusBg;
      ImageView imgSuperLargeStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSuperLargeStatusBg == null) {
        break missingId;
      }

      id = R.id.llChgSizeIn;
      LinearLayout llChgSizeIn = ViewBindings.findChildViewById(rootView, id);
      if (llChgSizeIn == null) {
        break missingId;
      }

      id = R.id.llChgSizeMm;
      LinearLayout llChgSizeMm = ViewBindings.findChildViewById(rootView, id);
      if (llChgSizeMm == null) {
        break missingId;
      }

      // Here the view with this id must be a LinearLayout; the FrameLayout type this id has in the
      // other binding would fail with ClassCastException at this line.
      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvArms;
      TextView tvArms = ViewBindings.findChildViewById(rootView, id);
      if (tvArms == null) {
        break missingId;
      }

      id = R.id.tvArmsDescribe;
      TextView tvArmsDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvArmsDescribe == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBackDescribe;
      TextView tvBackDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDescribe == null) {
        break missingId;
      }

      id = R.id.tvBackVertical;
      TextView tvBackVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvBackVertical == null) {
        break missingId;
      }

      id = R.id.tvBackVerticalDescribe;
      TextView tvBackVerticalDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvBackVerticalDescribe == null) {
        break missingId;
      }

      id = R.id.tvChestHorizontal;
      TextView tvChestHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvChestHorizontal == null) {
        break missingId;
      }

      id = R.id.tvChestHorizontalDescribe;
      TextView tvChestHorizontalDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvChestHorizontalDescribe == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvLargeAreaHorizontal;
      TextView tvLargeAreaHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeAreaHorizontal == null) {
        break missingId;
      }

      id = R.id.tvLargeAreaHorizontalDescribe;
      TextView tvLargeAreaHorizontalDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeAreaHorizontalDescribe == null) {
        break missingId;
      }

      id = R.id.tvLargeAreaVertical;
      TextView tvLargeAreaVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeAreaVertical == null) {
        break missingId;
      }

      id = R.id.tvLargeAreaVerticalDescribe;
      TextView tvLargeAreaVerticalDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeAreaVerticalDescribe == null) {
        break missingId;
      }

      id = R.id.tvLegs;
      TextView tvLegs = ViewBindings.findChildViewById(rootView, id);
      if (tvLegs == null) {
        break missingId;
      }

      id = R.id.tvLegsDescribe;
      TextView tvLegsDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLegsDescribe == null) {
        break missingId;
      }

      id = R.id.tvSuperLarge;
      TextView tvSuperLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperLarge == null) {
        break missingId;
      }

      id = R.id.tvSuperLargeDescribe;
      TextView tvSuperLargeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperLargeDescribe == null) {
        break missingId;
      }

      // tvTitle is the last lookup, so reaching the return below means all 48 ids resolved to
      // views of the expected classes.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only after every child lookup succeeded, so a
      // root of another class still gets the missing-id error first if any child is absent, and a
      // ClassCastException otherwise.
      return new ActivityTattooSplicingFirstBinding((LinearLayout) rootView, cvArms, cvBack,
          cvBackVertical, cvChestHorizontal, cvLargeAreaHorizontal, cvLargeAreaVertical, cvLegs,
          cvSuperLarge, imgArmsStatus, imgArmsStatusBg, imgBackStatus, imgBackStatusBg,
          imgBackVerticalStatus, imgBackVerticalStatusBg, imgChestHorizontalStatus,
          imgChestHorizontalStatusBg, imgChgSizeIn, imgChgSizeMm, imgClose,
          imgLargeAreaHorizontalStatus, imgLargeAreaHorizontalStatusBg, imgLargeAreaVerticalStatus,
          imgLargeAreaVerticalStatusBg, imgLegsStatus, imgLegsStatusBg, imgSuperLargeStatus,
          imgSuperLargeStatusBg, llChgSizeIn, llChgSizeMm, rootActionbar, tvArms, tvArmsDescribe,
          tvBack, tvBackDescribe, tvBackVertical, tvBackVerticalDescribe, tvChestHorizontal,
          tvChestHorizontalDescribe, tvComplete, tvLargeAreaHorizontal,
          tvLargeAreaHorizontalDescribe, tvLargeAreaVertical, tvLargeAreaVerticalDescribe, tvLegs,
          tvLegsDescribe, tvSuperLarge, tvSuperLargeDescribe, tvTitle);
    }
    // Reached only through a break, and each break follows an assignment to id, so id is
    // definitely assigned and holds the id of the first view not found; getResourceName turns it
    // into the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so a missing tvTitle gives a message
    // ending in id/tvTitle; callers see a NullPointerException, not a resources exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
