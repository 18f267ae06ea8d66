/*
 * Binds the views of the activity_label layout, whose root is a FrameLayout, to typed final
 * fields. These include custom views from the app's ui.weight packages and one nested binding for
 * an included layout. Both inflate methods end in bind, which looks up each required child by
 * resource ID in a fixed order and builds the object only when all of them are present. The
 * included layout is found as a plain View and handed to StrickBottomTabBinding.bind, so its own
 * children are bound in that class rather than here. The first missing child ends the search and
 * is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ContentViewPager;
import com.welmelio.peripage.mvp.ui.weight.label.LabelHeightSelectView;
import com.welmelio.peripage.mvp.ui.weight.label.LabelShadowGuideView;

public final class ActivityLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgCloseBuyHint;

  /**
   * Holds the binding of the included layout, not a view. Its views are reached through that
   * object's own fields and root.
   */
  @NonNull
  public final StrickBottomTabBinding includeStickerBottomTab;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Bound from R.id.iv_move_down, so the field name is the camel-case form of a snake-case ID.
   * Renaming the ID in the layout changes which constant bind must use.
   */
  @NonNull
  public final ImageView ivMoveDown;

  @NonNull
  public final ImageView ivMoveUp;

  @NonNull
  public final ImageView ivPrintIcon;

  @NonNull
  public final LabelShadowGuideView labelGuide;

  @NonNull
  public final LabelHeightSelectView labelHeadView;

  @NonNull
  public final LinearLayout llAddLabel;

  @NonNull
  public final LinearLayout llBuyPaper;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDraft;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMoveDown;

  @NonNull
  public final LinearLayout llMoveUp;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llSave;

  /**
   * A LinearLayout here, whereas the same ID is a FrameLayout in ActivityKerryPrintBinding. The
   * type comes from each layout file, so one field type cannot serve both bindings.
   */
  @NonNull
  public final LinearLayout rootActionbar;

  @NonNull
  public final TextView tvBuyPaper;

  @NonNull
  public final ContentViewPager vpTool;

  private ActivityLabelBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imageView3, @NonNull ImageView imgCloseBuyHint,
      @NonNull StrickBottomTabBinding includeStickerBottomTab, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMoveDown, @NonNull ImageView ivMoveUp, @NonNull ImageView ivPrintIcon,
      @NonNull LabelShadowGuideView labelGuide, @NonNull LabelHeightSelectView labelHeadView,
      @NonNull LinearLayout llAddLabel, @NonNull LinearLayout llBuyPaper,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDraft, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llMoveDown, @NonNull LinearLayout llMoveUp,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llSave,
      @NonNull LinearLayout rootActionbar, @NonNull TextView tvBuyPaper,
      @NonNull ContentViewPager vpTool) {
    this.rootView = rootView;
    this.close = close;
    this.imageView3 = imageView3;
    this.imgCloseBuyHint = imgCloseBuyHint;
    this.includeStickerBottomTab = includeStickerBottomTab;
    this.ivDelete = ivDelete;
    this.ivMoveDown = ivMoveDown;
    this.ivMoveUp = ivMoveUp;
    this.ivPrintIcon = ivPrintIcon;
    this.labelGuide = labelGuide;
    this.labelHeadView = labelHeadView;
    this.llAddLabel = llAddLabel;
    this.llBuyPaper = llBuyPaper;
    this.llContent = llContent;
    this.llDraft = llDraft;
    this.llMain = llMain;
    this.llMoveDown = llMoveDown;
    this.llMoveUp = llMoveUp;
    this.llPrint = llPrint;
    this.llSave = llSave;
    this.rootActionbar = rootActionbar;
    this.tvBuyPaper = tvBuyPaper;
    this.vpTool = vpTool;
  }

  /**
   * Returns the FrameLayout root; the narrower return type spares callers a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the layout root that bind
    // expects. Attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out with id set to the ID being searched, and the code after the
    // block reports that ID.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgCloseBuyHint;
      ImageView imgCloseBuyHint = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBuyHint == null) {
        break missingId;
      }

      id = R.id.includeStickerBottomTab;
      // Looked up as a plain View because only its existence is checked here; the nested bind
      // below decides the types of its children.
      View includeStickerBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (includeStickerBottomTab == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it raises for the included layout's
      // children surfaces before a missing view later in this list could be reported.
      StrickBottomTabBinding binding_includeStickerBottomTab = StrickBottomTabBinding.bind(includeStickerBottomTab);

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_move_down;
      ImageView ivMoveDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveDown == null) {
        break missingId;
      }

      id = R.id.iv_move_up;
      ImageView ivMoveUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveUp == null) {
        break missingId;
      }

      id = R.id.ivPrintIcon;
      ImageView ivPrintIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintIcon == null) {
        break missingId;
      }

      id = R.id.labelGuide;
      // The generic lookup takes LabelShadowGuideView as its type from the assignment. A view of
      // another class under this ID would therefore fail with ClassCastException here, not through
      // the missing-ID path.
      LabelShadowGuideView labelGuide = ViewBindings.findChildViewById(rootView, id);
      if (labelGuide == null) {
        break missingId;
      }

      id = R.id.labelHeadView;
      LabelHeightSelectView labelHeadView = ViewBindings.findChildViewById(rootView, id);
      if (labelHeadView == null) {
        break missingId;
      }

      id = R.id.llAddLabel;
      LinearLayout llAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (llAddLabel == null) {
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

      id = R.id.llDraft;
      LinearLayout llDraft = ViewBindings.findChildViewById(rootView, id);
      if (llDraft == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMoveDown;
      LinearLayout llMoveDown = ViewBindings.findChildViewById(rootView, id);
      if (llMoveDown == null) {
        break missingId;
      }

      id = R.id.llMoveUp;
      LinearLayout llMoveUp = ViewBindings.findChildViewById(rootView, id);
      if (llMoveUp == null) {
        break missingId;
      }

      id = R.id.llPrint;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      LinearLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvBuyPaper;
      TextView tvBuyPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPaper == null) {
        break missingId;
      }

      id = R.id.vpTool;
      ContentViewPager vpTool = ViewBindings.findChildViewById(rootView, id);
      if (vpTool == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The FrameLayout cast requires the layout's root
      // element to be a FrameLayout.
      return new ActivityLabelBinding((FrameLayout) rootView, close, imageView3, imgCloseBuyHint,
          binding_includeStickerBottomTab, ivDelete, ivMoveDown, ivMoveUp, ivPrintIcon, labelGuide,
          labelHeadView, llAddLabel, llBuyPaper, llContent, llDraft, llMain, llMoveDown, llMoveUp,
          llPrint, llSave, rootActionbar, tvBuyPaper, vpTool);
    }
    // Converts the recorded numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
