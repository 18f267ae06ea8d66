/*
 * Holds typed references to the views of the activity_tattoo_splicing_edit layout, so callers can
 * reach them without their own lookups. Both inflate methods expand the layout and hand the
 * resulting tree to bind. bind looks up each required child by its resource ID, stops at the first
 * one that is absent, and otherwise passes all of them to the private constructor. Because
 * construction only happens through bind, every public field is non-null once an instance exists.
 * The root of the tree must be a LinearLayout, and each view found under an ID must match the
 * declared field type, or a ClassCastException is thrown during binding.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.rulerview.HorizontalRuleView;
import com.welmelio.peripage.mvp.ui.weight.rulerview.VerticalRuleView;

/**
 * ViewBinding for the activity_tattoo_splicing_edit layout.
 */
public final class ActivityTattooSplicingEditBinding implements ViewBinding {
  /**
   * The outermost LinearLayout of the inflated layout. It is kept private and exposed only through
   * getRoot, and it is a different object from the rootView field below.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final FrameLayout fvEditContent;

  @NonNull
  public final ImageView imgChgSizeIn;

  @NonNull
  public final ImageView imgChgSizeMm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgExpandShrink;

  @NonNull
  public final ImageView imgHorizontalGuideLine1;

  @NonNull
  public final ImageView imgHorizontalGuideLine2;

  @NonNull
  public final ImageView imgVerticalGuideLine1;

  @NonNull
  public final ImageView imgVerticalGuideLine2;

  @NonNull
  public final View leftView;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llBeautify;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llChgSizeIn;

  @NonNull
  public final LinearLayout llChgSizeMm;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEditContentBg;

  @NonNull
  public final LinearLayout llHorizontalGuideLine;

  @NonNull
  public final LinearLayout llInputView;

  @NonNull
  public final LinearLayout llMenuView;

  @NonNull
  public final LinearLayout llPreview3D;

  @NonNull
  public final LinearLayout llReplacePhoto;

  @NonNull
  public final LinearLayout llVerticalGuideLine;

  @NonNull
  public final LinearLayout rootActionbar;

  /**
   * A FrameLayout child whose layout ID is rootView. It is not the binding's root, which getRoot
   * returns, and bind holds it under the local name rootView_ to keep it apart from its own
   * parameter.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Horizontal ruler view from the app's rulerview package. Together with verticalRuleView it is
   * bound exactly like the stock widgets and needs the same match between ID and type.
   */
  @NonNull
  public final HorizontalRuleView ruleView;

  @NonNull
  public final RelativeLayout rvEditContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceHorizontalGuideLine1;

  @NonNull
  public final Space spaceHorizontalGuideLine2;

  @NonNull
  public final Space spaceHorizontalGuideLine3;

  @NonNull
  public final Space spaceVerticalGuideLine1;

  @NonNull
  public final Space spaceVerticalGuideLine2;

  @NonNull
  public final Space spaceVerticalGuideLine3;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvChgCanvas;

  /**
   * Declared as an ImageView because that is the type bind requests for this ID, so code using it
   * must treat it as an image view, not a text view.
   */
  @NonNull
  public final ImageView tvCompleteInput;

  @NonNull
  public final TextView tvPictureSize;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerticalRuleView verticalRuleView;

