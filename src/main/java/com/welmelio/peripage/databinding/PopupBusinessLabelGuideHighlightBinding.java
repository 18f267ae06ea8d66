/*
 * Binds the popup_business_label_guide_highlight layout to ten typed child fields plus its
 * LinearLayout root. inflate builds the tree and passes the root to bind, which looks up each
 * child by ID. bind stops at the first child not found and throws a NullPointerException that
 * names it. The constructor runs only after all ten lookups succeed, so no field of a returned
 * binding is null. Most children are LinearLayouts or TextViews; the others are a RecyclerView, a
 * CardView and a plain View.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class PopupBusinessLabelGuideHighlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llHighlightArea;

  @NonNull
  public final LinearLayout llHighlightBorder;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by the resource ID rootActionbar, while the field spells it rootActionBar.
   */
  @NonNull
  public final CardView rootActionBar;

  /**
   * This child LinearLayout has the ID topView and is distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvConnectDevice;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Typed as a plain View, so bind accepts any view class under the viewHighlightClick ID.
   */
  @NonNull
  public final View viewHighlightClick;

  private PopupBusinessLabelGuideHighlightBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llHighlightArea, @NonNull LinearLayout llHighlightBorder,
      @NonNull LinearLayout llToolBar, @NonNull RecyclerView recyclerView,
      @NonNull CardView rootActionBar, @NonNull LinearLayout topView,
      @NonNull TextView tvConnectDevice, @NonNull TextView tvDevice, @NonNull TextView tvDeviceName,
      @NonNull View viewHighlightClick) {
    this.root = root;
    this.llHighlightArea = llHighlightArea;
    this.llHighlightBorder = llHighlightBorder;
    this.llToolBar = llToolBar;
    this.recyclerView = recyclerView;
    this.rootActionBar = rootActionBar;
    this.topView = topView;
    this.tvConnectDevice = tvConnectDevice;
    this.tvDevice = tvDevice;
    this.tvDeviceName = tvDeviceName;
    this.viewHighlightClick = viewHighlightClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupBusinessLabelGuideHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBusinessLabelGuideHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always receives the layout's own root, then adds it to parent
    // only when attachToParent is true. A null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.popup_business_label_guide_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBusinessLabelGuideHighlightBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the ten lookups. Any null breaks out with id still set to that
    // view's ID.
    missingId: {
      id = R.id.llHighlightArea;
      LinearLayout llHighlightArea = ViewBindings.findChildViewById(rootView, id);
      if (llHighlightArea == null) {
        break missingId;
      }

      id = R.id.llHighlightBorder;
      LinearLayout llHighlightBorder = ViewBindings.findChildViewById(rootView, id);
      if (llHighlightBorder == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The local is named after the ID rootActionbar and is passed into the rootActionBar field.
      id = R.id.rootActionbar;
      CardView rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvConnectDevice;
      TextView tvConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDevice == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.viewHighlightClick;
      View viewHighlightClick = ViewBindings.findChildViewById(rootView, id);
      if (viewHighlightClick == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the cast requires a LinearLayout root.
      return new PopupBusinessLabelGuideHighlightBinding((LinearLayout) rootView, llHighlightArea,
          llHighlightBorder, llToolBar, recyclerView, rootActionbar, topView, tvConnectDevice,
          tvDevice, tvDeviceName, viewHighlightClick);
    }
    // Example: if recyclerView is missing after the three LinearLayouts before it are found, id is
    // R.id.recyclerView. The message is the prefix plus its resource name, and lookups after it,
    // such as rootActionbar, are not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
