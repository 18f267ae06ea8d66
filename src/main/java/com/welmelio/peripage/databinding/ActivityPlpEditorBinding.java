/*
 * Binds the activity_plp_editor layout to typed view references held in final fields. The inflate
 * overloads build the view tree from that layout resource and pass its root to bind. bind resolves
 * each of the 27 required children by resource id under that root and only then constructs the
 * binding. The constructor is private, so bind is the single path to an instance. A missing child
 * aborts bind with an exception naming its id, and the root must be a RelativeLayout for the final
 * cast to hold.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Every public field is final and assigned once in the constructor from a view bind found, so a
 * live instance never holds a null field.
 */
public final class ActivityPlpEditorBinding implements ViewBinding {
  /**
   * The RelativeLayout root passed to bind, returned by getRoot; unlike the children it is not
   * public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerFrame;

  @NonNull
  public final LinearLayout containerFrameLeftImg;

  @NonNull
  public final LinearLayout containerFrameMiddleImg;

  @NonNull
  public final LinearLayout containerFrameRightImg;

  /**
   * The layout id is frameLayout_editor_setting, not the field name, so the two must be renamed
   * together by editing the lookup in bind.
   */
  @NonNull
  public final FrameLayout frameLayoutEditorSetting;

  /**
   * Looked up under the id horizontalScrollView, which differs from the horizontal_ScrollView id
   * that the print binding uses for its field of the same name.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCloseBuyHint;

  @NonNull
  public final LinearLayout llBuyPaper;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout llFrameMiddleBg;

  @NonNull
  public final LinearLayout llParentBg;

  @NonNull
  public final LinearLayout llSettingInfo;

  @NonNull
  public final LinearLayout llView;

  /**
   * A vertical ScrollView, distinct from the HorizontalScrollView field above; each is resolved by
   * its own id.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed FrameLayout, not TextView; the text lives in toolbarTitle.
   */
  @NonNull
  public final FrameLayout title;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAddInfo;

  @NonNull
  public final TextView tvBuyPaper;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvPlpPaperType;

  /**
   * tvRemove, tvShiftLeft and tvShiftRight are ImageView despite their tv prefix, so text methods
   * are not available on them without a cast that would fail.
   */
  @NonNull
  public final ImageView tvRemove;

  @NonNull
  public final ImageView tvShiftLeft;

  @NonNull
  public final ImageView tvShiftRight;

