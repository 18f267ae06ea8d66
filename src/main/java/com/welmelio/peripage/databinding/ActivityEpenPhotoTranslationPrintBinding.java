/*
 * Collects the sixteen child views of the activity_epen_photo_translation_print layout, together
 * with its LinearLayout root, into final public fields. The inflate overloads create the tree and
 * delegate to bind. bind resolves each child by id, one after another, and then calls the private
 * constructor. If any id is not found, no instance is made and a NullPointerException carries that
 * id's resource name. An instance never changes after construction, and each binding is
 * independent of the others.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityEpenPhotoTranslationPrintBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageButton imBtnPrint;

  @NonNull
  public final ImageView imgDeviceInfo;

  @NonNull
  public final ImageView imgPrintContent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPrintContent;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvOriginalContent;

  @NonNull
  public final TextView tvOriginalTitle;

  @NonNull
  public final TextView tvPrintLong;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvPrintWide;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslationContent;

  @NonNull
  public final TextView tvTranslationTitle;

  private ActivityEpenPhotoTranslationPrintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ImageButton imBtnPrint, @NonNull ImageView imgDeviceInfo,
      @NonNull ImageView imgPrintContent, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPrintContent, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvOriginalContent, @NonNull TextView tvOriginalTitle,
      @NonNull TextView tvPrintLong, @NonNull TextView tvPrintNum, @NonNull TextView tvPrintWide,
      @NonNull TextView tvSetting, @NonNull TextView tvTitle, @NonNull TextView tvTranslationContent,
      @NonNull TextView tvTranslationTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imBtnPrint = imBtnPrint;
    this.imgDeviceInfo = imgDeviceInfo;
    this.imgPrintContent = imgPrintContent;
    this.llBottom = llBottom;
    this.llPrintContent = llPrintContent;
    this.rootActionbar = rootActionbar;
    this.tvOriginalContent = tvOriginalContent;
    this.tvOriginalTitle = tvOriginalTitle;
    this.tvPrintLong = tvPrintLong;
    this.tvPrintNum = tvPrintNum;
    this.tvPrintWide = tvPrintWide;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.tvTranslationContent = tvTranslationContent;
    this.tvTranslationTitle = tvTranslationTitle;
  }

  /**
   * Returns the view bind received as rootView, not one of the looked-up children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and false. The resulting root has no parent and no
   * layout params taken from one.
   */
  @NonNull
  public static ActivityEpenPhotoTranslationPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creation and attaching are split so that bind always receives the inflated root, whatever
   * attachToParent is. When attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityEpenPhotoTranslationPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the return value is the inflated root even when a parent
    // is supplied.
    View root = inflater.inflate(R.layout.activity_epen_photo_translation_print, parent, false);
    // Adds the root as the last child of parent, only after it has been fully inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs sixteen lookups in the order written below and reports only the first one that fails.
   * Lookups search under rootView, so the view passed in must be the layout root and not a child
   * of it.
   */
  @NonNull
  public static ActivityEpenPhotoTranslationPrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id holding the lookup that failed. For example, if the
    // first seven views resolve and tvOriginalContent does not, id is R.id.tvOriginalContent, and
    // tvOriginalTitle onward are never looked up.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imBtnPrint;
      ImageButton imBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imBtnPrint == null) {
        break missingId;
      }

      id = R.id.imgDeviceInfo;
      ImageView imgDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceInfo == null) {
        break missingId;
      }

      id = R.id.imgPrintContent;
      ImageView imgPrintContent = ViewBindings.findChildViewById(rootView, id);
      if (imgPrintContent == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llPrintContent;
      LinearLayout llPrintContent = ViewBindings.findChildViewById(rootView, id);
      if (llPrintContent == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvOriginalContent;
      TextView tvOriginalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalContent == null) {
        break missingId;
      }

      id = R.id.tvOriginalTitle;
      TextView tvOriginalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTitle == null) {
        break missingId;
      }

      id = R.id.tvPrintLong;
      TextView tvPrintLong = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLong == null) {
        break missingId;
      }

      id = R.id.tvPrintNum;
      TextView tvPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNum == null) {
        break missingId;
      }

      id = R.id.tvPrintWide;
      TextView tvPrintWide = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintWide == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTranslationContent;
      TextView tvTranslationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationContent == null) {
        break missingId;
      }

      id = R.id.tvTranslationTitle;
      TextView tvTranslationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationTitle == null) {
        break missingId;
      }

      // All sixteen children exist at this point. The cast fails with ClassCastException if
      // rootView is some other kind of view.
      return new ActivityEpenPhotoTranslationPrintBinding((LinearLayout) rootView, close,
          imBtnPrint, imgDeviceInfo, imgPrintContent, llBottom, llPrintContent, rootActionbar,
          tvOriginalContent, tvOriginalTitle, tvPrintLong, tvPrintNum, tvPrintWide, tvSetting,
          tvTitle, tvTranslationContent, tvTranslationTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
