/*
 * Binds fragment_editor_add_emoji_show, a LinearLayout root holding an inner LinearLayout and two
 * RecyclerViews. bind finds the three children in the order ll_emoji_show, rec_left, rec_right and
 * builds the binding only when every lookup returns a view. The first null ends the labeled block,
 * and the id it held at that point is reported in the thrown exception.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEditorAddEmojiShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout llEmojiShow;

  @NonNull
  public final RecyclerView recLeft;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recRight;

  /**
   * recLeft and recRight share a type, so swapping them at the call in bind would compile but
   * exchange the two lists.
   */
  private FragmentEditorAddEmojiShowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmojiShow, @NonNull RecyclerView recLeft,
      @NonNull RecyclerView recRight) {
    this.rootView = rootView;
    this.llEmojiShow = llEmojiShow;
    this.recLeft = recLeft;
    this.recRight = recRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorAddEmojiShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorAddEmojiShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_editor_add_emoji_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorAddEmojiShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_emoji_show;
      LinearLayout llEmojiShow = ViewBindings.findChildViewById(rootView, id);
      if (llEmojiShow == null) {
        break missingId;
      }

      id = R.id.rec_left;
      RecyclerView recLeft = ViewBindings.findChildViewById(rootView, id);
      if (recLeft == null) {
        break missingId;
      }

      id = R.id.rec_right;
      RecyclerView recRight = ViewBindings.findChildViewById(rootView, id);
      if (recRight == null) {
        break missingId;
      }

      return new FragmentEditorAddEmojiShowBinding((LinearLayout) rootView, llEmojiShow, recLeft,
          recRight);
    }
    // getResourceName turns the numeric id back into its resource name for the message; for
    // example, it names rec_right if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
