/*
 * Binds the views of layout activity_wrong_analysis_preview to typed, non-null fields. Both
 * inflate overloads create the view tree and pass its root to bind, which can also wrap a root
 * inflated elsewhere. bind looks up thirteen child views by id in a fixed order and calls the
 * private constructor only when every one is found; otherwise it throws.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityWrongAnalysisPreviewBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the supplied root to that type; reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgOrientation;

  @NonNull
  public final ImageView imgPaperLength;

  @NonNull
  public final ImageView imgPrint;

  /**
   * Filled from id ll_bottom, so the field name does not match the id in the layout.
   */
  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final LinearLayout llHorizontal;

  @NonNull
  public final LinearLayout llHorizontalContent;

  @NonNull
  public final LinearLayout llVertical;

  @NonNull
  public final RelativeLayout rlHorizontalDivider;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * Filled from id tv_horizontal_divider, likewise renamed.
   */
  @NonNull
  public final TextView tvHorizontalDivider;

  @NonNull
  public final TextView tvTitle;

  private ActivityWrongAnalysisPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgOrientation,
      @NonNull ImageView imgPaperLength, @NonNull ImageView imgPrint, @NonNull FrameLayout llBottom,
      @NonNull LinearLayout llHorizontal, @NonNull LinearLayout llHorizontalContent,
      @NonNull LinearLayout llVertical, @NonNull RelativeLayout rlHorizontalDivider,
      @NonNull FrameLayout rootActionbar, @NonNull SwitchButton switchButton,
      @NonNull TextView tvHorizontalDivider, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgOrientation = imgOrientation;
    this.imgPaperLength = imgPaperLength;
    this.imgPrint = imgPrint;
    this.llBottom = llBottom;
    this.llHorizontal = llHorizontal;
    this.llHorizontalContent = llHorizontalContent;
    this.llVertical = llVertical;
    this.rlHorizontalDivider = rlHorizontalDivider;
    this.rootActionbar = rootActionbar;
    this.switchButton = switchButton;
    this.tvHorizontalDivider = tvHorizontalDivider;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongAnalysisPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongAnalysisPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the call returns the layout root rather than the parent;
    // the parent is still passed so the root gets layout parameters for that container.
    View root = inflater.inflate(R.layout.activity_wrong_analysis_preview, parent, false);
    // Attaching is done by hand; a true flag with a null parent calls addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongAnalysisPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below, with id still set to the view that was not found.
    missingId: {
      // Lookups stop at the first null, so only the earliest missing view is reported: with both
      // imgClose and tvTitle absent, the message names imgClose.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgOrientation;
      ImageView imgOrientation = ViewBindings.findChildViewById(rootView, id);
      if (imgOrientation == null) {
        break missingId;
      }

      id = R.id.imgPaperLength;
      ImageView imgPaperLength = ViewBindings.findChildViewById(rootView, id);
      if (imgPaperLength == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      FrameLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llHorizontal;
      LinearLayout llHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontal == null) {
        break missingId;
      }

      id = R.id.llHorizontalContent;
      LinearLayout llHorizontalContent = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalContent == null) {
        break missingId;
      }

      id = R.id.llVertical;
      LinearLayout llVertical = ViewBindings.findChildViewById(rootView, id);
      if (llVertical == null) {
        break missingId;
      }

      id = R.id.rlHorizontalDivider;
      RelativeLayout rlHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (rlHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_horizontal_divider;
      TextView tvHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout, such as a root from
      // another layout.
      return new ActivityWrongAnalysisPreviewBinding((LinearLayout) rootView, imgClose,
          imgOrientation, imgPaperLength, imgPrint, llBottom, llHorizontal, llHorizontalContent,
          llVertical, rlHorizontalDivider, rootActionbar, switchButton, tvHorizontalDivider,
          tvTitle);
    }
    // Example: if llVertical is absent, id equals R.id.llVertical here and getResourceName gives
    // its full name in package:id/llVertical form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
