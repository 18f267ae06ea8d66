/*
 * Binds the fragment_editor_length layout so callers reach its twelve named child views through
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each child under the root, stops at the first absent one, and otherwise
 * hands all of them to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. Every field is set once, so a binding stays tied to the single tree it was
 * built from, and getRoot returns that tree's top LinearLayout.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class FragmentEditorLengthBinding implements ViewBinding {
  /**
   * Top view of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAlignCenterIcon;

  @NonNull
  public final ImageView ivAlignLeftIcon;

  @NonNull
  public final ImageView ivAlignRightIcon;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout llSwitchOnOff;

  @NonNull
  public final Switch toolSwitch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  /**
   * Carries a tv prefix but is bound as an ImageView, and so is tvFrameFinish below.
   */
  @NonNull
  public final ImageView tvFrameCancel;

  @NonNull
  public final ImageView tvFrameFinish;

  /**
   * Bound as an EditText, so unlike the other tv fields its text can be typed into.
   */
  @NonNull
  public final EditText tvLength;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   */
  private FragmentEditorLengthBinding(@NonNull LinearLayout root, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAlignCenterIcon, @NonNull ImageView ivAlignLeftIcon,
      @NonNull ImageView ivAlignRightIcon, @NonNull ImageView ivReduce,
      @NonNull LinearLayout llSwitchOnOff, @NonNull Switch toolSwitch, @NonNull TextView tvCancel,
      @NonNull TextView tvFinish, @NonNull ImageView tvFrameCancel,
      @NonNull ImageView tvFrameFinish, @NonNull EditText tvLength) {
    this.root = root;
    this.ivAdd = ivAdd;
    this.ivAlignCenterIcon = ivAlignCenterIcon;
    this.ivAlignLeftIcon = ivAlignLeftIcon;
    this.ivAlignRightIcon = ivAlignRightIcon;
    this.ivReduce = ivReduce;
    this.llSwitchOnOff = llSwitchOnOff;
    this.toolSwitch = toolSwitch;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvFrameCancel = tvFrameCancel;
    this.tvFrameFinish = tvFrameFinish;
    this.tvLength = tvLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEditorLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root element produce no layout params and
    // the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent is passed only so the root's layout
    // params are built for that container; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_editor_length, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditorLengthBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores the resource id in id before the lookup, so a break leaves id naming the
    // view that failed. For example, if iv_add is found but iv_align_center_icon is not, id holds
    // R.id.iv_align_center_icon and the message names that resource.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_align_center_icon;
      ImageView ivAlignCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_align_left_icon;
      ImageView ivAlignLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_align_right_icon;
      ImageView ivAlignRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.ll_switch_on_off;
      LinearLayout llSwitchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchOnOff == null) {
        break missingId;
      }

      id = R.id.tool_switch;
      Switch toolSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toolSwitch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_frame_cancel;
      ImageView tvFrameCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameCancel == null) {
        break missingId;
      }

      id = R.id.tv_frame_finish;
      ImageView tvFrameFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameFinish == null) {
        break missingId;
      }

      id = R.id.tv_length;
      EditText tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the layout's top element
      // to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new FragmentEditorLengthBinding((LinearLayout) rootView, ivAdd, ivAlignCenterIcon,
          ivAlignLeftIcon, ivAlignRightIcon, ivReduce, llSwitchOnOff, toolSwitch, tvCancel, tvFinish,
          tvFrameCancel, tvFrameFinish, tvLength);
    }
    // Converts the integer id into its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
