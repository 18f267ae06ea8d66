/*
 * Binds R.layout.ucrop_activity_photobox. Its RelativeLayout root holds a UCropView and its frame,
 * two control wrappers, two ImageViews, the llRest and llRotate rows, a Toolbar with a title, and
 * tvComplete. Callers get an instance through inflate or bind. bind resolves eleven child ids in a
 * fixed order and throws on the first that is absent, so a constructed binding has every field
 * set. rootLayout repeats the root reference as a public field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ucrop.view.UCropView;

public final class UcropActivityPhotoboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout controlsWrapper;

  @NonNull
  public final LinearLayout customControlsWrapper;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView imgRest;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final LinearLayout llRest;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The one view type here from the app's own package. findChildViewById is generic, so a
   * different view class under R.id.ucrop throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The parameter order differs from the lookup order in bind, where tvComplete comes after
   * toolbar_title. Only the lookup order affects which missing id is reported.
   */
  private UcropActivityPhotoboxBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout controlsWrapper, @NonNull LinearLayout customControlsWrapper,
      @NonNull ImageView imageViewLogo, @NonNull ImageView imgRest, @NonNull TextView tvComplete,
      @NonNull LinearLayout llRest, @NonNull LinearLayout llRotate, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull UCropView ucrop, @NonNull FrameLayout ucropFrame,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.controlsWrapper = controlsWrapper;
    this.customControlsWrapper = customControlsWrapper;
    this.imageViewLogo = imageViewLogo;
    this.imgRest = imgRest;
    this.tvComplete = tvComplete;
    this.llRest = llRest;
    this.llRotate = llRotate;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the result is the layout root. Attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.ucrop_activity_photobox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static UcropActivityPhotoboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from any check jumps past the return to the throw, carrying the id of the failed
    // lookup.
    missingId: {
      // For example, if controls_wrapper and customControlsWrapper are found but image_view_logo
      // is absent, the third check breaks. The message then names image_view_logo, even if later
      // ids are also absent.
      id = R.id.controls_wrapper;
      FrameLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = R.id.customControlsWrapper;
      LinearLayout customControlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (customControlsWrapper == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imgRest;
      ImageView imgRest = ViewBindings.findChildViewById(rootView, id);
      if (imgRest == null) {
        break missingId;
      }

      id = R.id.llRest;
      LinearLayout llRest = ViewBindings.findChildViewById(rootView, id);
      if (llRest == null) {
        break missingId;
      }

      id = R.id.llRotate;
      LinearLayout llRotate = ViewBindings.findChildViewById(rootView, id);
      if (llRotate == null) {
        break missingId;
      }

      // R.id.toolbar and R.id.toolbar_title are the same ids UcropActivityMultipleBinding uses.
      // Each binding searches only under its own root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new UcropActivityPhotoboxBinding((RelativeLayout) rootView, controlsWrapper,
          customControlsWrapper, imageViewLogo, imgRest, tvComplete, llRest, llRotate, toolbar,
          toolbarTitle, ucrop, ucropFrame, rootLayout);
    }
    // The resource name is looked up only on failure, so the normal path never reads Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