  /**
   * Private, so bind is the only way to create an instance. The arguments are stored without
   * checks, relying on bind having already rejected any null lookup.
   */
  private ActivityTattooSplicingEditBinding(@NonNull LinearLayout root,
      @NonNull EditText etInputContent, @NonNull FrameLayout fvEditContent,
      @NonNull ImageView imgChgSizeIn, @NonNull ImageView imgChgSizeMm, @NonNull ImageView imgClose,
      @NonNull ImageView imgExpandShrink, @NonNull ImageView imgHorizontalGuideLine1,
      @NonNull ImageView imgHorizontalGuideLine2, @NonNull ImageView imgVerticalGuideLine1,
      @NonNull ImageView imgVerticalGuideLine2, @NonNull View leftView,
      @NonNull LinearLayout llAdjust, @NonNull LinearLayout llBeautify,
      @NonNull LinearLayout llBottomTab, @NonNull LinearLayout llChgSizeIn,
      @NonNull LinearLayout llChgSizeMm, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEditContentBg, @NonNull LinearLayout llHorizontalGuideLine,
      @NonNull LinearLayout llInputView, @NonNull LinearLayout llMenuView,
      @NonNull LinearLayout llPreview3D, @NonNull LinearLayout llReplacePhoto,
      @NonNull LinearLayout llVerticalGuideLine, @NonNull LinearLayout rootActionbar,
      @NonNull FrameLayout rootView, @NonNull HorizontalRuleView ruleView,
      @NonNull RelativeLayout rvEditContent, @NonNull NestedScrollView scrollView,
      @NonNull Space spaceHorizontalGuideLine1, @NonNull Space spaceHorizontalGuideLine2,
      @NonNull Space spaceHorizontalGuideLine3, @NonNull Space spaceVerticalGuideLine1,
      @NonNull Space spaceVerticalGuideLine2, @NonNull Space spaceVerticalGuideLine3,
      @NonNull View splitLine, @NonNull TextView textView, @NonNull TextView tvChgCanvas,
      @NonNull ImageView tvCompleteInput, @NonNull TextView tvPictureSize,
      @NonNull TextView tvPrint, @NonNull TextView tvTitle,
      @NonNull VerticalRuleView verticalRuleView) {
    this.root = root;
    this.etInputContent = etInputContent;
    this.fvEditContent = fvEditContent;
    this.imgChgSizeIn = imgChgSizeIn;
    this.imgChgSizeMm = imgChgSizeMm;
    this.imgClose = imgClose;
    this.imgExpandShrink = imgExpandShrink;
    this.imgHorizontalGuideLine1 = imgHorizontalGuideLine1;
    this.imgHorizontalGuideLine2 = imgHorizontalGuideLine2;
    this.imgVerticalGuideLine1 = imgVerticalGuideLine1;
    this.imgVerticalGuideLine2 = imgVerticalGuideLine2;
    this.leftView = leftView;
    this.llAdjust = llAdjust;
    this.llBeautify = llBeautify;
    this.llBottomTab = llBottomTab;
    this.llChgSizeIn = llChgSizeIn;
    this.llChgSizeMm = llChgSizeMm;
    this.llContent = llContent;
    this.llEditContentBg = llEditContentBg;
    this.llHorizontalGuideLine = llHorizontalGuideLine;
    this.llInputView = llInputView;
    this.llMenuView = llMenuView;
    this.llPreview3D = llPreview3D;
    this.llReplacePhoto = llReplacePhoto;
    this.llVerticalGuideLine = llVerticalGuideLine;
    this.rootActionbar = rootActionbar;
    // The inner FrameLayout, passed separately from root. The two must not be swapped, since
    // getRoot relies on root being the outer LinearLayout.
    this.rootView = rootView;
    this.ruleView = ruleView;
    this.rvEditContent = rvEditContent;
    this.scrollView = scrollView;
    this.spaceHorizontalGuideLine1 = spaceHorizontalGuideLine1;
    this.spaceHorizontalGuideLine2 = spaceHorizontalGuideLine2;
    this.spaceHorizontalGuideLine3 = spaceHorizontalGuideLine3;
    this.spaceVerticalGuideLine1 = spaceVerticalGuideLine1;
    this.spaceVerticalGuideLine2 = spaceVerticalGuideLine2;
    this.spaceVerticalGuideLine3 = spaceVerticalGuideLine3;
    this.splitLine = splitLine;
    this.textView = textView;
    this.tvChgCanvas = tvChgCanvas;
    this.tvCompleteInput = tvCompleteInput;
    this.tvPictureSize = tvPictureSize;
    this.tvPrint = tvPrint;
    this.tvTitle = tvTitle;
    this.verticalRuleView = verticalRuleView;
  }

