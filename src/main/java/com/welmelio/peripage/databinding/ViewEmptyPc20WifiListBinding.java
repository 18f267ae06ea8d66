/*
 * Binds the view_empty_pc20_wifi_list layout, a LinearLayout root with one required TextView,
 * tvReSearch. inflate builds the tree and hands its root to bind. bind throws if the child is
 * absent; otherwise it returns a binding whose getRoot gives back that same root view.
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

public final class ViewEmptyPc20WifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvReSearch;

  private ViewEmptyPc20WifiListBinding(@NonNull LinearLayout root, @NonNull TextView tvReSearch) {
    this.root = root;
    this.tvReSearch = tvReSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEmptyPc20WifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyPc20WifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. The parent
    // only contributes layout params until the addView below.
    View root = inflater.inflate(R.layout.view_empty_pc20_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyPc20WifiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvReSearch;
      TextView tvReSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvReSearch == null) {
        // Skips the return and reaches the failure path with id still set to R.id.tvReSearch.
        break missingId;
      }

      return new ViewEmptyPc20WifiListBinding((LinearLayout) rootView, tvReSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name rather than the raw int id, so the absent
    // view can be identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
