/*
 * Holds typed references to the views of the fragment_transverse_fixed layout. The inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. Every field is final and set once by the private
 * constructor, and only bind calls it, so an instance exists only when all forty lookups
 * succeeded. getRoot returns the top ConstraintLayout.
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
 * Implements ViewBinding, so getRoot returns the top view. Callers use the public final fields to
 * reach the children directly instead of searching the tree each time.
 */
public final class FragmentTransverseFixedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is filled from the cast in bind, so the
   * layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adjunctView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout bottomOperation;

  @NonNull
  public final HorizontalScrollView bottomScrollView;

  @NonNull
  public final ImageView imgBottomTextTtf;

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
  public final ImageView imgPagingLine;

  @NonNull
  public final ImageView imgPan;

  @NonNull
  public final LinearLayout llAdaptive;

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
  public final LinearLayout llPagingLine;

  @NonNull
  public final LinearLayout llSelectColor;

  @NonNull
  public final LinearLayout llShowPan;

  /**
   * The name is the camel-case form of the snake-case id rte_toolbar_font_color, which bind looks
   * up. toolbarBold, toolbarItalic and toolbarUnderline follow the same pattern.
   */
  @NonNull
  public final HorizontalScrollView rteToolbarFontColor;

  @NonNull
  public final RecyclerView rvPageList;

  /**
   * Typed as the app's own RecyclerView4ScrollView rather than the plain RecyclerView used for
   * rvPageList, so the view with id rvTextTypeface must be that class.
   */
  @NonNull
  public final RecyclerView4ScrollView rvTextTypeface;

  @NonNull
  public final ImageButton toolbarBold;

  @NonNull
  public final ImageButton toolbarItalic;

  @NonNull
  public final ImageButton toolbarUnderline;

  @NonNull
  public final TextView tvPageLength;

  @NonNull
  public final ScrollView typefaceScrollView;

  private FragmentTransverseFixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adjunctView, @NonNull LinearLayout bottom,
      @NonNull LinearLayout bottomOperation, @NonNull HorizontalScrollView bottomScrollView,
      @NonNull ImageView imgBottomTextTtf, @NonNull ImageButton imgBtnColor1,
      @NonNull ImageButton imgBtnColor2, @NonNull ImageButton imgBtnColor3,
      @NonNull ImageButton imgBtnColor4, @NonNull ImageButton imgBtnColor5,
      @NonNull ImageButton imgBtnColor6, @NonNull ImageButton imgBtnColor7,
      @NonNull ImageButton imgBtnColor8, @NonNull ImageButton imgBtnDecrease,
      @NonNull ImageButton imgBtnIncrease, @NonNull ImageView imgCursorDown,
      @NonNull ImageView imgCursorLeft, @NonNull ImageView imgCursorRight,
      @NonNull ImageView imgCursorUp, @NonNull ImageView imgHide, @NonNull ImageView imgPagingLine,
      @NonNull ImageView imgPan, @NonNull LinearLayout llAdaptive, @NonNull LinearLayout llAuxiliary,
      @NonNull LinearLayout llBottomTextTtf, @NonNull LinearLayout llCursorLeftRight,
      @NonNull LinearLayout llCursorUpDown, @NonNull LinearLayout llFontToolbarContainer,
      @NonNull LinearLayout llPagingLine, @NonNull LinearLayout llSelectColor,
      @NonNull LinearLayout llShowPan, @NonNull HorizontalScrollView rteToolbarFontColor,
      @NonNull RecyclerView rvPageList, @NonNull RecyclerView4ScrollView rvTextTypeface,
      @NonNull ImageButton toolbarBold, @NonNull ImageButton toolbarItalic,
      @NonNull ImageButton toolbarUnderline, @NonNull TextView tvPageLength,
      @NonNull ScrollView typefaceScrollView) {
    this.rootView = rootView;
    this.adjunctView = adjunctView;
    this.bottom = bottom;
    this.bottomOperation = bottomOperation;
    this.bottomScrollView = bottomScrollView;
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
    this.imgPagingLine = imgPagingLine;
    this.imgPan = imgPan;
    this.llAdaptive = llAdaptive;
    this.llAuxiliary = llAuxiliary;
    this.llBottomTextTtf = llBottomTextTtf;
    this.llCursorLeftRight = llCursorLeftRight;
    this.llCursorUpDown = llCursorUpDown;
    this.llFontToolbarContainer = llFontToolbarContainer;
    this.llPagingLine = llPagingLine;
    this.llSelectColor = llSelectColor;
    this.llShowPan = llShowPan;
    this.rteToolbarFontColor = rteToolbarFontColor;
    this.rvPageList = rvPageList;
    this.rvTextTypeface = rvTextTypeface;
    this.toolbarBold = toolbarBold;
    this.toolbarItalic = toolbarItalic;
    this.toolbarUnderline = toolbarUnderline;
    this.tvPageLength = tvPageLength;
    this.typefaceScrollView = typefaceScrollView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. With no parent, the inflater has no ViewGroup
   * to build LayoutParams for, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static FragmentTransverseFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced at addView.
   * With a null parent and false, the call behaves like the single-argument overload.
   */
  @NonNull
  public static FragmentTransverseFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the root gets LayoutParams generated for that
    // parent but is not added yet. Attaching is done separately below, which lets bind always
    // receive the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_transverse_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups whether or not the root was attached, so a layout missing a view fails
    // here during inflate.
    return bind(root);
  }

  /**
   * Each lookup returns null when the id is absent, and the first null ends the block. For
   * example, if imgBtnColor3 is missing, the block breaks with id holding R.id.imgBtnColor3. The
   * remaining lookups, from imgBtnColor4 on, are never attempted, and the exception names only
   * that first missing view.
   */
  @NonNull
  public static FragmentTransverseFixedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block ends in a return, so the code after it runs only when a break jumps out.
    // That path is reached only through a missing view.
    missingId: {
      id = R.id.adjunctView;
      // findChildViewById searches the descendants of rootView by id. The generic result is cast
      // to the declared local type at assignment, so a view of the wrong class throws
      // ClassCastException rather than reaching the null check.
      LinearLayout adjunctView = ViewBindings.findChildViewById(rootView, id);
      if (adjunctView == null) {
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

      id = R.id.imgBottomTextTtf;
      ImageView imgBottomTextTtf = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomTextTtf == null) {
        break missingId;
      }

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

      id = R.id.imgPagingLine;
      ImageView imgPagingLine = ViewBindings.findChildViewById(rootView, id);
      if (imgPagingLine == null) {
        break missingId;
      }

      id = R.id.imgPan;
      ImageView imgPan = ViewBindings.findChildViewById(rootView, id);
      if (imgPan == null) {
        break missingId;
      }

      id = R.id.llAdaptive;
      LinearLayout llAdaptive = ViewBindings.findChildViewById(rootView, id);
      if (llAdaptive == null) {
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

      id = R.id.llPagingLine;
      LinearLayout llPagingLine = ViewBindings.findChildViewById(rootView, id);
      if (llPagingLine == null) {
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

      // The ids for this view and the three toolbar buttons are snake-case in the resources. The
      // local and field names are their camel-case forms.
      id = R.id.rte_toolbar_font_color;
      HorizontalScrollView rteToolbarFontColor = ViewBindings.findChildViewById(rootView, id);
      if (rteToolbarFontColor == null) {
        break missingId;
      }

      id = R.id.rvPageList;
      RecyclerView rvPageList = ViewBindings.findChildViewById(rootView, id);
      if (rvPageList == null) {
        break missingId;
      }

      id = R.id.rvTextTypeface;
      // This assignment includes a cast to RecyclerView4ScrollView. A view with this id that is of
      // another class fails here with ClassCastException, not with the missing-view exception.
      RecyclerView4ScrollView rvTextTypeface = ViewBindings.findChildViewById(rootView, id);
      if (rvTextTypeface == null) {
        break missingId;
      }

      id = R.id.toolbar_bold;
      ImageButton toolbarBold = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBold == null) {
        break missingId;
      }

      id = R.id.toolbar_italic;
      ImageButton toolbarItalic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarItalic == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      ImageButton toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      id = R.id.tvPageLength;
      TextView tvPageLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLength == null) {
        break missingId;
      }

      id = R.id.typefaceScrollView;
      ScrollView typefaceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (typefaceScrollView == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every lookup has passed. A
      // root of another type therefore fails with ClassCastException at this point, even when all
      // children exist.
      return new FragmentTransverseFixedBinding((ConstraintLayout) rootView, adjunctView, bottom,
          bottomOperation, bottomScrollView, imgBottomTextTtf, imgBtnColor1, imgBtnColor2,
          imgBtnColor3, imgBtnColor4, imgBtnColor5, imgBtnColor6, imgBtnColor7, imgBtnColor8,
          imgBtnDecrease, imgBtnIncrease, imgCursorDown, imgCursorLeft, imgCursorRight, imgCursorUp,
          imgHide, imgPagingLine, imgPan, llAdaptive, llAuxiliary, llBottomTextTtf,
          llCursorLeftRight, llCursorUpDown, llFontToolbarContainer, llPagingLine, llSelectColor,
          llShowPan, rteToolbarFontColor, rvPageList, rvTextTypeface, toolbarBold, toolbarItalic,
          toolbarUnderline, tvPageLength, typefaceScrollView);
    }
    // getResourceName returns the package:type/entry form, for example the app package followed by
    // id/bottom. The message therefore shows the readable id name rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to signal the missing view, so callers of bind or inflate see that
    // type, with the resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
