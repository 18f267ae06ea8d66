/*
 * Gives typed access to the views of the activity_image_free_piece_created layout, whose top view
 * is a LinearLayout holding an EditText, ImageViews, nested LinearLayouts, a FrameLayout and many
 * TextViews. Both inflate overloads inflate that layout and pass its root to bind, and callers
 * that inflated the layout some other way can call bind directly. bind finds each required view by
 * id and hands them all to the private constructor, so a binding exists only when every view was
 * found. The public fields are final, are set once there, and hold no state beyond references into
 * that view tree.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * The constructor is private, so instances come only from bind, and every field of an instance
 * refers to a view that bind actually found.
 */
public final class ActivityImageFreePieceCreatedBinding implements ViewBinding {
  /**
   * The top view of the layout as received by bind; getRoot returns it, and rootLayout refers to
   * the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPaperType;

  @NonNull
  public final LinearLayout lLabelName;

  @NonNull
  public final LinearLayout llA4Setting;

  @NonNull
  public final LinearLayout llWrongSetting;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final LinearLayout rootContentView;

  /**
   * Not found by id: bind takes it by casting the root view itself, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tv107mm;

  @NonNull
  public final TextView tv57mm;

  @NonNull
  public final TextView tv77mm;

  @NonNull
  public final TextView tvA4;

  @NonNull
  public final TextView tvA5;

  @NonNull
  public final TextView tvAdaptive;

  @NonNull
  public final TextView tvB5;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvEx;

  @NonNull
  public final TextView tvLabelHeight;

  @NonNull
  public final TextView tvLabelWidth;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view exactly as given and checks nothing, so the non-null promise on the fields
   * depends on bind, which only calls this after every lookup succeeded.
   */
  private ActivityImageFreePieceCreatedBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView imgClose, @NonNull ImageView imgPaperType, @NonNull LinearLayout lLabelName,
      @NonNull LinearLayout llA4Setting, @NonNull LinearLayout llWrongSetting,
      @NonNull FrameLayout rootActionbar, @NonNull LinearLayout rootContentView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tv107mm, @NonNull TextView tv57mm,
      @NonNull TextView tv77mm, @NonNull TextView tvA4, @NonNull TextView tvA5,
      @NonNull TextView tvAdaptive, @NonNull TextView tvB5, @NonNull TextView tvComplete,
      @NonNull TextView tvCustom, @NonNull TextView tvEx, @NonNull TextView tvLabelHeight,
      @NonNull TextView tvLabelWidth, @NonNull TextView tvLegal, @NonNull TextView tvLetter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.imgClose = imgClose;
    this.imgPaperType = imgPaperType;
    this.lLabelName = lLabelName;
    this.llA4Setting = llA4Setting;
    this.llWrongSetting = llWrongSetting;
    this.rootActionbar = rootActionbar;
    this.rootContentView = rootContentView;
    this.rootLayout = rootLayout;
    this.tv107mm = tv107mm;
    this.tv57mm = tv57mm;
    this.tv77mm = tv77mm;
    this.tvA4 = tvA4;
    this.tvA5 = tvA5;
    this.tvAdaptive = tvAdaptive;
    this.tvB5 = tvB5;
    this.tvComplete = tvComplete;
    this.tvCustom = tvCustom;
    this.tvEx = tvEx;
    this.tvLabelHeight = tvLabelHeight;
    this.tvLabelWidth = tvLabelWidth;
    this.tvLegal = tvLegal;
    this.tvLetter = tvLetter;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout that bind received, the top of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must place getRoot() in a view tree itself.
   */
  @NonNull
  public static ActivityImageFreePieceCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; a non-null parent supplies layout params for the
   * root even when it is not attached.
   */
  @NonNull
  public static ActivityImageFreePieceCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is always the layout's own top view
    // and not the parent, which is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.activity_image_free_piece_created, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in a fixed order and stops at the first one absent.
   * Example: if etName and imgClose are found but imgPaperType is not, id still holds
   * R.id.imgPaperType when the block is left, and the exception names that id.
   */
  @NonNull
  public static ActivityImageFreePieceCreatedBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPaperType;
      ImageView imgPaperType = ViewBindings.findChildViewById(rootView, id);
      if (imgPaperType == null) {
        break missingId;
      }

      id = R.id.lLabelName;
      LinearLayout lLabelName = ViewBindings.findChildViewById(rootView, id);
      if (lLabelName == null) {
        break missingId;
      }

      id = R.id.llA4Setting;
      LinearLayout llA4Setting = ViewBindings.findChildViewById(rootView, id);
      if (llA4Setting == null) {
        break missingId;
      }

      id = R.id.llWrongSetting;
      LinearLayout llWrongSetting = ViewBindings.findChildViewById(rootView, id);
      if (llWrongSetting == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.rootContentView;
      LinearLayout rootContentView = ViewBindings.findChildViewById(rootView, id);
      if (rootContentView == null) {
        break missingId;
      }

      // The root is this view itself, so it is cast, not searched for. A root that is not a
      // LinearLayout fails here with ClassCastException, but only after the eight lookups above
      // succeed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv107mm;
      TextView tv107mm = ViewBindings.findChildViewById(rootView, id);
      if (tv107mm == null) {
        break missingId;
      }

      id = R.id.tv57mm;
      TextView tv57mm = ViewBindings.findChildViewById(rootView, id);
      if (tv57mm == null) {
        break missingId;
      }

      id = R.id.tv77mm;
      TextView tv77mm = ViewBindings.findChildViewById(rootView, id);
      if (tv77mm == null) {
        break missingId;
      }

      id = R.id.tvA4;
      TextView tvA4 = ViewBindings.findChildViewById(rootView, id);
      if (tvA4 == null) {
        break missingId;
      }

      id = R.id.tvA5;
      TextView tvA5 = ViewBindings.findChildViewById(rootView, id);
      if (tvA5 == null) {
        break missingId;
      }

      id = R.id.tvAdaptive;
      TextView tvAdaptive = ViewBindings.findChildViewById(rootView, id);
      if (tvAdaptive == null) {
        break missingId;
      }

      id = R.id.tvB5;
      TextView tvB5 = ViewBindings.findChildViewById(rootView, id);
      if (tvB5 == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvEx;
      TextView tvEx = ViewBindings.findChildViewById(rootView, id);
      if (tvEx == null) {
        break missingId;
      }

      id = R.id.tvLabelHeight;
      TextView tvLabelHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHeight == null) {
        break missingId;
      }

      id = R.id.tvLabelWidth;
      TextView tvLabelWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWidth == null) {
        break missingId;
      }

      id = R.id.tvLegal;
      TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is cast once more for the private
      // rootView field.
      return new ActivityImageFreePieceCreatedBinding((LinearLayout) rootView, etName, imgClose,
          imgPaperType, lLabelName, llA4Setting, llWrongSetting, rootActionbar, rootContentView,
          rootLayout, tv107mm, tv57mm, tv77mm, tvA4, tvA5, tvAdaptive, tvB5, tvComplete, tvCustom,
          tvEx, tvLabelHeight, tvLabelWidth, tvLegal, tvLetter, tvTitle);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
