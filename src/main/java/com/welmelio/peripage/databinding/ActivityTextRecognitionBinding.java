/*
 * Binds the text recognition screen's layout, rooted at a LinearLayout, to typed view references.
 * inflate builds the view tree and passes its root to bind. bind finds each of eleven required
 * children by id in order and builds the binding through the private constructor, or throws naming
 * the first id it could not find. Callers then use the public final fields and getRoot.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welmelio.peripage.R;

public final class ActivityTextRecognitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView camera;

  /**
   * Bound from id imgSelected.
   */
  @NonNull
  public final ImageView selected;

  @NonNull
  public final LinearLayout operationVideo;

  /**
   * Bound from id llTabLayout; the TabLayout itself is the separate tabs field.
   */
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final FrameLayout actionbar;

  /**
   * Bound from id space; bind treats it as required like the other views, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  /**
   * Bound from id viewpager.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Parameter order must match the single call in bind; same-typed ImageView and LinearLayout
   * parameters can be swapped without a compile error.
   */
  private ActivityTextRecognitionBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView camera, @NonNull ImageView selected,
      @NonNull LinearLayout operationVideo, @NonNull LinearLayout tabContainer,
      @NonNull FrameLayout actionbar, @NonNull Space spacer, @NonNull TabLayout tabs,
      @NonNull TextView cancel, @NonNull TextView title, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.close = close;
    this.camera = camera;
    this.selected = selected;
    this.operationVideo = operationVideo;
    this.tabContainer = tabContainer;
    this.actionbar = actionbar;
    this.spacer = spacer;
    this.tabs = tabs;
    this.cancel = cancel;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to build the root's layout params; addView does the attaching, so
   * attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ActivityTextRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException after all
   * lookups pass.
   */
  @NonNull
  public static ActivityTextRecognitionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the failing id; close is checked
      // first, so a layout missing both close and viewpager reports close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.llOperationVideo;
      LinearLayout operationVideo = ViewBindings.findChildViewById(rootView, id);
      if (operationVideo == null) {
        break missingId;
      }

      id = R.id.llTabLayout;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.space;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvTextRecognitionCancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityTextRecognitionBinding((LinearLayout) rootView, close, camera, selected,
          operationVideo, tabContainer, actionbar, spacer, tabs, cancel, title, pager);
    }
    // Turns the failing id into its resource name, of the form package:id/viewpager, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
