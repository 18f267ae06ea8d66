/*
 * Wraps the views of the activity_epen_glossary_print layout in one object with a typed, non-null
 * field per view. Either inflate overload builds the view tree and passes it to bind. bind finds
 * twelve children by id in a fixed order and hands them to the private constructor, and it can
 * also be called on a tree that is already inflated. Instances hold no changing state; every field
 * is set once in the constructor.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityEpenGlossaryPrintBinding implements ViewBinding {
  /**
   * bind gets this view by casting the view it is given, not by a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageButton imBtnPrint;

  @NonNull
  public final ImageView imgDeviceInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPrintContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvPrintLong;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvPrintWide;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ActivityEpenGlossaryPrintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ImageButton imBtnPrint, @NonNull ImageView imgDeviceInfo,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llPrintContent,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tvPrintLong, @NonNull TextView tvPrintNum, @NonNull TextView tvPrintWide,
      @NonNull TextView tvSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imBtnPrint = imBtnPrint;
    this.imgDeviceInfo = imgDeviceInfo;
    this.llBottom = llBottom;
    this.llPrintContent = llPrintContent;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.tvPrintLong = tvPrintLong;
    this.tvPrintNum = tvPrintNum;
    this.tvPrintWide = tvPrintWide;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityEpenGlossaryPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params from it, even when
   * attachToParent is false. If attachToParent is true, parent must not be null, because it
   * receives addView.
   */
  @NonNull
  public static ActivityEpenGlossaryPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and that
    // root is the view bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_epen_glossary_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first child that is absent and throws NullPointerException naming it. A view
   * found under an id but of another class than its field makes the assignment throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityEpenGlossaryPrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and drops to the error path with id still set. If close and
    // imBtnPrint are found but imgDeviceInfo is not, id is R.id.imgDeviceInfo at the break, and
    // llBottom and later ids are never checked.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imBtnPrint;
      ImageButton imBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imBtnPrint == null) {
        break missingId;
      }

      id = R.id.imgDeviceInfo;
      ImageView imgDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceInfo == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llPrintContent;
      LinearLayout llPrintContent = ViewBindings.findChildViewById(rootView, id);
      if (llPrintContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvPrintLong;
      TextView tvPrintLong = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLong == null) {
        break missingId;
      }

      id = R.id.tvPrintNum;
      TextView tvPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNum == null) {
        break missingId;
      }

      id = R.id.tvPrintWide;
      TextView tvPrintWide = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintWide == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityEpenGlossaryPrintBinding((LinearLayout) rootView, close, imBtnPrint,
          imgDeviceInfo, llBottom, llPrintContent, recyclerView, rootActionbar, tvPrintLong,
          tvPrintNum, tvPrintWide, tvSetting, tvTitle);
    }
    // getResourceName gives the name in package:type/entry form, so in the example above the
    // message ends in id/imgDeviceInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
