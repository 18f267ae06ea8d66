/*
 * Binds ten child views of R.layout.activity_wrong_analysis under a LinearLayout root. They are
 * close and print icons, font-size minus and add icons with a seek bar in a settings row, a title,
 * a RecyclerView and a ViewPager2. inflate builds the hierarchy and bind looks each view up by id.
 * bind constructs the binding only when all ten are present and otherwise throws a
 * NullPointerException naming the first missing id. Eight of the ten fields are named differently
 * from their ids, so bind holds the only mapping between them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityWrongAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id rootActionbar; in this layout it is a FrameLayout.
   */
  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView fontAddImage;

  /**
   * Found under the id seekbar. Its type is IndicatorSeekBar from the com.warkiz.widget library,
   * not a framework SeekBar.
   */
  @NonNull
  public final IndicatorSeekBar fontSeekBar;

  @NonNull
  public final LinearLayout fontSettingView;

  @NonNull
  public final ImageView fontMinusImage;

  @NonNull
  public final ImageView printImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Four parameters are ImageViews, and bind passes them by position. Reordering closeImage,
   * fontAddImage, fontMinusImage or printImage here or in the call would still compile but would
   * attach the wrong icon to each field.
   */
  private ActivityWrongAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ImageView closeImage,
      @NonNull ImageView fontAddImage, @NonNull IndicatorSeekBar fontSeekBar,
      @NonNull LinearLayout fontSettingView, @NonNull ImageView fontMinusImage,
      @NonNull ImageView printImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.closeImage = closeImage;
    this.fontAddImage = fontAddImage;
    this.fontSeekBar = fontSeekBar;
    this.fontSettingView = fontSettingView;
    this.fontMinusImage = fontMinusImage;
    this.printImage = printImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_wrong_analysis, parent, false);
    // This branch needs parent to be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id holding that view's id. The order runs
    // alphabetically from imgClose to viewPager, and it decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgFontAdd;
      // As with the other lookups, a view with this id but of another class makes the assignment
      // throw ClassCastException rather than break.
      ImageView fontAddImage = ViewBindings.findChildViewById(rootView, id);
      if (fontAddImage == null) {
        break missingId;
      }

      id = R.id.imgFontMinus;
      ImageView fontMinusImage = ViewBindings.findChildViewById(rootView, id);
      if (fontMinusImage == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView printImage = ViewBindings.findChildViewById(rootView, id);
      if (printImage == null) {
        break missingId;
      }

      id = R.id.llFontSetting;
      LinearLayout fontSettingView = ViewBindings.findChildViewById(rootView, id);
      if (fontSettingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      // The id rootActionbar is read as a FrameLayout here, so the layout must declare that view
      // as a FrameLayout or a subclass of it.
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.seekbar;
      IndicatorSeekBar fontSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSeekBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all ten views were found. The cast still throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ActivityWrongAnalysisBinding((LinearLayout) rootView, actionBar, closeImage,
          fontAddImage, fontSeekBar, fontSettingView, fontMinusImage, printImage, recyclerView,
          titleText, viewPager);
    }
    // Example: without the seek bar, the loop of checks passes imgClose through rootActionbar,
    // stops at seekbar, and the message ends with package:id/seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
