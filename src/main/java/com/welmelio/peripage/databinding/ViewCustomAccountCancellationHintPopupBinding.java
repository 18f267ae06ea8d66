/*
 * Binds R.layout.view_custom_account_cancellation_hint_popup, whose root is a RelativeLayout, to
 * three required children: a LinearLayout and the TextViews tvCancel and tvConfirm. inflate builds
 * the tree and passes it to bind. bind finds each id in turn, throws naming the first one absent,
 * and otherwise builds the binding with every field set.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomAccountCancellationHintPopupBinding implements ViewBinding {
  /**
   * The actual root of the tree and the view getRoot returns; the field below named rootView is
   * not this view.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * A child LinearLayout found by R.id.rootView. Because this field takes that name, the tree's
   * root is stored as root, and bind's parameter is called view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private ViewCustomAccountCancellationHintPopupBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.root = root;
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCustomAccountCancellationHintPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomAccountCancellationHintPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's RelativeLayout rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_account_cancellation_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * view must be a RelativeLayout, since the cast after the lookups requires it; its descendants
   * are searched for the three ids.
   */
  @NonNull
  public static ViewCustomAccountCancellationHintPopupBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rootView;
      LinearLayout rootView = ViewBindings.findChildViewById(view, id);
      if (rootView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(view, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(view, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast here is to RelativeLayout, not LinearLayout, and it runs only once all three
      // children are found.
      return new ViewCustomAccountCancellationHintPopupBinding((RelativeLayout) view, rootView,
          tvCancel, tvConfirm);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
