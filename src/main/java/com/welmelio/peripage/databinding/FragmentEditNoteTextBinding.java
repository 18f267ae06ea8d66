/*
 * Holds typed references to the views of the fragment_edit_note_text layout, so callers use fields
 * instead of repeated id lookups. Callers either inflate the layout through an inflate overload,
 * which ends in bind, or pass an already inflated root straight to bind. bind resolves each
 * required child by id in a fixed order and wraps the two included sub-layouts in their own
 * binding classes. Only after all of that does it call the private constructor, so every field of
 * a constructed instance is set. If any lookup returns null, no instance is made and bind throws
 * instead.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEditNoteTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout alignLayout;

  @NonNull
  public final LinearLayout fontLayout;

  @NonNull
  public final ImageView imgTextAlign;

  @NonNull
  public final ImageView imgTextFont;

  /**
   * Binding for the included font-align sub-layout, built inside bind from the include's own view.
   */
  @NonNull
  public final ViewFontAlignBinding includeFontAlign;

  @NonNull
  public final ViewFontTypefaceBinding includeFontTypeface;

  /**
   * This is the view passed to bind, which getRoot returns; it is not found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sideMenu;

  /**
   * This child is found under the id R.id.rootView and is held apart from the private rootView
   * field, which is the view passed to bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentEditNoteTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alignLayout, @NonNull LinearLayout fontLayout,
      @NonNull ImageView imgTextAlign, @NonNull ImageView imgTextFont,
      @NonNull ViewFontAlignBinding includeFontAlign,
      @NonNull ViewFontTypefaceBinding includeFontTypeface, @NonNull LinearLayout sideMenu,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.alignLayout = alignLayout;
    this.fontLayout = fontLayout;
    this.imgTextAlign = imgTextAlign;
    this.imgTextFont = imgTextFont;
    this.includeFontAlign = includeFontAlign;
    this.includeFontTypeface = includeFontTypeface;
    this.sideMenu = sideMenu;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNoteTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and takes no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNoteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attaching is done by hand below; when attachToParent is true, parent is dereferenced and
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_note_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNoteTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.align;
      // Ids are checked in this order, so if both align and font are absent the exception names
      // align.
      LinearLayout alignLayout = ViewBindings.findChildViewById(rootView, id);
      if (alignLayout == null) {
        break missingId;
      }

      id = R.id.font;
      LinearLayout fontLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontLayout == null) {
        break missingId;
      }

      id = R.id.imgTextAlign;
      ImageView imgTextAlign = ViewBindings.findChildViewById(rootView, id);
      if (imgTextAlign == null) {
        break missingId;
      }

      id = R.id.imgTextFont;
      ImageView imgTextFont = ViewBindings.findChildViewById(rootView, id);
      if (imgTextFont == null) {
        break missingId;
      }

      id = R.id.includeFontAlign;
      View includeFontAlign = ViewBindings.findChildViewById(rootView, id);
      if (includeFontAlign == null) {
        break missingId;
      }
      // The include's view is checked first, so a missing include reports includeFontAlign; only
      // after that is its content wrapped by the other binding's bind.
      ViewFontAlignBinding includeFontAlignBinding = ViewFontAlignBinding.bind(includeFontAlign);

      id = R.id.includeFontTypeface;
      View includeFontTypeface = ViewBindings.findChildViewById(rootView, id);
      if (includeFontTypeface == null) {
        break missingId;
      }
      ViewFontTypefaceBinding includeFontTypefaceBinding = ViewFontTypefaceBinding.bind(includeFontTypeface);

      id = R.id.llSideMenu;
      LinearLayout sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other type throws
      // ClassCastException here even when every child was found.
      return new FragmentEditNoteTextBinding((LinearLayout) rootView, alignLayout, fontLayout,
          imgTextAlign, imgTextFont, includeFontAlignBinding, includeFontTypefaceBinding, sideMenu,
          rootLayout);
    }
    // This is reached only through a break, and each break follows an assignment to id, so id is
    // the constant whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
