/*
 * Gives typed access to the controls of the view_custom_shape_circle_popup layout: seventeen
 * ImageViews, a TextView and the LinearLayout root. inflate builds the tree and passes its root to
 * bind, which resolves eighteen child ids one by one and returns a binding holding every view, or
 * stops at the first id not found and throws a NullPointerException carrying its resource name.
 * The lookups run through the border group, then closeImage, then the fill group with the same
 * suffixes, then the two lineWidth images, and last tvLineWidth after the root is cast.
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

public final class ViewCustomShapeCirclePopupBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a LinearLayout, and the public layout field refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's suffix matches the id bind looks it up with, for example borderColor333333Image
   * comes from R.id.imgBorderColor333333; the border fields pair one to one with the fill fields
   * by that suffix.
   */
  @NonNull
  public final ImageView borderColor000000Image;

  @NonNull
  public final ImageView borderColor00000000Image;

  @NonNull
  public final ImageView borderColor333333Image;

  @NonNull
  public final ImageView borderColor666666Image;

  @NonNull
  public final ImageView borderColor999999Image;

  @NonNull
  public final ImageView borderColorCCCCCCImage;

  @NonNull
  public final ImageView borderLineff1744Image;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView fillColor000000Image;

  @NonNull
  public final ImageView fillColor00000000Image;

  @NonNull
  public final ImageView fillColor333333Image;

  @NonNull
  public final ImageView fillColor666666Image;

  @NonNull
  public final ImageView fillColor999999Image;

  @NonNull
  public final ImageView fillColorCCCCCCImage;

  @NonNull
  public final ImageView fillLineff1744Image;

  @NonNull
  public final ImageView lineWidthAddImage;

  @NonNull
  public final ImageView lineWidthReduceImage;

  /**
   * Not a child lookup: bind assigns the cast root, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView lineWidthText;

  /**
   * Takes all nineteen public views plus the root positionally; many share the ImageView type, so
   * swapping two arguments in the call from bind still compiles yet binds the wrong views.
   */
  private ViewCustomShapeCirclePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView borderColor000000Image, @NonNull ImageView borderColor00000000Image,
      @NonNull ImageView borderColor333333Image, @NonNull ImageView borderColor666666Image,
      @NonNull ImageView borderColor999999Image, @NonNull ImageView borderColorCCCCCCImage,
      @NonNull ImageView borderLineff1744Image, @NonNull ImageView closeImage,
      @NonNull ImageView fillColor000000Image, @NonNull ImageView fillColor00000000Image,
      @NonNull ImageView fillColor333333Image, @NonNull ImageView fillColor666666Image,
      @NonNull ImageView fillColor999999Image, @NonNull ImageView fillColorCCCCCCImage,
      @NonNull ImageView fillLineff1744Image, @NonNull ImageView lineWidthAddImage,
      @NonNull ImageView lineWidthReduceImage, @NonNull LinearLayout layout,
      @NonNull TextView lineWidthText) {
    this.rootView = rootView;
    this.borderColor000000Image = borderColor000000Image;
    this.borderColor00000000Image = borderColor00000000Image;
    this.borderColor333333Image = borderColor333333Image;
    this.borderColor666666Image = borderColor666666Image;
    this.borderColor999999Image = borderColor999999Image;
    this.borderColorCCCCCCImage = borderColorCCCCCCImage;
    this.borderLineff1744Image = borderLineff1744Image;
    this.closeImage = closeImage;
    this.fillColor000000Image = fillColor000000Image;
    this.fillColor00000000Image = fillColor00000000Image;
    this.fillColor333333Image = fillColor333333Image;
    this.fillColor666666Image = fillColor666666Image;
    this.fillColor999999Image = fillColor999999Image;
    this.fillColorCCCCCCImage = fillColorCCCCCCImage;
    this.fillLineff1744Image = fillLineff1744Image;
    this.lineWidthAddImage = lineWidthAddImage;
    this.lineWidthReduceImage = lineWidthReduceImage;
    this.layout = layout;
    this.lineWidthText = lineWidthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomShapeCirclePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomShapeCirclePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent and bind would
    // search the wrong tree; the root is added by hand instead, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_shape_circle_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomShapeCirclePopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBorderColor000000;
      // Every lookup follows the same two steps: record the id, then search. A single miss ends
      // the block, so with imgBorderColor333333 and imgClose both absent, id is left at
      // imgBorderColor333333 and that name goes into the message.
      ImageView borderColor000000Image = ViewBindings.findChildViewById(rootView, R.id.imgBorderColor000000);
      if (borderColor000000Image == null) {
        break missingId;
      }

      id = R.id.imgBorderColor00000000;
      ImageView borderColor00000000Image = ViewBindings.findChildViewById(rootView, R.id.imgBorderColor00000000);
      if (borderColor00000000Image == null) {
        break missingId;
      }

      id = R.id.imgBorderColor333333;
      ImageView borderColor333333Image = ViewBindings.findChildViewById(rootView, R.id.imgBorderColor333333);
      if (borderColor333333Image == null) {
        break missingId;
      }

      id = R.id.imgBorderColor666666;
      ImageView borderColor666666Image = ViewBindings.findChildViewById(rootView, R.id.imgBorderColor666666);
      if (borderColor666666Image == null) {
        break missingId;
      }

      id = R.id.imgBorderColor999999;
      ImageView borderColor999999Image = ViewBindings.findChildViewById(rootView, R.id.imgBorderColor999999);
      if (borderColor999999Image == null) {
        break missingId;
      }

      id = R.id.imgBorderColorCCCCCC;
      ImageView borderColorCCCCCCImage = ViewBindings.findChildViewById(rootView, R.id.imgBorderColorCCCCCC);
      if (borderColorCCCCCCImage == null) {
        break missingId;
      }

      id = R.id.imgBorderLineff1744;
      ImageView borderLineff1744Image = ViewBindings.findChildViewById(rootView, R.id.imgBorderLineff1744);
      if (borderLineff1744Image == null) {
        break missingId;
      }

      // closeImage sits between the border and fill groups, so a missing imgClose is reported only
      // after all seven border images were found.
      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.imgClose);
      if (closeImage == null) {
        break missingId;
      }

      // Fill group: same suffixes, in the same order as the border group above.
      id = R.id.imgFillColor000000;
      ImageView fillColor000000Image = ViewBindings.findChildViewById(rootView, R.id.imgFillColor000000);
      if (fillColor000000Image == null) {
        break missingId;
      }

      id = R.id.imgFillColor00000000;
      ImageView fillColor00000000Image = ViewBindings.findChildViewById(rootView, R.id.imgFillColor00000000);
      if (fillColor00000000Image == null) {
        break missingId;
      }

      id = R.id.imgFillColor333333;
      ImageView fillColor333333Image = ViewBindings.findChildViewById(rootView, R.id.imgFillColor333333);
      if (fillColor333333Image == null) {
        break missingId;
      }

      id = R.id.imgFillColor666666;
      ImageView fillColor666666Image = ViewBindings.findChildViewById(rootView, R.id.imgFillColor666666);
      if (fillColor666666Image == null) {
        break missingId;
      }

      id = R.id.imgFillColor999999;
      ImageView fillColor999999Image = ViewBindings.findChildViewById(rootView, R.id.imgFillColor999999);
      if (fillColor999999Image == null) {
        break missingId;
      }

      id = R.id.imgFillColorCCCCCC;
      ImageView fillColorCCCCCCImage = ViewBindings.findChildViewById(rootView, R.id.imgFillColorCCCCCC);
      if (fillColorCCCCCCImage == null) {
        break missingId;
      }

      id = R.id.imgFillLineff1744;
      ImageView fillLineff1744Image = ViewBindings.findChildViewById(rootView, R.id.imgFillLineff1744);
      if (fillLineff1744Image == null) {
        break missingId;
      }

      // The two lineWidth images are looked up before tvLineWidth, which is resolved last, after
      // the root cast.
      id = R.id.imgLineWidthAdd;
      ImageView lineWidthAddImage = ViewBindings.findChildViewById(rootView, R.id.imgLineWidthAdd);
      if (lineWidthAddImage == null) {
        break missingId;
      }

      id = R.id.imgLineWidthReduce;
      ImageView lineWidthReduceImage = ViewBindings.findChildViewById(rootView, R.id.imgLineWidthReduce);
      if (lineWidthReduceImage == null) {
        break missingId;
      }

      // This cast comes after seventeen lookups, so its failure depends on them: if any image id
      // is missing the NullPointerException wins, and only a root with all seventeen images but a
      // type other than LinearLayout reaches this ClassCastException. No id is assigned here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvLineWidth;
      TextView lineWidthText = ViewBindings.findChildViewById(rootView, R.id.tvLineWidth);
      if (lineWidthText == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one above and cannot fail once layout was
      // assigned; layout and the root argument end up as the same object.
      return new ViewCustomShapeCirclePopupBinding((LinearLayout) rootView, borderColor000000Image,
          borderColor00000000Image, borderColor333333Image, borderColor666666Image,
          borderColor999999Image, borderColorCCCCCCImage, borderLineff1744Image, closeImage,
          fillColor000000Image, fillColor00000000Image, fillColor333333Image, fillColor666666Image,
          fillColor999999Image, fillColorCCCCCCImage, fillLineff1744Image, lineWidthAddImage,
          lineWidthReduceImage, layout, lineWidthText);
    }
    // getResourceName maps the last recorded id to its package:type/entry form, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
