/*
 * Binds a view tree from R.layout.fragment_resources_home to typed fields: both inflate overloads
 * build the tree and hand it to bind, which looks up four child views by id and passes them with
 * the root to the private constructor. bind also works alone on a tree inflated elsewhere, as long
 * as its root is a LinearLayout. Any missing child ends in an exception naming its id, so bind
 * never returns a partly filled binding.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * Holds the views of R.layout.fragment_resources_home, the resources home page; every field is a
 * required view, never null once bound.
 */
public final class FragmentResourcesHomeBinding implements ViewBinding {
  /**
   * The layout's root, received by bind rather than looked up, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names here differ from the layout ids: actionBar is R.id.rootActionbar, searchButton is
   * R.id.imgBtnSearch and topImage is R.id.imgTop.
   */
  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final ImageView topImage;

  private FragmentResourcesHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ImageButton searchButton,
      @NonNull RecyclerView tabRecyclerView, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.searchButton = searchButton;
    this.tabRecyclerView = tabRecyclerView;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourcesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourcesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; attaching is done here.
    View root = inflater.inflate(R.layout.fragment_resources_home, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourcesHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with the id
    // that failed.
    int id;
    missingId: {
      id = R.id.rootActionbar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.imgBtnSearch;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tabRecyclerView;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentResourcesHomeBinding((LinearLayout) rootView, actionBar, searchButton,
          tabRecyclerView, topImage);
    }
    // getResourceName gives the package:type/entry form, so an absent imgTop yields a message
    // ending in :id/imgTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
