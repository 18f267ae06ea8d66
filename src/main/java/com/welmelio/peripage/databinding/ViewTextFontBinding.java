/*
 * Binds the view_text_font layout, a RelativeLayout root holding an ImageView, a LinearLayout, a
 * ProgressBar and a TextView, to typed fields. Both inflate overloads funnel into bind, which must
 * find all four children before the constructor runs. Otherwise it throws, so callers never get a
 * partly filled binding.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewTextFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDefault;

  private ViewTextFontBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFont,
      @NonNull LinearLayout llFont, @NonNull ProgressBar progress, @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.ivFont = ivFont;
    this.llFont = llFont;
    this.progress = progress;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view keeps the returned root equal to
    // the layout's own RelativeLayout rather than the parent. An attachToParent of true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextFontBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and jumps past the constructor. The message is built
    // with getResourceName, so it names the resource instead of printing the raw integer.
    missingId: {
      id = R.id.ivFont;
      ImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.llFont;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a RelativeLayout. Any other root type
      // throws ClassCastException here, even when all four children were found.
      return new ViewTextFontBinding((RelativeLayout) rootView, ivFont, llFont, progress,
          tvDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
