/*
 * Binds the item_label_emoji layout to an emoji image and an empty-bubble text view. The inflate
 * overloads create the layout and hand its root to bind. bind looks up both children by ID and
 * builds the binding only when both exist; otherwise it throws, naming the first absent view.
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

public final class ItemLabelEmojiBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to LinearLayout and getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvEmptyBubble;

  private ItemLabelEmojiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmoji,
      @NonNull TextView tvEmptyBubble) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.tvEmptyBubble = tvEmptyBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so inflate returns the item root rather than the parent,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_label_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelEmojiBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a break it names the first missing view. iv_emoji is
    // checked before tvEmptyBubble, so if both are absent the message names iv_emoji.
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tvEmptyBubble;
      TextView tvEmptyBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBubble == null) {
        break missingId;
      }

      return new ItemLabelEmojiBinding((LinearLayout) rootView, ivEmoji, tvEmptyBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
