/*
 * Wraps the fragment_edit_code_plugin layout, whose root is a LinearLayout, and exposes its two
 * LinearLayout children llTextCode and llUrlCode as final fields. Both inflate overloads end in
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up each child by id
 * and either builds the holder or throws, naming the first id it could not find.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEditCodePluginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTextCode;

  @NonNull
  public final LinearLayout llUrlCode;

  private FragmentEditCodePluginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTextCode, @NonNull LinearLayout llUrlCode) {
    this.rootView = rootView;
    this.llTextCode = llTextCode;
    this.llUrlCode = llUrlCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCodePluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCodePluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_edit_code_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCodePluginBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out leaves it on the first missing view:
    // if llTextCode is found but llUrlCode is not, the message names llUrlCode.
    missingId: {
      id = R.id.llTextCode;
      LinearLayout llTextCode = ViewBindings.findChildViewById(rootView, id);
      if (llTextCode == null) {
        break missingId;
      }

      id = R.id.llUrlCode;
      LinearLayout llUrlCode = ViewBindings.findChildViewById(rootView, id);
      if (llUrlCode == null) {
        break missingId;
      }

      return new FragmentEditCodePluginBinding((LinearLayout) rootView, llTextCode, llUrlCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
