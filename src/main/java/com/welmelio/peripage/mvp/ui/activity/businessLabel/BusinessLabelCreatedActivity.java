/*
 * Lets the user define a label size and create or edit it: paper type, rectangle or circle shape,
 * width/height or diameter, an optional background image and, for device type 1, a column count
 * and spacing. initData(Bundle) restores the last choices from preferences and intent extras into
 * the views that initView captured. Each change rebuilds dotted placeholder bitmaps through
 * updatePreview, createLabelPlaceholder and updateSizeHint. The confirm button validates the
 * values, saves them to preferences and BusinessLabelPaperSizeRepository, then opens
 * BusinessLabelEditActivity or posts an event. Label-height detection and the background pipeline
 * (pick or camera, crop, scale, compress, onListUpdated) run asynchronously through activity
 * results and EventBus events.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBusinessLabelCreatedBinding;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelPaperSizeEntity;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelCreatedPresenter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelCreatedPreviewAdapter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelPaperSizeAdapter;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.mvp.ui.weight.SpacesItemDecoration;
import com.welmelio.peripage.mvp.ui.weight.dialog.DeviceModelHintDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBusinessLabelMaxHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.mvp.ui.weight.ucrop.UCropHelper;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.MediaUtils;

import log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;

import engine.ImageEngine;

import imagecrop.ImageLoadGuard;
import imagecrop.UCropOptionsBuilder;

import app.di.DaggerBusinessLabelCreatedComponent;
import app.printer.LabelCallback;
import app.printer2.DeviceManager;
import app.printer2.PrinterBase;
import app.storage.BusinessLabelPaperSizeRepository;

import click.ClickUtils;

import contract.CallbackView;
import contract.PrintProgressView;

import com.lxj.xpopup.XPopup;

import com.jess.arms.di.component.AppComponent;

/**
 * 商业标签 - 新建标签画面
 */
