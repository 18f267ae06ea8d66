/*
 * Binds the view_word_detail_wrong layout, whose root is a LinearLayout, to typed references for
 * its seven required children: a GifImageView, two LinearLayouts and four TextViews. Both inflate
 * overloads end in bind, which looks up each child by id and either builds the immutable holder or
 * throws, so callers get every reference or an exception.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.gif.GifImageView;

public final class ViewWordDetailWrongBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the view it receives to LinearLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView ivAnime;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvOriginalText;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOtherTitle;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private ViewWordDetailWrongBinding(@NonNull LinearLayout rootView, @NonNull GifImageView ivAnime,
      @NonNull LinearLayout llEnglish, @NonNull LinearLayout llOther, @NonNull TextView tvEnglish,
      @NonNull TextView tvOriginalText, @NonNull TextView tvOther,
      @NonNull TextView tvOtherTitle) {
    this.rootView = rootView;
    this.ivAnime = ivAnime;
    this.llEnglish = llEnglish;
    this.llOther = llOther;
    this.tvEnglish = tvEnglish;
    this.tvOriginalText = tvOriginalText;
    this.tvOther = tvOther;
    this.tvOtherTitle = tvOtherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordDetailWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordDetailWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the layout root rather than the parent; a given
    // parent still supplies layout params, and the root is added to it only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.view_word_detail_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordDetailWrongBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the first child not found;
    // lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.ivAnime;
      GifImageView ivAnime = ViewBindings.findChildViewById(rootView, id);
      if (ivAnime == null) {
        break missingId;
      }

      id = R.id.llEnglish;
      LinearLayout llEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llEnglish == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvOriginalText;
      TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvOtherTitle;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      return new ViewWordDetailWrongBinding((LinearLayout) rootView, ivAnime, llEnglish, llOther,
          tvEnglish, tvOriginalText, tvOther, tvOtherTitle);
    }
    // Converts the id to its full resource name, such as package:id/llOther, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
