/*
 * Binds the fragment_draft layout, which has an action bar with a title, close and cancel
 * controls, edit and select-all views, a hint panel, and a SlidingTabLayout above a ViewPager.
 * Both inflate overloads chain into bind, which searches for thirteen children in a fixed order
 * and throws NullPointerException naming the first one missing. Only a root with every child
 * present produces the holder. After that, its fields never change, and getRoot returns the root
 * LinearLayout.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.welmelio.peripage.R;

public final class FragmentDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgSelectedAll;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llSelectedAll;

  /**
   * The action bar is its own FrameLayout found as a child, separate from the LinearLayout root
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * SlidingTabLayout comes from a third-party tab library, so it is not an Android framework
   * widget.
   */
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTextCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDraftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgDelete, @NonNull ImageView imgSelected, @NonNull ImageView imgSelectedAll,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llHint, @NonNull LinearLayout llSelectedAll,
      @NonNull FrameLayout rootActionbar, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTextCancel, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDelete = imgDelete;
    this.imgSelected = imgSelected;
    this.imgSelectedAll = imgSelectedAll;
    this.llEdit = llEdit;
    this.llHint = llHint;
    this.llSelectedAll = llSelectedAll;
    this.rootActionbar = rootActionbar;
    this.slidingTabLayout = slidingTabLayout;
    this.tvSelectAll = tvSelectAll;
    this.tvTextCancel = tvTextCancel;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root gets no parent-based layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_draft, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, from imgClose to viewPager; the first null breaks out with
    // id still set to that view.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgSelectedAll;
      ImageView imgSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedAll == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llHint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.llSelectedAll;
      LinearLayout llSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedAll == null) {
        break missingId;
      }

      // rootActionbar is found as a child view even though its name suggests a root, so bind must
      // locate it among the children.
      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTextCancel;
      TextView tvTextCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all thirteen lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new FragmentDraftBinding((LinearLayout) rootView, imgClose, imgDelete, imgSelected,
          imgSelectedAll, llEdit, llHint, llSelectedAll, rootActionbar, slidingTabLayout,
          tvSelectAll, tvTextCancel, tvTitle, viewPager);
    }
    // For example, if tvTitle and viewPager were both absent, only tvTitle would be named, since
    // the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
