/*
 * Binds the close-buy hint popup to typed views: a LinearLayout root, a second LinearLayout found
 * under the id rootView and kept as rootView1, and cancel and sure text views. inflate builds the
 * tree and delegates to bind. bind checks three ids in order and throws on the first one missing,
 * so a returned binding holds no null views.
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

public final class ViewCustomPlpCloseBuyHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a distinct field from the private rootView. getRoot returns rootView, while this field
   * holds whatever view the R.id.rootView lookup found.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private ViewCustomPlpCloseBuyHintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootView1, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rootView1 = rootView1;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomPlpCloseBuyHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPlpCloseBuyHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root, not the parent; a non-null parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.view_custom_plp_close_buy_hint_popup, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPlpCloseBuyHintPopupBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // The break keeps id at the failed lookup. If R.id.rootView is not found, neither text view is
    // searched, and the message names rootView.
    missingId: {
      // The lookup searches the root's descendants for R.id.rootView. If the root itself
      // carries that id, findChildViewById may still return it, but whether it does is decided
      // inside that call.
      id = R.id.rootView;
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The binding root is the cast rootView argument, and the lookup result is passed separately
      // as rootView1. Whether the two are one object depends on that lookup.
      return new ViewCustomPlpCloseBuyHintPopupBinding((LinearLayout) rootView, rootView1, tvCancel,
          tvSure);
    }
    // The message carries the full resource name, for example com.welmelio.peripage:id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
