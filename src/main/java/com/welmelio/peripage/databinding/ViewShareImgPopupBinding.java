/*
 * Binds the LinearLayout root of view_share_img_popup to an ImageView, an inner LinearLayout and
 * three TextViews. bind looks up imgView, llScreenView, topView, tvCancel and tvShare in that
 * order and builds the instance only when each is found; otherwise it throws, naming the first one
 * missing.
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

public final class ViewShareImgPopupBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot; it is distinct from screenLayout, which is a child found
   * by the llScreenView id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout screenLayout;

  /**
   * Typed as TextView though its id is topView; a view of another class under that id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShare;

  private ViewShareImgPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout screenLayout, @NonNull TextView topText, @NonNull TextView tvCancel,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.screenLayout = screenLayout;
    this.topText = topText;
    this.tvCancel = tvCancel;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareImgPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareImgPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params; the flag then decides attachment
    // and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_share_img_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareImgPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when more than one is absent.
      id = R.id.imgView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llScreenView;
      LinearLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The constructor runs only after every lookup returned non-null.
      return new ViewShareImgPopupBinding((LinearLayout) rootView, imageView, screenLayout, topText,
          tvCancel, tvShare);
    }
    // For example, a missing tvCancel leaves id = R.id.tvCancel, and getResourceName turns it into
    // the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
