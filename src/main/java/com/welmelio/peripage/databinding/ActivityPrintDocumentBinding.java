/*
 * Turns the activity_print_document layout into one object of typed view references, including a
 * preview image, a border image, a page indicator and an editable text field. inflate creates the
 * view and optionally attaches it. bind then checks seventeen child IDs in declared order and
 * casts the root to ConstraintLayout. It builds the binding only if all the children are present,
 * and otherwise throws naming the first missing ID.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityPrintDocumentBinding implements ViewBinding {
  /**
   * Same object as the public root field; both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageButton imBtnPrint;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final LinearLayout llShowParameters;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBottomPrintNum;

  @NonNull
  public final TextView tvConcentration;

  @NonNull
  public final TextView tvCurPage;

  /**
   * Declared as EditText, unlike the TextView fields, so the layout's tvEditor view must be an
   * EditText or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final EditText tvEditor;

  @NonNull
  public final TextView tvPrintLong;

  @NonNull
  public final TextView tvPrintMode;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvPrintWide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Many parameters share a type, so the compiler cannot catch two TextView or ImageView
   * arguments swapped by position, and the call in bind must keep this order.
   */
  private ActivityPrintDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull ImageView close, @NonNull ImageButton imBtnPrint,
      @NonNull ImageView imgPreview, @NonNull ImageView ivBorder, @NonNull LinearLayout llPage,
      @NonNull LinearLayout llShowParameters, @NonNull FrameLayout rootActionbar,
      @NonNull ConstraintLayout root, @NonNull TextView tvBottomPrintNum,
      @NonNull TextView tvConcentration, @NonNull TextView tvCurPage, @NonNull EditText tvEditor,
      @NonNull TextView tvPrintLong, @NonNull TextView tvPrintMode, @NonNull TextView tvPrintNum,
      @NonNull TextView tvPrintWide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.close = close;
    this.imBtnPrint = imBtnPrint;
    this.imgPreview = imgPreview;
    this.ivBorder = ivBorder;
    this.llPage = llPage;
    this.llShowParameters = llShowParameters;
    this.rootActionbar = rootActionbar;
    this.root = root;
    this.tvBottomPrintNum = tvBottomPrintNum;
    this.tvConcentration = tvConcentration;
    this.tvCurPage = tvCurPage;
    this.tvEditor = tvEditor;
    this.tvPrintLong = tvPrintLong;
    this.tvPrintMode = tvPrintMode;
    this.tvPrintNum = tvPrintNum;
    this.tvPrintWide = tvPrintWide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is the separate addView step, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_print_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view still throws after root has been attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPrintDocumentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Lookups stop at the first null and id keeps the ID that failed. In that case later views,
    // such as tvTitle, are never looked up.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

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

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // The resource ID is iv_border while the field is ivBorder, so renaming either one means
      // updating this lookup and the field separately.
      id = R.id.iv_border;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.llPage;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.llShowParameters;
      LinearLayout llShowParameters = ViewBindings.findChildViewById(rootView, id);
      if (llShowParameters == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-ConstraintLayout root throws
      // ClassCastException here, but only after the eight earlier lookups have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvBottomPrintNum;
      TextView tvBottomPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPrintNum == null) {
        break missingId;
      }

      id = R.id.tvConcentration;
      TextView tvConcentration = ViewBindings.findChildViewById(rootView, id);
      if (tvConcentration == null) {
        break missingId;
      }

      id = R.id.tvCurPage;
      TextView tvCurPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPage == null) {
        break missingId;
      }

      id = R.id.tvEditor;
      // Assigned as EditText, so a plain TextView under this ID throws ClassCastException rather
      // than taking the missing-view path.
      EditText tvEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tvPrintLong;
      TextView tvPrintLong = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLong == null) {
        break missingId;
      }

      id = R.id.tvPrintMode;
      TextView tvPrintMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintMode == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The repeated cast yields the same object
      // stored in root.
      return new ActivityPrintDocumentBinding((ConstraintLayout) rootView, bottom, close,
          imBtnPrint, imgPreview, ivBorder, llPage, llShowParameters, rootActionbar, root,
          tvBottomPrintNum, tvConcentration, tvCurPage, tvEditor, tvPrintLong, tvPrintMode,
          tvPrintNum, tvPrintWide, tvTitle);
    }
    // The message uses the package:id/name form from getResourceName, so for the border view it
    // shows iv_border, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
