/*
 * Wraps the view_rte_toolbar_character layout, a HorizontalRTToolbar root holding four Spinners
 * and six RTToolbarImageButtons, in one object with a typed field for each view. Either inflate
 * overload builds the layout and hands its root to bind. bind looks up every child by id and
 * either returns the filled binding or throws, naming the first id it could not find. Callers then
 * reach the widgets through the public fields and the root through getRoot.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.RTToolbarImageButton;

public final class ViewRteToolbarCharacterBinding implements ViewBinding {
  @NonNull
  private final HorizontalRTToolbar rootView;

  /**
   * Holds the same object as rootView, because bind casts the root once for each, so the toolbar
   * is both the returned root and a named field.
   */
  @NonNull
  public final HorizontalRTToolbar toolbar;

  /**
   * Each field from here on is found beneath the root by its own id and is non-null once
   * construction succeeds, because bind throws instead of passing a null on.
   */
  @NonNull
  public final Spinner toolbarBgcolor;

  @NonNull
  public final RTToolbarImageButton toolbarBold;

  @NonNull
  public final Spinner toolbarFont;

  @NonNull
  public final Spinner toolbarFontcolor;

  @NonNull
  public final Spinner toolbarFontsize;

  @NonNull
  public final RTToolbarImageButton toolbarItalic;

  @NonNull
  public final RTToolbarImageButton toolbarStrikethrough;

  @NonNull
  public final RTToolbarImageButton toolbarSubscript;

  @NonNull
  public final RTToolbarImageButton toolbarSuperscript;

  @NonNull
  public final RTToolbarImageButton toolbarUnderline;

  private ViewRteToolbarCharacterBinding(@NonNull HorizontalRTToolbar rootView,
      @NonNull HorizontalRTToolbar toolbar, @NonNull Spinner toolbarBgcolor,
      @NonNull RTToolbarImageButton toolbarBold, @NonNull Spinner toolbarFont,
      @NonNull Spinner toolbarFontcolor, @NonNull Spinner toolbarFontsize,
      @NonNull RTToolbarImageButton toolbarItalic,
      @NonNull RTToolbarImageButton toolbarStrikethrough,
      @NonNull RTToolbarImageButton toolbarSubscript,
      @NonNull RTToolbarImageButton toolbarSuperscript,
      @NonNull RTToolbarImageButton toolbarUnderline) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarBgcolor = toolbarBgcolor;
    this.toolbarBold = toolbarBold;
    this.toolbarFont = toolbarFont;
    this.toolbarFontcolor = toolbarFontcolor;
    this.toolbarFontsize = toolbarFontsize;
    this.toolbarItalic = toolbarItalic;
    this.toolbarStrikethrough = toolbarStrikethrough;
    this.toolbarSubscript = toolbarSubscript;
    this.toolbarSuperscript = toolbarSuperscript;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public HorizontalRTToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRteToolbarCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are dropped until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRteToolbarCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type while
    // still returning the layout's own root rather than the parent. Attaching is then done by hand
    // below, so a true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_rte_toolbar_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRteToolbarCharacterBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a HorizontalRTToolbar throws
      // ClassCastException rather than the missing-id error.
      HorizontalRTToolbar toolbar = (HorizontalRTToolbar) rootView;

      id = R.id.toolbar_bgcolor;
      // The lookup order fixes which id the error reports: if both toolbar_bold and toolbar_italic
      // are absent, bold is checked first and is the one named.
      Spinner toolbarBgcolor = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBgcolor == null) {
        break missingId;
      }

      id = R.id.toolbar_bold;
      RTToolbarImageButton toolbarBold = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBold == null) {
        break missingId;
      }

      id = R.id.toolbar_font;
      Spinner toolbarFont = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFont == null) {
        break missingId;
      }

      id = R.id.toolbar_fontcolor;
      Spinner toolbarFontcolor = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFontcolor == null) {
        break missingId;
      }

      id = R.id.toolbar_fontsize;
      Spinner toolbarFontsize = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFontsize == null) {
        break missingId;
      }

      id = R.id.toolbar_italic;
      RTToolbarImageButton toolbarItalic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarItalic == null) {
        break missingId;
      }

      id = R.id.toolbar_strikethrough;
      RTToolbarImageButton toolbarStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStrikethrough == null) {
        break missingId;
      }

      id = R.id.toolbar_subscript;
      RTToolbarImageButton toolbarSubscript = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubscript == null) {
        break missingId;
      }

      id = R.id.toolbar_superscript;
      RTToolbarImageButton toolbarSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSuperscript == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      RTToolbarImageButton toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      return new ViewRteToolbarCharacterBinding((HorizontalRTToolbar) rootView, toolbar,
          toolbarBgcolor, toolbarBold, toolbarFont, toolbarFontcolor, toolbarFontsize, toolbarItalic,
          toolbarStrikethrough, toolbarSubscript, toolbarSuperscript, toolbarUnderline);
    }
    // getResourceName turns the saved int id back into its full name in package:type/entry form,
    // such as package:id/toolbar_font, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
