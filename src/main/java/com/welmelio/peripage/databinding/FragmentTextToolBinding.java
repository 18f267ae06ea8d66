/*
 * Binds the fragment_text_tool layout, whose LinearLayout root holds nineteen required children.
 * These are image views, plain dividers, nested linear layouts, a RecyclerView and a
 * TextStylesView. Both inflate overloads create the tree and pass its root to bind. bind looks up
 * each child in a fixed order and, once all are found, passes them in that order to the private
 * constructor. A binding made by either path keeps final references to one tree, and getRoot
 * returns its root.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.textStyles.TextStylesView;

public final class FragmentTextToolBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot with the narrowed LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlignCenter;

  @NonNull
  public final ImageView ivAlignLeft;

  @NonNull
  public final ImageView ivAlignRight;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivTitleAlign;

  @NonNull
  public final ImageView ivTitleBold;

  @NonNull
  public final ImageView ivTitleFont;

  @NonNull
  public final ImageView ivUnderline;

  /**
   * Typed as plain View, so any view class under this ID is accepted, while fields typed ImageView
   * or LinearLayout need a view of that class.
   */
  @NonNull
  public final View lineTitleAlign;

  @NonNull
  public final View lineTitleBold;

  @NonNull
  public final View lineTitleFont;

  @NonNull
  public final LinearLayout llAlign;

  @NonNull
  public final LinearLayout llBold;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvTypeface;

  /**
   * The view found under this ID must be a TextStylesView, since the lookup result is assigned to
   * that type.
   */
  @NonNull
  public final TextStylesView textStylesView;

  /**
   * Takes the root and all nineteen children in the order bind finds them; being private, only
   * bind calls it, after every child has been checked non-null.
   */
  private FragmentTextToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlignCenter,
      @NonNull ImageView ivAlignLeft, @NonNull ImageView ivAlignRight, @NonNull ImageView ivBold,
      @NonNull ImageView ivItalic, @NonNull ImageView ivTitleAlign, @NonNull ImageView ivTitleBold,
      @NonNull ImageView ivTitleFont, @NonNull ImageView ivUnderline, @NonNull View lineTitleAlign,
      @NonNull View lineTitleBold, @NonNull View lineTitleFont, @NonNull LinearLayout llAlign,
      @NonNull LinearLayout llBold, @NonNull LinearLayout llContent, @NonNull LinearLayout llFont,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvTypeface,
      @NonNull TextStylesView textStylesView) {
    this.rootView = rootView;
    this.ivAlignCenter = ivAlignCenter;
    this.ivAlignLeft = ivAlignLeft;
    this.ivAlignRight = ivAlignRight;
    this.ivBold = ivBold;
    this.ivItalic = ivItalic;
    this.ivTitleAlign = ivTitleAlign;
    this.ivTitleBold = ivTitleBold;
    this.ivTitleFont = ivTitleFont;
    this.ivUnderline = ivUnderline;
    this.lineTitleAlign = lineTitleAlign;
    this.lineTitleBold = lineTitleBold;
    this.lineTitleFont = lineTitleFont;
    this.llAlign = llAlign;
    this.llBold = llBold;
    this.llContent = llContent;
    this.llFont = llFont;
    this.llTitle = llTitle;
    this.rvTypeface = rvTypeface;
    this.textStylesView = textStylesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; a non-null parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.fragment_text_tool, parent, false);
    // Attaching is done here on request; a null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextToolBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    missingId: {
      // Layout IDs are snake_case while the fields are camelCase, so R.id.iv_align_center fills
      // ivAlignCenter. The order of lookups decides which ID is reported: with both iv_bold and
      // ll_font absent, the break happens at iv_bold and the message names it.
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

      id = R.id.iv_bold;
      ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_italic;
      ImageView ivItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivItalic == null) {
        break missingId;
      }

      id = R.id.iv_title_align;
      ImageView ivTitleAlign = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAlign == null) {
        break missingId;
      }

      id = R.id.iv_title_bold;
      ImageView ivTitleBold = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBold == null) {
        break missingId;
      }

      id = R.id.iv_title_font;
      ImageView ivTitleFont = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleFont == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      id = R.id.line_title_align;
      // Assigned to View, so this lookup can only fail by returning null, never by a type
      // mismatch.
      View lineTitleAlign = ViewBindings.findChildViewById(rootView, id);
      if (lineTitleAlign == null) {
        break missingId;
      }

      id = R.id.line_title_bold;
      View lineTitleBold = ViewBindings.findChildViewById(rootView, id);
      if (lineTitleBold == null) {
        break missingId;
      }

      id = R.id.line_title_font;
      View lineTitleFont = ViewBindings.findChildViewById(rootView, id);
      if (lineTitleFont == null) {
        break missingId;
      }

      id = R.id.ll_align;
      LinearLayout llAlign = ViewBindings.findChildViewById(rootView, id);
      if (llAlign == null) {
        break missingId;
      }

      id = R.id.ll_bold;
      LinearLayout llBold = ViewBindings.findChildViewById(rootView, id);
      if (llBold == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_font;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_typeface;
      RecyclerView rvTypeface = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeface == null) {
        break missingId;
      }

      id = R.id.textStylesView;
      // Last lookup. If every earlier ID resolved and only this one is missing, id still holds
      // R.id.textStylesView at the break.
      TextStylesView textStylesView = ViewBindings.findChildViewById(rootView, id);
      if (textStylesView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast needs the given view to be the
      // layout's LinearLayout root, otherwise it throws ClassCastException.
      return new FragmentTextToolBinding((LinearLayout) rootView, ivAlignCenter, ivAlignLeft,
          ivAlignRight, ivBold, ivItalic, ivTitleAlign, ivTitleBold, ivTitleFont, ivUnderline,
          lineTitleAlign, lineTitleBold, lineTitleFont, llAlign, llBold, llContent, llFont, llTitle,
          rvTypeface, textStylesView);
    }
    // Runs only after a break; getResourceName gives the package:type/entry name of the ID that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
