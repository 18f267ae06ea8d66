/*
 * Binds the views of the activity_text_recognition_text_edit layout to final public fields, so
 * callers reach them without repeated id lookups. A caller either inflates the layout through one
 * of the two inflate methods, both of which end in bind, or passes an already inflated tree to
 * bind directly. bind looks up thirty-three child views by id in declaration order and casts the
 * root to ConstraintLayout. Only when every lookup succeeds does it build the object through the
 * private constructor; the first missing id stops it with an exception naming that id. An instance
 * holds nothing but these references, which never change after construction.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.OCRZoomImageView;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityTextRecognitionTextEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public rootLayout
   * field, because bind passes the one cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText edText;

  @NonNull
  public final FrameLayout flPreView;

  /**
   * Both seek bars are IndicatorSeekBar widgets from the warkiz library rather than the platform
   * SeekBar, so their progress and listener API is that library's.
   */
  @NonNull
  public final IndicatorSeekBar fontSizeSeekBar;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBarAr;

  @NonNull
  public final ImageView imgBottomCopyText;

  @NonNull
  public final ImageView imgBottomFontSize;

  @NonNull
  public final ImageView imgBottomPrintSetup;

  @NonNull
  public final ImageView imgBottomProofread;

  /**
   * Each field type must match the element the layout declares under that id. The generic lookup
   * in bind casts to the local's type, and a mismatch fails there with a ClassCastException.
   */
  @NonNull
  public final ImageButton imgFontDecrease;

  @NonNull
  public final ImageButton imgFontIncrease;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgLanguageDown;

  @NonNull
  public final ImageView imgMbrushInsertion;

  /**
   * Typed as the project's OCRZoomImageView. bind fetches it with the same generic lookup as the
   * plain widgets, so the layout must declare that class or a subclass under this id.
   */
  @NonNull
  public final OCRZoomImageView imgOriginalProofread;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgTRInsertion;

  @NonNull
  public final ImageView imgTRSave;

  @NonNull
  public final ImageView imgTRShare;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llBottomCopyText;

  @NonNull
  public final LinearLayout llBottomFontSize;

  @NonNull
  public final LinearLayout llBottomPrintSetup;

  @NonNull
  public final LinearLayout llBottomProofread;

  @NonNull
  public final LinearLayout llFontSizeView;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLanguageRootView;

  @NonNull
  public final LinearLayout llOriginalProofread;

  @NonNull
  public final LinearLayout llTREdit;

  @NonNull
  public final FrameLayout rootActionbar;

  /**
   * Not found by an id lookup: bind fills it with the root view itself, so it and getRoot() refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling.
   */
  private ActivityTextRecognitionTextEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull ImageView close, @NonNull EditText edText,
      @NonNull FrameLayout flPreView, @NonNull IndicatorSeekBar fontSizeSeekBar,
      @NonNull IndicatorSeekBar fontSizeSeekBarAr, @NonNull ImageView imgBottomCopyText,
      @NonNull ImageView imgBottomFontSize, @NonNull ImageView imgBottomPrintSetup,
      @NonNull ImageView imgBottomProofread, @NonNull ImageButton imgFontDecrease,
      @NonNull ImageButton imgFontIncrease, @NonNull ImageView imgHide,
      @NonNull ImageView imgLanguageDown, @NonNull ImageView imgMbrushInsertion,
      @NonNull OCRZoomImageView imgOriginalProofread, @NonNull ImageView imgPrint,
      @NonNull ImageView imgTRInsertion, @NonNull ImageView imgTRSave,
      @NonNull ImageView imgTRShare, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llBottomCopyText, @NonNull LinearLayout llBottomFontSize,
      @NonNull LinearLayout llBottomPrintSetup, @NonNull LinearLayout llBottomProofread,
      @NonNull LinearLayout llFontSizeView, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llLanguageRootView, @NonNull LinearLayout llOriginalProofread,
      @NonNull LinearLayout llTREdit, @NonNull FrameLayout rootActionbar,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvLanguage, @NonNull TextView tvText) {
    // Only stores references; no listeners or initial values are set here, so all view setup
    // happens outside this class.
    this.rootView = rootView;
    this.bottom = bottom;
    this.close = close;
    this.edText = edText;
    this.flPreView = flPreView;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeSeekBarAr = fontSizeSeekBarAr;
    this.imgBottomCopyText = imgBottomCopyText;
    this.imgBottomFontSize = imgBottomFontSize;
    this.imgBottomPrintSetup = imgBottomPrintSetup;
    this.imgBottomProofread = imgBottomProofread;
    this.imgFontDecrease = imgFontDecrease;
    this.imgFontIncrease = imgFontIncrease;
    this.imgHide = imgHide;
    this.imgLanguageDown = imgLanguageDown;
    this.imgMbrushInsertion = imgMbrushInsertion;
    this.imgOriginalProofread = imgOriginalProofread;
    this.imgPrint = imgPrint;
    this.imgTRInsertion = imgTRInsertion;
    this.imgTRSave = imgTRSave;
    this.imgTRShare = imgTRShare;
    this.linearLayout = linearLayout;
    this.llBottomCopyText = llBottomCopyText;
    this.llBottomFontSize = llBottomFontSize;
    this.llBottomPrintSetup = llBottomPrintSetup;
    this.llBottomProofread = llBottomProofread;
    this.llFontSizeView = llFontSizeView;
    this.llLanguage = llLanguage;
    this.llLanguageRootView = llLanguageRootView;
    this.llOriginalProofread = llOriginalProofread;
    this.llTREdit = llTREdit;
    this.rootActionbar = rootActionbar;
    this.rootLayout = rootLayout;
    this.tvLanguage = tvLanguage;
    this.tvText = tvText;
  }

  /**
   * Returns the top of the inflated tree, the view a caller installs, for example as an activity's
   * content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params
   * derived from a container.
   */
  @NonNull
  public static ActivityTextRecognitionTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityTextRecognitionTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is still passed so LayoutInflater can build the
    // root's layout params from it. Attaching is done separately below so that root stays the
    // layout's own top view; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_text_recognition_text_edit, parent, false);
    if (attachToParent) {
      // Adding after inflation places the tree in the parent just as attachToRoot true would,
      // while bind still receives the layout's root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not only one built by inflate. id is
   * overwritten before every lookup, so after a break it still holds the id that failed.
   */
  @NonNull
  public static ActivityTextRecognitionTextEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the tree lacks edText, the lookups for bottom and close succeed. id is then set
    // to R.id.edText and the lookup returns null. The break skips the return and every later
    // lookup, carrying that id to the exception below.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edText;
      EditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.flPreView;
      FrameLayout flPreView = ViewBindings.findChildViewById(rootView, id);
      if (flPreView == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBar;
      IndicatorSeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBarAr;
      IndicatorSeekBar fontSizeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBarAr == null) {
        break missingId;
      }

      id = R.id.imgBottomCopyText;
      ImageView imgBottomCopyText = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomCopyText == null) {
        break missingId;
      }

      id = R.id.imgBottomFontSize;
      ImageView imgBottomFontSize = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomFontSize == null) {
        break missingId;
      }

      id = R.id.imgBottomPrintSetup;
      ImageView imgBottomPrintSetup = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomPrintSetup == null) {
        break missingId;
      }

      id = R.id.imgBottomProofread;
      ImageView imgBottomProofread = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomProofread == null) {
        break missingId;
      }

      id = R.id.imgFontDecrease;
      ImageButton imgFontDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgFontDecrease == null) {
        break missingId;
      }

      id = R.id.imgFontIncrease;
      ImageButton imgFontIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgFontIncrease == null) {
        break missingId;
      }

      id = R.id.imgHide;
      ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.imgLanguageDown;
      ImageView imgLanguageDown = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguageDown == null) {
        break missingId;
      }

      id = R.id.imgMbrushInsertion;
      ImageView imgMbrushInsertion = ViewBindings.findChildViewById(rootView, id);
      if (imgMbrushInsertion == null) {
        break missingId;
      }

      id = R.id.imgOriginalProofread;
      OCRZoomImageView imgOriginalProofread = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginalProofread == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgTRInsertion;
      ImageView imgTRInsertion = ViewBindings.findChildViewById(rootView, id);
      if (imgTRInsertion == null) {
        break missingId;
      }

      id = R.id.imgTRSave;
      ImageView imgTRSave = ViewBindings.findChildViewById(rootView, id);
      if (imgTRSave == null) {
        break missingId;
      }

      id = R.id.imgTRShare;
      ImageView imgTRShare = ViewBindings.findChildViewById(rootView, id);
      if (imgTRShare == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llBottomCopyText;
      LinearLayout llBottomCopyText = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCopyText == null) {
        break missingId;
      }

      id = R.id.llBottomFontSize;
      LinearLayout llBottomFontSize = ViewBindings.findChildViewById(rootView, id);
      if (llBottomFontSize == null) {
        break missingId;
      }

      id = R.id.llBottomPrintSetup;
      LinearLayout llBottomPrintSetup = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPrintSetup == null) {
        break missingId;
      }

      id = R.id.llBottomProofread;
      LinearLayout llBottomProofread = ViewBindings.findChildViewById(rootView, id);
      if (llBottomProofread == null) {
        break missingId;
      }

      id = R.id.llFontSizeView;
      LinearLayout llFontSizeView = ViewBindings.findChildViewById(rootView, id);
      if (llFontSizeView == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llLanguageRootView;
      LinearLayout llLanguageRootView = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageRootView == null) {
        break missingId;
      }

      id = R.id.llOriginalProofread;
      LinearLayout llOriginalProofread = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalProofread == null) {
        break missingId;
      }

      id = R.id.llTREdit;
      LinearLayout llTREdit = ViewBindings.findChildViewById(rootView, id);
      if (llTREdit == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      // The root needs no lookup or null check because it is the non-null argument itself. The
      // cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // tvLanguage and tvText are looked up after the root cast. A wrong root type therefore fails
      // before these two ids are ever checked.
      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is passed twice, as rootView and as
      // rootLayout.
      return new ActivityTextRecognitionTextEditBinding((ConstraintLayout) rootView, bottom, close,
          edText, flPreView, fontSizeSeekBar, fontSizeSeekBarAr, imgBottomCopyText,
          imgBottomFontSize, imgBottomPrintSetup, imgBottomProofread, imgFontDecrease,
          imgFontIncrease, imgHide, imgLanguageDown, imgMbrushInsertion, imgOriginalProofread,
          imgPrint, imgTRInsertion, imgTRSave, imgTRShare, linearLayout, llBottomCopyText,
          llBottomFontSize, llBottomPrintSetup, llBottomProofread, llFontSizeView, llLanguage,
          llLanguageRootView, llOriginalProofread, llTREdit, rootActionbar, rootLayout, tvLanguage,
          tvText);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full
    // resource name for the message; it throws Resources.NotFoundException itself if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames a required id fails right here at bind, rather than later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
