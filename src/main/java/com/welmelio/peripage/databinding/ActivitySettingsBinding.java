/*
 * View binding for the settings layout. inflate builds the layout and passes its root to bind,
 * which looks up each required child by id in a fixed order and hands them all to the private
 * constructor, so an instance exists only when every view was found. Several field names differ
 * from their layout ids, and the lookups in bind show which id fills which field.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.mvp.ui.weight.CommonSettingsItemView;

import com.welmelio.peripage.R;

/**
 * Holds the views of R.layout.activity_settings, the settings screen; every field is a required
 * view, never null once bound.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountCancellationText;

  @NonNull
  public final FrameLayout actionbarRoot;

  @NonNull
  public final CommonSettingsItemView appUpgradeItem;

  @NonNull
  public final CommonSettingsItemView automaticPrintingItem;

  @NonNull
  public final CommonSettingsItemView cacheCleanItem;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView errorContentText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so an instance is made only by bind after every lookup succeeded; it stores the
   * references and does nothing else.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountCancellationText, @NonNull FrameLayout actionbarRoot,
      @NonNull CommonSettingsItemView appUpgradeItem,
      @NonNull CommonSettingsItemView automaticPrintingItem,
      @NonNull CommonSettingsItemView cacheCleanItem, @NonNull ImageView closeButton,
      @NonNull TextView copyText, @NonNull TextView errorContentText, @NonNull TextView logoutText,
      @NonNull TextView privacyText, @NonNull NestedScrollView scrollView,
      @NonNull TextView serviceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.accountCancellationText = accountCancellationText;
    this.actionbarRoot = actionbarRoot;
    this.appUpgradeItem = appUpgradeItem;
    this.automaticPrintingItem = automaticPrintingItem;
    this.cacheCleanItem = cacheCleanItem;
    this.closeButton = closeButton;
    this.copyText = copyText;
    this.errorContentText = errorContentText;
    this.logoutText = logoutText;
    this.privacyText = privacyText;
    this.scrollView = scrollView;
    this.serviceText = serviceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; attaching is done here.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the inflated layout is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with the id
    // that failed.
    int id;
    // The labelled block ends normally only through the return inside it, so the code after the
    // block runs only after a break.
    missingId: {
      id = R.id.tvAccountCancellation;
      TextView accountCancellationText = ViewBindings.findChildViewById(rootView, id);
      if (accountCancellationText == null) {
        break missingId;
      }

      // Lookups stop at the first missing view, so only that id is reported even when later views
      // are missing too.
      id = R.id.rootActionbar;
      FrameLayout actionbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRoot == null) {
        break missingId;
      }

      id = R.id.appUpgradeItem;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-id message.
      CommonSettingsItemView appUpgradeItem = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeItem == null) {
        break missingId;
      }

      id = R.id.automaticPrintingItem;
      CommonSettingsItemView automaticPrintingItem = ViewBindings.findChildViewById(rootView, id);
      if (automaticPrintingItem == null) {
        break missingId;
      }

      id = R.id.cacheCleanItem;
      CommonSettingsItemView cacheCleanItem = ViewBindings.findChildViewById(rootView, id);
      if (cacheCleanItem == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.errorContentText;
      TextView errorContentText = ViewBindings.findChildViewById(rootView, id);
      if (errorContentText == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, accountCancellationText,
          actionbarRoot, appUpgradeItem, automaticPrintingItem, cacheCleanItem, closeButton,
          copyText, errorContentText, logoutText, privacyText, scrollView, serviceText, titleText);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tvLogout
    // gives a message ending in id/tvLogout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, so no binding with a null field ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
