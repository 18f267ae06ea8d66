/*
 * Binds the activity_learn_chinese layout: a LinearLayout root with an action bar (close image and
 * title), a FrameLayout container and three LinearLayout entries, each paired with a TextView, for
 * beautiful sentences, common characters and daily conversation. inflate creates the tree and
 * hands the root to bind. bind then resolves ten ids in a fixed order, stops at the first absent
 * one and reports it by resource name. A successful bind yields an instance whose final fields all
 * refer to found views. getRoot returns the LinearLayout root.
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

public final class ActivityLearnChineseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * container is a plain FrameLayout from the layout. Whatever is placed in it is decided outside
   * this holder.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llBeautifulSentence;

  @NonNull
  public final LinearLayout llCommonCharacter;

  @NonNull
  public final LinearLayout llDailyConversation;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvBeautifulSentence;

  @NonNull
  public final TextView tvCommonCharacter;

  @NonNull
  public final TextView tvDailyConversation;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and only called from bind, once all ten lookups have returned
   * non-null views, so none of these fields can hold null.
   */
  private ActivityLearnChineseBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout container, @NonNull LinearLayout llBeautifulSentence,
      @NonNull LinearLayout llCommonCharacter, @NonNull LinearLayout llDailyConversation,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvBeautifulSentence,
      @NonNull TextView tvCommonCharacter, @NonNull TextView tvDailyConversation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.llBeautifulSentence = llBeautifulSentence;
    this.llCommonCharacter = llCommonCharacter;
    this.llDailyConversation = llDailyConversation;
    this.rootActionbar = rootActionbar;
    this.tvBeautifulSentence = tvBeautifulSentence;
    this.tvCommonCharacter = tvCommonCharacter;
    this.tvDailyConversation = tvDailyConversation;
    this.tvTitle = tvTitle;
  }

  /**
   * The covariant LinearLayout return narrows the View declared by ViewBinding, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnChineseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching: the root gets no container layout params,
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params that match
    // parent while leaving the view unattached. The manual addView that follows runs only when
    // attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_learn_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnChineseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block allows a single exit on the first missing view. id is reassigned before
    // each search, so after a break it holds the absent view's id. If llCommonCharacter and
    // tvTitle were both missing, only llCommonCharacter would be reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      // The lookup's result type is inferred from the FrameLayout target. A view with this id of
      // another type throws ClassCastException, not the missing-view message.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llBeautifulSentence;
      LinearLayout llBeautifulSentence = ViewBindings.findChildViewById(rootView, id);
      if (llBeautifulSentence == null) {
        break missingId;
      }

      id = R.id.llCommonCharacter;
      LinearLayout llCommonCharacter = ViewBindings.findChildViewById(rootView, id);
      if (llCommonCharacter == null) {
        break missingId;
      }

      id = R.id.llDailyConversation;
      LinearLayout llDailyConversation = ViewBindings.findChildViewById(rootView, id);
      if (llDailyConversation == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // The three TextViews are checked in the same order as their LinearLayout entries, after
      // rootActionbar.
      id = R.id.tvBeautifulSentence;
      TextView tvBeautifulSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautifulSentence == null) {
        break missingId;
      }

      id = R.id.tvCommonCharacter;
      TextView tvCommonCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCharacter == null) {
        break missingId;
      }

      id = R.id.tvDailyConversation;
      TextView tvDailyConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyConversation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every search has succeeded, so a root of
      // another type fails here with ClassCastException.
      return new ActivityLearnChineseBinding((LinearLayout) rootView, close, container,
          llBeautifulSentence, llCommonCharacter, llDailyConversation, rootActionbar,
          tvBeautifulSentence, tvCommonCharacter, tvDailyConversation, tvTitle);
    }
    // The leftover id is turned into its "package:id/name" form for the message. An id that cannot
    // be resolved would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
