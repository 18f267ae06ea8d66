/*
 * Binds the views of the activity_business_label_created_old layout: 25 child views plus a
 * LinearLayout root, each held in a final public field. Both inflate methods build the tree and
 * pass it to bind. bind resolves every field by its R.id constant and throws, naming the first id
 * it cannot find. Otherwise it passes all views to the private constructor. Several names, and
 * therefore R.id constants, are shared with the binding for activity_business_label_created, and
 * each binding looks them up only in its own tree.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

/**
 * An instance refers only to views of the tree given to bind; the root and all 25 public fields
 * are final and set once.
 */
public final class ActivityBusinessLabelCreatedOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view bound from the R.id constant of the same name; bind never
   * constructs an instance while any of them is null.
   */
  @NonNull
  public final CardView cvBackground;

  @NonNull
  public final EditText etLabelHeight;

  @NonNull
  public final EditText etLabelName;

  @NonNull
  public final EditText etLabelWight;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLabelHeight;

  @NonNull
  public final ImageView imgPaperType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tv180th;

  @NonNull
  public final TextView tv270th;

  @NonNull
  public final TextView tv90th;

  @NonNull
  public final TextView tvBlackPaper;

  @NonNull
  public final TextView tvClearImg;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvContinuousPaper;

  @NonNull
  public final TextView tvEx;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLabelHeight;

  @NonNull
  public final TextView tvLabelWidth;

  @NonNull
  public final TextView tvLabelWightHint;

  @NonNull
  public final TextView tvSelectorImg;

  @NonNull
  public final TextView tvSeparatorPaper;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZero;

  /**
   * Private so that only bind, after checking every view, can create an instance. The parameter
   * order must match the call in bind, because most parameters are TextViews and a swap would
   * compile.
   */
  private ActivityBusinessLabelCreatedOldBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvBackground, @NonNull EditText etLabelHeight,
      @NonNull EditText etLabelName, @NonNull EditText etLabelWight, @NonNull ImageView imgClose,
      @NonNull ImageView imgLabelHeight, @NonNull ImageView imgPaperType,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootActionbar,
      @NonNull TextView tv180th, @NonNull TextView tv270th, @NonNull TextView tv90th,
      @NonNull TextView tvBlackPaper, @NonNull TextView tvClearImg, @NonNull TextView tvComplete,
      @NonNull TextView tvContinuousPaper, @NonNull TextView tvEx, @NonNull TextView tvHelp,
      @NonNull TextView tvLabelHeight, @NonNull TextView tvLabelWidth,
      @NonNull TextView tvLabelWightHint, @NonNull TextView tvSelectorImg,
      @NonNull TextView tvSeparatorPaper, @NonNull TextView tvTitle, @NonNull TextView tvZero) {
    this.rootView = rootView;
    this.cvBackground = cvBackground;
    this.etLabelHeight = etLabelHeight;
    this.etLabelName = etLabelName;
    this.etLabelWight = etLabelWight;
    this.imgClose = imgClose;
    this.imgLabelHeight = imgLabelHeight;
    this.imgPaperType = imgPaperType;
    this.recyclerView = recyclerView;
    this.rootActionbar = rootActionbar;
    this.tv180th = tv180th;
    this.tv270th = tv270th;
    this.tv90th = tv90th;
    this.tvBlackPaper = tvBlackPaper;
    this.tvClearImg = tvClearImg;
    this.tvComplete = tvComplete;
    this.tvContinuousPaper = tvContinuousPaper;
    this.tvEx = tvEx;
    this.tvHelp = tvHelp;
    this.tvLabelHeight = tvLabelHeight;
    this.tvLabelWidth = tvLabelWidth;
    this.tvLabelWightHint = tvLabelWightHint;
    this.tvSelectorImg = tvSelectorImg;
    this.tvSeparatorPaper = tvSeparatorPaper;
    this.tvTitle = tvTitle;
    this.tvZero = tvZero;
  }

  /**
   * Narrowed to LinearLayout; bind casts the root to that type before constructing, so the return
   * type holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller is left to place getRoot() in its
   * hierarchy.
   */
  @NonNull
  public static ActivityBusinessLabelCreatedOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflating rather than by the inflater, so bind always gets the
   * layout root and not the parent. attachToParent true with a null parent fails at parent.addView
   * with a NullPointerException.
   */
  @NonNull
  public static ActivityBusinessLabelCreatedOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater give the root layout params
    // matching that container.
    View root = inflater.inflate(R.layout.activity_business_label_created_old, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a bind failure leaves it already attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. A NullPointerException names the first absent id;
   * a root that is not a LinearLayout fails later, at the cast.
   */
  @NonNull
  public static ActivityBusinessLabelCreatedOldBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    // break exits this labeled block to the throw below, skipping the return. id is set before
    // each lookup so that it holds the failing constant when the break happens.
    missingId: {
      id = R.id.cvBackground;
      CardView cvBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvBackground == null) {
        break missingId;
      }

      id = R.id.etLabelHeight;
      EditText etLabelHeight = ViewBindings.findChildViewById(rootView, id);
      if (etLabelHeight == null) {
        break missingId;
      }

      id = R.id.etLabelName;
      EditText etLabelName = ViewBindings.findChildViewById(rootView, id);
      if (etLabelName == null) {
        break missingId;
      }

      id = R.id.etLabelWight;
      EditText etLabelWight = ViewBindings.findChildViewById(rootView, id);
      if (etLabelWight == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLabelHeight;
      ImageView imgLabelHeight = ViewBindings.findChildViewById(rootView, id);
      if (imgLabelHeight == null) {
        break missingId;
      }

      id = R.id.imgPaperType;
      ImageView imgPaperType = ViewBindings.findChildViewById(rootView, id);
      if (imgPaperType == null) {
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

      // Lookups follow ASCII order of the id names, so tv90th comes after tv270th. For example, if
      // both tv90th and tvZero were absent, id would hold R.id.tv90th at the break, and only that
      // id would be named.
      id = R.id.tv180th;
      TextView tv180th = ViewBindings.findChildViewById(rootView, id);
      if (tv180th == null) {
        break missingId;
      }

      id = R.id.tv270th;
      TextView tv270th = ViewBindings.findChildViewById(rootView, id);
      if (tv270th == null) {
        break missingId;
      }

      id = R.id.tv90th;
      TextView tv90th = ViewBindings.findChildViewById(rootView, id);
      if (tv90th == null) {
        break missingId;
      }

      id = R.id.tvBlackPaper;
      TextView tvBlackPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackPaper == null) {
        break missingId;
      }

      id = R.id.tvClearImg;
      TextView tvClearImg = ViewBindings.findChildViewById(rootView, id);
      if (tvClearImg == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvContinuousPaper;
      TextView tvContinuousPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousPaper == null) {
        break missingId;
      }

      id = R.id.tvEx;
      TextView tvEx = ViewBindings.findChildViewById(rootView, id);
      if (tvEx == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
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

      id = R.id.tvLabelWightHint;
      TextView tvLabelWightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWightHint == null) {
        break missingId;
      }

      id = R.id.tvSelectorImg;
      TextView tvSelectorImg = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorImg == null) {
        break missingId;
      }

      id = R.id.tvSeparatorPaper;
      TextView tvSeparatorPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparatorPaper == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last of the 25 lookups; passing it means every local is non-null for the
      // constructor call.
      id = R.id.tvZero;
      TextView tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all lookups succeed; the argument order must
      // mirror the constructor's parameters.
      return new ActivityBusinessLabelCreatedOldBinding((LinearLayout) rootView, cvBackground,
          etLabelHeight, etLabelName, etLabelWight, imgClose, imgLabelHeight, imgPaperType,
          recyclerView, rootActionbar, tv180th, tv270th, tv90th, tvBlackPaper, tvClearImg,
          tvComplete, tvContinuousPaper, tvEx, tvHelp, tvLabelHeight, tvLabelWidth, tvLabelWightHint,
          tvSelectorImg, tvSeparatorPaper, tvTitle, tvZero);
    }
    // Reached only via a break. getResourceName turns the int id into its package:id/entry name so
    // the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising NullPointerException here keeps the @NonNull fields honest by failing at bind time
    // instead of on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
