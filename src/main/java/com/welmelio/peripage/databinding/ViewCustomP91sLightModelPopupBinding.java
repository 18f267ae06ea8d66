/*
 * Binds the light-model popup layout to typed view references. inflate builds the view tree from
 * R.layout.view_custom_p91s_light_model_popup and hands it to bind. bind finds a cancel image,
 * eight light-strip images numbered 0 to 7, a preview image and two text views, then stores them
 * in one immutable object. Callers either inflate a fresh tree or call bind on a tree they already
 * hold, and in both cases bind is where every child is checked. The root must be a LinearLayout,
 * and getRoot returns that same object for the caller to show.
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

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind and always holds non-null views found under the same root.
 */
public final class ViewCustomP91sLightModelPopupBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  /**
   * imgLightStrip0 through imgLightStrip7 are eight separate fields rather than an array, so any
   * code that walks them in order must list them itself.
   */
  @NonNull
  public final ImageView imgLightStrip0;

  @NonNull
  public final ImageView imgLightStrip1;

  @NonNull
  public final ImageView imgLightStrip2;

  @NonNull
  public final ImageView imgLightStrip3;

  @NonNull
  public final ImageView imgLightStrip4;

  @NonNull
  public final ImageView imgLightStrip5;

  @NonNull
  public final ImageView imgLightStrip6;

  @NonNull
  public final ImageView imgLightStrip7;

  @NonNull
  public final ImageView imgLightStripPreview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLightModelTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; it assigns without checks, so the
   * non-null guarantee rests entirely on bind.
   */
  private ViewCustomP91sLightModelPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgLightStrip0,
      @NonNull ImageView imgLightStrip1, @NonNull ImageView imgLightStrip2,
      @NonNull ImageView imgLightStrip3, @NonNull ImageView imgLightStrip4,
      @NonNull ImageView imgLightStrip5, @NonNull ImageView imgLightStrip6,
      @NonNull ImageView imgLightStrip7, @NonNull ImageView imgLightStripPreview,
      @NonNull TextView tvConfirm, @NonNull TextView tvLightModelTitle) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgLightStrip0 = imgLightStrip0;
    this.imgLightStrip1 = imgLightStrip1;
    this.imgLightStrip2 = imgLightStrip2;
    this.imgLightStrip3 = imgLightStrip3;
    this.imgLightStrip4 = imgLightStrip4;
    this.imgLightStrip5 = imgLightStrip5;
    this.imgLightStrip6 = imgLightStrip6;
    this.imgLightStrip7 = imgLightStrip7;
    this.imgLightStripPreview = imgLightStripPreview;
    this.tvConfirm = tvConfirm;
    this.tvLightModelTitle = tvLightModelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the XML root are not turned into layout
   * params, and the caller must attach getRoot itself.
   */
  @NonNull
  public static ViewCustomP91sLightModelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the parent, when given, only supplies layout
   * params for the root. With attachToRoot true, inflate would return the parent, and bind would
   * then search the wrong view; addView attaches the root afterwards instead.
   */
  @NonNull
  public static ViewCustomP91sLightModelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_p91s_light_model_popup, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding the listed ids, whether it came
   * from inflate or was already on screen.
   */
  @NonNull
  public static ViewCustomP91sLightModelPopupBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // A break leaves the labeled block with id still set to the lookup that failed. Lookups run in
    // the order written, so if both imgCancel and tvConfirm are absent, only imgCancel is named.
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgLightStrip0;
      ImageView imgLightStrip0 = ViewBindings.findChildViewById(rootView, id);
      if (imgLightStrip0 == null) {
        break missingId;
      }

      id = R.id.imgLightStrip1;
      ImageView imgLightStrip1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLightStrip1 == null) {
        break missingId;
      }

      id = R.id.imgLightStrip2;
      ImageView imgLightStrip2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLightStrip2 == null) {
        break missingId;
      }

      id = R.id.imgLightStrip3;
      ImageView imgLightStrip3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLightStrip3 == null) {
        break missingId;
      }

      id = R.id.imgLightStrip4;
      ImageView imgLightStrip4 = ViewBindings.findChildViewById(rootView, id);
      if (imgLightStrip4 == null) {
        break missingId;
      }

      id = R.id.imgLightStrip5;
      ImageView imgLightStrip5 = ViewBindings.findChildViewById(rootView, id);
      if (imgLightStrip5 == null) {
        break missingId;
      }

      id = R.id.imgLightStrip6;
      ImageView imgLightStrip6 = ViewBindings.findChildViewById(rootView, id);
      if (imgLightStrip6 == null) {
        break missingId;
      }

      id = R.id.imgLightStrip7;
      ImageView imgLightStrip7 = ViewBindings.findChildViewById(rootView, id);
      if (imgLightStrip7 == null) {
        break missingId;
      }

      id = R.id.imgLightStripPreview;
      ImageView imgLightStripPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgLightStripPreview == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvLightModelTitle;
      TextView tvLightModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLightModelTitle == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups pass, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new ViewCustomP91sLightModelPopupBinding((LinearLayout) rootView, imgCancel,
          imgLightStrip0, imgLightStrip1, imgLightStrip2, imgLightStrip3, imgLightStrip4,
          imgLightStrip5, imgLightStrip6, imgLightStrip7, imgLightStripPreview, tvConfirm,
          tvLightModelTitle);
    }
    // getResourceName turns the int id into a full name such as
    // com.welmelio.peripage:id/imgLightStrip3, and that name is what the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
