/*
 * Wraps the shadow_guide_device layout, a LinearLayout root that also serves as container, with an
 * ImageButton under imgScan and an OK text under tvGuideOk. The inflate overloads build the tree
 * and call bind. bind resolves both children, reuses the root as container, and throws naming the
 * first missing ID.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ShadowGuideDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is never looked up by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final TextView guideOkText;

  private ShadowGuideDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageButton scanButton,
      @NonNull TextView guideOkText) {
    this.rootView = rootView;
    this.container = container;
    this.scanButton = scanButton;
    this.guideOkText = guideOkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowGuideDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowGuideDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives this layout's root. attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.shadow_guide_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowGuideDeviceBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.imgScan;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // This cast runs only after imgScan is found. A root that is not a LinearLayout then throws
      // a ClassCastException before tvGuideOk is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvGuideOk;
      TextView guideOkText = ViewBindings.findChildViewById(rootView, id);
      if (guideOkText == null) {
        break missingId;
      }

      return new ShadowGuideDeviceBinding((LinearLayout) rootView, container, scanButton,
          guideOkText);
    }
    // id still names the lookup that returned null, either imgScan or tvGuideOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
