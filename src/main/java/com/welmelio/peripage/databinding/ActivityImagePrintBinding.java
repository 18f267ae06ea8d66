/*
 * Binds the views of the activity_image_print layout to typed fields, so callers can reach them
 * without doing their own id lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required child by id and fails fast with the resource name of the
 * first one that is absent. If every lookup succeeds, it hands all the views to the private
 * constructor. The root must be a ConstraintLayout, and it is stored both as the value getRoot
 * returns and as contentLayout.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;

public final class ActivityImagePrintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FrameLayout actionbarRoot;

  /**
   * Not found by id: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * bind assigns the generic lookup result to this project view type, so the view with id
   * gpuImageView must be a GPUImageCutView or that assignment throws ClassCastException.
   */
  @NonNull
  public final GPUImageCutView gpuImageView;

  @NonNull
  public final ImageButton printButton;

  @NonNull
  public final TextView printLongText;

  @NonNull
  public final TextView printModeText;

  @NonNull
  public final TextView printNumText;

  @NonNull
  public final TextView printWideText;

  @NonNull
  public final LinearLayout parametersLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView titleText;

  /**
   * Several parameters share a type (five TextViews, two LinearLayouts, two ImageViews), so
   * swapping arguments here would still compile but would wire views to the wrong fields.
   */
  private ActivityImagePrintBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView closeImage,
      @NonNull FrameLayout actionbarRoot, @NonNull ConstraintLayout contentLayout,
      @NonNull GPUImageCutView gpuImageView, @NonNull ImageButton printButton,
      @NonNull TextView printLongText, @NonNull TextView printModeText,
      @NonNull TextView printNumText, @NonNull TextView printWideText,
      @NonNull LinearLayout parametersLayout, @NonNull ImageView topImage,
      @NonNull TextView titleText) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.closeImage = closeImage;
    this.actionbarRoot = actionbarRoot;
    this.contentLayout = contentLayout;
    this.gpuImageView = gpuImageView;
    this.printButton = printButton;
    this.printLongText = printLongText;
    this.printModeText = printModeText;
    this.printNumText = printNumText;
    this.printWideText = printWideText;
    this.parametersLayout = parametersLayout;
    this.topImage = topImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityImagePrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so inflate returns the layout root rather
    // than the parent, which is what bind needs; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_image_print, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePrintBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so on a miss it names the missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.gpuImageView;
      GPUImageCutView gpuImageView = ViewBindings.findChildViewById(rootView, id);
      if (gpuImageView == null) {
        break missingId;
      }

      id = R.id.imBtnPrint;
      ImageButton printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.llShowParameters;
      LinearLayout parametersLayout = ViewBindings.findChildViewById(rootView, id);
      if (parametersLayout == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout actionbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRoot == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so a root of another type throws
      // ClassCastException instead of the missing-view error below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvPrintLong;
      TextView printLongText = ViewBindings.findChildViewById(rootView, id);
      if (printLongText == null) {
        break missingId;
      }

      id = R.id.tvPrintMode;
      TextView printModeText = ViewBindings.findChildViewById(rootView, id);
      if (printModeText == null) {
        break missingId;
      }

      id = R.id.tvPrintNum;
      TextView printNumText = ViewBindings.findChildViewById(rootView, id);
      if (printNumText == null) {
        break missingId;
      }

      id = R.id.tvPrintWide;
      TextView printWideText = ViewBindings.findChildViewById(rootView, id);
      if (printWideText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the root is cast once more to become
      // the stored root.
      return new ActivityImagePrintBinding((ConstraintLayout) rootView, bottomLayout, closeImage,
          actionbarRoot, contentLayout, gpuImageView, printButton, printLongText, printModeText,
          printNumText, printWideText, parametersLayout, topImage, titleText);
    }
    // For example, if tvPrintNum is absent, id still holds R.id.tvPrintNum, so the message ends
    // with that id's full name in package:id/tvPrintNum form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
