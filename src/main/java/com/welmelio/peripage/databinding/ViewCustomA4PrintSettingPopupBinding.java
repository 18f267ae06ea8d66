/*
 * Binds the print-setting popup layout: a LinearLayout root whose 43 child views (layout rows,
 * text options, two IndicatorSeekBars and four ImageView buttons) become public final fields. Both
 * inflate overloads inflate the layout and hand the root to bind. bind resolves each child by
 * resource ID in a fixed order and calls the private constructor only once all 43 are found. If
 * any lookup comes back null, bind stops at that ID and throws a NullPointerException naming it,
 * so a partially bound object never exists. Field names do not always match the IDs they come
 * from, so bind is the place to check which view a field holds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warkiz.widget.IndicatorSeekBar;

public final class ViewCustomA4PrintSettingPopupBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, the ViewBinding accessor; it is the same view bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Layout rows come from IDs prefixed ll, so this field is filled from llA3Minimo; the two
   * numbered A3 rows beside it follow the same pattern.
   */
  @NonNull
  public final LinearLayout a3MinimoLayout;

  @NonNull
  public final LinearLayout a3Minimo1Layout;

  @NonNull
  public final LinearLayout a3Minimo2Layout;

  /**
   * Filled from llA4newPaper, whose lowercase n differs from the field's capital N; a resource
   * rename has to keep that spelling in step with bind.
   */
  @NonNull
  public final LinearLayout a4NewPaperLayout;

  @NonNull
  public final LinearLayout a4PaperTypeLayout;

  /**
   * Text views come from IDs prefixed tv, here tvA4; the paper-size texts down to b5Text follow
   * suit.
   */
  @NonNull
  public final TextView a4Text;

  @NonNull
  public final TextView a4LengthText;

  @NonNull
  public final TextView a5Text;

  @NonNull
  public final TextView b5Text;

  /**
   * Filled from imgClose, not from an ID named closeButton; the range popup binding reads the same
   * ID into its own imgClose field.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout continuousPaperLayout;

  /**
   * Read from tvContinuousMethod, which sits with the other tv IDs in bind, although the field
   * follows continuousPaperLayout here.
   */
  @NonNull
  public final TextView continuousMethodText;

  @NonNull
  public final TextView densityMediumText;

  @NonNull
  public final TextView densityRichText;

  @NonNull
  public final TextView densityThinText;

  @NonNull
  public final TextView foldPaperText;

  /**
   * Comes from tvFoldPaper4OKorea and is checked right after tvFoldPaper.
   */
  @NonNull
  public final TextView foldPaper4OKoreaText;

  @NonNull
  public final LinearLayout fontSizeLayout;

  /**
   * Both seek bars are IndicatorSeekBar widgets from the com.warkiz.widget library. They are
   * looked up first in bind, with their field names used as their IDs.
   */
  @NonNull
  public final IndicatorSeekBar fontSizeSeekBar;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBarAr;

  /**
   * Filled from imgConfirm; like closeButton, it keeps the image ID's prefix out of its field
   * name.
   */
  @NonNull
  public final ImageView confirmButton;

  /**
   * Filled from tvImgPrint; despite the img in its name it is a TextView, not one of the image
   * buttons.
   */
  @NonNull
  public final TextView imgPrintText;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final TextView letterText;

  /**
   * The four minimo rows come from llMinimo through llMinimo3 and are separate from the three A3
   * rows above.
   */
  @NonNull
  public final LinearLayout minimoLayout;

  @NonNull
  public final LinearLayout minimo1Layout;

  @NonNull
  public final LinearLayout minimo2Layout;

  @NonNull
  public final LinearLayout minimo3Layout;

  /**
   * Filled from imgMinus; plusButton below comes from imgPlus in the same way.
   */
  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final TextView perforatingPaperText;

  /**
   * Filled from tvPhysicalLength and kept distinct from a4LengthText, which comes from tvA4Length.
   */
  @NonNull
  public final TextView physicalLengthText;

  /**
   * Filled from imgPlus, looked up right after imgMinus.
   */
  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final LinearLayout printMethodLayout;

  @NonNull
  public final LinearLayout printModeLayout;

  @NonNull
  public final TextView printModelText;

  @NonNull
  public final TextView printNumText;

  @NonNull
  public final LinearLayout printRangeLayout;

  @NonNull
  public final TextView printRangeText;

  @NonNull
  public final LinearLayout printTypeTipLayout;

  @NonNull
  public final TextView rollPaperText;

  @NonNull
  public final LinearLayout splitMethodLayout;

  @NonNull
  public final TextView textPrintText;

  /**
   * Filled from topView, the only ID here that has neither the ll nor the tv prefix yet lands in a
   * LinearLayout field.
   */
  @NonNull
  public final LinearLayout topLayout;

  /**
   * Arguments are positional, and many neighbours share a type, such as runs of TextView and
   * LinearLayout. Swapping two of them still compiles but leaves the fields pointing at the wrong
   * views. Only bind calls this, and it must pass them in exactly this order.
   */
  private ViewCustomA4PrintSettingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout a3MinimoLayout, @NonNull LinearLayout a3Minimo1Layout,
      @NonNull LinearLayout a3Minimo2Layout, @NonNull LinearLayout a4NewPaperLayout,
      @NonNull LinearLayout a4PaperTypeLayout, @NonNull TextView a4Text,
      @NonNull TextView a4LengthText, @NonNull TextView a5Text, @NonNull TextView b5Text,
      @NonNull ImageView closeButton, @NonNull LinearLayout continuousPaperLayout,
      @NonNull TextView continuousMethodText, @NonNull TextView densityMediumText,
      @NonNull TextView densityRichText, @NonNull TextView densityThinText,
      @NonNull TextView foldPaperText, @NonNull TextView foldPaper4OKoreaText,
      @NonNull LinearLayout fontSizeLayout, @NonNull IndicatorSeekBar fontSizeSeekBar,
      @NonNull IndicatorSeekBar fontSizeSeekBarAr, @NonNull ImageView confirmButton,
      @NonNull TextView imgPrintText, @NonNull TextView legalText, @NonNull TextView letterText,
      @NonNull LinearLayout minimoLayout, @NonNull LinearLayout minimo1Layout,
      @NonNull LinearLayout minimo2Layout, @NonNull LinearLayout minimo3Layout,
      @NonNull ImageView minusButton, @NonNull TextView perforatingPaperText,
      @NonNull TextView physicalLengthText, @NonNull ImageView plusButton,
      @NonNull LinearLayout printMethodLayout, @NonNull LinearLayout printModeLayout,
      @NonNull TextView printModelText, @NonNull TextView printNumText,
      @NonNull LinearLayout printRangeLayout, @NonNull TextView printRangeText,
      @NonNull LinearLayout printTypeTipLayout, @NonNull TextView rollPaperText,
      @NonNull LinearLayout splitMethodLayout, @NonNull TextView textPrintText,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.a3MinimoLayout = a3MinimoLayout;
    this.a3Minimo1Layout = a3Minimo1Layout;
    this.a3Minimo2Layout = a3Minimo2Layout;
    this.a4NewPaperLayout = a4NewPaperLayout;
    this.a4PaperTypeLayout = a4PaperTypeLayout;
    this.a4Text = a4Text;
    this.a4LengthText = a4LengthText;
    this.a5Text = a5Text;
    this.b5Text = b5Text;
    this.closeButton = closeButton;
    this.continuousPaperLayout = continuousPaperLayout;
    this.continuousMethodText = continuousMethodText;
    this.densityMediumText = densityMediumText;
    this.densityRichText = densityRichText;
    this.densityThinText = densityThinText;
    this.foldPaperText = foldPaperText;
    this.foldPaper4OKoreaText = foldPaper4OKoreaText;
    this.fontSizeLayout = fontSizeLayout;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeSeekBarAr = fontSizeSeekBarAr;
    this.confirmButton = confirmButton;
    this.imgPrintText = imgPrintText;
    this.legalText = legalText;
    this.letterText = letterText;
    this.minimoLayout = minimoLayout;
    this.minimo1Layout = minimo1Layout;
    this.minimo2Layout = minimo2Layout;
    this.minimo3Layout = minimo3Layout;
    this.minusButton = minusButton;
    this.perforatingPaperText = perforatingPaperText;
    this.physicalLengthText = physicalLengthText;
    this.plusButton = plusButton;
    this.printMethodLayout = printMethodLayout;
    this.printModeLayout = printModeLayout;
    this.printModelText = printModelText;
    this.printNumText = printNumText;
    this.printRangeLayout = printRangeLayout;
    this.printRangeText = printRangeText;
    this.printTypeTipLayout = printTypeTipLayout;
    this.rollPaperText = rollPaperText;
    this.splitMethodLayout = splitMethodLayout;
    this.textPrintText = textPrintText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, not a copy, so changes made through it show on the bound
    // children.
    return rootView;
  }

  @NonNull
  public static ViewCustomA4PrintSettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA4PrintSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater size the root's layout params for that
    // parent but still return the root itself rather than the parent.
    View root = inflater.inflate(com.welmelio.peripage.R.layout.view_custom_a4_print_setting_popup,
        parent, false);
    // addView runs on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required ID fails at inflate time
    // rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ViewCustomA4PrintSettingPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of their ID names by character code rather than in field order:
    // fontSizeSeekBar and fontSizeSeekBarAr first, then the img IDs, then the ll IDs, topView and
    // the tv IDs. For example, llA4PaperType is tried before llA4newPaper because 'P' sorts before
    // 'n'. The order matters only when several views are missing, since the first absent one in
    // this sequence is the one reported.
    missingId: {
      id = com.welmelio.peripage.R.id.fontSizeSeekBar;
      // findChildViewById searches the views beneath rootView and returns null rather than
      // throwing when the ID is not there, which is what the null checks rely on.
      IndicatorSeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        // Breaking here skips every later lookup and the constructor; id keeps
        // R.id.fontSizeSeekBar, so the message names it.
        break missingId;
      }

      id = com.welmelio.peripage.R.id.fontSizeSeekBarAr;
      IndicatorSeekBar fontSizeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBarAr == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.imgClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.imgConfirm;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.imgMinus;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.imgPlus;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llA3Minimo;
      LinearLayout a3MinimoLayout = ViewBindings.findChildViewById(rootView, id);
      if (a3MinimoLayout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llA3Minimo1;
      LinearLayout a3Minimo1Layout = ViewBindings.findChildViewById(rootView, id);
      if (a3Minimo1Layout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llA3Minimo2;
      LinearLayout a3Minimo2Layout = ViewBindings.findChildViewById(rootView, id);
      if (a3Minimo2Layout == null) {
        break missingId;
      }

      // Tried before llA4newPaper, even though the fields and the constructor list them the other
      // way round.
      id = com.welmelio.peripage.R.id.llA4PaperType;
      LinearLayout a4PaperTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (a4PaperTypeLayout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llA4newPaper;
      LinearLayout a4NewPaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (a4NewPaperLayout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llContinuousPaper;
      LinearLayout continuousPaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (continuousPaperLayout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llFontSize;
      LinearLayout fontSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeLayout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llMinimo;
      LinearLayout minimoLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimoLayout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llMinimo1;
      LinearLayout minimo1Layout = ViewBindings.findChildViewById(rootView, id);
      if (minimo1Layout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llMinimo2;
      LinearLayout minimo2Layout = ViewBindings.findChildViewById(rootView, id);
      if (minimo2Layout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llMinimo3;
      LinearLayout minimo3Layout = ViewBindings.findChildViewById(rootView, id);
      if (minimo3Layout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llPrintMethod;
      LinearLayout printMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (printMethodLayout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llPrintMode;
      LinearLayout printModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (printModeLayout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llPrintRange;
      LinearLayout printRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (printRangeLayout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llPrintTypeTip;
      LinearLayout printTypeTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (printTypeTipLayout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.llSplitMethod;
      LinearLayout splitMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitMethodLayout == null) {
        break missingId;
      }

      // topView sorts between the ll IDs and the tv IDs, so it is checked before any text view.
      id = com.welmelio.peripage.R.id.topView;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvA4;
      TextView a4Text = ViewBindings.findChildViewById(rootView, id);
      if (a4Text == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvA4Length;
      TextView a4LengthText = ViewBindings.findChildViewById(rootView, id);
      if (a4LengthText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvA5;
      TextView a5Text = ViewBindings.findChildViewById(rootView, id);
      if (a5Text == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvB5;
      TextView b5Text = ViewBindings.findChildViewById(rootView, id);
      if (b5Text == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvContinuousMethod;
      TextView continuousMethodText = ViewBindings.findChildViewById(rootView, id);
      if (continuousMethodText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvDensityMedium;
      TextView densityMediumText = ViewBindings.findChildViewById(rootView, id);
      if (densityMediumText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvDensityRich;
      TextView densityRichText = ViewBindings.findChildViewById(rootView, id);
      if (densityRichText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvDensityThin;
      TextView densityThinText = ViewBindings.findChildViewById(rootView, id);
      if (densityThinText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvFoldPaper;
      TextView foldPaperText = ViewBindings.findChildViewById(rootView, id);
      if (foldPaperText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvFoldPaper4OKorea;
      TextView foldPaper4OKoreaText = ViewBindings.findChildViewById(rootView, id);
      if (foldPaper4OKoreaText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvImgPrint;
      TextView imgPrintText = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvLegal;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvLetter;
      TextView letterText = ViewBindings.findChildViewById(rootView, id);
      if (letterText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvPerforatingPaper;
      TextView perforatingPaperText = ViewBindings.findChildViewById(rootView, id);
      if (perforatingPaperText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvPhysicalLength;
      TextView physicalLengthText = ViewBindings.findChildViewById(rootView, id);
      if (physicalLengthText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvPrintModel;
      TextView printModelText = ViewBindings.findChildViewById(rootView, id);
      if (printModelText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvPrintNum;
      TextView printNumText = ViewBindings.findChildViewById(rootView, id);
      if (printNumText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvPrintRange;
      TextView printRangeText = ViewBindings.findChildViewById(rootView, id);
      if (printRangeText == null) {
        break missingId;
      }

      id = com.welmelio.peripage.R.id.tvRollPaper;
      TextView rollPaperText = ViewBindings.findChildViewById(rootView, id);
      if (rollPaperText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 43 views were found.
      id = com.welmelio.peripage.R.id.tvTextPrint;
      TextView textPrintText = ViewBindings.findChildViewById(rootView, id);
      if (textPrintText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      // The arguments are reordered here from lookup order into the constructor's field order.
      return new ViewCustomA4PrintSettingPopupBinding((LinearLayout) rootView, a3MinimoLayout,
          a3Minimo1Layout, a3Minimo2Layout, a4NewPaperLayout, a4PaperTypeLayout, a4Text,
          a4LengthText, a5Text, b5Text, closeButton, continuousPaperLayout, continuousMethodText,
          densityMediumText, densityRichText, densityThinText, foldPaperText, foldPaper4OKoreaText,
          fontSizeLayout, fontSizeSeekBar, fontSizeSeekBarAr, confirmButton, imgPrintText,
          legalText, letterText, minimoLayout, minimo1Layout, minimo2Layout, minimo3Layout,
          minusButton, perforatingPaperText, physicalLengthText, plusButton, printMethodLayout,
          printModeLayout, printModelText, printNumText, printRangeLayout, printRangeText,
          printTypeTipLayout, rollPaperText, splitMethodLayout, textPrintText, topLayout);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so a missing tvLegal
    // yields a message ending in id/tvLegal.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers catching lookup failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
