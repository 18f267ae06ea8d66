/*
 * Binds the item_notes layout, whose rows sit inside a SwipeMenuLayout together with a delete
 * panel. inflate delegates to bind. bind looks up ten child ids in order and throws naming the
 * first missing one. Unlike the other bindings here, this layout has a child whose id is rootView.
 * That child is a FrameLayout distinct from the LinearLayout returned by getRoot.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.SwipeMenuLayout;

public final class ItemNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgNoteType;

  @NonNull
  public final ImageView imgScreenshot;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final LinearLayout llBgView;

  @NonNull
  public final LinearLayout llDeletePk;

  /**
   * A descendant found by the id rootView, not the root of this binding; getRoot returns the
   * LinearLayout field root instead.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The app's own SwipeMenuLayout, fetched by id like the framework views. Its swipe behaviour is
   * not driven from this class.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind passes the root LinearLayout first and the FrameLayout child separately as
   * rootView.
   */
  private ItemNotesBinding(@NonNull LinearLayout root, @NonNull ImageView imgNoteType,
      @NonNull ImageView imgScreenshot, @NonNull Space lastSpace, @NonNull LinearLayout llBgView,
      @NonNull LinearLayout llDeletePk, @NonNull FrameLayout rootView,
      @NonNull SwipeMenuLayout swipeMenu, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvName) {
    this.root = root;
    this.imgNoteType = imgNoteType;
    this.imgScreenshot = imgScreenshot;
    this.lastSpace = lastSpace;
    this.llBgView = llBgView;
    this.llDeletePk = llDeletePk;
    this.rootView = rootView;
    this.swipeMenu = swipeMenu;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false: the inflater never attaches, and the optional addView below does so
    // instead.
    View root = inflater.inflate(R.layout.item_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup leaves the block through a break, with id still naming that view.
    missingId: {
      id = R.id.imgNoteType;
      ImageView imgNoteType = ViewBindings.findChildViewById(rootView, id);
      if (imgNoteType == null) {
        break missingId;
      }

      id = R.id.imgScreenshot;
      ImageView imgScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenshot == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.llBgView;
      LinearLayout llBgView = ViewBindings.findChildViewById(rootView, id);
      if (llBgView == null) {
        break missingId;
      }

      id = R.id.llDeletePk;
      LinearLayout llDeletePk = ViewBindings.findChildViewById(rootView, id);
      if (llDeletePk == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the method parameter already uses rootView. This is the
      // FrameLayout child, while the parameter is the whole tree.
      FrameLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.swipeMenu;
      SwipeMenuLayout swipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenu == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // First argument is the cast parameter, seventh is the found FrameLayout. Swapping these two
      // would not compile, since their types differ.
      return new ItemNotesBinding((LinearLayout) rootView, imgNoteType, imgScreenshot, lastSpace,
          llBgView, llDeletePk, rootView2, swipeMenu, tvContent, tvDate, tvName);
    }
    // Only the first missing id is named, because the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
