/*
 * Binds the item_language layout: a selection image, a status image and a language label under a
 * LinearLayout root. inflate creates the layout and hands its root to bind. bind looks up the
 * three children by ID and throws, naming the first one absent. The container field is the root
 * itself rather than a looked-up child.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgStatue;

  /**
   * Refers to the same object as rootView, so getRoot() and container return the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvLanguage;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelected,
      @NonNull ImageView imgStatue, @NonNull LinearLayout container,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.imgStatue = imgStatue;
    this.container = container;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgStatue;
      ImageView imgStatue = ViewBindings.findChildViewById(rootView, id);
      if (imgStatue == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so no ID is recorded for it; only the cast
      // can fail.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ItemLanguageBinding((LinearLayout) rootView, imgSelected, imgStatue, container,
          tvLanguage);
    }
    // Reached only by a break, with id holding the first missing of imgSelected, imgStatue or
    // tvLanguage. That ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
