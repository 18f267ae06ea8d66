/*
 * Holds typed references to the views of the activity_business_label_temp layout: a LinearLayout
 * root with a close ImageView, a FrameLayout container, a search EditText, an action-bar
 * LinearLayout and a title TextView. inflate builds the tree and hands it to bind. bind resolves
 * the ids and is the only path to the private constructor.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityBusinessLabelTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The container is only located here; whatever is placed inside it is up to the caller.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityBusinessLabelTempBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull FrameLayout container, @NonNull EditText etSearch,
      @NonNull LinearLayout rootActionbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.etSearch = etSearch;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLabelTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the same as calling the three-argument form with
    // null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLabelTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root. With true, inflate
    // would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_business_label_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessLabelTempBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching getRoot's declared
      // type.
      return new ActivityBusinessLabelTempBinding((LinearLayout) rootView, close, container,
          etSearch, rootActionbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning a null binding, and names the missing
    // id, such as package:id/etSearch when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
