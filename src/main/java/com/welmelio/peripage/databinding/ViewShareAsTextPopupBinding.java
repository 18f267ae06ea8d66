/*
 * Binds the LinearLayout root of view_share_as_text_popup to six ImageView icons. Creation goes
 * through inflate into bind, which resolves each icon id in turn and returns a binding only if all
 * six exist. The first absent id is turned into its resource name and reported in a
 * NullPointerException, so a caller never receives a binding with a null field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewShareAsTextPopupBinding implements ViewBinding {
  /**
   * The inflated or passed-in root, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names do not match the layout ids; each icon is found by an id starting with img, such
   * as imgMoment for momentImage.
   */
  @NonNull
  public final ImageView facebookImage;

  @NonNull
  public final ImageView instagramImage;

  @NonNull
  public final ImageView lineImage;

  @NonNull
  public final ImageView momentImage;

  @NonNull
  public final ImageView twitterImage;

  @NonNull
  public final ImageView wechatImage;

  private ViewShareAsTextPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView facebookImage, @NonNull ImageView instagramImage,
      @NonNull ImageView lineImage, @NonNull ImageView momentImage,
      @NonNull ImageView twitterImage, @NonNull ImageView wechatImage) {
    this.rootView = rootView;
    this.facebookImage = facebookImage;
    this.instagramImage = instagramImage;
    this.lineImage = lineImage;
    this.momentImage = momentImage;
    this.twitterImage = twitterImage;
    this.wechatImage = wechatImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareAsTextPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareAsTextPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so that the flag below
    // alone controls attachment.
    View root = inflater.inflate(R.layout.view_share_as_text_popup, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attachment, so bind sees the same tree in both cases.
    return bind(root);
  }

  @NonNull
  public static ViewShareAsTextPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.imgFacebook;
      ImageView facebookImage = ViewBindings.findChildViewById(rootView, id);
      if (facebookImage == null) {
        break missingId;
      }

      id = R.id.imgIns;
      ImageView instagramImage = ViewBindings.findChildViewById(rootView, id);
      if (instagramImage == null) {
        break missingId;
      }

      id = R.id.imgLine;
      ImageView lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.imgMoment;
      ImageView momentImage = ViewBindings.findChildViewById(rootView, id);
      if (momentImage == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      ImageView twitterImage = ViewBindings.findChildViewById(rootView, id);
      if (twitterImage == null) {
        break missingId;
      }

      id = R.id.imgWechat;
      ImageView wechatImage = ViewBindings.findChildViewById(rootView, id);
      if (wechatImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the six lookups pass, so a wrong root type is
      // reported by ClassCastException rather than by the missing-view message.
      return new ViewShareAsTextPopupBinding((LinearLayout) rootView, facebookImage, instagramImage,
          lineImage, momentImage, twitterImage, wechatImage);
    }
    // Worked case: if imgMoment is absent, the first three lookups succeed, the fourth breaks out
    // with id = R.id.imgMoment, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
