/*
 * Binds the view_custom_unauthorized_tips_popup layout, exposing an inner LinearLayout and two
 * TextViews under a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * looks up the three children in order and builds an instance only when all are found. The child
 * with id rootView is stored in the field rootLayout, while the field rootView holds the
 * RelativeLayout returned by getRoot, so the two must not be confused.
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

public final class ViewCustomUnauthorizedTipsPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.rootView and stored separately from the rootView field, which is the
   * RelativeLayout root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTipsContent;

  private ViewCustomUnauthorizedTipsPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvKnow, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvKnow = tvKnow;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomUnauthorizedTipsPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ViewCustomUnauthorizedTipsPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root stays the RelativeLayout bind casts, whether or not it is
    // attached below.
    View root = inflater.inflate(R.layout.view_custom_unauthorized_tips_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomUnauthorizedTipsPopupBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id is rootView but the result goes into rootLayout, leaving the field name rootView
      // for the RelativeLayout cast below.
      id = R.id.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvTipsContent;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ViewCustomUnauthorizedTipsPopupBinding((RelativeLayout) rootView, rootLayout,
          tvKnow, tvTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
