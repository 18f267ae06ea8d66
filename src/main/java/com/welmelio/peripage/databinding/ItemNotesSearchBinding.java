/*
 * Holds typed references to the views of the item_notes_search layout, so callers skip repeated id
 * lookups. Either inflate overload builds the layout and hands it to bind. bind can also be called
 * directly on a view inflated elsewhere. It finds every required child by id, in declaration
 * order, and builds the instance. The fields never change after construction, and getRoot returns
 * the same view that was passed to bind.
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

public final class ItemNotesSearchBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts its argument to LinearLayout, so a layout whose top element
   * is another view type fails there with a ClassCastException.
   */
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

  /**
   * A child FrameLayout found by the id rootView. It is a different view from root, which is the
   * top of the layout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemNotesSearchBinding(@NonNull LinearLayout root, @NonNull ImageView imgNoteType,
      @NonNull ImageView imgScreenshot, @NonNull Space lastSpace,
      @NonNull LinearLayout llBgView, @NonNull FrameLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.root = root;
    this.imgNoteType = imgNoteType;
    this.imgScreenshot = imgScreenshot;
    this.lastSpace = lastSpace;
    this.llBgView = llBgView;
    this.rootView = rootView;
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
  public static ItemNotesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root-level layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, and uses the parent only to build layout parameters.
    // Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notes_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // first. With both tvDate and tvName absent, it reports tvDate.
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

      id = R.id.rootView;
      // Named rootView_ because the parameter already takes the name rootView.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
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

      return new ItemNotesSearchBinding((LinearLayout) rootView, imgNoteType, imgScreenshot,
          lastSpace, llBgView, rootView_, tvContent, tvDate, tvName);
    }
    // Turns the numeric id of the failed lookup into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
