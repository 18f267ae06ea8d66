/*
 * Binds the connecting popup layout to typed references for its root and three child views. The
 * inflate overloads build the layout and pass its root to bind. bind looks up imgClose, imgRefresh
 * and topView by ID and builds an instance only when all of them are found, so callers never see a
 * null view field. A missing view makes bind throw, naming the resource.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * The constructor is private; bind is the only factory, and it is reached from both inflate
 * overloads.
 */
public final class ViewCustomBleConnecttingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout topView;

  private ViewCustomBleConnecttingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgRefresh, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgRefresh = imgRefresh;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBleConnecttingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBleConnecttingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.view_custom_ble_connectting_popup, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBleConnecttingPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Breaking out of this block skips the return and leads to the exception below.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new ViewCustomBleConnecttingPopupBinding((LinearLayout) rootView, imgClose, imgRefresh,
          topView);
    }
    // Example: with imgClose present and imgRefresh absent, id equals R.id.imgRefresh, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
