/*
 * Binds the fragment_editor_background layout to typed fields: a RecyclerView, two TextViews and
 * two ImageViews under a LinearLayout root. inflate builds the tree and delegates to bind. bind
 * finds rcy_list, tv_cancel, tv_finish, tv_frame_cancel and tv_frame_finish in that order and
 * throws, naming the first one it cannot find. rcy_list and tv_frame_finish also appear in other
 * bindings, but each lookup runs only under the given root, so the same id in separate layouts
 * does not clash.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEditorBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  /**
   * tvFrameCancel and tvFrameFinish are typed ImageView; if the layout declares another view class
   * under those ids, the assignment in bind fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ImageView tvFrameCancel;

  @NonNull
  public final ImageView tvFrameFinish;

  private FragmentEditorBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyList, @NonNull TextView tvCancel, @NonNull TextView tvFinish,
      @NonNull ImageView tvFrameCancel, @NonNull ImageView tvFrameFinish) {
    this.rootView = rootView;
    this.rcyList = rcyList;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvFrameCancel = tvFrameCancel;
    this.tvFrameFinish = tvFrameFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, and that call throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_editor_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorBackgroundBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.rcy_list;
      RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_frame_cancel;
      ImageView tvFrameCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameCancel == null) {
        break missingId;
      }

      id = R.id.tv_frame_finish;
      ImageView tvFrameFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameFinish == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast of the root to LinearLayout
      // can still throw ClassCastException.
      return new FragmentEditorBackgroundBinding((LinearLayout) rootView, rcyList, tvCancel,
          tvFinish, tvFrameCancel, tvFrameFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
