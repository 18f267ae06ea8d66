/*
 * Gives typed access to the views of the view_custom_wrong_extrapolation_popup layout under a
 * RelativeLayout root: a WebView, four ImageViews, two LinearLayouts, a FrameLayout and an
 * IndicatorSeekBar from the com.warkiz.widget library. bind looks up the nine children one by one
 * and builds the instance only when every lookup succeeds. The inflate overloads just produce a
 * root and pass it to bind. Holders of an instance reach each view through its public final field
 * and the root through getRoot.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ViewCustomWrongExtrapolationPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView dialogWebWiki;

  @NonNull
  public final ImageView icDialogClose;

  @NonNull
  public final ImageView icDialogSure;

  @NonNull
  public final LinearLayout rlFontSetting;

  @NonNull
  public final LinearLayout rlWeb;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final IndicatorSeekBar seekbar;

  @NonNull
  public final ImageView tvFontAdd;

  @NonNull
  public final ImageView tvFontMinus;

  private ViewCustomWrongExtrapolationPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView dialogWebWiki, @NonNull ImageView icDialogClose,
      @NonNull ImageView icDialogSure, @NonNull LinearLayout rlFontSetting,
      @NonNull LinearLayout rlWeb, @NonNull FrameLayout rootActionbar,
      @NonNull IndicatorSeekBar seekbar, @NonNull ImageView tvFontAdd,
      @NonNull ImageView tvFontMinus) {
    this.rootView = rootView;
    this.dialogWebWiki = dialogWebWiki;
    this.icDialogClose = icDialogClose;
    this.icDialogSure = icDialogSure;
    this.rlFontSetting = rlFontSetting;
    this.rlWeb = rlWeb;
    this.rootActionbar = rootActionbar;
    this.seekbar = seekbar;
    this.tvFontAdd = tvFontAdd;
    this.tvFontMinus = tvFontMinus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomWrongExtrapolationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no attachment, so the caller must place
    // getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomWrongExtrapolationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the root take layout params suited to that parent even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_custom_wrong_extrapolation_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomWrongExtrapolationPopupBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in declaration order, from dialog_web_wiki to tv_font_minus; the block
    // exits on the first null, and any lookups after the failing one are skipped.
    missingId: {
      id = R.id.dialog_web_wiki;
      // findChildViewById searches the root's descendants, not the root itself, and its result is
      // cast to the declared type; an id on a view of another class throws ClassCastException here
      // rather than reaching the missing-id path.
      WebView dialogWebWiki = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebWiki == null) {
        break missingId;
      }

      id = R.id.ic_dialog_close;
      ImageView icDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (icDialogClose == null) {
        break missingId;
      }

      id = R.id.ic_dialog_sure;
      ImageView icDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (icDialogSure == null) {
        break missingId;
      }

      id = R.id.rl_font_setting;
      LinearLayout rlFontSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlFontSetting == null) {
        break missingId;
      }

      id = R.id.rl_web;
      LinearLayout rlWeb = ViewBindings.findChildViewById(rootView, id);
      if (rlWeb == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.seekbar;
      IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_font_add;
      ImageView tvFontAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvFontAdd == null) {
        break missingId;
      }

      id = R.id.tv_font_minus;
      ImageView tvFontMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvFontMinus == null) {
        break missingId;
      }

      return new ViewCustomWrongExtrapolationPopupBinding((RelativeLayout) rootView, dialogWebWiki,
          icDialogClose, icDialogSure, rlFontSetting, rlWeb, rootActionbar, seekbar, tvFontAdd,
          tvFontMinus);
    }
    // Reached only through a break, so id holds the failing lookup; if seekbar was the first
    // missing view, the message ends in id/seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
