/*
 * Holds the views of the fragment_edit_note_form layout: a FrameLayout root with ImageViews,
 * LinearLayouts, two TextViews and two nested bindings for color-select child views. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the twenty-four children
 * in field order, wraps the two color-select views in their own bindings, and returns a holder
 * whose fields are all non-null. If a child is missing, it throws a NullPointerException naming
 * the first absent id. getRoot returns the root typed as FrameLayout.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEditNoteFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAddColumn;

  @NonNull
  public final ImageView imgAddRow;

  @NonNull
  public final ImageView imgInlineColor;

  @NonNull
  public final ImageView imgInsideLine;

  @NonNull
  public final ImageView imgOutline;

  @NonNull
  public final ImageView imgOutlineColor;

  @NonNull
  public final ImageView imgReduceColumn;

  @NonNull
  public final ImageView imgReduceRow;

  /**
   * A nested binding rather than a View, so the children of the view with id insideColorSelect are
   * reached through this object's own fields.
   */
  @NonNull
  public final ViewOutsideColorSelectBinding insideColorSelect;

  @NonNull
  public final LinearLayout llAddColumn;

  @NonNull
  public final LinearLayout llAddFormHorizontal;

  @NonNull
  public final LinearLayout llAddFormVertical;

  @NonNull
  public final LinearLayout llAddRow;

  @NonNull
  public final LinearLayout llInLineType;

  @NonNull
  public final LinearLayout llInlineColor;

  @NonNull
  public final LinearLayout llOutLineType;

  @NonNull
  public final LinearLayout llOutlineColor;

  @NonNull
  public final LinearLayout llReduceColumn;

  @NonNull
  public final LinearLayout llReduceRow;

  @NonNull
  public final LinearLayout llShowInSideLine;

  @NonNull
  public final LinearLayout llShowOutSideLine;

  /**
   * Like insideColorSelect, this holds the binding built over the view with id outsideColorSelect,
   * not the view itself.
   */
  @NonNull
  public final ViewInsideColorSelectBinding outsideColorSelect;

  @NonNull
  public final TextView tvColumns;

  @NonNull
  public final TextView tvRows;

  /**
   * Private, so only bind creates instances, and each field is a view or nested binding that was
   * found under this root.
   */
  private FragmentEditNoteFormBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAddColumn, @NonNull ImageView imgAddRow,
      @NonNull ImageView imgInlineColor, @NonNull ImageView imgInsideLine,
      @NonNull ImageView imgOutline, @NonNull ImageView imgOutlineColor,
      @NonNull ImageView imgReduceColumn, @NonNull ImageView imgReduceRow,
      @NonNull ViewOutsideColorSelectBinding insideColorSelect,
      @NonNull LinearLayout llAddColumn, @NonNull LinearLayout llAddFormHorizontal,
      @NonNull LinearLayout llAddFormVertical, @NonNull LinearLayout llAddRow,
      @NonNull LinearLayout llInLineType, @NonNull LinearLayout llInlineColor,
      @NonNull LinearLayout llOutLineType, @NonNull LinearLayout llOutlineColor,
      @NonNull LinearLayout llReduceColumn, @NonNull LinearLayout llReduceRow,
      @NonNull LinearLayout llShowInSideLine, @NonNull LinearLayout llShowOutSideLine,
      @NonNull ViewInsideColorSelectBinding outsideColorSelect, @NonNull TextView tvColumns,
      @NonNull TextView tvRows) {
    this.rootView = rootView;
    this.imgAddColumn = imgAddColumn;
    this.imgAddRow = imgAddRow;
    this.imgInlineColor = imgInlineColor;
    this.imgInsideLine = imgInsideLine;
    this.imgOutline = imgOutline;
    this.imgOutlineColor = imgOutlineColor;
    this.imgReduceColumn = imgReduceColumn;
    this.imgReduceRow = imgReduceRow;
    this.insideColorSelect = insideColorSelect;
    this.llAddColumn = llAddColumn;
    this.llAddFormHorizontal = llAddFormHorizontal;
    this.llAddFormVertical = llAddFormVertical;
    this.llAddRow = llAddRow;
    this.llInLineType = llInLineType;
    this.llInlineColor = llInlineColor;
    this.llOutLineType = llOutLineType;
    this.llOutlineColor = llOutlineColor;
    this.llReduceColumn = llReduceColumn;
    this.llReduceRow = llReduceRow;
    this.llShowInSideLine = llShowInSideLine;
    this.llShowOutSideLine = llShowOutSideLine;
    this.outsideColorSelect = outsideColorSelect;
    this.tvColumns = tvColumns;
    this.tvRows = tvRows;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNoteFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-specific layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNoteFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root is added once, by the addView
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_note_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNoteFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view: if all
    // eight ImageViews are found but insideColorSelect is not, the message names insideColorSelect
    // and nothing after it is checked.
    missingId: {
      id = R.id.imgAddColumn;
      ImageView imgAddColumn = ViewBindings.findChildViewById(rootView, id);
      if (imgAddColumn == null) {
        break missingId;
      }

      id = R.id.imgAddRow;
      ImageView imgAddRow = ViewBindings.findChildViewById(rootView, id);
      if (imgAddRow == null) {
        break missingId;
      }

      id = R.id.imgInlineColor;
      ImageView imgInlineColor = ViewBindings.findChildViewById(rootView, id);
      if (imgInlineColor == null) {
        break missingId;
      }

      id = R.id.imgInsideLine;
      ImageView imgInsideLine = ViewBindings.findChildViewById(rootView, id);
      if (imgInsideLine == null) {
        break missingId;
      }

      id = R.id.imgOutline;
      ImageView imgOutline = ViewBindings.findChildViewById(rootView, id);
      if (imgOutline == null) {
        break missingId;
      }

      id = R.id.imgOutlineColor;
      ImageView imgOutlineColor = ViewBindings.findChildViewById(rootView, id);
      if (imgOutlineColor == null) {
        break missingId;
      }

      id = R.id.imgReduceColumn;
      ImageView imgReduceColumn = ViewBindings.findChildViewById(rootView, id);
      if (imgReduceColumn == null) {
        break missingId;
      }

      id = R.id.imgReduceRow;
      ImageView imgReduceRow = ViewBindings.findChildViewById(rootView, id);
      if (imgReduceRow == null) {
        break missingId;
      }

      id = R.id.insideColorSelect;
      // Looked up as a plain View because the nested binding's bind decides what type its root
      // must be, and the null check comes first since that bind takes a non-null view.
      View insideColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (insideColorSelect == null) {
        break missingId;
      }
      // The nested bind runs its own lookups, and if one of its children is missing it throws with
      // that child's id directly from here, so views later in this layout go unchecked in that
      // case.
      ViewOutsideColorSelectBinding binding_insideColorSelect = ViewOutsideColorSelectBinding.bind(insideColorSelect);

      id = R.id.llAddColumn;
      LinearLayout llAddColumn = ViewBindings.findChildViewById(rootView, id);
      if (llAddColumn == null) {
        break missingId;
      }

      id = R.id.llAddFormHorizontal;
      LinearLayout llAddFormHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llAddFormHorizontal == null) {
        break missingId;
      }

      id = R.id.llAddFormVertical;
      LinearLayout llAddFormVertical = ViewBindings.findChildViewById(rootView, id);
      if (llAddFormVertical == null) {
        break missingId;
      }

      id = R.id.llAddRow;
      LinearLayout llAddRow = ViewBindings.findChildViewById(rootView, id);
      if (llAddRow == null) {
        break missingId;
      }

      id = R.id.llInLineType;
      LinearLayout llInLineType = ViewBindings.findChildViewById(rootView, id);
      if (llInLineType == null) {
        break missingId;
      }

      id = R.id.llInlineColor;
      LinearLayout llInlineColor = ViewBindings.findChildViewById(rootView, id);
      if (llInlineColor == null) {
        break missingId;
      }

      id = R.id.llOutLineType;
      LinearLayout llOutLineType = ViewBindings.findChildViewById(rootView, id);
      if (llOutLineType == null) {
        break missingId;
      }

      id = R.id.llOutlineColor;
      LinearLayout llOutlineColor = ViewBindings.findChildViewById(rootView, id);
      if (llOutlineColor == null) {
        break missingId;
      }

      id = R.id.llReduceColumn;
      LinearLayout llReduceColumn = ViewBindings.findChildViewById(rootView, id);
      if (llReduceColumn == null) {
        break missingId;
      }

      id = R.id.llReduceRow;
      LinearLayout llReduceRow = ViewBindings.findChildViewById(rootView, id);
      if (llReduceRow == null) {
        break missingId;
      }

      id = R.id.llShowInSideLine;
      LinearLayout llShowInSideLine = ViewBindings.findChildViewById(rootView, id);
      if (llShowInSideLine == null) {
        break missingId;
      }

      id = R.id.llShowOutSideLine;
      LinearLayout llShowOutSideLine = ViewBindings.findChildViewById(rootView, id);
      if (llShowOutSideLine == null) {
        break missingId;
      }

      id = R.id.outsideColorSelect;
      // Same pattern as insideColorSelect: find the view, stop on null, then let the nested
      // binding resolve its own children.
      View outsideColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (outsideColorSelect == null) {
        break missingId;
      }
      // A failure inside this nested bind also propagates straight out, before tvColumns and
      // tvRows are looked up.
      ViewInsideColorSelectBinding binding_outsideColorSelect = ViewInsideColorSelectBinding.bind(outsideColorSelect);

      id = R.id.tvColumns;
      TextView tvColumns = ViewBindings.findChildViewById(rootView, id);
      if (tvColumns == null) {
        break missingId;
      }

      id = R.id.tvRows;
      TextView tvRows = ViewBindings.findChildViewById(rootView, id);
      if (tvRows == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a layout whose root has another type throws
      // ClassCastException here even with every child present.
      return new FragmentEditNoteFormBinding((FrameLayout) rootView, imgAddColumn, imgAddRow,
          imgInlineColor, imgInsideLine, imgOutline, imgOutlineColor, imgReduceColumn, imgReduceRow,
          binding_insideColorSelect, llAddColumn, llAddFormHorizontal, llAddFormVertical, llAddRow,
          llInLineType, llInlineColor, llOutLineType, llOutlineColor, llReduceColumn, llReduceRow,
          llShowInSideLine, llShowOutSideLine, binding_outsideColorSelect, tvColumns, tvRows);
    }
    // The message holds the resource name of id, the first view that could not be found, in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
