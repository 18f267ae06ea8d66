/*
 * Gives typed access to the views of the fragment_discovery layout: a refresh image, two hint
 * panels, a RecyclerView for the list and a feedback text view. Callers use either inflate
 * overload or call bind on an existing root. bind searches for the five children in a fixed order
 * and throws on the first one missing. It builds the immutable holder only when all five are
 * found, and getRoot returns the root LinearLayout.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout llConnectedFailedHintView;

  @NonNull
  public final LinearLayout llDiscoveryHintView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFeedbackFailed;

  private FragmentDiscoveryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRefresh,
      @NonNull LinearLayout llConnectedFailedHintView,
      @NonNull LinearLayout llDiscoveryHintView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFeedbackFailed) {
    this.rootView = rootView;
    this.imgRefresh = imgRefresh;
    this.llConnectedFailedHintView = llConnectedFailedHintView;
    this.llDiscoveryHintView = llDiscoveryHintView;
    this.recyclerView = recyclerView;
    this.tvFeedbackFailed = tvFeedbackFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form passes no parent, so the root gets no parent-derived layout params and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and
    // reaches the error path.
    int id;
    missingId: {
      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.llConnectedFailedHintView;
      LinearLayout llConnectedFailedHintView = ViewBindings.findChildViewById(rootView, id);
      if (llConnectedFailedHintView == null) {
        break missingId;
      }

      id = R.id.llDiscoveryHintView;
      LinearLayout llDiscoveryHintView = ViewBindings.findChildViewById(rootView, id);
      if (llDiscoveryHintView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvFeedbackFailed;
      TextView tvFeedbackFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackFailed == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a missing child is reported
      // before a wrong root type would be noticed.
      return new FragmentDiscoveryBinding((LinearLayout) rootView, imgRefresh,
          llConnectedFailedHintView, llDiscoveryHintView, recyclerView, tvFeedbackFailed);
    }
    // For example, if both hint panels were absent, the message would name only
    // llConnectedFailedHintView, because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
