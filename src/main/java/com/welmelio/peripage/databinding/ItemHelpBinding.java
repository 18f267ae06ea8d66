/*
 * Binds the item_help layout, a LinearLayout root holding spacers, a dismiss container, an arrow
 * image, a nested layout, a title and a WebView. Instances come from the inflate overloads or from
 * bind on an already inflated view. bind looks up eight children by id in declaration order and
 * stops at the first absent one, throwing with its resource name. The root field is not a child:
 * it is the root view itself.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * Filled from R.id.dismiss and typed as a LinearLayout, not as a button.
   */
  @NonNull
  public final LinearLayout dismiss;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final LinearLayout layout;

  /**
   * Same object as rootView and getRoot(); it is cast from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Space topSpace;

  /**
   * Filled from R.id.tvTitle, so the field and layout id names differ.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private ItemHelpBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
      @NonNull LinearLayout dismiss, @NonNull ImageView imgArrow,
      @NonNull Space lastSpace, @NonNull LinearLayout layout, @NonNull LinearLayout root,
      @NonNull Space topSpace, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.dismiss = dismiss;
    this.imgArrow = imgArrow;
    this.lastSpace = lastSpace;
    this.layout = layout;
    this.root = root;
    this.topSpace = topSpace;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This local root is the freshly inflated view, not the field of the same name; attaching is
    // done by hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The lookups run in a fixed order with id set first, so one missing view short-circuits the
    // rest; if lastSpace is absent, bottomSpace, dismiss and imgArrow were found, the message
    // names lastSpace, and webView is never searched.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.dismiss;
      LinearLayout dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before topSpace, tvTitle and webView are searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ItemHelpBinding((LinearLayout) rootView, bottomSpace, dismiss, imgArrow,
          lastSpace, layout, root, topSpace, title, webView);
    }
    // getResourceName turns the recorded id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
