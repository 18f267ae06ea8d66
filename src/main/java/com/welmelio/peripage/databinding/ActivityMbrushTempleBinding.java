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

import com.google.android.material.tabs.TabLayout;
import com.welmelio.peripage.R;

/**
 * Binds the template screen's layout, a LinearLayout root with eight children, to final fields.
 * The inflate overloads create the views and delegate to bind. bind resolves each child by id in
 * declaration order and builds the object only when every lookup succeeds; otherwise it throws,
 * naming the first missing id. The fields are public and final, so callers read views directly,
 * and the instance never changes after bind returns it.
 */
public final class ActivityMbrushTempleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * Held as a plain View with no subtype, so the layout may use any widget class for this id and
   * no cast can fail for it.
   */
  @NonNull
  public final View scrollToolbar;

  /**
   * Declared as the material TabLayout, so the layout element with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMoreTemplate;

  /**
   * Every argument comes from bind after a null check, so each field is non-null for the life of
   * the binding.
   */
  private ActivityMbrushTempleBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootActionbar,
      @NonNull View scrollToolbar, @NonNull TabLayout tabLayout, @NonNull TextView tvMoreTemplate) {
    this.rootView = rootView;
    this.close = close;
    this.layout = layout;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.scrollToolbar = scrollToolbar;
    this.tabLayout = tabLayout;
    this.tvMoreTemplate = tvMoreTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMbrushTempleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMbrushTempleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; the explicit
    // addView below does the attaching, and calling with attachToParent true and a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_mbrush_temple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMbrushTempleBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order, and the first null jumps out of the block with id still set to
    // that lookup's id. If several children are missing, only the first one checked, starting with
    // close, is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      // Declared as a FrameLayout here, while the notes screen binds the same id name as a
      // LinearLayout, so the type depends on each layout.
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.scrollToolbar;
      View scrollToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvMoreTemplate;
      TextView tvMoreTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTemplate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so inflating a layout whose root is another class fails
      // here with ClassCastException.
      return new ActivityMbrushTempleBinding((LinearLayout) rootView, close, layout, layoutTop,
          recyclerView, rootActionbar, scrollToolbar, tabLayout, tvMoreTemplate);
    }
    // Resolves the numeric id left by the failed lookup into its package:id/name form, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
