/*
 * Binds form_text_tool, a layout of text-editing controls: an input field, two IndicatorSeekBar
 * font-size controls, alignment and style toggle images, a set of LinearLayout sections, two
 * RecyclerView lists and a confirm text. bind resolves every child in one pass, in the order the
 * constructor takes them, and throws NullPointerException naming the first id it cannot find.
 * Several fields carry names that differ from their layout ids, and the layout field is the root
 * itself. The inflate methods create the view and delegate to bind.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * A view binding class for the view 'form_text_tool.xml'
 */
public final class FormTextToolBinding implements ViewBinding {
  /**
   * The RelativeLayout returned by getRoot. bind casts the view it receives, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from et_form_text_input; the field name does not match the id.
   */
  @NonNull
  public final EditText textInput;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBar;

  /**
   * A second IndicatorSeekBar, resolved separately from fontSizeSeekBar under its own id,
   * fontSizeSeekBarAr.
   */
  @NonNull
  public final IndicatorSeekBar fontSizeSeekBarAr;

  @NonNull
  public final ImageView ivAlignCenter;

  @NonNull
  public final ImageView ivAlignLeft;

  @NonNull
  public final ImageView ivAlignRight;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivFontAdd;

  @NonNull
  public final ImageView ivFontReduce;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivUnderline;

  @NonNull
  public final LinearLayout llAlign;

  @NonNull
  public final LinearLayout llBold;

  @NonNull
  public final LinearLayout llBottomController;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llFormTextAlign;

  @NonNull
  public final LinearLayout llFormTextController;

  @NonNull
  public final LinearLayout llFormTextFont;

  @NonNull
  public final LinearLayout llFormTextInput;

  @NonNull
  public final LinearLayout llFormTextKeyboard;

  @NonNull
  public final LinearLayout llTextAlignStyle;

  /**
   * Bound from the id recyclerView, separate from the rv_bubble list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as root, reached through its RelativeLayout type; it is not a child view.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Bound from the id rv_bubble; the field and id names differ.
   */
  @NonNull
  public final RecyclerView bubbleList;

  /**
   * Bound from tv_form_text_edit_sure; the field and id names differ.
   */
  @NonNull
  public final TextView confirmText;