  /**
   * Returns the LinearLayout that bind received, the top of the inflated tree, not the FrameLayout
   * held in rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * container, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityTattooSplicingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTattooSplicingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root from the parent. Attaching manually
    // afterwards ensures bind receives the layout's own root rather than the parent, which the
    // inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_tattoo_splicing_edit, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException. The @Nullable annotation only holds for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Walks a fixed sequence of lookups inside the labeled block missingId. Each success declares a
   * local and moves on, and each failure breaks out of the block to the error path below. The only
   * normal exit from the block is the return, so reaching the lines after it means one lookup came
   * back null.
   */
  @NonNull
  public static ActivityTattooSplicingEditBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest is reported.
      // For example, if both llAdjust and tvTitle were missing, the exception would name llAdjust
      // and tvTitle would never be searched.
      id = R.id.etInputContent;
      // findChildViewById searches the views beneath rootView and returns a generic type. If a
      // view with this ID exists but is not an EditText, the implicit cast here throws
      // ClassCastException instead of yielding null, so that case never reaches the missing-view
      // message.
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.fvEditContent;
      FrameLayout fvEditContent = ViewBindings.findChildViewById(rootView, id);
      if (fvEditContent == null) {
        break missingId;
      }

      id = R.id.imgChgSizeIn;
      ImageView imgChgSizeIn = ViewBindings.findChildViewById(rootView, id);
      if (imgChgSizeIn == null) {
        break missingId;
      }

      id = R.id.imgChgSizeMm;
      ImageView imgChgSizeMm = ViewBindings.findChildViewById(rootView, id);
      if (imgChgSizeMm == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgExpandShrink;
      ImageView imgExpandShrink = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandShrink == null) {
        break missingId;
      }

