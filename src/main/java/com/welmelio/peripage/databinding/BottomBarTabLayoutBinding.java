/*
 * Binds R.layout.bottom_bar_tab_layout, a LinearLayout-rooted tree, to an icon ImageView and two
 * TextViews. The inflate overloads create the tree and route it through bind, which finds imgIcon,
 * tvTitle and tvUnreadCount in that order and only then calls the private constructor. A tree
 * lacking any of the three causes a NullPointerException naming the first absent id, so a built
 * binding always has all three fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class BottomBarTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView unreadCountView;

  private BottomBarTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView unreadCountView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.unreadCountView = unreadCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attaching. With attachToParent true the next line adds the view,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_bar_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView unreadCountView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountView == null) {
        break missingId;
      }

      return new BottomBarTabLayoutBinding((LinearLayout) rootView, iconView, titleView,
          unreadCountView);
    }
    // For a tree with imgIcon and tvTitle but no tvUnreadCount, id ends as R.id.tvUnreadCount and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
