/*
 * Binds the layout R.layout.dialog_dev_status and exposes sixteen of its views as typed final
 * fields. Many field names differ from the layout ids they come from, so the lookup lines in bind
 * are the only record of which id feeds which field. inflate builds the view tree, optionally
 * attaches it, and hands it to bind. bind resolves the ids in a fixed order and calls the private
 * constructor only when every one is present; the first absent id ends the process with a
 * NullPointerException that names it.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Every view reference is final and set once in the private constructor, which only bind calls.
 */
public final class DialogDevStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed-in root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.imgDeviceIcon, and the three step icons below come from imgFirstStep,
   * imgSecondStep and imgThirdStep, so searching the layout for these field names will not find
   * them.
   */
  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final ImageView firstStepIcon;

  @NonNull
  public final ImageView secondStepIcon;

  @NonNull
  public final ImageView thirdStepIcon;

  /**
   * openLayout, outPaperLayout and buyPaperLayout come from R.id.ll_open, ll_out_paper and
   * lvBuyPaper; those ids, not the field names, must stay present in the layout.
   */
  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final LinearLayout outPaperLayout;

  @NonNull
  public final LinearLayout buyPaperLayout;

  /**
   * itemBg1 to itemBg3 come from R.id.rlItemBg1 to rlItemBg3, and titleLayout comes from
   * R.id.rl_title.
   */
  @NonNull
  public final RelativeLayout itemBg1;

  @NonNull
  public final RelativeLayout itemBg2;

  @NonNull
  public final RelativeLayout itemBg3;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The five text fields come from R.id.tvCloseCover, tv_dialog_title, tvSubTitle, tvSure and
   * tv_tip, in the order they are declared here.
   */
  @NonNull
  public final TextView closeCoverText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView tipText;

  /**
   * Parameters are positional and many share a type (four ImageViews, three LinearLayouts, four
   * RelativeLayouts, five TextViews), so a reordering here or in bind would compile and then bind
   * the wrong views.
   */
  private DialogDevStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceIcon,
      @NonNull ImageView firstStepIcon, @NonNull ImageView secondStepIcon,
      @NonNull ImageView thirdStepIcon, @NonNull LinearLayout openLayout,
      @NonNull LinearLayout outPaperLayout, @NonNull LinearLayout buyPaperLayout,
      @NonNull RelativeLayout itemBg1, @NonNull RelativeLayout itemBg2,
      @NonNull RelativeLayout itemBg3, @NonNull RelativeLayout titleLayout,
      @NonNull TextView closeCoverText, @NonNull TextView dialogTitle, @NonNull TextView subTitle,
      @NonNull TextView sureText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.firstStepIcon = firstStepIcon;
    this.secondStepIcon = secondStepIcon;
    this.thirdStepIcon = thirdStepIcon;
    this.openLayout = openLayout;
    this.outPaperLayout = outPaperLayout;
    this.buyPaperLayout = buyPaperLayout;
    this.itemBg1 = itemBg1;
    this.itemBg2 = itemBg2;
    this.itemBg3 = itemBg3;
    this.titleLayout = titleLayout;
    this.closeCoverText = closeCoverText;
    this.dialogTitle = dialogTitle;
    this.subTitle = subTitle;
    this.sureText = sureText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the caller places the returned root itself.
   */
  @NonNull
  public static DialogDevStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added to it below, and only
    // when asked.
    View root = inflater.inflate(R.layout.dialog_dev_status, parent, false);
    // A null parent combined with true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root containing all sixteen ids; a different root type fails at the
   * cast even when every id is found.
   */
  @NonNull
  public static DialogDevStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // If the four icons and ll_open are found but ll_out_paper is not, id is left at
    // R.id.ll_out_paper when the break leaves the block, and that is the name reported; later ids
    // are never looked up.
    missingId: {
      id = R.id.imgDeviceIcon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.imgFirstStep;
      ImageView firstStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstStepIcon == null) {
        break missingId;
      }

      id = R.id.imgSecondStep;
      ImageView secondStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondStepIcon == null) {
        break missingId;
      }

      id = R.id.imgThirdStep;
      ImageView thirdStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepIcon == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.ll_out_paper;
      LinearLayout outPaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (outPaperLayout == null) {
        break missingId;
      }

      id = R.id.lvBuyPaper;
      LinearLayout buyPaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyPaperLayout == null) {
        break missingId;
      }

      id = R.id.rlItemBg1;
      RelativeLayout itemBg1 = ViewBindings.findChildViewById(rootView, id);
      if (itemBg1 == null) {
        break missingId;
      }

      id = R.id.rlItemBg2;
      RelativeLayout itemBg2 = ViewBindings.findChildViewById(rootView, id);
      if (itemBg2 == null) {
        break missingId;
      }

      id = R.id.rlItemBg3;
      RelativeLayout itemBg3 = ViewBindings.findChildViewById(rootView, id);
      if (itemBg3 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvCloseCover;
      TextView closeCoverText = ViewBindings.findChildViewById(rootView, id);
      if (closeCoverText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, so every field of the new instance is
      // non-null.
      return new DialogDevStatusBinding((LinearLayout) rootView, deviceIcon, firstStepIcon,
          secondStepIcon, thirdStepIcon, openLayout, outPaperLayout, buyPaperLayout, itemBg1,
          itemBg2, itemBg3, titleLayout, closeCoverText, dialogTitle, subTitle, sureText, tipText);
    }
    // The resource name gives the layout id, such as one of the ll_ or rl ids above, not the field
    // name, which matters for fields named differently.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