  /**
   * Only bind calls this, after checking each argument for null, so the NonNull annotations hold
   * for every stored field.
   */
  private ActivityPlpEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout containerFrame,
      @NonNull LinearLayout containerFrameLeftImg, @NonNull LinearLayout containerFrameMiddleImg,
      @NonNull LinearLayout containerFrameRightImg, @NonNull FrameLayout frameLayoutEditorSetting,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView imgClose,
      @NonNull ImageView imgCloseBuyHint, @NonNull LinearLayout llBuyPaper,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContentView,
      @NonNull LinearLayout llCover, @NonNull LinearLayout llFrameMiddleBg,
      @NonNull LinearLayout llParentBg, @NonNull LinearLayout llSettingInfo,
      @NonNull LinearLayout llView, @NonNull ScrollView scrollView, @NonNull FrameLayout title,
      @NonNull TextView toolbarTitle, @NonNull TextView tvAddInfo, @NonNull TextView tvBuyPaper,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvPlpPaperType, @NonNull ImageView tvRemove,
      @NonNull ImageView tvShiftLeft, @NonNull ImageView tvShiftRight) {
    // Plain assignments with no copying or validation; the views stay owned by the inflated tree,
    // and this object only keeps references to them.
    this.rootView = rootView;
    this.container = container;
    this.containerFrame = containerFrame;
    this.containerFrameLeftImg = containerFrameLeftImg;
    this.containerFrameMiddleImg = containerFrameMiddleImg;
    this.containerFrameRightImg = containerFrameRightImg;
    this.frameLayoutEditorSetting = frameLayoutEditorSetting;
    this.horizontalScrollView = horizontalScrollView;
    this.imgClose = imgClose;
    this.imgCloseBuyHint = imgCloseBuyHint;
    this.llBuyPaper = llBuyPaper;
    this.llContent = llContent;
    this.llContentView = llContentView;
    this.llCover = llCover;
    this.llFrameMiddleBg = llFrameMiddleBg;
    this.llParentBg = llParentBg;
    this.llSettingInfo = llSettingInfo;
    this.llView = llView;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbarTitle = toolbarTitle;
    this.tvAddInfo = tvAddInfo;
    this.tvBuyPaper = tvBuyPaper;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvPlpPaperType = tvPlpPaperType;
    this.tvRemove = tvRemove;
    this.tvShiftLeft = tvShiftLeft;
    this.tvShiftRight = tvShiftRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlpEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlpEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes LayoutInflater return the inflated root instead of the parent, which
    // bind needs; the parent still supplies layout params for the root when it is not null.
    View root = inflater.inflate(R.layout.activity_plp_editor, parent, false);
    // Attaching happens after inflation and before binding. A true flag with a null parent fails
    // on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      // The root is added to the parent before bind runs, so if bind then throws, the parent
      // already contains the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlpEditorBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the search.
    int id;
    missingId: {
      // Lookups are ordered alphabetically by field name, so when several views are absent, the
      // exception names whichever comes first here, e.g. container before title.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerFrame;
      LinearLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.containerFrameLeftImg;
      LinearLayout containerFrameLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLeftImg == null) {
        break missingId;
      }

      id = R.id.containerFrameMiddleImg;
      LinearLayout containerFrameMiddleImg = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameMiddleImg == null) {
        break missingId;
      }

      id = R.id.containerFrameRightImg;
      LinearLayout containerFrameRightImg = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameRightImg == null) {
        break missingId;
      }

      // The id here is frameLayout_editor_setting, while the field is frameLayoutEditorSetting.
      id = R.id.frameLayout_editor_setting;
      FrameLayout frameLayoutEditorSetting = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutEditorSetting == null) {
        break missingId;
      }

      // The id here is horizontalScrollView, which the print binding spells horizontal_ScrollView.
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCloseBuyHint;
      ImageView imgCloseBuyHint = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBuyHint == null) {
        break missingId;
      }

      id = R.id.llBuyPaper;
      LinearLayout llBuyPaper = ViewBindings.findChildViewById(rootView, id);
      if (llBuyPaper == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.llCover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.llFrameMiddleBg;
      LinearLayout llFrameMiddleBg = ViewBindings.findChildViewById(rootView, id);
      if (llFrameMiddleBg == null) {
        break missingId;
      }

      id = R.id.llParentBg;
      LinearLayout llParentBg = ViewBindings.findChildViewById(rootView, id);
      if (llParentBg == null) {
        break missingId;
      }

      id = R.id.llSettingInfo;
      LinearLayout llSettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSettingInfo == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A missing title view aborts the whole bind just as a missing container would, since no
      // child is optional.
      id = R.id.title;
      FrameLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAddInfo;
      TextView tvAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInfo == null) {
        break missingId;
      }

      id = R.id.tvBuyPaper;
      TextView tvBuyPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPaper == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvPlpPaperType;
      TextView tvPlpPaperType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlpPaperType == null) {
        break missingId;
      }

      // Declared as ImageView. If the layout gives this id to a different view type, the
      // assignment fails with ClassCastException rather than the missing-view exception.
      id = R.id.tvRemove;
      ImageView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvShiftLeft;
      ImageView tvShiftLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftLeft == null) {
        break missingId;
      }

      id = R.id.tvShiftRight;
      ImageView tvShiftRight = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftRight == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's root element is
      // of another type, even after all 27 lookups succeed.
      return new ActivityPlpEditorBinding((RelativeLayout) rootView, container, containerFrame,
          containerFrameLeftImg, containerFrameMiddleImg, containerFrameRightImg,
          frameLayoutEditorSetting, horizontalScrollView, imgClose, imgCloseBuyHint, llBuyPaper,
          llContent, llContentView, llCover, llFrameMiddleBg, llParentBg, llSettingInfo, llView,
          scrollView, title, toolbarTitle, tvAddInfo, tvBuyPaper, tvDeviceStatus, tvPlpPaperType,
          tvRemove, tvShiftLeft, tvShiftRight);
    }
    // Reached only via break, so id is the first id whose lookup returned null. getResourceName
    // gives its package:type/entry form, e.g. a name ending in id/llCover.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate overload declares it, and the failure surfaces when the
    // binding is created rather than later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
