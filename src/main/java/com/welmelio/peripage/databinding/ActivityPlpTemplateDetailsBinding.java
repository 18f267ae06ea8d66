/*
 * Binds the template details screen's layout to typed references for 23 of its views inside a
 * RelativeLayout root. inflate builds the tree from the layout resource and hands it to bind, and
 * bind can also take a tree that already exists. bind looks up each id in alphabetical order of
 * its name and calls the private constructor only after all 23 succeed, so no public field of a
 * returned instance is null. A missing id aborts with a NullPointerException naming that id. A
 * view that is found but has the wrong class fails instead with a ClassCastException at its
 * assignment.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.RecyclerView4ScrollView;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;
import com.youth.banner.Banner;

public final class ActivityPlpTemplateDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView close;

  @NonNull
  public final HorizontalScrollView hsvThumb;

  @NonNull
  public final ImageView imgCreateImg;

  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBuy;

  /**
   * Typed as RecyclerView4ScrollView rather than the plain RecyclerView that the print assistant
   * screen binds under the same id name, so the view with this id in this layout must be of that
   * class.
   */
  @NonNull
  public final RecyclerView4ScrollView recyclerView;

  /**
   * Must be a CustomCardView here, while the scan and print assistant screens expect a FrameLayout
   * and a LinearLayout under the same id name. A change to that element's class in the layout has
   * to be matched in this field's type.
   */
  @NonNull
  public final CustomCardView rootActionbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBgColor;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLabelType;

  @NonNull
  public final TextView tvNorm;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSinglePrint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and many share the type TextView, so a reordered call would still
   * compile yet put views in the wrong fields. Keep this list, the field assignments and the call
   * in bind in the same order.
   */
  private ActivityPlpTemplateDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner banner, @NonNull ImageView close, @NonNull HorizontalScrollView hsvThumb,
      @NonNull ImageView imgCreateImg, @NonNull ImageView imgTheme, @NonNull ImageView imgThumb,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBuy,
      @NonNull RecyclerView4ScrollView recyclerView, @NonNull CustomCardView rootActionbar,
      @NonNull ScrollView scrollView, @NonNull TextView tvBgColor, @NonNull TextView tvBuy,
      @NonNull TextView tvCreateName, @NonNull TextView tvCreateTime, @NonNull TextView tvDesc,
      @NonNull TextView tvEdit, @NonNull TextView tvLabelType, @NonNull TextView tvNorm,
      @NonNull TextView tvPrint, @NonNull TextView tvShare, @NonNull TextView tvSinglePrint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.close = close;
    this.hsvThumb = hsvThumb;
    this.imgCreateImg = imgCreateImg;
    this.imgTheme = imgTheme;
    this.imgThumb = imgThumb;
    this.llBottom = llBottom;
    this.llBuy = llBuy;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.scrollView = scrollView;
    this.tvBgColor = tvBgColor;
    this.tvBuy = tvBuy;
    this.tvCreateName = tvCreateName;
    this.tvCreateTime = tvCreateTime;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvLabelType = tvLabelType;
    this.tvNorm = tvNorm;
    this.tvPrint = tvPrint;
    this.tvShare = tvShare;
    this.tvSinglePrint = tvSinglePrint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlpTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater attaches nothing, and the returned root stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlpTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself; passing true would return the parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_plp_template_details, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlpTemplateDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups decides which view is reported when several are missing. With both
      // banner and tvTitle absent, the error names banner.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hsvThumb;
      HorizontalScrollView hsvThumb = ViewBindings.findChildViewById(rootView, id);
      if (hsvThumb == null) {
        break missingId;
      }

      id = R.id.imgCreateImg;
      ImageView imgCreateImg = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateImg == null) {
        break missingId;
      }

      id = R.id.imgTheme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBuy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView4ScrollView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      CustomCardView rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBgColor;
      TextView tvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColor == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCreateName;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvLabelType;
      TextView tvLabelType = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelType == null) {
        break missingId;
      }

      id = R.id.tvNorm;
      TextView tvNorm = ViewBindings.findChildViewById(rootView, id);
      if (tvNorm == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSinglePrint;
      TextView tvSinglePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePrint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws a ClassCastException here, after all lookups have passed.
      return new ActivityPlpTemplateDetailsBinding((RelativeLayout) rootView, banner, close,
          hsvThumb, imgCreateImg, imgTheme, imgThumb, llBottom, llBuy, recyclerView, rootActionbar,
          scrollView, tvBgColor, tvBuy, tvCreateName, tvCreateTime, tvDesc, tvEdit, tvLabelType,
          tvNorm, tvPrint, tvShare, tvSinglePrint, tvTitle);
    }
    // id still holds the value set just before the failing lookup. For example, when only tvShare
    // is missing it is R.id.tvShare, and the message ends with a full name of the form
    // package:id/tvShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
