/*
 * Binds the empty_view_mbrush_device layout: an image, an add-device text, and the root
 * LinearLayout exposed a second time as the layout field. bind finds the two children in order and
 * fails with a named error on the first one that is absent. The inflate methods create the view
 * and delegate to bind.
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
 * A view binding class for the view 'empty_view_mbrush_device.xml'
 */
public final class EmptyViewMbrushDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivEmptyImg;

  /**
   * Holds the same object as root, typed for direct use; it is not a separate child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvAddDev;

  private EmptyViewMbrushDeviceBinding(@NonNull LinearLayout root, @NonNull ImageView ivEmptyImg,
      @NonNull LinearLayout layout, @NonNull TextView tvAddDev) {
    this.root = root;
    this.ivEmptyImg = ivEmptyImg;
    this.layout = layout;
    this.tvAddDev = tvAddDev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyViewMbrushDeviceBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.ivEmptyImg;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(view, R.id.ivEmptyImg);
      if (ivEmptyImg == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a child lookup, so it cannot be missing and needs
      // no id check.
      LinearLayout layout = (LinearLayout) view;

      // Only reached when ivEmptyImg was found, so a failure here reports tvAddDev.
      id = R.id.tvAddDev;
      TextView tvAddDev = ViewBindings.findChildViewById(view, R.id.tvAddDev);
      if (tvAddDev == null) {
        break missingId;
      }

      return new EmptyViewMbrushDeviceBinding((LinearLayout) view, ivEmptyImg, layout, tvAddDev);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmptyViewMbrushDeviceBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout params only; attaching happens in the next step when
    // requested.
    View view = inflater.inflate(R.layout.empty_view_mbrush_device, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return EmptyViewMbrushDeviceBinding.bind(view);
  }

  @NonNull
  public static EmptyViewMbrushDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
