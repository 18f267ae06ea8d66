/*
 * Inflates or wraps the header_msg_details layout and exposes nine view fields. These are an
 * ImageView, a RecyclerView, six TextView children and contentLayout, which is the root itself.
 * Both inflate overloads end in bind, which runs eight id lookups in declaration order and throws,
 * naming the first absent id. Only a complete set reaches the private constructor.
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

/**
 * A view binding class for the layout: R.layout.header_msg_details
 */
public final class HeaderMsgDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the same reference as contentLayout.
   */
  private final LinearLayout rootView;

  public final ImageView imgShowImage;

  /**
   * An androidx RecyclerView. The binding only holds the reference, so any adapter or layout
   * manager has to be set by the caller.
   */
  public final RecyclerView recyclerView;

  /**
   * Not a separate child: bind fills it with the root view.
   */
  public final LinearLayout contentLayout;

  public final TextView tvFeedbackType;

  public final TextView tvProjectType;

  public final TextView tvReplyType;

  public final TextView tvUserMsgTitle;

  public final TextView tvUserName;

  public final TextView tvUserSubmitTime;

  /**
   * Private, so instances come only from bind, with all arguments already checked for null.
   */
  private HeaderMsgDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShowImage,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvFeedbackType, @NonNull TextView tvProjectType,
      @NonNull TextView tvReplyType, @NonNull TextView tvUserMsgTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvUserSubmitTime) {
    this.rootView = rootView;
    this.imgShowImage = imgShowImage;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.tvFeedbackType = tvFeedbackType;
    this.tvProjectType = tvProjectType;
    this.tvReplyType = tvReplyType;
    this.tvUserMsgTitle = tvUserMsgTitle;
    this.tvUserName = tvUserName;
    this.tvUserSubmitTime = tvUserSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since attachment is done there
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.header_msg_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMsgDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first, then searches. A null result breaks out, leaving id on the view
    // that was missing and skipping all later lookups.
    missingId: {
      id = R.id.imgShowImage;
      ImageView imgShowImage = ViewBindings.findChildViewById(rootView, id);
      if (imgShowImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast, not looked up, so a root of another type throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvFeedbackType;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tvProjectType;
      TextView tvProjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectType == null) {
        break missingId;
      }

      id = R.id.tvReplyType;
      TextView tvReplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyType == null) {
        break missingId;
      }

      id = R.id.tvUserMsgTitle;
      TextView tvUserMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserSubmitTime;
      TextView tvUserSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSubmitTime == null) {
        break missingId;
      }

      return new HeaderMsgDetailsBinding((LinearLayout) rootView, imgShowImage, recyclerView,
          contentLayout, tvFeedbackType, tvProjectType, tvReplyType, tvUserMsgTitle, tvUserName,
          tvUserSubmitTime);
    }
    // Example: if every view but tvUserSubmitTime is found, the block is left at the last check
    // and the message names package:id/tvUserSubmitTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
