/*
 * Binds the view_mbrush_tip_3 layout to four typed child views plus its LinearLayout root. A child
 * whose ID is rootView gets its own field, rootView1, because the private rootView field already
 * holds the layout root that getRoot returns.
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

public final class ViewMbrushTip3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeviceIcon;

  @NonNull
  public final LinearLayout llBluetooth;

  /**
   * A descendant separate from rootView. findChildViewById skips the view it is given, so the
   * R.id.rootView lookup in bind can only match a child, never the root.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView tvTry;

  private ViewMbrushTip3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDeviceIcon, @NonNull LinearLayout llBluetooth,
      @NonNull LinearLayout rootView1, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.imgDeviceIcon = imgDeviceIcon;
    this.llBluetooth = llBluetooth;
    this.rootView1 = rootView1;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMbrushTip3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMbrushTip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params be generated for the root, while false defers attaching to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.view_mbrush_tip_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMbrushTip3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgDeviceIcon;
      ImageView imgDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceIcon == null) {
        break missingId;
      }

      id = R.id.llBluetooth;
      LinearLayout llBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llBluetooth == null) {
        break missingId;
      }

      // If the root itself carries this ID but no child does, this lookup returns null and bind
      // throws.
      id = R.id.rootView;
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tvTry;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      return new ViewMbrushTip3Binding((LinearLayout) rootView, imgDeviceIcon, llBluetooth,
          rootView1, tvTry);
    }
    // Only reached via a break, when id still holds the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
