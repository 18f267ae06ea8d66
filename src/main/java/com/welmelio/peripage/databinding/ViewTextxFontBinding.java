/*
 * Binds the view_textx_font layout, with a RelativeLayout root, to the same four field names and
 * types as the binding for view_text_font: ivFont, llFont, progress and tvDefault. The two classes
 * look up the same R.id constants, but each class inflates only its own layout. bind checks all
 * four children before it constructs the object.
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

public final class ViewTextxFontBinding implements ViewBinding {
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

  private ViewTextxFontBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFont,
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
  public static ViewTextxFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextxFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_textx_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextxFontBinding bind(@NonNull View rootView) {
    int id;
    // ivFont, llFont, progress and tvDefault are looked up in that order. The first null jumps to
    // the throw, with id still naming that view.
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

      // The root cast needs a RelativeLayout. Binding a view whose root is, for example, a
      // LinearLayout fails here.
      return new ViewTextxFontBinding((RelativeLayout) rootView, ivFont, llFont, progress,
          tvDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
