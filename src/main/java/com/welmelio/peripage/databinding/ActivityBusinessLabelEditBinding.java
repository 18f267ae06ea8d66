/*
 * Binds the activity_business_label_edit layout to typed fields covering twenty-four child views.
 * Both inflate overloads end in bind. bind finds each child by id under the given root, stops at
 * the first one that is missing, and otherwise passes all of them, with the root cast to
 * LinearLayout, to the private constructor. Several fields carry names that differ from their ids;
 * the lookups in bind show which id fills which field. The object holds only final references, and
 * getRoot returns the top LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ContentViewPager;
import com.welmelio.peripage.mvp.ui.weight.rulerview.DividerView;
import com.welmelio.peripage.mvp.ui.weight.rulerview.HorizontalRuleView;
import com.welmelio.peripage.mvp.ui.weight.rulerview.VerticalRuleView;

/**
 * Built only by bind through the private constructor; every public field is final and never null
 * once an instance exists.
 */
public final class ActivityBusinessLabelEditBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; it is separate from the inner
   * FrameLayout whose id is rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id llCardView.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Filled from the view with id imgClose.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Filled from the view with id llContent.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Filled from the view with id viewPager.
   */
  @NonNull
  public final ContentViewPager contentPager;

  /**
   * Filled from the view with id tvCompleteInput, which must be an ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView completeInputIcon;

  /**
   * Filled from the view with id fvEditContent.
   */
  @NonNull
  public final FrameLayout editContentFrame;

  /**
   * Filled from the view with id llEditContentBg.
   */
  @NonNull
  public final LinearLayout editContentBackground;

  /**
   * Filled from the view with id rvEditContent, which must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout editContentLayout;

  /**
   * Filled from the view with id etInputContent.
   */
  @NonNull
  public final EditText inputContent;

  /**
   * Filled from the view with id llInputView.
   */
  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Typed as a plain View, so any view class with id leftView satisfies bind.
   */
  @NonNull
  public final View leftView;

  /**
   * Filled from the view with id tvLabelSize.
   */
  @NonNull
  public final TextView labelSizeText;

  /**
   * Filled from the view with id dvHorizontalLeft; the other three DividerView fields follow the
   * same pattern with dvHorizontalRight, dvVerticalBottom and dvVerticalTop.
   */
  @NonNull
  public final DividerView horizontalLeftDivider;

  @NonNull
  public final DividerView horizontalRightDivider;

  @NonNull
  public final HorizontalRuleView horizontalRuleView;

  @NonNull
  public final DividerView verticalBottomDivider;

  @NonNull
  public final DividerView verticalTopDivider;

  @NonNull
  public final VerticalRuleView verticalRuleView;

  /**
   * Filled from the view with id llPrintView.
   */
  @NonNull
  public final LinearLayout printLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  /**
   * Filled from the view with id rootView, which is a descendant of the layout root and not the
   * root itself.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Filled from the view with id rootActionbar, which this layout requires to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout actionBar;

  /**
   * Filled from the view with id tvTitle.
   */
  @NonNull
  public final TextView title;

  /**
   * Only assigns its arguments; bind has already checked each one for null, so no checks are
   * repeated here.
   */
  private ActivityBusinessLabelEditBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView closeImage,
      @NonNull LinearLayout contentLayout, @NonNull ContentViewPager contentPager,
      @NonNull ImageView completeInputIcon, @NonNull FrameLayout editContentFrame,
      @NonNull LinearLayout editContentBackground, @NonNull RelativeLayout editContentLayout,
      @NonNull EditText inputContent, @NonNull LinearLayout inputLayout, @NonNull View leftView,
      @NonNull TextView labelSizeText, @NonNull DividerView horizontalLeftDivider,
      @NonNull DividerView horizontalRightDivider,
      @NonNull HorizontalRuleView horizontalRuleView, @NonNull DividerView verticalBottomDivider,
      @NonNull DividerView verticalTopDivider, @NonNull VerticalRuleView verticalRuleView,
      @NonNull LinearLayout printLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView, @NonNull FrameLayout rootFrame, @NonNull LinearLayout actionBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.contentPager = contentPager;
    this.completeInputIcon = completeInputIcon;
    this.editContentFrame = editContentFrame;
    this.editContentBackground = editContentBackground;
    this.editContentLayout = editContentLayout;
    this.inputContent = inputContent;
    this.inputLayout = inputLayout;
    this.leftView = leftView;
    this.labelSizeText = labelSizeText;
    this.horizontalLeftDivider = horizontalLeftDivider;
    this.horizontalRightDivider = horizontalRightDivider;
    this.horizontalRuleView = horizontalRuleView;
    this.verticalBottomDivider = verticalBottomDivider;
    this.verticalTopDivider = verticalTopDivider;
    this.verticalRuleView = verticalRuleView;
    this.printLayout = printLayout;
    this.scrollView = scrollView;
    this.textView = textView;
    this.rootFrame = rootFrame;
    this.actionBar = actionBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not turned into
   * layout params.
   */
  @NonNull
  public static ActivityBusinessLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root itself and parent only supplies
    // layout params. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_business_label_edit, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // when they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs the twenty-four lookups in the order shown; that order, not the constructor's
   * parameter order, decides which id is named when more than one is missing.
   */
  @NonNull
  public static ActivityBusinessLabelEditBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.dvHorizontalLeft;
      // The generic return of findChildViewById means a view with this id but of another class
      // throws ClassCastException here rather than reaching the missing-view path.
      DividerView horizontalLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLeftDivider == null) {
        break missingId;
      }

      id = R.id.dvHorizontalRight;
      DividerView horizontalRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRightDivider == null) {
        break missingId;
      }

      id = R.id.dvVerticalBottom;
      DividerView verticalBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalBottomDivider == null) {
        break missingId;
      }

      id = R.id.dvVerticalTop;
      DividerView verticalTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalTopDivider == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      EditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.fvEditContent;
      FrameLayout editContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (editContentFrame == null) {
        break missingId;
      }

      id = R.id.horizontalRuleView;
      HorizontalRuleView horizontalRuleView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRuleView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.llCardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.llEditContentBg;
      LinearLayout editContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (editContentBackground == null) {
        break missingId;
      }

      id = R.id.llInputView;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.llPrintView;
      LinearLayout printLayout = ViewBindings.findChildViewById(rootView, id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rootView;
      // findChildViewById searches only the descendants of the root and never matches the root
      // itself. That lets this id name an inner FrameLayout while the root stays the LinearLayout
      // passed to the constructor.
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.rvEditContent;
      RelativeLayout editContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (editContentLayout == null) {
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

      id = R.id.tvCompleteInput;
      ImageView completeInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (completeInputIcon == null) {
        break missingId;
      }

      id = R.id.tvLabelSize;
      TextView labelSizeText = ViewBindings.findChildViewById(rootView, id);
      if (labelSizeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalRuleView;
      VerticalRuleView verticalRuleView = ViewBindings.findChildViewById(rootView, id);
      if (verticalRuleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ContentViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The cast requires the root of activity_business_label_edit to be a LinearLayout; otherwise
      // ClassCastException is thrown after every child was found.
      return new ActivityBusinessLabelEditBinding((LinearLayout) rootView, cardView, closeImage,
          contentLayout, contentPager, completeInputIcon, editContentFrame, editContentBackground,
          editContentLayout, inputContent, inputLayout, leftView, labelSizeText,
          horizontalLeftDivider, horizontalRightDivider, horizontalRuleView, verticalBottomDivider,
          verticalTopDivider, verticalRuleView, printLayout, scrollView, textView, rootFrame,
          actionBar, title);
    }
    // Reached only by a break, so id is the first lookup that returned null. getResourceName
    // converts it to a package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
