/*
 * Binds the six required views of the activity_font_store layout. The inflate methods build the
 * layout and pass its root to bind, which finds each view by id and keeps it in a public final
 * field next to the root that getRoot returns. The shape is the same as the other bindings:
 * lookups run in a fixed order inside a labelled block, and a missing view causes an exception
 * naming its id.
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
public final class ActivityFontStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id R.id.close, not from an id matching the field name.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imgFontStoreSetting;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * Both lists are required views; bind fails if either rvPrimary or rvSecondary is absent from
   * the layout.
   */
  @NonNull
  public final RecyclerView rvPrimary;

  @NonNull
  public final RecyclerView rvSecondary;

  @NonNull
  public final TextView tvTitle;

  private ActivityFontStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView imgFontStoreSetting, @NonNull FrameLayout rootActionbar,
      @NonNull RecyclerView rvPrimary, @NonNull RecyclerView rvSecondary,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imgFontStoreSetting = imgFontStoreSetting;
    this.rootActionbar = rootActionbar;
    this.rvPrimary = rvPrimary;
    this.rvSecondary = rvSecondary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params. The
    // addView call below is the only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_font_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontStoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and break at the first null. Only that one id is reported,
    // even if later views are missing too.
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgFontStoreSetting;
      ImageView imgFontStoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgFontStoreSetting == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.rvPrimary;
      RecyclerView rvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (rvPrimary == null) {
        break missingId;
      }

      id = R.id.rvSecondary;
      RecyclerView rvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityFontStoreBinding((LinearLayout) rootView, closeButton, imgFontStoreSetting,
          rootActionbar, rvPrimary, rvSecondary, tvTitle);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
