/*
 * Turns the fragment_convention layout into an object holding typed references to its views, so
 * callers reach the editor, toolbar, cursor and color controls through fields instead of repeated
 * id lookups. Callers either use inflate, which builds the layout under an optional parent and
 * then binds it, or call bind directly on a tree that is already built. bind resolves each
 * required id under the root in a fixed order, stops at the first one that is absent and throws
 * with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor. The instance keeps no state beyond these final references, which all point into the
 * one tree it was bound to.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.RecyclerView4ScrollView;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTEditText;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.HorizontalRTToolbar;
import com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar.RTToolbarImageButton;

public final class FragmentConventionBinding implements ViewBinding {
  /**
   * Same object as rootConstraintLayout: bind casts the root once and passes it into both slots.
   * It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout adjunctView;

  /**
   * Bound from R.id.align, not from an id matching the field name; renaming either the field or
   * the id means editing the matching lookup in bind.
   */
  @NonNull
  public final LinearLayout alignLayout;

  /**
   * Bound from R.id.alignView; like alignLayout, bottomLayout and fontLayout, its field name
   * differs from its resource id.
   */
  @NonNull
  public final LinearLayout alignViewLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomOperation;

  @NonNull
  public final HorizontalScrollView bottomScrollView;

  @NonNull
  public final LinearLayout fontLayout;

  /**
   * Separate from llFontToolbarContainer further down: the two come from different ids, and both
   * must exist or bind throws.
   */
  @NonNull
  public final LinearLayout fontToolbarContainer;

  @NonNull
  public final ImageView imgBottomTextTtf;

  /**
   * The eight color buttons are declared as RTToolbarImageButton; if the layout gives one of these
   * ids to a view of another type, the assignment in bind fails with ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public final RTToolbarImageButton imgBtnColor1;

  @NonNull
  public final RTToolbarImageButton imgBtnColor2;

  @NonNull
  public final RTToolbarImageButton imgBtnColor3;

  @NonNull
  public final RTToolbarImageButton imgBtnColor4;

  @NonNull
  public final RTToolbarImageButton imgBtnColor5;

  @NonNull
  public final RTToolbarImageButton imgBtnColor6;

  @NonNull
  public final RTToolbarImageButton imgBtnColor7;

  @NonNull
  public final RTToolbarImageButton imgBtnColor8;

  /**
   * imgBtnDecrease and imgBtnIncrease are RTToolbarImageButton, while imgSpaceDecreases and
   * imgSpaceIncrease below are plain ImageView, so only the first pair can be used through the
   * toolbar button type.
   */
  @NonNull
  public final RTToolbarImageButton imgBtnDecrease;

  @NonNull
  public final RTToolbarImageButton imgBtnIncrease;

  @NonNull
  public final ImageView imgCursorDown;

  @NonNull
  public final ImageView imgCursorLeft;

  @NonNull
  public final ImageView imgCursorRight;

  @NonNull
  public final ImageView imgCursorUp;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgPan;

  @NonNull
  public final ImageView imgSpaceDecreases;

  @NonNull
  public final ImageView imgSpaceIncrease;

  @NonNull
  public final ImageView imgTextAlign;

  @NonNull
  public final ImageView imgTextFont;

  @NonNull
  public final LinearLayout llAuxiliary;

  @NonNull
  public final LinearLayout llBottomTextTtf;

  @NonNull
  public final LinearLayout llCursorLeftRight;

  @NonNull
  public final LinearLayout llCursorUpDown;

  @NonNull
  public final LinearLayout llFontToolbarContainer;

  @NonNull
  public final LinearLayout llPrintPage;

  /**
   * Despite the ll prefix, this is a HorizontalRTToolbar, not a LinearLayout, and the lookup in
   * bind casts to that type.
   */
  @NonNull
  public final HorizontalRTToolbar llSelectColor;

  @NonNull
  public final LinearLayout llShowPan;

  @NonNull
  public final LinearLayout llSideMenu;

  @NonNull
  public final LinearLayout rootContentView;

  /**
   * Not found by id. It is the root view itself after a cast in bind, so it is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final RTEditText rtEditor;

  /**
   * The three rte toolbars come from snake_case ids such as rte_toolbar_character, while the field
   * names are camelCase.
   */
  @NonNull
  public final HorizontalRTToolbar rteToolbarCharacter;

  /**
   * Unlike its rte siblings, this is a HorizontalScrollView, not a HorizontalRTToolbar.
   */
  @NonNull
  public final HorizontalScrollView rteToolbarFontColor;

  @NonNull
  public final HorizontalRTToolbar rteToolbarParagraph;

  @NonNull
  public final HorizontalRTToolbar rteToolbarParagraph2;

  /**
   * Looked up as RecyclerView4ScrollView, so the layout must declare that exact class, or a
   * subclass of it, under rvTextTypeface.
   */
  @NonNull
  public final RecyclerView4ScrollView rvTextTypeface;

  /**
   * One of two separate ScrollView references; the other is typefaceScrollView, bound from its own
   * id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RTToolbarImageButton toolbarAlignCenter;

  @NonNull
  public final RTToolbarImageButton toolbarAlignLeft;

  @NonNull
  public final RTToolbarImageButton toolbarAlignRight;

  @NonNull
  public final RTToolbarImageButton toolbarBold;

  @NonNull
  public final RTToolbarImageButton toolbarBullet;

  @NonNull
  public final RTToolbarImageButton toolbarClear;

  @NonNull
  public final RTToolbarImageButton toolbarDecIndent;

  /**
   * The only HorizontalRTToolbar among the toolbar-prefixed fields, and its id is camelCase
   * toolbarFontTypeface, not the toolbar_ snake_case form the others use.
   */
  @NonNull
  public final HorizontalRTToolbar toolbarFontTypeface;

  @NonNull
  public final RTToolbarImageButton toolbarImage;

  @NonNull
  public final RTToolbarImageButton toolbarImageCapture;

  @NonNull
  public final RTToolbarImageButton toolbarIncIndent;

  @NonNull
  public final RTToolbarImageButton toolbarItalic;

  @NonNull
  public final RTToolbarImageButton toolbarLink;

  @NonNull
  public final RTToolbarImageButton toolbarNumber;

  @NonNull
  public final RTToolbarImageButton toolbarRedo;

  @NonNull
  public final RTToolbarImageButton toolbarStrikethrough;

  @NonNull
  public final RTToolbarImageButton toolbarSubscript;

  @NonNull
  public final RTToolbarImageButton toolbarSuperscript;

  @NonNull
  public final RTToolbarImageButton toolbarUnderline;

  @NonNull
  public final RTToolbarImageButton toolbarUndo;

  @NonNull
  public final TextView tvLineSpace;

  @NonNull
  public final ScrollView typefaceScrollView;

  /**
   * Plain field assignment with no checks, relying on bind to pass non-null views in exactly this
   * parameter order. Many parameters share a type, with dozens of RTToolbarImageButton and
   * LinearLayout values, so two swapped arguments in the bind call would still compile and would
   * quietly cross-wire fields. Keep the call and this signature aligned.
   */
  private FragmentConventionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout adjunctView, @NonNull LinearLayout alignLayout,
      @NonNull LinearLayout alignViewLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bottomOperation, @NonNull HorizontalScrollView bottomScrollView,
      @NonNull LinearLayout fontLayout, @NonNull LinearLayout fontToolbarContainer,
      @NonNull ImageView imgBottomTextTtf, @NonNull RTToolbarImageButton imgBtnColor1,
      @NonNull RTToolbarImageButton imgBtnColor2, @NonNull RTToolbarImageButton imgBtnColor3,
      @NonNull RTToolbarImageButton imgBtnColor4, @NonNull RTToolbarImageButton imgBtnColor5,
      @NonNull RTToolbarImageButton imgBtnColor6, @NonNull RTToolbarImageButton imgBtnColor7,
      @NonNull RTToolbarImageButton imgBtnColor8, @NonNull RTToolbarImageButton imgBtnDecrease,
      @NonNull RTToolbarImageButton imgBtnIncrease, @NonNull ImageView imgCursorDown,
      @NonNull ImageView imgCursorLeft, @NonNull ImageView imgCursorRight,
      @NonNull ImageView imgCursorUp, @NonNull ImageView imgHide, @NonNull ImageView imgPan,
      @NonNull ImageView imgSpaceDecreases, @NonNull ImageView imgSpaceIncrease,
      @NonNull ImageView imgTextAlign, @NonNull ImageView imgTextFont,
      @NonNull LinearLayout llAuxiliary, @NonNull LinearLayout llBottomTextTtf,
      @NonNull LinearLayout llCursorLeftRight, @NonNull LinearLayout llCursorUpDown,
      @NonNull LinearLayout llFontToolbarContainer, @NonNull LinearLayout llPrintPage,
      @NonNull HorizontalRTToolbar llSelectColor, @NonNull LinearLayout llShowPan,
      @NonNull LinearLayout llSideMenu, @NonNull LinearLayout rootContentView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull RTEditText rtEditor,
      @NonNull HorizontalRTToolbar rteToolbarCharacter,
      @NonNull HorizontalScrollView rteToolbarFontColor,
      @NonNull HorizontalRTToolbar rteToolbarParagraph,
      @NonNull HorizontalRTToolbar rteToolbarParagraph2,
      @NonNull RecyclerView4ScrollView rvTextTypeface, @NonNull ScrollView scrollView,
      @NonNull RTToolbarImageButton toolbarAlignCenter,
      @NonNull RTToolbarImageButton toolbarAlignLeft,
      @NonNull RTToolbarImageButton toolbarAlignRight, @NonNull RTToolbarImageButton toolbarBold,
      @NonNull RTToolbarImageButton toolbarBullet, @NonNull RTToolbarImageButton toolbarClear,
      @NonNull RTToolbarImageButton toolbarDecIndent,
      @NonNull HorizontalRTToolbar toolbarFontTypeface,
      @NonNull RTToolbarImageButton toolbarImage,
      @NonNull RTToolbarImageButton toolbarImageCapture,
      @NonNull RTToolbarImageButton toolbarIncIndent, @NonNull RTToolbarImageButton toolbarItalic,
      @NonNull RTToolbarImageButton toolbarLink, @NonNull RTToolbarImageButton toolbarNumber,
      @NonNull RTToolbarImageButton toolbarRedo,
      @NonNull RTToolbarImageButton toolbarStrikethrough,
      @NonNull RTToolbarImageButton toolbarSubscript,
      @NonNull RTToolbarImageButton toolbarSuperscript,
      @NonNull RTToolbarImageButton toolbarUnderline, @NonNull RTToolbarImageButton toolbarUndo,
      @NonNull TextView tvLineSpace, @NonNull ScrollView typefaceScrollView) {
    // Receives the first argument, which bind sets to the cast root, the same object that is
    // stored again in rootConstraintLayout.
    this.rootLayout = rootLayout;
    this.adjunctView = adjunctView;
    this.alignLayout = alignLayout;
    this.alignViewLayout = alignViewLayout;
    this.bottomLayout = bottomLayout;
    this.bottomOperation = bottomOperation;
    this.bottomScrollView = bottomScrollView;
    this.fontLayout = fontLayout;
    this.fontToolbarContainer = fontToolbarContainer;
    this.imgBottomTextTtf = imgBottomTextTtf;
    this.imgBtnColor1 = imgBtnColor1;
    this.imgBtnColor2 = imgBtnColor2;
    this.imgBtnColor3 = imgBtnColor3;
    this.imgBtnColor4 = imgBtnColor4;
    this.imgBtnColor5 = imgBtnColor5;
    this.imgBtnColor6 = imgBtnColor6;
    this.imgBtnColor7 = imgBtnColor7;
    this.imgBtnColor8 = imgBtnColor8;
    this.imgBtnDecrease = imgBtnDecrease;
    this.imgBtnIncrease = imgBtnIncrease;
    this.imgCursorDown = imgCursorDown;
    this.imgCursorLeft = imgCursorLeft;
    this.imgCursorRight = imgCursorRight;
    this.imgCursorUp = imgCursorUp;
    this.imgHide = imgHide;
    this.imgPan = imgPan;
    this.imgSpaceDecreases = imgSpaceDecreases;
    this.imgSpaceIncrease = imgSpaceIncrease;
    this.imgTextAlign = imgTextAlign;
    this.imgTextFont = imgTextFont;
    this.llAuxiliary = llAuxiliary;
    this.llBottomTextTtf = llBottomTextTtf;
    this.llCursorLeftRight = llCursorLeftRight;
    this.llCursorUpDown = llCursorUpDown;
    this.llFontToolbarContainer = llFontToolbarContainer;
    this.llPrintPage = llPrintPage;
    this.llSelectColor = llSelectColor;
    this.llShowPan = llShowPan;
    this.llSideMenu = llSideMenu;
    this.rootContentView = rootContentView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.rtEditor = rtEditor;
    this.rteToolbarCharacter = rteToolbarCharacter;
    this.rteToolbarFontColor = rteToolbarFontColor;
    this.rteToolbarParagraph = rteToolbarParagraph;
    this.rteToolbarParagraph2 = rteToolbarParagraph2;
    this.rvTextTypeface = rvTextTypeface;
    this.scrollView = scrollView;
    this.toolbarAlignCenter = toolbarAlignCenter;
    this.toolbarAlignLeft = toolbarAlignLeft;
    this.toolbarAlignRight = toolbarAlignRight;
    this.toolbarBold = toolbarBold;
    this.toolbarBullet = toolbarBullet;
    this.toolbarClear = toolbarClear;
    this.toolbarDecIndent = toolbarDecIndent;
    this.toolbarFontTypeface = toolbarFontTypeface;
    this.toolbarImage = toolbarImage;
    this.toolbarImageCapture = toolbarImageCapture;
    this.toolbarIncIndent = toolbarIncIndent;
    this.toolbarItalic = toolbarItalic;
    this.toolbarLink = toolbarLink;
    this.toolbarNumber = toolbarNumber;
    this.toolbarRedo = toolbarRedo;
    this.toolbarStrikethrough = toolbarStrikethrough;
    this.toolbarSubscript = toolbarSubscript;
    this.toolbarSuperscript = toolbarSuperscript;
    this.toolbarUnderline = toolbarUnderline;
    this.toolbarUndo = toolbarUndo;
    this.tvLineSpace = tvLineSpace;
    this.typefaceScrollView = typefaceScrollView;
  }

  /**
   * Narrows the View return type of ViewBinding's getRoot to ConstraintLayout, so callers can use
   * constraint-specific APIs on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Builds the layout with no parent, so the root element's layout_ attributes are not turned into
   * LayoutParams, and attaching the returned root is left to the caller.
   */
  @NonNull
  public static FragmentConventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentConventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. The parent here only
    // supplies LayoutParams for the root. Attaching separately below keeps the value handed to
    // bind the inflated root itself, whereas inflating with attachToRoot true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_convention, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing id, the inflated
      // view is already a child of parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so they throw the same missing-view NullPointerException
    // that bind does.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing every required id,
   * including one inflated elsewhere. Each call searches the tree again and returns a new binding,
   * so two bindings of the same tree hold the same view objects. The first missing id
   * short-circuits the rest, so the exception names only that id even when several are absent.
   */
  @NonNull
  public static FragmentConventionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    // The labeled block lets a failed lookup jump past the return to the throw. id is reassigned
    // before each lookup, so at the jump it holds exactly the id that came back null; a lookup
    // without its own assignment would make the message name the previous view.
    missingId: {
      // findChildViewById searches below rootView and returns null when nothing has the id. Its
      // generic result is cast to the declared local type at this assignment.
      id = R.id.adjunctView;
      LinearLayout adjunctView = ViewBindings.findChildViewById(rootView, id);
      if (adjunctView == null) {
        break missingId;
      }

      // The id is align, while the local variable and the field are alignLayout.
      id = R.id.align;
      LinearLayout alignLayout = ViewBindings.findChildViewById(rootView, id);
      if (alignLayout == null) {
        break missingId;
      }

      id = R.id.alignView;
      LinearLayout alignViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (alignViewLayout == null) {
        break missingId;
      }

      // For example, if the layout lacked R.id.bottom, the checks for adjunctView, align and
      // alignView pass, the fourth lookup returns null, the break runs with id still equal to
      // R.id.bottom, and the message ends with that id's resource name in getResourceName's
      // package:id/entry form.
      id = R.id.bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomOperation;
      LinearLayout bottomOperation = ViewBindings.findChildViewById(rootView, id);
      if (bottomOperation == null) {
        break missingId;
      }

      id = R.id.bottomScrollView;
      HorizontalScrollView bottomScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrollView == null) {
        break missingId;
      }

      id = R.id.font;
      LinearLayout fontLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontLayout == null) {
        break missingId;
      }

      id = R.id.fontToolbarContainer;
      LinearLayout fontToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (fontToolbarContainer == null) {
        break missingId;
      }

      id = R.id.imgBottomTextTtf;
      ImageView imgBottomTextTtf = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomTextTtf == null) {
        break missingId;
      }

      // A view with this id but of a different class passes the null check only if it is an
      // RTToolbarImageButton; otherwise the assignment itself throws ClassCastException.
      id = R.id.imgBtnColor1;
      RTToolbarImageButton imgBtnColor1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor1 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor2;
      RTToolbarImageButton imgBtnColor2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor2 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor3;
      RTToolbarImageButton imgBtnColor3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor3 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor4;
      RTToolbarImageButton imgBtnColor4 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor4 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor5;
      RTToolbarImageButton imgBtnColor5 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor5 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor6;
      RTToolbarImageButton imgBtnColor6 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor6 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor7;
      RTToolbarImageButton imgBtnColor7 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor7 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor8;
      RTToolbarImageButton imgBtnColor8 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor8 == null) {
        break missingId;
      }

      id = R.id.imgBtnDecrease;
      RTToolbarImageButton imgBtnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDecrease == null) {
        break missingId;
      }

      id = R.id.imgBtnIncrease;
      RTToolbarImageButton imgBtnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnIncrease == null) {
        break missingId;
      }

      id = R.id.imgCursorDown;
      ImageView imgCursorDown = ViewBindings.findChildViewById(rootView, id);
      if (imgCursorDown == null) {
        break missingId;
      }

      id = R.id.imgCursorLeft;
      ImageView imgCursorLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCursorLeft == null) {
        break missingId;
      }

      id = R.id.imgCursorRight;
      ImageView imgCursorRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCursorRight == null) {
        break missingId;
      }

      id = R.id.imgCursorUp;
      ImageView imgCursorUp = ViewBindings.findChildViewById(rootView, id);
      if (imgCursorUp == null) {
        break missingId;
      }

      id = R.id.imgHide;
      ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.imgPan;
      ImageView imgPan = ViewBindings.findChildViewById(rootView, id);
      if (imgPan == null) {
        break missingId;
      }

      id = R.id.imgSpaceDecreases;
      ImageView imgSpaceDecreases = ViewBindings.findChildViewById(rootView, id);
      if (imgSpaceDecreases == null) {
        break missingId;
      }

      id = R.id.imgSpaceIncrease;
      ImageView imgSpaceIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgSpaceIncrease == null) {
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

      id = R.id.llAuxiliary;
      LinearLayout llAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliary == null) {
        break missingId;
      }

      id = R.id.llBottomTextTtf;
      LinearLayout llBottomTextTtf = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTextTtf == null) {
        break missingId;
      }

      id = R.id.llCursorLeftRight;
      LinearLayout llCursorLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (llCursorLeftRight == null) {
        break missingId;
      }

      id = R.id.llCursorUpDown;
      LinearLayout llCursorUpDown = ViewBindings.findChildViewById(rootView, id);
      if (llCursorUpDown == null) {
        break missingId;
      }

      id = R.id.llFontToolbarContainer;
      LinearLayout llFontToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFontToolbarContainer == null) {
        break missingId;
      }

      id = R.id.llPrintPage;
      LinearLayout llPrintPage = ViewBindings.findChildViewById(rootView, id);
      if (llPrintPage == null) {
        break missingId;
      }

      // The lookup is typed as HorizontalRTToolbar, so the layout must declare that class here
      // even though the id reads like a linear layout.
      id = R.id.llSelectColor;
      HorizontalRTToolbar llSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (llSelectColor == null) {
        break missingId;
      }

      id = R.id.llShowPan;
      LinearLayout llShowPan = ViewBindings.findChildViewById(rootView, id);
      if (llShowPan == null) {
        break missingId;
      }

      id = R.id.llSideMenu;
      LinearLayout llSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSideMenu == null) {
        break missingId;
      }

      // rootContentView is a child found by id and is a different view from the root that is cast
      // on the next line.
      id = R.id.rootContentView;
      LinearLayout rootContentView = ViewBindings.findChildViewById(rootView, id);
      if (rootContentView == null) {
        break missingId;
      }

      // The root is not looked up: it is cast directly. If the layout's root element is not a
      // ConstraintLayout, this throws ClassCastException rather than the missing-view exception.
      // Because the cast sits after the first 39 lookups, a layout that is both missing one of
      // those ids and has the wrong root type reports the missing id first.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      // Lookups resume after the cast, so a missing id from here on is reported only once the
      // root-type check has passed.
      id = R.id.rtEditor;
      RTEditText rtEditor = ViewBindings.findChildViewById(rootView, id);
      if (rtEditor == null) {
        break missingId;
      }

      id = R.id.rte_toolbar_character;
      HorizontalRTToolbar rteToolbarCharacter = ViewBindings.findChildViewById(rootView, id);
      if (rteToolbarCharacter == null) {
        break missingId;
      }

      // Typed as HorizontalScrollView, which matches the field; a HorizontalRTToolbar here would
      // not pass the cast unless it extends HorizontalScrollView.
      id = R.id.rte_toolbar_font_color;
      HorizontalScrollView rteToolbarFontColor = ViewBindings.findChildViewById(rootView, id);
      if (rteToolbarFontColor == null) {
        break missingId;
      }

      id = R.id.rte_toolbar_paragraph;
      HorizontalRTToolbar rteToolbarParagraph = ViewBindings.findChildViewById(rootView, id);
      if (rteToolbarParagraph == null) {
        break missingId;
      }

      id = R.id.rte_toolbar_paragraph2;
      HorizontalRTToolbar rteToolbarParagraph2 = ViewBindings.findChildViewById(rootView, id);
      if (rteToolbarParagraph2 == null) {
        break missingId;
      }

      // Requires the exact RecyclerView4ScrollView type, or a subclass, under this id.
      id = R.id.rvTextTypeface;
      RecyclerView4ScrollView rvTextTypeface = ViewBindings.findChildViewById(rootView, id);
      if (rvTextTypeface == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_align_center;
      RTToolbarImageButton toolbarAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAlignCenter == null) {
        break missingId;
      }

      id = R.id.toolbar_align_left;
      RTToolbarImageButton toolbarAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAlignLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_align_right;
      RTToolbarImageButton toolbarAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAlignRight == null) {
        break missingId;
      }

      id = R.id.toolbar_bold;
      RTToolbarImageButton toolbarBold = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBold == null) {
        break missingId;
      }

      id = R.id.toolbar_bullet;
      RTToolbarImageButton toolbarBullet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBullet == null) {
        break missingId;
      }

      id = R.id.toolbar_clear;
      RTToolbarImageButton toolbarClear = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClear == null) {
        break missingId;
      }

      id = R.id.toolbar_dec_indent;
      RTToolbarImageButton toolbarDecIndent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDecIndent == null) {
        break missingId;
      }

      // The camelCase id here differs from the snake_case toolbar_ ids around it; a rename in the
      // layout has to match this spelling.
      id = R.id.toolbarFontTypeface;
      HorizontalRTToolbar toolbarFontTypeface = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFontTypeface == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      RTToolbarImageButton toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbar_image_capture;
      RTToolbarImageButton toolbarImageCapture = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageCapture == null) {
        break missingId;
      }

      id = R.id.toolbar_inc_indent;
      RTToolbarImageButton toolbarIncIndent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncIndent == null) {
        break missingId;
      }

      id = R.id.toolbar_italic;
      RTToolbarImageButton toolbarItalic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarItalic == null) {
        break missingId;
      }

      id = R.id.toolbar_link;
      RTToolbarImageButton toolbarLink = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLink == null) {
        break missingId;
      }

      id = R.id.toolbar_number;
      RTToolbarImageButton toolbarNumber = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNumber == null) {
        break missingId;
      }

      id = R.id.toolbar_redo;
      RTToolbarImageButton toolbarRedo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRedo == null) {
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

      id = R.id.toolbar_undo;
      RTToolbarImageButton toolbarUndo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUndo == null) {
        break missingId;
      }

      id = R.id.tvLineSpace;
      TextView tvLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSpace == null) {
        break missingId;
      }

      // This is the final check. Reaching the constructor call below means all 68 lookups returned
      // non-null views.
      id = R.id.typefaceScrollView;
      ScrollView typefaceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (typefaceScrollView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, with the cast root passed
      // twice: first as the private root, and again in the rootConstraintLayout slot.
      return new FragmentConventionBinding(rootConstraintLayout, adjunctView, alignLayout,
          alignViewLayout, bottomLayout, bottomOperation, bottomScrollView, fontLayout,
          fontToolbarContainer, imgBottomTextTtf, imgBtnColor1, imgBtnColor2, imgBtnColor3,
          imgBtnColor4, imgBtnColor5, imgBtnColor6, imgBtnColor7, imgBtnColor8, imgBtnDecrease,
          imgBtnIncrease, imgCursorDown, imgCursorLeft, imgCursorRight, imgCursorUp, imgHide, imgPan,
          imgSpaceDecreases, imgSpaceIncrease, imgTextAlign, imgTextFont, llAuxiliary,
          llBottomTextTtf, llCursorLeftRight, llCursorUpDown, llFontToolbarContainer, llPrintPage,
          llSelectColor, llShowPan, llSideMenu, rootContentView, rootConstraintLayout, rtEditor,
          rteToolbarCharacter, rteToolbarFontColor, rteToolbarParagraph, rteToolbarParagraph2,
          rvTextTypeface, scrollView, toolbarAlignCenter, toolbarAlignLeft, toolbarAlignRight,
          toolbarBold, toolbarBullet, toolbarClear, toolbarDecIndent, toolbarFontTypeface,
          toolbarImage, toolbarImageCapture, toolbarIncIndent, toolbarItalic, toolbarLink,
          toolbarNumber, toolbarRedo, toolbarStrikethrough, toolbarSubscript, toolbarSuperscript,
          toolbarUnderline, toolbarUndo, tvLineSpace, typefaceScrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name, so the message names the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and both inflate
    // overloads. Callers that expect some of these views to be absent must catch this exception,
    // because no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
