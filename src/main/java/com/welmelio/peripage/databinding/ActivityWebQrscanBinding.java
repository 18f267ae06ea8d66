/*
 * Gives typed access to three views of R.layout.activity_web_qrscan, whose root is a
 * RelativeLayout: a close image, a ZXingView scanner view and the action bar container. inflate
 * builds the hierarchy and passes its root to bind. bind resolves each required child by id,
 * returns a binding when all three exist, and otherwise throws, naming the missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welmelio.peripage.R;

public final class ActivityWebQrscanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the layout id rootActionbar rather than actionBar, so renaming that id means changing
   * the lookup in bind, not this field.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ZXingView mQRCodeView;

  private ActivityWebQrscanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView ivClose,
      @NonNull ZXingView mQRCodeView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivClose = ivClose;
    this.mQRCodeView = mQRCodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false. Attaching, which
    // requires a non-null parent, is done separately just below.
    View root = inflater.inflate(R.layout.activity_web_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebQrscanBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks here with id left at that view's id. ivClose is
    // tried first, then mQRCodeView, then rootActionbar.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mQRCodeView;
      ZXingView mQRCodeView = ViewBindings.findChildViewById(rootView, id);
      if (mQRCodeView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Succeeds only if the inflated root is a RelativeLayout. The arguments follow the
      // constructor's order, not the lookup order above.
      return new ActivityWebQrscanBinding((RelativeLayout) rootView, actionBar, ivClose,
          mQRCodeView);
    }
    // getResourceName turns the numeric id into a readable name, for example
    // package:id/mQRCodeView when the scanner view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
