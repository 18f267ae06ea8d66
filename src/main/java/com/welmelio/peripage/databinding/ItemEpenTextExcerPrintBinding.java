/*
 * Wraps the item_epen_text_excer_print layout, whose root is a LinearLayout, and keeps direct
 * references to its bottomLine, topSpace and tvPrintContent children. Both inflate overloads end
 * in bind. bind looks up each child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemEpenTextExcerPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvPrintContent;

  private ItemEpenTextExcerPrintBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull Space topSpace, @NonNull TextView tvPrintContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.topSpace = topSpace;
    this.tvPrintContent = tvPrintContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpenTextExcerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpenTextExcerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, and attaching is done by hand below;
    // with attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_epen_text_excer_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpenTextExcerPrintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // id is set before each search, so a break leaves id naming the missing view; with bottomLine
    // found but topSpace absent, the message names topSpace and tvPrintContent is never searched.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvPrintContent;
      TextView tvPrintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ItemEpenTextExcerPrintBinding((LinearLayout) rootView, bottomLine, topSpace,
          tvPrintContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
