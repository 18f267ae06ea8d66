/*
 * Binds the views of the fragment_business_label_txt layout to typed final fields, so callers use
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by ID and stops at the first absent
 * one; if all are found, it passes every view to the private constructor in one positional call.
 * The finished object only holds references into that one view tree, and it does no further
 * lookups after construction. The root must be a LinearLayout, because bind casts it without
 * checking.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * An immutable holder: every field is final and set once in the constructor, so a rebuilt or
 * re-inflated view tree needs a new binding from bind or inflate.
 */
public final class FragmentBusinessLabelTxtBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot, which
   * also returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  /**
   * Font size, line space and letter space each have two IndicatorSeekBar fields, a plain one and
   * one with the Ar suffix. bind requires both of every pair, so removing either one from the
   * layout makes binding fail.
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
   * From here to imgTextUnderline the fields are plain ImageView references; this class attaches
   * no listeners or state to them.
   */
  @NonNull
  public final ImageView imgAlignCenter;

  @NonNull
  public final ImageView imgAlignLeft;

  @NonNull
  public final ImageView imgAlignRight;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFontLetterSpace;

  @NonNull
  public final ImageView imgFontLineSpace;

  @NonNull
  public final ImageView imgPrintMinus;

  @NonNull
  public final ImageView imgPrintPlus;

  @NonNull
  public final ImageView imgStepMinus;

  @NonNull
  public final ImageView imgStepPlus;

  @NonNull
  public final ImageView imgTestAddMinus;

  @NonNull
  public final ImageView imgTestAddPlus;

  @NonNull
  public final ImageView imgTextBold;

  @NonNull
  public final ImageView imgTextItalic;

  @NonNull
  public final ImageView imgTextShapeDown;

  @NonNull
  public final ImageView imgTextShapeUp;

  @NonNull
  public final ImageView imgTextStrikeThru;

  @NonNull
  public final ImageView imgTextUnderline;

  /**
   * The LinearLayout fields below are bound only as references; this class never changes their
   * visibility or children.
   */
  @NonNull
  public final LinearLayout llCurrentInput;

  @NonNull
  public final LinearLayout llDataView;

  @NonNull
  public final LinearLayout llFontTypeface;

  @NonNull
  public final LinearLayout llFontView;

  @NonNull
  public final LinearLayout llInputView;

  @NonNull
  public final LinearLayout llPrintNumView;

  @NonNull
  public final LinearLayout llTabData;

  @NonNull
  public final LinearLayout llTabFont;

  @NonNull
  public final LinearLayout llTabStyle;

  @NonNull
  public final LinearLayout llTestAddView;

  @NonNull
  public final LinearLayout llTextShape;

  /**
   * Only the view reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExcelData;

  @NonNull
  public final TextView tvFontLetterSpace;

  @NonNull
  public final TextView tvFontLineSpace;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvManualInput;

  /**
   * Declared as ImageView, so only ImageView methods are available through this field even though
   * the name starts with tv.
   */
  @NonNull
  public final ImageView tvOk;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvProgressiveData;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvTabData;

  @NonNull
  public final TextView tvTabFont;

  @NonNull
  public final TextView tvTabStyle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Parameters follow the same order as the fields, which is alphabetical by view ID.
   */
  private FragmentBusinessLabelTxtBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputContent, @NonNull IndicatorSeekBar fontLetterSpaceSeekBar,
      @NonNull IndicatorSeekBar fontLetterSpaceSeekBarAr,
      @NonNull IndicatorSeekBar fontLineSpaceSeekBar,
      @NonNull IndicatorSeekBar fontLineSpaceSeekBarAr,
      @NonNull IndicatorSeekBar fontSizeSeekBar, @NonNull IndicatorSeekBar fontSizeSeekBarAr,
      @NonNull ImageView imgAlignCenter, @NonNull ImageView imgAlignLeft,
      @NonNull ImageView imgAlignRight, @NonNull ImageView imgClose,
      @NonNull ImageView imgFontLetterSpace, @NonNull ImageView imgFontLineSpace,
      @NonNull ImageView imgPrintMinus, @NonNull ImageView imgPrintPlus,
      @NonNull ImageView imgStepMinus, @NonNull ImageView imgStepPlus,
      @NonNull ImageView imgTestAddMinus, @NonNull ImageView imgTestAddPlus,
      @NonNull ImageView imgTextBold, @NonNull ImageView imgTextItalic,
      @NonNull ImageView imgTextShapeDown, @NonNull ImageView imgTextShapeUp,
      @NonNull ImageView imgTextStrikeThru, @NonNull ImageView imgTextUnderline,
      @NonNull LinearLayout llCurrentInput, @NonNull LinearLayout llDataView,
      @NonNull LinearLayout llFontTypeface, @NonNull LinearLayout llFontView,
      @NonNull LinearLayout llInputView, @NonNull LinearLayout llPrintNumView,
      @NonNull LinearLayout llTabData, @NonNull LinearLayout llTabFont,
      @NonNull LinearLayout llTabStyle, @NonNull LinearLayout llTestAddView,
      @NonNull LinearLayout llTextShape, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvExcelData, @NonNull TextView tvFontLetterSpace,
      @NonNull TextView tvFontLineSpace, @NonNull TextView tvFontSize,
      @NonNull TextView tvManualInput, @NonNull ImageView tvOk, @NonNull TextView tvPrintNum,
      @NonNull TextView tvProgressiveData, @NonNull TextView tvStepNum, @NonNull TextView tvTabData,
      @NonNull TextView tvTabFont, @NonNull TextView tvTabStyle) {
    // Plain reference assignments with no checks. The @NonNull annotations are not enforced at
    // runtime here, so any non-null guarantee comes from bind.
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.fontLetterSpaceSeekBar = fontLetterSpaceSeekBar;
    this.fontLetterSpaceSeekBarAr = fontLetterSpaceSeekBarAr;
    this.fontLineSpaceSeekBar = fontLineSpaceSeekBar;
    this.fontLineSpaceSeekBarAr = fontLineSpaceSeekBarAr;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeSeekBarAr = fontSizeSeekBarAr;
    this.imgAlignCenter = imgAlignCenter;
    this.imgAlignLeft = imgAlignLeft;
    this.imgAlignRight = imgAlignRight;
    this.imgClose = imgClose;
    this.imgFontLetterSpace = imgFontLetterSpace;
    this.imgFontLineSpace = imgFontLineSpace;
    this.imgPrintMinus = imgPrintMinus;
    this.imgPrintPlus = imgPrintPlus;
    this.imgStepMinus = imgStepMinus;
    this.imgStepPlus = imgStepPlus;
    this.imgTestAddMinus = imgTestAddMinus;
    this.imgTestAddPlus = imgTestAddPlus;
    this.imgTextBold = imgTextBold;
    this.imgTextItalic = imgTextItalic;
    this.imgTextShapeDown = imgTextShapeDown;
    this.imgTextShapeUp = imgTextShapeUp;
    this.imgTextStrikeThru = imgTextStrikeThru;
    this.imgTextUnderline = imgTextUnderline;
    this.llCurrentInput = llCurrentInput;
    this.llDataView = llDataView;
    this.llFontTypeface = llFontTypeface;
    this.llFontView = llFontView;
    this.llInputView = llInputView;
    this.llPrintNumView = llPrintNumView;
    this.llTabData = llTabData;
    this.llTabFont = llTabFont;
    this.llTabStyle = llTabStyle;
    this.llTestAddView = llTestAddView;
    this.llTextShape = llTextShape;
    this.recyclerView = recyclerView;
    this.tvExcelData = tvExcelData;
    this.tvFontLetterSpace = tvFontLetterSpace;
    this.tvFontLineSpace = tvFontLineSpace;
    this.tvFontSize = tvFontSize;
    this.tvManualInput = tvManualInput;
    this.tvOk = tvOk;
    this.tvPrintNum = tvPrintNum;
    this.tvProgressiveData = tvProgressiveData;
    this.tvStepNum = tvStepNum;
    this.tvTabData = tvTabData;
    this.tvTabFont = tvTabFont;
    this.tvTabStyle = tvTabStyle;
  }

  /**
   * This covariant override narrows the View return type of ViewBinding to LinearLayout, so
   * callers can use layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller must add getRoot() to a container
   * itself, and until then the root has no LayoutParams built from its XML layout attributes.
   */
  @NonNull
  public static FragmentBusinessLabelTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root. Attachment is
    // left to addView below, so root is always the inflated view and never the parent.
    View root = inflater.inflate(R.layout.fragment_business_label_txt, parent, false);
    // If attachToParent is true, parent must be non-null; a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing, the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout whose descendants carry all 49 required IDs. Lookups
   * use ViewBindings.findChildViewById, which searches the children of rootView rather than
   * matching rootView itself.
   */
  @NonNull
  public static FragmentBusinessLabelTxtBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block replaces a separate throw for each lookup. Any break skips the return and
    // falls through to the error code after the block, where id still holds the ID that failed.
    missingId: {
      // id is assigned before each lookup. If a lookup ran first, a failure would be reported
      // under the previous view's ID.
      id = R.id.etInputContent;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      // Each lookup from here on follows the same pattern. findChildViewById is generic, so the
      // declared variable type decides the cast applied to the found view.
      id = R.id.fontLetterSpaceSeekBar;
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

      id = R.id.imgAlignCenter;
      ImageView imgAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignCenter == null) {
        break missingId;
      }

      id = R.id.imgAlignLeft;
      ImageView imgAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignLeft == null) {
        break missingId;
      }

      id = R.id.imgAlignRight;
      ImageView imgAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignRight == null) {
        break missingId;
      }

      // Example: if the layout lacks imgClose, the ten lookups before it succeed and id becomes
      // R.id.imgClose. That lookup returns null, the break fires, and the message names imgClose.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFontLetterSpace;
      ImageView imgFontLetterSpace = ViewBindings.findChildViewById(rootView, id);
      if (imgFontLetterSpace == null) {
        break missingId;
      }

      id = R.id.imgFontLineSpace;
      ImageView imgFontLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (imgFontLineSpace == null) {
        break missingId;
      }

      id = R.id.imgPrintMinus;
      ImageView imgPrintMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintMinus == null) {
        break missingId;
      }

      id = R.id.imgPrintPlus;
      ImageView imgPrintPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintPlus == null) {
        break missingId;
      }

      id = R.id.imgStepMinus;
      ImageView imgStepMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgStepMinus == null) {
        break missingId;
      }

      id = R.id.imgStepPlus;
      ImageView imgStepPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgStepPlus == null) {
        break missingId;
      }

      id = R.id.imgTestAddMinus;
      ImageView imgTestAddMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgTestAddMinus == null) {
        break missingId;
      }

      id = R.id.imgTestAddPlus;
      ImageView imgTestAddPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgTestAddPlus == null) {
        break missingId;
      }

      id = R.id.imgTextBold;
      ImageView imgTextBold = ViewBindings.findChildViewById(rootView, id);
      if (imgTextBold == null) {
        break missingId;
      }

      id = R.id.imgTextItalic;
      ImageView imgTextItalic = ViewBindings.findChildViewById(rootView, id);
      if (imgTextItalic == null) {
        break missingId;
      }

      id = R.id.imgTextShapeDown;
      ImageView imgTextShapeDown = ViewBindings.findChildViewById(rootView, id);
      if (imgTextShapeDown == null) {
        break missingId;
      }

      id = R.id.imgTextShapeUp;
      ImageView imgTextShapeUp = ViewBindings.findChildViewById(rootView, id);
      if (imgTextShapeUp == null) {
        break missingId;
      }

      id = R.id.imgTextStrikeThru;
      ImageView imgTextStrikeThru = ViewBindings.findChildViewById(rootView, id);
      if (imgTextStrikeThru == null) {
        break missingId;
      }

      id = R.id.imgTextUnderline;
      ImageView imgTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (imgTextUnderline == null) {
        break missingId;
      }

      // From here the lookups switch to LinearLayout containers. A view with one of these IDs that
      // is not a LinearLayout fails with ClassCastException instead of the missing-view error.
      id = R.id.llCurrentInput;
      LinearLayout llCurrentInput = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentInput == null) {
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

      id = R.id.llInputView;
      LinearLayout llInputView = ViewBindings.findChildViewById(rootView, id);
      if (llInputView == null) {
        break missingId;
      }

      id = R.id.llPrintNumView;
      LinearLayout llPrintNumView = ViewBindings.findChildViewById(rootView, id);
      if (llPrintNumView == null) {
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

      id = R.id.llTabStyle;
      LinearLayout llTabStyle = ViewBindings.findChildViewById(rootView, id);
      if (llTabStyle == null) {
        break missingId;
      }

      id = R.id.llTestAddView;
      LinearLayout llTestAddView = ViewBindings.findChildViewById(rootView, id);
      if (llTestAddView == null) {
        break missingId;
      }

      id = R.id.llTextShape;
      LinearLayout llTextShape = ViewBindings.findChildViewById(rootView, id);
      if (llTextShape == null) {
        break missingId;
      }

      // The RecyclerView import is the androidx one, so the view at this ID must be that class or
      // a subclass of it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvExcelData;
      TextView tvExcelData = ViewBindings.findChildViewById(rootView, id);
      if (tvExcelData == null) {
        break missingId;
      }

      id = R.id.tvFontLetterSpace;
      TextView tvFontLetterSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvFontLetterSpace == null) {
        break missingId;
      }

      id = R.id.tvFontLineSpace;
      TextView tvFontLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvFontLineSpace == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvManualInput;
      TextView tvManualInput = ViewBindings.findChildViewById(rootView, id);
      if (tvManualInput == null) {
        break missingId;
      }

      // Cast to ImageView to match the field type. If a TextView sits at this ID in the layout,
      // binding fails with ClassCastException.
      id = R.id.tvOk;
      ImageView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPrintNum;
      TextView tvPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNum == null) {
        break missingId;
      }

      id = R.id.tvProgressiveData;
      TextView tvProgressiveData = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressiveData == null) {
        break missingId;
      }

      id = R.id.tvStepNum;
      TextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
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

      // The last lookup. Adding a required view means adding a lookup, a field, a constructor
      // parameter and a constructor argument, all in matching positions.
      id = R.id.tvTabStyle;
      TextView tvTabStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabStyle == null) {
        break missingId;
      }

      // All views are passed by position, and many share a type, so a misordered argument still
      // compiles but binds the wrong view. The LinearLayout cast throws ClassCastException if the
      // root is any other type.
      return new FragmentBusinessLabelTxtBinding((LinearLayout) rootView, etInputContent,
          fontLetterSpaceSeekBar, fontLetterSpaceSeekBarAr, fontLineSpaceSeekBar,
          fontLineSpaceSeekBarAr, fontSizeSeekBar, fontSizeSeekBarAr, imgAlignCenter, imgAlignLeft,
          imgAlignRight, imgClose, imgFontLetterSpace, imgFontLineSpace, imgPrintMinus,
          imgPrintPlus, imgStepMinus, imgStepPlus, imgTestAddMinus, imgTestAddPlus, imgTextBold,
          imgTextItalic, imgTextShapeDown, imgTextShapeUp, imgTextStrikeThru, imgTextUnderline,
          llCurrentInput, llDataView, llFontTypeface, llFontView, llInputView, llPrintNumView,
          llTabData, llTabFont, llTabStyle, llTestAddView, llTextShape, recyclerView, tvExcelData,
          tvFontLetterSpace, tvFontLineSpace, tvFontSize, tvManualInput, tvOk, tvPrintNum,
          tvProgressiveData, tvStepNum, tvTabData, tvTabFont, tvTabStyle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:type/entry
    // name such as one ending in id/imgClose.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a layout missing a required
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
