/*
 * Holds typed references to the views of the activity_cache_clean layout: a LinearLayout root with
 * a close ImageView, two CommonSettingsItemView rows, an action-bar FrameLayout and a title
 * TextView. inflate and bind form one path. The tree is inflated detached, attached by hand if
 * asked, then searched id by id, and a missing view stops construction with an exception.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.CommonSettingsItemView;

public final class ActivityCacheCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Both settings rows share the CommonSettingsItemView type, so only their ids, draftCacheClean
   * and fontCacheClean, tell them apart.
   */
  @NonNull
  public final CommonSettingsItemView draftCacheClean;

  @NonNull
  public final CommonSettingsItemView fontCacheClean;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityCacheCleanBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull CommonSettingsItemView draftCacheClean,
      @NonNull CommonSettingsItemView fontCacheClean, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.draftCacheClean = draftCacheClean;
    this.fontCacheClean = fontCacheClean;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCacheCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacheCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cache_clean, parent, false);
    // When attaching, parent must be non-null; the root is added with addView after inflation
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCacheCleanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Checked before fontCacheClean, so if both rows are missing the error names
      // draftCacheClean.
      id = R.id.draftCacheClean;
      CommonSettingsItemView draftCacheClean = ViewBindings.findChildViewById(rootView, id);
      if (draftCacheClean == null) {
        break missingId;
      }

      id = R.id.fontCacheClean;
      CommonSettingsItemView fontCacheClean = ViewBindings.findChildViewById(rootView, id);
      if (fontCacheClean == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to LinearLayout: a root of any other type throws ClassCastException here.
      return new ActivityCacheCleanBinding((LinearLayout) rootView, close, draftCacheClean,
          fontCacheClean, rootActionbar, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
