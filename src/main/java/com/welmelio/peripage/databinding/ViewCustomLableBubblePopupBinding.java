/*
 * Wraps the view_custom_lable_bubble_popup layout in an object with one final field for each of
 * its thirty-four required child views. These include an EditText, six IndicatorSeekBar fields, a
 * RecyclerView, a NestedScrollView and many image views. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout, attaches the root to a parent only on request,
 * and hands the root to bind. bind looks up every child by id in a fixed order and builds the
 * object through the private constructor only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. No field changes after construction.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ViewCustomLableBubblePopupBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to LinearLayout. It is exposed through getRoot, so the
   * ViewBinding contract returns that type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etBubbleContent;

  /**
   * The three IndicatorSeekBar settings (letter space, line space, font size) each have a second
   * bar with the Ar suffix. bind requires every bar of each pair, so removing either one from the
   * layout makes bind throw.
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
   * The six imgColor fields are plain ImageView references. bind attaches no listener or value to
   * them, and a suffix is only part of the field name.
   */
  @NonNull
  public final ImageView imgColor000000;

  @NonNull
  public final ImageView imgColor333333;

  @NonNull
  public final ImageView imgColor666666;

  @NonNull
  public final ImageView imgColor999999;

  @NonNull
  public final ImageView imgColorCCCCCC;

  @NonNull
  public final ImageView imgColorFFFFFF;

  @NonNull
  public final ImageView imgFontLetterSpace;

  @NonNull
  public final ImageView imgFontLineSpace;

  @NonNull
  public final ImageView imgFontSize;

  @NonNull
  public final ImageView imgFontSizeDecrease;

  @NonNull
  public final ImageView imgFontSizeIncrease;

  @NonNull
  public final ImageView imgFontStyle;

  @NonNull
  public final ImageView imgHidePan;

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
   * llBubbleSure, llEditView and llFontStyle are LinearLayout containers, while nsvFontSize is a
   * NestedScrollView. Each is only stored here; showing or hiding them is left to the code that
   * holds the binding.
   */
  @NonNull
  public final LinearLayout llBubbleSure;

  @NonNull
  public final LinearLayout llEditView;

  @NonNull
  public final LinearLayout llFontStyle;

  @NonNull
  public final NestedScrollView nsvFontSize;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite its tv prefix, this field is typed and looked up as an ImageView, so text methods of
   * TextView are not available on it.
   */
  @NonNull
  public final ImageView tvOk;

  /**
   * Private, so only bind creates instances. There are thirty-five arguments, the root followed by
   * thirty-four children, and most children are ImageViews. Swapping two arguments of the same
   * type still compiles but wires the wrong views, so the order must match bind's call exactly.
   */
  private ViewCustomLableBubblePopupBinding(@NonNull LinearLayout root, @NonNull ImageView close,
      @NonNull EditText etBubbleContent, @NonNull IndicatorSeekBar fontLetterSpaceSeekBar,
      @NonNull IndicatorSeekBar fontLetterSpaceSeekBarAr,
      @NonNull IndicatorSeekBar fontLineSpaceSeekBar,
      @NonNull IndicatorSeekBar fontLineSpaceSeekBarAr,
      @NonNull IndicatorSeekBar fontSizeSeekBar, @NonNull IndicatorSeekBar fontSizeSeekBarAr,
      @NonNull ImageView imgColor000000, @NonNull ImageView imgColor333333,
      @NonNull ImageView imgColor666666, @NonNull ImageView imgColor999999,
      @NonNull ImageView imgColorCCCCCC, @NonNull ImageView imgColorFFFFFF,
      @NonNull ImageView imgFontLetterSpace, @NonNull ImageView imgFontLineSpace,
      @NonNull ImageView imgFontSize, @NonNull ImageView imgFontSizeDecrease,
      @NonNull ImageView imgFontSizeIncrease, @NonNull ImageView imgFontStyle,
      @NonNull ImageView imgHidePan, @NonNull ImageView imgTextBold,
      @NonNull ImageView imgTextItalic, @NonNull ImageView imgTextStrikeThru,
      @NonNull ImageView imgTextUnderline, @NonNull ImageView ivAlignCenter,
      @NonNull ImageView ivAlignLeft, @NonNull ImageView ivAlignRight,
      @NonNull LinearLayout llBubbleSure, @NonNull LinearLayout llEditView,
      @NonNull LinearLayout llFontStyle, @NonNull NestedScrollView nsvFontSize,
      @NonNull RecyclerView recyclerView, @NonNull ImageView tvOk) {
    this.root = root;
    this.close = close;
    this.etBubbleContent = etBubbleContent;
    this.fontLetterSpaceSeekBar = fontLetterSpaceSeekBar;
    this.fontLetterSpaceSeekBarAr = fontLetterSpaceSeekBarAr;
    this.fontLineSpaceSeekBar = fontLineSpaceSeekBar;
    this.fontLineSpaceSeekBarAr = fontLineSpaceSeekBarAr;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeSeekBarAr = fontSizeSeekBarAr;
    this.imgColor000000 = imgColor000000;
    this.imgColor333333 = imgColor333333;
    this.imgColor666666 = imgColor666666;
    this.imgColor999999 = imgColor999999;
    this.imgColorCCCCCC = imgColorCCCCCC;
    this.imgColorFFFFFF = imgColorFFFFFF;
    this.imgFontLetterSpace = imgFontLetterSpace;
    this.imgFontLineSpace = imgFontLineSpace;
    this.imgFontSize = imgFontSize;
    this.imgFontSizeDecrease = imgFontSizeDecrease;
    this.imgFontSizeIncrease = imgFontSizeIncrease;
    this.imgFontStyle = imgFontStyle;
    this.imgHidePan = imgHidePan;
    this.imgTextBold = imgTextBold;
    this.imgTextItalic = imgTextItalic;
    this.imgTextStrikeThru = imgTextStrikeThru;
    this.imgTextUnderline = imgTextUnderline;
    this.ivAlignCenter = ivAlignCenter;
    this.ivAlignLeft = ivAlignLeft;
    this.ivAlignRight = ivAlignRight;
    this.llBubbleSure = llBubbleSure;
    this.llEditView = llEditView;
    this.llFontStyle = llFontStyle;
    this.nsvFontSize = nsvFontSize;
    this.recyclerView = recyclerView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomLableBubblePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout attributes, and the returned
    // root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLableBubblePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attaching is handled by the
    // addView call below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_custom_lable_bubble_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomLableBubblePopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. Because id
    // is set just before each lookup, it still holds the id of the view that was not found when
    // the jump happens.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Some ids in the layout use underscores (et_bubble_content, img_text_bold, iv_align_left,
      // ll_bubble_sure) while others are camelCase. Field names are camelCase either way, so
      // search the layout by the id used here, not by the field name.
      id = R.id.et_bubble_content;
      EditText etBubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (etBubbleContent == null) {
        break missingId;
      }

      id = R.id.fontLetterSpaceSeekBar;
      // findChildViewById returns a generic type, so its result is cast to the declared
      // IndicatorSeekBar. If the layout gives this id to a view of another class, the lookup fails
      // with a ClassCastException rather than returning null.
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

      // The six color image views are looked up one after another. If, say, imgColor666666 were
      // missing, id would hold R.id.imgColor666666 when the break happens, and the later colors
      // would not be searched.
      id = R.id.imgColor000000;
      ImageView imgColor000000 = ViewBindings.findChildViewById(rootView, id);
      if (imgColor000000 == null) {
        break missingId;
      }

      id = R.id.imgColor333333;
      ImageView imgColor333333 = ViewBindings.findChildViewById(rootView, id);
      if (imgColor333333 == null) {
        break missingId;
      }

      id = R.id.imgColor666666;
      ImageView imgColor666666 = ViewBindings.findChildViewById(rootView, id);
      if (imgColor666666 == null) {
        break missingId;
      }

      id = R.id.imgColor999999;
      ImageView imgColor999999 = ViewBindings.findChildViewById(rootView, id);
      if (imgColor999999 == null) {
        break missingId;
      }

      id = R.id.imgColorCCCCCC;
      ImageView imgColorCCCCCC = ViewBindings.findChildViewById(rootView, id);
      if (imgColorCCCCCC == null) {
        break missingId;
      }

      id = R.id.imgColorFFFFFF;
      ImageView imgColorFFFFFF = ViewBindings.findChildViewById(rootView, id);
      if (imgColorFFFFFF == null) {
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

      id = R.id.imgFontSize;
      ImageView imgFontSize = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSize == null) {
        break missingId;
      }

      id = R.id.imgFontSizeDecrease;
      ImageView imgFontSizeDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSizeDecrease == null) {
        break missingId;
      }

      id = R.id.imgFontSizeIncrease;
      ImageView imgFontSizeIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgFontSizeIncrease == null) {
        break missingId;
      }

      id = R.id.imgFontStyle;
      ImageView imgFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgFontStyle == null) {
        break missingId;
      }

      id = R.id.imgHidePan;
      ImageView imgHidePan = ViewBindings.findChildViewById(rootView, id);
      if (imgHidePan == null) {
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

      // This id is camelCase, unlike the neighbouring bold, italic and underline ids, which use
      // underscores.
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

      id = R.id.ll_bubble_sure;
      LinearLayout llBubbleSure = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleSure == null) {
        break missingId;
      }

      id = R.id.llEditView;
      LinearLayout llEditView = ViewBindings.findChildViewById(rootView, id);
      if (llEditView == null) {
        break missingId;
      }

      id = R.id.llFontStyle;
      LinearLayout llFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (llFontStyle == null) {
        break missingId;
      }

      id = R.id.nsvFontSize;
      NestedScrollView nsvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (nsvFontSize == null) {
        break missingId;
      }

      // The RecyclerView is only found here; it gets no adapter or layout manager, so it shows
      // nothing until the holder of the binding sets them.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvOk;
      ImageView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout. The
      // argument list must keep the constructor's order, with close first and tvOk last.
      return new ViewCustomLableBubblePopupBinding((LinearLayout) rootView, close, etBubbleContent,
          fontLetterSpaceSeekBar, fontLetterSpaceSeekBarAr, fontLineSpaceSeekBar,
          fontLineSpaceSeekBarAr, fontSizeSeekBar, fontSizeSeekBarAr, imgColor000000, imgColor333333,
          imgColor666666, imgColor999999, imgColorCCCCCC, imgColorFFFFFF, imgFontLetterSpace,
          imgFontLineSpace, imgFontSize, imgFontSizeDecrease, imgFontSizeIncrease, imgFontStyle,
          imgHidePan, imgTextBold, imgTextItalic, imgTextStrikeThru, imgTextUnderline,
          ivAlignCenter, ivAlignLeft, ivAlignRight, llBubbleSure, llEditView, llFontStyle,
          nsvFontSize, recyclerView, tvOk);
    }
    // Reached only after a break out of the block. The resource name of the stored id becomes the
    // message of the NullPointerException that is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
