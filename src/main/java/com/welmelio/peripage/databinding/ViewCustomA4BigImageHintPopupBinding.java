/*
 * Binds the view_custom_a4_big_image_hint_popup layout, a LinearLayout root, to llFullSize,
 * llWrapContent, topView and tvOk. Either inflate overload loads the layout and calls bind, which
 * finds the four ids in order below the root and builds the binding only when all are present.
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

/**
 * Its references are fixed at construction; the binding does not follow later changes to the view
 * tree, such as removed or replaced children.
 */
public final class ViewCustomA4BigImageHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFullSize;

  @NonNull
  public final LinearLayout llWrapContent;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvOk;

  private ViewCustomA4BigImageHintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFullSize, @NonNull LinearLayout llWrapContent,
      @NonNull LinearLayout topView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.llFullSize = llFullSize;
    this.llWrapContent = llWrapContent;
    this.topView = topView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomA4BigImageHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomA4BigImageHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_custom_a4_big_image_hint_popup, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomA4BigImageHintPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The four lookups run in this order, so with both llFullSize and tvOk missing the message
      // names llFullSize.
      id = R.id.llFullSize;
      LinearLayout llFullSize = ViewBindings.findChildViewById(rootView, id);
      if (llFullSize == null) {
        break missingId;
      }

      id = R.id.llWrapContent;
      LinearLayout llWrapContent = ViewBindings.findChildViewById(rootView, id);
      if (llWrapContent == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Every child argument is non-null here, matching the @NonNull fields; the root cast
      // succeeds only if the bound view is a LinearLayout.
      return new ViewCustomA4BigImageHintPopupBinding((LinearLayout) rootView, llFullSize,
          llWrapContent, topView, tvOk);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