  /**
   * Parameters follow the same order as the lookups in bind, and each is stored as given.
   * Positional order matters because many parameters share a type, so swapping two ImageViews or
   * LinearLayouts would compile yet wire the wrong views.
   */
  private FormTextToolBinding(@NonNull RelativeLayout root, @NonNull EditText textInput,
      @NonNull IndicatorSeekBar fontSizeSeekBar, @NonNull IndicatorSeekBar fontSizeSeekBarAr,
      @NonNull ImageView ivAlignCenter, @NonNull ImageView ivAlignLeft,
      @NonNull ImageView ivAlignRight, @NonNull ImageView ivBold, @NonNull ImageView ivFontAdd,
      @NonNull ImageView ivFontReduce, @NonNull ImageView ivItalic, @NonNull ImageView ivUnderline,
      @NonNull LinearLayout llAlign, @NonNull LinearLayout llBold,
      @NonNull LinearLayout llBottomController, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFont, @NonNull LinearLayout llFormTextAlign,
      @NonNull LinearLayout llFormTextController, @NonNull LinearLayout llFormTextFont,
      @NonNull LinearLayout llFormTextInput, @NonNull LinearLayout llFormTextKeyboard,
      @NonNull LinearLayout llTextAlignStyle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout layout, @NonNull RecyclerView bubbleList,
      @NonNull TextView confirmText) {
    this.root = root;
    this.textInput = textInput;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeSeekBarAr = fontSizeSeekBarAr;
    this.ivAlignCenter = ivAlignCenter;
    this.ivAlignLeft = ivAlignLeft;
    this.ivAlignRight = ivAlignRight;
    this.ivBold = ivBold;
    this.ivFontAdd = ivFontAdd;
    this.ivFontReduce = ivFontReduce;
    this.ivItalic = ivItalic;
    this.ivUnderline = ivUnderline;
    this.llAlign = llAlign;
    this.llBold = llBold;
    this.llBottomController = llBottomController;
    this.llContent = llContent;
    this.llFont = llFont;
    this.llFormTextAlign = llFormTextAlign;
    this.llFormTextController = llFormTextController;
    this.llFormTextFont = llFormTextFont;
    this.llFormTextInput = llFormTextInput;
    this.llFormTextKeyboard = llFormTextKeyboard;
    this.llTextAlignStyle = llTextAlignStyle;
    this.recyclerView = recyclerView;
    this.layout = layout;
    this.bubbleList = bubbleList;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormTextToolBinding bind(@NonNull View view) {
    // id always holds the id of the lookup in progress, so the error path below can name it after
    // a break.
    int id;
    // Every lookup follows the same pattern: record the id, search the children, break on null.
    // Lookups stop at the first miss. If iv_bold is absent, the six views before it have been
    // found, none after it are searched, and the message names iv_bold.
    missingId: {
      id = R.id.et_form_text_input;
      // The generic lookup is assigned straight to EditText, so a view with this id but another
      // class throws ClassCastException instead of reaching the null check.
      EditText textInput = ViewBindings.findChildViewById(view, R.id.et_form_text_input);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBar;
      // IndicatorSeekBar comes from the com.warkiz.widget package; its lookup works the same way
      // as for platform views.
      IndicatorSeekBar fontSizeSeekBar = ViewBindings.findChildViewById(view, R.id.fontSizeSeekBar);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBarAr;
      IndicatorSeekBar fontSizeSeekBarAr = ViewBindings.findChildViewById(view, R.id.fontSizeSeekBarAr);
      if (fontSizeSeekBarAr == null) {
        break missingId;
      }

      id = R.id.iv_align_center;
      ImageView ivAlignCenter = ViewBindings.findChildViewById(view, R.id.iv_align_center);
      if (ivAlignCenter == null) {
        break missingId;
      }

      id = R.id.iv_align_left;
      ImageView ivAlignLeft = ViewBindings.findChildViewById(view, R.id.iv_align_left);
      if (ivAlignLeft == null) {
        break missingId;
      }

      id = R.id.iv_align_right;
      ImageView ivAlignRight = ViewBindings.findChildViewById(view, R.id.iv_align_right);
      if (ivAlignRight == null) {
        break missingId;
      }

      id = R.id.iv_bold;
      ImageView ivBold = ViewBindings.findChildViewById(view, R.id.iv_bold);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_font_add;
      ImageView ivFontAdd = ViewBindings.findChildViewById(view, R.id.iv_font_add);
      if (ivFontAdd == null) {
        break missingId;
      }

      id = R.id.iv_font_reduce;
      ImageView ivFontReduce = ViewBindings.findChildViewById(view, R.id.iv_font_reduce);
      if (ivFontReduce == null) {
        break missingId;
      }

      id = R.id.iv_italic;
      ImageView ivItalic = ViewBindings.findChildViewById(view, R.id.iv_italic);
      if (ivItalic == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView ivUnderline = ViewBindings.findChildViewById(view, R.id.iv_underline);
      if (ivUnderline == null) {
        break missingId;
      }

      id = R.id.ll_align;
      LinearLayout llAlign = ViewBindings.findChildViewById(view, R.id.ll_align);
      if (llAlign == null) {
        break missingId;
      }

      id = R.id.ll_bold;
      LinearLayout llBold = ViewBindings.findChildViewById(view, R.id.ll_bold);
      if (llBold == null) {
        break missingId;
      }

      id = R.id.ll_bottom_controller;
      LinearLayout llBottomController = ViewBindings.findChildViewById(view, R.id.ll_bottom_controller);
      if (llBottomController == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(view, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_font;
      LinearLayout llFont = ViewBindings.findChildViewById(view, R.id.ll_font);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.ll_form_text_align;
      LinearLayout llFormTextAlign = ViewBindings.findChildViewById(view, R.id.ll_form_text_align);
      if (llFormTextAlign == null) {
        break missingId;
      }

      id = R.id.ll_form_text_controller;
      LinearLayout llFormTextController = ViewBindings.findChildViewById(view, R.id.ll_form_text_controller);
      if (llFormTextController == null) {
        break missingId;
      }

      id = R.id.ll_form_text_font;
      LinearLayout llFormTextFont = ViewBindings.findChildViewById(view, R.id.ll_form_text_font);
      if (llFormTextFont == null) {
        break missingId;
      }

      id = R.id.ll_form_text_input;
      LinearLayout llFormTextInput = ViewBindings.findChildViewById(view, R.id.ll_form_text_input);
      if (llFormTextInput == null) {
        break missingId;
      }

      id = R.id.ll_form_text_keyboard;
      LinearLayout llFormTextKeyboard = ViewBindings.findChildViewById(view, R.id.ll_form_text_keyboard);
      if (llFormTextKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_text_align_style;
      LinearLayout llTextAlignStyle = ViewBindings.findChildViewById(view, R.id.ll_text_align_style);
      if (llTextAlignStyle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike its neighbours, this needs no lookup or null check, since it is the bound view
      // itself. findChildViewById searches only the root's children, so a lookup by the root's own
      // id would not find it.
      RelativeLayout layout = (RelativeLayout) view;

      // Reached only when all earlier views exist. A missing rv_bubble reports that id even though
      // the field is named bubbleList.
      id = R.id.rv_bubble;
      RecyclerView bubbleList = ViewBindings.findChildViewById(view, R.id.rv_bubble);
      if (bubbleList == null) {
        break missingId;
      }

      id = R.id.tv_form_text_edit_sure;
      TextView confirmText = ViewBindings.findChildViewById(view, R.id.tv_form_text_edit_sure);
      if (confirmText == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's declared order. The root is cast again here and
      // is the same object as layout.
      return new FormTextToolBinding((RelativeLayout) view, textInput, fontSizeSeekBar,
          fontSizeSeekBarAr, ivAlignCenter, ivAlignLeft, ivAlignRight, ivBold, ivFontAdd,
          ivFontReduce, ivItalic, ivUnderline, llAlign, llBold, llBottomController, llContent,
          llFont, llFormTextAlign, llFormTextController, llFormTextFont, llFormTextInput,
          llFormTextKeyboard, llTextAlignStyle, recyclerView, layout, bubbleList, confirmText);
    }
    // getResourceName yields the package:type/entry form of the failed id, ending in id/iv_bold
    // for the case traced above.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormTextToolBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params for that parent
    // while deferring attachment to addView.
    View view = inflater.inflate(R.layout.form_text_tool, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return FormTextToolBinding.bind(view);
  }

  @NonNull
  public static FormTextToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and its layout params are not resolved
    // against any container.
    return inflateAndAttach(inflater, null, false);
  }
}
