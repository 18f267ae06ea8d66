/*
 * Binds the activity_business_label_icon layout to typed fields for six child views. inflate
 * creates the view tree, optionally adds it to a parent, and calls bind. bind finds each child by
 * id under the root, throws at the first missing one, and otherwise builds the binding around the
 * root cast to LinearLayout.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Created only through bind; the fields are final and set once by the private constructor.
 */
public final class ActivityBusinessLabelIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id imgClose.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * Filled from the view with id rvEmojiItem.
   */
  @NonNull
  public final RecyclerView emojiItemView;

  /**
   * Filled from the view with id rvEmojiType.
   */
  @NonNull
  public final RecyclerView emojiTypeView;

  @NonNull
  public final TextView tvTitle;

  private ActivityBusinessLabelIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout rootActionbar,
      @NonNull RecyclerView emojiItemView, @NonNull RecyclerView emojiTypeView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.refreshLayout = refreshLayout;
    this.rootActionbar = rootActionbar;
    this.emojiItemView = emojiItemView;
    this.emojiTypeView = emojiTypeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLabelIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLabelIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, not parent, for bind;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_business_label_icon, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessLabelIconBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing only the first one here is
      // reported.
      id = R.id.imgClose;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.rvEmojiItem;
      RecyclerView emojiItemView = ViewBindings.findChildViewById(rootView, id);
      if (emojiItemView == null) {
        break missingId;
      }

      id = R.id.rvEmojiType;
      RecyclerView emojiTypeView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTypeView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root throws ClassCastException
      // even though all children were found.
      return new ActivityBusinessLabelIconBinding((LinearLayout) rootView, close, refreshLayout,
          rootActionbar, emojiItemView, emojiTypeView, tvTitle);
    }
    // Only a break reaches this line, so id is the lookup that returned null, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
