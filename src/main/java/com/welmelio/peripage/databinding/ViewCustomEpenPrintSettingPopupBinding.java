/*
 * Binds the view_custom_epen_print_setting_popup layout to eighteen child views: six ImageViews,
 * five LinearLayouts besides the root, a TickSeekBar and six TextViews. inflate builds the tree
 * and passes its root to bind. bind resolves each child by resource ID in a fixed order and stops
 * at the first one it cannot find, throwing with that ID's name. Only a fully resolved tree yields
 * a binding. Its child fields are public and final, while the LinearLayout root is reached through
 * getRoot.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.warkiz.tickseekbar.TickSeekBar;

public final class ViewCustomEpenPrintSettingPopupBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts rootView to that type; it is distinct from topLayout,
   * which is a child found by ID.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final ImageView fontSizeDecreaseImage;

  @NonNull
  public final ImageView fontSizeIncreaseImage;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final LinearLayout originalImgLayout;

  @NonNull
  public final LinearLayout originalTextLayout;

  @NonNull
  public final LinearLayout printContentLayout;

  @NonNull
  public final LinearLayout translationLayout;

  /**
   * TickSeekBar comes from the com.warkiz tickseekbar library imported above. It is fetched
   * through the same generic ID lookup as the framework views.
   */
  @NonNull
  public final TickSeekBar seekBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView densityMediumView;

  @NonNull
  public final TextView densityRichView;

  @NonNull
  public final TextView densityThinView;

  @NonNull
  public final TextView originalTextView;

  @NonNull
  public final TextView printNumView;

  @NonNull
  public final TextView translationView;

  /**
   * Arguments are assigned by position. The six ImageViews, the six TextViews and the
   * LinearLayouts share types, so swapping two same-typed arguments in the call from bind still
   * compiles but wires the wrong views to the fields.
   */
  private ViewCustomEpenPrintSettingPopupBinding(@NonNull LinearLayout root,
      @NonNull ImageView closeImage, @NonNull ImageView confirmImage,
      @NonNull ImageView fontSizeDecreaseImage, @NonNull ImageView fontSizeIncreaseImage,
      @NonNull ImageView minusImage, @NonNull ImageView plusImage,
      @NonNull LinearLayout originalImgLayout, @NonNull LinearLayout originalTextLayout,
      @NonNull LinearLayout printContentLayout, @NonNull LinearLayout translationLayout,
      @NonNull TickSeekBar seekBar, @NonNull LinearLayout topLayout,
      @NonNull TextView densityMediumView, @NonNull TextView densityRichView,
      @NonNull TextView densityThinView, @NonNull TextView originalTextView,
      @NonNull TextView printNumView, @NonNull TextView translationView) {
    this.root = root;
    this.closeImage = closeImage;
    this.confirmImage = confirmImage;
    this.fontSizeDecreaseImage = fontSizeDecreaseImage;
    this.fontSizeIncreaseImage = fontSizeIncreaseImage;
    this.minusImage = minusImage;
    this.plusImage = plusImage;
    this.originalImgLayout = originalImgLayout;
    this.originalTextLayout = originalTextLayout;
    this.printContentLayout = printContentLayout;
    this.translationLayout = translationLayout;
    this.seekBar = seekBar;
    this.topLayout = topLayout;
    this.densityMediumView = densityMediumView;
    this.densityRichView = densityRichView;
    this.densityThinView = densityThinView;
    this.originalTextView = originalTextView;
    this.printNumView = printNumView;
    this.translationView = translationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomEpenPrintSettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomEpenPrintSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout root is what bind sees. addView below
    // attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_custom_epen_print_setting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomEpenPrintSettingPopupBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is overwritten with the ID being looked up. A null result breaks out
    // of the labeled block, leaving id on the first missing view, and none of the later lookups
    // run.
    missingId: {
      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgConfirm;
      ImageView confirmImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      id = R.id.imgFontSizeDecrease;
      ImageView fontSizeDecreaseImage = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeDecreaseImage == null) {
        break missingId;
      }

      id = R.id.imgFontSizeIncrease;
      ImageView fontSizeIncreaseImage = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeIncreaseImage == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView minusImage = ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.llOriginalImg;
      LinearLayout originalImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalImgLayout == null) {
        break missingId;
      }

      id = R.id.llOriginalText;
      LinearLayout originalTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalTextLayout == null) {
        break missingId;
      }

      id = R.id.llPrintContent;
      LinearLayout printContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (printContentLayout == null) {
        break missingId;
      }

      id = R.id.llTranslation;
      LinearLayout translationLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // findChildViewById is generic, so the type is checked only when the result is stored here.
      // A view with ID seek_bar that is not a TickSeekBar raises ClassCastException rather than
      // the missing-view exception.
      TickSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.topView;
      // Looked up by the ID topView but stored as topLayout. Renaming the ID in the layout
      // requires changing this constant, not the field.
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvDensityMedium;
      TextView densityMediumView = ViewBindings.findChildViewById(rootView, id);
      if (densityMediumView == null) {
        break missingId;
      }

      id = R.id.tvDensityRich;
      TextView densityRichView = ViewBindings.findChildViewById(rootView, id);
      if (densityRichView == null) {
        break missingId;
      }

      id = R.id.tvDensityThin;
      TextView densityThinView = ViewBindings.findChildViewById(rootView, id);
      if (densityThinView == null) {
        break missingId;
      }

      id = R.id.tvOriginalText;
      TextView originalTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalTextView == null) {
        break missingId;
      }

      id = R.id.tvPrintNum;
      TextView printNumView = ViewBindings.findChildViewById(rootView, id);
      if (printNumView == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView translationView = ViewBindings.findChildViewById(rootView, id);
      if (translationView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; adding a view means adding
      // a lookup above, a parameter, a field and an argument in matching positions.
      return new ViewCustomEpenPrintSettingPopupBinding((LinearLayout) rootView, closeImage,
          confirmImage, fontSizeDecreaseImage, fontSizeIncreaseImage, minusImage, plusImage,
          originalImgLayout, originalTextLayout, printContentLayout, translationLayout, seekBar,
          topLayout, densityMediumView, densityRichView, densityThinView, originalTextView,
          printNumView, translationView);
    }
    // If several views are absent, only the first in lookup order is reported. For example, with
    // both imgPlus and tvPrintNum missing, the message names imgPlus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
