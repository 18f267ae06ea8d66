/*
 * Binds the views of the fragment_business_label_form layout to typed, final fields so callers can
 * reach them without their own findViewById calls. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or call bind on a view tree they already
 * hold. bind looks up every required child by its resource id in a fixed order and builds the
 * binding only when all of them are present. Otherwise it throws an exception naming the first id
 * it did not find. After construction the fields never change, so the binding stays tied to the
 * one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Instances come only from bind, because the constructor is private; each holds references into
 * one inflated tree and no state of its own besides them.
 */
public final class FragmentBusinessLabelFormBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot as a LinearLayout; bind
   * casts the incoming root view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three IndicatorSeekBar pairs follow, each plain field matched by one ending in Ar under a
   * separate id; bind requires all six, so none is null once a binding exists.
   */
  @NonNull
  public final IndicatorSeekBar fontLetterSpaceSeekBar;

  @NonNull
  public final IndicatorSeekBar fontLetterSpaceSeekBarAr;

  @NonNull
  public final IndicatorSeekBar fontLineSpaceSeekBar;

  @NonNull
  public final IndicatorSeekBar fontLineSpaceSeekBarAr;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBar;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBarAr;

  /**
   * The ImageView fields from here to ivAlignRight come from the same all-or-nothing lookup; each
   * plus and minus pair is two separate views with separate ids.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgColumnHeightMinus;

  @NonNull
  public final ImageView imgColumnHeightPlus;

  @NonNull
  public final ImageView imgLineWidthMinus;

  @NonNull
  public final ImageView imgLineWidthPlus;

  @NonNull
  public final ImageView imgRowHeightMinus;

  @NonNull
  public final ImageView imgRowHeightPlus;

  /**
   * This field, imgTextItalic, imgTextUnderline and the three ivAlign fields are looked up by
   * snake_case ids such as img_text_bold, so renaming such an id in the layout means changing the
   * R.id reference in bind even though the field name does not match it.
   */
  @NonNull
  public final ImageView imgTextBold;

  @NonNull
  public final ImageView imgTextItalic;

  @NonNull
  public final ImageView imgTextStrikeThru;

  @NonNull
  public final ImageView imgTextUnderline;

  @NonNull
  public final ImageView ivAlignCenter;

  @NonNull
  public final ImageView ivAlignLeft;

  @NonNull
  public final ImageView ivAlignRight;

  /**
   * Eight LinearLayout containers follow; they are bound as plain LinearLayout, so if the layout
   * changes one of them to another class, bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llDataView;

  @NonNull
  public final LinearLayout llFontTypeface;

  @NonNull
  public final LinearLayout llFontView;

  @NonNull
  public final LinearLayout llFormat;

  @NonNull
  public final LinearLayout llTabData;

  @NonNull
  public final LinearLayout llTabFont;

  @NonNull
  public final LinearLayout llTabFormat;

  @NonNull
  public final LinearLayout llTabStyle;

  /**
   * Looked up by R.id.recyclerView, an id name the home binding also uses; each binding searches
   * only below its own root, so the two lookups do not interfere when their roots are separate
   * trees.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The TextView fields run to the end of the list; like the others they are final and set once in
   * the constructor.
   */
  @NonNull
  public final TextView tvColumnHeightNum;

  @NonNull
  public final TextView tvColumnNum;

  @NonNull
  public final TextView tvExcelData;

  @NonNull
  public final TextView tvLineWidthNum;

  @NonNull
  public final TextView tvManualInput;

  @NonNull
  public final TextView tvProgressiveData;

  @NonNull
  public final TextView tvRowHeightNum;

  @NonNull
  public final TextView tvRowNum;

  @NonNull
  public final TextView tvTabData;

  @NonNull
  public final TextView tvTabFont;

  @NonNull
  public final TextView tvTabFormat;

  @NonNull
  public final TextView tvTabStyle;

  private FragmentBusinessLabelFormBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar fontLetterSpaceSeekBar,
      @NonNull IndicatorSeekBar fontLetterSpaceSeekBarAr,
      @NonNull IndicatorSeekBar fontLineSpaceSeekBar,
      @NonNull IndicatorSeekBar fontLineSpaceSeekBarAr, @NonNull IndicatorSeekBar fontSizeSeekBar,
      @NonNull IndicatorSeekBar fontSizeSeekBarAr, @NonNull ImageView imgClose,
      @NonNull ImageView imgColumnHeightMinus, @NonNull ImageView imgColumnHeightPlus,
      @NonNull ImageView imgLineWidthMinus, @NonNull ImageView imgLineWidthPlus,
      @NonNull ImageView imgRowHeightMinus, @NonNull ImageView imgRowHeightPlus,
      @NonNull ImageView imgTextBold, @NonNull ImageView imgTextItalic,
      @NonNull ImageView imgTextStrikeThru, @NonNull ImageView imgTextUnderline,
      @NonNull ImageView ivAlignCenter, @NonNull ImageView ivAlignLeft,
      @NonNull ImageView ivAlignRight, @NonNull LinearLayout llDataView,
      @NonNull LinearLayout llFontTypeface, @NonNull LinearLayout llFontView,
      @NonNull LinearLayout llFormat, @NonNull LinearLayout llTabData,
      @NonNull LinearLayout llTabFont, @NonNull LinearLayout llTabFormat,
      @NonNull LinearLayout llTabStyle, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvColumnHeightNum, @NonNull TextView tvColumnNum,
      @NonNull TextView tvExcelData, @NonNull TextView tvLineWidthNum,
      @NonNull TextView tvManualInput, @NonNull TextView tvProgressiveData,
      @NonNull TextView tvRowHeightNum, @NonNull TextView tvRowNum, @NonNull TextView tvTabData,
      @NonNull TextView tvTabFont, @NonNull TextView tvTabFormat, @NonNull TextView tvTabStyle) {
    this.rootView = rootView;
    this.fontLetterSpaceSeekBar = fontLetterSpaceSeekBar;
    this.fontLetterSpaceSeekBarAr = fontLetterSpaceSeekBarAr;
    this.fontLineSpaceSeekBar = fontLineSpaceSeekBar;
    this.fontLineSpaceSeekBarAr = fontLineSpaceSeekBarAr;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeSeekBarAr = fontSizeSeekBarAr;
    this.imgClose = imgClose;
    this.imgColumnHeightMinus = imgColumnHeightMinus;
    this.imgColumnHeightPlus = imgColumnHeightPlus;
    this.imgLineWidthMinus = imgLineWidthMinus;
    this.imgLineWidthPlus = imgLineWidthPlus;
    this.imgRowHeightMinus = imgRowHeightMinus;
    this.imgRowHeightPlus = imgRowHeightPlus;
    this.imgTextBold = imgTextBold;
    this.imgTextItalic = imgTextItalic;
    this.imgTextStrikeThru = imgTextStrikeThru;
    this.imgTextUnderline = imgTextUnderline;
    this.ivAlignCenter = ivAlignCenter;
    this.ivAlignLeft = ivAlignLeft;
    this.ivAlignRight = ivAlignRight;
    this.llDataView = llDataView;
    this.llFontTypeface = llFontTypeface;
    this.llFontView = llFontView;
    this.llFormat = llFormat;
    this.llTabData = llTabData;
    this.llTabFont = llTabFont;
    this.llTabFormat = llTabFormat;
    this.llTabStyle = llTabStyle;
    this.recyclerView = recyclerView;
    this.tvColumnHeightNum = tvColumnHeightNum;
    this.tvColumnNum = tvColumnNum;
    this.tvExcelData = tvExcelData;
    this.tvLineWidthNum = tvLineWidthNum;
    this.tvManualInput = tvManualInput;
    this.tvProgressiveData = tvProgressiveData;
    this.tvRowHeightNum = tvRowHeightNum;
    this.tvRowNum = tvRowNum;
    this.tvTabData = tvTabData;
    this.tvTabFont = tvTabFont;
    this.tvTabFormat = tvTabFormat;
    this.tvTabStyle = tvTabStyle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout parameters from, so the root's
   * layout_ attributes are dropped and whoever attaches the root later must supply the parameters.
   */
  @NonNull
  public static FragmentBusinessLabelFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that inflate returns the layout's own root rather than the parent;
    // a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_business_label_form, parent, false);
    // Attaching is done by hand here, so parent must be non-null when attachToParent is true or
    // addView throws a NullPointerException; because bind runs afterward, a missing view throws
    // with root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, not only by the inflate methods, as long as its root is a
   * LinearLayout and every required id exists below it.
   */
  @NonNull
  public static FragmentBusinessLabelFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that came up empty.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, which
    // always means a required view was not found.
    missingId: {
      // Each id is written to the shared variable before its lookup; the sequence is fixed, so
      // when several views are missing only the first one in this order is reported.
      id = R.id.fontLetterSpaceSeekBar;
      // The result type is inferred from the local variable, so a view that exists under this id
      // but has another class fails with a ClassCastException here instead of reaching the
      // missing-view message.
      IndicatorSeekBar fontLetterSpaceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontLetterSpaceSeekBar == null) {
        break missingId;
      }

      id = R.id.fontLetterSpaceSeekBarAr;
      IndicatorSeekBar fontLetterSpaceSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (fontLetterSpaceSeekBarAr == null) {
        break missingId;
      }

      id = R.id.fontLineSpaceSeekBar;
      IndicatorSeekBar fontLineSpaceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontLineSpaceSeekBar == null) {
        break missingId;
      }

      id = R.id.fontLineSpaceSeekBarAr;
      IndicatorSeekBar fontLineSpaceSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (fontLineSpaceSeekBarAr == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBar;
      IndicatorSeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBarAr;
      IndicatorSeekBar fontSizeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBarAr == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgColumnHeightMinus;
      ImageView imgColumnHeightMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgColumnHeightMinus == null) {
        break missingId;
      }

      id = R.id.imgColumnHeightPlus;
      ImageView imgColumnHeightPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgColumnHeightPlus == null) {
        break missingId;
      }

      id = R.id.imgLineWidthMinus;
      ImageView imgLineWidthMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgLineWidthMinus == null) {
        break missingId;
      }

      id = R.id.imgLineWidthPlus;
      ImageView imgLineWidthPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgLineWidthPlus == null) {
        break missingId;
      }

      id = R.id.imgRowHeightMinus;
      ImageView imgRowHeightMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgRowHeightMinus == null) {
        break missingId;
      }

      id = R.id.imgRowHeightPlus;
      ImageView imgRowHeightPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgRowHeightPlus == null) {
        break missingId;
      }

      id = R.id.img_text_bold;
      ImageView imgTextBold = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBold == null) {
        break missingId;
      }

      id = R.id.img_text_italic;
      ImageView imgTextItalic = ViewBindings.findChildViewById(rootView, id);
      if (imgTextItalic == null) {
        break missingId;
      }

      id = R.id.imgTextStrikeThru;
      ImageView imgTextStrikeThru = ViewBindings.findChildViewById(rootView, id);
      if (imgTextStrikeThru == null) {
        break missingId;
      }

      id = R.id.img_text_underline;
      ImageView imgTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (imgTextUnderline == null) {
        break missingId;
      }

      id = R.id.iv_align_center;
      ImageView ivAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignCenter == null) {
        break missingId;
      }

      id = R.id.iv_align_left;
      ImageView ivAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignLeft == null) {
        break missingId;
      }

      id = R.id.iv_align_right;
      ImageView ivAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignRight == null) {
        break missingId;
      }

      id = R.id.llDataView;
      LinearLayout llDataView = ViewBindings.findChildViewById(rootView, id);
      if (llDataView == null) {
        break missingId;
      }

      id = R.id.llFontTypeface;
      LinearLayout llFontTypeface = ViewBindings.findChildViewById(rootView, id);
      if (llFontTypeface == null) {
        break missingId;
      }

      id = R.id.llFontView;
      LinearLayout llFontView = ViewBindings.findChildViewById(rootView, id);
      if (llFontView == null) {
        break missingId;
      }

      id = R.id.llFormat;
      LinearLayout llFormat = ViewBindings.findChildViewById(rootView, id);
      if (llFormat == null) {
        break missingId;
      }

      id = R.id.llTabData;
      LinearLayout llTabData = ViewBindings.findChildViewById(rootView, id);
      if (llTabData == null) {
        break missingId;
      }

      id = R.id.llTabFont;
      LinearLayout llTabFont = ViewBindings.findChildViewById(rootView, id);
      if (llTabFont == null) {
        break missingId;
      }

      id = R.id.llTabFormat;
      LinearLayout llTabFormat = ViewBindings.findChildViewById(rootView, id);
      if (llTabFormat == null) {
        break missingId;
      }

      id = R.id.llTabStyle;
      LinearLayout llTabStyle = ViewBindings.findChildViewById(rootView, id);
      if (llTabStyle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvColumnHeightNum;
      TextView tvColumnHeightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnHeightNum == null) {
        break missingId;
      }

      id = R.id.tvColumnNum;
      TextView tvColumnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnNum == null) {
        break missingId;
      }

      id = R.id.tvExcelData;
      TextView tvExcelData = ViewBindings.findChildViewById(rootView, id);
      if (tvExcelData == null) {
        break missingId;
      }

      id = R.id.tvLineWidthNum;
      TextView tvLineWidthNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLineWidthNum == null) {
        break missingId;
      }

      id = R.id.tvManualInput;
      TextView tvManualInput = ViewBindings.findChildViewById(rootView, id);
      if (tvManualInput == null) {
        break missingId;
      }

      id = R.id.tvProgressiveData;
      TextView tvProgressiveData = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressiveData == null) {
        break missingId;
      }

      id = R.id.tvRowHeightNum;
      TextView tvRowHeightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRowHeightNum == null) {
        break missingId;
      }

      id = R.id.tvRowNum;
      TextView tvRowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRowNum == null) {
        break missingId;
      }

      id = R.id.tvTabData;
      TextView tvTabData = ViewBindings.findChildViewById(rootView, id);
      if (tvTabData == null) {
        break missingId;
      }

      id = R.id.tvTabFont;
      TextView tvTabFont = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFont == null) {
        break missingId;
      }

      id = R.id.tvTabFormat;
      TextView tvTabFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFormat == null) {
        break missingId;
      }

      id = R.id.tvTabStyle;
      TextView tvTabStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabStyle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws a ClassCastException if the root
      // view is not a LinearLayout.
      return new FragmentBusinessLabelFormBinding((LinearLayout) rootView, fontLetterSpaceSeekBar,
          fontLetterSpaceSeekBarAr, fontLineSpaceSeekBar, fontLineSpaceSeekBarAr, fontSizeSeekBar,
          fontSizeSeekBarAr, imgClose, imgColumnHeightMinus, imgColumnHeightPlus, imgLineWidthMinus,
          imgLineWidthPlus, imgRowHeightMinus, imgRowHeightPlus, imgTextBold, imgTextItalic,
          imgTextStrikeThru, imgTextUnderline, ivAlignCenter, ivAlignLeft, ivAlignRight,
          llDataView, llFontTypeface, llFontView, llFormat, llTabData, llTabFont, llTabFormat,
          llTabStyle, recyclerView, tvColumnHeightNum, tvColumnNum, tvExcelData, tvLineWidthNum,
          tvManualInput, tvProgressiveData, tvRowHeightNum, tvRowNum, tvTabData, tvTabFont,
          tvTabFormat, tvTabStyle);
    }
    // Worked case: if fontLetterSpaceSeekBar is found but fontLetterSpaceSeekBarAr is not, id
    // still holds R.id.fontLetterSpaceSeekBarAr, and getResourceName turns it into the form
    // package:id/fontLetterSpaceSeekBarAr. This local shares its name with the block label, which
    // Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the exception names the
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
