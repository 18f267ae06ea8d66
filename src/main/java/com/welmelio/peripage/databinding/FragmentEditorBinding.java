/*
 * Binds the fragment_editor layout, whose LinearLayout root must contain a RecyclerView with id
 * recyclerView and an ImageView with id tv_frame_finish. inflate creates the tree and hands it to
 * bind. bind looks up the two ids in that order and either returns the binding or throws a
 * NullPointerException whose message names the first absent id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tvFrameFinish is typed ImageView, so a view of another class under tv_frame_finish would fail
   * with ClassCastException in bind.
   */
  @NonNull
  public final ImageView tvFrameFinish;

  private FragmentEditorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView tvFrameFinish) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvFrameFinish = tvFrameFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller gets a detached root and must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_frame_finish;
      ImageView tvFrameFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameFinish == null) {
        break missingId;
      }

      return new FragmentEditorBinding((LinearLayout) rootView, recyclerView, tvFrameFinish);
    }
    // For example, a layout lacking recyclerView produces a message ending in :id/recyclerView,
    // and in that case tv_frame_finish is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
