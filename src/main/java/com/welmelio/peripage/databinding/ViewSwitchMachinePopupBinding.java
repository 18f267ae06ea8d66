/*
 * Wraps the view_switch_machine_popup layout, a RelativeLayout root with one ImageView and four
 * TextViews, as typed fields. inflate creates the view tree and passes the root to bind. bind
 * resolves imgClose, tvCancel, tvHintContent, tv_sure and tvTip in that order. If any is absent it
 * throws naming that id; otherwise it returns the holder. Click handling and text are left to the
 * caller, who reaches the views through the public fields.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewSwitchMachinePopupBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.imgClose and typed ImageView, so that id must name an ImageView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView hintContentView;

  /**
   * Bound to R.id.tv_sure, which uses an underscore unlike the other ids here.
   */
  @NonNull
  public final TextView sureView;

  @NonNull
  public final TextView tipView;

  /**
   * Only bind calls this, after every view has been found, so none of the fields is null.
   */
  private ViewSwitchMachinePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView cancelView,
      @NonNull TextView hintContentView, @NonNull TextView sureView, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.cancelView = cancelView;
    this.hintContentView = hintContentView;
    this.sureView = sureView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, leaving the root detached for the caller to show.
   */
  @NonNull
  public static ViewSwitchMachinePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchMachinePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root rather than parent, which
    // bind relies on.
    View root = inflater.inflate(R.layout.view_switch_machine_popup, parent, false);
    // parent must be non-null when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchMachinePopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from any failed lookup jumps past the return to the error code, with id still naming
    // that lookup.
    missingId: {
      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tvHintContent;
      TextView hintContentView = ViewBindings.findChildViewById(rootView, id);
      if (hintContentView == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureView = ViewBindings.findChildViewById(rootView, id);
      if (sureView == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The view given to bind must be a RelativeLayout; any other class throws ClassCastException
      // here.
      return new ViewSwitchMachinePopupBinding((RelativeLayout) rootView, closeImage, cancelView,
          hintContentView, sureView, tipView);
    }
    // Example: if tvHintContent is missing, the close image and cancel view are found first, then
    // id is left at R.id.tvHintContent, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
