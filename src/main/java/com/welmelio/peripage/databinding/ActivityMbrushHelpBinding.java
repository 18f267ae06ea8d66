/*
 * Inflates or wraps the activity_mbrush_help layout and exposes its root LinearLayout with seven
 * required child views as final fields. Inflate builds the view tree and hands it to bind. Bind
 * looks up each id in a fixed order and constructs the binding only when all seven are present.
 * The first absent id ends binding with a NullPointerException carrying its resource name, and a
 * non-LinearLayout root fails the cast.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.RecyclerView4ScrollView;
import com.welmelio.peripage.mvp.ui.weight.plp.DeviceBanner;

public final class ActivityMbrushHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The two DeviceBanner fields are separate views under distinct ids. Each must be present for
   * binding to succeed.
   */
  @NonNull
  public final DeviceBanner hint1Banner;

  @NonNull
  public final DeviceBanner hint2Banner;

  /**
   * A Space, but bind requires it like every other field, so removing it from the layout breaks
   * binding.
   */
  @NonNull
  public final Space line;

  /**
   * The field type is RecyclerView4ScrollView. Only the id is matched, so a view of another class
   * under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final RecyclerView4ScrollView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind with every reference already checked non-null.
   */
  private ActivityMbrushHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull DeviceBanner hint1Banner, @NonNull DeviceBanner hint2Banner, @NonNull Space line,
      @NonNull RecyclerView4ScrollView recyclerView, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.hint1Banner = hint1Banner;
    this.hint2Banner = hint2Banner;
    this.line = line;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMbrushHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMbrushHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_mbrush_help, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind, so a bind failure leaves it in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMbrushHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that was not
      // found.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hint1Banner;
      DeviceBanner hint1Banner = ViewBindings.findChildViewById(rootView, id);
      if (hint1Banner == null) {
        break missingId;
      }

      id = R.id.hint2Banner;
      DeviceBanner hint2Banner = ViewBindings.findChildViewById(rootView, id);
      if (hint2Banner == null) {
        break missingId;
      }

      // The lookup searches only below rootView, so this id must sit on a descendant, not on the
      // root.
      id = R.id.line;
      Space line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView4ScrollView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException for a
      // root of another class.
      return new ActivityMbrushHelpBinding((LinearLayout) rootView, close, hint1Banner, hint2Banner,
          line, recyclerView, rootActionbar, tvTitle);
    }
    // Reached only through a break. The int id becomes a package:type/entry name, for example
    // ending in id/line when the Space is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
