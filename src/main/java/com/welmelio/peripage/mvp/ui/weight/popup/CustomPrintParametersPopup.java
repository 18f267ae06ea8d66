/*
 * Shows a bottom sheet where the user picks a print mode (image 0, text 1, grayscale 2), a density
 * (light 0, moderate 1, thick 2) and a copy count, and passes the three values to the listener on
 * confirm. The constructor's selectedMode may also be one of several negative codes.
 * initPopupContent uses it, the current activity and the device's grayscale support to decide
 * which mode chips and spacers are visible. It then replaces selectedMode with 0, 1 or 2 by
 * calling a select method. The select methods and count buttons update selectedMode,
 * selectedDensity and copies together with the views, and onClick reads them when confirm is
 * tapped.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelPrintActivity;

import app.printer2.DeviceManager;

import com.lxj.xpopup.util.XPopupUtils;

import com.jess.arms.integration.AppManager;

import callback.ItemClickListener;

import click.ClickUtils;

public class CustomPrintParametersPopup extends BaseBottomPopupView {
  private TextView tvImage;
  private TextView tvText;
  private TextView tvGray;
  private Space spaceLeft;
  private Space spaceRight;
  private ImageButton btnLight;
  private ImageButton btnModerate;
  private ImageButton btnThick;
  private TextView tvPrintNum;
  private ImageView btnMinus;
  private ImageView btnPlus;
  private LinearLayout layoutModel;
  private LinearLayout layoutDensity;
  private LinearLayout layoutNum;

  /**
   * Receives (mode, density, copies) on confirm. It may be null, in which case confirm only
   * dismisses.
   */
  private final ItemClickListener listener;

  /**
   * On entry this is a mode or a negative layout code. After initPopupContent it is always 0, 1 or
   * 2, because every branch ends in a select method.
   */
  private int selectedMode;
  /**
   * 0 is light and 1 is moderate; init treats any other value as thick.
   */
  private int selectedDensity;
  /**
   * -1 hides the count row and is passed to the listener unchanged. Other values are raised to at
   * least 1 during init, and the plus button stops once copies reaches 100.
   */
  private int copies; // 打印份数
  /**
   * Read only in the LabelPrintActivity branch, where false hides the text chip.
   */
  private boolean showText = true;

  /**
   * Same as the six-argument form, with showText left true.
   */
  public CustomPrintParametersPopup(
      Context context,
      int selectedMode,
      int selectedDensity,
      int copies,
      ItemClickListener listener) {
    super(context);
    this.listener = listener;
    this.selectedMode = selectedMode;
    this.selectedDensity = selectedDensity;
    this.copies = copies;
  }

  public CustomPrintParametersPopup(
      Context context,
      int selectedMode,
      int selectedDensity,
      int copies,
      boolean showText,
      ItemClickListener listener) {
    super(context);
    this.listener = listener;
    this.selectedMode = selectedMode;
    this.selectedDensity = selectedDensity;
    this.copies = copies;
    this.showText = showText;
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();

    spaceLeft = findViewById(R.id.space1);
    spaceRight = findViewById(R.id.space2);
    tvImage = findViewById(R.id.tvImg);
    tvText = findViewById(R.id.tvTexts);
    tvGray = findViewById(R.id.tvGrayScale);
    btnLight = findViewById(R.id.imgBtnLight);
    btnModerate = findViewById(R.id.imgBtnModerate);
    btnThick = findViewById(R.id.imgBtnThick);
    tvPrintNum = findViewById(R.id.tvPrintNum);
    btnMinus = findViewById(R.id.imgBtnMinus);
    btnPlus = findViewById(R.id.imgBtnPlus);
    layoutModel = findViewById(R.id.llModelType);
    layoutDensity = findViewById(R.id.llDensityType);
    layoutNum = findViewById(R.id.llNum);

    btnMinus.setOnClickListener(this::onCountClick);
    btnPlus.setOnClickListener(this::onCountClick);

    findViewById(R.id.imgClose).setOnClickListener(this::onClick);
    findViewById(R.id.imgConfirm).setOnClickListener(this::onClick);
    btnThick.setOnClickListener(this::onClick);
    btnModerate.setOnClickListener(this::onClick);
    btnLight.setOnClickListener(this::onClick);
    tvGray.setOnClickListener(this::onClick);
    tvText.setOnClickListener(this::onClick);
    tvImage.setOnClickListener(this::onClick);

    layoutModel.setVisibility(View.VISIBLE);
    layoutDensity.setVisibility(View.VISIBLE);
    layoutNum.setVisibility(View.VISIBLE);

    // Default grayscale chip visibility: hidden for mode -1 or when the device lacks grayscale
    // support. Later branches may hide it again.
    tvGray.setVisibility(
        selectedMode != -1 && DeviceManager.getInstance().supportsGrayScale()
            ? View.VISIBLE
            : View.GONE);

    // The layout depends on which activity is in front when the popup builds its content. In
    // LabelPrintActivity grayscale is hidden, mode 0 selects image, and any other value selects
    // text.
    if (AppManager.getAppManager().getCurrentActivity() instanceof LabelPrintActivity) {
      tvImage.setVisibility(View.VISIBLE);
      tvText.setVisibility(showText ? View.VISIBLE : View.GONE);
      tvGray.setVisibility(View.GONE);
      spaceLeft.setVisibility(View.VISIBLE);
      if (selectedMode == 0) {
        selectImage();
      } else {
        selectTexts();
      }
    } else {
      // Negative codes fix which chips show. -1 and -4 show only text, -2 and -3 show image plus
      // grayscale if the default above allowed it, and -5 shows the same chips but preselects
      // grayscale. The right spacer is hidden when grayscale support adds a third chip.
      if (selectedMode == -1) {
        tvImage.setVisibility(View.GONE);
        tvText.setVisibility(View.VISIBLE);
        tvGray.setVisibility(View.GONE);
        spaceLeft.setVisibility(View.VISIBLE);
        spaceRight.setVisibility(View.VISIBLE);
        selectTexts();
      } else if (selectedMode == -2) {
        tvImage.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.GONE);
        spaceLeft.setVisibility(View.VISIBLE);
        if (DeviceManager.getInstance().supportsGrayScale()) {
          spaceRight.setVisibility(View.GONE);
        } else {
          spaceRight.setVisibility(View.VISIBLE);
        }
        selectImage();
      } else if (selectedMode == -3) {
        tvImage.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.GONE);
        spaceLeft.setVisibility(View.VISIBLE);
        if (DeviceManager.getInstance().supportsGrayScale()) {
          spaceRight.setVisibility(View.GONE);
        } else {
          spaceRight.setVisibility(View.VISIBLE);
        }
        selectImage();
      } else if (selectedMode == -4) {
        tvImage.setVisibility(View.GONE);
        tvText.setVisibility(View.VISIBLE);
        tvGray.setVisibility(View.GONE);
        spaceLeft.setVisibility(View.VISIBLE);
        spaceRight.setVisibility(View.VISIBLE);
        selectTexts();
      } else if (selectedMode == -5) {
        tvImage.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.GONE);
        spaceLeft.setVisibility(View.VISIBLE);
        if (DeviceManager.getInstance().supportsGrayScale()) {
          spaceRight.setVisibility(View.GONE);
        } else {
          spaceRight.setVisibility(View.VISIBLE);
        }
        selectGrayScale();
      } else if (selectedMode == 0) {
        selectImage();
        if (DeviceManager.getInstance().supportsGrayScale()) {
          spaceRight.setVisibility(View.GONE);
        } else {
          spaceRight.setVisibility(View.VISIBLE);
        }
      } else if (selectedMode == 2) {
        selectGrayScale();
      } else {
        selectTexts();
        if (DeviceManager.getInstance().supportsGrayScale()) {
          spaceRight.setVisibility(View.GONE);
        } else {
          spaceRight.setVisibility(View.VISIBLE);
        }
      }
    }
    // Example: selectedDensity 5 selects thick and stores 2.
    if (selectedDensity == 0) {
      selectLight();
    } else if (selectedDensity == 1) {
      selectModerate();
    } else {
      selectThick();
    }
    // Hiding the row leaves the value -1, and it is still sent to the listener.
    if (copies == -1) {
      layoutNum.setVisibility(View.GONE);
    }
    // Incrementing and then calling decreaseCount redraws the number and buttons without changing
    // copies. 3 becomes 4 then 3, shows 3 and enables minus. -1 goes to 0 then back to -1 and
    // shows 1, and the check below keeps it -1. 0 ends at 0 and is then raised to 1.
    ++copies;
    decreaseCount();
    if (copies != -1 && copies < 1) {
      copies = 1;
    }
  }

  @Override
  protected void onCreate() {
    super.onCreate();
  }

  @Override
  protected void onShow() {
    super.onShow();
  }

  /**
   * Fast repeated taps are dropped before dispatch.
   */
  public void onClick(View view) {
    if (ClickUtils.isFastClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.imgClose:
        CustomPrintParametersPopup.this.dismiss();
        break;
      case R.id.tvImg:
        selectImage();
        break;
      case R.id.tvTexts:
        selectTexts();
        break;
      case R.id.tvGrayScale:
        selectGrayScale();
        break;
      case R.id.imgBtnLight:
        selectLight();
        break;
      case R.id.imgBtnModerate:
        selectModerate();
        break;
      case R.id.imgBtnThick:
        selectThick();
        break;
      // Sends the current selections. The mode here is always 0, 1 or 2, as set by the select
      // methods.
      case R.id.imgConfirm:
        if (listener != null) {
          listener.onCustomItemClick(selectedMode, selectedDensity, copies);
        }
        CustomPrintParametersPopup.this.dismiss();
        break;
    }
  }

  /**
   * Unlike onClick, this has no fast-click guard, so every tap changes the count.
   */
  public void onCountClick(View view) {
    switch (view.getId()) {
      case R.id.imgBtnMinus:
        decreaseCount();
        break;
      case R.id.imgBtnPlus:
        // Any increase makes decreasing possible again.
        btnMinus.setClickable(true);
        btnMinus.setAlpha(1f);
        ++copies;
        // Example: from 99 a tap makes 100, which shows 100 and disables plus with faded alpha.
        if (copies < 100) {
          tvPrintNum.setText(String.valueOf(copies));
          btnPlus.setClickable(true);
          btnPlus.setAlpha(1f);
        } else {
          tvPrintNum.setText(String.valueOf(100));
          btnPlus.setClickable(false);
          btnPlus.setAlpha(0.3f);
        }
        break;
    }
  }

  /**
   * Re-enables plus, then decrements. At 1 or below it shows 1 and disables minus so the user
   * cannot go lower. Init also calls it just to redraw.
   */
  private void decreaseCount() {
    btnPlus.setClickable(true);
    btnPlus.setAlpha(1f);
    --copies;
    if (copies > 1) {
      tvPrintNum.setText(String.valueOf(copies));
      btnMinus.setClickable(true);
      btnMinus.setAlpha(1f);
    } else {
      tvPrintNum.setText(String.valueOf(1));
      btnMinus.setClickable(false);
      btnMinus.setAlpha(0.3f);
    }
  }

  /**
   * Marks image as the one highlighted mode chip by swapping backgrounds and text colours.
   * selectTexts and selectGrayScale do the same for their own chips.
   */
  private void selectImage() {
    selectedMode = 0;
    tvImage.setBackgroundResource(R.drawable.shape_rounded_rectangle_3fac33_8);
    tvImage.setTextColor(getResources().getColor(R.color.colorFFFFFF));
    tvText.setBackgroundResource(R.drawable.shape_rounded_rectangle_0a000000_8);
    tvText.setTextColor(getResources().getColor(R.color.colorD9000000));
    tvGray.setBackgroundResource(R.drawable.shape_rounded_rectangle_0a000000_8);
    tvGray.setTextColor(getResources().getColor(R.color.colorD9000000));
  }

  private void selectTexts() {
    selectedMode = 1;
    tvImage.setBackgroundResource(R.drawable.shape_rounded_rectangle_0a000000_8);
    tvImage.setTextColor(getResources().getColor(R.color.colorD9000000));
    tvText.setBackgroundResource(R.drawable.shape_rounded_rectangle_3fac33_8);
    tvText.setTextColor(getResources().getColor(R.color.colorFFFFFF));
    tvGray.setBackgroundResource(R.drawable.shape_rounded_rectangle_0a000000_8);
    tvGray.setTextColor(getResources().getColor(R.color.colorD9000000));
  }

  private void selectGrayScale() {
    selectedMode = 2;
    tvImage.setBackgroundResource(R.drawable.shape_rounded_rectangle_0a000000_8);
    tvImage.setTextColor(getResources().getColor(R.color.colorD9000000));
    tvText.setBackgroundResource(R.drawable.shape_rounded_rectangle_0a000000_8);
    tvText.setTextColor(getResources().getColor(R.color.colorD9000000));
    tvGray.setBackgroundResource(R.drawable.shape_rounded_rectangle_3fac33_8);
    tvGray.setTextColor(getResources().getColor(R.color.colorFFFFFF));
  }

  /**
   * The density buttons use selected state, and each select method sets exactly one of the three.
   */
  private void selectLight() {
    selectedDensity = 0;
    btnLight.setSelected(true);
    btnModerate.setSelected(false);
    btnThick.setSelected(false);
  }

  private void selectModerate() {
    selectedDensity = 1;
    btnLight.setSelected(false);
    btnModerate.setSelected(true);
    btnThick.setSelected(false);
  }

  private void selectThick() {
    selectedDensity = 2;
    btnLight.setSelected(false);
    btnModerate.setSelected(false);
    btnThick.setSelected(true);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.view_custom_print_parameters_popup;
  }

  @Override
  protected int getMaxWidth() {
    // Caps the sheet width at the app width.
    return XPopupUtils.getAppWidth(getContext());
  }
}
