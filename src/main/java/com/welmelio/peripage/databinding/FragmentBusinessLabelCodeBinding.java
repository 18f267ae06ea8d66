/*
 * Binds the business label code layout, a LinearLayout root, to typed fields for twenty-seven
 * views. These are seven ImageViews, seven TextViews, five LinearLayouts, three RelativeLayouts,
 * two EditTexts, two IndicatorSeekBars and one SwitchButton. Both inflate overloads produce the
 * tree and delegate to bind, which looks up each id under the root in a fixed order. It constructs
 * the binding only after every lookup succeeds. The first absent id in that order aborts with a
 * NullPointerException naming its resource, so any change to the layout's ids must be mirrored in
 * bind.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentBusinessLabelCodeBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout only after all twenty-seven child
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alignCenterImage;

  @NonNull
  public final ImageView alignLeftImage;

  @NonNull
  public final ImageView alignRightImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout currentInputLayout;

  @NonNull
  public final EditText currentContentEdit;

  @NonNull
  public final LinearLayout dataViewLayout;

  @NonNull
    public final TextView encodingTypeLabel;

  @NonNull
  public final TextView excelDataLabel;

  @NonNull
  public final LinearLayout formatViewLayout;

  @NonNull
  public final ImageView fontSizeDecreaseImage;

  @NonNull
  public final ImageView fontSizeIncreaseImage;

  @NonNull
  public final IndicatorSeekBar fontSizeSeekBar;

  @NonNull
  public final EditText inputContentEdit;

  @NonNull
  public final LinearLayout inputViewLayout;

  @NonNull
  public final TextView manualInputLabel;

  @NonNull
  public final ImageView okImage;

  @NonNull
  public final TextView progressiveDataLabel;

  @NonNull
  public final LinearLayout qrFormatViewLayout;

  @NonNull
  public final RelativeLayout tabDataLayout;

  @NonNull
  public final TextView tabDataLabel;

  @NonNull
  public final RelativeLayout tabFormatLayout;

  @NonNull
  public final TextView tabFormatLabel;

  @NonNull
  public final RelativeLayout tabKeyBoardLayout;

  @NonNull
  public final TextView tabKeyBoardLabel;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * Listed last in the constructor, but looked up fourth in bind, right after fontSizeSeekBar.
   */
  @NonNull
  public final IndicatorSeekBar fontSizeSeekBarAr;


  /**
   * Parameter order must line up with the call at the end of bind. Many neighbours share a type,
   * such as the three align ImageViews, the two EditTexts and the two seek bars. Swapping two of
   * them would still compile but would bind the wrong views.
   */
  private FragmentBusinessLabelCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alignCenterImage, @NonNull ImageView alignLeftImage,
      @NonNull ImageView alignRightImage, @NonNull ImageView closeImage,
      @NonNull LinearLayout currentInputLayout, @NonNull EditText currentContentEdit,
      @NonNull LinearLayout dataViewLayout, @NonNull TextView encodingTypeLabel,
      @NonNull TextView excelDataLabel, @NonNull LinearLayout formatViewLayout,
      @NonNull ImageView fontSizeDecreaseImage, @NonNull ImageView fontSizeIncreaseImage,
      @NonNull IndicatorSeekBar fontSizeSeekBar, @NonNull EditText inputContentEdit,
      @NonNull LinearLayout inputViewLayout, @NonNull TextView manualInputLabel,
      @NonNull ImageView okImage, @NonNull TextView progressiveDataLabel,
      @NonNull LinearLayout qrFormatViewLayout, @NonNull RelativeLayout tabDataLayout,
      @NonNull TextView tabDataLabel, @NonNull RelativeLayout tabFormatLayout,
      @NonNull TextView tabFormatLabel, @NonNull RelativeLayout tabKeyBoardLayout,
      @NonNull TextView tabKeyBoardLabel, @NonNull SwitchButton switchButton,
      @NonNull IndicatorSeekBar fontSizeSeekBarAr) {
    this.rootView = rootView;
    this.alignCenterImage = alignCenterImage;
    this.alignLeftImage = alignLeftImage;
    this.alignRightImage = alignRightImage;
    this.closeImage = closeImage;
    this.currentInputLayout = currentInputLayout;
    this.currentContentEdit = currentContentEdit;
    this.dataViewLayout = dataViewLayout;
    this.encodingTypeLabel = encodingTypeLabel;
    this.excelDataLabel = excelDataLabel;
    this.formatViewLayout = formatViewLayout;
    this.fontSizeDecreaseImage = fontSizeDecreaseImage;
    this.fontSizeIncreaseImage = fontSizeIncreaseImage;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.inputContentEdit = inputContentEdit;
    this.inputViewLayout = inputViewLayout;
    this.manualInputLabel = manualInputLabel;
    this.okImage = okImage;
    this.progressiveDataLabel = progressiveDataLabel;
    this.qrFormatViewLayout = qrFormatViewLayout;
    this.tabDataLayout = tabDataLayout;
    this.tabDataLabel = tabDataLabel;
    this.tabFormatLayout = tabFormatLayout;
    this.tabFormatLabel = tabFormatLabel;
    this.tabKeyBoardLayout = tabKeyBoardLayout;
    this.tabKeyBoardLabel = tabKeyBoardLabel;
    this.switchButton = switchButton;
    this.fontSizeSeekBarAr = fontSizeSeekBarAr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessLabelCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessLabelCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, so bind receives the
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_business_label_code, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessLabelCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in id order, not field order, and the block is left at the first absent view.
    // For example, if both imgClose and tvOk are missing, imgClose is checked at the fifth lookup
    // and is the one reported, and tvOk is never reached.
    missingId: {
      id = R.id.etCurrntontent;
      EditText currentContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (currentContentEdit == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      EditText inputContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputContentEdit == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBar;
      IndicatorSeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      // Because this check follows fontSizeSeekBar, a layout lacking both seek bars reports
      // fontSizeSeekBar.
      id = R.id.fontSizeSeekBarAr;
      IndicatorSeekBar fontSizeSeekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBarAr == null) {
        break missingId;
      }


      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgFontSizeDecrease;
      ImageView fontSizeDecreaseImage = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeDecreaseImage == null) {
        break missingId;
      }

      id = R.id.imgFontSizeIncrease;
      ImageView fontSizeIncreaseImage = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeIncreaseImage == null) {
        break missingId;
      }

      id = R.id.iv_align_center;
      ImageView alignCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (alignCenterImage == null) {
        break missingId;
      }

      id = R.id.iv_align_left;
      ImageView alignLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (alignLeftImage == null) {
        break missingId;
      }

      id = R.id.iv_align_right;
      ImageView alignRightImage = ViewBindings.findChildViewById(rootView, id);
      if (alignRightImage == null) {
        break missingId;
      }

      id = R.id.llCurrentInput;
      LinearLayout currentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentInputLayout == null) {
        break missingId;
      }

      id = R.id.llDataView;
      LinearLayout dataViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataViewLayout == null) {
        break missingId;
      }

      id = R.id.llFormatView;
      LinearLayout formatViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (formatViewLayout == null) {
        break missingId;
      }

      id = R.id.llInputView;
      LinearLayout inputViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputViewLayout == null) {
        break missingId;
      }

      id = R.id.llQrFormatView;
      LinearLayout qrFormatViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrFormatViewLayout == null) {
        break missingId;
      }

      id = R.id.rlTabData;
      RelativeLayout tabDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabDataLayout == null) {
        break missingId;
      }

      id = R.id.rlTabFormat;
      RelativeLayout tabFormatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFormatLayout == null) {
        break missingId;
      }

      id = R.id.rlTabKeyBoard;
      RelativeLayout tabKeyBoardLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabKeyBoardLayout == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvEncodingType;
      TextView encodingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (encodingTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvExcelData;
      TextView excelDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (excelDataLabel == null) {
        break missingId;
      }

      id = R.id.tvManualInput;
      TextView manualInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (manualInputLabel == null) {
        break missingId;
      }

      // The found view is cast to ImageView at this assignment. If the view with this id is of
      // another type, a ClassCastException is thrown here instead of reaching the break.
      id = R.id.tvOk;
      ImageView okImage = ViewBindings.findChildViewById(rootView, id);
      if (okImage == null) {
        break missingId;
      }

      id = R.id.tvProgressiveData;
      TextView progressiveDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressiveDataLabel == null) {
        break missingId;
      }

      id = R.id.tvTabData;
      TextView tabDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabDataLabel == null) {
        break missingId;
      }

      id = R.id.tvTabFormat;
      TextView tabFormatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabFormatLabel == null) {
        break missingId;
      }

      id = R.id.tvTabKeyBoard;
      TextView tabKeyBoardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabKeyBoardLabel == null) {
        break missingId;
      }

      // Arguments go in constructor order, which differs from the lookup order above. For example,
      // fontSizeSeekBarAr, fetched fourth, is passed last.
      return new FragmentBusinessLabelCodeBinding((LinearLayout) rootView, alignCenterImage,
          alignLeftImage, alignRightImage, closeImage, currentInputLayout, currentContentEdit,
          dataViewLayout, encodingTypeLabel, excelDataLabel, formatViewLayout,
          fontSizeDecreaseImage, fontSizeIncreaseImage, fontSizeSeekBar, inputContentEdit,
          inputViewLayout, manualInputLabel, okImage, progressiveDataLabel, qrFormatViewLayout,
          tabDataLayout, tabDataLabel, tabFormatLayout, tabFormatLabel, tabKeyBoardLayout,
          tabKeyBoardLabel, switchButton, fontSizeSeekBarAr);
    }
    // id still holds the value from the failed lookup, and its full resource name, of the form
    // package:id/entry, goes into the message. For example, it is R.id.tvTabKeyBoard if only the
    // final check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
