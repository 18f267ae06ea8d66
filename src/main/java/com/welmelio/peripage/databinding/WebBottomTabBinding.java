/*
 * Binds the web_bottom_tab layout, a LinearLayout root, to typed references for twelve required
 * children: six ImageViews and six LinearLayouts. Either inflate overload funnels into bind, which
 * looks up each child by id in declaration order and builds the holder only when all twelve exist;
 * otherwise it throws, naming the first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class WebBottomTabBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts whatever view it is given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six ImageView fields come first in lookup order, before the six LinearLayout fields from
   * llWebBack onward.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFontAdd;

  @NonNull
  public final ImageView ivFontMinus;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivWebPrint;

  @NonNull
  public final ImageView ivWebRefresh;

  @NonNull
  public final LinearLayout llWebBack;

  @NonNull
  public final LinearLayout llWebBig;

  @NonNull
  public final LinearLayout llWebNext;

  @NonNull
  public final LinearLayout llWebPrint;

  @NonNull
  public final LinearLayout llWebRefresh;

  @NonNull
  public final LinearLayout llWebSmall;

  /**
   * Reachable only through bind, so every field is set from a successful lookup and none is null.
   */
  private WebBottomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFontAdd, @NonNull ImageView ivFontMinus, @NonNull ImageView ivNext,
      @NonNull ImageView ivWebPrint, @NonNull ImageView ivWebRefresh,
      @NonNull LinearLayout llWebBack, @NonNull LinearLayout llWebBig,
      @NonNull LinearLayout llWebNext, @NonNull LinearLayout llWebPrint,
      @NonNull LinearLayout llWebRefresh, @NonNull LinearLayout llWebSmall) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFontAdd = ivFontAdd;
    this.ivFontMinus = ivFontMinus;
    this.ivNext = ivNext;
    this.ivWebPrint = ivWebPrint;
    this.ivWebRefresh = ivWebRefresh;
    this.llWebBack = llWebBack;
    this.llWebBig = llWebBig;
    this.llWebNext = llWebNext;
    this.llWebPrint = llWebPrint;
    this.llWebRefresh = llWebRefresh;
    this.llWebSmall = llWebSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs; the parent only lends layout params here and receives the view explicitly when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.web_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBottomTabBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor, and id still holds the id just
    // searched for, which the exception reports. Example: if llWebNext is missing, the eight
    // earlier lookups succeed and the message names llWebNext.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFontAdd;
      ImageView ivFontAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFontAdd == null) {
        break missingId;
      }

      id = R.id.ivFontMinus;
      ImageView ivFontMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivFontMinus == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivWebPrint;
      ImageView ivWebPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivWebPrint == null) {
        break missingId;
      }

      id = R.id.ivWebRefresh;
      ImageView ivWebRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivWebRefresh == null) {
        break missingId;
      }

      id = R.id.llWebBack;
      LinearLayout llWebBack = ViewBindings.findChildViewById(rootView, id);
      if (llWebBack == null) {
        break missingId;
      }

      id = R.id.llWebBig;
      LinearLayout llWebBig = ViewBindings.findChildViewById(rootView, id);
      if (llWebBig == null) {
        break missingId;
      }

      id = R.id.llWebNext;
      LinearLayout llWebNext = ViewBindings.findChildViewById(rootView, id);
      if (llWebNext == null) {
        break missingId;
      }

      id = R.id.llWebPrint;
      LinearLayout llWebPrint = ViewBindings.findChildViewById(rootView, id);
      if (llWebPrint == null) {
        break missingId;
      }

      id = R.id.llWebRefresh;
      LinearLayout llWebRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llWebRefresh == null) {
        break missingId;
      }

      id = R.id.llWebSmall;
      LinearLayout llWebSmall = ViewBindings.findChildViewById(rootView, id);
      if (llWebSmall == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new WebBottomTabBinding((LinearLayout) rootView, ivBack, ivFontAdd, ivFontMinus,
          ivNext, ivWebPrint, ivWebRefresh, llWebBack, llWebBig, llWebNext, llWebPrint,
          llWebRefresh, llWebSmall);
    }
    // getResourceName yields the full name, such as package:id/llWebSmall, so the failure points
    // at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
