/*
 * Binds the views of the activity_tattoo_print layout to typed fields, so callers can reach each
 * one without looking it up again. The two inflate methods build the view tree from that layout
 * and pass it to bind. bind finds each required child by ID in a fixed order and hands all of them
 * to the private constructor. The instance keeps those references and exposes the layout's top
 * LinearLayout through getRoot. If any required ID cannot be found, bind throws instead of
 * returning a partial binding, so every public field of an existing instance refers to a view.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds one final reference per view, each set once in the constructor. The constructor is
 * private, so bind is the only way to get an instance, and the view hierarchy it was built from
 * owns the referenced views.
 */
public final class ActivityTattooPrintBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout. It is private and reached only through
   * getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Found under R.id.close. The type is ImageView, not ImageButton, so any click behaviour comes
   * from listeners that callers attach.
   */
  @NonNull
  public final ImageView close;

  /**
   * The seek bars come in two pairs, each bar with and without the Ar suffix. Each bar has its own
   * ID and bind requires all four, so removing either bar of a pair from the layout makes bind
   * throw.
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
   * The prefix imBtn differs from the imgBtn of the next field. Each field name is the same as the
   * ID name that bind looks up, so keep the two in step when renaming.
   */
  @NonNull
  public final ImageButton imBtnA4Print;

  @NonNull
  public final ImageButton imgBtnTattooPrint;

  /**
   * imgMinus and imgPlus are plain ImageViews. This class attaches no listeners and holds no copy
   * count, so any counter logic lives with the caller.
   */
  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgP90SettingHint;

  @NonNull
  public final ImageView imgPlus;

  /**
   * The LinearLayout fields are containers that callers can show, hide or fill. Because they are
   * final and non-null, callers can change visibility on them without null checks.
   */
  @NonNull
  public final LinearLayout llA4PrintCopies;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFilterBlackWhiteDegree;

  @NonNull
  public final LinearLayout llFilterStrokeDegree;

  @NonNull
  public final LinearLayout llP90SettingHint;

  @NonNull
  public final LinearLayout llPaperType;

  @NonNull
  public final LinearLayout llPrintCopies;

  @NonNull
  public final LinearLayout llPrintDensity;

  @NonNull
  public final LinearLayout llPrintDensity4Tattoo;

  @NonNull
  public final LinearLayout llPrintDensityA4;

  @NonNull
  public final LinearLayout llPrintModel;

  @NonNull
  public final LinearLayout llPrintSpeed;

  /**
   * This is a child container found by its own ID. It is separate from root, which is the view
   * passed to bind.
   */
  @NonNull
  public final LinearLayout rootActionbar;

  /**
   * The TextView fields are listed in alphabetical order, as in the constructor and in bind.
   * Keeping that order makes it easier to add a new view in the matching position in all three
   * places.
   */
  @NonNull
  public final TextView tvBlackWhiteDegree;

  @NonNull
  public final TextView tvBlackWhitePrint;

  @NonNull
  public final TextView tvFoldPaper;

  @NonNull
  public final TextView tvNotP90Hint;

  @NonNull
  public final TextView tvPerforatingPaper;

  @NonNull
  public final TextView tvPicturePrint;

  @NonNull
  public final TextView tvPrintCopies;

  @NonNull
  public final TextView tvPrintDensityA4;

  @NonNull
  public final TextView tvPrintDensityDar;

  @NonNull
  public final TextView tvPrintDensityLig;

  @NonNull
  public final TextView tvPrintDensityMed;

  @NonNull
  public final TextView tvPrintDensityTitle;

  @NonNull
  public final TextView tvPrintDensityValue;

  @NonNull
  public final TextView tvPrintModelTitle;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvPrintSpeedTitle;

  @NonNull
  public final TextView tvPrintSpeedValue;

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
   * Takes the root plus 45 child views, 46 parameters in all, in the same order as the field
   * declarations. Many neighbouring parameters share a type, so swapping two arguments would still
   * compile but bind the wrong views. Keep the call in bind in step with this order.
   */
  private ActivityTattooPrintBinding(@NonNull LinearLayout root, @NonNull ImageView close,
      @NonNull IndicatorSeekBar filterBlackWhiteDegreeSeekBar,
      @NonNull IndicatorSeekBar filterBlackWhiteDegreeSeekBarAr,
      @NonNull IndicatorSeekBar filterStrokeDegreeSeekBar,
      @NonNull IndicatorSeekBar filterStrokeDegreeSeekBarAr, @NonNull ImageButton imBtnA4Print,
      @NonNull ImageButton imgBtnTattooPrint, @NonNull ImageView imgMinus,
      @NonNull ImageView imgP90SettingHint, @NonNull ImageView imgPlus,
      @NonNull LinearLayout llA4PrintCopies, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFilterBlackWhiteDegree, @NonNull LinearLayout llFilterStrokeDegree,
      @NonNull LinearLayout llP90SettingHint, @NonNull LinearLayout llPaperType,
      @NonNull LinearLayout llPrintCopies, @NonNull LinearLayout llPrintDensity,
      @NonNull LinearLayout llPrintDensity4Tattoo, @NonNull LinearLayout llPrintDensityA4,
      @NonNull LinearLayout llPrintModel, @NonNull LinearLayout llPrintSpeed,
      @NonNull LinearLayout rootActionbar, @NonNull TextView tvBlackWhiteDegree,
      @NonNull TextView tvBlackWhitePrint, @NonNull TextView tvFoldPaper,
      @NonNull TextView tvNotP90Hint, @NonNull TextView tvPerforatingPaper,
      @NonNull TextView tvPicturePrint, @NonNull TextView tvPrintCopies,
      @NonNull TextView tvPrintDensityA4, @NonNull TextView tvPrintDensityDar,
      @NonNull TextView tvPrintDensityLig, @NonNull TextView tvPrintDensityMed,
      @NonNull TextView tvPrintDensityTitle,
      @NonNull TextView tvPrintDensityValue, @NonNull TextView tvPrintModelTitle,
      @NonNull TextView tvPrintNum,
      @NonNull TextView tvPrintSpeedTitle, @NonNull TextView tvPrintSpeedValue,
      @NonNull TextView tvRollPaper, @NonNull TextView tvStrokeDegree,
      @NonNull TextView tvStrokePrint, @NonNull TextView tvTattooPaper, @NonNull TextView tvTitle) {
    // The constructor does no null checks of its own. It relies on bind having already rejected
    // every missing view before it gets here.
    this.root = root;
    this.close = close;
    this.filterBlackWhiteDegreeSeekBar = filterBlackWhiteDegreeSeekBar;
    this.filterBlackWhiteDegreeSeekBarAr = filterBlackWhiteDegreeSeekBarAr;
    this.filterStrokeDegreeSeekBar = filterStrokeDegreeSeekBar;
    this.filterStrokeDegreeSeekBarAr = filterStrokeDegreeSeekBarAr;
    this.imBtnA4Print = imBtnA4Print;
    this.imgBtnTattooPrint = imgBtnTattooPrint;
    this.imgMinus = imgMinus;
    this.imgP90SettingHint = imgP90SettingHint;
    this.imgPlus = imgPlus;
    this.llA4PrintCopies = llA4PrintCopies;
    this.llContent = llContent;
    this.llFilterBlackWhiteDegree = llFilterBlackWhiteDegree;
    this.llFilterStrokeDegree = llFilterStrokeDegree;
    this.llP90SettingHint = llP90SettingHint;
    this.llPaperType = llPaperType;
    this.llPrintCopies = llPrintCopies;
    this.llPrintDensity = llPrintDensity;
    this.llPrintDensity4Tattoo = llPrintDensity4Tattoo;
    this.llPrintDensityA4 = llPrintDensityA4;
    this.llPrintModel = llPrintModel;
    this.llPrintSpeed = llPrintSpeed;
    this.rootActionbar = rootActionbar;
    this.tvBlackWhiteDegree = tvBlackWhiteDegree;
    this.tvBlackWhitePrint = tvBlackWhitePrint;
    this.tvFoldPaper = tvFoldPaper;
    this.tvNotP90Hint = tvNotP90Hint;
    this.tvPerforatingPaper = tvPerforatingPaper;
    this.tvPicturePrint = tvPicturePrint;
    this.tvPrintCopies = tvPrintCopies;
    this.tvPrintDensityA4 = tvPrintDensityA4;
    this.tvPrintDensityDar = tvPrintDensityDar;
    this.tvPrintDensityLig = tvPrintDensityLig;
    this.tvPrintDensityMed = tvPrintDensityMed;
    this.tvPrintDensityTitle = tvPrintDensityTitle;
    this.tvPrintDensityValue = tvPrintDensityValue;
    this.tvPrintModelTitle = tvPrintModelTitle;
    this.tvPrintNum = tvPrintNum;
    this.tvPrintSpeedTitle = tvPrintSpeedTitle;
    this.tvPrintSpeedValue = tvPrintSpeedValue;
    this.tvRollPaper = tvRollPaper;
    this.tvStrokeDegree = tvStrokeDegree;
    this.tvStrokePrint = tvStrokePrint;
    this.tvTattooPaper = tvTattooPaper;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view given to bind. For instances made by inflate, that is the top of the
   * inflated layout and never the parent passed in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent and false. The returned root is therefore not attached anywhere, and the
   * caller must place it in a hierarchy itself.
   */
  @NonNull
  public static ActivityTattooPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or the addView call throws a
   * NullPointerException. When it is false, parent is optional and only affects inflation.
   */
  @NonNull
  public static ActivityTattooPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the returned View is the layout's own
    // root rather than parent. Passing parent still lets the inflater build matching layout
    // params. If true were passed here, the result would be parent itself, and bind would look for
    // children and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_tattoo_print, parent, false);
    // Attaching happens by hand, after inflation, so that root stays the layout's top view. For
    // example, calling with attachToParent true adds root as the last child of parent and still
    // binds root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every ID check. A layout that lacks any required view fails here with the
    // NullPointerException that bind throws.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, for example one inflated elsewhere. rootView must be
   * a LinearLayout, but that cast is only checked after all 45 lookups succeed.
   */
  @NonNull
  public static ActivityTattooPrintBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it therefore names the view that
    // failed, which the message built after the block relies on.
    int id;
    // The labeled block gives a single exit for every missing view. The only normal way out of it
    // is the return at its end, and any break falls through to the error code below.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // local's type, so a view of a different class carrying this ID would throw a
      // ClassCastException rather than a NullPointerException.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null. If both close and tvTitle were absent, the error would
      // name close, because it is checked first.
      if (close == null) {
        break missingId;
      }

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

      id = R.id.imBtnA4Print;
      ImageButton imBtnA4Print = ViewBindings.findChildViewById(rootView, id);
      if (imBtnA4Print == null) {
        break missingId;
      }

      id = R.id.imgBtnTattooPrint;
      ImageButton imgBtnTattooPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTattooPrint == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgP90SettingHint;
      ImageView imgP90SettingHint = ViewBindings.findChildViewById(rootView, id);
      if (imgP90SettingHint == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.llA4PrintCopies;
      LinearLayout llA4PrintCopies = ViewBindings.findChildViewById(rootView, id);
      if (llA4PrintCopies == null) {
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

      id = R.id.llP90SettingHint;
      LinearLayout llP90SettingHint = ViewBindings.findChildViewById(rootView, id);
      if (llP90SettingHint == null) {
        break missingId;
      }

      id = R.id.llPaperType;
      LinearLayout llPaperType = ViewBindings.findChildViewById(rootView, id);
      if (llPaperType == null) {
        break missingId;
      }

      id = R.id.llPrintCopies;
      LinearLayout llPrintCopies = ViewBindings.findChildViewById(rootView, id);
      if (llPrintCopies == null) {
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

      id = R.id.llPrintDensityA4;
      LinearLayout llPrintDensityA4 = ViewBindings.findChildViewById(rootView, id);
      if (llPrintDensityA4 == null) {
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

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvNotP90Hint;
      TextView tvNotP90Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotP90Hint == null) {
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

      id = R.id.tvPrintCopies;
      TextView tvPrintCopies = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCopies == null) {
        break missingId;
      }

      id = R.id.tvPrintDensityA4;
      TextView tvPrintDensityA4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensityA4 == null) {
        break missingId;
      }

      id = R.id.tvPrintDensityDar;
      TextView tvPrintDensityDar = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensityDar == null) {
        break missingId;
      }

      id = R.id.tvPrintDensityLig;
      TextView tvPrintDensityLig = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensityLig == null) {
        break missingId;
      }

      id = R.id.tvPrintDensityMed;
      TextView tvPrintDensityMed = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensityMed == null) {
        break missingId;
      }

      id = R.id.tvPrintDensityTitle;
      TextView tvPrintDensityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensityTitle == null) {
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

      id = R.id.tvPrintNum;
      TextView tvPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNum == null) {
        break missingId;
      }

      id = R.id.tvPrintSpeedTitle;
      TextView tvPrintSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tvPrintSpeedValue;
      TextView tvPrintSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintSpeedValue == null) {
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

      // This is the last required lookup. Reaching the return below means all 45 IDs were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView is the last check to run. A root that is not a LinearLayout fails
      // here, after every child was found.
      return new ActivityTattooPrintBinding((LinearLayout) rootView, close,
          filterBlackWhiteDegreeSeekBar, filterBlackWhiteDegreeSeekBarAr, filterStrokeDegreeSeekBar,
          filterStrokeDegreeSeekBarAr, imBtnA4Print, imgBtnTattooPrint, imgMinus, imgP90SettingHint,
          imgPlus, llA4PrintCopies, llContent, llFilterBlackWhiteDegree, llFilterStrokeDegree,
          llP90SettingHint, llPaperType, llPrintCopies, llPrintDensity, llPrintDensity4Tattoo,
          llPrintDensityA4, llPrintModel, llPrintSpeed, rootActionbar, tvBlackWhiteDegree,
          tvBlackWhitePrint, tvFoldPaper, tvNotP90Hint, tvPerforatingPaper, tvPicturePrint,
          tvPrintCopies, tvPrintDensityA4, tvPrintDensityDar, tvPrintDensityLig,
          tvPrintDensityMed, tvPrintDensityTitle, tvPrintDensityValue, tvPrintModelTitle,
          tvPrintNum, tvPrintSpeedTitle, tvPrintSpeedValue, tvRollPaper, tvStrokeDegree,
          tvStrokePrint, tvTattooPaper, tvTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name, in the
    // form package:type/entry, so the message shows the layout ID that is absent rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise, so callers never receive a null or half-built
    // binding. The error surfaces where the binding is created instead of later, at the first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
