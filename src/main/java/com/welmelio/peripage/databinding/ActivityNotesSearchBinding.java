/*
 * Binds the notes search layout, a LinearLayout root with a close text, a RecyclerView and a
 * custom search field, to final fields. The inflate overloads build the views and delegate to
 * bind. bind looks up the three children by id, reuses the root view itself for the root field,
 * and throws naming the first missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.CustomSearchEditView;

public final class ActivityNotesSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here, unlike the screens where close is an ImageView, so the layout's element with
   * this id must be a TextView.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Declared as the app's own CustomSearchEditView, so the element with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final CustomSearchEditView search;

  private ActivityNotesSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout root,
      @NonNull CustomSearchEditView search) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.root = root;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields matching layout params without attaching; addView below
    // does that on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notes_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesSearchBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the lookup that returned null; the cast of the root cannot trigger the
    // break and does not change id.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from rootView directly instead of through findChildViewById, so the root view itself
      // fills this field with no lookup that could fail.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.search;
      CustomSearchEditView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ActivityNotesSearchBinding((LinearLayout) rootView, close, recyclerView, root,
          search);
    }
    // Resolves the failed id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