      id = R.id.imgHorizontalGuideLine1;
      ImageView imgHorizontalGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalGuideLine1 == null) {
        break missingId;
      }

      id = R.id.imgHorizontalGuideLine2;
      ImageView imgHorizontalGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalGuideLine2 == null) {
        break missingId;
      }

      id = R.id.imgVerticalGuideLine1;
      ImageView imgVerticalGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imgVerticalGuideLine1 == null) {
        break missingId;
      }

      id = R.id.imgVerticalGuideLine2;
      ImageView imgVerticalGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imgVerticalGuideLine2 == null) {
        break missingId;
      }

      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.llAdjust;
      LinearLayout llAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llAdjust == null) {
        break missingId;
      }

      id = R.id.llBeautify;
      LinearLayout llBeautify = ViewBindings.findChildViewById(rootView, id);
      if (llBeautify == null) {
        break missingId;
      }

      id = R.id.llBottomTab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      id = R.id.llChgSizeIn;
      LinearLayout llChgSizeIn = ViewBindings.findChildViewById(rootView, id);
      if (llChgSizeIn == null) {
        break missingId;
      }

      id = R.id.llChgSizeMm;
      LinearLayout llChgSizeMm = ViewBindings.findChildViewById(rootView, id);
      if (llChgSizeMm == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEditContentBg;
      LinearLayout llEditContentBg = ViewBindings.findChildViewById(rootView, id);
      if (llEditContentBg == null) {
        break missingId;
      }

      id = R.id.llHorizontalGuideLine;
      LinearLayout llHorizontalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalGuideLine == null) {
        break missingId;
      }

      id = R.id.llInputView;
      LinearLayout llInputView = ViewBindings.findChildViewById(rootView, id);
      if (llInputView == null) {
        break missingId;
      }

      id = R.id.llMenuView;
      LinearLayout llMenuView = ViewBindings.findChildViewById(rootView, id);
      if (llMenuView == null) {
        break missingId;
      }

      id = R.id.llPreview3D;
      LinearLayout llPreview3D = ViewBindings.findChildViewById(rootView, id);
      if (llPreview3D == null) {
        break missingId;
      }

      id = R.id.llReplacePhoto;
      LinearLayout llReplacePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llReplacePhoto == null) {
        break missingId;
      }

      id = R.id.llVerticalGuideLine;
      LinearLayout llVerticalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (llVerticalGuideLine == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // The layout defines a child whose ID is rootView, which clashes with this method's
      // parameter. The trailing underscore keeps the parameter pointing at the whole tree for the
      // remaining lookups and for the cast in the return.
      id = R.id.rootView;
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // Custom view types are looked up the same way. A layout that declares a different class
      // under ruleView or verticalRuleView fails here with a ClassCastException, not with the
      // missing-view error.
      id = R.id.ruleView;
      HorizontalRuleView ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.rvEditContent;
      RelativeLayout rvEditContent = ViewBindings.findChildViewById(rootView, id);
      if (rvEditContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spaceHorizontalGuideLine1;
      Space spaceHorizontalGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceHorizontalGuideLine1 == null) {
        break missingId;
      }

      id = R.id.spaceHorizontalGuideLine2;
      Space spaceHorizontalGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceHorizontalGuideLine2 == null) {
        break missingId;
      }

      id = R.id.spaceHorizontalGuideLine3;
      Space spaceHorizontalGuideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (spaceHorizontalGuideLine3 == null) {
        break missingId;
      }

      id = R.id.spaceVerticalGuideLine1;
      Space spaceVerticalGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceVerticalGuideLine1 == null) {
        break missingId;
      }

      id = R.id.spaceVerticalGuideLine2;
      Space spaceVerticalGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceVerticalGuideLine2 == null) {
        break missingId;
      }

      id = R.id.spaceVerticalGuideLine3;
      Space spaceVerticalGuideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (spaceVerticalGuideLine3 == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvChgCanvas;
      TextView tvChgCanvas = ViewBindings.findChildViewById(rootView, id);
      if (tvChgCanvas == null) {
        break missingId;
      }

      // The requested type is ImageView, so the layout must hold an ImageView or a subclass under
      // this ID, even though the other tv-prefixed lookups request TextViews.
      id = R.id.tvCompleteInput;
      ImageView tvCompleteInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteInput == null) {
        break missingId;
      }

      id = R.id.tvPictureSize;
      TextView tvPictureSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureSize == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last required lookup. Once it succeeds, every local is non-null and the constructor can be
      // called.
      id = R.id.verticalRuleView;
      VerticalRuleView verticalRuleView = ViewBindings.findChildViewById(rootView, id);
      if (verticalRuleView == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all the child lookups have already passed. The argument
      // order must match the constructor's parameter list exactly, because many neighbouring
      // arguments share a type and a swap would still compile.
      return new ActivityTattooSplicingEditBinding((LinearLayout) rootView, etInputContent,
          fvEditContent, imgChgSizeIn, imgChgSizeMm, imgClose, imgExpandShrink,
          imgHorizontalGuideLine1, imgHorizontalGuideLine2, imgVerticalGuideLine1,
          imgVerticalGuideLine2, leftView, llAdjust, llBeautify, llBottomTab, llChgSizeIn,
          llChgSizeMm, llContent, llEditContentBg, llHorizontalGuideLine, llInputView, llMenuView,
          llPreview3D, llReplacePhoto, llVerticalGuideLine, rootActionbar, rootView_, ruleView,
          rvEditContent, scrollView, spaceHorizontalGuideLine1, spaceHorizontalGuideLine2,
          spaceHorizontalGuideLine3, spaceVerticalGuideLine1, spaceVerticalGuideLine2,
          spaceVerticalGuideLine3, splitLine, textView, tvChgCanvas, tvCompleteInput, tvPictureSize,
          tvPrint, tvTitle, verticalRuleView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so the message identifies the view by name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to recover from a
    // mismatched layout must catch it around bind or either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
