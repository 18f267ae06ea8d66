/*
 * Binds shadow_guide_more_feedback: the arrow2 image and the tvGuideOk text view under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind can also be called on its
 * own with a view inflated elsewhere, as long as that view is a LinearLayout that contains both
 * ids.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ShadowGuideMoreFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final TextView tvGuideOk;

  private ShadowGuideMoreFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow2, @NonNull TextView tvGuideOk) {
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.tvGuideOk = tvGuideOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowGuideMoreFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowGuideMoreFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. An attach request with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.shadow_guide_more_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowGuideMoreFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception names the first missing view.
    int id;
    // arrow2 is checked first, so when both views are missing the message names arrow2. The root
    // cast in the return runs only after both lookups succeed.
    missingId: {
      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.tvGuideOk;
      TextView tvGuideOk = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideOk == null) {
        break missingId;
      }

      return new ShadowGuideMoreFeedbackBinding((LinearLayout) rootView, arrow2, tvGuideOk);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
