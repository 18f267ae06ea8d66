/*
 * Gives typed access to the views of the fragment_plp_history layout, whose root is a
 * LinearLayout. Inflation always goes through bind, which looks up eleven required children in a
 * fixed order. It constructs the binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first absent id. The public fields are final and set once, so
 * holders of a binding can use them without null checks.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPlpHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgManage;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout llNormal;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTabHistory;

  @NonNull
  public final TextView tvTabSave;

  /**
   * Private so that only bind can create an instance, and only after every lookup has returned
   * non-null.
   */
  private FragmentPlpHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgManage,
      @NonNull ImageView imgSort, @NonNull LinearLayout ll, @NonNull RelativeLayout llNormal,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCancel, @NonNull TextView tvDate,
      @NonNull TextView tvTabHistory, @NonNull TextView tvTabSave) {
    this.rootView = rootView;
    this.imgManage = imgManage;
    this.imgSort = imgSort;
    this.ll = ll;
    this.llNormal = llNormal;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvTabHistory = tvTabHistory;
    this.tvTabSave = tvTabSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attachment, when asked for, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plp_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlpHistoryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this block with id left at the id that failed, which the
    // code after the block turns into the message.
    missingId: {
      id = R.id.imgManage;
      ImageView imgManage = ViewBindings.findChildViewById(rootView, id);
      if (imgManage == null) {
        break missingId;
      }

      id = R.id.imgSort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      // The field ll is filled from R.id.ll_community, not from an id named like the field, so a
      // failure here reports ll_community. Renaming either side must keep this pairing.
      id = R.id.ll_community;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llNormal;
      RelativeLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      // Likewise, llTitle comes from R.id.ll_title rather than an id matching its field name.
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The layout must declare a SmartRefreshLayout at this id; another class makes the unchecked
      // result fail the assignment with ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTabHistory;
      TextView tvTabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHistory == null) {
        break missingId;
      }

      id = R.id.tvTabSave;
      TextView tvTabSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentPlpHistoryBinding((LinearLayout) rootView, imgManage, imgSort, ll,
          llNormal, llTitle, recyclerView, refreshLayout, tvCancel, tvDate, tvTabHistory,
          tvTabSave);
    }
    // For example, if imgManage and imgSort exist but ll_community does not, id is
    // R.id.ll_community here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
