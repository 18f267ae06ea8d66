/*
 * Binds the view_network_error_popup layout, a LinearLayout root holding two Space views and two
 * text views, to public final fields. The inflate overloads only create and optionally attach the
 * tree. Bind does the lookups and is the single place that can reject a layout missing any of the
 * four children.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewNetworkErrorPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Space widgets draw nothing, but they are bound like the others, so bind still fails if either
   * one is removed from the layout.
   */
  @NonNull
  public final Space itemSpace;

  @NonNull
  public final Space networkSpace;

  @NonNull
  public final TextView tvErrorContent;

  @NonNull
  public final TextView tvOk;

  private ViewNetworkErrorPopupBinding(@NonNull LinearLayout rootView, @NonNull Space itemSpace,
      @NonNull Space networkSpace, @NonNull TextView tvErrorContent, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.itemSpace = itemSpace;
    this.networkSpace = networkSpace;
    this.tvErrorContent = tvErrorContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkErrorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworkErrorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root even when a parent is given, because attachToRoot is false; that is
    // the view bind expects.
    View root = inflater.inflate(R.layout.view_network_error_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkErrorPopupBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the code after it can read which ID was being looked up
    // when the break happened.
    int id;
    missingId: {
      id = R.id.itemSpace;
      Space itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      id = R.id.networkSpace;
      Space networkSpace = ViewBindings.findChildViewById(rootView, id);
      if (networkSpace == null) {
        break missingId;
      }

      id = R.id.tvErrorContent;
      TextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContent == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ViewNetworkErrorPopupBinding((LinearLayout) rootView, itemSpace, networkSpace,
          tvErrorContent, tvOk);
    }
    // Throws rather than returning null, which keeps every field of a returned binding non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
