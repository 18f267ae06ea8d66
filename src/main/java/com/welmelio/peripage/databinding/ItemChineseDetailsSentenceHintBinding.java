/*
 * Inflates item_chinese_details_sentence_hint, or wraps a view already inflated from it, and
 * exposes its tvWord TextView as wordText. It has the same shape as the sentence item binding but
 * uses a different layout. inflate hands the root to bind, which returns the binding when tvWord
 * is found and otherwise throws a NullPointerException naming that ID.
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

public final class ItemChineseDetailsSentenceHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wordText;

  private ItemChineseDetailsSentenceHintBinding(@NonNull LinearLayout rootView,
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
  public static ItemChineseDetailsSentenceHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the root gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChineseDetailsSentenceHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chinese_details_sentence_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChineseDetailsSentenceHintBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvWord;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemChineseDetailsSentenceHintBinding((LinearLayout) rootView, wordText);
    }
    // Reached only when the tvWord lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
