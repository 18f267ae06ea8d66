/*
 * Binds a layout whose only element is a BubbleTextView, so the root and the single exposed field
 * are the same object and no child lookup is needed. inflate creates the view and passes it to
 * bind, which checks it for null and casts it.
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

public final class ViewCustomChgDeviceHintPopupBinding implements ViewBinding {
  @NonNull
  private final BubbleTextView rootView;

  @NonNull
  public final BubbleTextView hintView;

  private ViewCustomChgDeviceHintPopupBinding(@NonNull BubbleTextView rootView,
      @NonNull BubbleTextView hintView) {
    this.rootView = rootView;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public BubbleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomChgDeviceHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomChgDeviceHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the sibling bindings, the parent only shapes layout params here, and attachment
    // happens below only on request.
    View root = inflater.inflate(R.layout.view_custom_chg_device_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomChgDeviceHintPopupBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is the only failure checked, and the message carries
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same cast root. A root of any class other than BubbleTextView raises
    // ClassCastException here.
    return new ViewCustomChgDeviceHintPopupBinding((BubbleTextView) rootView,
        (BubbleTextView) rootView);
  }
}
