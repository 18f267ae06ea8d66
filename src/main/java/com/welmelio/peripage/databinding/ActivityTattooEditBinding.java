/*
 * Connects the views of the activity_tattoo_edit layout to typed final fields, so callers can
 * reach each child without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, both of which end in bind, or passes an already inflated root straight
 * to bind. bind looks up each required child by its resource ID in a fixed order and stops at the
 * first one it cannot find, turning that ID into a readable name for the exception. Only when
 * every lookup succeeds does it call the private constructor, so any instance that exists holds a
 * non-null reference in every field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ContentViewPager;
import com.welmelio.peripage.mvp.ui.weight.rulerview.HorizontalRuleView;
import com.welmelio.peripage.mvp.ui.weight.rulerview.VerticalRuleView;

public final class ActivityTattooEditBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed only through getRoot. It is a different view from
   * rootView_, which is a child whose ID happens to be R.id.rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final FrameLayout flSpace;

  @NonNull
  public final FrameLayout fvEditContent;

  @NonNull
  public final ImageView imgChgSizeIn;

  @NonNull
  public final ImageView imgChgSizeMm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDrafts;

  /**
   * Declared as plain View, so any view type with this ID in the layout satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final LinearLayout llChgSizeIn;

  @NonNull
  public final LinearLayout llChgSizeMm;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEditContentBg;

  @NonNull
  public final LinearLayout llInputView;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llNotSupportedHint;

  @NonNull
  public final LinearLayout llStickerInfo;

  @NonNull
  public final LinearLayout rootActionbar;

  /**
   * The trailing underscore keeps this field apart from the private root field. It holds the
   * FrameLayout found under R.id.rootView, not the layout root.
   */
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final HorizontalRuleView ruleView;

  @NonNull
  public final RelativeLayout rvEditContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvClick2Buy;

  /**
   * Typed ImageView despite its prefix, so the view with ID tvCompleteInput must be an ImageView
   * or a subclass. Otherwise the generic lookup in bind fails with a ClassCastException when its
   * result is assigned.
   */
  @NonNull
  public final ImageView tvCompleteInput;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvLocationX;

  @NonNull
  public final TextView tvLocationY;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWidth;

  @NonNull
  public final VerticalRuleView verticalRuleView;

  @NonNull
  public final ContentViewPager viewPager;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. To add a view, add a
   * field, a parameter here, an assignment below and a lookup in bind, and pass the view at the
   * matching position in the constructor call.
   */
  private ActivityTattooEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputContent,
      @NonNull FrameLayout flSpace, @NonNull FrameLayout fvEditContent,
      @NonNull ImageView imgChgSizeIn, @NonNull ImageView imgChgSizeMm, @NonNull ImageView imgClose,
      @NonNull ImageView imgDrafts, @NonNull View leftView, @NonNull LinearLayout llChgSizeIn,
      @NonNull LinearLayout llChgSizeMm, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEditContentBg, @NonNull LinearLayout llInputView,
      @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llNotSupportedHint, @NonNull LinearLayout llStickerInfo,
      @NonNull LinearLayout rootActionbar,
      @NonNull FrameLayout rootView_, @NonNull HorizontalRuleView ruleView,
      @NonNull RelativeLayout rvEditContent, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView, @NonNull TextView tvAngle, @NonNull TextView tvClick2Buy,
      @NonNull ImageView tvCompleteInput, @NonNull TextView tvHeight, @NonNull TextView tvLocationX,
      @NonNull TextView tvLocationY,
      @NonNull TextView tvPreview,
      @NonNull TextView tvSize, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull TextView tvWidth,
      @NonNull VerticalRuleView verticalRuleView, @NonNull ContentViewPager viewPager) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.flSpace = flSpace;
    this.fvEditContent = fvEditContent;
    this.imgChgSizeIn = imgChgSizeIn;
    this.imgChgSizeMm = imgChgSizeMm;
    this.imgClose = imgClose;
    this.imgDrafts = imgDrafts;
    this.leftView = leftView;
    this.llChgSizeIn = llChgSizeIn;
    this.llChgSizeMm = llChgSizeMm;
    this.llContent = llContent;
    this.llEditContentBg = llEditContentBg;
    this.llInputView = llInputView;
    this.llMenu = llMenu;
    this.llNotSupportedHint = llNotSupportedHint;
    this.llStickerInfo = llStickerInfo;
    this.rootActionbar = rootActionbar;
    this.rootView_ = rootView_;
    this.ruleView = ruleView;
    this.rvEditContent = rvEditContent;
    this.scrollView = scrollView;
    this.textView = textView;
    this.tvAngle = tvAngle;
    this.tvClick2Buy = tvClick2Buy;
    this.tvCompleteInput = tvCompleteInput;
    this.tvHeight = tvHeight;
    this.tvLocationX = tvLocationX;
    this.tvLocationY = tvLocationY;
    this.tvPreview = tvPreview;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvWidth = tvWidth;
    this.verticalRuleView = verticalRuleView;
    this.viewPager = viewPager;
  }

  /**
   * Satisfies the ViewBinding contract by returning the same object that bind received and cast to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Because LayoutInflater has no parent to build layout parameters from,
   * the root's layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static ActivityTattooEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTattooEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Passing parent still lets LayoutInflater create
    // layout parameters suited to that parent, and attaching is done separately below so that root
    // is always the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_tattoo_edit, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException
      // before any binding happens.
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing child fails here just as it
    // would for a caller-supplied view.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. Any other view type passes every lookup
   * but fails the cast at the constructor call with a ClassCastException.
   */
  @NonNull
  public static ActivityTattooEditBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the child that was
    // missing.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the return and reaching the
    // exception code below. The code after the block runs only through such a break.
    missingId: {
      id = R.id.etInputContent;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has this ID. The element type is inferred from the local variable, with no runtime
      // check at this point.
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.flSpace;
      FrameLayout flSpace = ViewBindings.findChildViewById(rootView, id);
      if (flSpace == null) {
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

      id = R.id.imgDrafts;
      ImageView imgDrafts = ViewBindings.findChildViewById(rootView, id);
      if (imgDrafts == null) {
        break missingId;
      }

      id = R.id.leftView;
      // Any view type is accepted here, matching the View-typed field.
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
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

      id = R.id.llInputView;
      LinearLayout llInputView = ViewBindings.findChildViewById(rootView, id);
      if (llInputView == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llNotSupportedHint;
      LinearLayout llNotSupportedHint = ViewBindings.findChildViewById(rootView, id);
      if (llNotSupportedHint == null) {
        break missingId;
      }

      id = R.id.llStickerInfo;
      LinearLayout llStickerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStickerInfo == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // This lookup is for the child with ID R.id.rootView, and its result goes into rootView_.
      // The method parameter named rootView is left unchanged.
      id = R.id.rootView;
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvAngle;
      TextView tvAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tvClick2Buy;
      TextView tvClick2Buy = ViewBindings.findChildViewById(rootView, id);
      if (tvClick2Buy == null) {
        break missingId;
      }

      id = R.id.tvCompleteInput;
      // The result is assigned to an ImageView variable, so a view of another class with this ID
      // fails here with a ClassCastException instead of a break.
      ImageView tvCompleteInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteInput == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvLocationX;
      TextView tvLocationX = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationX == null) {
        break missingId;
      }

      id = R.id.tvLocationY;
      TextView tvLocationY = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationY == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.id.verticalRuleView;
      VerticalRuleView verticalRuleView = ViewBindings.findChildViewById(rootView, id);
      if (verticalRuleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the final lookup. Reaching the return below means all lookups in the block found
      // their views.
      ContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Several parameters
      // share a type, for example many TextViews, so a swapped pair would still compile but would
      // bind the wrong views to the fields.
      return new ActivityTattooEditBinding((LinearLayout) rootView, etInputContent, flSpace,
          fvEditContent, imgChgSizeIn, imgChgSizeMm, imgClose, imgDrafts, leftView, llChgSizeIn,
          llChgSizeMm, llContent, llEditContentBg, llInputView,
          llMenu, llNotSupportedHint, llStickerInfo,
          rootActionbar, rootView_, ruleView, rvEditContent, scrollView, textView,
          tvAngle, tvClick2Buy, tvCompleteInput, tvHeight, tvLocationX, tvLocationY,
          tvPreview, tvSize, tvTitle, tvUnit,
          tvWidth, verticalRuleView, viewPager);
    }
    // Converts the numeric ID left in id into its resource name, which has the form
    // package:type/entry. For example, if tvUnit were absent, id would equal R.id.tvUnit and the
    // name would end in :id/tvUnit.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing child as a NullPointerException. Views later in the lookup order
    // are never checked, so a layout missing several views shows only the earliest one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
