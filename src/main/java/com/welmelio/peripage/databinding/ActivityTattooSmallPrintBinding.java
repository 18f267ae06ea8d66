/*
 * Gives typed access to the views of the activity_tattoo_small_print layout, whose root must be a
 * LinearLayout. The two inflate overloads create the view tree with LayoutInflater and pass its
 * root to bind, which finds thirty-one descendant views by id, one after another, and hands them
 * with the root to the private constructor. The first id not found stops the search, and bind
 * throws a NullPointerException carrying that id's resource name instead of returning. The
 * resulting binding keeps only final references, so it has no state to update; it just gives
 * direct field access in place of repeated view lookups.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * The private constructor is reached only from bind, so an instance exists only when all
 * thirty-one views were found and none of its fields is null.
 */
public final class ActivityTattooSmallPrintBinding implements ViewBinding {
  /**
   * The root is not searched for by id; bind casts the view it receives to LinearLayout and stores
   * it here for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * IndicatorSeekBar comes from the com.warkiz.widget library; as with every field, the lookup in
   * bind is typed, so a view under this id of another class throws a ClassCastException in bind.
   */
  @NonNull
  public final IndicatorSeekBar filterBlackWhiteDegreeSeekBar;

  @NonNull
  public final IndicatorSeekBar filterBlackWhiteDegreeSeekBarAr;

  @NonNull
  public final IndicatorSeekBar filterStrokeDegreeSeekBar;

  @NonNull
  public final IndicatorSeekBar filterStrokeDegreeSeekBarAr;

  /**
   * This is the only ImageButton in the binding; its lookup in bind expects that class and fails
   * with a ClassCastException if the layout puts a different view type under this id.
   */
  @NonNull
  public final ImageButton imgBtnTattooPrint;

  /**
   * R.id.imgClose is one app-wide id also used by the edit layout's binding; each binding searches
   * only below its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTipsClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFilterBlackWhiteDegree;

  @NonNull
  public final LinearLayout llFilterStrokeDegree;

  @NonNull
  public final LinearLayout llPaperType;

  @NonNull
  public final LinearLayout llPrintDensity;

  @NonNull
  public final LinearLayout llPrintDensity4Tattoo;

  @NonNull
  public final LinearLayout llPrintModel;

  @NonNull
  public final LinearLayout llPrintSpeed;

  @NonNull
  public final LinearLayout llPrintTips;

  /**
   * Shares its id name with the edit layout's action bar container, which is harmless because the
   * lookup is limited to views under this binding's root.
   */
  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvBlackWhiteDegree;

  @NonNull
  public final TextView tvBlackWhitePrint;

  @NonNull
  public final TextView tvFoldPaper;

  @NonNull
  public final TextView tvPerforatingPaper;

  @NonNull
  public final TextView tvPicturePrint;

  @NonNull
  public final TextView tvPrintDensityValue;

  @NonNull
  public final TextView tvPrintModelTitle;

  @NonNull
  public final TextView tvPrintSpeedValue;

  @NonNull
  public final TextView tvPrintTips;

  @NonNull
  public final TextView tvRollPaper;

  @NonNull
  public final TextView tvStrokeDegree;

  @NonNull
  public final TextView tvStrokePrint;

