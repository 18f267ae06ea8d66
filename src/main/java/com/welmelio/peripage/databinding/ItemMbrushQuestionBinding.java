/*
 * Wraps the views of the item_mbrush_question layout so callers reach them through typed fields
 * instead of repeated id lookups. Both inflate methods build the view tree and hand it to bind.
 * bind finds every required child by id and stops with the name of the first one absent; otherwise
 * it passes them all to the private constructor. The root LinearLayout is held twice, as root and
 * as rootLayout.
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

public final class ItemMbrushQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LinearLayout dismiss;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final LinearLayout layout;

  /**
   * Same object as root: bind casts the root view itself rather than searching for a child with
   * this id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private ItemMbrushQuestionBinding(@NonNull LinearLayout root, @NonNull Space bottomSpace,
      @NonNull LinearLayout dismiss, @NonNull ImageView imgArrow, @NonNull Space lastSpace,
      @NonNull LinearLayout layout, @NonNull LinearLayout rootLayout, @NonNull Space topSpace,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.root = root;
    this.bottomSpace = bottomSpace;
    this.dismiss = dismiss;
    this.imgArrow = imgArrow;
    this.lastSpace = lastSpace;
    this.layout = layout;
    this.rootLayout = rootLayout;
    this.topSpace = topSpace;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMbrushQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMbrushQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters, and any
    // attaching is done next through addView.
    View root = inflater.inflate(R.layout.item_mbrush_question, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMbrushQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this block, and the return inside it runs only
    // when all succeed. For example, if dismiss is absent, id still holds R.id.dismiss on exit,
    // and that id is the one reported.
    missingId: {
      id = R.id.bottomSpace;
      // findChildViewById searches below rootView, never rootView itself, so only descendants can
      // match.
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

      // Throws ClassCastException if the inflated root is not a LinearLayout. No id check applies
      // to this one.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ItemMbrushQuestionBinding((LinearLayout) rootView, bottomSpace, dismiss, imgArrow,
          lastSpace, layout, rootLayout, topSpace, tvTitle, webView);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
