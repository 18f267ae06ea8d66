/*
 * Binds shadow_guide_more_language: the arrow image and the tvGuideOk text view inside a
 * LinearLayout root. Either inflate overload ends in bind. bind looks up both children by id and
 * returns a binding holding them with the root, or throws when a child is absent.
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

public final class ShadowGuideMoreLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView tvGuideOk;

  private ShadowGuideMoreLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView tvGuideOk) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.tvGuideOk = tvGuideOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowGuideMoreLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowGuideMoreLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shadow_guide_more_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowGuideMoreLanguageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception names the first missing view.
    int id;
    // arrow is looked up before tvGuideOk. If arrow is missing, the break leaves id at R.id.arrow
    // and the tvGuideOk lookup is skipped.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.tvGuideOk;
      TextView tvGuideOk = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideOk == null) {
        break missingId;
      }

      return new ShadowGuideMoreLanguageBinding((LinearLayout) rootView, arrow, tvGuideOk);
    }
    // The exception message is the fixed prefix followed by the full resource name of whichever id
    // was last assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
