/*
 * Wraps the tattoo drafts layout as a typed binding: a close icon, a limit hint row with its hide
 * icon, a select all row, a bottom bar with delete and manage texts, and the drafts RecyclerView.
 * Both inflate overloads feed bind, which checks eight ids in a fixed order and returns an
 * instance only when all are present. Fields are final and set once in the constructor, so they
 * keep pointing at the same views for the binding's life.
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

/**
 * Holds the views of R.layout.activity_tattoo_drafts, the tattoo drafts screen; every field is a
 * required view, never null once bound.
 */
public final class ActivityTattooDraftsBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, which returns this exact LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Field names here match their ids one to one, so each lookup in bind uses the same name as the
   * field it fills.
   */
  @NonNull
  public final ImageView imgLimitHintHide;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llLimitHint;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManage;

  private ActivityTattooDraftsBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imgLimitHintHide, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llLimitHint, @NonNull LinearLayout llSelectAll,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDelete, @NonNull TextView tvManage) {
    this.rootView = rootView;
    this.close = close;
    this.imgLimitHintHide = imgLimitHintHide;
    this.llBottomView = llBottomView;
    this.llLimitHint = llLimitHint;
    this.llSelectAll = llSelectAll;
    this.recyclerView = recyclerView;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTattooDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and its root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTattooDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; attaching is done here.
    View root = inflater.inflate(R.layout.activity_tattoo_drafts, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTattooDraftsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with the id
    // that failed.
    int id;
    missingId: {
      // Checked in the order the fields are declared; if close and tvManage were both missing,
      // only close would be reported, since the first failure breaks out at once.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgLimitHintHide;
      ImageView imgLimitHintHide = ViewBindings.findChildViewById(rootView, id);
      if (imgLimitHintHide == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.llLimitHint;
      LinearLayout llLimitHint = ViewBindings.findChildViewById(rootView, id);
      if (llLimitHint == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      // All eight views exist at this point; the cast still requires the root to be a
      // LinearLayout.
      return new ActivityTattooDraftsBinding((LinearLayout) rootView, close, imgLimitHintHide,
          llBottomView, llLimitHint, llSelectAll, recyclerView, tvDelete, tvManage);
    }
    // The full resource name, in package:id/name form, makes the message point at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
