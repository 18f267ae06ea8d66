/*
 * Binds the authorization popup layout to typed, non-null references for its views. Callers either
 * use an inflate overload, which builds the view tree from the layout resource and passes its root
 * to bind, or call bind directly on a root that is already inflated. bind looks up eleven child
 * views by ID and hands them, with the root, to the private constructor. As a result, every
 * instance holds a complete set of views, and a missing child ends in an exception instead of a
 * partly filled binding.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Instances come only from bind, because the constructor is private; every view field is final and
 * is set exactly once.
 */
public final class ViewCustomAuthorizationPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnFacebook;

  @NonNull
  public final ImageButton imgBtnGoogle;

  @NonNull
  public final ImageButton imgBtnLine;

  @NonNull
  public final ImageButton imgBtnQQ;

  @NonNull
  public final ImageButton imgBtnTwitter;

  @NonNull
  public final ImageButton imgBtnWechat;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvServerHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the arguments is null.
   */
  private ViewCustomAuthorizationPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnFacebook, @NonNull ImageButton imgBtnGoogle,
      @NonNull ImageButton imgBtnLine, @NonNull ImageButton imgBtnQQ,
      @NonNull ImageButton imgBtnTwitter, @NonNull ImageButton imgBtnWechat,
      @NonNull ImageView imgClose, @NonNull LinearLayout topView, @NonNull TextView tvContent,
      @NonNull TextView tvServerHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBtnFacebook = imgBtnFacebook;
    this.imgBtnGoogle = imgBtnGoogle;
    this.imgBtnLine = imgBtnLine;
    this.imgBtnQQ = imgBtnQQ;
    this.imgBtnTwitter = imgBtnTwitter;
    this.imgBtnWechat = imgBtnWechat;
    this.imgClose = imgClose;
    this.topView = topView;
    this.tvContent = tvContent;
    this.tvServerHint = tvServerHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomAuthorizationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomAuthorizationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters for the root; false keeps inflate
    // returning the layout's own root rather than parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_custom_authorization_popup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomAuthorizationPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // not found; the code after the block runs only in that case.
    missingId: {
      id = R.id.imgBtnFacebook;
      ImageButton imgBtnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFacebook == null) {
        break missingId;
      }

      id = R.id.imgBtnGoogle;
      ImageButton imgBtnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnGoogle == null) {
        break missingId;
      }

      id = R.id.imgBtnLine;
      ImageButton imgBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLine == null) {
        break missingId;
      }

      id = R.id.imgBtnQQ;
      ImageButton imgBtnQQ = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnQQ == null) {
        break missingId;
      }

      id = R.id.imgBtnTwitter;
      ImageButton imgBtnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTwitter == null) {
        break missingId;
      }

      id = R.id.imgBtnWechat;
      ImageButton imgBtnWechat = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnWechat == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvServerHint;
      TextView tvServerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvServerHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast requires the root to be a
      // LinearLayout, and any other root type throws ClassCastException here.
      return new ViewCustomAuthorizationPopupBinding((LinearLayout) rootView, imgBtnFacebook,
          imgBtnGoogle, imgBtnLine, imgBtnQQ, imgBtnTwitter, imgBtnWechat, imgClose, topView,
          tvContent, tvServerHint, tvTitle);
    }
    // Example: if imgBtnFacebook and imgBtnGoogle are found but imgBtnLine is not, id equals
    // R.id.imgBtnLine at the break, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
