/*
 * Holds typed references to the views of the fragment_convention_normal layout, so callers reach
 * them through final fields instead of repeated id searches. Callers get an instance from inflate,
 * which inflates the layout and can attach it to a parent, or from bind on a tree that is already
 * inflated. Both paths end in bind. bind resolves each required id below the root in a fixed order
 * and passes the results to the private constructor, which only stores them. As a result, an
 * instance exists only when every lookup succeeded. The root must be a ConstraintLayout; getRoot
 * returns it, and constraintRoot exposes it too.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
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

/**
 * Implements ViewBinding, whose one contract method getRoot hands back the inflated tree;
 * instances never change because every field is final and is set once by the private constructor.
 */
public final class FragmentConventionNormalBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and reached through getRoot; bind stores this same
   * object in constraintRoot as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LinearLayout under id adjunctView; it is the first id bind resolves, so its absence is
   * reported ahead of any other missing view.
   */
  @NonNull
  public final LinearLayout adjunctView;

  @NonNull
  public final LinearLayout align;

  @NonNull
  public final LinearLayout alignView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout bottomOperation;

  /**
   * The declared type must match the layout element under id bottomScrollView, because the generic
   * lookup in bind does not check the class and a different view class fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final HorizontalScrollView bottomScrollView;

  @NonNull
  public final LinearLayout font;

  @NonNull
  public final LinearLayout fontToolbarContainer;

  @NonNull
  public final ImageView imgBottomTextTtf;

  /**
   * imgBtnColor1 through imgBtnColor8 are eight separate ImageButton fields, one per id, and bind
   * checks each on its own, so the layout must supply all of them.
   */
  @NonNull
  public final ImageButton imgBtnColor1;

  @NonNull
  public final ImageButton imgBtnColor2;

  @NonNull
  public final ImageButton imgBtnColor3;

  @NonNull
  public final ImageButton imgBtnColor4;

  @NonNull
  public final ImageButton imgBtnColor5;

  @NonNull
  public final ImageButton imgBtnColor6;

  @NonNull
  public final ImageButton imgBtnColor7;

  @NonNull
  public final ImageButton imgBtnColor8;

  @NonNull
  public final ImageButton imgBtnDecrease;

  @NonNull
  public final ImageButton imgBtnIncrease;

  /**
   * imgCursorDown, imgCursorLeft, imgCursorRight and imgCursorUp are plain ImageView references,
   * so the elements under those ids may be ImageView or any subclass of it.
   */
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

  @NonNull
  public final LinearLayout llSelectColor;

  @NonNull
  public final LinearLayout llShowPan;

  @NonNull
  public final LinearLayout llSideMenu;

  @NonNull
  public final LinearLayout rootContentView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so constraintRoot and
   * getRoot() return the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * The one EditText this binding holds, under id rtEditor; a plain TextView under that id would
   * not satisfy this type.
   */
  @NonNull
  public final EditText rtEditor;

  /**
   * Filled from the snake_case id R.id.rte_toolbar_character, unlike the many fields whose ids are
   * spelled like the field; the mapping between the two spellings appears only in bind.
   */
  @NonNull
  public final LinearLayout rteToolbarCharacter;

  @NonNull
  public final HorizontalScrollView rteToolbarFontColor;

  @NonNull
  public final LinearLayout rteToolbarParagraph;

  @NonNull
  public final LinearLayout rteToolbarParagraph2;

  /**
   * Typed as the app's own RecyclerView4ScrollView, so the element under id rvTextTypeface must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView4ScrollView rvTextTypeface;

  /**
   * One of two ScrollView fields; scrollView and typefaceScrollView come from different ids, so
   * each needs its own element in the layout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageButton toolbarAlignCenter;

  @NonNull
  public final ImageButton toolbarAlignLeft;

  @NonNull
  public final ImageButton toolbarAlignRight;

  @NonNull
  public final ImageButton toolbarBold;

  @NonNull
  public final ImageButton toolbarBullet;

  @NonNull
  public final ImageButton toolbarClear;

  @NonNull
  public final ImageButton toolbarDecIndent;

  /**
   * Unlike the toolbar_* fields around it, which are ImageButtons, this one is a LinearLayout
   * found under the camel-case id toolbarFontTypeface.
   */
  @NonNull
  public final LinearLayout toolbarFontTypeface;

  @NonNull
  public final ImageButton toolbarImage;

  @NonNull
  public final ImageButton toolbarImageCapture;

  @NonNull
  public final ImageButton toolbarIncIndent;

  @NonNull
  public final ImageButton toolbarItalic;

  @NonNull
  public final ImageButton toolbarLink;

  @NonNull
  public final ImageButton toolbarNumber;

  @NonNull
  public final ImageButton toolbarRedo;

  @NonNull
  public final ImageButton toolbarStrikethrough;

  @NonNull
  public final ImageButton toolbarSubscript;

  @NonNull
  public final ImageButton toolbarSuperscript;

  @NonNull
  public final ImageButton toolbarUnderline;

  @NonNull
  public final ImageButton toolbarUndo;

  /**
   * The only TextView field; because the type is TextView, an EditText or other subclass under id
   * tvLineSpace also passes the cast.
   */
  @NonNull
  public final TextView tvLineSpace;

  /**
   * Last id bind resolves; reaching it means every earlier lookup succeeded and the constructor
   * runs next.
   */
  @NonNull
  public final ScrollView typefaceScrollView;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, for
   * example the ImageButtons and LinearLayouts. Swapping two of them in bind's call would still
   * compile but would store the wrong view in a field, so keep that call in exactly this order.
   */
  private FragmentConventionNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adjunctView, @NonNull LinearLayout align,
      @NonNull LinearLayout alignView, @NonNull LinearLayout bottom,
      @NonNull LinearLayout bottomOperation, @NonNull HorizontalScrollView bottomScrollView,
      @NonNull LinearLayout font, @NonNull LinearLayout fontToolbarContainer,
      @NonNull ImageView imgBottomTextTtf, @NonNull ImageButton imgBtnColor1,
      @NonNull ImageButton imgBtnColor2, @NonNull ImageButton imgBtnColor3,
      @NonNull ImageButton imgBtnColor4, @NonNull ImageButton imgBtnColor5,
      @NonNull ImageButton imgBtnColor6, @NonNull ImageButton imgBtnColor7,
      @NonNull ImageButton imgBtnColor8, @NonNull ImageButton imgBtnDecrease,
      @NonNull ImageButton imgBtnIncrease, @NonNull ImageView imgCursorDown,
      @NonNull ImageView imgCursorLeft, @NonNull ImageView imgCursorRight,
      @NonNull ImageView imgCursorUp, @NonNull ImageView imgHide, @NonNull ImageView imgPan,
      @NonNull ImageView imgSpaceDecreases, @NonNull ImageView imgSpaceIncrease,
      @NonNull ImageView imgTextAlign, @NonNull ImageView imgTextFont,
      @NonNull LinearLayout llAuxiliary, @NonNull LinearLayout llBottomTextTtf,
      @NonNull LinearLayout llCursorLeftRight, @NonNull LinearLayout llCursorUpDown,
      @NonNull LinearLayout llFontToolbarContainer, @NonNull LinearLayout llPrintPage,
      @NonNull LinearLayout llSelectColor, @NonNull LinearLayout llShowPan,
      @NonNull LinearLayout llSideMenu, @NonNull LinearLayout rootContentView,
      @NonNull ConstraintLayout constraintRoot, @NonNull EditText rtEditor,
      @NonNull LinearLayout rteToolbarCharacter,
      @NonNull HorizontalScrollView rteToolbarFontColor,
      @NonNull LinearLayout rteToolbarParagraph, @NonNull LinearLayout rteToolbarParagraph2,
      @NonNull RecyclerView4ScrollView rvTextTypeface, @NonNull ScrollView scrollView,
      @NonNull ImageButton toolbarAlignCenter, @NonNull ImageButton toolbarAlignLeft,
      @NonNull ImageButton toolbarAlignRight, @NonNull ImageButton toolbarBold,
      @NonNull ImageButton toolbarBullet, @NonNull ImageButton toolbarClear,
      @NonNull ImageButton toolbarDecIndent, @NonNull LinearLayout toolbarFontTypeface,
      @NonNull ImageButton toolbarImage, @NonNull ImageButton toolbarImageCapture,
      @NonNull ImageButton toolbarIncIndent, @NonNull ImageButton toolbarItalic,
      @NonNull ImageButton toolbarLink, @NonNull ImageButton toolbarNumber,
      @NonNull ImageButton toolbarRedo, @NonNull ImageButton toolbarStrikethrough,
      @NonNull ImageButton toolbarSubscript, @NonNull ImageButton toolbarSuperscript,
      @NonNull ImageButton toolbarUnderline, @NonNull ImageButton toolbarUndo,
      @NonNull TextView tvLineSpace, @NonNull ScrollView typefaceScrollView) {
    // Only reference copies: no view is inspected or changed, so the constructor cannot fail once
    // bind has collected the views.
    this.rootView = rootView;
    this.adjunctView = adjunctView;
    this.align = align;
    this.alignView = alignView;
    this.bottom = bottom;
    this.bottomOperation = bottomOperation;
    this.bottomScrollView = bottomScrollView;
    this.font = font;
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
    // constraintRoot receives the same object as rootView above, so both fields refer to one view.
    this.constraintRoot = constraintRoot;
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
   * Returns the stored root without any lookup; its value is fixed when the instance is built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, equal to inflate(inflater, null, false): the new tree gets no layout
   * params from a parent and is attached nowhere.
   */
  @NonNull
  public static FragmentConventionNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConventionNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. With true,
    // LayoutInflater would return parent instead of the new view, and bind would then search the
    // wrong tree. Passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_convention_normal, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException; for example, inflate(inflater, null, true)
    // fails here after the layout was already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Turns an inflated fragment_convention_normal tree into a binding; rootView must be that
   * layout's ConstraintLayout root, and ids are searched in the views below it.
   */
  @NonNull
  public static FragmentConventionNormalBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing ends the search.
    int id;
    // The labeled block ends either at the return at its bottom or through a break from a null
    // check, and only a break reaches the error code after it. id is declared outside the block so
    // it still holds the failing id after a break. The label and the later String share the name
    // missingId because Java keeps labels and local variables in separate namespaces.
    missingId: {
      // id is set before each search so that, if the check below breaks, it names the view that
      // was not found.
      id = R.id.adjunctView;
      // ViewBindings.findChildViewById searches each child of rootView and its descendants, but
      // not rootView itself, and returns the first match or null. If two views share an id, the
      // one under the earliest child wins. The generic result is cast to the local's declared
      // type.
      LinearLayout adjunctView = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this id; breaking here skips every remaining lookup and
      // leaves id equal to R.id.adjunctView for the error message.
      if (adjunctView == null) {
        break missingId;
      }

      id = R.id.align;
      LinearLayout align = ViewBindings.findChildViewById(rootView, id);
      // Example: a layout without align passes the adjunctView check, sets id to R.id.align, gets
      // null here, and jumps to the throw, whose message then names align.
      if (align == null) {
        break missingId;
      }

      id = R.id.alignView;
      LinearLayout alignView = ViewBindings.findChildViewById(rootView, id);
      if (alignView == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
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
      LinearLayout font = ViewBindings.findChildViewById(rootView, id);
      if (font == null) {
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

      // The eight imgBtnColor lookups run in numeric order; if only imgBtnColor5 is absent,
      // lookups 1 to 4 succeed and the error names imgBtnColor5.
      id = R.id.imgBtnColor1;
      ImageButton imgBtnColor1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor1 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor2;
      ImageButton imgBtnColor2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor2 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor3;
      ImageButton imgBtnColor3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor3 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor4;
      ImageButton imgBtnColor4 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor4 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor5;
      ImageButton imgBtnColor5 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor5 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor6;
      ImageButton imgBtnColor6 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor6 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor7;
      ImageButton imgBtnColor7 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor7 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor8;
      ImageButton imgBtnColor8 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnColor8 == null) {
        break missingId;
      }

      id = R.id.imgBtnDecrease;
      ImageButton imgBtnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDecrease == null) {
        break missingId;
      }

      id = R.id.imgBtnIncrease;
      ImageButton imgBtnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnIncrease == null) {
        break missingId;
      }

      // The four cursor views are searched as Down, Left, Right, Up; this order only decides which
      // one is reported when several are missing.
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

      id = R.id.llSelectColor;
      LinearLayout llSelectColor = ViewBindings.findChildViewById(rootView, id);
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

      // rootContentView is a LinearLayout somewhere below the root, a different view from the
      // root, which the next step takes by a cast.
      id = R.id.rootContentView;
      LinearLayout rootContentView = ViewBindings.findChildViewById(rootView, id);
      if (rootContentView == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, because findChildViewById only searches below
      // rootView and never returns the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, after all the lookups above have succeeded.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      // The view under rtEditor must be an EditText or a subclass; any other class under that id
      // fails with ClassCastException at this assignment.
      id = R.id.rtEditor;
      EditText rtEditor = ViewBindings.findChildViewById(rootView, id);
      if (rtEditor == null) {
        break missingId;
      }

      // Here and in the toolbar_* lookups the ids are snake_case while the fields are camelCase,
      // so searching the layout for a field's name will not find its element; look for the
      // underscored id.
      id = R.id.rte_toolbar_character;
      LinearLayout rteToolbarCharacter = ViewBindings.findChildViewById(rootView, id);
      if (rteToolbarCharacter == null) {
        break missingId;
      }

      id = R.id.rte_toolbar_font_color;
      HorizontalScrollView rteToolbarFontColor = ViewBindings.findChildViewById(rootView, id);
      if (rteToolbarFontColor == null) {
        break missingId;
      }

      id = R.id.rte_toolbar_paragraph;
      LinearLayout rteToolbarParagraph = ViewBindings.findChildViewById(rootView, id);
      if (rteToolbarParagraph == null) {
        break missingId;
      }

      id = R.id.rte_toolbar_paragraph2;
      LinearLayout rteToolbarParagraph2 = ViewBindings.findChildViewById(rootView, id);
      if (rteToolbarParagraph2 == null) {
        break missingId;
      }

      id = R.id.rvTextTypeface;
      RecyclerView4ScrollView rvTextTypeface = ViewBindings.findChildViewById(rootView, id);
      if (rvTextTypeface == null) {
        break missingId;
      }

      // scrollView is searched separately from typefaceScrollView at the end, so removing either
      // element from the layout makes bind throw.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_align_center;
      ImageButton toolbarAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAlignCenter == null) {
        break missingId;
      }

      id = R.id.toolbar_align_left;
      ImageButton toolbarAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAlignLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_align_right;
      ImageButton toolbarAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAlignRight == null) {
        break missingId;
      }

      id = R.id.toolbar_bold;
      ImageButton toolbarBold = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBold == null) {
        break missingId;
      }

      id = R.id.toolbar_bullet;
      ImageButton toolbarBullet = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBullet == null) {
        break missingId;
      }

      id = R.id.toolbar_clear;
      ImageButton toolbarClear = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClear == null) {
        break missingId;
      }

      id = R.id.toolbar_dec_indent;
      ImageButton toolbarDecIndent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDecIndent == null) {
        break missingId;
      }

      // Uses the camel-case id R.id.toolbarFontTypeface, although the toolbar ids around it use
      // underscores; an element named toolbar_font_typeface would not satisfy this lookup.
      id = R.id.toolbarFontTypeface;
      LinearLayout toolbarFontTypeface = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFontTypeface == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      ImageButton toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbar_image_capture;
      ImageButton toolbarImageCapture = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageCapture == null) {
        break missingId;
      }

      id = R.id.toolbar_inc_indent;
      ImageButton toolbarIncIndent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncIndent == null) {
        break missingId;
      }

      id = R.id.toolbar_italic;
      ImageButton toolbarItalic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarItalic == null) {
        break missingId;
      }

      id = R.id.toolbar_link;
      ImageButton toolbarLink = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLink == null) {
        break missingId;
      }

      id = R.id.toolbar_number;
      ImageButton toolbarNumber = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNumber == null) {
        break missingId;
      }

      id = R.id.toolbar_redo;
      ImageButton toolbarRedo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRedo == null) {
        break missingId;
      }

      id = R.id.toolbar_strikethrough;
      ImageButton toolbarStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStrikethrough == null) {
        break missingId;
      }

      id = R.id.toolbar_subscript;
      ImageButton toolbarSubscript = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubscript == null) {
        break missingId;
      }

      id = R.id.toolbar_superscript;
      ImageButton toolbarSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSuperscript == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      ImageButton toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      id = R.id.toolbar_undo;
      ImageButton toolbarUndo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUndo == null) {
        break missingId;
      }

      id = R.id.tvLineSpace;
      TextView tvLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSpace == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local in the block is non-null, which matches the
      // @NonNull annotations on the constructor parameters.
      id = R.id.typefaceScrollView;
      ScrollView typefaceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (typefaceScrollView == null) {
        break missingId;
      }

      // Reached only when no check broke. rootView is cast again for the first argument, and
      // constraintRoot carries the earlier cast of the same object.
      return new FragmentConventionNormalBinding((ConstraintLayout) rootView, adjunctView, align,
          alignView, bottom, bottomOperation, bottomScrollView, font, fontToolbarContainer,
          imgBottomTextTtf, imgBtnColor1, imgBtnColor2, imgBtnColor3, imgBtnColor4, imgBtnColor5,
          imgBtnColor6, imgBtnColor7, imgBtnColor8, imgBtnDecrease, imgBtnIncrease, imgCursorDown,
          imgCursorLeft, imgCursorRight, imgCursorUp, imgHide, imgPan, imgSpaceDecreases,
          imgSpaceIncrease, imgTextAlign, imgTextFont, llAuxiliary, llBottomTextTtf,
          llCursorLeftRight, llCursorUpDown, llFontToolbarContainer, llPrintPage, llSelectColor,
          llShowPan, llSideMenu, rootContentView, constraintRoot, rtEditor, rteToolbarCharacter,
          rteToolbarFontColor, rteToolbarParagraph, rteToolbarParagraph2, rvTextTypeface,
          scrollView, toolbarAlignCenter, toolbarAlignLeft, toolbarAlignRight, toolbarBold,
          toolbarBullet, toolbarClear, toolbarDecIndent, toolbarFontTypeface, toolbarImage,
          toolbarImageCapture, toolbarIncIndent, toolbarItalic, toolbarLink, toolbarNumber,
          toolbarRedo, toolbarStrikethrough, toolbarSubscript, toolbarSuperscript, toolbarUnderline,
          toolbarUndo, tvLineSpace, typefaceScrollView);
    }
    // Runs only after a break, when id still holds the failed id. getResourceName turns it into a
    // name of the form package:id/entry; for example, a missing toolbar_undo gives a name ending
    // in :id/toolbar_undo.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of inflate and bind either get a binding with
    // every view present or an exception; concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
