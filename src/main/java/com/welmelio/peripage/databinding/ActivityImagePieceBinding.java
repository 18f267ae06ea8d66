/*
 * Holds typed references to the views of the activity_image_piece layout, so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind, or bind is called directly on a root that already exists. bind resolves every required
 * child and either returns a fully populated instance or throws. All view fields are final and set
 * once by the private constructor, which only bind calls. getRoot returns the top-level
 * LinearLayout, for use as content or as a child of another container.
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

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.puzzle.SquarePuzzleView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot without knowing which
 * concrete layout it holds.
 */
public final class ActivityImagePieceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose LinearLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two brightness bars and the two contrast bars are separate views with separate ids. bind
   * requires all four, so removing either variant from the layout makes bind throw.
   */
  @NonNull
  public final IndicatorSeekBar brightnessSeekBar;

  @NonNull
  public final IndicatorSeekBar brightnessSeekBarAr;

  @NonNull
  public final ImageView close;

  @NonNull
  public final IndicatorSeekBar contrastSeekBar;

  @NonNull
  public final IndicatorSeekBar contrastSeekBarAr;

  @NonNull
  public final ImageView imgBrightness;

  @NonNull
  public final ImageView imgContrast;

  @NonNull
  public final ImageView imgFlipHorizontally;

  @NonNull
  public final ImageView imgFlipVertically;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgRotation;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llAdjustIcon;

  @NonNull
  public final LinearLayout llEditModel;

  @NonNull
  public final LinearLayout llEnhance;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterIcon;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final RecyclerView lvFilter;

  @NonNull
  public final RecyclerView puzzleRecyclerView;

  /**
   * Project-specific view class assigned through a generic lookup in bind, so the layout must
   * declare this type or a subclass at puzzleView; otherwise the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final SquarePuzzleView puzzleView;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityImagePieceBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar brightnessSeekBar, @NonNull IndicatorSeekBar brightnessSeekBarAr,
      @NonNull ImageView close, @NonNull IndicatorSeekBar contrastSeekBar,
      @NonNull IndicatorSeekBar contrastSeekBarAr, @NonNull ImageView imgBrightness,
      @NonNull ImageView imgContrast, @NonNull ImageView imgFlipHorizontally,
      @NonNull ImageView imgFlipVertically, @NonNull ImageView imgHide, @NonNull ImageView imgPrint,
      @NonNull ImageView imgRotation, @NonNull LinearLayout llAdjust,
      @NonNull LinearLayout llAdjustIcon, @NonNull LinearLayout llEditModel,
      @NonNull LinearLayout llEnhance, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFilterIcon, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llTools, @NonNull RecyclerView lvFilter,
      @NonNull RecyclerView puzzleRecyclerView, @NonNull SquarePuzzleView puzzleView,
      @NonNull FrameLayout rootActionbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessSeekBarAr = brightnessSeekBarAr;
    this.close = close;
    this.contrastSeekBar = contrastSeekBar;
    this.contrastSeekBarAr = contrastSeekBarAr;
    this.imgBrightness = imgBrightness;
    this.imgContrast = imgContrast;
    this.imgFlipHorizontally = imgFlipHorizontally;
    this.imgFlipVertically = imgFlipVertically;
    this.imgHide = imgHide;
    this.imgPrint = imgPrint;
    this.imgRotation = imgRotation;
    this.llAdjust = llAdjust;
    this.llAdjustIcon = llAdjustIcon;
    this.llEditModel = llEditModel;
    this.llEnhance = llEnhance;
    this.llFilter = llFilter;
    this.llFilterIcon = llFilterIcon;
    this.llPhoto = llPhoto;
    this.llTools = llTools;
    this.lvFilter = lvFilter;
    this.puzzleRecyclerView = puzzleRecyclerView;
    this.puzzleView = puzzleView;
    this.rootActionbar = rootActionbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePieceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root is created without LayoutParams derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent is still
    // used to build matching LayoutParams, while attaching happens by hand below, so bind receives
    // the inflated root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_image_piece, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePieceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Labeled block: a failed lookup leaves id pointing at the missing view and breaks out,
    // skipping the constructor and falling through to the throw. The success path returns from
    // inside the block.
    missingId: {
      // Lookups run in field order and stop at the first absent view, so only one missing id is
      // reported. For example, if both brightness bars are found but close is absent, id holds
      // R.id.close when the block exits.
      id = R.id.brightnessSeekBar;
      IndicatorSeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.brightnessSeekBarAr;
      IndicatorSeekBar brightnessSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBarAr == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contrastSeekBar;
      IndicatorSeekBar contrastSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (contrastSeekBar == null) {
        break missingId;
      }

      id = R.id.contrastSeekBarAr;
      IndicatorSeekBar contrastSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (contrastSeekBarAr == null) {
        break missingId;
      }

      id = R.id.imgBrightness;
      ImageView imgBrightness = ViewBindings.findChildViewById(rootView, id);
      if (imgBrightness == null) {
        break missingId;
      }

      id = R.id.imgContrast;
      ImageView imgContrast = ViewBindings.findChildViewById(rootView, id);
      if (imgContrast == null) {
        break missingId;
      }

      id = R.id.imgFlipHorizontally;
      ImageView imgFlipHorizontally = ViewBindings.findChildViewById(rootView, id);
      if (imgFlipHorizontally == null) {
        break missingId;
      }

      id = R.id.imgFlipVertically;
      ImageView imgFlipVertically = ViewBindings.findChildViewById(rootView, id);
      if (imgFlipVertically == null) {
        break missingId;
      }

      id = R.id.imgHide;
      ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgRotation;
      ImageView imgRotation = ViewBindings.findChildViewById(rootView, id);
      if (imgRotation == null) {
        break missingId;
      }

      id = R.id.llAdjust;
      LinearLayout llAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llAdjust == null) {
        break missingId;
      }

      id = R.id.llAdjustIcon;
      LinearLayout llAdjustIcon = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustIcon == null) {
        break missingId;
      }

      id = R.id.llEditModel;
      LinearLayout llEditModel = ViewBindings.findChildViewById(rootView, id);
      if (llEditModel == null) {
        break missingId;
      }

      // The id looked up here is ll_enhance, unlike the camel-case name of the field, so the
      // layout must declare this exact id for llEnhance to be found.
      id = R.id.ll_enhance;
      LinearLayout llEnhance = ViewBindings.findChildViewById(rootView, id);
      if (llEnhance == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llFilterIcon;
      LinearLayout llFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (llFilterIcon == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.llTools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.lvFilter;
      RecyclerView lvFilter = ViewBindings.findChildViewById(rootView, id);
      if (lvFilter == null) {
        break missingId;
      }

      id = R.id.puzzleRecyclerView;
      RecyclerView puzzleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleRecyclerView == null) {
        break missingId;
      }

      id = R.id.puzzleView;
      SquarePuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout, so bind also requires rootView itself to be a
      // LinearLayout. Any other root type fails here with a ClassCastException even though every
      // child was found.
      return new ActivityImagePieceBinding((LinearLayout) rootView, brightnessSeekBar,
          brightnessSeekBarAr, close, contrastSeekBar, contrastSeekBarAr, imgBrightness, imgContrast,
          imgFlipHorizontally, imgFlipVertically, imgHide, imgPrint, imgRotation, llAdjust,
          llAdjustIcon, llEditModel, llEnhance, llFilter, llFilterIcon, llPhoto, llTools, lvFilter,
          puzzleRecyclerView, puzzleView, rootActionbar, tvTitle);
    }
    // getResourceName turns the int id into a readable resource name for the message. This line is
    // reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
