/*
 * Gives typed access to the views of the view_custom_wiki_count_limit_popup layout: a
 * RelativeLayout root holding the TextViews tvDialogTip and tvSure. Both inflate overloads end in
 * bind. bind finds each child by id and reaches the private constructor only when all are present,
 * so a built instance never holds a null view.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomWikiCountLimitPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogTip;

  @NonNull
  public final TextView tvSure;

  private ViewCustomWikiCountLimitPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogTip, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvDialogTip = tvDialogTip;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomWikiCountLimitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomWikiCountLimitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens just below through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_wiki_count_limit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomWikiCountLimitPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labelled block leaves id
    // naming the first child not found.
    missingId: {
      id = R.id.tv_dialog_tip;
      TextView tvDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTip == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ViewCustomWikiCountLimitPopupBinding((RelativeLayout) rootView, tvDialogTip,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
