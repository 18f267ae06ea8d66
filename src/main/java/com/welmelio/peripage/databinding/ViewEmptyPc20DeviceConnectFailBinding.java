/*
 * Binds the view_empty_pc20_device_connect_fail layout to typed view references. Both inflate
 * overloads end in bind, which looks up six required children by id and passes them to the private
 * constructor. If any child is absent, bind throws instead of returning a partial binding. Every
 * field is final and set once, so an instance keeps the views it was built from.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewEmptyPc20DeviceConnectFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout lvBindDevEmpty;

  @NonNull
  public final LinearLayout lvConnectDef;

  @NonNull
  public final LinearLayout lvDmsDevEmpty;

  @NonNull
  public final TextView tvReSearchDev;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final TextView tvStartConnect;

  /**
   * Private, so instances come only from bind, after bind has checked that every argument is
   * non-null.
   */
  private ViewEmptyPc20DeviceConnectFailBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout lvBindDevEmpty, @NonNull LinearLayout lvConnectDef,
      @NonNull LinearLayout lvDmsDevEmpty, @NonNull TextView tvReSearchDev,
      @NonNull TextView tvReconnect, @NonNull TextView tvStartConnect) {
    this.root = root;
    this.lvBindDevEmpty = lvBindDevEmpty;
    this.lvConnectDef = lvConnectDef;
    this.lvDmsDevEmpty = lvDmsDevEmpty;
    this.tvReSearchDev = tvReSearchDev;
    this.tvReconnect = tvReconnect;
    this.tvStartConnect = tvStartConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEmptyPc20DeviceConnectFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyPc20DeviceConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, inflate would return
    // the parent instead of the new root, and bind would then search the wrong view. Passing
    // parent still lets the parent supply layout params.
    View root = inflater.inflate(R.layout.view_empty_pc20_device_connect_fail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyPc20DeviceConnectFailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.lvBindDevEmpty;
      LinearLayout lvBindDevEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lvBindDevEmpty == null) {
        break missingId;
      }

      id = R.id.lvConnectDef;
      LinearLayout lvConnectDef = ViewBindings.findChildViewById(rootView, id);
      if (lvConnectDef == null) {
        break missingId;
      }

      id = R.id.lvDmsDevEmpty;
      LinearLayout lvDmsDevEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lvDmsDevEmpty == null) {
        break missingId;
      }

      id = R.id.tvReSearchDev;
      TextView tvReSearchDev = ViewBindings.findChildViewById(rootView, id);
      if (tvReSearchDev == null) {
        break missingId;
      }

      id = R.id.tvReconnect;
      TextView tvReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      id = R.id.tvStartConnect;
      TextView tvStartConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvStartConnect == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A layout whose root is not a
      // LinearLayout fails here with ClassCastException.
      return new ViewEmptyPc20DeviceConnectFailBinding((LinearLayout) rootView, lvBindDevEmpty,
          lvConnectDef, lvDmsDevEmpty, tvReSearchDev, tvReconnect, tvStartConnect);
    }
    // getResourceName gives the full name, such as com.welmelio.peripage:id/tvReconnect. Only the
    // first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
