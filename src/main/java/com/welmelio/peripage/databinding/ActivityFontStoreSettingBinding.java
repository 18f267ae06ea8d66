/*
 * Binds the six required views of the activity_font_store_setting layout. The inflate methods
 * create the layout and pass its root to bind, which looks up each view by id and stores it in a
 * public final field. getRoot returns the same root, cast to LinearLayout. As in the other
 * bindings, a missing view stops binding with an exception that names the id.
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

/**
 * @noinspection ALL
 */
public final class ActivityFontStoreSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id R.id.close, not from an id matching the field name.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivDeleteIcon;

  /**
   * A LinearLayout bound separately from ivDeleteIcon, so the two are distinct views in the
   * layout, and bind requires both.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityFontStoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView ivDeleteIcon,
      @NonNull LinearLayout llDelete, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ivDeleteIcon = ivDeleteIcon;
    this.llDelete = llDelete;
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
  public static ActivityFontStoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the addView call
    // below adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_font_store_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontStoreSettingBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in order inside this labelled block, and the first null breaks out with
    // id still holding that view's id. For example, a layout without llDelete exits after the
    // third lookup with id equal to R.id.llDelete.
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivDeleteIcon;
      ImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityFontStoreSettingBinding((LinearLayout) rootView, closeButton, ivDeleteIcon,
          llDelete, recyclerView, rootActionbar, tvTitle);
    }
    // getResourceName gives the readable resource name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
