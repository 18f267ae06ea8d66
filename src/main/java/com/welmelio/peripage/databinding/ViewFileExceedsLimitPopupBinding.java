/*
 * Wraps the view_file_exceeds_limit_popup layout, a LinearLayout root holding topView,
 * tvHintContent and tvSure, in typed fields. The inflate overloads build the view tree and hand it
 * to bind. bind either returns a binding holding all three views or throws, naming the first id it
 * could not find.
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

public final class ViewFileExceedsLimitPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvHintContent;

  @NonNull
  public final TextView tvSure;

  private ViewFileExceedsLimitPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topView, @NonNull TextView tvHintContent, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.topView = topView;
    this.tvHintContent = tvHintContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFileExceedsLimitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFileExceedsLimitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the layout params here; attaching is done separately so
    // that bind receives the popup's own root rather than parent.
    View root = inflater.inflate(R.layout.view_file_exceeds_limit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in the order topView, tvHintContent, tvSure. If tvHintContent is
   * missing, tvSure is never searched and the message names tvHintContent.
   */
  @NonNull
  public static ViewFileExceedsLimitPopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvHintContent;
      TextView tvHintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHintContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast only after all three views are found, so a root that is not a
      // LinearLayout gives ClassCastException, not the missing-view error.
      return new ViewFileExceedsLimitPopupBinding((LinearLayout) rootView, topView, tvHintContent,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
