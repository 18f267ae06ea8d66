/*
 * Binds the views of the activity_tutorial_first layout to final fields: a close image, a
 * RecyclerView, an action-bar LinearLayout and two text views, under a LinearLayout root. inflate
 * wraps LayoutInflater and always finishes in bind. bind resolves each child by id in declaration
 * order and creates the instance only when none is missing. The RecyclerView is only exposed here;
 * nothing in this class sets its adapter or layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityTutorialFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Here rootActionbar is a LinearLayout, while in ActivityTranslationBinding it is a FrameLayout.
   * Each layout's own binding class must therefore be used to get the right type.
   */
  @NonNull
  public final LinearLayout rootActionbar;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvTips;

  private ActivityTutorialFirstBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootActionbar,
      @NonNull TextView tvNextStep, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.tvNextStep = tvNextStep;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment is done by addView, so bind
    // receives this layout's root and never the parent.
    View root = inflater.inflate(R.layout.activity_tutorial_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Lookups stop at the first null. A missing recyclerView therefore leaves rootActionbar,
      // tvNextStep and tvTips unchecked, and the message names only recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. The root cast needs a LinearLayout and throws
      // ClassCastException otherwise.
      return new ActivityTutorialFirstBinding((LinearLayout) rootView, close, recyclerView,
          rootActionbar, tvNextStep, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
