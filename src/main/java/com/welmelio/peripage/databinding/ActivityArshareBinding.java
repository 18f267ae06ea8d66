/*
 * Binds the activity_arshare layout, which has a LinearLayout root, to eight typed children,
 * including shareView of the app's own ARShareView type and two LinearLayout rows, llPrint and
 * llShare. The inflate overloads create the view tree and hand it to bind. bind resolves the
 * children in order and passes them to the private constructor only when none is missing;
 * otherwise it throws with the missing view's resource name.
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
import com.welmelio.peripage.mvp.ui.weight.ar.ARShareView;

public final class ActivityArshareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivInsertSticker;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * Typed as the app's ARShareView. The layout element with ID shareView must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ARShareView shareView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all eight views already checked for null.
   */
  private ActivityArshareBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView ivDownload, @NonNull ImageView ivInsertSticker,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llShare,
      @NonNull FrameLayout rootActionbar, @NonNull ARShareView shareView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ivDownload = ivDownload;
    this.ivInsertSticker = ivInsertSticker;
    this.llPrint = llPrint;
    this.llShare = llShare;
    this.rootActionbar = rootActionbar;
    this.shareView = shareView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityArshareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not parent. A supplied
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_arshare, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArshareBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks to the throw with id left at the failing ID.
    missingId: {
      // Bound from the ID close into the field closeButton.
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivInsertSticker;
      ImageView ivInsertSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivInsertSticker == null) {
        break missingId;
      }

      id = R.id.llPrint;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // Checked after rootActionbar and before tvTitle. If both shareView and tvTitle are missing,
      // only shareView is reported.
      id = R.id.shareView;
      ARShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root throws ClassCastException.
      return new ActivityArshareBinding((LinearLayout) rootView, closeButton, ivDownload,
          ivInsertSticker, llPrint, llShare, rootActionbar, shareView, tvTitle);
    }
    // Turns the failed ID into a name ending in, for example, id/llShare, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