  @NonNull
  public final TextView tvTattooPaper;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must follow the argument list of the constructor call at the end of bind
   * exactly; many neighbouring parameters are TextView or LinearLayout, so a reordering would
   * compile and quietly bind the wrong views.
   */
  private ActivityTattooSmallPrintBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar filterBlackWhiteDegreeSeekBar,
      @NonNull IndicatorSeekBar filterBlackWhiteDegreeSeekBarAr,
      @NonNull IndicatorSeekBar filterStrokeDegreeSeekBar,
      @NonNull IndicatorSeekBar filterStrokeDegreeSeekBarAr,
      @NonNull ImageButton imgBtnTattooPrint, @NonNull ImageView imgClose,
      @NonNull ImageView imgTipsClose, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFilterBlackWhiteDegree, @NonNull LinearLayout llFilterStrokeDegree,
      @NonNull LinearLayout llPaperType, @NonNull LinearLayout llPrintDensity,
      @NonNull LinearLayout llPrintDensity4Tattoo, @NonNull LinearLayout llPrintModel,
      @NonNull LinearLayout llPrintSpeed, @NonNull LinearLayout llPrintTips,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvBlackWhiteDegree,
      @NonNull TextView tvBlackWhitePrint, @NonNull TextView tvFoldPaper,
      @NonNull TextView tvPerforatingPaper, @NonNull TextView tvPicturePrint,
      @NonNull TextView tvPrintDensityValue, @NonNull TextView tvPrintModelTitle,
      @NonNull TextView tvPrintSpeedValue, @NonNull TextView tvPrintTips,
      @NonNull TextView tvRollPaper, @NonNull TextView tvStrokeDegree,
      @NonNull TextView tvStrokePrint, @NonNull TextView tvTattooPaper, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.filterBlackWhiteDegreeSeekBar = filterBlackWhiteDegreeSeekBar;
    this.filterBlackWhiteDegreeSeekBarAr = filterBlackWhiteDegreeSeekBarAr;
    this.filterStrokeDegreeSeekBar = filterStrokeDegreeSeekBar;
    this.filterStrokeDegreeSeekBarAr = filterStrokeDegreeSeekBarAr;
    this.imgBtnTattooPrint = imgBtnTattooPrint;
    this.imgClose = imgClose;
    this.imgTipsClose = imgTipsClose;
    this.llContent = llContent;
    this.llFilterBlackWhiteDegree = llFilterBlackWhiteDegree;
    this.llFilterStrokeDegree = llFilterStrokeDegree;
    this.llPaperType = llPaperType;
    this.llPrintDensity = llPrintDensity;
    this.llPrintDensity4Tattoo = llPrintDensity4Tattoo;
    this.llPrintModel = llPrintModel;
    this.llPrintSpeed = llPrintSpeed;
    this.llPrintTips = llPrintTips;
    this.rootActionbar = rootActionbar;
    this.tvBlackWhiteDegree = tvBlackWhiteDegree;
    this.tvBlackWhitePrint = tvBlackWhitePrint;
    this.tvFoldPaper = tvFoldPaper;
    this.tvPerforatingPaper = tvPerforatingPaper;
    this.tvPicturePrint = tvPicturePrint;
    this.tvPrintDensityValue = tvPrintDensityValue;
    this.tvPrintModelTitle = tvPrintModelTitle;
    this.tvPrintSpeedValue = tvPrintSpeedValue;
    this.tvPrintTips = tvPrintTips;
    this.tvRollPaper = tvRollPaper;
    this.tvStrokeDegree = tvStrokeDegree;
    this.tvStrokePrint = tvStrokePrint;
    this.tvTattooPaper = tvTattooPaper;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root passed to bind, the top of the bound view tree; the other fields all lie
   * below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not turned into layout params and
   * nothing is attached.
   */
  @NonNull
  public static ActivityTattooSmallPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since the root is handed to
   * parent.addView.
   */
  @NonNull
  public static ActivityTattooSmallPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the inflater build layout params for the root from the
    // parent's type without attaching it, so the returned view is the layout's own LinearLayout,
    // which bind casts.
    View root = inflater.inflate(R.layout.activity_tattoo_small_print, parent, false);
    // Attaching by hand happens before bind, so if a view is missing the root is already in parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind runs whether or not the root was attached.
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; any other class passes every lookup and then
   * throws a ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityTattooSmallPrintBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw after it, with id
    // still set to the view that was not found; only a run where all lookups succeed reaches the
    // return.
    missingId: {
      // Lookups follow this fixed order, so when several views are absent only the first is named;
      // with both filterStrokeDegreeSeekBar and tvRollPaper missing, the message names
      // filterStrokeDegreeSeekBar.
      id = R.id.filterBlackWhiteDegreeSeekBar;
      IndicatorSeekBar filterBlackWhiteDegreeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBlackWhiteDegreeSeekBar == null) {
        break missingId;
      }

      id = R.id.filterBlackWhiteDegreeSeekBarAr;
      IndicatorSeekBar filterBlackWhiteDegreeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (filterBlackWhiteDegreeSeekBarAr == null) {
        break missingId;
      }

      id = R.id.filterStrokeDegreeSeekBar;
      IndicatorSeekBar filterStrokeDegreeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (filterStrokeDegreeSeekBar == null) {
        break missingId;
      }

      id = R.id.filterStrokeDegreeSeekBarAr;
      IndicatorSeekBar filterStrokeDegreeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (filterStrokeDegreeSeekBarAr == null) {
        break missingId;
      }

