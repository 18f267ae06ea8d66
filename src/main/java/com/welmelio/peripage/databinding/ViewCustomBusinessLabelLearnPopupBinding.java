/*
 * Binds a popup with a close image, a tvStart2Learn text and a nested LinearLayout. inflate builds
 * the tree from R.layout.view_custom_business_label_learn_popup, and bind resolves the three
 * children in order. bind fails with a NullPointerException that names the first child missing.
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

public final class ViewCustomBusinessLabelLearnPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * A descendant with the id rootView, not the top of the tree; the suffix keeps it apart from the
   * private rootView field and the bind parameter.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView tvStart2Learn;

  private ViewCustomBusinessLabelLearnPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout rootView1,
      @NonNull TextView tvStart2Learn) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rootView1 = rootView1;
    this.tvStart2Learn = tvStart2Learn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBusinessLabelLearnPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBusinessLabelLearnPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens afterwards when requested, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_custom_business_label_learn_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBusinessLabelLearnPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The search starts at rootView's children, so the top view never matches this id even if it
      // carries it. A tree whose only rootView id is on the top view therefore fails here.
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tvStart2Learn;
      TextView tvStart2Learn = ViewBindings.findChildViewById(rootView, id);
      if (tvStart2Learn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeeded.
      return new ViewCustomBusinessLabelLearnPopupBinding((LinearLayout) rootView, imgClose,
          rootView1, tvStart2Learn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
