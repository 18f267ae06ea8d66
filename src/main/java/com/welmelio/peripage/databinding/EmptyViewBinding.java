/*
 * Binds the empty_view layout, a LinearLayout root with a required TextView tvEmpty. inflate
 * builds the tree and calls bind, which exposes the root both through getRoot and as rootLayout,
 * and throws a NullPointerException naming tvEmpty when that child is missing.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvEmpty;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here instead of being looked up, so rootLayout can never be missing and
      // tvEmpty is the only id that can appear in the error; a root that is not a LinearLayout
      // raises ClassCastException before any lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new EmptyViewBinding((LinearLayout) rootView, rootLayout, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
