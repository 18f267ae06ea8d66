/*
 * Shows a Chinese word's detail header above a grid of stroke-order images and blank practice
 * cells, then prints that whole content as a bitmap. initData picks the layout once from the
 * device type and the stored "a4DeviceType" width choice: 12 columns with an A4 header, or 4
 * columns with a narrow header. onActivityResult rebuilds that layout after a device change.
 * columnCount, rowCount and the selected tab all feed loadStrokeList, which runs again after every
 * count or tab change. Printing either saves a PNG for the A4 flow or passes the bitmap to
 * PrintActivity through shared caches.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ItemClickListener;
import click.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityLearnChinesePreviewBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.LearnChineseWordDetailsEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.LearnChinesePreviewPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4WrongPrintActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ChineseStrokeAdapter;
import com.welmelio.peripage.mvp.ui.weight.SpacesItemDecoration;
import com.welmelio.peripage.mvp.ui.weight.WordDetailA4View;
import com.welmelio.peripage.mvp.ui.weight.WordDetailWrongView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;

import com.jess.arms.di.component.AppComponent;
import contract.ToolbarView;
import app.di.LearnChinesePreviewComponent;
import app.imaging.ImageEnhancer;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lxj.xpopup.XPopup;

public class LearnChinesePreviewActivity extends BaseBindingActivity<LearnChinesePreviewPresenter, ActivityLearnChinesePreviewBinding>
        implements ToolbarView {
    private LinearLayout contentLayout;
    private RecyclerView strokeRecycler;
    private ImageView printImage, minusImage, addImage, bottomTabIcon, lastTabIcon;
    private TextView countText, bottomTabText, lastTabText;
    private ChineseStrokeAdapter strokeAdapter;
    /**
     * Read from the launch intent and sent to the presenter's count call together with the word id
     * each time print is pressed.
     */
    private int detailsType;
    private LearnChineseWordDetailsEntity wordDetailEntity;
    private WordDetailA4View a4DetailView;
    private WordDetailWrongView wrongDetailView;
    /**
     * rowCount is the number of blank practice rows per block; it starts at 2 and goes back to 2
     * on each tab switch. columnCount is 12 or 4 and is also the grid's span count.
     */
    private int rowCount = 2, columnCount;


    /**
     * The two extra keys must match the ones initData reads back; the entity travels as a
     * Serializable extra.
     */
    public static void launch(Context context, int detailsType, LearnChineseWordDetailsEntity wordDetailsEntity) {
        Intent intent = new Intent(context, LearnChinesePreviewActivity.class);
        intent.putExtra("LEARNCHINESEDETAILSTYPE", detailsType);
        intent.putExtra("serializable_data", wordDetailsEntity);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger injection supplies the presenter used by the print button.
        LearnChinesePreviewComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // initData(Bundle) reads strokeRecycler and the tab views cached here, so these references
        // must be set first.
        contentLayout = binding.llParent;
        strokeRecycler = binding.recyclerView;
        bottomTabIcon = binding.ivBottom;
        lastTabIcon = binding.ivLast;
        countText = binding.tvLines;
        printImage = binding.imgPrint;
        addImage = binding.imgAdd;
        minusImage = binding.imgMinus;
        bottomTabText = binding.tvBottom;
        lastTabText = binding.tvLast;
    }

    @Override
    protected void initData() {
        // Every clickable view goes through onViewClick, which also filters out fast repeated
        // clicks.
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgPrint.setOnClickListener(this::onViewClick);
        binding.imgAdd.setOnClickListener(this::onViewClick);
        binding.imgMinus.setOnClickListener(this::onViewClick);
        binding.llBottom.setOnClickListener(this::onViewClick);
        binding.llLast.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityLearnChinesePreviewBinding createViewBinding() {
        return ActivityLearnChinesePreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        int deviceType = CommonUtil.getInstance().getDeviceType();
        // When no choice has been stored, the default of 2 makes the wide A4 layout the choice for
        // deviceType 2.
        int deviceWidthSelect = PreferencesUtils.getInt("a4DeviceType", 2);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) strokeRecycler.getLayoutParams();
        int edge4 = AutoSizeUtils.dp2px(this, 4f);
        int edge2 = AutoSizeUtils.dp2px(this, 2f);
        int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
        int layoutId = R.layout.item_chinese_stroke;
        // Only deviceType 2 together with width choice 2 gets 12 columns and the A4 item layout.
        // Every other combination gets 4 columns with the default item layout.
        if (deviceType == 2) {
            if (deviceWidthSelect == 2) {
                columnCount = 12;
                // For language id 18 the margins are set as start/end, which follow layout
                // direction. For other languages they are set as plain left/right.
                if (currentLanguageId == 18) {
                    layoutParams.setMarginStart(edge4);
                    layoutParams.setMarginEnd(edge4);
                } else {
                    layoutParams.setMargins(edge4, 0, edge4, 0);
                }
                layoutId = R.layout.item_chinese_stroke_a4;
            } else {
                columnCount = 4;
                if (currentLanguageId == 18) {
                    layoutParams.setMarginStart(edge2);
                    layoutParams.setMarginEnd(edge2);
                } else {
                    layoutParams.setMargins(edge2, 0, edge2, 0);
                }
            }
        } else {
            columnCount = 4;
            if (currentLanguageId == 18) {
                layoutParams.setMarginStart(edge2);
                layoutParams.setMarginEnd(edge2);
            } else {
                layoutParams.setMargins(edge2, 0, edge2, 0);
            }
        }
        strokeRecycler.setLayoutParams(layoutParams);
        // The span equals columnCount, so each block of columnCount list items fills exactly one
        // grid row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, columnCount);
        strokeRecycler.setLayoutManager(linearLayoutManager);
        strokeAdapter = new ChineseStrokeAdapter(layoutId, null);
        View headerView;
        // Only the 12-column layout gets the 4dp spacing decoration and the A4 header. The header
        // reference is kept in a4DetailView or wrongDetailView, and showWord later picks the same
        // one by checking columnCount.
        if (columnCount == 12) {
            SpacesItemDecoration decoration = new SpacesItemDecoration(columnCount, 1,
                    (int) CommonUtil.getInstance().dpToPx(this, 4), true);
            strokeRecycler.addItemDecoration(decoration);
            headerView = LayoutInflater.from(this).inflate(R.layout.header_learn_chinese_preview_a4, null);
            a4DetailView = headerView.findViewById(R.id.detailView);
            a4DetailView.setPrintType(true);
        } else {
            headerView = LayoutInflater.from(this).inflate(R.layout.header_learn_chinese_preview_wrong, null);
            wrongDetailView = headerView.findViewById(R.id.detailView);
            wrongDetailView.setPrintType(true);
        }
        strokeAdapter.setHeaderView(headerView);
        // Keeps the header visible even before the stroke list has been set.
        strokeAdapter.setHeaderWithEmptyEnable(true);
        strokeRecycler.setAdapter(strokeAdapter);
        Intent intent = getIntent();
        detailsType = intent.getIntExtra("LEARNCHINESEDETAILSTYPE", 0);
        // The entity is null if the extra is missing; showWord then leaves both the header and the
        // grid empty.
        wordDetailEntity = (LearnChineseWordDetailsEntity) intent.getSerializableExtra("serializable_data");
        // The tab must be selected before showWord, because loadStrokeList uses the bottom tab's
        // selected state to choose its layout.
        selectTab(1);
        showWord();
    }

    /** Shows the word in the header that matches the column count and lays out its stroke grid. */
    private void showWord() {
        if (wordDetailEntity != null) {
            if (columnCount == 12) {
                a4DetailView.setChineseInfo(wordDetailEntity);
            } else {
                wrongDetailView.setChineseInfo(wordDetailEntity);
            }
            loadStrokeList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            int oldDeviceType = CommonUtil.getInstance().getSwitchMachineType();
            // A nonzero switch-machine type shows the switch popup instead of rebuilding: typeFrom
            // is 100 when the old type is 2 and 103 otherwise.
            if (oldDeviceType != 0) {
                int typeFrom = oldDeviceType == 2 ? 100 : 103;
                CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(this, 26, typeFrom);
                new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(customSwitchMachinePopup).show();
            } else {
                if (CommonUtil.getInstance().checkDeviceReady(this)) {
                    // The old header is removed before the new one is inflated, so the adapter
                    // never holds two headers.
                    strokeAdapter.removeAllHeaderView();
                    int deviceWidthSelect = PreferencesUtils.getInt("a4DeviceType", 2);
                    GridLayoutManager manager = (GridLayoutManager) strokeRecycler.getLayoutManager();
                    View headerView;
                    // Unlike initData, this choice looks at the connected device series instead of
                    // getDeviceType, but it still requires width choice 2 for the 12-column A4
                    // header.
                    if ((DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()) && deviceWidthSelect == 2) {
                        headerView = LayoutInflater.from(this).inflate(R.layout.header_learn_chinese_preview_a4, null);
                        a4DetailView = headerView.findViewById(R.id.detailView);
                        a4DetailView.setPrintType(true);
                        columnCount = 12;
                    } else {
                        headerView = LayoutInflater.from(this).inflate(R.layout.header_learn_chinese_preview_wrong, null);
                        wrongDetailView = headerView.findViewById(R.id.detailView);
                        wrongDetailView.setPrintType(true);
                        columnCount = 4;
                    }
                    strokeAdapter.setHeaderView(headerView);
                    // The span count is changed on the existing manager and the list is rebuilt
                    // for the new column count.
                    manager.setSpanCount(columnCount);
                    strokeRecycler.setLayoutManager(manager);
                    // Fills the new header and rebuilds the list with the updated columnCount.
                    showWord();
                    // The wide A4 case prints right away; the other case first asks for the paper
                    // type, and that popup prints after the choice.
                    if ((DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()) && deviceWidthSelect == 2) {
                        printWordImage();
                    } else {
                        showA4PaperPopup();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both headers may have been created if the device changed, since neither field is
        // cleared, so each one that exists is stopped.
        if (wrongDetailView != null) {
            wrongDetailView.stopAudio();
        }
        if (a4DetailView != null) {
            a4DetailView.stopPlaying();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getEventCode()) {
        }
    }

    public void onViewClick(View view) {
        //防止快速点击
        if (ClickUtils.isFastClick(view)) return;
        // The add and minus buttons are dimmed to 0.3 alpha and made unclickable at their limits.
        // Pressing one button always re-enables the other.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.imgAdd:
                int deviceType = CommonUtil.getInstance().getDeviceType();
                int deviceWidthSelect = PreferencesUtils.getInt("a4DeviceType", 2);
                if (deviceType == 2) {
                    if (deviceWidthSelect == 2) {
                        minusImage.setAlpha(1f);
                        minusImage.setClickable(true);
                        // In wide A4 mode the cap is 12 grid rows in total, counted from the
                        // current list. Example: bottom tab with one stroke row gives
                        // 12*(1+rowCount) items. At rowCount 10 that is 132/12 = 11 rows, so
                        // rowCount goes up to 11; the list becomes 144 = 12 rows, and add is
                        // disabled.
                        if (strokeAdapter.getData().size() / columnCount < 12) {
                            rowCount++;
                            countText.setText(String.valueOf(rowCount));
                            loadStrokeList();
                        }
                        if (strokeAdapter.getData().size() / columnCount >= 12) {
                            addImage.setAlpha(0.3f);
                            addImage.setClickable(false);
                        }
                    } else {
                        minusImage.setAlpha(1f);
                        minusImage.setClickable(true);
                        // In the narrow layouts the cap is on rowCount itself, at 10 blank rows.
                        if (rowCount < 10) {
                            rowCount++;
                            countText.setText(String.valueOf(rowCount));
                            loadStrokeList();
                        }
                        if (rowCount >= 10) {
                            addImage.setAlpha(0.3f);
                            addImage.setClickable(false);
                        }
                    }
                } else {
                    minusImage.setAlpha(1f);
                    minusImage.setClickable(true);
                    if (rowCount < 10) {
                        rowCount++;
                        countText.setText(String.valueOf(rowCount));
                        loadStrokeList();
                    }
                    if (rowCount >= 10) {
                        addImage.setAlpha(0.3f);
                        addImage.setClickable(false);
                    }
                }

                break;
            case R.id.imgMinus:
                addImage.setAlpha(1f);
                addImage.setClickable(true);
                // rowCount never drops below 0. At 0, the list holds only the padded strokes and
                // minus is disabled.
                if (rowCount > 0) {
                    rowCount--;
                    countText.setText(String.valueOf(rowCount));
                    loadStrokeList();
                }
                if (rowCount <= 0) {
                    minusImage.setAlpha(0.3f);
                    minusImage.setClickable(false);
                }
                break;
            case R.id.imgPrint:
                // The view count is reported before the readiness check, so every press is
                // counted, even when the device is not ready.
                presenter.learnChineseWordCount(detailsType, wordDetailEntity.getId());
                if (DeviceManager.getInstance().ensureReady(this)) {
                    int deviceKind = CommonUtil.getInstance().getDeviceType();
                    if (deviceKind == 2) {
                        // For deviceType 2, an A40-series or new device prints right away when
                        // width choice 2 is stored, and asks for paper otherwise. Any other device
                        // gets the switch-machine popup, and choosing from it only runs the
                        // readiness check again.
                        if ((DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice())) {
                            int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                            if (a4DeviceType == 2) {
                                printWordImage();
                            } else {
                                showA4PaperPopup();
                            }
                        } else {
                            CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(this, 26, 103, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int pos) {
                                    DeviceManager.getInstance().ensureReady(LearnChinesePreviewActivity.this);
                                }
                            });
                            new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(customSwitchMachinePopup).show();
                        }
                    } else {
                        // For other device types, only a standard device prints right away; the
                        // rest get the same switch-machine popup.
                        if (!DeviceManager.getInstance().isStandardDevice()) {
                            CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(this, 26, 103, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int pos) {
                                    DeviceManager.getInstance().ensureReady(LearnChinesePreviewActivity.this);
                                }
                            });
                            new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(customSwitchMachinePopup).show();
                        } else {
                            printWordImage();
                        }
                    }
                }
                break;
            case R.id.llBottom:
                // rowCount is reset and the list rebuilt only when the tab actually changes. Both
                // count buttons are re-enabled either way.
                if (!bottomTabIcon.isSelected()) {
                    selectTab(1);
                    rowCount = 2;
                    countText.setText(String.valueOf(rowCount));
                    loadStrokeList();
                }
                addImage.setAlpha(1f);
                addImage.setClickable(true);
                minusImage.setAlpha(1f);
                minusImage.setClickable(true);
                break;
            case R.id.llLast:
                if (!lastTabIcon.isSelected()) {
                    selectTab(2);
                    rowCount = 2;
                    countText.setText(String.valueOf(rowCount));
                    loadStrokeList();
                }
                addImage.setAlpha(1f);
                addImage.setClickable(true);
                minusImage.setAlpha(1f);
                minusImage.setClickable(true);
                break;
        }
    }

    /**
     * Asks for the paper type and then prints. The stored popup choice maps 1 to inch index 0, 2
     * to 1, and anything else to 2. Its default is 0 for width choice 2 and 3 otherwise, and both
     * defaults end up at index 2. The index is set on the connected device before paper type 0 is
     * sent. Printing still happens when no device is connected.
     */
    private void showA4PaperPopup() {
        final CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(this, false, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean pos) {
                DevInfoEntity currentDevice = DeviceManager.getInstance().getConnectedDevice();
                if (currentDevice != null) {
                    int deviceWidthSelect = PreferencesUtils.getInt("a4DeviceType", 2);
                    int deviceInchSelect = PreferencesUtils.getInt("a4PaperTypePopup", deviceWidthSelect == 2 ? 0 : 3);
                    int deviceInch;
                    if (deviceInchSelect == 1) {
                        deviceInch = 0;
                    } else if (deviceInchSelect == 2) {
                        deviceInch = 1;
                    } else {
                        deviceInch = 2;
                    }
                    currentDevice.setA9576(deviceInch);
                    DeviceManager.getInstance().applyA9InchesDefault(deviceInch);
                    DeviceManager.getInstance().sendPaperType(0);
                }
                printWordImage();
            }
        });
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(customA4SelectPaperPopup).show();
    }

    // Pads the strokes to whole rows, then appends empty practice rows
    private void loadStrokeList() {
        try {
            List<String> stroke = wordDetailEntity.getStroke_order_img();
            // Pads to a multiple of columnCount. Example: 5 strokes in 4 columns leave a remainder
            // of 1, so 3 empty strings are added and the list holds 8 items.
            if (stroke.size() % columnCount != 0) {
                int count = columnCount - stroke.size() % columnCount;
                for (int i = 0; i < count; i++) {
                    stroke.add("");
                }
            }
            List<String> list = new ArrayList<>();
            // The bottom tab puts columnCount*rowCount blanks after each stroke row. The other tab
            // keeps all strokes together and adds one blank block at the end. Example: 8 strokes,
            // 4 columns, rowCount 2 gives 4 strokes, 8 blanks, 4 strokes, 8 blanks (24 items)
            // versus 8 strokes plus 8 blanks (16 items).
            if (bottomTabIcon.isSelected()) {
                for (int i = 0; i < stroke.size(); i++) {
                    String item = stroke.get(i);
                    if (i != 0 && i % columnCount == 0) {
                        for (int j = 0; j < columnCount * rowCount; j++) {
                            list.add("");
                        }
                    }
                    list.add(item);
                }
                for (int i = 0; i < columnCount * rowCount; i++) {
                    list.add("");
                }
            } else {
                list.addAll(stroke);
                for (int i = 0; i < columnCount * rowCount; i++) {
                    list.add("");
                }
            }
            strokeAdapter.setList(list);
            // Print becomes clickable only after a list has been built successfully.
            printImage.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 1 selects the bottom tab and type 2 the last tab. Any other value clears both
     * selections, which makes loadStrokeList use the strokes-then-blanks layout.
     */
    private void selectTab(int selectType) {
        bottomTabIcon.setSelected(selectType == 1);
        lastTabIcon.setSelected(selectType == 2);
        bottomTabIcon.setSelected(selectType == 1);
        lastTabIcon.setSelected(selectType == 2);
        bottomTabText.setSelected(selectType == 1);
        lastTabText.setSelected(selectType == 2);
    }

    private void printWordImage() {
        // Captures the whole content layout, header plus grid, at its current size; this is what
        // gets printed.
        Bitmap wordBitmap = BitmapUtils.viewToBitmap(contentLayout);
        int deviceType = CommonUtil.getInstance().getDeviceType();
        int deviceWidthSelect = PreferencesUtils.getInt("a4DeviceType", 2);
        // The A4 path needs all three conditions: the device series, deviceType 2 and width choice
        // 2. Anything else goes to the general print screen.
        if ((DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice())
                && deviceType == 2 && deviceWidthSelect == 2) {
            File file = FileUtil.createTemporaryPngFile();
            // If the PNG cannot be saved, nothing is stored and no print screen opens. Otherwise a
            // one-image list is written as JSON under KEY_A4_PHOTO_LIST before the A4 print flow
            // starts.
            if (BitmapUtils.saveBitmap(wordBitmap, file, Bitmap.CompressFormat.PNG, false)) {
                List<ImageModel> list = new ArrayList<>();
                ImageModel imageModel = new ImageModel();
                imageModel.setLocal_path(file.getPath());
                imageModel.setLocalTempPath(file.getPath());
                list.add(imageModel);
                PreferencesUtils.putString("KEY_A4_PHOTO_LIST", JsonUtils.toJson(list));
                CommonUtil.getInstance().prepareA4Print();
                A4WrongPrintActivity.startForQuestion(this, 4, "\u5b66\u4e60\u4e2d\u6587", "img", 1,
                        "a4_click_learn_chinese",
                        "\u9996\u9875-\u5b66\u4e60\u4e2d\u6587", 0);
            }
        } else {
            // The image cache gets its own mutable copy, while BitmapCache keeps the captured
            // bitmap itself. After both caches are filled, PrintActivity is started.
            ImageEnhancer.setCachedBitmap(wordBitmap.copy(wordBitmap.getConfig(), true));
            BitmapCache.getInstance().setSource(wordBitmap, true);
            PrintActivity.startPrintActivity(this, 1, 4, false, true, 1, 19);
        }

    }
}
