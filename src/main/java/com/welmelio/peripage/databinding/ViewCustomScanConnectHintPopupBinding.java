/*
 * Binds the view_custom_scan_connect_hint_popup layout, whose root is itself a BubbleTextView with
 * no children looked up. inflate creates it and calls bind, which casts the root and uses it for
 * both stored references. Nothing can be missing by id, so the only failures are a null root or a
 * root of another type.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.deviceBubbleView.BubbleTextView;

public final class ViewCustomScanConnectHintPopupBinding implements ViewBinding {
  @NonNull
  private final BubbleTextView rootView;

  /**
   * The same object as rootView, since the layout's root is this BubbleTextView.
   */
  @NonNull
  public final BubbleTextView bubbleTextView;

  private ViewCustomScanConnectHintPopupBinding(@NonNull BubbleTextView rootView,
      @NonNull BubbleTextView bubbleTextView) {
    this.rootView = rootView;
    this.bubbleTextView = bubbleTextView;
  }

  @Override
  @NonNull
  public BubbleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomScanConnectHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomScanConnectHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_scan_connect_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomScanConnectHintPopupBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is what reports a null root, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a BubbleTextView.
    BubbleTextView bubbleTextView = (BubbleTextView) rootView;

    return new ViewCustomScanConnectHintPopupBinding((BubbleTextView) rootView, bubbleTextView);
  }
}
