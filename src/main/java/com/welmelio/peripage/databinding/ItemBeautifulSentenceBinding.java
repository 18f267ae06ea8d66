/*
 * Binds the item_beautiful_sentence layout to typed fields: a LinearLayout root with an image, a
 * nested LinearLayout, a Space, and two TextViews for an original text and its translation. Both
 * inflate overloads end in bind, which finds the five children one by one inside a labeled block.
 * It returns a filled instance, or leaves the block and throws with the name of the first id not
 * found.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemBeautifulSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPrint;

  /**
   * Looked up under the id R.id.rootView among the root's descendants, so it is a separate object
   * from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvOriginalText;

  @NonNull
  public final TextView tvTranslation;

  private ItemBeautifulSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPrint, @NonNull LinearLayout rootLayout, @NonNull Space topSpace,
      @NonNull TextView tvOriginalText, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.imgPrint = imgPrint;
    this.rootLayout = rootLayout;
    this.topSpace = topSpace;
    this.tvOriginalText = tvOriginalText;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautifulSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. A caller
    // asking to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.item_beautiful_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulSentenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      // The id is R.id.rootView, but the search is among the children, so a view carrying
      // that id on the root alone may not be found.
      id = R.id.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvOriginalText;
      TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new ItemBeautifulSentenceBinding((LinearLayout) rootView, imgPrint, rootLayout,
          topSpace, tvOriginalText, tvTranslation);
    }
    // Resolves the numeric id to its resource name for the message; id holds whichever lookup
    // broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
