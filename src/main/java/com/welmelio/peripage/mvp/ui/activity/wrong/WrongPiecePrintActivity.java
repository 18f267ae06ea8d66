/*
 * Lays out the pieces held by PieceSelectionManager as scaled images in one, two or three columns,
 * then snapshots the whole container into a bitmap and hands it to PrintActivity. initData(Bundle)
 * waits for the first layout pass to learn the container width and starts with two columns; the
 * tvOne, tvTwo and tvThree buttons relayout. Printing starts from the print button or from
 * onActivityResult, which check device state and machine switch type and either show a
 * switch-machine popup or call printPieces. Every decoded bitmap goes into the shared bitmaps
 * list, which is recycled on relayout and on destroy.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.ItemClickListener;
import click.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWrongPiecePrintBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PieceModel;
import com.welmelio.peripage.mvp.presenter.wrong.WrongPiecePrintPresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PieceSelectionManager;
import com.welmelio.peripage.util.PreferencesUtils;
import contract.WrongPiecePrintView;
import app.di.DaggerWrongPiecePrintComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;

import java.util.ArrayList;
import java.util.List;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

public class WrongPiecePrintActivity extends BaseBindingActivity<WrongPiecePrintPresenter, ActivityWrongPiecePrintBinding> implements WrongPiecePrintView {

    /**
     * Views cached from the binding in initView; leftColumn's visibility is left untouched,
     * middleColumn is shown for two or three columns, rightColumn only for three.
     */
    private LinearLayout container, leftColumn, middleColumn, rightColumn;
    private TextView oneButton, twoButton, threeButton;

    /**
     * rank is the current column count and starts at 0, so the first layoutPieces(2) is not
     * skipped; width is the container width in pixels, read once after the first layout.
     */
    private int rank, width;
    /**
     * Raw list of every Bitmap decoded for the columns; elements are cast to Bitmap when recycled,
     * so nothing else may be added.
     */
    private List bitmaps;

    /**
     * Launches with no extras; the pieces to print come from PieceSelectionManager, not from the
     * Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WrongPiecePrintActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.rootActionbar)
                .init();
        // The list must exist before the layout callback runs, because layoutPieces adds each
        // decoded bitmap to it; container must already be set by initView here.
        bitmaps = new ArrayList<>();
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器以避免多次调用
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Reading the width inside the callback is needed because before layout getWidth()
                // returns 0, which would make every column width 0.
                width = container.getWidth();
                layoutPieces(2);
            }
        });
    }

    /**
     * Builds the generated component with the app component and this view, then injects this
     * activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWrongPiecePrintComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Must run before initData(Bundle) and any click, since those use container and the column and
     * button fields.
     */
    @Override
    protected void initView() {
        container = binding.llPrint;
        leftColumn = binding.llRank1;
        middleColumn = binding.llRank2;
        rightColumn = binding.llRank3;
        oneButton = binding.tvOne;
        twoButton = binding.tvTwo;
        threeButton = binding.tvThree;
    }

    /**
     * Routes the print, close and three column buttons to onViewClick.
     */
    @Override
    protected void initData() {
        binding.imgPrint.setOnClickListener(this::onViewClick);
        binding.tvOne.setOnClickListener(this::onViewClick);
        binding.tvTwo.setOnClickListener(this::onViewClick);
        binding.tvThree.setOnClickListener(this::onViewClick);
        binding.imgClose.setOnClickListener(this::onViewClick);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Only dismisses the loading dialog; the activity is not finished here.
     */
    @Override
    public void killMyself() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityWrongPiecePrintBinding createViewBinding() {
        return ActivityWrongPiecePrintBinding.inflate(getLayoutInflater());
    }


    /**
     * On a successful return for request 1010, machine type 0 prints after isDeviceReady passes;
     * any other type shows the switch-machine popup, with type 100 for machine type 2 and 102
     * otherwise, e.g. machine type 1 gives 102.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            int machineType = CommonUtil.getInstance().getMachineSwitchType();
            if (machineType == 0) {
                if (CommonUtil.getInstance().isDeviceReady(this)) {
                    printPieces();
                }
                // Returning here keeps machine type 0 from reaching the popup, even when the
                // device is not ready.
                return;
            }

            int type = 100;
            if (machineType != 2)
                type = 102;
            CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(this, 31, type);
            new XPopup.Builder(WrongPiecePrintActivity.this)
                    .dismissOnTouchOutside(false)
                    .asCustom(customSwitchMachinePopup).show();
        }
    }

    /**
     * Releases the pixel memory of the bitmaps still held for the current layout; already recycled
     * ones are skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmaps != null && bitmaps.size() > 0) {
            for (Object a : bitmaps) {
                if (!((Bitmap) a).isRecycled()) {
                    ((Bitmap) a).recycle();
                }
            }
        }
    }

    public void onViewClick(View view) {
        // Drops rapid repeated taps on the same view.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgClose:
                finish();
                break;
            case R.id.imgPrint:
                // Device state 4 prints at once, state 3 ignores the tap, and any other state asks
                // DeviceManager.ensureReady first, then picks the popup or printing by machine
                // switch type as in onActivityResult.
                int printStatus = CommonUtil.getInstance().getDeviceState();
                if (printStatus == 4) {
                    printPieces();
                } else if (printStatus == 3) {
                    return;
                } else {
                    if (DeviceManager.getInstance().ensureReady(this)) {
                        int machineType = CommonUtil.getInstance().getMachineSwitchType();
                        if (machineType != 0) {
                            int type = 100;
                            if (machineType != 2)
                                type = 102;
                            CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(this, 31, type);
                            new XPopup.Builder(WrongPiecePrintActivity.this)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(customSwitchMachinePopup).show();
                        } else {
                            printPieces();
                        }
                    }
                }
                break;
            // Relayouts with the tapped column count; tapping the current count does nothing
            // because layoutPieces returns early.
            case R.id.tvOne:
                layoutPieces(1);
                break;
            case R.id.tvTwo:
                layoutPieces(2);
                break;
            case R.id.tvThree:
                layoutPieces(3);
                break;
        }
    }

    /**
     * Snapshots the column container into one bitmap; A40-series and new-series devices first show
     * a paper popup whose choice sets the paper type before printing, other devices go straight to
     * PrintActivity with the same fixed arguments.
     */
    private void printPieces() {
        Bitmap bmp = BitmapUtils.createBitmapFromView(container);
        if (bmp != null && !bmp.isRecycled()) {
            if (CommonUtil.getInstance().getDeviceState() == 4) {
                return;
            }
            if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewSeriesDevice()) {
                CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(this, false, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isTend) {
                        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
                        if (devInfoEntity != null) {
                            // The saved popup choice wins; without one, the default is 0 when
                            // a4DeviceType is 2 (its own default) and 3 otherwise, so with nothing
                            // saved type is 0 and d ends up 2.
                            int type = PreferencesUtils.getInt("a4PaperTypePopup",
                                    PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                            int d = 2;
                            // Type 1 maps to 0, type 2 to 1, and every other type to 2.
                            if (type == 1) {
                                d = 0;
                            } else if (type == 2) {
                                d = 1;
                            }
                            devInfoEntity.setA9576(d);
                            DeviceManager.getInstance().applyA9InchesDefault(d);
                            DeviceManager.getInstance().sendPaperType(0);
                        }
                        // ImageEnhancer gets its own mutable copy while BitmapCache keeps the
                        // original snapshot, so the two do not share one bitmap.
                        ImageEnhancer.setCachedBitmap(bmp.copy(bmp.getConfig(), true));
                        BitmapCache.getInstance().setSource(bmp, true);
                        PrintActivity.startPrintActivity(WrongPiecePrintActivity.this, 1, 5, true, true, 1, 16);
                    }
                });
                // The popup cannot be closed by touching outside, pressing back or dragging, so
                // printing waits for a choice in it.
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .enableDrag(false)
                        .asCustom(customA4SelectPaperPopup).show();
            } else {
                ImageEnhancer.setCachedBitmap(bmp.copy(bmp.getConfig(), true));
                BitmapCache.getInstance().setSource(bmp, true);
                PrintActivity.startPrintActivity(this, 1, 5, true, true, 1, 16);
            }
        }

    }

    /**
     * Rebuilds the columns for mRank columns: updates button selection and column visibility,
     * clears the old views, recycles old bitmaps, then decodes each selected piece, scales it to
     * the column width and deals it round-robin by index.
     */
    private void layoutPieces(int mRank) {
        if (mRank == rank) {
            return;
        }
        rank = mRank;
        oneButton.setSelected(mRank == 1);
        twoButton.setSelected(mRank == 2);
        threeButton.setSelected(mRank == 3);

        middleColumn.setVisibility(mRank >= 2 ? View.VISIBLE : View.GONE);
        rightColumn.setVisibility(mRank == 3 ? View.VISIBLE : View.GONE);

        leftColumn.removeAllViews();
        middleColumn.removeAllViews();
        rightColumn.removeAllViews();
        // The old bitmaps are recycled only after their ImageViews were removed above, so no view
        // still draws them.
        if (bitmaps != null && bitmaps.size() > 0) {
            for (Object a : bitmaps) {
                if (!((Bitmap) a).isRecycled()) {
                    ((Bitmap) a).recycle();
                }
            }
        }
        List<PieceModel> pieces = PieceSelectionManager.getInstance().getSelectedPieces();
        // Float division keeps the fraction, e.g. width 1000 with three columns gives about 333.3
        // before being truncated to int for the layout width.
        float availableWidth = (float) width / mRank;
        Logger.debug("mRank : " + mRank);
        for (int i = 0; i < pieces.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            Bitmap bitmap = BitmapUtils.loadBitmap(pieces.get(i).getSticker_path());
            // A 4dp gap below each image, converted to pixels and truncated to int.
            final int bottomMargin = (int) getResources().getDimension(R.dimen.dp_4);
            // A piece whose bitmap fails to load adds no view, but its index still counts, so the
            // next piece goes to the following column.
            if (bitmap != null) {
                bitmaps.add(bitmap);
                imageView.setImageBitmap(bitmap);
                // Keeps the aspect ratio: a 600x400 bitmap in a 300-pixel column gets height
                // 400*300/600 = 200.
                float imageHeight = bitmap.getHeight() * availableWidth / bitmap.getWidth();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) availableWidth, (int) imageHeight);
                layoutParams.setMargins(0, 0, 0, bottomMargin);
                imageView.setLayoutParams(layoutParams);
                if (mRank == 1) {
                    leftColumn.addView(imageView);
                    Logger.debug("第1列 ");
                } else if (mRank == 2) {
                    // Even indexes go left and odd ones to the middle, e.g. pieces 0, 2, 4 left
                    // and 1, 3 middle.
                    if (i % 2 == 0) { // 第一列
                        Logger.debug("第1列 ");
                        leftColumn.addView(imageView);
                    } else { // 第二列
                        Logger.debug("第2列 ");
                        middleColumn.addView(imageView);
                    }
                } else if (mRank == 3) {
                    // Index modulo 3 picks the column, e.g. pieces 0 and 3 left, 1 and 4 middle, 2
                    // and 5 right.
                    if (i % 3 == 0) { // 第一列
                        Logger.debug("第1列 ");
                        leftColumn.addView(imageView);
                    } else if (i % 3 == 1) { // 第二列
                        Logger.debug("第2列 ");
                        middleColumn.addView(imageView);
                    } else if (i % 3 == 2) { // 第三列
                        Logger.debug("第3列 ");
                        rightColumn.addView(imageView);
                    }
                }
            }
        }
    }

}
