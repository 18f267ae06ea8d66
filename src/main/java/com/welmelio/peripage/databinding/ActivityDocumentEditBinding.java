/*
 * Gives typed access to the views of the activity_document_edit layout, whose root is a
 * LinearLayout holding a CropImageView, text and image controls, and alternating TextView and
 * plain View children. inflate builds the tree from the layout resource and passes it to bind.
 * Callers may also call bind directly on a tree they already have. bind looks up every required id
 * in a fixed order and throws on the first one it cannot find, so a returned binding always has
 * all seventeen child references set, and none of them change afterwards.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageView;

public final class ActivityDocumentEditBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot; bind fills it by casting the
   * view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final LinearLayout llLines;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvInsert;

  @NonNull
  public final TextView tvThree;

  /**
   * Declared as TextView, while view2, view4, view6 and view8 are plain View, so the element
   * carrying this id must be a TextView or a subclass. Otherwise the assignment in bind fails with
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final TextView view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView view3;

  @NonNull
  public final View view4;

  @NonNull
  public final TextView view5;

  @NonNull
  public final View view6;

  @NonNull
  public final TextView view7;

  @NonNull
  public final View view8;

  private ActivityDocumentEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull CropImageView cropImage, @NonNull LinearLayout llLines,
      @NonNull LinearLayout llNumber, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvCancel, @NonNull TextView tvFive, @NonNull TextView tvInsert,
      @NonNull TextView tvThree, @NonNull TextView view1, @NonNull View view2,
      @NonNull TextView view3, @NonNull View view4, @NonNull TextView view5, @NonNull View view6,
      @NonNull TextView view7, @NonNull View view8) {
    this.rootView = rootView;
    this.close = close;
    this.cropImage = cropImage;
    this.llLines = llLines;
    this.llNumber = llNumber;
    this.rootActionbar = rootActionbar;
    this.tvCancel = tvCancel;
    this.tvFive = tvFive;
    this.tvInsert = tvInsert;
    this.tvThree = tvThree;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching, so the root gets no container-specific
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so it can build layout params that suit that container,
    // while adding the view is left to the next step. When attachToParent is true, parent must be
    // non-null for addView to work.
    View root = inflater.inflate(R.layout.activity_document_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated trees get the same missing-view check as
    // trees passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentEditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id before searching, so breaking out carries the id of the view that was
    // not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.close;
      // The search covers the views inside rootView and yields null when no view has the id.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cropImage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.llLines;
      LinearLayout llLines = ViewBindings.findChildViewById(rootView, id);
      if (llLines == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvInsert;
      TextView tvInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvInsert == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      TextView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      TextView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the tree's root is not a LinearLayout.
      return new ActivityDocumentEditBinding((LinearLayout) rootView, close, cropImage, llLines,
          llNumber, rootActionbar, tvCancel, tvFive, tvInsert, tvThree, view1, view2, view3, view4,
          view5, view6, view7, view8);
    }
    // getResourceName turns the numeric id into its package-qualified name. For example, if
    // llNumber is absent, the fourth lookup breaks with R.id.llNumber and the message ends with a
    // name of the form package:id/llNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
