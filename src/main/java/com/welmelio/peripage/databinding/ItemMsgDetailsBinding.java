/*
 * Binds the item_msg_details layout, the widest of these rows: a header, useful and useless
 * controls each made of a LinearLayout, ImageView, ProgressBar and TextView, and a nested
 * RecyclerView. Inflating delegates to bind. bind checks seventeen child ids one after another and
 * throws for the first absent one, or fills the private constructor. rootLayout is the root cast
 * to LinearLayout, not a separate child.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ItemMsgDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView bottomLine;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgUseful;

  @NonNull
  public final ImageView imgUseless;

  @NonNull
  public final LinearLayout llUseful;

  @NonNull
  public final LinearLayout llUseless;

  @NonNull
  public final ProgressBar pbUseful;

  @NonNull
  public final ProgressBar pbUseless;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Identical to root. bind gets it by cast, so it never triggers a missing-id error.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvUseful;

  @NonNull
  public final TextView tvUseless;

  @NonNull
  public final TextView tvUserIdentity;

  @NonNull
  public final TextView tvUserName;

  /**
   * Arguments arrive in the same order bind passes them. Reordering parameters of one type, such
   * as the six TextViews, would still compile and swap fields silently.
   */
  private ItemMsgDetailsBinding(@NonNull LinearLayout root, @NonNull TextView bottomLine,
      @NonNull ImageView imgMsg, @NonNull ImageView imgUseful, @NonNull ImageView imgUseless,
      @NonNull LinearLayout llUseful, @NonNull LinearLayout llUseless,
      @NonNull ProgressBar pbUseful, @NonNull ProgressBar pbUseless,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout, @NonNull Space topSpace,
      @NonNull TextView tvMsgTitle, @NonNull TextView tvReplyTime, @NonNull TextView tvUseful,
      @NonNull TextView tvUseless, @NonNull TextView tvUserIdentity, @NonNull TextView tvUserName) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.imgMsg = imgMsg;
    this.imgUseful = imgUseful;
    this.imgUseless = imgUseless;
    this.llUseful = llUseful;
    this.llUseless = llUseless;
    this.pbUseful = pbUseful;
    this.pbUseless = pbUseless;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.topSpace = topSpace;
    this.tvMsgTitle = tvMsgTitle;
    this.tvReplyTime = tvReplyTime;
    this.tvUseful = tvUseful;
    this.tvUseless = tvUseless;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (false). The parent, if any, only shapes the root's layout
    // parameters before the optional addView.
    View root = inflater.inflate(R.layout.item_msg_details, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the written order, and the first null ends the block. If both imgUseful and
    // tvUseless were missing, the exception would name only imgUseful, since it is checked first.
    missingId: {
      id = R.id.bottomLine;
      // Every lookup searches the descendants of rootView. A match on rootView's own id does not
      // count.
      TextView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imgMsg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.imgUseful;
      ImageView imgUseful = ViewBindings.findChildViewById(rootView, id);
      if (imgUseful == null) {
        break missingId;
      }

      id = R.id.imgUseless;
      ImageView imgUseless = ViewBindings.findChildViewById(rootView, id);
      if (imgUseless == null) {
        break missingId;
      }

      id = R.id.llUseful;
      LinearLayout llUseful = ViewBindings.findChildViewById(rootView, id);
      if (llUseful == null) {
        break missingId;
      }

      id = R.id.llUseless;
      LinearLayout llUseless = ViewBindings.findChildViewById(rootView, id);
      if (llUseless == null) {
        break missingId;
      }

      id = R.id.pbUseful;
      ProgressBar pbUseful = ViewBindings.findChildViewById(rootView, id);
      if (pbUseful == null) {
        break missingId;
      }

      id = R.id.pbUseless;
      ProgressBar pbUseless = ViewBindings.findChildViewById(rootView, id);
      if (pbUseless == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the RecyclerView reference is taken here. No adapter or layout manager is set by this
      // binding.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast of the root itself; a non-LinearLayout root fails with ClassCastException, not the
      // missing-id error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvUseful;
      TextView tvUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvUseful == null) {
        break missingId;
      }

      id = R.id.tvUseless;
      TextView tvUseless = ViewBindings.findChildViewById(rootView, id);
      if (tvUseless == null) {
        break missingId;
      }

      id = R.id.tvUserIdentity;
      TextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Passes the root twice, as root and rootLayout. The order must match the constructor's
      // parameter list exactly.
      return new ItemMsgDetailsBinding((LinearLayout) rootView, bottomLine, imgMsg, imgUseful,
          imgUseless, llUseful, llUseless, pbUseful, pbUseless, recyclerView, rootLayout, topSpace,
          tvMsgTitle, tvReplyTime, tvUseful, tvUseless, tvUserIdentity, tvUserName);
    }
    // Reached only through a break, with id naming the first view not found. The message ends with
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
