/*
 * Gives typed access to the view_document_q_hint_banner_1 layout: a LinearLayout root with an
 * ImageView imgIcon and the TextViews tvContent, tvNum and tvTips. bind is the single path to an
 * instance, whether the root comes from an inflate overload or from the caller. It looks up each
 * child by id and builds the binding only when all four are found.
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

public final class ViewDocumentQHintBanner1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTips;

  private ViewDocumentQHintBanner1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvContent, @NonNull TextView tvNum,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocumentQHintBanner1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocumentQHintBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_document_q_hint_banner_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocumentQHintBanner1Binding bind(@NonNull View rootView) {
    int id;
    // The ids here match the field names one to one and are checked in the order imgIcon,
    // tvContent, tvNum, tvTips.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ViewDocumentQHintBanner1Binding((LinearLayout) rootView, imgIcon, tvContent, tvNum,
          tvTips);
    }
    // If tvNum is the first child missing, id still holds R.id.tvNum and the message ends in
    // id/tvNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
