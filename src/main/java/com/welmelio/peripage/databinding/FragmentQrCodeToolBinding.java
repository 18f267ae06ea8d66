/*
 * Wraps the QR code tool layout, which exposes two LinearLayout rows, llTextCode and llUrlCode, as
 * a typed binding. Both inflate overloads end in bind, which resolves the two ids in turn and
 * returns an instance or throws naming the first one missing.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Holds the views of R.layout.fragment_qr_code_tool, the QR code tool page; every field is a
 * required view, never null once bound.
 */
public final class FragmentQrCodeToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view at R.id.llTextCode must be a LinearLayout or a subclass of
   * it, and likewise for llUrlCode.
   */
  @NonNull
  public final LinearLayout llTextCode;

  @NonNull
  public final LinearLayout llUrlCode;

  private FragmentQrCodeToolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTextCode, @NonNull LinearLayout llUrlCode) {
    this.rootView = rootView;
    this.llTextCode = llTextCode;
    this.llUrlCode = llUrlCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; attaching is done here.
    View root = inflater.inflate(R.layout.fragment_qr_code_tool, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeToolBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with the id
    // that failed.
    int id;
    missingId: {
      // llTextCode is looked up first, so it is the one reported when both rows are absent.
      id = R.id.llTextCode;
      LinearLayout llTextCode = ViewBindings.findChildViewById(rootView, id);
      if (llTextCode == null) {
        break missingId;
      }

      id = R.id.llUrlCode;
      LinearLayout llUrlCode = ViewBindings.findChildViewById(rootView, id);
      if (llUrlCode == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentQrCodeToolBinding((LinearLayout) rootView, llTextCode, llUrlCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
