/*
 * Inflates item_chinese_details_sentence, or wraps a view already inflated from it, and exposes
 * its single tvWord TextView as wordText. Both inflate overloads end in bind, which either finds
 * that child and returns the binding or throws a NullPointerException naming the ID.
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

public final class ItemChineseDetailsSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wordText;

  private ItemChineseDetailsSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wordText) {
    this.rootView = rootView;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChineseDetailsSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChineseDetailsSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The parent, if given, supplies LayoutParams, and attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chinese_details_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChineseDetailsSentenceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvWord;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemChineseDetailsSentenceBinding((LinearLayout) rootView, wordText);
    }
    // With only one lookup, id can only be tvWord when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
