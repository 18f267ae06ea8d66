/*
 * Gives typed, non-null access to the sixteen required views of the activity_wrong_sticker layout.
 * Both inflate overloads build the tree from that layout and route its root through bind. bind
 * resolves each view by id in declaration order, casts the root to LinearLayout and stores
 * everything through the private constructor. A missing view stops binding with a
 * NullPointerException naming the resource, so a returned binding has no null fields.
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
import com.welmelio.peripage.mvp.ui.weight.sticker.stickerview.QuestionExSticker;

public final class ActivityWrongStickerBinding implements ViewBinding {
  /**
   * Private root reference, reachable only through getRoot(), which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCloseAll;

  @NonNull
  public final ImageView imgCloseTip;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llLength;

  @NonNull
  public final LinearLayout llPiece;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final LinearLayout llTip;

  /**
   * In this layout, rootActionbar is bound as a LinearLayout, so the element carrying this id must
   * be a LinearLayout or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootActionbar;

  /**
   * A Space widget only takes up room in the layout, yet it is still required here: removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  /**
   * Typed as the project's QuestionExSticker; the layout element with this id must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final QuestionExSticker sticker;

  @NonNull
  public final WebView tipWeb;

  @NonNull
  public final TextView tvPaperLength;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances are created only by bind after every lookup has produced a non-null
   * view; it only stores references.
   */
  private ActivityWrongStickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgCloseAll, @NonNull ImageView imgCloseTip, @NonNull ImageView imgPrint,
      @NonNull ImageView imgTop, @NonNull LinearLayout llLength, @NonNull LinearLayout llPiece,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSticker, @NonNull LinearLayout llTip,
      @NonNull LinearLayout rootActionbar, @NonNull Space space,
      @NonNull QuestionExSticker sticker, @NonNull WebView tipWeb, @NonNull TextView tvPaperLength,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCloseAll = imgCloseAll;
    this.imgCloseTip = imgCloseTip;
    this.imgPrint = imgPrint;
    this.imgTop = imgTop;
    this.llLength = llLength;
    this.llPiece = llPiece;
    this.llSearch = llSearch;
    this.llSticker = llSticker;
    this.llTip = llTip;
    this.rootActionbar = rootActionbar;
    this.space = space;
    this.sticker = sticker;
    this.tipWeb = tipWeb;
    this.tvPaperLength = tvPaperLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the returned view is the layout root, while
    // passing parent still lets the inflater build LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.activity_wrong_sticker, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongStickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Views are checked in this order and the first absent one ends the search, so if imgTop and
    // tipWeb were both missing, the error would name only imgTop.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCloseAll;
      ImageView imgCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseAll == null) {
        break missingId;
      }

      id = R.id.imgCloseTip;
      ImageView imgCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseTip == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.llLength;
      LinearLayout llLength = ViewBindings.findChildViewById(rootView, id);
      if (llLength == null) {
        break missingId;
      }

      id = R.id.llPiece;
      LinearLayout llPiece = ViewBindings.findChildViewById(rootView, id);
      if (llPiece == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llSticker;
      LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      id = R.id.llTip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sticker;
      QuestionExSticker sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.tipWeb;
      WebView tipWeb = ViewBindings.findChildViewById(rootView, id);
      if (tipWeb == null) {
        break missingId;
      }

      id = R.id.tvPaperLength;
      TextView tvPaperLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperLength == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // throws a ClassCastException here even though every child was found.
      return new ActivityWrongStickerBinding((LinearLayout) rootView, imgClose, imgCloseAll,
          imgCloseTip, imgPrint, imgTop, llLength, llPiece, llSearch, llSticker, llTip,
          rootActionbar, space, sticker, tipWeb, tvPaperLength, tvTitle);
    }
    // The message uses the full resource name, for example com.welmelio.peripage:id/tvTitle if
    // tvTitle were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
