/*
 * Binds a LinearLayout-rooted popup to its RecyclerView and to a child with id rootView, held as a
 * plain View. inflate builds the tree and defers to bind, which looks both children up and throws
 * if either is absent, so the fields are never null.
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

public final class ViewCustomLearnChineseHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Named rootView1 because rootView is the private root field. It is typed as View, so callers
   * must cast it for layout-specific calls.
   */
  @NonNull
  public final View rootView1;

  private ViewCustomLearnChineseHintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View rootView1) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootView1 = rootView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomLearnChineseHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLearnChineseHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_learn_chinese_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomLearnChineseHintPopupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id, which the throw below names.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView;
      View rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the bound root is not a LinearLayout.
      return new ViewCustomLearnChineseHintPopupBinding((LinearLayout) rootView, recyclerView,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
