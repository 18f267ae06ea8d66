/*
 * Binds the views of R.layout.fragment_more_linear to typed, non-null fields: a card and image for
 * one section, eight CommonMoreItemLinearView rows, seven ll rows, the login and user text views,
 * and the scroll view. Both inflate overloads end in bind, which runs 24 child lookups in a fixed
 * order and treats the root itself as frameContainer, then calls the private constructor with
 * every view. The first absent view stops bind with an exception naming its id, so a returned
 * binding never holds null. The root must be a FrameLayout, but that cast happens only partway
 * through the lookups.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.CommonMoreItemLinearView;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;

public final class FragmentMoreLinearBinding implements ViewBinding {
  /**
   * Returned by getRoot and is the same object as frameContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomCardView cvBusinessCooperation;

  @NonNull
  public final FrameLayout flBusinessCooperation;

  @NonNull
  public final ImageView imgBusinessCooperation;

  @NonNull
  public final ImageView imgHeadPortrait;

  /**
   * Eight fields share this type and are told apart only by the id that bind looked up for each.
   */
  @NonNull
  public final CommonMoreItemLinearView itemFAQ;

  @NonNull
  public final CommonMoreItemLinearView itemFeedback;

  @NonNull
  public final CommonMoreItemLinearView itemInstructionManual;

  @NonNull
  public final CommonMoreItemLinearView itemLanguage;

  @NonNull
  public final CommonMoreItemLinearView itemMessage;

  @NonNull
  public final CommonMoreItemLinearView itemOfficialWebsite;

  @NonNull
  public final CommonMoreItemLinearView itemOperationalVideo;

  @NonNull
  public final CommonMoreItemLinearView itemSettings;

  /**
   * Seven LinearLayout fields are bound here, and their order in the constructor call alone
   * decides which field receives which view.
   */
  @NonNull
  public final LinearLayout llAliexpress;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llLoggedView;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final LinearLayout llYoutube;

  /**
   * This is not a child view: bind casts the root into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBusinessCooperation;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPPNum;

  /**
   * The arguments are positional and many share a type. The parameter order, the assignments below
   * and the call at the end of bind must therefore stay in step; swapping two views of one type
   * still compiles but binds the wrong view.
   */
  private FragmentMoreLinearBinding(@NonNull FrameLayout rootView,
      @NonNull CustomCardView cvBusinessCooperation,
      @NonNull FrameLayout flBusinessCooperation, @NonNull ImageView imgBusinessCooperation,
      @NonNull ImageView imgHeadPortrait, @NonNull CommonMoreItemLinearView itemFAQ,
      @NonNull CommonMoreItemLinearView itemFeedback,
      @NonNull CommonMoreItemLinearView itemInstructionManual,
      @NonNull CommonMoreItemLinearView itemLanguage, @NonNull CommonMoreItemLinearView itemMessage,
      @NonNull CommonMoreItemLinearView itemOfficialWebsite,
      @NonNull CommonMoreItemLinearView itemOperationalVideo,
      @NonNull CommonMoreItemLinearView itemSettings, @NonNull LinearLayout llAliexpress,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llInstagram,
      @NonNull LinearLayout llLoggedView, @NonNull LinearLayout llTwitter,
      @NonNull LinearLayout llWebsite, @NonNull LinearLayout llYoutube,
      @NonNull FrameLayout frameContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tvBusinessCooperation, @NonNull TextView tvLogin,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPPNum) {
    this.rootView = rootView;
    this.cvBusinessCooperation = cvBusinessCooperation;
    this.flBusinessCooperation = flBusinessCooperation;
    this.imgBusinessCooperation = imgBusinessCooperation;
    this.imgHeadPortrait = imgHeadPortrait;
    this.itemFAQ = itemFAQ;
    this.itemFeedback = itemFeedback;
    this.itemInstructionManual = itemInstructionManual;
    this.itemLanguage = itemLanguage;
    this.itemMessage = itemMessage;
    this.itemOfficialWebsite = itemOfficialWebsite;
    this.itemOperationalVideo = itemOperationalVideo;
    this.itemSettings = itemSettings;
    this.llAliexpress = llAliexpress;
    this.llFacebook = llFacebook;
    this.llInstagram = llInstagram;
    this.llLoggedView = llLoggedView;
    this.llTwitter = llTwitter;
    this.llWebsite = llWebsite;
    this.llYoutube = llYoutube;
    this.frameContainer = frameContainer;
    this.scrollView = scrollView;
    this.tvBusinessCooperation = tvBusinessCooperation;
    this.tvLogin = tvLogin;
    this.tvUserName = tvUserName;
    this.tvUserPPNum = tvUserPPNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater builds layout params that suit
    // parent, while the attach is done in the step below.
    View root = inflater.inflate(R.layout.fragment_more_linear, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreLinearBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the exception. id keeps the last value assigned, which is the id of the first absent view.
    missingId: {
      id = R.id.cvBusinessCooperation;
      // findChildViewById is generic, so its result is type-checked at this assignment. A view of
      // a different class under this id throws ClassCastException here, not the missing-view
      // exception.
      CustomCardView cvBusinessCooperation = ViewBindings.findChildViewById(rootView, id);
      if (cvBusinessCooperation == null) {
        break missingId;
      }

      id = R.id.flBusinessCooperation;
      FrameLayout flBusinessCooperation = ViewBindings.findChildViewById(rootView, id);
      if (flBusinessCooperation == null) {
        break missingId;
      }

      id = R.id.imgBusinessCooperation;
      ImageView imgBusinessCooperation = ViewBindings.findChildViewById(rootView, id);
      if (imgBusinessCooperation == null) {
        break missingId;
      }

      id = R.id.imgHeadPortrait;
      ImageView imgHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadPortrait == null) {
        break missingId;
      }

      id = R.id.itemFAQ;
      CommonMoreItemLinearView itemFAQ = ViewBindings.findChildViewById(rootView, id);
      if (itemFAQ == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      CommonMoreItemLinearView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemInstructionManual;
      CommonMoreItemLinearView itemInstructionManual = ViewBindings.findChildViewById(rootView, id);
      if (itemInstructionManual == null) {
        break missingId;
      }

      id = R.id.itemLanguage;
      CommonMoreItemLinearView itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.itemMessage;
      CommonMoreItemLinearView itemMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemMessage == null) {
        break missingId;
      }

      id = R.id.itemOfficialWebsite;
      CommonMoreItemLinearView itemOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (itemOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.itemOperationalVideo;
      CommonMoreItemLinearView itemOperationalVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemOperationalVideo == null) {
        break missingId;
      }

      id = R.id.itemSettings;
      CommonMoreItemLinearView itemSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemSettings == null) {
        break missingId;
      }

      id = R.id.llAliexpress;
      LinearLayout llAliexpress = ViewBindings.findChildViewById(rootView, id);
      if (llAliexpress == null) {
        break missingId;
      }

      id = R.id.llFacebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.llInstagram;
      LinearLayout llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.llLoggedView;
      LinearLayout llLoggedView = ViewBindings.findChildViewById(rootView, id);
      if (llLoggedView == null) {
        break missingId;
      }

      id = R.id.llTwitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.llWebsite;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.llYoutube;
      LinearLayout llYoutube = ViewBindings.findChildViewById(rootView, id);
      if (llYoutube == null) {
        break missingId;
      }

      // This is reached only after the nineteen lookups above succeed. A root that is not a
      // FrameLayout but also lacks one of those views therefore gets the missing-view exception
      // rather than a ClassCastException.
      FrameLayout frameContainer = (FrameLayout) rootView;

      // The five lookups from here on run only once the root has passed the FrameLayout cast.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBusinessCooperation;
      TextView tvBusinessCooperation = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCooperation == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPPNum;
      TextView tvUserPPNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPPNum == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as frameContainer, both cast to FrameLayout.
      return new FragmentMoreLinearBinding((FrameLayout) rootView, cvBusinessCooperation,
          flBusinessCooperation, imgBusinessCooperation, imgHeadPortrait, itemFAQ, itemFeedback,
          itemInstructionManual, itemLanguage, itemMessage, itemOfficialWebsite,
          itemOperationalVideo, itemSettings, llAliexpress, llFacebook, llInstagram, llLoggedView,
          llTwitter, llWebsite, llYoutube, frameContainer, scrollView, tvBusinessCooperation, tvLogin,
          tvUserName, tvUserPPNum);
    }
    // This is reached only through a break. For example, if tvUserPPNum is the only absent view,
    // all 23 earlier lookups pass, id holds R.id.tvUserPPNum, and getResourceName gives
    // package:type/entry, so the message ends with the package name followed by :id/tvUserPPNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
