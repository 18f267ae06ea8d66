/*
 * Turns the layout R.layout.view_custom_a4_selecte_paper_size_b into a binding whose public fields
 * point straight at its required child views. A binding is made either by inflate, which builds
 * the view tree and then hands it to bind, or by calling bind directly on a tree that already
 * exists. bind looks up every child by id and throws if any is absent. Only after every lookup
 * succeeds does it call the private constructor, so no field of a returned binding is null. The
 * fields are final and there are no setters, so a binding keeps the views it found at bind time.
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
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;

/**
 * Holds 24 public child references: six CustomCardView, thirteen TextView, two ImageView, two
 * LinearLayout and one FrameLayout. bind sets each of them exactly once.
 */
public final class ViewCustomA4SelectePaperSizeBBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout; outside code reaches it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCardView cvFirstItem;

  @NonNull
  public final CustomCardView cvFiveItem;

  @NonNull
  public final CustomCardView cvForthItem;

  @NonNull
  public final CustomCardView cvSecondItem;

  @NonNull
  public final CustomCardView cvSixItem;

  @NonNull
  public final CustomCardView cvThirdItem;

  @NonNull
  public final FrameLayout flUrlDrogue;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final LinearLayout llNewLegal;

  @NonNull
  public final LinearLayout llPaperType;

  @NonNull
  public final TextView tvFirstItem;

  @NonNull
  public final TextView tvFiveItem;

  @NonNull
  public final TextView tvFoldPaper;

  @NonNull
  public final TextView tvFoldPaper4OKorea;

  @NonNull
  public final TextView tvForthItem;

  @NonNull
  public final TextView tvPaperSize;

  @NonNull
  public final TextView tvPaperType;

  @NonNull
  public final TextView tvPerforatingPaper;

  @NonNull
  public final TextView tvRollPaper;

  @NonNull
  public final TextView tvSecondItem;

  @NonNull
  public final TextView tvSixItem;

  @NonNull
  public final TextView tvThirdItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that a binding can only come from bind, after every child has been found; the
   * constructor just stores the references and checks nothing itself.
   */
  private ViewCustomA4SelectePaperSizeBBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCardView cvFirstItem, @NonNull CustomCardView cvFiveItem,
      @NonNull CustomCardView cvForthItem, @NonNull CustomCardView cvSecondItem,
      @NonNull CustomCardView cvSixItem, @NonNull CustomCardView cvThirdItem,
      @NonNull FrameLayout flUrlDrogue, @NonNull ImageView imgClose, @NonNull ImageView imgConfirm,
      @NonNull LinearLayout llNewLegal, @NonNull LinearLayout llPaperType,
      @NonNull TextView tvFirstItem, @NonNull TextView tvFiveItem, @NonNull TextView tvFoldPaper,
      @NonNull TextView tvFoldPaper4OKorea, @NonNull TextView tvForthItem,
      @NonNull TextView tvPaperSize, @NonNull TextView tvPaperType,
      @NonNull TextView tvPerforatingPaper, @NonNull TextView tvRollPaper,
      @NonNull TextView tvSecondItem, @NonNull TextView tvSixItem, @NonNull TextView tvThirdItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvFirstItem = cvFirstItem;
    this.cvFiveItem = cvFiveItem;
    this.cvForthItem = cvForthItem;
    this.cvSecondItem = cvSecondItem;
    this.cvSixItem = cvSixItem;
    this.cvThirdItem = cvThirdItem;
    this.flUrlDrogue = flUrlDrogue;
    this.imgClose = imgClose;
    this.imgConfirm = imgConfirm;
    this.llNewLegal = llNewLegal;
    this.llPaperType = llPaperType;
    this.tvFirstItem = tvFirstItem;
    this.tvFiveItem = tvFiveItem;
    this.tvFoldPaper = tvFoldPaper;
    this.tvFoldPaper4OKorea = tvFoldPaper4OKorea;
    this.tvForthItem = tvForthItem;
    this.tvPaperSize = tvPaperSize;
    this.tvPaperType = tvPaperType;
    this.tvPerforatingPaper = tvPerforatingPaper;
    this.tvRollPaper = tvRollPaper;
    this.tvSecondItem = tvSecondItem;
    this.tvSixItem = tvSixItem;
    this.tvThirdItem = tvThirdItem;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view passed to bind, which for a binding made by inflate is the inflated layout
   * itself, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to build LayoutParams from, and
   * the root is left unattached for the caller to add.
   */
  @NonNull
  public static ViewCustomA4SelectePaperSizeBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since parent.addView is called on it.
   */
  @NonNull
  public static ViewCustomA4SelectePaperSizeBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater uses the parent only for
    // LayoutParams and returns the layout's own root; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.view_custom_a4_selecte_paper_size_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach step runs before bind, so if a child is missing the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree holding these ids, not only one built by inflate, but rootView itself must
   * be a LinearLayout. That cast is reached only after all 24 lookups succeed.
   */
  @NonNull
  public static ViewCustomA4SelectePaperSizeBBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block is a single exit: a failed lookup breaks out with id still set to the
    // failing id, and only a full pass returns. For example, if imgClose and tvTitle are both
    // absent, the search stops at imgClose, and that is the name reported, because lookups run in
    // the written order.
    missingId: {
      id = R.id.cvFirstItem;
      CustomCardView cvFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstItem == null) {
        break missingId;
      }

      id = R.id.cvFiveItem;
      CustomCardView cvFiveItem = ViewBindings.findChildViewById(rootView, id);
      if (cvFiveItem == null) {
        break missingId;
      }

      id = R.id.cvForthItem;
      CustomCardView cvForthItem = ViewBindings.findChildViewById(rootView, id);
      if (cvForthItem == null) {
        break missingId;
      }

      id = R.id.cvSecondItem;
      CustomCardView cvSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (cvSecondItem == null) {
        break missingId;
      }

      id = R.id.cvSixItem;
      CustomCardView cvSixItem = ViewBindings.findChildViewById(rootView, id);
      if (cvSixItem == null) {
        break missingId;
      }

      id = R.id.cvThirdItem;
      CustomCardView cvThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (cvThirdItem == null) {
        break missingId;
      }

      id = R.id.flUrlDrogue;
      FrameLayout flUrlDrogue = ViewBindings.findChildViewById(rootView, id);
      if (flUrlDrogue == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgConfirm;
      ImageView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.llNewLegal;
      LinearLayout llNewLegal = ViewBindings.findChildViewById(rootView, id);
      if (llNewLegal == null) {
        break missingId;
      }

      id = R.id.llPaperType;
      LinearLayout llPaperType = ViewBindings.findChildViewById(rootView, id);
      if (llPaperType == null) {
        break missingId;
      }

      id = R.id.tvFirstItem;
      TextView tvFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstItem == null) {
        break missingId;
      }

      id = R.id.tvFiveItem;
      TextView tvFiveItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveItem == null) {
        break missingId;
      }

      id = R.id.tvFoldPaper;
      TextView tvFoldPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldPaper == null) {
        break missingId;
      }

      id = R.id.tvFoldPaper4OKorea;
      TextView tvFoldPaper4OKorea = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldPaper4OKorea == null) {
        break missingId;
      }

      id = R.id.tvForthItem;
      TextView tvForthItem = ViewBindings.findChildViewById(rootView, id);
      if (tvForthItem == null) {
        break missingId;
      }

      id = R.id.tvPaperSize;
      TextView tvPaperSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperSize == null) {
        break missingId;
      }

      id = R.id.tvPaperType;
      TextView tvPaperType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperType == null) {
        break missingId;
      }

      id = R.id.tvPerforatingPaper;
      TextView tvPerforatingPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvPerforatingPaper == null) {
        break missingId;
      }

      id = R.id.tvRollPaper;
      TextView tvRollPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvRollPaper == null) {
        break missingId;
      }

      id = R.id.tvSecondItem;
      TextView tvSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondItem == null) {
        break missingId;
      }

      id = R.id.tvSixItem;
      TextView tvSixItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSixItem == null) {
        break missingId;
      }

      id = R.id.tvThirdItem;
      TextView tvThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share the TextView or
      // CustomCardView type, so a swapped pair would still compile but put the wrong view in a
      // field.
      return new ViewCustomA4SelectePaperSizeBBinding((LinearLayout) rootView, cvFirstItem,
          cvFiveItem, cvForthItem, cvSecondItem, cvSixItem, cvThirdItem, flUrlDrogue, imgClose,
          imgConfirm, llNewLegal, llPaperType, tvFirstItem, tvFiveItem, tvFoldPaper,
          tvFoldPaper4OKorea, tvForthItem, tvPaperSize, tvPaperType, tvPerforatingPaper,
          tvRollPaper, tvSecondItem, tvSixItem, tvThirdItem, tvTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name for the message, and the failure is thrown as an exception rather than returned, so
    // callers never get a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
