/*
 * Holds the views of the fragment_edit_note_brow layout: a ConstraintLayout root with ImageView
 * and LinearLayout pairs for bear, tags and weather, two RecyclerViews and a NestedScrollView. The
 * inflate overloads inflate the layout and hand its root to bind. bind resolves all nine children
 * in field order and either returns a holder whose fields are all non-null or throws a
 * NullPointerException naming the first absent id. The root is kept privately and returned through
 * getRoot, typed as ConstraintLayout so callers need no cast.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEditNoteBrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBear;

  @NonNull
  public final ImageView imgTags;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final LinearLayout llBear;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore a view that
   * was actually found under the root.
   */
  private FragmentEditNoteBrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBear, @NonNull ImageView imgTags, @NonNull ImageView imgWeather,
      @NonNull RecyclerView itemRecycler, @NonNull LinearLayout llBear,
      @NonNull LinearLayout llTags, @NonNull LinearLayout llWeather,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.imgBear = imgBear;
    this.imgTags = imgTags;
    this.imgWeather = imgWeather;
    this.itemRecycler = itemRecycler;
    this.llBear = llBear;
    this.llTags = llTags;
    this.llWeather = llWeather;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNoteBrowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not turned into params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNoteBrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the root is added exactly once, and parent must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_edit_note_brow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNoteBrowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, with id tracking the current one: if
    // imgBear, imgTags and imgWeather exist but itemRecycler does not, the message names
    // itemRecycler and the later views are never looked up.
    missingId: {
      id = R.id.imgBear;
      ImageView imgBear = ViewBindings.findChildViewById(rootView, id);
      if (imgBear == null) {
        break missingId;
      }

      id = R.id.imgTags;
      ImageView imgTags = ViewBindings.findChildViewById(rootView, id);
      if (imgTags == null) {
        break missingId;
      }

      id = R.id.imgWeather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.itemRecycler;
      RecyclerView itemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.llBear;
      LinearLayout llBear = ViewBindings.findChildViewById(rootView, id);
      if (llBear == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.llWeather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type fails with a
      // ClassCastException even when all nine children are present.
      return new FragmentEditNoteBrowBinding((ConstraintLayout) rootView, imgBear, imgTags,
          imgWeather, itemRecycler, llBear, llTags, llWeather, recyclerView, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view as the layout names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
