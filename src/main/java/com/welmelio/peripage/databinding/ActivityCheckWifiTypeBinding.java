/*
 * Holds typed references to the views of the activity_check_wifi_type layout: a LinearLayout root
 * with a close ImageView, a LinearLayout of tips, a RecyclerView, a FrameLayout title bar and four
 * TextViews. Callers either inflate the layout or bind a tree that already exists. bind resolves
 * all eight ids in declaration order and builds the object only when each one is present. The
 * binding only stores references, so list content and text must be set by the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityCheckWifiTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout ll5GHzTips;

  /**
   * Only the RecyclerView reference is kept; no adapter is attached here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout titleView;

  /**
   * tv24GHz and tv5GHz are separate TextViews with distinct ids, resolved independently, and
   * either one missing fails the whole bind.
   */
  @NonNull
  public final TextView tv24GHz;

  @NonNull
  public final TextView tv5GHz;

  @NonNull
  public final TextView tv5GWifiTypeTips;

  @NonNull
  public final TextView tvWifiTypeTips;

  private ActivityCheckWifiTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout ll5GHzTips,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout titleView, @NonNull TextView tv24GHz,
      @NonNull TextView tv5GHz, @NonNull TextView tv5GWifiTypeTips,
      @NonNull TextView tvWifiTypeTips) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ll5GHzTips = ll5GHzTips;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tv24GHz = tv24GHz;
    this.tv5GHz = tv5GHz;
    this.tv5GWifiTypeTips = tv5GWifiTypeTips;
    this.tvWifiTypeTips = tvWifiTypeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckWifiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the caller
    // must attach getRoot() itself, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckWifiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent, which is
    // what bind and its LinearLayout cast expect.
    View root = inflater.inflate(R.layout.activity_check_wifi_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckWifiTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll5GHzTips;
      LinearLayout ll5GHzTips = ViewBindings.findChildViewById(rootView, id);
      if (ll5GHzTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      FrameLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv24GHz;
      TextView tv24GHz = ViewBindings.findChildViewById(rootView, id);
      if (tv24GHz == null) {
        break missingId;
      }

      id = R.id.tv5GHz;
      TextView tv5GHz = ViewBindings.findChildViewById(rootView, id);
      if (tv5GHz == null) {
        break missingId;
      }

      id = R.id.tv5GWifiTypeTips;
      TextView tv5GWifiTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tv5GWifiTypeTips == null) {
        break missingId;
      }

      // Last of eight lookups: a layout missing only this view still runs the seven earlier
      // searches before failing.
      id = R.id.tvWifiTypeTips;
      TextView tvWifiTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTypeTips == null) {
        break missingId;
      }

      return new ActivityCheckWifiTypeBinding((LinearLayout) rootView, imgClose, ll5GHzTips,
          recyclerView, titleView, tv24GHz, tv5GHz, tv5GWifiTypeTips, tvWifiTypeTips);
    }
    // Reached only through a break, so id holds the first missing view's id, for example
    // R.id.tv5GHz when that is the earliest absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
