/*
 * Gives typed access to the activity_business_cooperation layout: a LinearLayout root and eleven
 * children. The children are a close button, an image, two LinearLayout rows and seven text views,
 * including tvItem3Copy and tvItem4Copy. inflate builds the tree and hands its root to bind. bind
 * resolves the children one id at a time and returns a complete holder or throws. No other state
 * is kept, so each inflation needs its own instance, and fields should be read only while that
 * tree is in use.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityBusinessCooperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView img;

  /**
   * llItem3 and llItem4 are plain LinearLayout containers, while their texts are bound separately
   * as tvItem3 and tvItem4 and their copy counterparts.
   */
  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvBusinessCooperation;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem3Copy;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem4Copy;

  @NonNull
  public final TextView tvTitle;

  private ActivityBusinessCooperationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ImageView img, @NonNull LinearLayout llItem3,
      @NonNull LinearLayout llItem4, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvBusinessCooperation, @NonNull TextView tvItem3,
      @NonNull TextView tvItem3Copy, @NonNull TextView tvItem4, @NonNull TextView tvItem4Copy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.img = img;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.rootActionbar = rootActionbar;
    this.tvBusinessCooperation = tvBusinessCooperation;
    this.tvItem3 = tvItem3;
    this.tvItem3Copy = tvItem3Copy;
    this.tvItem4 = tvItem4;
    this.tvItem4Copy = tvItem4Copy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction; this is the view to pass to setContentView or add
    // to a container.
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching keeps layout params correct. The explicit addView
    // below then performs the attach, and it fails if the parent is null.
    View root = inflater.inflate(R.layout.activity_business_cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCooperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Each lookup reassigns id first, so the error path always sees the id of the view that was
      // not found.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.llItem3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.llItem4;
      LinearLayout llItem4 = ViewBindings.findChildViewById(rootView, id);
      if (llItem4 == null) {
        break missingId;
      }

      // A view of the wrong class under this id throws ClassCastException at this assignment
      // rather than reaching the missing-view path.
      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvBusinessCooperation;
      TextView tvBusinessCooperation = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCooperation == null) {
        break missingId;
      }

      id = R.id.tvItem3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tvItem3Copy;
      TextView tvItem3Copy = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3Copy == null) {
        break missingId;
      }

      // If llItem4 had been missing, the block would already have been left at the fourth lookup,
      // and tvItem4 and the later texts would never be searched.
      id = R.id.tvItem4;
      TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tvItem4Copy;
      TextView tvItem4Copy = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4Copy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast to LinearLayout is the last check and throws if the
      // layout root has another type.
      return new ActivityBusinessCooperationBinding((LinearLayout) rootView, close, img, llItem3,
          llItem4, rootActionbar, tvBusinessCooperation, tvItem3, tvItem3Copy, tvItem4, tvItem4Copy,
          tvTitle);
    }
    // id holds the value from the failed lookup, and getResourceName converts it to the resource's
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
