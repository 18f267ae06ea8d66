/*
 * Binds the fragment_guide_delete_connected layout: an ImageView and two TextViews under a
 * LinearLayout root. inflate produces the tree and bind resolves the three ids in turn. It returns
 * a binding only when all three are present, and otherwise throws naming the first absent id.
 * Fields are final, so the binding always refers to the same views.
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

public final class FragmentGuideDeleteConnectedBinding implements ViewBinding {
  /**
   * Top view of the tree, exposed only via getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgHint;

  @NonNull
  public final TextView tvConfirmNext;

  @NonNull
  public final TextView tvNotDevice;

  /**
   * Only bind constructs this, after every lookup has succeeded.
   */
  private FragmentGuideDeleteConnectedBinding(@NonNull LinearLayout root,
      @NonNull ImageView imgHint, @NonNull TextView tvConfirmNext, @NonNull TextView tvNotDevice) {
    this.root = root;
    this.imgHint = imgHint;
    this.tvConfirmNext = tvConfirmNext;
    this.tvNotDevice = tvNotDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGuideDeleteConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideDeleteConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and the explicit addView below attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_guide_delete_connected, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideDeleteConnectedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // imgHint is looked up first, then tvConfirmNext, then tvNotDevice; the first failure
      // decides which id the error names.
      id = R.id.imgHint;
      ImageView imgHint = ViewBindings.findChildViewById(rootView, id);
      if (imgHint == null) {
        break missingId;
      }

      id = R.id.tvConfirmNext;
      TextView tvConfirmNext = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNext == null) {
        break missingId;
      }

      id = R.id.tvNotDevice;
      TextView tvNotDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDevice == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout top element and throws ClassCastException otherwise.
      return new FragmentGuideDeleteConnectedBinding((LinearLayout) rootView, imgHint,
          tvConfirmNext, tvNotDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
