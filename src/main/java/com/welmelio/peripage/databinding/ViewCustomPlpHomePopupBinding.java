/*
 * Binds the view_custom_plp_home_popup layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up nine required child views by id. bind then passes them,
 * together with the root cast to LinearLayout, to the private constructor. Callers reach the
 * children through the public final fields and the whole tree through getRoot. The binding only
 * holds these references and keeps no other state. A missing child makes bind throw, so no field
 * of a constructed binding is ever null.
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

import com.google.android.material.tabs.TabLayout;
import com.welmelio.peripage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewCustomPlpHomePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgStore;

  @NonNull
  public final ImageView imgStoreInv;

  @NonNull
  public final ImageView imgSwitchMode;

  @NonNull
  public final LinearLayout llSwitchContext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSwitchContext;

  private ViewCustomPlpHomePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgStore, @NonNull ImageView imgStoreInv,
      @NonNull ImageView imgSwitchMode, @NonNull LinearLayout llSwitchContext,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSwitchContext) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgStore = imgStore;
    this.imgStoreInv = imgStoreInv;
    this.imgSwitchMode = imgSwitchMode;
    this.llSwitchContext = llSwitchContext;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvSwitchContext = tvSwitchContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomPlpHomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, so the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPlpHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, whatever attachToParent is; parent only supplies layout
    // params, and the explicit addView below does the attaching, so attachToParent true with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.view_custom_plp_home_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPlpHomePopupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and id always
    // holds the id last tried. For example, if imgCancel is found but imgStore is not, the
    // exception names imgStore and nothing after it is searched.
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgStore;
      ImageView imgStore = ViewBindings.findChildViewById(rootView, id);
      if (imgStore == null) {
        break missingId;
      }

      id = R.id.imgStoreInv;
      ImageView imgStoreInv = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreInv == null) {
        break missingId;
      }

      id = R.id.imgSwitchMode;
      ImageView imgSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchMode == null) {
        break missingId;
      }

      id = R.id.llSwitchContext;
      LinearLayout llSwitchContext = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchContext == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_switch_context;
      TextView tvSwitchContext = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchContext == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ViewCustomPlpHomePopupBinding((LinearLayout) rootView, imgCancel, imgStore,
          imgStoreInv, imgSwitchMode, llSwitchContext, recyclerView, refreshLayout, tabLayout,
          tvSwitchContext);
    }
    // getResourceName turns the int id into its full "package:type/entry" name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
