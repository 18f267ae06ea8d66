/*
 * Wraps the popup_water_reminder_setting layout, a LinearLayout root with fourteen required child
 * views. These form an interval row and a time-period row, each with an icon, label and value,
 * plus a settings container, a switch image, a Lottie animation and several texts. inflate builds
 * the tree and passes it to bind. bind looks up each child by ID and stops at the first one that
 * is absent. Only when all fourteen are found does it call the private constructor, so every
 * public field of a returned binding is non-null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;

public final class PopupWaterReminderSettingBinding implements ViewBinding {
  /**
   * Holds the inflated or supplied root. It stays private and is reached through getRoot, typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView intervalIcon;

  @NonNull
  public final TextView intervalLabel;

  @NonNull
  public final LinearLayout intervalLayout;

  @NonNull
  public final TextView intervalValue;

  @NonNull
  public final TextView intervalDesc;

  /**
   * Bound under R.id.switchWaterReminder but typed as a plain ImageView, which has no checked
   * state of its own.
   */
  @NonNull
  public final ImageView waterReminderSwitch;

  @NonNull
  public final LinearLayout settingsContainer;

  /**
   * Typed as the Lottie library's animation view. If the layout declares any other class under
   * lottieDiscovery, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView discoveryAnimation;

  @NonNull
  public final TextView timePeriodLabel;

  @NonNull
  public final ImageView timePeriodIcon;

  @NonNull
  public final LinearLayout timePeriodLayout;

  @NonNull
  public final TextView timePeriodValue;

  @NonNull
  public final TextView tipText;

  /**
   * Only bind calls this constructor, and only after every argument has been found, which is why
   * each field can be marked non-null.
   */
  private PopupWaterReminderSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull ImageView intervalIcon,
      @NonNull TextView intervalLabel, @NonNull LinearLayout intervalLayout,
      @NonNull TextView intervalValue, @NonNull TextView intervalDesc,
      @NonNull ImageView waterReminderSwitch, @NonNull LinearLayout settingsContainer,
      @NonNull LottieAnimationView discoveryAnimation, @NonNull TextView timePeriodLabel,
      @NonNull ImageView timePeriodIcon, @NonNull LinearLayout timePeriodLayout,
      @NonNull TextView timePeriodValue, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.intervalIcon = intervalIcon;
    this.intervalLabel = intervalLabel;
    this.intervalLayout = intervalLayout;
    this.intervalValue = intervalValue;
    this.intervalDesc = intervalDesc;
    this.waterReminderSwitch = waterReminderSwitch;
    this.settingsContainer = settingsContainer;
    this.discoveryAnimation = discoveryAnimation;
    this.timePeriodLabel = timePeriodLabel;
    this.timePeriodIcon = timePeriodIcon;
    this.timePeriodLayout = timePeriodLayout;
    this.timePeriodValue = timePeriodValue;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWaterReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWaterReminderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while bind still receives this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.popup_water_reminder_setting, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWaterReminderSettingBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    // Lookups run in alphabetical order of the ID names. When several views are missing, the
    // exception names the earliest in that order: with both llInterval and tvTipText absent,
    // llInterval is reported.
    missingId: {
      id = R.id.ivIntervalIcon;
      ImageView intervalIcon = ViewBindings.findChildViewById(rootView, id);
      if (intervalIcon == null) {
        break missingId;
      }

      id = R.id.ivTimePeriodIcon;
      ImageView timePeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodIcon == null) {
        break missingId;
      }

      id = R.id.llInterval;
      LinearLayout intervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalLayout == null) {
        break missingId;
      }

      id = R.id.llSettingsContainer;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.llTimePeriod;
      LinearLayout timePeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodLayout == null) {
        break missingId;
      }

      id = R.id.lottieDiscovery;
      LottieAnimationView discoveryAnimation = ViewBindings.findChildViewById(rootView, id);
      if (discoveryAnimation == null) {
        break missingId;
      }

      id = R.id.switchWaterReminder;
      ImageView waterReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (waterReminderSwitch == null) {
        break missingId;
      }

      // tvCancel also appears in other popup layouts. The lookup searches only below rootView, so
      // a view with the same ID in another tree cannot be picked up here.
      id = R.id.tvCancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvIntervalDesc;
      TextView intervalDesc = ViewBindings.findChildViewById(rootView, id);
      if (intervalDesc == null) {
        break missingId;
      }

      id = R.id.tvIntervalLabel;
      TextView intervalLabel = ViewBindings.findChildViewById(rootView, id);
      if (intervalLabel == null) {
        break missingId;
      }

      id = R.id.tvIntervalValue;
      TextView intervalValue = ViewBindings.findChildViewById(rootView, id);
      if (intervalValue == null) {
        break missingId;
      }

      id = R.id.tvTimePeriodLabel;
      TextView timePeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodLabel == null) {
        break missingId;
      }

      id = R.id.tvTimePeriodValue;
      TextView timePeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodValue == null) {
        break missingId;
      }

      id = R.id.tvTipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with a
      // ClassCastException, but only after all fourteen lookups have passed.
      return new PopupWaterReminderSettingBinding((LinearLayout) rootView, cancelButton,
          intervalIcon, intervalLabel, intervalLayout, intervalValue, intervalDesc,
          waterReminderSwitch, settingsContainer, discoveryAnimation, timePeriodLabel,
          timePeriodIcon, timePeriodLayout, timePeriodValue, tipText);
    }
    // id still holds the ID that broke out of the block, so the message names exactly one missing
    // view even if more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
