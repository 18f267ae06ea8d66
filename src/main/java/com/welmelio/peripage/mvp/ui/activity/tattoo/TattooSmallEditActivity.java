/*
 * Editor screen for a small tattoo print, where pictures become stickers on a TattooCanvasView
 * that can be arranged and then printed. Picking an image asks for permission, compresses the
 * chosen file through commonPresenter, and passes the compressed path from onOrderList to the
 * presenter, which adds it to the canvas. Menu clicks go through the static forwarders into
 * handleMenuOperation, and each edit ends by calling refreshMenuState so the menu and beauty
 * button match the selection. Beautify copies the sticker's file to the A4 cache on a worker
 * thread and opens the recognition editor; event 10266 later swaps the sticker bitmap. Printing
 * checks the device, then asks the presenter for a print bitmap, and showTattooBitmap opens the
 * print screen.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTattooSmallEditBinding;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.TattooMenuEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooSmallEditPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionEditActivity;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooSmallMenuAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCommonHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.TattooAlignPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.TattooMovePopup;
import com.welmelio.peripage.mvp.ui.weight.tattoo.TattooCanvasView;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.HintPopupManager;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import com.jess.arms.di.component.AppComponent;

import app.di.TattooSmallEditComponent;

import app.imaging.ImageEnhancer;

import log.Logger;

import com.lxj.xpopup.XPopup;

import app.printer2.BitmapCache;
import filter.FilterManager;
import app.printer2.DeviceManager;

import callback.ItemClickListener;

import click.ClickUtils;

import contract.CallbackView;
import contract.TattooSmallEditView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tattoo.TattooSticker;

public class TattooSmallEditActivity
        extends BaseBindingActivity<TattooSmallEditPresenter, ActivityTattooSmallEditBinding>
        implements TattooSmallEditView, CallbackView {

    /**
     * Starts the editor with no extras; initData(Bundle) opens the image picker right away, so the
     * screen always begins by asking for a picture.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TattooSmallEditActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set from the binding in initView; initData(Bundle) registers listeners on it at once, so it
     * relies on initView having run first.
     */
    private TattooCanvasView canvasView;
    /**
     * Its clickable flag is the gate onViewClick checks before beautifying, so updateBeautyButton
     * controls both its look and whether beautify runs.
     */
    private ImageView beautyButton;
    private TextView beautyText;
    /**
     * Built in setupMenu; its lock flag and enable state are pushed from the selection listener,
     * toggleStickerLock and refreshMenuState.
     */
    private TattooSmallMenuAdapter menuAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Registers this activity as both the callback view (onOrderList, onMessage) and the
        // canvas contract (getCanvasView) before members are injected.
        TattooSmallEditComponent.builder()
                .appComponent(appComponent)
                .callbackView(this)
                .canvasContract(this)
                .build().inject(this);
    }

    CommonPresenter commonPresenter;

    /**
     * Receives compression results; only element 0 is used and is expected to be a CompressEntity
     * whose file path goes to the presenter.
     */
    @Override
    public void onOrderList(List results) {
        // An empty list, a wrong element type or a null file throws here and is only printed, so
        // nothing is added to the canvas.
        try {
            CompressEntity compressResult = (CompressEntity) results.get(0);
            File file = compressResult.getFile();
            String path = file.getPath();

            //添加到画布
            presenter.loadImageAndAddToCanvas(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        // Assigned before setupCanvasSizing, which reads it through getCanvasView to attach its
        // layout listener.
        canvasView = binding.tattooCanvasView;
        // 初始化控件引用
        beautyButton = binding.imgBeauty;
        beautyText = binding.tvBeauty;

        // setupMenu reads its items from the presenter, so injection must be done by the time
        // initView runs.
        setupMenu();
        setupCanvasSizing();
    }

    /**
     * Fills three shared caches from the given bitmap and then opens the print screen; the print
     * screen reads from these caches.
     */
    @Override
    public void showTattooBitmap(Bitmap bitmap, long eventTime) {
        try {
            // A mutable copy goes to ImageEnhancer, so later changes there do not touch the bitmap
            // handed to FilterManager and BitmapCache.
            Bitmap enhancedBitmap = bitmap.copy(bitmap.getConfig(), true);
            ImageEnhancer.setCachedBitmap(enhancedBitmap);
            // The print screen builds its preview from FilterManager's source Mat.
            FilterManager.getInstance().setSourceMat(ImageEnhancer.resizeToMat(bitmap, bitmap.getWidth()));
            // Cached with flag true here, while loadAndSaveImage caches its source with false.
            BitmapCache.getInstance().setSource(bitmap, true);
            // Launched only after all three caches are filled; if any step throws, the exception
            // is printed and the print screen is not opened.
            TattooSmallPrintActivity.launch(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // All five buttons share onViewClick, which debounces fast clicks and dispatches on the
        // view id.
        binding.imgClose.setOnClickListener(this::onViewClick);

        binding.btnAddImage.setOnClickListener(this::onViewClick);
        binding.btnBeauty.setOnClickListener(this::onViewClick);

        binding.imgExpandShrink.setOnClickListener(this::onViewClick);
        binding.tvPrint.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();

        canvasView.setOnCanvasClickListener(() -> {
            onCanvasBlankClick();
        });

        // Keeps the adapter's lock flag in step with the selected sticker, then refreshes with
        // hasSticker true on select and false on deselect.
        canvasView.setOnStickerSelectedListener(  new TattooCanvasView.OnStickerSelectedListener() {
            @Override
            public void onStickerSelected(TattooSticker sticker) {
                // 更新菜单锁定状态
                menuAdapter.setLocked(sticker.isLocked());
                refreshMenuState(true);
            }

            @Override
            public void onStickerDeselected() {
                // 重置锁定状态
                menuAdapter.setLocked(false);
                refreshMenuState(false);
            }
        });

        //选择图片
        pickImage();

        // Sets the starting menu state for an empty canvas, with sticker-only items off and undo
        // and redo read from the canvas.
        refreshMenuState(false);
    }


    private static void onCanvasBlankClick() {

    }

    @Override
    protected ActivityTattooSmallEditBinding createViewBinding() {
        return ActivityTattooSmallEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public TattooCanvasView getCanvasView() {
        return canvasView;
    }

    /**
     * 选择输入（添加图片）图片
     */
    private void pickImage() {

        // The picker opens only when the permission callback reports success; a refusal simply
        // ends the flow here.
        DialogUtils.getInstance().requestPermission(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isSuccess) {

                if (isSuccess) {
                    ImagePickerHelper.getInstance().startSingleImagePick(TattooSmallEditActivity.this, new ImagePickerHelper.PickListener() {


                        @Override
                        public void onImagesPicked(List<String> imagePaths) {

                            Logger.info("imagePaths = " + imagePaths);

                            // Only the first picked path is used; an empty list does nothing, so
                            // no compression or loading is started.
                            if (!imagePaths.isEmpty()) {
                                String imagePath = imagePaths.get(0);
                                List<String> paths = new ArrayList<>();
                                paths.add(imagePath);
                                // Compressed result comes back through onOrderList, which hands
                                // the file path to the presenter for the canvas.
                                commonPresenter.compress4A4(paths, false);
                            }

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(String message) {

                        }
                    });
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001/1002：选图相关请求，1010：开启蓝牙请求
        if (requestCode == 1001 || requestCode == 1002) {
            // Picker requests 1001 and 1002 are forwarded to ImagePickerHelper, which is what
            // finally calls onImagesPicked.
            ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == 1010) {
            // After Bluetooth is switched on (request 1010, RESULT_OK), printing is retried with
            // the same PB20/P93 check as the print button, using isSupportedDevice instead of
            // ensureReady.
            if (resultCode == RESULT_OK) {
                boolean isSupport = CommonUtil.getInstance().isSupportedDevice(this);
                if (isSupport) {
                    if (DeviceManager.getInstance().isPb20Connected() || DeviceManager.getInstance().isP93Device()) {
                        printSticker();
                    } else {
                        ToastUtils.showText(getString(R.string.str_only_supports_ppg_pb20_ppg_p21));
                        return;
                    }
                }
            }
        }
    }


    private void setupMenu() {
        // Items come from the presenter and are shown in one horizontal row.
        menuAdapter = new TattooSmallMenuAdapter(presenter.getMenuList(this));
        binding.rvMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMenu.setAdapter(menuAdapter);
        // 使用 ItemClickListener 处理菜单点击
        menuAdapter.setListener(new ItemClickListener() {
            @Override
            public void onCustomItemClick(Object obj) {
                // Plain taps carry only the entity; its opera code is run through
                // handleMenuOperation.
                TattooMenuEntity item = (TattooMenuEntity) obj;
                handleClick(item);
            }

            @Override
            public void onCustomItemClick(boolean isChecked, Object obj) {
                // Toggle-style taps also carry the new checked state, which only the align item
                // (opera 7) uses.
                TattooMenuEntity item = (TattooMenuEntity) obj;
                handleClickWithState(isChecked, item);
            }

            /**
             * 统一处理菜单点击
             */
            public void handleClick(TattooMenuEntity entity) {
                runMenuOperation(TattooSmallEditActivity.this, entity.getOpera());
            }

            /**
             * 处理带开关状态的点击（如对齐）
             */
            public  void handleClickWithState(boolean isSelected, TattooMenuEntity entity) {
                // 7：居中
                if (entity.getOpera() == 7) {
                    // Checked centers the selection through centerStickerOf, which calls
                    // centerSticker directly, so the lock check in handleMenuOperation does not
                    // run on this path; unchecked opens the align popup instead.
                    if (isSelected) {
                        centerStickerOf(TattooSmallEditActivity.this);
                    } else {
                        showAlignPopupOf(TattooSmallEditActivity.this);
                    }
                } else {
                    runMenuOperation(TattooSmallEditActivity.this, entity.getOpera());
                }
            }
        });
    }

    private void setupCanvasSizing() {
        // Sets a 60 mm height before the first layout; the listener below replaces it with the
        // canvas's real height.
        binding.verticalRuleView.setCanvasHeightMm(60);
        TattooCanvasView canvasView = getCanvasView();
        // The listener is never removed, so on every layout pass both rulers copy the canvas's
        // current height in mm and its scale.
        canvasView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int canvasHeightMm = getCanvasView().getCanvasHeightMm();
                binding.verticalRuleView.setCanvasHeightMm(canvasHeightMm);
                float canvasScale = getCanvasView().getCanvasScale();
                binding.horizontalRuleView.setCanvasScale(canvasScale);
                binding.verticalRuleView.setCanvasScale(canvasScale);
            }
        });
    }


    /**
     * 将指定图片加载原始尺寸并保存到A4图片缓存路径
     *
     * @param imagePath 原始图片路径
     */
    private void loadAndSaveImage(String imagePath) {
        // Runs on a worker thread (see beautifySticker). An empty filePath tells onImageReady that
        // processing failed.
        String filePath = "";
        try {

            Bitmap bitmap = BitmapUtils.decodeFile(imagePath);

            // A failed decode reports on the UI thread and returns, so onImageReady is not called
            // for this case.
            if (bitmap == null) {
                //图片加载失败
                ThreadUtils.runOnUiThread(this::onImageProcessFailed);
                return;
            }

            // 缓存原始图片
            BitmapCache.getInstance().setSource(bitmap, false);

            // 保存原始图片到A4缓存路径
            File outFile = FileUtil.createA4ImageFileForTime(System.currentTimeMillis());
            // File name comes from the current time, so each beautify run writes a new cache file.
            BitmapUtils.saveBitmap(bitmap, outFile);
            filePath = outFile.getPath();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into an effectively final local because the lambda cannot capture filePath, which
        // is reassigned; if saveBitmap throws, filePath is still empty and the user sees the
        // failure toast.
        String resultPath = filePath;
        ThreadUtils.runOnUiThread(() -> onImageReady(resultPath));
    }

    /**
     * 图片加载失败回调（主线程）
     */
    private void onImageProcessFailed() {
        // Closes the loading dialog that beautifySticker opened before starting the worker.
        hideLoading();
        ToastUtils.showText(getString(R.string.str_image_deal_failed));
    }

    /**
     * 图片加载完成回调
     *
     * @param filePath 原始图片路径
     */
    private void onImageReady(String filePath) {
        hideLoading();

        if (!filePath.isEmpty()) {
            // Gives the saved A4 copy to the recognition editor with id -1 and type 6.
            TextRecognitionEditActivity.launchWithType(this, -1L, filePath, 6);
        } else {
            // 处理图片失败
            ToastUtils.showText(getString(R.string.str_image_deal_failed));
        }
    }

    /**
     * 处理菜单操作指令
     */
    private void handleMenuOperation(int operation) {
        // Read before the first switch, but undo, redo and clear do not need a selection and
        // return before the null check.
        TattooSticker sticker = getCanvasView().getSelectedSticker();
        switch (operation) {
            case 5: // 撤销
                getCanvasView().undo();
                // Recomputed from the selection as it is after undo or redo, not from the sticker
                // read above.
                refreshMenuState(getCanvasView().getSelectedSticker() != null);
                return;
            case 6: // 重做
                getCanvasView().redo();
                refreshMenuState(getCanvasView().getSelectedSticker() != null);
                return;
            case 11: // 清空
                // Clearing happens only after the user confirms in popup 7.
                showClearCanvasConfirm();
                return;
        }

        // Every code below needs a selected sticker; with no selection the tap is ignored.
        if (sticker == null) return;
        if (sticker.isLocked()) {
            // A locked sticker blocks center (7), flips (13, 14), zoom (1, 2), rotate (3),
            // duplicate (8) and move (10), while delete (0) and lock toggle (9) still run, so a
            // locked sticker can still be unlocked.
            if (operation == 7 ||
                    operation == 13 ||
                    operation == 14  ||
                    operation == 1
                     || operation == 2
                     || operation == 3
                     || operation == 8|| operation == 10
            ) {

                ToastUtils.showText( getString(R.string.str_business_label_label_menu_lock_hint));
                return;
            }
        }


        // Codes not listed here and in the switch above, such as 4 or 12, reach no case and do
        // nothing.
        switch (operation) {
            case 0:
                showDeleteStickerConfirm();
                break;
            case 13:
                flipStickerHorizontal(sticker);
                break;
            case 14:
                flipStickerVertical(sticker);
                break;
            case 3:
                // Each tap adds a fixed 90 degrees. Zoom uses 1.2 and 0.8, which do not cancel
                // out: 1.0 × 1.2 × 0.8 gives 0.96.
                rotateSticker(sticker, 90f);
                break;
            case 1:
                scaleSticker(sticker, 1.2f);
                break;
            case 2:
                scaleSticker(sticker, 0.8f);
                break;
            case 7:
                centerSticker();
                break;
            case 8:
                duplicateSticker(sticker);
                break;
            case 10:
                showMovePopup();
                break;
            case 9:
                toggleStickerLock(sticker);
                break;
        }
    }

    /**
     * 切换图层锁定状态
     */
    private void toggleStickerLock(TattooSticker sticker) {
        // The adapter gets the same new lock flag so locked items update at once, and the repaint
        // shows the new state.
        boolean newLockState = !sticker.isLocked();
        sticker.setLocked(newLockState);
        menuAdapter.setLocked(newLockState);
        refreshMenuState(getCanvasView().getSelectedSticker() != null);
        getCanvasView().invalidate();
    }

    /**
     * 显示移动弹窗
     */
    private void showMovePopup() {
        // The popup works on the canvas directly and cannot be closed by an outside touch or the
        // back key, so it must close itself.
        TattooMovePopup movePopup = new TattooMovePopup(this, getCanvasView());
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(movePopup)
                .show();
    }

    /**
     * 显示对齐弹窗
     */
    private void showAlignPopup() {
        // Set up the same way as the move popup, with no outside-touch or back-key dismissal.
        TattooAlignPopup alignPopup = new TattooAlignPopup(this, getCanvasView());
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(alignPopup)
                .show();
    }

    /**
     * 水平翻转图层
     */
    private void flipStickerHorizontal(TattooSticker sticker) {
        // The snapshot is taken before the flip, so undo returns to the unflipped state; the
        // rotate, scale and center helpers follow the same order.
        getCanvasView().saveSnapshot();
        sticker.flipHorizontal();
        getCanvasView().invalidate();
    }

    /**
     * 垂直翻转图层
     */
    private void flipStickerVertical(TattooSticker sticker) {
        getCanvasView().saveSnapshot();
        sticker.flipVertical();
        getCanvasView().invalidate();
    }

    /**
     * 旋转图层
     */
    private void rotateSticker(TattooSticker sticker, float degrees) {
        getCanvasView().saveSnapshot();
        // The stored rotation and the matrix are both updated; the matrix turns around the current
        // center, so the sticker stays in place and updateCenter then reads the center again.
        sticker.setRotation(sticker.getRotation() + degrees);
        // 矩阵旋转需要绕中心点旋转，更新变换矩阵后刷新中心点
        sticker.getMatrix().postRotate(degrees, sticker.getCenterX(), sticker.getCenterY());
        sticker.updateCenter();
        getCanvasView().invalidate();
    }

    /**
     * 缩放图层（带边界限制）
     */
    private void scaleSticker(TattooSticker sticker, float factor) {
        getCanvasView().saveSnapshot();
        float oldScale = sticker.getScale();
        float newScale = oldScale * factor;
        float maxScale = getMaxScale(sticker);
        float minScale = getMinScale(sticker);
        // Clamps the new scale into [minScale, maxScale]. For example, old 0.5 × 0.8 = 0.4 against
        // a minimum of 0.45 gives 0.45. If the result equals the old scale, the method returns
        // before the matrix is touched.
        newScale = Math.max(minScale, Math.min(newScale, maxScale));
        if (newScale == oldScale) return;

        // 计算缩放因子并更新矩阵（绕中心点缩放）
        float scaleFactor = newScale / oldScale;
        sticker.setScale(newScale);
        sticker.getMatrix().postScale(scaleFactor, scaleFactor, sticker.getCenterX(), sticker.getCenterY());
        sticker.updateCenter();

        // 更新画布尺寸和界面提示
        getCanvasView().updateCanvasHeight();
        getCanvasView().invalidate();
        refreshMenuState(getCanvasView().getSelectedSticker() != null);
    }

    /**
     * 居中图层
     */
    private void centerSticker() {
        // Reads the selection itself because centerStickerOf reaches this method without passing a
        // sticker.
        TattooSticker selectedSticker = getCanvasView().getSelectedSticker();
        if (selectedSticker == null) return;

        getCanvasView().saveSnapshot();
        // Canvas center in pixels; for example, a canvas 480 px wide gives a center x of 240.
        float canvasCenterX = getCanvasView().getCanvasWidthPx() / 2f;
        float canvasCenterY = getCanvasView().getCanvasHeightPx() / 2f;
        selectedSticker.moveCenterTo(canvasCenterX, canvasCenterY);
        getCanvasView().updateCanvasHeight();
        getCanvasView().invalidate();
    }

    /**
     * 图片美化
     */
    private void beautifySticker(TattooSticker sticker) {

        if (sticker == null) return;

        // 获取图层对应的图片路径
        String filePath = sticker.getLabel();
        if (filePath == null || filePath.isEmpty()) {
            ToastUtils.showText(getString(R.string.loadFailed));
            return;
        }

        // 后台加载图片并保存到A4缓存
        showLoading();
        // Decoding and saving run off the UI thread; loadAndSaveImage posts its result back with
        // runOnUiThread.
        ThreadUtils.execute(() -> loadAndSaveImage(filePath));
    }

    /**
     * 删除图层确认
     */
    private void showDeleteStickerConfirm() {
        // Popup 8 confirms delete, and the presenter removes the selected sticker only when the
        // user confirms.
        HintPopupManager.getInstance().show(this, 8,
                new CustomCommonHintPopup.ConfirmListener2() {
                    @Override
                    public void onResult(boolean isConfirm) {
                        if (isConfirm) {
                            presenter.deleteSelectedSticker();
                        }
                    }
                });
    }

    /**
     * 清空画布确认
     */
    private void showClearCanvasConfirm() {
        HintPopupManager.getInstance().show(this, 7,
                new CustomCommonHintPopup.ConfirmListener2() {
                    @Override
                    public void onResult(boolean isConfirm) {
                        if (isConfirm) {
                            getCanvasView().clearAll();
                            refreshMenuState(false);
                        }
                    }
                });
    }

    /**
     * 复制图层
     */
    private void duplicateSticker(TattooSticker sticker) {
        // Duplicating needs a live bitmap; a recycled or missing bitmap, or a failed copy, ends
        // the method quietly.
        Bitmap originalBitmap = sticker.getBitmap();
        if (originalBitmap == null || originalBitmap.isRecycled()) return;

        // 创建新Bitmap
        Bitmap newBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        if (newBitmap == null) return;

        // 复制位置：偏移10f避免重叠
        float newCenterX = sticker.getCenterX() + 10f;
        float newCenterY = sticker.getCenterY() + 10f;
        TattooSticker newSticker = new TattooSticker(newBitmap, newCenterX, newCenterY, getCanvasView());

        // The scale and rotation fields are copied so zoom limits and later rotation start from
        // the same values as the original.
        newSticker.setScale(sticker.getScale());
        newSticker.setRotation(sticker.getRotation());

        Matrix originalMatrix = sticker.getMatrix();
        Matrix newMatrix = new Matrix(originalMatrix); // 拷贝矩阵（保持原图层状态）

        // dx and dy are always 10, the offset chosen above.
        float dx = newCenterX - sticker.getCenterX();
        float dy = newCenterY - sticker.getCenterY();

        // Copies all nine matrix values and adds the offset only to the translation, so the copy
        // keeps the original's scale, rotation and flip. A MTRANS_X of 100 becomes 110.
        float[] mv = new float[9];
        originalMatrix.getValues(mv);

        mv[Matrix.MTRANS_X] += dx; // 平移x
        mv[Matrix.MTRANS_Y] += dy; // 平移y

        newMatrix.setValues(mv);
        newSticker.setMatrix(newMatrix);

        // 添加新图层，刷新画布和菜单状态
        getCanvasView().addSticker(newSticker);
        getCanvasView().invalidate();
        refreshMenuState(getCanvasView().getSelectedSticker() != null);
    }

    /**
     * 获取最大缩放比例
     */
    private float getMaxScale(TattooSticker sticker) {
        // 放宽限制（支持大幅缩放）
        return Float.MAX_VALUE;
    }

    /**
     * 获取最小缩放比例
     */
    private float getMinScale(TattooSticker sticker) {
        // 最小边长为10mm对应的像素
        int dpi = getCanvasView().getDpi();
        // Pixels for 10 mm at the canvas dpi; at 203 dpi this is 2030 / 25.4 ≈ 79.9 px.
        float minEdgePx = 10 * dpi / 25.4f;
        Bitmap bitmap = sticker.getBitmap();
        // Falls back to 0.1 when the bitmap is missing or recycled.
        if (bitmap == null || bitmap.isRecycled()) return 0.1f;

        // Uses the smaller of the two ratios, so at the minimum scale the longer side is 10 mm. A
        // 400×200 bitmap gives 0.2 and 0.4, and at 0.2 it measures 80×40 px.
        float minScaleWidth = minEdgePx / bitmap.getWidth();
        float minScaleHeight = minEdgePx / bitmap.getHeight();
        return Math.min(minScaleWidth, minScaleHeight); // 取宽高中较小值
    }

    /**
     * 判断是否低于最大缩放
     */
    private boolean isBelowMaxScale(TattooSticker sticker) {
        // Compared against Float.MAX_VALUE, so zoom-in stays enabled for any ordinary scale.
        float maxScale = getMaxScale(sticker);
        return sticker.getScale() < maxScale;
    }

    /**
     * 判断是否高于最小缩放
     */
    private boolean isAboveMinScale(TattooSticker sticker) {
        float minScale = getMinScale(sticker);
        return sticker.getScale() > minScale;
    }

    /**
     * 刷新菜单状态
     */
    private void refreshMenuState(boolean hasSticker) {
        // Undo, redo and whether any sticker exists come from the canvas; hasSticker is the
        // caller's view of the selection and also drives the beauty button.
        boolean canUndo = getCanvasView().canUndo();
        boolean canRedo = getCanvasView().canRedo();
        boolean hasAnySticker = !getCanvasView().getStickers().isEmpty();

        boolean canZoomIn = false;
        boolean canZoomOut = false;
        TattooSticker selectedSticker = getCanvasView().getSelectedSticker();
        // Zoom states are worked out only for an actual selection; with none selected both stay
        // false.
        if (selectedSticker != null) {
            canZoomIn = isBelowMaxScale(selectedSticker); // 未达最大，可放大
            canZoomOut = isAboveMinScale(selectedSticker); // 未达最小，可缩小
        }

        // The arguments must stay in this order to match updateEnableState's parameters.
        menuAdapter.updateEnableState(
                hasSticker,
                canUndo,
                canRedo,
                hasAnySticker,
                canZoomIn,
                canZoomOut
        );

        // 更新美化按钮状态
        updateBeautyButton(hasSticker);
    }

    /**
     * 更新美化按钮状态
     */
    private void updateBeautyButton(boolean hasSticker) {
        if (binding.btnBeauty == null) return;

        TattooSticker selectedSticker = getCanvasView().getSelectedSticker();
        // Beautify is off when nothing is selected or when the selected sticker is locked.
        boolean isSelectedLocked = selectedSticker != null && selectedSticker.isLocked();
        boolean shouldEnable = hasSticker && !isSelectedLocked;

        if (shouldEnable) {
            if (beautyText != null) {
                beautyText.setAlpha(1f);
            }

            if (beautyButton != null) {
                // Besides the icon, this flag is what onViewClick checks, so turning it off also
                // stops beautify from running.
                beautyButton.setClickable(true);
                beautyButton.setImageResource(R.mipmap.ic_outline_beautify);
            }
        } else {
            if (beautyText != null) {
                beautyText.setAlpha(0.45f);
            }

            if (beautyButton != null) {
                beautyButton.setClickable(false);
                beautyButton.setImageResource(R.mipmap.ic_outline_beautify_def);
            }
        }
    }

    /**
     * Delivered on the main thread. Code 10266 carries the beautified file path and is applied to
     * whichever sticker is selected when it arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        int eventCode = event.getEventCode();
        // 10266：美化完成
        if (eventCode == 10266) {
            try {
                String filePath = (String) event.getMessage();
                TattooSticker sticker = getCanvasView().getSelectedSticker();

                // With no selection, or an empty path, the event is dropped and the canvas is left
                // as it is.
                if (sticker == null) {
                    return;
                }

                if (filePath == null || filePath.isEmpty()) {
                    Logger.info("美化保存失败，路径为空");
                    return;
                }

                // 在更新 sticker 前保存当前状态到 undo 栈，支持撤销到美化前
                getCanvasView().saveSnapshot();

                // Decoded on the main thread; if decoding fails the user sees a toast and the
                // sticker keeps its old bitmap.
                Bitmap newBitmap = BitmapUtils.decodeFile(filePath);
                if (newBitmap == null) {
                    ToastUtils.showText(getString(R.string.loadFailed));
                    return;
                }

                // The new path is passed along with the bitmap.
                sticker.replaceBitmap(newBitmap, filePath);

                // The new bitmap may differ in size, so the canvas height is updated and the menu
                // refreshed with hasSticker true.
                getCanvasView().updateCanvasHeight();
                getCanvasView().invalidate();

                refreshMenuState(true);

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showText(getString(R.string.loadFailed));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is intercepted only when the canvas has stickers; popup 6 asks first, and
            // returning true keeps the activity open while it is shown.
            if (!getCanvasView().getStickers().isEmpty()) {
                HintPopupManager.getInstance().show(this, 6,
                        new CustomCommonHintPopup.ConfirmListener2() {
                            @Override
                            public void onResult(boolean isConfirm) {
                                if (isConfirm) {
                                    finish();
                                }
                            }
                        });
                return true; // 消费事件
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    public void onViewClick(View view) {

        // Taps that come too quickly on the same view are ignored before any reporting or action.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        // Device type 5 chooses the business-label event names when reporting; any other type uses
        // the home-mini names.
        int deviceType = CommonUtil.getInstance().getDeviceType();

        switch (view.getId()) {
            case R.id.imgClose:

                if (!getCanvasView().getStickers().isEmpty()) {
                    HintPopupManager.getInstance().show(this, 6,
                            new CustomCommonHintPopup.ConfirmListener2() {
                                @Override
                                public void onResult(boolean isConfirm) {
                                    if (isConfirm) {
                                        finish();
                                    }
                                }
                            });
                } else {
                    finish();
                }

                break;

            case R.id.btnAddImage:

                if (deviceType == 5) {
                    EventReporter.getInstance().reportLanguageEvent("商业标签机_纹身打印_添加图片");
                } else {
                    EventReporter.getInstance().reportLanguageEvent("首页迷你_纹身打印_添加图片");
                }

                pickImage();
                break;

            case R.id.btnBeauty:
                if (deviceType == 5) {
                    EventReporter.getInstance().reportLanguageEvent("商业标签机_纹身打印_美化");
                } else {
                    EventReporter.getInstance().reportLanguageEvent("首页迷你_纹身打印_美化");
                }

                // Runs only when the beauty button is clickable, which updateBeautyButton ties to
                // having an unlocked selection.
                if (getCanvasView() != null && beautyButton.isClickable()) {
                    beautifySticker( getCanvasView().getSelectedSticker());
                }
                break;

            case R.id.imgExpandShrink:

                // If the bottom tab is visible it is hidden and the arrow turned 180°; otherwise
                // it is shown and the arrow reset to 0°.
                boolean isOpen = binding.llBottomTab.getVisibility() == View.VISIBLE;
                binding.imgExpandShrink.setSelected(!isOpen);
                binding.imgExpandShrink.setRotation(isOpen ? 180f : 0f);

                binding.llBottomTab.setVisibility(isOpen ? View.GONE : View.VISIBLE);

                break;

            case R.id.tvPrint:
                // An empty canvas stops printing before any reporting.
                if (getCanvasView().getStickers().isEmpty()) {
                    ToastUtils.showText(getResources().getString(R.string.str_business_label_label_not_content_2_print));
                    return;
                }

                if (deviceType == 5) {
                    EventReporter.getInstance().reportLanguageEvent("商业标签机_纹身打印_打印");
                } else {
                    EventReporter.getInstance().reportLanguageEvent("首页迷你_纹身打印_打印");
                }

                //connBLE
                boolean connect = DeviceManager.getInstance().ensureReady(this);
                // When ensureReady returns false, nothing more happens here; only PB20 or P93
                // devices go on to print.
                if (connect) {
                    if (DeviceManager.getInstance().isPb20Connected() || DeviceManager.getInstance().isP93Device()) {
                        printSticker();
                    } else {
                        ToastUtils.showText(getString(R.string.str_only_supports_ppg_pb20_ppg_p21));
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 打印图层内容
     */
    private void printSticker() {
        // The bitmap is built by the presenter; the print screen itself is opened from
        // showTattooBitmap.
        presenter.generatePrintBitmap();
    }


    /**
     * These static forwarders take the activity explicitly; the menu listener uses
     * centerStickerOf, runMenuOperation and showAlignPopupOf.
     */
    static void centerStickerOf(TattooSmallEditActivity activity) {
        activity.centerSticker();
    }
    static void runMenuOperation(TattooSmallEditActivity activity, int operation) {
        activity.handleMenuOperation(operation);
    }
    static void showAlignPopupOf(TattooSmallEditActivity activity) {
        activity.showAlignPopup();
    }
    static void refreshMenuStateOf(TattooSmallEditActivity activity, boolean hasSticker) {
        activity.refreshMenuState(hasSticker);
    }
    static TattooSmallMenuAdapter getMenuAdapter(TattooSmallEditActivity activity) {
        return activity.menuAdapter;
    }
    static TattooCanvasView canvasViewOf(TattooSmallEditActivity activity) {
        return activity.canvasView;
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }


    @Override
    public void onMessage(String Message) {
        // Shows any message from the callback contract as a toast.
        ToastUtils.showText(Message);
    }
}
