/*
 * Binds the view_exit_config_popup layout, a LinearLayout root with the child topView and two
 * TextViews, tvContinueConfig and tvExitConfig. inflate creates the tree and passes the root to
 * bind. bind requires all three children, returning a binding only when each is found and throwing
 * NullPointerException with the missing id otherwise.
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

public final class ViewExitConfigPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvContinueConfig;

  @NonNull
  public final TextView tvExitConfig;

  /**
   * Private; bind is the only place instances are made, after every argument is checked.
   */
  private ViewExitConfigPopupBinding(@NonNull LinearLayout root, @NonNull LinearLayout topView,
      @NonNull TextView tvContinueConfig, @NonNull TextView tvExitConfig) {
    this.root = root;
    this.topView = topView;
    this.tvContinueConfig = tvContinueConfig;
    this.tvExitConfig = tvExitConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewExitConfigPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExitConfigPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the popup root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.view_exit_config_popup, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExitConfigPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run topView, tvContinueConfig, then tvExitConfig; id always holds the one just
    // tried.
    missingId: {
      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvContinueConfig;
      TextView tvContinueConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueConfig == null) {
        break missingId;
      }

      id = R.id.tvExitConfig;
      TextView tvExitConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvExitConfig == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewExitConfigPopupBinding((LinearLayout) rootView, topView, tvContinueConfig,
          tvExitConfig);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
