/*
 * Holds the views of the dialog_p10_status layout as typed fields: four step images, several
 * layout rows and the title, tip and button texts. inflate builds the layout and hands the root to
 * bind. bind resolves every child by id in a fixed order, and on the first absent one it throws a
 * NullPointerException carrying that id's resource name. When all are present, the private
 * constructor stores each view once and getRoot returns the searched root.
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

public final class DialogP10StatusBinding implements ViewBinding {
  /**
   * Same view bind searched; the cast to LinearLayout happens only after all thirteen lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFirstStep;

  @NonNull
  public final ImageView imgForthStep;

  @NonNull
  public final ImageView imgSecondStep;

  @NonNull
  public final ImageView imgThirdStep;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llOutPaper;

  /**
   * Declared as LinearLayout whatever its name suggests; the view under lvBuyPaper must really be
   * a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout lvBuyPaper;

  /**
   * Also typed LinearLayout; a RelativeLayout or other class under rl_title would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView tvCloseCover;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to get an instance; parameters are positional, so swapping
   * two ImageView arguments compiles but misassigns the step images.
   */
  private DialogP10StatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFirstStep,
      @NonNull ImageView imgForthStep, @NonNull ImageView imgSecondStep,
      @NonNull ImageView imgThirdStep, @NonNull LinearLayout llOpen,
      @NonNull LinearLayout llOutPaper, @NonNull LinearLayout lvBuyPaper,
      @NonNull LinearLayout rlTitle, @NonNull TextView tvCloseCover,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvSure,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imgFirstStep = imgFirstStep;
    this.imgForthStep = imgForthStep;
    this.imgSecondStep = imgSecondStep;
    this.imgThirdStep = imgThirdStep;
    this.llOpen = llOpen;
    this.llOutPaper = llOutPaper;
    this.lvBuyPaper = lvBuyPaper;
    this.rlTitle = rlTitle;
    this.tvCloseCover = tvCloseCover;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogP10StatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot() into a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogP10StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; attachToParent only triggers the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_p10_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogP10StatusBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    // Lookups follow field order, not step order: imgForthStep is checked before imgSecondStep, so
    // when both are missing the message names imgForthStep.
    missingId: {
      id = R.id.imgFirstStep;
      ImageView imgFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstStep == null) {
        break missingId;
      }

      id = R.id.imgForthStep;
      ImageView imgForthStep = ViewBindings.findChildViewById(rootView, id);
      if (imgForthStep == null) {
        break missingId;
      }

      id = R.id.imgSecondStep;
      ImageView imgSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondStep == null) {
        break missingId;
      }

      id = R.id.imgThirdStep;
      ImageView imgThirdStep = ViewBindings.findChildViewById(rootView, id);
      if (imgThirdStep == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_out_paper;
      LinearLayout llOutPaper = ViewBindings.findChildViewById(rootView, id);
      if (llOutPaper == null) {
        break missingId;
      }

      id = R.id.lvBuyPaper;
      LinearLayout lvBuyPaper = ViewBindings.findChildViewById(rootView, id);
      if (lvBuyPaper == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvCloseCover;
      TextView tvCloseCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCover == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new DialogP10StatusBinding((LinearLayout) rootView, imgFirstStep, imgForthStep,
          imgSecondStep, imgThirdStep, llOpen, llOutPaper, lvBuyPaper, rlTitle, tvCloseCover,
          tvDialogTitle, tvSubTitle, tvSure, tvTip);
    }
    // Converts the id left in id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