public class BusinessLabelCreatedActivity extends
    BaseBindingActivity<BusinessLabelCreatedPresenter, ActivityBusinessLabelCreatedBinding>
    implements
    PrintProgressView,
    CallbackView,
    ItemClickListener<BusinessLabelPaperSizeEntity> {
  //标题
  private TextView titleText;
  //确定
  private TextView confirmText;
  //纸张类型：连续纸
  private TextView continuousPaperText;
  //纸张类型：间隙纸
  private TextView separatorPaperText;
  //纸张类型：黑标纸
  private TextView blackPaperText;
  //标签宽度提示
  private TextView widthLabel;
  //标签高度提示
  private TextView heightLabel;
  //间距提示
  private TextView spacingLabel;
  //直径提示
  private TextView diameterLabel;
  //标签名称
  private EditText labelNameInput;
  //形状提示
  private LinearLayout shapeLayout;
  //圆形提示
  private LinearLayout circleLayout;
  //矩形按钮
  private ImageView rectangleButton;
  //圆形按钮
  private ImageView circleButton;
  //直径输入框
  private EditText diameterInput;
  //矩形尺寸设置
  private LinearLayout rectangleSizeLayout;
  //宽度输入框
  private EditText widthInput;
  //高度输入框
  private EditText heightInput;
  /**
   * Its selected flag also means "label detection is running": the detect click sets it, the
   * onEvent handlers and the LabelCallback clear it, and event 10278 is ignored while it is false.
   * The detection timeout Runnable is also posted on this view.
   */
  private ImageView labelHeightButton;
  //纸张列表
  private RecyclerView paperSizeList;
  //纸张列表适配器
  private BusinessLabelPaperSizeAdapter paperSizeAdapter;
  //一般设置设置纸张
  private LinearLayout normalSizeLayout;
  //标签尺寸信息
  private TextView labelSizeText;
  //列数文字
  private TextView columnCountText;
  //列间距文字
  private TextView columnSpacingText;
  //列数设置
  private LinearLayout columnSettingLayout;
  //列设置控制
  private LinearLayout columnControlsLayout;
  //减列数按钮
  private ImageView subColumnButton;
  //加列数按钮
  private ImageView addColumnButton;
  //减去列间距按钮
  private ImageView subSpacingButton;
  //加列间距按钮
  private ImageView addSpacingButton;
  /**
   * Thumbnail of the chosen background. It is loaded with the circle loader only when the circle
   * shape is selected on non-continuous paper; otherwise the plain loader is used.
   */
  private ImageView backgroundImage;
  /**
   * Shown only while a background is set. Every path that sets an image url on previewAdapter
   * makes it visible, and the delete click hides it again.
   */
  private ImageView deleteBgButton;
  //标签预览列表
  private RecyclerView previewList;
  //提示弹窗
  private DeviceModelHintDialog connectDialog;

  //标签预览适配器
  private BusinessLabelCreatedPreviewAdapter previewAdapter;
  /**
   * True when creating a new label (also the default when the extra is missing). It picks the
   * confirm text, whether analytics are reported, and whether confirm opens the edit screen or
   * posts event 10225.
   */
  private boolean isCreated;
  /**
   * Grid whose span count updatePreview sets to the column count, so several placeholders sit side
   * by side in one row.
   */
  private GridLayoutManager previewLayoutManager;
  /**
   * Holds the last spacing decoration added, so that updatePreview can remove it before adding a
   * new one. Without this, every refresh would stack one more spacing on the grid.
   */
  private SpacesItemDecoration spacingDecoration;

  /**
   * Path of the last compressed background, set only in onListUpdated. The rectangle and circle
   * clicks reuse it to reload the thumbnail in the matching style.
   */
  private String currentImagePath;
  //超时计时器
  private Runnable timeoutRunnable;

  //图片压缩
  CommonPresenter compressPresenter;

  /**
   * The extra keys written here must match the ones read in initData(Bundle). paperType is not
   * checked here: values outside 1 to 3 are replaced by 2 when the screen reads them.
   */
  public static void start(Context context, boolean isCreated, String labelName, int paperType) {
    Intent intent = new Intent(context, BusinessLabelCreatedActivity.class);
    intent.putExtra("ISCREATED", isCreated);
    intent.putExtra("LABELNAME", labelName);
    intent.putExtra("LABEPAPERTYPE", paperType);

    context.startActivity(intent);
  }

  /**
   * Builds the whole first state: it reads the extras and saved preferences, sets visibility for
   * the device type, paper type and shape, fills the inputs, creates both lists, and attaches the
   * text watchers and focus listeners that keep the preview and the values in range.
   */
  @Override
  public void initData(Bundle savedInstanceState) {
    ImmersionBar.with(this)
        .titleBar(R.id.rootActionbar)
        .statusBarDarkFont(true)
        .init();
    Intent intent = getIntent();
    // A missing extra counts as creating a new label, so the confirm text and the confirm path
    // default to creation.
    isCreated = intent.getBooleanExtra("ISCREATED", true);
    String labelName = intent.getStringExtra("LABELNAME");
    // A missing or invalid paper type becomes 2 (gap paper); for example a caller passing 0 or 5
    // gets 2.
    int paperType = intent.getIntExtra("LABEPAPERTYPE", 2);
    if (paperType != 1 && paperType != 2 && paperType != 3) {
      paperType = 2;
    }

    titleText.setText(R.string.str_business_label_settings_label);
    // The stored shape defaults to "rectangle". A value that is neither "rectangle" nor "oval"
    // leaves both shape buttons unselected.
    String shapeType = PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle");
    rectangleButton.setSelected(shapeType.equals("rectangle"));
    circleButton.setSelected(shapeType.equals("oval"));

    //标签编辑信息
    confirmText.setText(isCreated ? R.string.str_created_new_label : R.string.confirm);
    // The saved background path is applied only when editing; a new label starts without a
    // background even if one is stored.
    String imagePath = PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES", "");
    // The adapter is created before the background branch because that branch calls setImageUrl on
    // it.
    previewAdapter = new BusinessLabelCreatedPreviewAdapter(null);
    //编辑已有标签时加载已保存的背景
    if (!isCreated) {
      if (!TextUtils.isEmpty(imagePath)) {

        // Circle-style loading is chosen from the button states, the same test used by
        // onListUpdated and event 10168.
        if (!continuousPaperText.isSelected() && circleButton.isSelected()) {
          ImageLoader2.loadCircleRadioImage(this, imagePath, backgroundImage);
        } else {
          ImageLoader2.loadImageSafe(this, imagePath, backgroundImage);
        }
        previewAdapter.setImageUrl(imagePath);
        deleteBgButton.setVisibility(View.VISIBLE);
      } else {
        deleteBgButton.setVisibility(View.GONE);
      }
    }

    // Each caption gets "(mm)" appended to its localized text, for example "Width" becomes
    // "Width(mm)".
    widthLabel.setText(String.format("%s(mm)",
        getResources().getString(R.string.str_business_label_label_wight)));
    heightLabel.setText(String.format("%s(mm)",
        getResources().getString(R.string.str_business_label_label_height)));
    spacingLabel.setText(String.format("%s(mm)",
        getResources().getString(R.string.str_business_label_column_spacing)));
    diameterLabel.setText(String.format("%s(mm)",
        getResources().getString(R.string.str_label_diameter)));
    //标签参数初始化默认值
    int columnNumber = PreferencesUtils.getInt("KEY_NAME_LABEL_COLUMN_NUMBER",
        1);
    // Column count and spacing are written into their TextViews first, because the device-type
    // branch below reads them back from there.
    columnCountText.setText(String.valueOf(columnNumber));
    int spacing = PreferencesUtils.getInt("KEY_NAME_LABEL_COLUMN_SPACING", 0);
    columnSpacingText.setText(String.valueOf(spacing));
    // Device type 0 is the default. Type 1 switches to the column layout, allows widths and
    // diameters up to 105 mm instead of 58, and defaults the size to 100 x 200 instead of 50 x 30.
    int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE",
        0);

    int diameter = PreferencesUtils.getInt("KEY_NAME_LABEL_DIAMETER", 50);

    int labelWeight = PreferencesUtils.getInt("KEY_NAME_LABEL_WIDTH",
        deviceType == 1 ? 100 : 50);
    int labelHeight = PreferencesUtils.getInt("KEY_NAME_LABEL_HEIGHT",
        deviceType == 1 ? 200 : 30);
    // Hints show the largest allowed width and diameter; the device-type 1 branch raises both to
    // 105.
    String weightHint = "58";
    String diameterHint = "58";
    //判断是否PB40、pb20进入不同的页面
    if (deviceType == 1) {
      //隐藏一般设置
      normalSizeLayout.setVisibility(View.GONE);
      // Column settings replace the normal paper-type row for device type 1.
      columnSettingLayout.setVisibility(View.VISIBLE);
      // Empty or "0" is read as one column, and empty spacing as 0, so the parseInt calls below
      // always get a number.
      String columnNumberStr = columnCountText.getText().toString().trim();
      if (TextUtils.isEmpty(columnNumberStr) || "0".equals(columnNumberStr)) {
        columnNumberStr = "1";
      }
      String columnSpacingStr = columnSpacingText.getText().toString().trim();
      if (TextUtils.isEmpty(columnSpacingStr)) {
        columnSpacingStr = "0";
      }
      // Each button is disabled at its bound: columns go from 1 to 10 and spacing from 0 to 10.
      // For example, 1 column disables minus and enables plus, and spacing 10 disables plus.
      subColumnButton.setSelected(Integer.parseInt(columnNumberStr) != 1);
      subColumnButton.setEnabled(Integer.parseInt(columnNumberStr) != 1);
      addColumnButton.setSelected(Integer.parseInt(columnNumberStr) != 10);
      addColumnButton.setEnabled(Integer.parseInt(columnNumberStr) != 10);
      subSpacingButton.setSelected(Integer.parseInt(columnSpacingStr) != 0);
      subSpacingButton.setEnabled(Integer.parseInt(columnSpacingStr) != 0);
      addSpacingButton.setSelected(Integer.parseInt(columnSpacingStr) != 10);
      addSpacingButton.setEnabled(Integer.parseInt(columnSpacingStr) != 10);
      // Spacing controls only matter with more than one column, so they are hidden when the count
      // is 1.
      columnControlsLayout.setVisibility(Integer.parseInt(columnNumberStr) == 1 ? View.GONE :
          View.VISIBLE);
      // Device type 1 is forced to gap paper, and this is saved so that detection and the toasts
      // read the same value. Continuous paper is dimmed, and its click handler refuses it.
      paperType = 2;
      PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", paperType);
      continuousPaperText.setAlpha(0.3f);
      weightHint = "105";
      diameterHint = "105";
    } else {
      normalSizeLayout.setVisibility(View.VISIBLE);
      columnSettingLayout.setVisibility(View.GONE);
      columnControlsLayout.setVisibility(View.GONE);
    }
    // Every number shown goes through normalizeDigits; the same helper is applied to the text
    // before confirm parses it.
    labelNameInput.setText(
        CommonUtil.getInstance()
            .normalizeDigits(TextUtils.isEmpty(labelName) ? "" : labelName));
    widthInput.setText(CommonUtil.getInstance()
        .normalizeDigits(String.format("%d", labelWeight)));
    widthInput.setHint(CommonUtil.getInstance()
        .normalizeDigits(weightHint));
    heightInput.setText(CommonUtil.getInstance()
        .normalizeDigits(String.format("%d", labelHeight)));
    // The height hint is 200 for every device, which matches the 10 to 200 range enforced on
    // height.
    heightInput.setHint(CommonUtil.getInstance()
        .normalizeDigits("200"));
    diameterInput.setText(CommonUtil.getInstance()
        .normalizeDigits(String.format("%d", diameter)));
    diameterInput.setHint(CommonUtil.getInstance()
        .normalizeDigits(diameterHint));
    //判断当前标签尺寸信息
    if (paperType == 1 || shapeType.equals("rectangle")) {
      // Continuous paper or a rectangle shows width x height; otherwise the caption shows the
      // diameter.
      labelSizeText.setText(CommonUtil.getInstance()
          .normalizeDigits(getResources().getString(R.string.str_business_label_size_hint
              , labelWeight, labelHeight)));
    } else {
      labelSizeText.setText(CommonUtil.getInstance()
          .normalizeDigits(getResources().getString(R.string.str_label_diameter_value
              , diameter)));
    }

    //判断当前是否为连续纸
    shapeLayout.setVisibility(paperType == 1 ? View.GONE : View.VISIBLE);
    //判断当前形状
    if (paperType == 1 || !shapeType.equals("oval")) {
      // Continuous paper always uses the width/height inputs, even if "oval" is stored.
      rectangleSizeLayout.setVisibility(View.VISIBLE);
      circleLayout.setVisibility(View.GONE);

    } else {
      rectangleSizeLayout.setVisibility(View.GONE);
      circleLayout.setVisibility(View.VISIBLE);
    }
    // Height detection is hidden on continuous paper, which has no gap or mark to measure.
    labelHeightButton.setVisibility(paperType == 1 ? View.GONE : View.VISIBLE);
    //判断当前语言
    int languageIndex = LanguageManager.getInstance()
        .getCurrentLanguageId();
    // For language id 18 the rounded-corner backgrounds swap sides and the dashed-box icon goes to
    // the right of the size text; every other language uses the left-hand versions.
    if (languageIndex == 18) {
      //修改背景颜色
      separatorPaperText.setBackgroundResource(
          R.drawable.selector_rectangle_ffffff_3fac33_right_8);
      continuousPaperText.setBackgroundResource(
          R.drawable.selector_rectangle_ffffff_3fac33_left_8);
      rectangleButton.setBackgroundResource(
          R.drawable.selector_rectangle_0f000000_3fac33_right_8);
      circleButton.setBackgroundResource(
          R.drawable.selector_rectangle_0f000000_3fac33_left_8);
      //虚线框
      DashedBorderHelper.setDrawableRight(this,
          AutoSizeUtils.dp2px(this, 12),
          shapeType.equals("oval") ?
              R.mipmap.icon_other_circle : R.mipmap.icon_other_dashedbox,
          labelSizeText);
    } else {
      //修改背景颜色
      separatorPaperText.setBackgroundResource(
          R.drawable.selector_rectangle_ffffff_3fac33_left_8);
      continuousPaperText.setBackgroundResource(
          R.drawable.selector_rectangle_ffffff_3fac33_right_8);
      rectangleButton.setBackgroundResource(
          R.drawable.selector_rectangle_0f000000_3fac33_left_8);
      circleButton.setBackgroundResource(
          R.drawable.selector_rectangle_0f000000_3fac33_right_8);
      //虚线框
      DashedBorderHelper.setDrawableLeft(this,
          AutoSizeUtils.dp2px(this, 12),
          shapeType.equals("oval") ?
              R.mipmap.icon_other_circle : R.mipmap.icon_other_dashedbox,
          labelSizeText);
    }
    // Paper selection is applied only here, after the layout decisions above, which use the
    // paperType variable instead of these flags.
    continuousPaperText.setSelected(paperType == 1);
    separatorPaperText.setSelected(paperType == 2);
    blackPaperText.setSelected(paperType == 3);
    //标签预览列表
    previewLayoutManager = new GridLayoutManager(this, 1) {
      // Both preview and paper lists disable scrolling, so they only show their items inside the
      // enclosing layout.
      @Override
      public boolean canScrollVertically() {
        return false;
      }

      @Override
      public boolean canScrollHorizontally() {
        return false; // 禁止水平滚动
      }
    };
    previewList.setLayoutManager(previewLayoutManager);

    // The shape is set on the adapter before it is attached and before the first updatePreview
    // call fills it with placeholders.
    previewAdapter.setShape(shapeType); // 设置当前形状类型
    previewList.setAdapter(previewAdapter);
    //更新预览
    updatePreview();

    // 使用线性布局管理器（非预览，只是列表）
    LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }

      @Override
      public boolean canScrollHorizontally() {
        return false; // 禁止水平滚动
      }
    };
    paperSizeList.setLayoutManager(layoutManager);
    // The paper-size list is loaded from the presenter for the current paper type. Item clicks
    // return to onCustomItemClick because this activity is the listener.
    paperSizeAdapter = new BusinessLabelPaperSizeAdapter(
        presenter.getPaperSizeData(paperType));
    paperSizeAdapter.setListener(this);
    paperSizeList.setAdapter(paperSizeAdapter);
    // The empty view is inflated without a parent; its root's existing LinearLayout params are
    // then edited and set again so the new margins take effect.
    View emptyView = LayoutInflater.from(this)
        .inflate(R.layout.empty_document_view,
            null);
    LinearLayout emptyDocumentLayout = emptyView.findViewById(R.id.rootEmpty);
    emptyDocumentLayout.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_12);
    LinearLayout.LayoutParams layoutParams =
        (LinearLayout.LayoutParams) emptyDocumentLayout.getLayoutParams();
    // The 12 dp side margin and the 20/10 dp padding are converted to pixels through AutoSizeUtils
    // so they scale with the screen.
    int horizontalMargin = AutoSizeUtils.dp2px(this, 12);
    int verticalPadding = AutoSizeUtils.dp2px(this, 20);
    int horizontalPadding = AutoSizeUtils.dp2px(this, 10);
    layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
    // 确保 LinearLayout 正确设置新布局参数
    emptyDocumentLayout.setLayoutParams(layoutParams);
    emptyDocumentLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding,
        verticalPadding);
    // The empty view shows when the presenter returns no saved sizes for this paper type.
    paperSizeAdapter.setEmptyView(emptyView);//设置空页面
    //直径输入框
    diameterInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Watchers only refresh the preview for values already in range: diameter and width 10 up
        // to 58 (105 for device type 1), height 10 to 200. Out-of-range text leaves the last valid
        // preview in place; clamping happens on focus loss or keyboard hide.
        String diameterText = diameterInput.getText().toString();

        if (!diameterText.isEmpty() && !"0".equals(diameterText)) {
          try {
            // The device type is read again on each edit instead of reusing the value from
            // initData(Bundle).
            int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE",
                0);
            int diameter = Integer.parseInt(diameterText);
            // Typing "1" then "2" in this field: "1" is below 10 and skipped, and "12" rebuilds
            // the preview. Text that is not a number is caught and ignored.
            if (diameter >= 10 && diameter <= (deviceType == 1 ? 105 : 58)) {
              updatePreview();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
    //宽度输入框
    widthInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        String widthText = widthInput.getText().toString();

        if (!widthText.isEmpty() && !"0".equals(widthText)) {
          try {
            int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE",
                0);
            int width = Integer.parseInt(widthText);
            // Example with device type 0: "60" is above 58 and does not refresh the preview, while
            // "58" does.
            if (width >= 10 && width <= (deviceType == 1 ? 105 : 58)) {
              updatePreview();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });

    //高度输出框
    heightInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        String heightText = heightInput.getText().toString();

        if (!heightText.isEmpty() && !"0".equals(heightText)) {
          try {
            int height = Integer.parseInt(heightText);
            // The height range does not depend on the device type: any value from 10 to 200
            // refreshes the preview.
            if (height >= 10 && height <= 200) {
              updatePreview();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });

    //键盘监听
    presenter.setSoftKeyListener(this);

    //输入框失去焦点时校正数值
    diameterInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        Logger.debug("=================LabelDiameter onFocusChange=================");
        // When focus leaves the field, the value is clamped: empty or "0" becomes 10, below 10
        // becomes 10, above the maximum becomes the maximum. For example "70" with device type 0
        // becomes "58". setText fires the watcher, which then refreshes the preview.
        if (!hasFocus) {
          String diameterText = diameterInput.getText().toString();
          if (!diameterText.isEmpty() && !"0".equals(diameterText)) {
            if (Integer.parseInt(diameterText) < 10) {
              diameterInput.setText(String.valueOf(10));
              diameterInput.setSelection(diameterInput.getText().length());
            } else {
              // The maximum uses the deviceType captured in initData(Bundle), while the watchers
              // and updateState read it again from preferences.
              if (Integer.parseInt(diameterText) > (deviceType == 1 ? 105 : 58)) {
                diameterInput.setText(String.valueOf(deviceType == 1 ? 105 : 58));
                diameterInput.setSelection(diameterInput.getText().length());
              }
            }
          } else {
            diameterInput.setText(String.valueOf(10));
            diameterInput.setSelection(diameterInput.getText().length());
          }
        }
      }
    });
    // Same clamping as the diameter field, applied to the width with the same device-dependent
    // maximum.
    widthInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        Logger.debug("=================LabelWight onFocusChange=================");
        if (!hasFocus) {
          String widthText = widthInput.getText().toString();
          if (!widthText.isEmpty() && !"0".equals(widthText)) {
            if (Integer.parseInt(widthText) < 10) {
              widthInput.setText(String.valueOf(10));
              widthInput.setSelection(widthInput.getText().length());
            } else {
              if (Integer.parseInt(widthText) > (deviceType == 1 ? 105 : 58)) {
                widthInput.setText(String.valueOf(deviceType == 1 ? 105 : 58));
                widthInput.setSelection(widthInput.getText().length());
              }
            }
          } else {
            widthInput.setText(String.valueOf(10));
            widthInput.setSelection(widthInput.getText().length());
          }
        }
      }
    });
    // Height is clamped to 10 to 200; empty or "0" becomes 10, for example "250" becomes "200".
    heightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        Logger.debug("=================LabelHeight onFocusChange=================");
        if (!hasFocus) {
          String heightText = heightInput.getText().toString();
          if (!heightText.isEmpty() && !"0".equals(heightText)) {
            if (Integer.parseInt(heightText) < 10) {
              heightInput.setText(String.valueOf(10));
              heightInput.setSelection(heightInput.getText().length());
            } else {
              if (Integer.parseInt(heightText) > 200) {
                heightInput.setText(String.valueOf(200));
                heightInput.setSelection(heightInput.getText().length());
              }
            }
          } else {
            heightInput.setText(String.valueOf(10));
            heightInput.setSelection(heightInput.getText().length());
          }
        }
      }
    });
  }


  //选择器通知完成
  @Override
  public void onListUpdated(List<File> dataList) {
    // Called with the compression result. Only the first file is used; an empty list makes get(0)
    // throw, which is caught and leaves the current background unchanged.
    try {
      currentImagePath = dataList.get(0).getPath();
      if (!continuousPaperText.isSelected() && circleButton.isSelected()) {
        ImageLoader2.loadCircleRadioImage(this, currentImagePath, backgroundImage);
      } else {
        ImageLoader2.loadImageSafe(this, currentImagePath, backgroundImage);
      }
      // Giving the url to the adapter is what makes confirm save it as the label background
      // (shapeBg) and in preferences.
      previewAdapter.setImageUrl(currentImagePath);
      deleteBgButton.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the Dagger component with this activity as both view and listener, then injects its
    // members.
    DaggerBusinessLabelCreatedComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .listener(this)
        .build().inject(this);
  }

  /**
   * Copies the binding views into fields. Until this runs the fields are null, and
   * initData(Bundle) and every handler dereference them.
   */
  @Override
  protected void initView() {
    //标题
    titleText = binding.tvTitle;
    //确定
    confirmText = binding.tvComplete;
    //纸张类型：连续纸
    continuousPaperText = binding.tvContinuousPaper;
    //纸张类型：间隙纸
    separatorPaperText = binding.tvSeparatorPaper;
    //纸张类型：黑标纸
    blackPaperText = binding.tvBlackPaper;
    //标签宽度提示
    widthLabel = binding.tvLabelWightHint;
    //标签高度提示
    heightLabel = binding.tvLabelHeightHint;
    //间距提示
    spacingLabel = binding.tvColumnSpacingHint;
    //直径提示
    diameterLabel = binding.tvLabelDiameterHint;
    //标签名称
    labelNameInput = binding.etLabelName;
    //形状提示
    shapeLayout = binding.llLabelShape;
    //圆形提示
    circleLayout = binding.llLabelDiameter;
    //矩形按钮
    rectangleButton = binding.imgLabelRectangle;
    //圆形按钮
    circleButton = binding.imgLabelCircle;
    //直径输入框
    diameterInput = binding.etLabelDiameter;
    //矩形尺寸设置
    rectangleSizeLayout = binding.llWightHeight;
    //宽度输入框
    widthInput = binding.etLabelWight;
    //高度输入框
    heightInput = binding.etLabelHeight;
    labelHeightButton = binding.imgLabelHeight;
    //纸张列表
    paperSizeList = binding.recyclerView;
    //一般设置设置纸张
    normalSizeLayout = binding.llPaperType;
    //标签尺寸信息
    labelSizeText = binding.tvLabelSize;
    //列数文字
    columnCountText = binding.tvColumnNum;
    //列间距文字
    columnSpacingText = binding.tvColumnSpacingNum;
    //列数设置
    columnSettingLayout = binding.llPb40Label;
    //列设置控制
    columnControlsLayout = binding.llLabelColumnSpacing;
    //减列数按钮
    subColumnButton = binding.imgColumnSub;
    //加列数按钮
    addColumnButton = binding.imgColumnAdd;
    //减去列间距按钮
    subSpacingButton = binding.imgColumnSpacingSub;
    //加列间距按钮
    addSpacingButton = binding.imgColumnSpacingAdd;
    //独立的背景图片容器
    backgroundImage = binding.imgSelectedBg;
    //删除按钮
    deleteBgButton = binding.imgDeleteBg;
    //标签预览列表
    previewList = binding.rvPb40Preview;
  }

  @Override
  protected void initData() {
    // Every click goes through onViewAntiShakeClick, so the fast-click filter and the keyboard
    // hiding apply to all of them.
    binding.imgClose.setOnClickListener(this::onViewAntiShakeClick);//关闭
    binding.tvComplete.setOnClickListener(this::onViewAntiShakeClick);//确定
    binding.imgLabelHeight.setOnClickListener(this::onViewAntiShakeClick);//获取标签高度
    binding.imgLabelDiameter.setOnClickListener(this::onViewAntiShakeClick);//获取标签直径
    binding.imgLabelRectangle.setOnClickListener(this::onViewAntiShakeClick);//矩形
    binding.imgLabelCircle.setOnClickListener(this::onViewAntiShakeClick);//圆形
    binding.tvContinuousPaper.setOnClickListener(this::onViewAntiShakeClick);//连续纸
    binding.tvSeparatorPaper.setOnClickListener(this::onViewAntiShakeClick);//间隙纸
    binding.tvBlackPaper.setOnClickListener(this::onViewAntiShakeClick);//黑标纸
    binding.imgColumnSub.setOnClickListener(this::onViewAntiShakeClick);//减列数
    binding.imgColumnAdd.setOnClickListener(this::onViewAntiShakeClick);//加列数
    binding.imgColumnSpacingSub.setOnClickListener(this::onViewAntiShakeClick);//减间距
    binding.imgColumnSpacingAdd.setOnClickListener(this::onViewAntiShakeClick);//加间距
    binding.cvSelectedBg.setOnClickListener(this::onViewAntiShakeClick);//标签背景
    binding.imgDeleteBg.setOnClickListener(this::onViewAntiShakeClick);//删除标签背景
  }

  @Override
  public void hideLoading() {
    // Also called from the detection callbacks, event handlers and the timeout to end the loading
    // shown by showLoading.
    BusinessLabelCreatedActivity.this.dismissLoadingDialog();
  }

  @Override
  public void updateState(boolean isShow, int progress) {
    if (!isShow) {
      //键盘收起时校正当前输入框的数值
      int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE",
          0);
      // Only one field is corrected, checked in this order: diameter, then width, then height.
      if (diameterInput.isFocused()) {
        String diameterText = diameterInput.getText().toString();

        // 处理直径输入框的验证
        if (!diameterText.isEmpty() && !"0".equals(diameterText)) {
          if (Integer.parseInt(diameterText) < 10) {
            diameterInput.setText(String.valueOf(10));
            diameterInput.setSelection(diameterInput.getText().length());
          } else if (Integer.parseInt(diameterText) > (deviceType == 1 ? 105 : 58)) {
            diameterInput.setText(String.valueOf(deviceType == 1 ? 105 : 58));
            diameterInput.setSelection(diameterInput.getText().length());
          }
        } else {
          diameterInput.setText(String.valueOf(10));
          diameterInput.setSelection(diameterInput.getText().length());
        }
      } else if (widthInput.isFocused()) {
        String widthText = widthInput.getText().toString();

        // 处理宽度输入框的验证
        if (!widthText.isEmpty() && !"0".equals(widthText)) {
          if (Integer.parseInt(widthText) < 10) {
            widthInput.setText(String.valueOf(10));
            widthInput.setSelection(widthInput.getText().length());
          } else if (Integer.parseInt(widthText) > (deviceType == 1 ? 105 : 58)) {
            widthInput.setText(String.valueOf(deviceType == 1 ? 105 : 58));
            widthInput.setSelection(widthInput.getText().length());
          }
        } else {
          widthInput.setText(String.valueOf(10));
          widthInput.setSelection(widthInput.getText().length());
        }
      } else if (heightInput.isFocused()) {
        String heightText = heightInput.getText().toString();

        // 处理高度输入框的验证
        if (!heightText.isEmpty() && !"0".equals(heightText)) {
          if (Integer.parseInt(heightText) < 10) {
            heightInput.setText(String.valueOf(10));
            heightInput.setSelection(heightInput.getText().length());
          } else if (Integer.parseInt(heightText) > 200) {
            heightInput.setText(String.valueOf(200));
            heightInput.setSelection(heightInput.getText().length());
          }
        } else {
          heightInput.setText(String.valueOf(10));
          heightInput.setSelection(heightInput.getText().length());
        }
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request codes 1001 and 1002 are handed to ImagePickerHelper; 65537 is the crop result
    // started from the background popup; 188 is the album picker, used only when the result is OK.
    if (requestCode == 1001
        || requestCode == 1002) {
      ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
    } else if (requestCode == 65537) {
      // 处理裁剪结果
      if (data != null) {
        final Bundle extras = data.getExtras();
        if (extras != null) {
          // 获取裁剪后的图片 URI
          final Uri croppedUri = extras.getParcelable("com.yalantis.ucrop.OutputUri");
          if (croppedUri != null) {
            // 转换为文件路径
            String croppedPath = ImagePickerHelper.getInstance().resolveFilePath(this, croppedUri);
            if (!TextUtils.isEmpty(croppedPath)) {
              compressSingleImage(croppedPath);
            }
          }
        }
      }
    } else if (requestCode == 188 && data != null) {
      // 从相册选择，压缩选中的图片
      if (resultCode == Activity.RESULT_OK) {
        // Each selected item is scaled when needed, then the whole list is compressed.
        compressPickedImages(data);

      }
    }
  }

  /**
   * 压缩并处理单张图片
   *
   * @param imagePath 已经裁剪好的图片路径
   */
  private void compressSingleImage(String imagePath) {
    // Decodes the cropped image, scales it to the label's preview pixel size, saves it as a
    // temporary PNG and sends that path to compressPresenter. The result comes back in
    // onListUpdated. Any exception is only printed.
    try {
      List<String> compressPathList = new ArrayList<>();
      //核心压缩逻辑：读取图片并缩放
      Bitmap sourceBitmap = BitmapUtils.decodeFile(imagePath);
      //读取标签尺寸
      String labalWeightStr = widthInput.getText().toString();
      String labalHeightStr = heightInput.getText().toString();
      // Circle labels on non-continuous paper use the diameter for both sides, so the bitmap comes
      // out square.
      if (!continuousPaperText.isSelected() && circleButton.isSelected()) {
        labalWeightStr = diameterInput.getText().toString();
        labalHeightStr = diameterInput.getText().toString();
      }
      // Empty or "0" becomes "1" so parseInt works; the Math.max calls below then raise it to 10.
      if (TextUtils.isEmpty(labalWeightStr) || "0".equals(labalWeightStr)) {
        labalWeightStr = "1";
      }
      if (TextUtils.isEmpty(labalHeightStr) || "0".equals(labalHeightStr)) {
        labalHeightStr = "1";
      }
      //可打印的宽度和高度
      int printWidth = Math.max(10, Integer.parseInt(labalWeightStr));
      int printHeight = Math.max(10, Integer.parseInt(labalHeightStr));

      //按照 8 点/mm 的打印精度计算标签的像素尺寸，通过使用显示密度来适配标签预览
      int width = (int) (printWidth * 8 * getResources().getDisplayMetrics().density);
      // At 8 dots per mm times the display density: a 50 x 30 mm label at density 2.0 gives 50*8*2
      // = 800 by 30*8*2 = 480 pixels.
      int height = (int) (printHeight * 8 * getResources().getDisplayMetrics().density);

      //设置最小尺寸，以便在标签预览中显示
      width = (int) Math.max(68 * getResources().getDisplayMetrics().density, width);
      // The 68 dp minimum is 136 pixels at density 2.0; the larger of this and the computed size
      // is kept.
      height = (int) Math.max(68 * getResources().getDisplayMetrics().density, height);
      //缩放后的Bitmap
      Bitmap scaledBitmap = BitmapUtils.scaleBitmap(sourceBitmap,
          width,
          height,
          false);
      //保存到临时文件
      File tempFile = FileUtil.createTempPngFile();
      // If the PNG cannot be written, the unscaled crop path is compressed instead, so a
      // background is still set.
      if (BitmapUtils.saveBitmap(scaledBitmap, tempFile,
          Bitmap.CompressFormat.PNG)) {
        compressPathList.add(tempFile.getPath());
      } else {
        //保存失败，使用原始裁剪路径
        compressPathList.add(imagePath);
      }
      compressPresenter.compress(compressPathList);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 压缩并处理选中的静态输入图片列表
   *
   * @param data 选择器返回的 Intent 数据
   */
  private void compressPickedImages(Intent data) {
    // Handles the album result: fills in missing media sizes, resizes cropped items to the label
    // size, passes the others unchanged, and compresses the whole list. The result arrives in
    // onListUpdated.
    try {
      CommonUtil.getInstance().prepareImageProcessing(this);

      // 获取选中的媒体文件列表
      ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);

      // An empty selection compresses nothing and leaves the background unchanged.
      if (!result.isEmpty()) {
        List<String> inputPathList = new ArrayList<>();

        for (LocalMedia media : result) {
          // 处理文件尺寸（如果需要）
          if (media.getWidth() == 0 || media.getHeight() == 0) {
            if (PictureMimeType.isHasImage(media.getMimeType())) {
              MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getPath());
              media.setWidth(imageExtraInfo.getWidth());
              media.setHeight(imageExtraInfo.getHeight());
            } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
              MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(this, media.getPath());
              media.setWidth(videoExtraInfo.getWidth());
              media.setHeight(videoExtraInfo.getHeight());
            }
          }

          // The available path is preferred; the real path is the fallback when it is empty.
          String mediaPath = media.getAvailablePath();
          if (TextUtils.isEmpty(mediaPath)) {
            mediaPath = media.getRealPath();
          }
          //裁剪过的图片按标签尺寸缩放
          if (media.isCut()) {
            //核心压缩逻辑：读取图片并缩放
            Bitmap sourceBitmap = BitmapUtils.decodeFile(mediaPath);

            //读取标签尺寸
            String labalWeightStr = widthInput.getText().toString();
            String labalHeightStr = heightInput.getText().toString();
            // Cropped items get the same sizing as compressSingleImage: diameter for circle
            // labels, empty or "0" treated as 1, then floored at 10 mm, 8 dots per mm times
            // density, and at least 68 dp.
            if (!continuousPaperText.isSelected() && circleButton.isSelected()) {
              labalWeightStr = diameterInput.getText().toString();
              labalHeightStr = diameterInput.getText().toString();
            }
            if (TextUtils.isEmpty(labalWeightStr) || "0".equals(labalWeightStr)) {
              labalWeightStr = "1";
            }
            if (TextUtils.isEmpty(labalHeightStr) || "0".equals(labalHeightStr)) {
              labalHeightStr = "1";
            }
            //可打印的宽度和高度
            int printWidth = Math.max(10, Integer.parseInt(labalWeightStr));
            int printHeight = Math.max(10, Integer.parseInt(labalHeightStr));

            //按照 8 点/mm 的打印精度计算标签的像素尺寸，通过使用显示密度来适配标签预览
            int width = (int) (printWidth * 8 * getResources().getDisplayMetrics().density);
            int height = (int) (printHeight * 8 * getResources().getDisplayMetrics().density);

            //设置最小尺寸，以便在标签预览中显示
            width = (int) Math.max(68 * getResources().getDisplayMetrics().density, width);
            height = (int) Math.max(68 * getResources().getDisplayMetrics().density, height);
            //缩放后的Bitmap
            Bitmap scaledBitmap = BitmapUtils.scaleBitmap(sourceBitmap,
                width,
                height,
                false);
            //保存到临时文件
            File tempFile = FileUtil.createTempPngFile();
            // If saving fails, the cropped file itself is compressed.
            if (BitmapUtils.saveBitmap(scaledBitmap, tempFile,
                Bitmap.CompressFormat.PNG)) {
              inputPathList.add(tempFile.getPath());
            } else {
              //保存失败，使用原始裁剪路径
              inputPathList.add(mediaPath);
            }
          } else {
            // Items that were not cropped keep their original size.
            inputPathList.add(mediaPath);
          }
        }

        // 压缩图片
        compressPresenter.compress(inputPathList);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 创建标签形状占位符（矩形或圆形），用于预览显示
   *
   * @param width  占位符宽度（像素）
   * @param height 占位符高度（像素）
   * @return 生成的标签占位符 Bitmap
   */
  private Bitmap createLabelPlaceholder(int width, int height) {
    // Returns a dotted outline bitmap of exactly width x height pixels, used as a single preview
    // cell.
    Drawable drawable;
    // The rectangle outline is used for continuous paper or any non-circle shape, the same test
    // the size and thumbnail code uses.
    if (continuousPaperText.isSelected() || !circleButton.isSelected()) {
      drawable = getResources().getDrawable(R.drawable.ellipse_rectangle_dotted_3eb053_4_1_5);
    } else {
      drawable = getResources().getDrawable(R.drawable.ellipse_circle_dotted_3eb053_4_1_5);
    }

    // 方式1，直接调用 BitmapUtils 的工具方法进行缩放
    Bitmap bitmap;
    // A BitmapDrawable is resized from its bitmap. Any other drawable, such as a shape drawable,
    // is drawn on an ARGB_8888 canvas with bounds that fill the whole bitmap, so it stretches to
    // the label aspect ratio.
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      Bitmap original = bitmapDrawable.getBitmap();
      bitmap = BitmapUtils.scaleBitmap(original, width, height, false);
    } else {
      // 方式2，将 Drawable 绘制到所需尺寸的 Bitmap 上
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
    }
    return bitmap;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Only delegates; all setup happens in initView and the initData overloads.
    super.onCreate(savedInstanceState);
  }

  //订阅事件
  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent event) {
    // The base class handles the event first; then the event code picks the local handling. Each
    // branch catches its own exceptions so one bad message cannot stop the others.
    super.onEvent(event);
    switch (event.getEventCode()) {
      //连接结果通知
      case 10001:
        try {
          // The message must be a ConnectResultEntity; any other type throws a ClassCastException,
          // which is caught.
          ConnectResultEntity resultEntity = (ConnectResultEntity) event.getMessage();
          Logger.info("连接结果:" + resultEntity.isConnectSuccess());
          //连接成功
          if (resultEntity.isConnectSuccess()) {
            // After a successful connection, the device model hint dialog is shown when the
            // printer reports connected and the hint is enabled. The dialog is created once and
            // reused; confirming posts event 10276 with true.
            if (DeviceManager.getInstance()
                .isConnected()
                && CommonUtil.getInstance()
                .isModelHintEnabled()) {
              if (connectDialog == null) {
                connectDialog = new DeviceModelHintDialog(this);
              }
              connectDialog.setOptions(false, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean isSelectConfirm) {
                  if (isSelectConfirm) {
                    EventBus.getDefault().post(new MessageEvent(10276,
                        true));
                  }
                }
              });
              // The isShowing check stops a second show when connection events repeat.
              if (!connectDialog.isShowing()) {
                connectDialog.show();
              }
            }
          }

        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      // These four codes only cancel a pending detection timeout and hide loading; the button's
      // selected flag is left as it is.
      case 10003:
      case 10125:
      case 10140:
      case 10146:
        try {
          //移除超时计时器
          if (timeoutRunnable != null) {
            labelHeightButton.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
          }
          BusinessLabelCreatedActivity.this.hideLoading();
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      //打印状态通知
      case 10278:
        try {
          //仅在获取标签高度过程中处理
          if (!labelHeightButton.isSelected()) {
            return;
          }
          labelHeightButton.setSelected(false);
          //移除超时计时器
          if (timeoutRunnable != null) {
            labelHeightButton.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            BusinessLabelCreatedActivity.this.hideLoading();
          }
          // The stored paper type (default 2) names the paper in the toast and picks which paper
          // option is clicked, so the screen shows the paper type that is currently saved.
          int paperType = PreferencesUtils.getInt(
              "KEY_NAME_LABEL_PAPER_STYLE",
              2
          );

          ToastUtils.showText(getResources().getString(R.string.str_chg_other_paper
              , getResources()
                  .getString(paperType == 1 ? R.string.str_continuous_paper
                      : paperType == 3 ? R.string.str_business_label_label_black_paper
                      : R.string.str_separator_paper)));
          //切换到当前纸张类型
          if (paperType == 1) {
            // performClick runs onViewAntiShakeClick. Each paper branch acts only when its option
            // is not yet selected, so clicking the current paper only hides the keyboard.
            continuousPaperText.performClick();
          } else if (paperType == 3) {
            blackPaperText.performClick();
          } else {
            separatorPaperText.performClick();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      //标签高度广播
      case 10277:
        try {
          // Event 10277 starts the actual tag measurement only while detection is running and the
          // message is Boolean true. A message of another type throws and is handled by the outer
          // catch, which resets the detection state.
          if (labelHeightButton.isSelected() && (boolean) event.getMessage()) {
            PrinterBase printer = DeviceManager.getInstance();
            printer.startTagPrint(2, new LabelCallback() {
              @Override
              public void onGetLabelSuccess(int i) {
                // On success, the flag and the timeout are cleared and the raw value is converted
                // through convertLabelHeight. The result goes into the height field for rectangles
                // or the diameter field for circles; the watcher and updatePreview then refresh
                // the preview.
                labelHeightButton.setSelected(false);
                //移除超时计时器
                labelHeightButton.removeCallbacks(timeoutRunnable);
                timeoutRunnable = null;
                int labelHeight = CommonUtil.getInstance().convertLabelHeight(i);
                ToastUtils.showText(getResources().getString(R.string.str_get_label_height_success_hint));
                Logger.info("ongetLabelSuccess：i = " + i + ", height = " + labelHeight);
                if (continuousPaperText.isSelected() || !circleButton.isSelected()) {
                  heightInput.setText(String.valueOf(labelHeight));
                  heightInput.setSelection(heightInput.getText().length());
                } else {
                  diameterInput.setText(String.valueOf(labelHeight));
                  diameterInput.setSelection(diameterInput.getText().length());
                }
                //更新预览
                updatePreview();
                //隐藏进度圈
                BusinessLabelCreatedActivity.this.hideLoading();
              }

              @Override
              public void onGetLabelFail() {
                // On failure only the detection state and loading are reset; the inputs keep their
                // values.
                labelHeightButton.setSelected(false);
                Logger.debug("onGetLabelFail");
                //移除超时计时器
                if (timeoutRunnable != null) {
                  labelHeightButton.removeCallbacks(timeoutRunnable);
                }
                timeoutRunnable = null;
                //隐藏进度圈
                BusinessLabelCreatedActivity.this.hideLoading();
              }
            });
            try {
              // One timeout Runnable is created per pending detection. When it fires, it clears
              // the flag and hides loading, so the screen does not stay blocked if the printer
              // never answers.
              if (timeoutRunnable == null) {
                timeoutRunnable = new Runnable() {
                  @Override
                  public void run() {
                    labelHeightButton.setSelected(false);
                    BusinessLabelCreatedActivity.this.hideLoading();
                  }
                };
              }
              //超时时间
              int oprateModel = CommonUtil.getInstance().getOperateMode();
              // The timeout is 60 seconds when the operate mode is 5 and a network connection is
              // up, and 10 seconds otherwise. For example, mode 5 over Bluetooth only gives 10 000
              // ms.
              labelHeightButton.postDelayed(timeoutRunnable, (oprateModel == 5
                  && DeviceManager.getInstance().isNetworkConnected()) ? 60 * 1000 : 10 * 1000);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } catch (Exception e) {
          // Any failure while starting measurement resets the flag and cancels the timeout so the
          // next detect click can start again.
          labelHeightButton.setSelected(false);
          //移除超时计时器
          if (timeoutRunnable != null) {
            labelHeightButton.removeCallbacks(timeoutRunnable);
          }
          timeoutRunnable = null;
          e.printStackTrace();
        }
        break;
      //选择背景结果通知
      case 10168:
        try {
          // The message must be the image path. This sets the thumbnail and adapter url like
          // onListUpdated, but does not update currentImagePath.
          String imagePath = (String) event.getMessage();
          if (!continuousPaperText.isSelected() && circleButton.isSelected()) {
            ImageLoader2.loadCircleRadioImage(this, imagePath, backgroundImage);
          } else {
            ImageLoader2.loadImageSafe(this, imagePath, backgroundImage);
          }
          previewAdapter.setImageUrl(imagePath);
          deleteBgButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      default:
        break;
    }
  }

  public void onViewAntiShakeClick(View v) {
    // Repeated fast clicks on the same view are dropped before any state changes.
    if (ClickUtils.isFastClick(v)) {
      // 重复点击，忽略本次点击事件
      return;
    }
    // The keyboard is hidden before every action; the operate mode is read once here for the
    // detection branch.
    CommonUtil.getInstance().hideSoftKeyboard(this);
    int operateMode = CommonUtil.getInstance().getOperateMode();
    switch (v.getId()) {
      case R.id.imgClose://关闭
        finish();
        break;
      case R.id.tvComplete:
        // Confirm validates the size for the current shape, checks the total width for device type
        // 1, saves shape, size, columns and paper type to preferences and the repository, then
        // leaves the screen. Each failed check shows a toast or popup and returns without saving
        // anything.
        try {
          int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE",
              0);
          //新建标签才收集数据
          if (isCreated) {
            // Analytics are reported only when creating a new label.
            Map<String, String> dimensionMap = new HashMap<>();
            dimensionMap.put("source", deviceType == 1 ? "PB40" : "PB20");
            dimensionMap.put("形状", (continuousPaperText.isSelected() || !circleButton.isSelected()) ? "方形" : "圆形");
            dimensionMap.put("背景", TextUtils.isEmpty(previewAdapter.getImageUrl()) ? "设置背景" : "未设置");
            EventReporter.getInstance().reportEvent("商业标签机_创建标签",
                dimensionMap);

          }
          //标签名称
          String labelName = labelNameInput.getText()
              .toString();
          // An empty name is replaced by the localized default label name.
          if (TextUtils.isEmpty(labelName)) {
            labelName = getResources().getString(R.string.str_business_label_created_new);
          }
          //判断当前为哪一种类型纸
          int paperType = 2;
          // The paper type comes from the option that is selected; with neither continuous nor
          // black selected it stays 2.
          if (continuousPaperText.isSelected()) {
            paperType = 1;
          } else if (blackPaperText.isSelected()) {
            paperType = 3;
          }
          //状态切换
          if (paperType == 1) {
            // Continuous paper marks the rectangle option as selected. The shape saved below is
            // still computed from the continuous and circle flags, not from this button.
            rectangleButton.setSelected(true);
          }
          String labalWeightStr = "";
          String labalHeightStr = "";
          if (!continuousPaperText.isSelected() && circleButton.isSelected()) {
            // A circle on non-continuous paper is validated only through its diameter, which must
            // be 10 up to 58 (105 for device type 1); the height is then set equal to the
            // diameter.
            labalWeightStr = CommonUtil.getInstance()
                .normalizeDigits(diameterInput.getText()
                    .toString());
            if (TextUtils.isEmpty(labalWeightStr)) {
              ToastUtils.showText(
                  getResources().getString(R.string.str_business_label_input_label_width));
              return;
            }
            if (Integer.parseInt(labalWeightStr) < 10
                || Integer.parseInt(labalWeightStr) > (deviceType == 1 ? 105 : 58)) {
              // The hint text's "58" is replaced with the device limit, so device type 1 shows
              // 105.
              ToastUtils.showText(getResources().getString(R.string.str_business_label_label_wight_hint)
                  .replace("58", deviceType == 1 ? "105" : "58"));
              return;
            }

            labalHeightStr = labalWeightStr;

          } else {
            // Rectangle or continuous labels check the width against the device maximum, then the
            // height against 10 to 200, in that order. The first empty or out-of-range value stops
            // the save.
            labalWeightStr = CommonUtil.getInstance()
                .normalizeDigits(widthInput.getText()
                    .toString());
            if (TextUtils.isEmpty(labalWeightStr)) {
              ToastUtils.showText(
                  getResources().getString(R.string.str_business_label_input_label_width));
              return;
            }
            if (Integer.parseInt(labalWeightStr) < 10
                || Integer.parseInt(labalWeightStr) > (deviceType == 1 ? 105 : 58)) {
              ToastUtils.showText(
                  getResources().getString(R.string.str_business_label_label_wight_hint)
                      .replace("58", deviceType == 1 ? "105" : "58"));
              return;
            }
            labalHeightStr = CommonUtil.getInstance()
                .normalizeDigits(heightInput.getText()
                    .toString());
            if (TextUtils.isEmpty(labalHeightStr)) {
              ToastUtils.showText(
                  getResources().getString(R.string.str_business_label_input_label_height));
              return;
            }
            if (Integer.parseInt(labalHeightStr) < 10
                || Integer.parseInt(labalHeightStr) > 200) {
              ToastUtils.showText(
                  getResources().getString(R.string.str_business_label_label_height_hint));
              return;
            }
          }
          String columnNumberStr = CommonUtil.getInstance()
              .normalizeDigits(columnCountText.getText()
                  .toString());
          String columnSpacingStr = CommonUtil.getInstance()
              .normalizeDigits(columnSpacingText.getText()
                  .toString());
          // For device type 1 the total row width must fit 105 mm: width*columns +
          // spacing*(columns-1). For example 30 mm, 3 columns, 5 mm gives 90+10 = 100 and is
          // accepted; 4 columns gives 120+15 = 135 and shows the popup.
          if (deviceType == 1) {
            //总宽度不能超过105mm
            if ((Integer.parseInt(labalWeightStr)
                * Integer.parseInt(columnNumberStr))
                + Integer.parseInt(columnSpacingStr)
                * (Integer.parseInt(columnNumberStr) - 1) > 105) {
              CustomBusinessLabelMaxHintPopup hintPopup = new CustomBusinessLabelMaxHintPopup(this,
                  105,
                  null);
              //弹窗
              new XPopup.Builder(this)
                  .dismissOnBackPressed(Boolean.FALSE)
                  .dismissOnTouchOutside(Boolean.FALSE)
                  .asCustom(hintPopup)
                  .show();
              return;
            }
          }
          int labelWeight = Integer.parseInt(labalWeightStr);
          int labelHeight = Integer.parseInt(labalHeightStr);

          // The shape and the size are saved so that initData(Bundle) restores them the next time.
          // A diameter is stored under its own key; otherwise width and height are stored.
          PreferencesUtils.putString("KEY_NAME_LABEL_SHAPE_TYPE",
              (continuousPaperText.isSelected() || !circleButton.isSelected()) ?
                  "rectangle" : "oval");
          if (circleButton.isSelected()) {
            PreferencesUtils.putInt("KEY_NAME_LABEL_DIAMETER", labelHeight);
          } else {
            PreferencesUtils.putInt("KEY_NAME_LABEL_WIDTH", labelWeight);
            PreferencesUtils.putInt("KEY_NAME_LABEL_HEIGHT", labelHeight);
          }

          //列数和列间距
          PreferencesUtils.putInt("KEY_NAME_LABEL_COLUMN_NUMBER",
              Integer.parseInt(columnNumberStr));
          PreferencesUtils.putInt("KEY_NAME_LABEL_COLUMN_SPACING",
              Integer.parseInt(columnSpacingStr));
          //拼装纸张信息
          BusinessLabelPaperSizeEntity paperSizeEntity = new BusinessLabelPaperSizeEntity();
          // The entity holds the full label definition; the column fields are filled only for
          // device type 1.
          paperSizeEntity.setDeviceType(deviceType == 1 ? "PB40" : "PB20");
          paperSizeEntity.setShapeType((continuousPaperText.isSelected() || !circleButton.isSelected()) ?
              "rectangle" : "oval");
          paperSizeEntity.setPaperType(paperType);
          paperSizeEntity.setLabelName(labelName);
          paperSizeEntity.setPaperWidth(labelWeight);
          paperSizeEntity.setPaperHeight(labelHeight);
          paperSizeEntity.setShapeBg(previewAdapter.getImageUrl());
          if (deviceType == 1) {
            paperSizeEntity.setColumnsNumber(Integer.parseInt(columnNumberStr));
            paperSizeEntity.setColumnSpacing(Integer.parseInt(columnSpacingStr));
          }

          // Saved entries that findBySize matches are deleted before the new one is stored, so the
          // same size does not appear twice in the paper list.
          List<BusinessLabelPaperSizeEntity> paperSizeEntities = BusinessLabelPaperSizeRepository
              .getInstance()
              .findBySize(paperSizeEntity);
          if (paperSizeEntities != null && paperSizeEntities.size() > 0) {
            for (BusinessLabelPaperSizeEntity entity : paperSizeEntities) {
              //删除重复条件的数据
              BusinessLabelPaperSizeRepository.getInstance().deleteById(entity.getId());
            }
          }
          //结束后插入本次数据
          BusinessLabelPaperSizeRepository.getInstance().saveLimited(paperSizeEntity);

          //保存纸张类型
          PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", paperType);
          //清除扫描回调和标签数据缓存
          PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
          // The scan callback text and the label data JSON are emptied on both the create and the
          // edit path.
          PreferencesUtils.putString(
              "KEY_NAME_BUSINESS_LABEL_DATA_JSON",
              "");
          //标签背景
          PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES",
              previewAdapter.getImageUrl());

          // A new label opens the edit screen with its size and paper type. Editing an existing
          // one instead posts event 10225 carrying name, width, height and paper type. Both paths
          // close this screen.
          if (isCreated) {
            BusinessLabelEditActivity.start(this, labelWeight, labelHeight, labelName,
                paperType, 0L, false);
            finish();
          } else {

            EventBus.getDefault().post(new MessageEvent(
                10225, labelName, labelWeight, labelHeight,
                paperType));
            finish();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.tvContinuousPaper://连续纸
        // Device type 1 shows a toast and refuses continuous paper, matching the dimmed option set
        // in initData(Bundle).
        int deviceType = PreferencesUtils.getInt(
            "KEY_NAME_BUSINESS_DEVICE_TYPE",
            0
        );
        if (deviceType == 1) {
          ToastUtils.showText("测试使用：暂不支持连续纸");
          return;
        }
        // Switching to continuous hides detection and the shape choice and forces a rectangle
        // preview. The circle button keeps its state, so returning to gap or black paper brings
        // the circle back.
        if (!continuousPaperText.isSelected()) {
          Map<String, String> dimensionMap = new HashMap<>();
          dimensionMap.put("type", "连续纸");//收集数据
          EventReporter.getInstance().reportEvent("标签编辑_纸张类型", dimensionMap);
          EventReporter.getInstance().reportLanguageEvent("标签编辑_纸张_连续纸");
          labelHeightButton.setVisibility(View.GONE);
          continuousPaperText.setSelected(true);
          separatorPaperText.setSelected(false);
          blackPaperText.setSelected(false);
          PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", 1);
          paperSizeAdapter.setList(presenter.getPaperSizeData(1));
          rectangleSizeLayout.setVisibility(View.VISIBLE);
          shapeLayout.setVisibility(View.GONE);
          circleLayout.setVisibility(View.GONE);
          // 更新预览形状类型，确保预览正确显示
          previewAdapter.setShape("rectangle");

          //更新预览
          updatePreview();
        }
        break;
      case R.id.tvSeparatorPaper://间隙纸
        // Gap paper shows the shape choice again and restores either the width/height or the
        // diameter inputs from the circle button, then reloads the paper list for type 2.
        if (!separatorPaperText.isSelected()) {
          Map<String, String> dimensionMap = new HashMap<>();
          dimensionMap.put("type", "间隙纸");//收集数据
          EventReporter.getInstance().reportEvent("标签编辑_纸张类型", dimensionMap);
          EventReporter.getInstance().reportLanguageEvent("标签编辑_纸张_间隙纸");
          labelHeightButton.setVisibility(View.VISIBLE);
          continuousPaperText.setSelected(false);
          separatorPaperText.setSelected(true);
          blackPaperText.setSelected(false);
          PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
          paperSizeAdapter.setList(presenter.getPaperSizeData(2));
          shapeLayout.setVisibility(View.VISIBLE);
          rectangleSizeLayout.setVisibility(circleButton.isSelected() ? View.GONE : View.VISIBLE);
          circleLayout.setVisibility(circleButton.isSelected() ? View.VISIBLE : View.GONE);
          // 更新预览形状类型，确保预览正确显示
          previewAdapter.setShape(circleButton.isSelected() ? "oval" : "rectangle");
          //更新预览
          updatePreview();
        }
        break;
      case R.id.tvBlackPaper://黑标纸
        // Black-mark paper is handled like gap paper but saves and lists type 3.
        if (!blackPaperText.isSelected()) {
          Map<String, String> dimensionMap = new HashMap<>();
          dimensionMap.put("type", "黑标纸");//收集数据
          EventReporter.getInstance().reportEvent("标签编辑_纸张类型", dimensionMap);
          EventReporter.getInstance().reportLanguageEvent("标签编辑_纸张_黑标纸");
          labelHeightButton.setVisibility(View.VISIBLE);
          continuousPaperText.setSelected(false);
          separatorPaperText.setSelected(false);
          blackPaperText.setSelected(true);
          PreferencesUtils.putInt("KEY_NAME_LABEL_PAPER_STYLE", 3);
          paperSizeAdapter.setList(presenter.getPaperSizeData(3));
          rectangleSizeLayout.setVisibility(circleButton.isSelected() ? View.GONE : View.VISIBLE);
          shapeLayout.setVisibility(View.VISIBLE);
          circleLayout.setVisibility(circleButton.isSelected() ? View.VISIBLE : View.GONE);
          // 更新预览形状类型，确保预览正确显示
          previewAdapter.setShape(circleButton.isSelected() ? "oval" : "rectangle");
          //更新预览
          updatePreview();
        }
        break;
      case R.id.imgLabelRectangle://选择矩形
        // Choosing rectangle reloads the last compressed background uncropped. A background loaded
        // from preferences or event 10168 is not reloaded here, because only onListUpdated sets
        // currentImagePath.
        if (!rectangleButton.isSelected()) {
          rectangleButton.setSelected(true);
          circleButton.setSelected(false);
          rectangleSizeLayout.setVisibility(View.VISIBLE);
          circleLayout.setVisibility(View.GONE);
          // 更新预览形状类型
          previewAdapter.setShape("rectangle");
          // 使用原始图片重新应用到矩形预览形状
          if (!TextUtils.isEmpty(currentImagePath)) {
            ImageLoader2.loadImageSafe(this, currentImagePath, backgroundImage);
          }
          updatePreview();
        }
        break;
      case R.id.imgLabelCircle://选择圆形
        // Choosing circle reloads currentImagePath with the circle loader and rebuilds the circle
        // placeholder.
        if (!circleButton.isSelected()) {
          rectangleButton.setSelected(false);
          circleButton.setSelected(true);
          rectangleSizeLayout.setVisibility(View.GONE);
          circleLayout.setVisibility(View.VISIBLE);
          // 更新预览形状类型
          previewAdapter.setShape("oval");
          // 使用原始图片重新应用到圆形预览形状
          if (!TextUtils.isEmpty(currentImagePath)) {
            ImageLoader2.loadCircleRadioImage(this, currentImagePath, backgroundImage);
          }
          updatePreview();
        }
        break;
      // Detection needs Bluetooth enabled and a printer connected, or operate mode 5 with a
      // network connection; otherwise the connect prompt is shown. Once started, the selected flag
      // and loading stay until onEvent's 10277/10278 handling, the LabelCallback or the timeout
      // clear them.
      case R.id.imgLabelHeight://获取标签高度
      case R.id.imgLabelDiameter:
        //判断蓝牙是否可用
        if (DeviceManager.getInstance().isBluetoothEnabled()) {
          //打印机是否连接
          if (!DeviceManager.getInstance().isConnected() && (operateMode != 5
              || !DeviceManager.getInstance()
              .isNetworkConnected())) {
            //弹出连接弹窗
            DeviceManager.getInstance().showConnectPrompt(this);
          } else if (PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE",
              0) == 1) {
            // Device type 1 in operate mode 5 over the network resets label detection and always
            // sends paper type 2, without a firmware check.
            if (operateMode == 5 && DeviceManager.getInstance()
                .isNetworkConnected()) {
              labelHeightButton.setSelected(true);
              BusinessLabelCreatedActivity.this.showLoading();
              PrinterBase printer = DeviceManager.getInstance();
              DeviceManager.getInstance().resetLabelDetect();
              printer.sendPaperType(2);
            } else {
              // Other device type 1 connections need firmware with supportsLabelDetectV2;
              // otherwise the device model hint dialog is shown instead.
              boolean isUpgrade = DeviceManager.getInstance()
                  .supportsLabelDetectV2();
              //判断固件是否支持
              if (isUpgrade) {
                labelHeightButton.setSelected(true);
                BusinessLabelCreatedActivity.this.showLoading();
                int paperType = PreferencesUtils.getInt(
                    "KEY_NAME_LABEL_PAPER_STYLE",
                    2
                );
                PrinterBase printer = DeviceManager.getInstance();
                // The stored paper type maps to the printer value: 1 gives 0, 3 gives 1, anything
                // else gives 2. For example stored 3 sends 1.
                printer.sendPaperType(paperType == 1 ? 0 : paperType == 3 ? 1 : 2);
              } else {
                //提示弹窗
                if (connectDialog == null) {
                  connectDialog = new DeviceModelHintDialog(this);
                }
                connectDialog.setOptions(false, new ItemClickListener() {
                  @Override
                  public void onCustomItemClick(boolean isSelectConfirm) {
                    if (isSelectConfirm) {
                      EventBus.getDefault().post(new MessageEvent(10276,
                          true));
                    }
                  }
                });
                if (!connectDialog.isShowing()) {
                  connectDialog.show();
                }
              }
            }
            return;
          } else {
            //判断固件是否支持
            boolean isUpgrade = DeviceManager.getInstance()
                .supportsLabelDetect();
            if (isUpgrade) {
              labelHeightButton.setSelected(true);
              BusinessLabelCreatedActivity.this.showLoading();
              int paperType = PreferencesUtils.getInt(
                  "KEY_NAME_LABEL_PAPER_STYLE",
                  2
              );
              PrinterBase printer = DeviceManager.getInstance();
              printer.sendPaperType(paperType == 1 ? 0 : paperType == 3 ? 1 : 2);
            } else {
              //提示弹窗
              if (connectDialog == null) {
                connectDialog = new DeviceModelHintDialog(this);
              }
              connectDialog.setOptions(false, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean isSelectConfirm) {
                  if (isSelectConfirm) {
                    EventBus.getDefault().post(new MessageEvent(10276,
                        true));
                  }
                }
              });
              if (!connectDialog.isShowing()) {
                connectDialog.show();
              }
            }
          }
        } else {
          //弹出连接弹窗
          DeviceManager.getInstance().showConnectPrompt(this);
        }
        break;
      case R.id.imgColumnSub://减少列
        // Column minus: plus is enabled again, the count goes down but not below 1, and at 1 minus
        // is disabled and the spacing controls are hidden. For example 2 becomes 1 and hides them.
        // The preview is rebuilt only when the number changed.
        try {
          addColumnButton.setSelected(true);
          addColumnButton.setEnabled(true);
          String numberText = columnCountText.getText()
              .toString()
              .trim();
          int number = Integer.parseInt(numberText);
          if (number > 1) {
            number -= 1;
          }
          if (number <= 1) {
            subColumnButton.setSelected(false);
            subColumnButton.setEnabled(false);
            columnControlsLayout.setVisibility(View.GONE);
          }
          columnCountText.setText(String.valueOf(number));
          if (!numberText.equals(String.valueOf(number))) {
            updatePreview();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.imgColumnAdd://增加列
        // Column plus: spacing controls and minus are shown, the count goes up but not above 10,
        // and plus is disabled at 10. For example 9 becomes 10.
        try {
          //默认显示
          columnControlsLayout.setVisibility(View.VISIBLE);
          subColumnButton.setSelected(true);
          subColumnButton.setEnabled(true);
          String numberText = columnCountText.getText()
              .toString()
              .trim();
          int number = Integer.parseInt(numberText);
          if (number < 10) {
            number += 1;
          }
          if (number >= 10) {
            addColumnButton.setSelected(false);
            addColumnButton.setEnabled(false);
          }
          columnCountText.setText(String.valueOf(number));
          if (!numberText.equals(String.valueOf(number))) {
            updatePreview();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.imgColumnSpacingSub://减少列间距
        // Spacing minus goes down but not below 0 and disables itself at 0; for example 1 becomes
        // 0.
        try {
          addSpacingButton.setSelected(true);
          addSpacingButton.setEnabled(true);
          String numberText = columnSpacingText.getText()
              .toString()
              .trim();
          int number = Integer.parseInt(numberText);
          if (number > 0) {
            number -= 1;
          }
          if (number <= 0) {
            subSpacingButton.setSelected(false);
            subSpacingButton.setEnabled(false);
          }
          columnSpacingText.setText(String.valueOf(number));
          if (!numberText.equals(String.valueOf(number))) {
            updatePreview();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.imgColumnSpacingAdd://增加列间距
        // Spacing plus goes up but not above 10 and disables itself at 10. An unchanged value does
        // not rebuild the preview.
        try {
          subSpacingButton.setSelected(true);
          subSpacingButton.setEnabled(true);
          String numberText = columnSpacingText.getText()
              .toString()
              .trim();
          int number = Integer.parseInt(numberText);
          if (number < 10) {
            number += 1;
          }
          if (number >= 10) {
            addSpacingButton.setSelected(false);
            addSpacingButton.setEnabled(false);
          }
          columnSpacingText.setText(String.valueOf(number));

          if (!numberText.equals(String.valueOf(number))) {
            updatePreview();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.cvSelectedBg://标签背景
        //保存当前形状和尺寸
        PreferencesUtils.putString("KEY_NAME_LABEL_TEMP_SHAPE_TYPE",
            continuousPaperText.isSelected() || !circleButton.isSelected() ?
                "rectangle" : "oval");
        if (!continuousPaperText.isSelected() && circleButton.isSelected()) {
          PreferencesUtils.putInt("KEY_NAME_LABEL_TEMP_DIAMETER", Integer.parseInt(diameterInput.getText()
              .toString()));
        } else {
          PreferencesUtils.putInt("KEY_NAME_LABEL_TEMP_WIDTH", Integer.parseInt(widthInput.getText()
              .toString()));
          PreferencesUtils.putInt("KEY_NAME_LABEL_TEMP_HEIGHT", Integer.parseInt(heightInput.getText()
              .toString()));
        }
        // After the photo permission callback, a popup offers camera (item 0) or album (item 1).
        // The album route first goes through notifyGranted and continues only when permission is
        // granted.
        CommonUtil.getInstance()
            .requestPhotoPermission(this, new ItemClickListener() {
              @Override
              public void onCustomItemClick(int option) {
                //弹出选择框
                CustomSelectedPhotoPopup customSelectedPhotoPopup =
                    new CustomSelectedPhotoPopup(
                        BusinessLabelCreatedActivity.this,
                        new ItemClickListener() {
                          @Override
                          public void onCustomItemClick(int item) {
                            if (item == 0) {
                              //相机-去拍照
                              ImagePickerHelper.getInstance().startCamera(BusinessLabelCreatedActivity.this,
                                  new ImagePickerHelper.PickListener() {
                                    @Override
                                    public void onImagesPicked(@NonNull List<String> imagePaths) {
                                      Logger.debug("imagePaths = " + imagePaths);
                                      // Only the first captured path is cropped. Content and http
                                      // paths are parsed as uris, and plain file paths are wrapped
                                      // with Uri.fromFile.
                                      if (!imagePaths.isEmpty()) {
                                        //去裁剪
                                        UCropHelper.UCropOptions options =
                                            new UCropOptionsBuilder().buildUcropOptions();
                                        //取出原始照片
                                        String path = imagePaths.get(0);
                                        Uri inputUri;
                                        if (PictureMimeType.isContent(path)
                                            || PictureMimeType.isHasHttp(path)) {
                                          inputUri = Uri.parse(path);
                                        } else {
                                          inputUri = Uri.fromFile(
                                              new File(path));
                                        }
                                        // The crop output is "CROP_" plus a generated name plus
                                        // ".jpg", in the same folder as the source photo;
                                        // createOrExistsFile makes sure it exists.
                                        String time =
                                            DateUtils.getCreateFileName("CROP_");

                                        String imageName = time + ".jpg";

                                        File orExistsFile =
                                            new File(new File(path).getParent(),
                                                imageName);

                                        Logger.debug("orExistsFile = " + FileUtil.createOrExistsFile(
                                            orExistsFile));
                                        // 将文件转换为 Uri
                                        Uri outputUri = Uri.fromFile(orExistsFile);
                                        // The crop runs with request code 65537, so its result
                                        // comes back through onActivityResult and
                                        // compressSingleImage.
                                        UCropHelper helper = UCropHelper.of(inputUri,
                                            outputUri, new ArrayList<>(imagePaths));
                                        helper.withOptions(options);
                                        helper
                                            .setImageEngine(new ImageEngine() {
                                              @Override
                                              public void loadImage(@NonNull Context context,
                                                  @NonNull String url,
                                                  @NonNull ImageView imageView) {
                                                // Thumbnails in the crop screen are loaded at 180 x
                                                // 180 and skipped when the context is no longer
                                                // alive.
                                                if (!ImageLoadGuard.isContextAlive(context)) return;
                                                Glide
                                                    .with(context)
                                                    .load(url)
                                                    .override(180, 180)
                                                    .into(imageView);
                                              }

                                              @Override
                                              public void loadBitmap(@NonNull Context context,
                                                  @NonNull Uri uri, int width, int height,
                                                  @NonNull ImageEngine.BitmapCallback callback) {
                                                // Full bitmaps are loaded at the size the crop view
                                                // asks for. The callback receives null when Glide
                                                // clears the target.
                                                Glide.with(context)
                                                    .asBitmap()
                                                    .load(uri) //加载原始图片URI
                                                    .override(width, height) //设置输出尺寸为预览画布尺寸
                                                    .into(new CustomTarget<Bitmap>() {
                                                      @Override
                                                      public void onResourceReady(
                                                          @NonNull Bitmap resource,
                                                          @Nullable Transition<? super Bitmap> transition) {
                                                        if (callback != null) {
                                                          callback.onCall(resource);
                                                        }
                                                      }

                                                      @Override
                                                      public void onLoadCleared(
                                                          @Nullable Drawable placeholder) {
                                                        if (callback != null) {
                                                          callback.onCall(null);
                                                        }
                                                      }
                                                    });
                                              }
                                            });

                                        helper.start(BusinessLabelCreatedActivity.this,
                                            65537);
                                      }
                                    }

                                    @Override
                                    public void onError(String message) {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                  });
                            } else if (item == 1) {
                              //去相册
                              PermissionHelper.getInstance()
                                  .notifyGranted(BusinessLabelCreatedActivity.this,
                                      new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean isPermissionGranted) {
                                          if (isPermissionGranted) {
                                            //已获得权限
                                            ImagePickerHelper.getInstance().startSingleImagePick(BusinessLabelCreatedActivity.this,
                                                new ImagePickerHelper.PickListener() {
                                                  @Override
                                                  public void onImagesPicked(
                                                      @NonNull List<String> imagePaths) {
                                                    Logger.debug("imagePaths = " + imagePaths);
                                                    // The album route uses the same crop setup as the
                                                    // camera route, keeping only the first picked image.
                                                    if (!imagePaths.isEmpty()) {
                                                      //去裁剪
                                                      UCropHelper.UCropOptions options =
                                                          new UCropOptionsBuilder().buildUcropOptions();
                                                      //取出原始图片
                                                      String path = imagePaths.get(0);
                                                      Uri inputUri;
                                                      if (PictureMimeType.isContent(path)
                                                          || PictureMimeType.isHasHttp(path)) {
                                                        inputUri = Uri.parse(path);
                                                      } else {
                                                        inputUri = Uri.fromFile(
                                                            new File(path));
                                                      }
                                                      String time =
                                                          DateUtils.getCreateFileName("CROP_");

                                                      String imageName = time + ".jpg";

                                                      File orExistsFile =
                                                          new File(new File(path).getParent(),
                                                              imageName);

                                                      Logger.debug("orExistsFile = " + FileUtil.createOrExistsFile(
                                                          orExistsFile));
                                                      // 将文件转换为 Uri
                                                      Uri outputUri = Uri.fromFile(orExistsFile);
                                                      UCropHelper helper = UCropHelper.of(inputUri,
                                                          outputUri, new ArrayList<>(imagePaths));
                                                      helper.withOptions(options);
                                                      helper
                                                          .setImageEngine(new ImageEngine() {
                                                            @Override
                                                            public void loadImage(@NonNull Context context,
                                                                @NonNull String url,
                                                                @NonNull ImageView imageView) {
                                                              if (!ImageLoadGuard.isContextAlive(context)) return;
                                                              Glide
                                                                  .with(context)
                                                                  .load(url)
                                                                  .override(180, 180)
                                                                  .into(imageView);
                                                            }

                                                            @Override
                                                            public void loadBitmap(@NonNull Context context,
                                                                @NonNull Uri uri, int width,
                                                                int height,
                                                                @NonNull ImageEngine.BitmapCallback callback) {
                                                              Glide.with(context)
                                                                  .asBitmap()
                                                                  .load(uri) //加载原始图片URI
                                                                  .override(width, height) //设置输出尺寸为预览画布尺寸
                                                                  .into(new CustomTarget<Bitmap>() {
                                                                    @Override
                                                                    public void onResourceReady(
                                                                        @NonNull Bitmap resource,
                                                                        @Nullable Transition<? super Bitmap> transition) {
                                                                      if (callback != null) {
                                                                        callback.onCall(resource);
                                                                      }
                                                                    }

                                                                    @Override
                                                                    public void onLoadCleared(
                                                                        @Nullable Drawable placeholder) {
                                                                      if (callback != null) {
                                                                        callback.onCall(null);
                                                                      }
                                                                    }
                                                                  });
                                                            }
                                                          });

                                                      helper.start(BusinessLabelCreatedActivity.this,
                                                          65537);
                                                    }
                                                  }

                                                  @Override
                                                  public void onError(String message) {

                                                  }

                                                  @Override
                                                  public void onCancel() {

                                                  }
                                                });
                                          }
                                        }
                                      });
                            }
                          }
                        });
                // The choice popup cannot be dismissed by touching outside or pressing back.
                new XPopup.Builder(BusinessLabelCreatedActivity.this)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .autoFocusEditText(false)
                    .asCustom(customSelectedPhotoPopup)
                    .show();
              }
            });
        break;
      case R.id.imgDeleteBg://删除标签背景
        // Removing the background empties the adapter url, so the next confirm saves an empty
        // background and preference value; the thumbnail goes back to the insert-picture icon.
        deleteBgButton.setVisibility(View.GONE);
        previewAdapter.setImageUrl("");
        backgroundImage.setImageResource(R.mipmap.icon_linear_insertpicture);
        break;
      default:
        break;
    }
  }

  @Override
  protected ActivityBusinessLabelCreatedBinding createViewBinding() {
    // Inflates the layout binding that initView reads its views from.
    return ActivityBusinessLabelCreatedBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onCustomItemClick(int type, BusinessLabelPaperSizeEntity paperEntity) {
    CommonUtil.getInstance()
        .hideSoftKeyboard(this);
    switch (type) {
      case 0://删除
        //删除当前数据
        BusinessLabelPaperSizeRepository.getInstance().deleteById(paperEntity.getId());
        //刷新
        paperSizeAdapter.setList(presenter.getPaperSizeData(continuousPaperText.isSelected() ? 1
            : blackPaperText.isSelected() ? 3 : 2));
        break;
      case 1://选中当前尺寸
        // Paper flags and shape buttons are set straight from the entity, without the analytics
        // and list reload of the click handlers.
        int paperType = paperEntity.getPaperType();
        continuousPaperText.setSelected(paperType == 1);
        separatorPaperText.setSelected(paperType == 2);
        blackPaperText.setSelected(paperType == 3);
        String shapeType = paperEntity.getShapeType();
        rectangleButton.setSelected(shapeType.equals("rectangle"));
        circleButton.setSelected(shapeType.equals("oval"));
        int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
        //初始化数值
        if (deviceType == 1) {
          //列数
          int columnsNumber = paperEntity.getColumnsNumber();
          // Column values are applied for device type 1 with the same bounds as the plus/minus
          // buttons: minus is enabled above 1, plus below 10, and spacing runs from 0 to 10.
          columnCountText.setText(
              CommonUtil.getInstance().normalizeDigits(String.format("%d", columnsNumber)));
          subColumnButton.setSelected(columnsNumber > 1);
          subColumnButton.setEnabled(columnsNumber > 1);
          columnControlsLayout.setVisibility(columnsNumber > 1 ? View.VISIBLE : View.GONE);
          addColumnButton.setSelected(columnsNumber < 10);
          addColumnButton.setEnabled(columnsNumber < 10);
          //列间距
          int columnSpacing = paperEntity.getColumnSpacing();
          columnSpacingText.setText(CommonUtil.getInstance().normalizeDigits(String.format("%d", columnSpacing)));
          subSpacingButton.setSelected(columnSpacing > 0);
          subSpacingButton.setEnabled(columnSpacing > 0);
          addSpacingButton.setSelected(columnSpacing < 10);
          addSpacingButton.setEnabled(columnSpacing < 10);
        }
        shapeLayout.setVisibility(paperType == 1 ? View.GONE : View.VISIBLE);
        //判断当前形状
        if (paperType == 1 || !shapeType.equals("oval")) {
          rectangleSizeLayout.setVisibility(View.VISIBLE);
          circleLayout.setVisibility(View.GONE);
          widthInput.setText(
              CommonUtil.getInstance().normalizeDigits(String.format("%d", paperEntity.getPaperWidth())));
          heightInput.setText(
              CommonUtil.getInstance().normalizeDigits(String.format("%d", paperEntity.getPaperHeight())));
        } else {
          rectangleSizeLayout.setVisibility(View.GONE);
          circleLayout.setVisibility(View.VISIBLE);
          // Circle entries fill the diameter from paperWidth, because confirm stores the diameter
          // as both width and height.
          diameterInput.setText(
              CommonUtil.getInstance().normalizeDigits(String.format("%d", paperEntity.getPaperWidth())));
        }
        labelHeightButton.setVisibility(paperType == 1 ? View.GONE : View.VISIBLE);
        // The entry's background replaces the adapter url so confirm saves it with the entry.
        previewAdapter.setImageUrl(paperEntity.getShapeBg());
        //确认
        confirmText.performClick();
        break;
      default:
        break;
    }
  }

  /**
   * 更新预览方法
   * 根据输入框的值更新标签预览
   */
  public synchronized void updatePreview() {
    // 获取输入值
    String widthText = widthInput.getText().toString();
    // updatePreview rebuilds the preview from the inputs: it picks the size source, removes the
    // old spacing, then fills the grid with one placeholder per column (device type 1) or a single
    // placeholder, and refreshes the size caption. Unlike the watchers, it does not range-check
    // the values.
    String heightText = heightInput.getText().toString();
    // Circle on non-continuous paper uses the diameter for both sides, so the cell is square.
    if (!continuousPaperText.isSelected() && circleButton.isSelected()) {
      widthText = diameterInput.getText().toString();
      heightText = diameterInput.getText().toString();
    }

    // 设置默认值
    if (TextUtils.isEmpty(widthText) || "0".equals(widthText)) {
      // Empty or "0" becomes 1 and is then floored to 10 mm. For example an empty width draws a 10
      // mm cell.
      widthText = "1";
    }
    if (TextUtils.isEmpty(heightText) || "0".equals(heightText)) {
      heightText = "1";
    }

    // 可打印的宽度和高度
    int printWidth = Math.max(10, Integer.parseInt(widthText));
    int printHeight = Math.max(10, Integer.parseInt(heightText));
    int deviceType = PreferencesUtils.getInt(
        "KEY_NAME_BUSINESS_DEVICE_TYPE",
        0
    );
    // 移除现有的间距装饰
    try {
      // The previous decoration is removed before a new one may be added; otherwise spacing would
      // add up with each refresh.
      if (spacingDecoration != null) {
        //移除间距
        if (previewList.getItemDecorationCount() > 0) {
          previewList.removeItemDecoration(spacingDecoration);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    //PB40
    if (deviceType == 1) {
      // Empty or "0" column text is read as 1 column.
      String columnNumberStr = columnCountText.getText()
          .toString()
          .trim();
      if (TextUtils.isEmpty(columnNumberStr) || "0".equals(columnNumberStr)) {
        columnNumberStr = "1";
      }
      //列间距
      String spacingText = columnSpacingText.getText()
          .toString();
      // The spacing in mm goes through convertSpacing and is then multiplied by density to get the
      // pixel gap between columns.
      int spacingMm = Integer.parseInt(spacingText);
      //换算列间距
      int spacing = CommonUtil.getInstance()
          .convertSpacing(spacingMm);
      //列数
      int columnCount = Integer.parseInt(columnNumberStr);

      // A decoration is added only for more than one column; one column shows no gap.
      if (columnCount > 1) {
        // 设置水平间距
        int spacingPixels = (int) (spacing * getResources().getDisplayMetrics().density);
        spacingDecoration = new SpacesItemDecoration(columnCount, 0, spacingPixels, false);
        previewList.addItemDecoration(spacingDecoration);
      }
      //按照 8 点/mm 的打印精度计算标签的像素尺寸，通过使用显示密度来适配标签预览
      int width = (int) (printWidth * 8 * getResources().getDisplayMetrics().density);
      // Same size rule as the image scaling: 8 dots per mm times density, with at least 68 dp on
      // each side.
      int height = (int) (printHeight * 8 * getResources().getDisplayMetrics().density);
      Logger.debug("onDealImgPB20Preview：width = " + width + "，height = " + height);
      //设置最小尺寸，以便在标签预览中显示
      width = (int) Math.max(68 * getResources().getDisplayMetrics().density, width);
      height = (int) Math.max(68 * getResources().getDisplayMetrics().density, height);
      Logger.debug("onDealImgPB20Preview：width = " + width + "，height = " + height);
      // 设置网格跨度: 列数
      previewLayoutManager.setSpanCount(columnCount);
      //创建多个
      List<Bitmap> bitmapEntities = new ArrayList<>();
      // One placeholder bitmap per column; for example 3 columns with span count 3 shows three
      // cells in one row.
      for (int i = 0; i < columnCount; i++) {
        Bitmap labelBitmap = createLabelPlaceholder(width, height);
        bitmapEntities.add(labelBitmap);
      }
      // 更新适配器数据
      previewAdapter.setList(bitmapEntities);
    } else {
      //按照 8 点/mm 的打印精度计算标签的像素尺寸，通过使用显示密度来适配标签预览
      int width = (int) (printWidth * 8 * getResources().getDisplayMetrics().density);
      int height = (int) (printHeight * 8 * getResources().getDisplayMetrics().density);
      Logger.debug("onDealImgPB20Preview：width = " + width + "，height = " + height);
      //设置最小尺寸，以便在标签预览中显示
      width = (int) Math.max(68 * getResources().getDisplayMetrics().density, width);
      height = (int) Math.max(68 * getResources().getDisplayMetrics().density, height);
      Logger.debug("onDealImgPB20Preview：width = " + width + "，height = " + height);
      // Other devices always show a single placeholder.
      Bitmap labelBitmap = createLabelPlaceholder(width, height);
      List<Bitmap> bitmapEntities = new ArrayList<>();
      bitmapEntities.add(labelBitmap);
      previewAdapter.setList(bitmapEntities);
    }

    //更新图形尺寸
    updateSizeHint();
  }

  @Override
  public void showLoading() {
    // Every loading indicator here goes through showLoading2 with false.
    BusinessLabelCreatedActivity.this.showLoading2(false);
  }

  public void updateSizeHint() {
    // The caption shows width x height, each floored at 10, when continuous or rectangle is
    // selected; otherwise it shows the raw diameter. This test uses rectangleButton, while
    // updatePreview uses circleButton.
    if (continuousPaperText.isSelected() || rectangleButton.isSelected()) {
      String labalWeightStr = widthInput.getText().toString();
      String labalHeightStr = heightInput.getText().toString();
      if (TextUtils.isEmpty(labalWeightStr) || "0".equals(labalWeightStr)) {
        labalWeightStr = "1";
      }
      if (TextUtils.isEmpty(labalHeightStr) || "0".equals(labalHeightStr)) {
        labalHeightStr = "1";
      }
      labelSizeText.setText(CommonUtil.getInstance()
          .normalizeDigits(getResources().getString(R.string.str_business_label_size_hint
              , Math.max(10, Integer.parseInt(labalWeightStr)),
              Math.max(10, Integer.parseInt(labalHeightStr)))));
    } else {
      String diameterStr = diameterInput.getText().toString();
      labelSizeText.setText(CommonUtil.getInstance()
          .normalizeDigits(getResources().getString(R.string.str_label_diameter_value
              , Integer.parseInt(diameterStr))));
    }

    //判断当前语言
    int languageIndex = LanguageManager.getInstance()
        .getCurrentLanguageId();
    // As in initData(Bundle), language id 18 puts the circle or dashed-box icon on the right of
    // the caption, and all others put it on the left.
    if (languageIndex == 18) {
      //虚线框
      DashedBorderHelper.setDrawableRight(this,
          AutoSizeUtils.dp2px(this, 12),
          !continuousPaperText.isSelected() && circleButton.isSelected() ?
              R.mipmap.icon_other_circle : R.mipmap.icon_other_dashedbox,
          labelSizeText);
    } else {
      //虚线框
      DashedBorderHelper.setDrawableLeft(this,
          AutoSizeUtils.dp2px(this, 12),
          !continuousPaperText.isSelected() && circleButton.isSelected() ?
              R.mipmap.icon_other_circle : R.mipmap.icon_other_dashedbox,
          labelSizeText);
    }
  }
}
