/*
 * Binds the views of the activity_tattoo_print_new layout to typed fields, so activity code can
 * reach every control without doing its own lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds each required child by resource id in a fixed order and
 * passes the results, with the root cast to LinearLayout, to the private constructor. The first id
 * it cannot find stops the lookups and becomes a NullPointerException naming that id, so any
 * binding that is returned has every field filled. Fields are final and set once, and the binding
 * keeps no other state.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityTattooPrintNewBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to LinearLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.close, not under an id matching the field name, so take each field's id from
   * its lookup in bind rather than from the field.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * This bar and blackWhiteDegreeSeekBarAr below have separate ids, filterBlackWhiteDegreeSeekBar
   * and filterBlackWhiteDegreeSeekBarAr, and bind requires both; the stroke pair follows the same
   * pattern.
   */
  @NonNull
  public final IndicatorSeekBar blackWhiteDegreeSeekBar;

  @NonNull
  public final IndicatorSeekBar blackWhiteDegreeSeekBarAr;

  @NonNull
  public final IndicatorSeekBar strokeDegreeSeekBar;

  @NonNull
  public final IndicatorSeekBar strokeDegreeSeekBarAr;

  /**
   * Found under R.id.imBtnA4Print, while tattooPrintButton uses R.id.imgBtnTattooPrint, so the two
   * prefixes differ and neither can be inferred from the other.
   */
  @NonNull
  public final ImageButton a4PrintButton;

  @NonNull
  public final ImageButton tattooPrintButton;

  @NonNull
  public final LinearLayout tattooSettingLayout;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final ImageView p90SettingHintImage;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final LinearLayout a4PrintCopiesLayout;

  @NonNull
  public final LinearLayout blackWhiteDegreeLayout;

  @NonNull
  public final LinearLayout strokeDegreeLayout;

  @NonNull
  public final LinearLayout p90SettingHintLayout;

  @NonNull
  public final LinearLayout paperTypeLayout;

  @NonNull
  public final LinearLayout printCopiesLayout;

  @NonNull
  public final LinearLayout printDensityLayout;

  @NonNull
  public final LinearLayout printDensity4TattooLayout;

  @NonNull
  public final LinearLayout printDensityA4Layout;

  @NonNull
  public final LinearLayout printModelLayout;

  @NonNull
  public final LinearLayout printSpeedLayout;

  /**
   * bind assigns whatever view has R.id.pdfview to this PDFView type, so a layout that puts
   * another view class under that id fails with ClassCastException in bind rather than with the
   * missing-view error.
   */
  @NonNull
  public final PDFView pdfView;

  /**
   * Typed LinearLayout here, while the search screen binds the same R.id.rootActionbar as a
   * FrameLayout; each binding follows the element used in its own layout.
   */
  @NonNull
  public final LinearLayout actionBarLayout;

  @NonNull
  public final TextView blackWhiteDegreeText;

  @NonNull
  public final TextView blackWhitePrintText;

  @NonNull
  public final TextView foldPaperText;

  @NonNull
  public final TextView notP90HintText;

  @NonNull
  public final TextView perforatingPaperText;

  @NonNull
  public final TextView picturePrintText;

  @NonNull
  public final TextView printCopiesText;

  @NonNull
  public final TextView printDensityA4Text;

  /**
   * Bound to R.id.tvPrintDensityDar; the light and medium fields below use the ids
   * tvPrintDensityLig and tvPrintDensityMed.
   */
  @NonNull
  public final TextView printDensityDarText;

  @NonNull
  public final TextView printDensityLightText;

  @NonNull
  public final TextView printDensityMediumText;

  @NonNull
  public final TextView printDensityValueText;

  @NonNull
  public final TextView printModelTitleText;

  @NonNull
  public final TextView printNumText;

  @NonNull
  public final TextView printSpeedValueText;

  @NonNull
  public final TextView rollPaperText;

  @NonNull
  public final TextView showPageText;

  @NonNull
  public final TextView strokeDegreeText;

  @NonNull
  public final TextView strokePrintText;

  @NonNull
  public final TextView tattooPaperText;

  /**
   * Fields, constructor parameters, lookups in bind and constructor-call arguments all follow the
   * same order, which keeps them easy to check against each other.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to build a binding. There are over forty parameters, many of
   * the same type, so the call in bind must list its arguments in exactly this order: swapping two
   * TextViews still compiles but binds the wrong views.
   */
  private ActivityTattooPrintNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull IndicatorSeekBar blackWhiteDegreeSeekBar,
      @NonNull IndicatorSeekBar blackWhiteDegreeSeekBarAr,
      @NonNull IndicatorSeekBar strokeDegreeSeekBar,
      @NonNull IndicatorSeekBar strokeDegreeSeekBarAr, @NonNull ImageButton a4PrintButton,
      @NonNull ImageButton tattooPrintButton,
      @NonNull LinearLayout tattooSettingLayout, @NonNull ImageView minusImage,
      @NonNull ImageView p90SettingHintImage, @NonNull ImageView plusImage,
      @NonNull LinearLayout a4PrintCopiesLayout, @NonNull LinearLayout blackWhiteDegreeLayout,
      @NonNull LinearLayout strokeDegreeLayout, @NonNull LinearLayout p90SettingHintLayout,
      @NonNull LinearLayout paperTypeLayout, @NonNull LinearLayout printCopiesLayout,
      @NonNull LinearLayout printDensityLayout, @NonNull LinearLayout printDensity4TattooLayout,
      @NonNull LinearLayout printDensityA4Layout, @NonNull LinearLayout printModelLayout,
      @NonNull LinearLayout printSpeedLayout, @NonNull PDFView pdfView,
      @NonNull LinearLayout actionBarLayout, @NonNull TextView blackWhiteDegreeText,
      @NonNull TextView blackWhitePrintText, @NonNull TextView foldPaperText,
      @NonNull TextView notP90HintText, @NonNull TextView perforatingPaperText,
      @NonNull TextView picturePrintText, @NonNull TextView printCopiesText,
      @NonNull TextView printDensityA4Text, @NonNull TextView printDensityDarText,
      @NonNull TextView printDensityLightText, @NonNull TextView printDensityMediumText,
      @NonNull TextView printDensityValueText, @NonNull TextView printModelTitleText,
      @NonNull TextView printNumText, @NonNull TextView printSpeedValueText,
      @NonNull TextView rollPaperText, @NonNull TextView showPageText,
      @NonNull TextView strokeDegreeText, @NonNull TextView strokePrintText,
      @NonNull TextView tattooPaperText, @NonNull TextView titleText) {
    // Only references are stored and nothing is checked here, so the null checks in bind are the
    // only guard behind the NonNull annotations.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.blackWhiteDegreeSeekBar = blackWhiteDegreeSeekBar;
    this.blackWhiteDegreeSeekBarAr = blackWhiteDegreeSeekBarAr;
    this.strokeDegreeSeekBar = strokeDegreeSeekBar;
    this.strokeDegreeSeekBarAr = strokeDegreeSeekBarAr;
    this.a4PrintButton = a4PrintButton;
    this.tattooPrintButton = tattooPrintButton;
    this.tattooSettingLayout = tattooSettingLayout;
    this.minusImage = minusImage;
    this.p90SettingHintImage = p90SettingHintImage;
    this.plusImage = plusImage;
    this.a4PrintCopiesLayout = a4PrintCopiesLayout;
    this.blackWhiteDegreeLayout = blackWhiteDegreeLayout;
    this.strokeDegreeLayout = strokeDegreeLayout;
    this.p90SettingHintLayout = p90SettingHintLayout;
    this.paperTypeLayout = paperTypeLayout;
    this.printCopiesLayout = printCopiesLayout;
    this.printDensityLayout = printDensityLayout;
    this.printDensity4TattooLayout = printDensity4TattooLayout;
    this.printDensityA4Layout = printDensityA4Layout;
    this.printModelLayout = printModelLayout;
    this.printSpeedLayout = printSpeedLayout;
    this.pdfView = pdfView;
    this.actionBarLayout = actionBarLayout;
    this.blackWhiteDegreeText = blackWhiteDegreeText;
    this.blackWhitePrintText = blackWhitePrintText;
    this.foldPaperText = foldPaperText;
    this.notP90HintText = notP90HintText;
    this.perforatingPaperText = perforatingPaperText;
    this.picturePrintText = picturePrintText;
    this.printCopiesText = printCopiesText;
    this.printDensityA4Text = printDensityA4Text;
    this.printDensityDarText = printDensityDarText;
    this.printDensityLightText = printDensityLightText;
    this.printDensityMediumText = printDensityMediumText;
    this.printDensityValueText = printDensityValueText;
    this.printModelTitleText = printModelTitleText;
    this.printNumText = printNumText;
    this.printSpeedValueText = printSpeedValueText;
    this.rollPaperText = rollPaperText;
    this.showPageText = showPageText;
    this.strokeDegreeText = strokeDegreeText;
    this.strokePrintText = strokePrintText;
    this.tattooPaperText = tattooPaperText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type, so a caller gets the root as a LinearLayout without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityTattooPrintNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws NullPointerException after inflation.
   */
  @NonNull
  public static ActivityTattooPrintNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. Passing parent still lets the inflater build layout params for that container.
    View root = inflater.inflate(R.layout.activity_tattoo_print_new, parent, false);
    // Attaching here, after inflation, keeps root pointing at the inflated view that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout edit that drops or renames a required id makes this throw on the first inflation.
    return bind(root);
  }

  /**
   * Accepts any view, not only one built by inflate. If every lookup succeeds but rootView is not
   * a LinearLayout, the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityTattooPrintNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump: each null check breaks out to the throw after the
    // block, while success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups stop at the first miss, so when several ids are absent only the earliest is
      // reported. For example, if tvPrintNum and tvTitle were both missing, the message would name
      // tvPrintNum.
      id = R.id.close;
      // findChildViewById is generic, so the cast to ImageView happens on assignment. A view of
      // another type under this id throws ClassCastException instead of breaking out.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Visibility does not affect the lookup, so each of these views must exist in the layout
      // even if it is hidden at run time.
      id = R.id.filterBlackWhiteDegreeSeekBar;
      IndicatorSeekBar blackWhiteDegreeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (blackWhiteDegreeSeekBar == null) {
        break missingId;
      }

      id = R.id.filterBlackWhiteDegreeSeekBarAr;
      IndicatorSeekBar blackWhiteDegreeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (blackWhiteDegreeSeekBarAr == null) {
        break missingId;
      }

      id = R.id.filterStrokeDegreeSeekBar;
      IndicatorSeekBar strokeDegreeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (strokeDegreeSeekBar == null) {
        break missingId;
      }

      id = R.id.filterStrokeDegreeSeekBarAr;
      IndicatorSeekBar strokeDegreeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (strokeDegreeSeekBarAr == null) {
        break missingId;
      }

      id = R.id.imBtnA4Print;
      ImageButton a4PrintButton = ViewBindings.findChildViewById(rootView, id);
      if (a4PrintButton == null) {
        break missingId;
      }

      id = R.id.imgBtnTattooPrint;
      ImageButton tattooPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (tattooPrintButton == null) {
        break missingId;
      }

      // tattooSettingLayout is the one field in this binding whose name equals its id.
      id = R.id.tattooSettingLayout;
      LinearLayout tattooSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (tattooSettingLayout == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView minusImage = ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.imgP90SettingHint;
      ImageView p90SettingHintImage = ViewBindings.findChildViewById(rootView, id);
      if (p90SettingHintImage == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      // Container ids from here use the ll prefix, and TextView ids further down use tv; the
      // fields drop these prefixes, so R.id.llA4PrintCopies becomes a4PrintCopiesLayout.
      id = R.id.llA4PrintCopies;
      LinearLayout a4PrintCopiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (a4PrintCopiesLayout == null) {
        break missingId;
      }

      id = R.id.llFilterBlackWhiteDegree;
      LinearLayout blackWhiteDegreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackWhiteDegreeLayout == null) {
        break missingId;
      }

      id = R.id.llFilterStrokeDegree;
      LinearLayout strokeDegreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (strokeDegreeLayout == null) {
        break missingId;
      }

      id = R.id.llP90SettingHint;
      LinearLayout p90SettingHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (p90SettingHintLayout == null) {
        break missingId;
      }

      id = R.id.llPaperType;
      LinearLayout paperTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paperTypeLayout == null) {
        break missingId;
      }

      id = R.id.llPrintCopies;
      LinearLayout printCopiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (printCopiesLayout == null) {
        break missingId;
      }

      id = R.id.llPrintDensity;
      LinearLayout printDensityLayout = ViewBindings.findChildViewById(rootView, id);
      if (printDensityLayout == null) {
        break missingId;
      }

      // The three density containers, llPrintDensity, llPrintDensity4Tattoo and llPrintDensityA4,
      // are looked up separately, and all three are required.
      id = R.id.llPrintDensity4Tattoo;
      LinearLayout printDensity4TattooLayout = ViewBindings.findChildViewById(rootView, id);
      if (printDensity4TattooLayout == null) {
        break missingId;
      }

      id = R.id.llPrintDensityA4;
      LinearLayout printDensityA4Layout = ViewBindings.findChildViewById(rootView, id);
      if (printDensityA4Layout == null) {
        break missingId;
      }

      id = R.id.llPrintModel;
      LinearLayout printModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (printModelLayout == null) {
        break missingId;
      }

      id = R.id.llPrintSpeed;
      LinearLayout printSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (printSpeedLayout == null) {
        break missingId;
      }

      // The id is written pdfview, in lower case, unlike the field pdfView; resource id names are
      // case-sensitive.
      id = R.id.pdfview;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.tvBlackWhiteDegree;
      TextView blackWhiteDegreeText = ViewBindings.findChildViewById(rootView, id);
      if (blackWhiteDegreeText == null) {
        break missingId;
      }

      id = R.id.tvBlackWhitePrint;
      TextView blackWhitePrintText = ViewBindings.findChildViewById(rootView, id);
      if (blackWhitePrintText == null) {
        break missingId;
      }

      id = R.id.tvFoldPaper;
      TextView foldPaperText = ViewBindings.findChildViewById(rootView, id);
      if (foldPaperText == null) {
        break missingId;
      }

      id = R.id.tvNotP90Hint;
      TextView notP90HintText = ViewBindings.findChildViewById(rootView, id);
      if (notP90HintText == null) {
        break missingId;
      }

      id = R.id.tvPerforatingPaper;
      TextView perforatingPaperText = ViewBindings.findChildViewById(rootView, id);
      if (perforatingPaperText == null) {
        break missingId;
      }

      id = R.id.tvPicturePrint;
      TextView picturePrintText = ViewBindings.findChildViewById(rootView, id);
      if (picturePrintText == null) {
        break missingId;
      }

      id = R.id.tvPrintCopies;
      TextView printCopiesText = ViewBindings.findChildViewById(rootView, id);
      if (printCopiesText == null) {
        break missingId;
      }

      id = R.id.tvPrintDensityA4;
      TextView printDensityA4Text = ViewBindings.findChildViewById(rootView, id);
      if (printDensityA4Text == null) {
        break missingId;
      }

      // The ids end in Dar, Lig and Med, while the fields for the last two spell the words out;
      // keep the ids exactly as written when editing.
      id = R.id.tvPrintDensityDar;
      TextView printDensityDarText = ViewBindings.findChildViewById(rootView, id);
      if (printDensityDarText == null) {
        break missingId;
      }

      id = R.id.tvPrintDensityLig;
      TextView printDensityLightText = ViewBindings.findChildViewById(rootView, id);
      if (printDensityLightText == null) {
        break missingId;
      }

      id = R.id.tvPrintDensityMed;
      TextView printDensityMediumText = ViewBindings.findChildViewById(rootView, id);
      if (printDensityMediumText == null) {
        break missingId;
      }

      id = R.id.tvPrintDensityValue;
      TextView printDensityValueText = ViewBindings.findChildViewById(rootView, id);
      if (printDensityValueText == null) {
        break missingId;
      }

      id = R.id.tvPrintModelTitle;
      TextView printModelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (printModelTitleText == null) {
        break missingId;
      }

      id = R.id.tvPrintNum;
      TextView printNumText = ViewBindings.findChildViewById(rootView, id);
      if (printNumText == null) {
        break missingId;
      }

      id = R.id.tvPrintSpeedValue;
      TextView printSpeedValueText = ViewBindings.findChildViewById(rootView, id);
      if (printSpeedValueText == null) {
        break missingId;
      }

      id = R.id.tvRollPaper;
      TextView rollPaperText = ViewBindings.findChildViewById(rootView, id);
      if (rollPaperText == null) {
        break missingId;
      }

      id = R.id.tvShowPage;
      TextView showPageText = ViewBindings.findChildViewById(rootView, id);
      if (showPageText == null) {
        break missingId;
      }

      id = R.id.tvStrokeDegree;
      TextView strokeDegreeText = ViewBindings.findChildViewById(rootView, id);
      if (strokeDegreeText == null) {
        break missingId;
      }

      id = R.id.tvStrokePrint;
      TextView strokePrintText = ViewBindings.findChildViewById(rootView, id);
      if (strokePrintText == null) {
        break missingId;
      }

      id = R.id.tvTattooPaper;
      TextView tattooPaperText = ViewBindings.findChildViewById(rootView, id);
      if (tattooPaperText == null) {
        break missingId;
      }

      // Last lookup; reaching the return means every required view was found.
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's parameter order. rootView is
      // cast only here, after all the lookups.
      return new ActivityTattooPrintNewBinding((LinearLayout) rootView, closeButton,
          blackWhiteDegreeSeekBar, blackWhiteDegreeSeekBarAr, strokeDegreeSeekBar,
          strokeDegreeSeekBarAr, a4PrintButton, tattooPrintButton,
          tattooSettingLayout, minusImage, p90SettingHintImage,
          plusImage, a4PrintCopiesLayout, blackWhiteDegreeLayout, strokeDegreeLayout,
          p90SettingHintLayout, paperTypeLayout, printCopiesLayout, printDensityLayout,
          printDensity4TattooLayout, printDensityA4Layout, printModelLayout, printSpeedLayout,
          pdfView, actionBarLayout, blackWhiteDegreeText, blackWhitePrintText, foldPaperText,
          notP90HintText, perforatingPaperText, picturePrintText, printCopiesText,
          printDensityA4Text, printDensityDarText, printDensityLightText, printDensityMediumText,
          printDensityValueText, printModelTitleText, printNumText, printSpeedValueText,
          rollPaperText, showPageText, strokeDegreeText, strokePrintText, tattooPaperText,
          titleText);
    }
    // Reached only through a break. id still holds the value from the lookup that failed, and
    // getResourceName turns it into a readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so the failure reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
