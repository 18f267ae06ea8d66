/*
 * Binds the activity_language layout: a LinearLayout root with an action bar frame, a close image,
 * a right-hand image, a title and one RecyclerView. inflate creates the view tree, optionally
 * attaches it and delegates to bind. bind resolves the five ids in order and stops at the first
 * one missing. The resulting holder is immutable, and its getRoot returns the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imgRight, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imgRight = imgRight;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually after inflation, so a true value with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block acts as an early exit. Finding all five views returns from inside it, and
    // only a break reaches the throw below. After a break, id holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // RecyclerView is assigned through the generic lookup, so a view with this id of another
      // type throws ClassCastException, not the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The root must be a LinearLayout, because it is cast here; the cast only runs after every
      // lookup has passed.
      return new ActivityLanguageBinding((LinearLayout) rootView, close, imgRight, recyclerView,
          rootActionbar, tvTitle);
    }
    // The resource name makes the failure readable, for example "package:id/imgRight" when the
    // right image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
