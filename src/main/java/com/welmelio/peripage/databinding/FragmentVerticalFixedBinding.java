/*
 * Holds direct references to the views of the fixed vertical editing layout, so callers can reach
 * the text toolbar, colour buttons, cursor arrows, page list and typeface list without their own
 * ID lookups. Either inflate overload builds the tree from R.layout.fragment_vertical_fixed and
 * hands its root to bind. bind resolves each required child by ID and passes the results to the
 * private constructor. bind also works on a tree inflated elsewhere. A binding is only produced
 * when every required view was found; otherwise bind throws and no partial object escapes.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.RecyclerView4ScrollView;

/**
 * Immutable holder: every field is final and set once in the private constructor, so inflate and
 * bind are the only ways to obtain one.
 */
public final class FragmentVerticalFixedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout adaptiveLayout;

  @NonNull
  public final LinearLayout adjunctView;

  @NonNull
  public final LinearLayout auxiliaryLayout;

  @NonNull
  public final ImageButton boldButton;

  /**
   * Filled from the view whose ID is R.id.bottom, so here the field name and the layout ID differ;
   * the same holds for most other fields, so search the layout by ID rather than by field name.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomOperation;

  @NonNull
  public final HorizontalScrollView bottomScrollView;

  @NonNull
  public final ImageView bottomTextTtfImage;

  @NonNull
  public final LinearLayout bottomTextTtfLayout;

  /**
   * colorButton1 through colorButton8 map in order to R.id.imgBtnColor1 through R.id.imgBtnColor8.
   */
  @NonNull
  public final ImageButton colorButton1;

  @NonNull
  public final ImageButton colorButton2;

  @NonNull
  public final ImageButton colorButton3;

  @NonNull
  public final ImageButton colorButton4;

  @NonNull
  public final ImageButton colorButton5;

  @NonNull
  public final ImageButton colorButton6;

  @NonNull
  public final ImageButton colorButton7;

  @NonNull
  public final ImageButton colorButton8;

  @NonNull
  public final ImageView cursorDownImage;

  @NonNull
  public final LinearLayout cursorLeftRightLayout;

  @NonNull
  public final ImageView cursorLeftImage;

  @NonNull
  public final ImageView cursorRightImage;

  @NonNull
  public final LinearLayout cursorUpDownLayout;

  @NonNull
  public final ImageView cursorUpImage;

  @NonNull
  public final ImageButton decreaseButton;

  @NonNull
  public final LinearLayout fontToolbarContainer;

  /**
   * Taken from R.id.rte_toolbar_font_color, not from an ID that matches the field name.
   */
  @NonNull
  public final HorizontalScrollView fontColorScrollView;

  @NonNull
  public final ImageView hideImage;

  @NonNull
  public final ImageButton increaseButton;

  @NonNull
  public final ImageButton italicButton;

  @NonNull
  public final ImageButton underlineButton;

  @NonNull
  public final LinearLayout pageListLayout;

  @NonNull
  public final RecyclerView pageListView;

  @NonNull
  public final TextView pageLengthText;

  @NonNull
  public final ImageView pagingLineImage;

  @NonNull
  public final LinearLayout pagingLineLayout;

  @NonNull
  public final LinearLayout selectColorLayout;

  @NonNull
  public final ImageView panImage;

  @NonNull
  public final LinearLayout showPanLayout;

  /**
   * The view at R.id.rvTextTypeface must be a RecyclerView4ScrollView or a subclass. The generic
   * lookup's result is cast to this type when it is assigned, so any other class there fails with
   * a ClassCastException inside bind.
   */
  @NonNull
  public final RecyclerView4ScrollView textTypefaceView;

  @NonNull
  public final ScrollView typefaceScrollView;

  /**
   * Parameters come in a different order from the field declarations, and many neighbours share a
   * type, such as eight ImageButtons in a row and long runs of LinearLayouts. Swapping two
   * arguments in the call from bind would still compile yet wire the wrong views, so keep this
   * list and that call in step.
   */
  private FragmentVerticalFixedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout adjunctView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bottomOperation, @NonNull HorizontalScrollView bottomScrollView,
      @NonNull ImageView bottomTextTtfImage, @NonNull ImageButton colorButton1,
      @NonNull ImageButton colorButton2, @NonNull ImageButton colorButton3,
      @NonNull ImageButton colorButton4, @NonNull ImageButton colorButton5,
      @NonNull ImageButton colorButton6, @NonNull ImageButton colorButton7,
      @NonNull ImageButton colorButton8, @NonNull ImageButton decreaseButton,
      @NonNull ImageButton increaseButton, @NonNull ImageView cursorDownImage,
      @NonNull ImageView cursorLeftImage, @NonNull ImageView cursorRightImage,
      @NonNull ImageView cursorUpImage, @NonNull ImageView hideImage,
      @NonNull ImageView pagingLineImage, @NonNull ImageView panImage,
      @NonNull LinearLayout adaptiveLayout, @NonNull LinearLayout auxiliaryLayout,
      @NonNull LinearLayout bottomTextTtfLayout, @NonNull LinearLayout cursorLeftRightLayout,
      @NonNull LinearLayout cursorUpDownLayout, @NonNull LinearLayout fontToolbarContainer,
      @NonNull LinearLayout pageListLayout, @NonNull LinearLayout pagingLineLayout,
      @NonNull LinearLayout selectColorLayout, @NonNull LinearLayout showPanLayout,
      @NonNull HorizontalScrollView fontColorScrollView, @NonNull RecyclerView pageListView,
      @NonNull RecyclerView4ScrollView textTypefaceView, @NonNull ImageButton boldButton,
      @NonNull ImageButton italicButton, @NonNull ImageButton underlineButton,
      @NonNull TextView pageLengthText, @NonNull ScrollView typefaceScrollView) {
    this.rootLayout = rootLayout;
    this.adjunctView = adjunctView;
    this.bottomLayout = bottomLayout;
    this.bottomOperation = bottomOperation;
    this.bottomScrollView = bottomScrollView;
    this.bottomTextTtfImage = bottomTextTtfImage;
    this.colorButton1 = colorButton1;
    this.colorButton2 = colorButton2;
    this.colorButton3 = colorButton3;
    this.colorButton4 = colorButton4;
    this.colorButton5 = colorButton5;
    this.colorButton6 = colorButton6;
    this.colorButton7 = colorButton7;
    this.colorButton8 = colorButton8;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.cursorDownImage = cursorDownImage;
    this.cursorLeftImage = cursorLeftImage;
    this.cursorRightImage = cursorRightImage;
    this.cursorUpImage = cursorUpImage;
    this.hideImage = hideImage;
    this.pagingLineImage = pagingLineImage;
    this.panImage = panImage;
    this.adaptiveLayout = adaptiveLayout;
    this.auxiliaryLayout = auxiliaryLayout;
    this.bottomTextTtfLayout = bottomTextTtfLayout;
    this.cursorLeftRightLayout = cursorLeftRightLayout;
    this.cursorUpDownLayout = cursorUpDownLayout;
    this.fontToolbarContainer = fontToolbarContainer;
    this.pageListLayout = pageListLayout;
    this.pagingLineLayout = pagingLineLayout;
    this.selectColorLayout = selectColorLayout;
    this.showPanLayout = showPanLayout;
    this.fontColorScrollView = fontColorScrollView;
    this.pageListView = pageListView;
    this.textTypefaceView = textTypefaceView;
    this.boldButton = boldButton;
    this.italicButton = italicButton;
    this.underlineButton = underlineButton;
    this.pageLengthText = pageLengthText;
    this.typefaceScrollView = typefaceScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout.
    return rootLayout;
  }

  /**
   * Convenience form with no parent: the root's layout_ attributes are not turned into layout
   * params and the view is left unattached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentVerticalFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerticalFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // parent without attaching. The returned view is therefore the layout's own root rather than
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_vertical_fixed, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView above, so if a required child is missing the exception is thrown
    // while the root is already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first that is
   * absent. A full success returns from inside the labeled block, while any failed check falls
   * through to the error code after it. rootView must have a ConstraintLayout root, since it is
   * cast when the binding is built.
   */
  @NonNull
  public static FragmentVerticalFixedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The label gives every check a single exit: break missingId skips the remaining lookups and
    // the return, and lands on the code that builds the error message.
    missingId: {
      // Lookup order decides which ID is named when several views are missing. If both
      // R.id.imgBtnColor3 and R.id.toolbar_bold are absent, only imgBtnColor3 is reported, because
      // its check comes first.
      id = R.id.adjunctView;
      LinearLayout adjunctView = ViewBindings.findChildViewById(rootView, id);
      if (adjunctView == null) {
        break missingId;
      }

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

      id = R.id.imgBottomTextTtf;
      ImageView bottomTextTtfImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextTtfImage == null) {
        break missingId;
      }

      id = R.id.imgBtnColor1;
      ImageButton colorButton1 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton1 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor2;
      ImageButton colorButton2 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton2 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor3;
      ImageButton colorButton3 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton3 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor4;
      ImageButton colorButton4 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton4 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor5;
      ImageButton colorButton5 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton5 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor6;
      ImageButton colorButton6 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton6 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor7;
      ImageButton colorButton7 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton7 == null) {
        break missingId;
      }

      id = R.id.imgBtnColor8;
      ImageButton colorButton8 = ViewBindings.findChildViewById(rootView, id);
      if (colorButton8 == null) {
        break missingId;
      }

      id = R.id.imgBtnDecrease;
      ImageButton decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.imgBtnIncrease;
      ImageButton increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.imgCursorDown;
      ImageView cursorDownImage = ViewBindings.findChildViewById(rootView, id);
      if (cursorDownImage == null) {
        break missingId;
      }

      id = R.id.imgCursorLeft;
      ImageView cursorLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (cursorLeftImage == null) {
        break missingId;
      }

      id = R.id.imgCursorRight;
      ImageView cursorRightImage = ViewBindings.findChildViewById(rootView, id);
      if (cursorRightImage == null) {
        break missingId;
      }

      id = R.id.imgCursorUp;
      ImageView cursorUpImage = ViewBindings.findChildViewById(rootView, id);
      if (cursorUpImage == null) {
        break missingId;
      }

      id = R.id.imgHide;
      ImageView hideImage = ViewBindings.findChildViewById(rootView, id);
      if (hideImage == null) {
        break missingId;
      }

      id = R.id.imgPagingLine;
      ImageView pagingLineImage = ViewBindings.findChildViewById(rootView, id);
      if (pagingLineImage == null) {
        break missingId;
      }

      id = R.id.imgPan;
      ImageView panImage = ViewBindings.findChildViewById(rootView, id);
      if (panImage == null) {
        break missingId;
      }

      id = R.id.llAdaptive;
      LinearLayout adaptiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveLayout == null) {
        break missingId;
      }

      id = R.id.llAuxiliary;
      LinearLayout auxiliaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryLayout == null) {
        break missingId;
      }

      id = R.id.llBottomTextTtf;
      LinearLayout bottomTextTtfLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextTtfLayout == null) {
        break missingId;
      }

      id = R.id.llCursorLeftRight;
      LinearLayout cursorLeftRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (cursorLeftRightLayout == null) {
        break missingId;
      }

      id = R.id.llCursorUpDown;
      LinearLayout cursorUpDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (cursorUpDownLayout == null) {
        break missingId;
      }

      id = R.id.llFontToolbarContainer;
      LinearLayout fontToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (fontToolbarContainer == null) {
        break missingId;
      }

      id = R.id.llPageList;
      LinearLayout pageListLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageListLayout == null) {
        break missingId;
      }

      id = R.id.llPagingLine;
      LinearLayout pagingLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagingLineLayout == null) {
        break missingId;
      }

      id = R.id.llSelectColor;
      LinearLayout selectColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectColorLayout == null) {
        break missingId;
      }

      id = R.id.llShowPan;
      LinearLayout showPanLayout = ViewBindings.findChildViewById(rootView, id);
      if (showPanLayout == null) {
        break missingId;
      }

      id = R.id.rte_toolbar_font_color;
      HorizontalScrollView fontColorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fontColorScrollView == null) {
        break missingId;
      }

      id = R.id.rvPageList;
      RecyclerView pageListView = ViewBindings.findChildViewById(rootView, id);
      if (pageListView == null) {
        break missingId;
      }

      id = R.id.rvTextTypeface;
      RecyclerView4ScrollView textTypefaceView = ViewBindings.findChildViewById(rootView, id);
      if (textTypefaceView == null) {
        break missingId;
      }

      id = R.id.toolbar_bold;
      ImageButton boldButton = ViewBindings.findChildViewById(rootView, id);
      if (boldButton == null) {
        break missingId;
      }

      id = R.id.toolbar_italic;
      ImageButton italicButton = ViewBindings.findChildViewById(rootView, id);
      if (italicButton == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      ImageButton underlineButton = ViewBindings.findChildViewById(rootView, id);
      if (underlineButton == null) {
        break missingId;
      }

      id = R.id.tvPageLength;
      TextView pageLengthText = ViewBindings.findChildViewById(rootView, id);
      if (pageLengthText == null) {
        break missingId;
      }

      id = R.id.typefaceScrollView;
      ScrollView typefaceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (typefaceScrollView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast to ConstraintLayout happens here, after
      // every child was found, so a root of another type fails with a ClassCastException rather
      // than with the missing-view message.
      return new FragmentVerticalFixedBinding((ConstraintLayout) rootView, adjunctView,
          bottomLayout, bottomOperation, bottomScrollView, bottomTextTtfImage, colorButton1,
          colorButton2, colorButton3, colorButton4, colorButton5, colorButton6, colorButton7,
          colorButton8, decreaseButton, increaseButton, cursorDownImage, cursorLeftImage,
          cursorRightImage, cursorUpImage, hideImage, pagingLineImage, panImage, adaptiveLayout,
          auxiliaryLayout, bottomTextTtfLayout, cursorLeftRightLayout, cursorUpDownLayout,
          fontToolbarContainer, pageListLayout, pagingLineLayout, selectColorLayout,
          showPanLayout, fontColorScrollView, pageListView, textTypefaceView, boldButton,
          italicButton, underlineButton, pageLengthText, typefaceScrollView);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // message names the layout ID, not the field. For example, a missing bottomLayout is reported
    // as id/bottom.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind fail outright with a NullPointerException instead of returning a
    // binding whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