      // The typed assignment makes this lookup expect an ImageButton rather than the plain
      // ImageView used for the close buttons.
      id = R.id.imgBtnTattooPrint;
      ImageButton imgBtnTattooPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTattooPrint == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgTipsClose;
      ImageView imgTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llFilterBlackWhiteDegree;
      LinearLayout llFilterBlackWhiteDegree = ViewBindings.findChildViewById(rootView, id);
      if (llFilterBlackWhiteDegree == null) {
        break missingId;
      }

      id = R.id.llFilterStrokeDegree;
      LinearLayout llFilterStrokeDegree = ViewBindings.findChildViewById(rootView, id);
      if (llFilterStrokeDegree == null) {
        break missingId;
      }

      id = R.id.llPaperType;
      LinearLayout llPaperType = ViewBindings.findChildViewById(rootView, id);
      if (llPaperType == null) {
        break missingId;
      }

      id = R.id.llPrintDensity;
      LinearLayout llPrintDensity = ViewBindings.findChildViewById(rootView, id);
      if (llPrintDensity == null) {
        break missingId;
      }

      id = R.id.llPrintDensity4Tattoo;
      LinearLayout llPrintDensity4Tattoo = ViewBindings.findChildViewById(rootView, id);
      if (llPrintDensity4Tattoo == null) {
        break missingId;
      }

      id = R.id.llPrintModel;
      LinearLayout llPrintModel = ViewBindings.findChildViewById(rootView, id);
      if (llPrintModel == null) {
        break missingId;
      }

      id = R.id.llPrintSpeed;
      LinearLayout llPrintSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llPrintSpeed == null) {
        break missingId;
      }

      id = R.id.llPrintTips;
      LinearLayout llPrintTips = ViewBindings.findChildViewById(rootView, id);
      if (llPrintTips == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvBlackWhiteDegree;
      TextView tvBlackWhiteDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackWhiteDegree == null) {
        break missingId;
      }

      id = R.id.tvBlackWhitePrint;
      TextView tvBlackWhitePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackWhitePrint == null) {
        break missingId;
      }

      id = R.id.tvFoldPaper;
      TextView tvFoldPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldPaper == null) {
        break missingId;
      }

      id = R.id.tvPerforatingPaper;
      TextView tvPerforatingPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvPerforatingPaper == null) {
        break missingId;
      }

      id = R.id.tvPicturePrint;
      TextView tvPicturePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPicturePrint == null) {
        break missingId;
      }

      id = R.id.tvPrintDensityValue;
      TextView tvPrintDensityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensityValue == null) {
        break missingId;
      }

      id = R.id.tvPrintModelTitle;
      TextView tvPrintModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintModelTitle == null) {
        break missingId;
      }

      id = R.id.tvPrintSpeedValue;
      TextView tvPrintSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvPrintTips;
      TextView tvPrintTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTips == null) {
        break missingId;
      }

      id = R.id.tvRollPaper;
      TextView tvRollPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvRollPaper == null) {
        break missingId;
      }

      id = R.id.tvStrokeDegree;
      TextView tvStrokeDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokeDegree == null) {
        break missingId;
      }

      id = R.id.tvStrokePrint;
      TextView tvStrokePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokePrint == null) {
        break missingId;
      }

      id = R.id.tvTattooPaper;
      TextView tvTattooPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvTattooPaper == null) {
        break missingId;
      }

      // This is the last of the thirty-one lookups; passing it means every required view was
      // found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only here, after all lookups have succeeded.
      return new ActivityTattooSmallPrintBinding((LinearLayout) rootView,
          filterBlackWhiteDegreeSeekBar, filterBlackWhiteDegreeSeekBarAr, filterStrokeDegreeSeekBar,
          filterStrokeDegreeSeekBarAr, imgBtnTattooPrint, imgClose, imgTipsClose, llContent,
          llFilterBlackWhiteDegree, llFilterStrokeDegree, llPaperType, llPrintDensity,
          llPrintDensity4Tattoo, llPrintModel, llPrintSpeed, llPrintTips, rootActionbar,
          tvBlackWhiteDegree, tvBlackWhitePrint, tvFoldPaper, tvPerforatingPaper, tvPicturePrint,
          tvPrintDensityValue, tvPrintModelTitle, tvPrintSpeedValue, tvPrintTips, tvRollPaper,
          tvStrokeDegree, tvStrokePrint, tvTattooPaper, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing tvPrintTips is reported
    // with a name ending in id/tvPrintTips.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
