/*
 * Hosts a photo editing screen that gathers up to four pictures from the gallery, the camera or a
 * caller-supplied path. For each picture the user can set a filter, brightness and contrast, a cut
 * count or a layout, and the results are rendered and handed to a print screen. Each incoming
 * picture is scaled to the list width and checked by GpuFilterProcessor.loadBitmapIntoCutView,
 * then compressed by commonPresenter, which calls back onOrderList. From there showImages passes
 * each picture to the presenter's onDeal methods, which fill one of two adapters. Which adapter
 * exists is fixed in initData from the device type and the a4DeviceType preference, and nearly
 * every method branches on whichever of a4Adapter or wrongAdapter is non-null. Worker loops
 * process pictures one at a time by blocking on a shared zero-permit semaphore handed to the
 * presenter, and finishLoad renders the final bitmaps off the main thread before opening the print
 * activity.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityImageRomanticBinding;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImageRomanticPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4ImagePrintActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.CutNumAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FilterListAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageRomanticA4Adapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageRomanticWrongAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.GpuFilterProcessor;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PictureFileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.core.Mat;

import com.jess.arms.di.component.AppComponent;
import callback.GetBitmapCallback;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.CallbackView;
import contract.ImageRomanticView;
import app.di.DaggerImageRomanticComponent;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import filter.FilterManager;
import app.imaging.ImageEnhancer;
import log.Logger;
import com.lxj.xpopup.XPopup;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;

/**
 * Serves as the view for ImageRomanticPresenter, as the row listener for both image adapters and
 * as the filter list's selection listener; every widget comes from the view binding and is cached
 * in fields by initView.
 */
public class ImageRomanticActivity extends BaseBindingActivity<ImageRomanticPresenter, ActivityImageRomanticBinding> implements ImageRomanticView, CallbackView, ItemClickListener<ImageModel>, FilterListAdapter.SelectListener {

    /**
     * Bound to the same RecyclerView as mainRecycler, so its width is the list width used to scale
     * every picture before the cut-view check.
     */
    private View previewView;
    private RecyclerView mainRecycler;
    private LinearLayout filterPanelContainer;
    /**
     * Tool-bar buttons; refreshImages decides which of typography, cut count and delete are
     * visible for the active configuration and picture count.
     */
    private LinearLayout filterButton,adjustButton,typographyButton,cutNumButton,deleteButton;
    private ImageView hideIcon;
    private ImageRomanticA4Adapter a4Adapter;
    private LinearLayout filterPanel;
    private RecyclerView filterRecycler;
    private LinearLayout cutNumPanel;
    private RecyclerView cutNumRecycler;
    /**
     * paperWidthPx and paperHeightPx hold the page size in pixels for the configured paper and are
     * refreshed in onOrderList; zoomType records how the last classified picture compares with
     * that page, reset to -1 before each pick and set to 0, 2 or 3.
     */
    private int paperWidthPx, paperHeightPx, zoomType;
    /**
     * List width minus 26dp, read after the first layout pass; falls back to the dp_324 dimension
     * when registering the layout listener throws.
     */
    private float imageWidth;
    private CutNumAdapter cutNumAdapter;
    private FilterListAdapter filterAdapter;
    /**
     * initialLoad stays true until the first batch is handed over in showImages, and an empty or
     * cancelled pick while it is true closes the screen; addingPhoto is set by the add-photo
     * popup, cleared by any tool click, and selects the append path in showImages;
     * showBigImageHint latches once a picture in a batch is too tall for the page.
     */
    private boolean initialLoad = true, addingPhoto, showBigImageHint = false;
    /**
     * The model the tools act on; set on row click, when a replacement picture arrives, and when
     * an edit event delivers a new model.
     */
    private ImageModel currentModel;
    private PhotoEditEntity currentPhotoEdit;
    /**
     * List position of currentModel; replacements and reprocessing write back at this index, and
     * removeImage keeps it inside the list bounds.
     */
    private int currentIndex;
    /**
     * Starts with zero permits and is fair; each worker loop hands it to the presenter and then
     * blocks in acquire, so pictures are handled strictly one after another.
     */
    private Semaphore imageSemaphore;
    /**
     * Only one of a4Adapter and wrongAdapter is created, in initData; a null check on a4Adapter
     * first is how every method picks its branch.
     */
    private ImageRomanticWrongAdapter wrongAdapter;

    /**
     * Receives compress4A4 requests for paths gathered after the cut-view check; the compressed
     * files come back through onOrderList.
     */
    CommonPresenter commonPresenter;

    /**
     * Opens the screen without a path extra, so initData starts the gallery picker straight away.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ImageRomanticActivity.class));
    }

    /**
     * The path extra is read once in initData and processed as the first picture instead of
     * opening the picker.
     */
    public static void startWithPath(Context context, String path) {
        Intent intent = new Intent(context, ImageRomanticActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * Offers gallery or camera as the source of one more picture. The count comes from whichever
     * adapter exists, and with four pictures already listed only the max-count toast appears.
     * Example: three pictures give size 3, which passes, and pickImages then allows 4 - 3 = 1
     * more.
     */
    private void showAddPhotoPopup() {
        int size = 0;
        if(a4Adapter != null){
            size = a4Adapter.getData().size();
        }else if(wrongAdapter != null){
            size = wrongAdapter.getData().size();
        }
        if (size > 3) {
            ToastUtils.showText(getResources().getString(R.string.str_select_pic_max, 4));
            return;
        }
        // Set before the popup so that showImages appends the new pictures instead of replacing
        // the current one; any later tool click clears it again.
        addingPhoto = true;
        CustomSelectedPhotoPopup customSelectedPhotoPopup = new CustomSelectedPhotoPopup(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int pos) {
                if (pos == 0) {
                    // Gallery choice; pickImages recomputes inside its permission callback how
                    // many pictures may still be added.
                    pickImages();
                } else if (pos == 1) {
                    PermissionHelper.getInstance().requestCameraPermission(ImageRomanticActivity.this, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean pos) {
                            if (pos) {
                                // The camera opens only when the permission callback reports true;
                                // a denial leaves the popup choice without effect.
                                ImagePickerHelper.getInstance().startCamera(ImageRomanticActivity.this, new ImagePickerHelper.PickListener() {
                                    @Override
                                    public void onImagesPicked(List<String> paths) {
                                        // Each captured path is decoded and checked in turn;
                                        // passing paths are gathered in pathList and the callback
                                        // for the last index decides what happens to the batch.
                                        if(!paths.isEmpty()){
                                            List<String> pathList = new ArrayList<>();
                                            for(int i=0;i< paths.size();i++){
                                                String path = paths.get(i);
                                                int finalI = i;
                                                Bitmap bitmap = BitmapUtils.decodeFile(path);
                                                float imgW = previewView.getWidth();
                                                // Keeps the aspect ratio at the list width: a 4000 x
                                                // 3000 capture on a 1000 px wide list gives imgH =
                                                // 3000 * 1000 / 4000 = 750.
                                                float imgH = (float) bitmap.getHeight() * imgW / (float) bitmap.getWidth();
                                                GpuFilterProcessor.getInstance().loadBitmapIntoCutView(ImageRomanticActivity.this, bitmap,null, (int) imgW, (int) imgH, new ItemClickListener() {
                                                    @Override
                                                    public void onCustomItemClick(boolean pos) {
                                                        // true means the picture passed the check; it joins
                                                        // pathList, and when this is the last index
                                                        // compress4A4 runs with the extra false argument.
                                                        if(pos){
                                                            pathList.add(path);
                                                            if(finalI == paths.size()-1){
                                                                commonPresenter.compress4A4(pathList,false);
                                                            }
                                                        }else{
                                                            // On a failed check only the last index acts: an
                                                            // empty list shows the too-large toast and restarts
                                                            // picking, otherwise the one-argument compress4A4
                                                            // runs on the paths collected so far.
                                                            if(finalI == paths.size()-1){
                                                                if (a4Adapter != null) {//A4设备
                                                                    if (a4Adapter.getData().size() == 0) {//一张都没有
                                                                        ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                                                        // Marks the retry as an initial load, so an empty or
                                                                        // cancelled pick that follows closes the screen
                                                                        // instead of leaving it blank.
                                                                        initialLoad = true;
                                                                        pickImages();
                                                                    }else{//至少1张
                                                                        commonPresenter.compress4A4(pathList);
                                                                    }
                                                                }else if(wrongAdapter != null){
                                                                    if (wrongAdapter.getData().size() == 0) {//一张都没有
                                                                        ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                                                        initialLoad = true;
                                                                        pickImages();
                                                                    } else {
                                                                        commonPresenter.compress4A4(pathList);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }
                                    @Override
                                    public void onCancel() {

                                    }
                                    @Override
                                    public void onError(String errorMsg) {

                                    }

                                });
                            }
                        }
                    });
                }
            }
        });
        // Back and outside touches cannot dismiss the popup, so the user has to choose a source or
        // use the popup's own controls; it is kept rather than destroyed on dismiss.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .asCustom(customSelectedPhotoPopup)
                .show();
    }

    /**
     * Removes a picture from whichever adapter is active and repairs the current selection, then
     * refreshImages updates the tool buttons for the new count.
     */
    private void removeImage(int selectedIndex, ImageModel model) {
        if (a4Adapter != null) {
            a4Adapter.remove(model);
            int imgSize = a4Adapter.getData().size();
            // In the A4 list the current model changes only when the removed row was the selected
            // one; removing an earlier row shifts the selection down by one. The delete button
            // passes -1, so that path never reselects here.
            if(selectedIndex == currentIndex){
                // Clamp when the removed selection was the last row: with four pictures and row 3
                // removed, size becomes 3 and currentIndex becomes 2, whose model becomes current.
                if (currentIndex > imgSize - 1) {
                    currentIndex = (imgSize - 1);
                }
                currentModel = a4Adapter.getData().get(currentIndex);
                a4Adapter.setSelectedIndex(currentIndex);
            }else if(selectedIndex >= 0 && selectedIndex < currentIndex){
                // Removing a row above the selection moves the selected item up one position, so
                // the index follows it without changing currentModel.
                currentIndex--;
                a4Adapter.setSelectedIndex(currentIndex);
            }
            a4Adapter.notifyDataSetChanged();
        }else if(wrongAdapter != null){
            // This adapter clamps and reselects whatever position was removed: with three pictures
            // and currentIndex 2, removing any one leaves size 2, so currentIndex becomes 1 and
            // that row's model becomes current.
            wrongAdapter.remove(model);
            int imgSize = wrongAdapter.getData().size();
            if (currentIndex > imgSize - 1) {
                currentIndex = (imgSize - 1);
            }
            currentModel = wrongAdapter.getData().get(currentIndex);
            // Selection is re-enabled before the clamped position is marked, then the whole list
            // is redrawn.
            wrongAdapter.setSelectionEnabled(true);
            wrongAdapter.setSelectedPosition(currentIndex);
            wrongAdapter.notifyDataSetChanged();
        }
        refreshImages();
    }

    /**
     * 切换滤镜列表或裁切面板的显示
     */
    private void setPanelVisibility(boolean isShown, int filterRvVisibility, int cutButtonVisibility) {
        // isShown true hides everything through hidePanels; false selects the button whose child
        // is requested and shows the shared filterPanel with only that child visible. Each caller
        // passes View.VISIBLE for one of the two children and View.GONE for the other.
        if (isShown) {
            hidePanels();
        } else {
            filterButton.setSelected(filterRvVisibility == View.VISIBLE);
            // Typography is never marked selected while the filter or cut panel is open.
            typographyButton.setSelected(false);
            cutNumButton.setSelected(cutButtonVisibility == View.VISIBLE);
            // The hide icon appears only together with an open panel and is hidden again by
            // hidePanels.
            hideIcon.setVisibility(View.VISIBLE);
            filterPanel.setVisibility(View.VISIBLE);
            filterRecycler.setVisibility(filterRvVisibility);
            cutNumPanel.setVisibility(cutButtonVisibility);
        }
    }

    /**
     * Resets every tool button and hides the panel container with both children; onViewClick calls
     * it before handling any tool.
     */
    private void hidePanels() {
        filterButton.setSelected(false);
        typographyButton.setSelected(false);
        cutNumButton.setSelected(false);
        hideIcon.setVisibility(View.GONE);
        filterPanel.setVisibility(View.GONE);
        filterRecycler.setVisibility(View.GONE);
        cutNumPanel.setVisibility(View.GONE);
    }

    /**
     * 从相册选择图片,最多补足到4张
     */
    private void pickImages() {
        // The flag is cleared here and again inside the permission callback, so a batch never
        // starts with a hint latched from the previous one.
        showBigImageHint = false;
        CommonUtil.getInstance().requestStoragePermission(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int pos) {
                // Runs only after the storage permission callback, so the limits reflect the list
                // size at the moment the picker opens.
                int size = 0;
                if (a4Adapter != null) {
                    size = a4Adapter.getData().size();
                } else if (wrongAdapter != null) {
                    size = wrongAdapter.getData().size();
                }
                // Example: with one picture listed, maxCount is 3 and minCount is max(0, 0) = 0;
                // with an empty list maxCount is 4 and the picker requires at least one picture.
                int maxCount = 4 - size;
                int minCount = Math.max(0, 1 - size);
                // Clears the previous size classification so onOrderList classifies the new batch
                // from scratch.
                zoomType = -1;
                showBigImageHint = false;
                ImagePickerHelper.getInstance().startPickerWithLimit(ImageRomanticActivity.this, maxCount, minCount, new ImagePickerHelper.PickListener() {
                    @Override
                    public void onImagesPicked(List<String> paths) {
                        Logger.info("imagePaths = " + paths);
                        List<String> pathList = new ArrayList<>();
                        // An empty result during the initial load closes the screen, since there
                        // is nothing to edit; later empty picks keep the current pictures.
                        if (paths.isEmpty()) {
                            if (initialLoad) {
                                finish();
                            }
                        } else {
                            // Same per-path check as the camera flow: height scaled to the list
                            // width, passing paths collected, and the last index decides whether
                            // to compress or restart.
                            for(int i=0;i< paths.size();i++){
                                String path = paths.get(i);
                                Bitmap bitmap = BitmapUtils.decodeFile(path);
                                float imgW = previewView.getWidth();
                                float imgH = (float) bitmap.getHeight() * imgW / (float) bitmap.getWidth();
                                int finalI = i;
                                GpuFilterProcessor.getInstance().loadBitmapIntoCutView(ImageRomanticActivity.this, bitmap,null, (int) imgW, (int) imgH, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean pos) {
                                        if(pos){
                                            pathList.add(path);
                                            if(finalI == paths.size()-1){
                                                commonPresenter.compress4A4(pathList,false);
                                            }
                                        }else{
                                            if(finalI == paths.size()-1){
                                                if (a4Adapter != null) {
                                                    if (a4Adapter.getData().size() == 0) {
                                                        ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                                        initialLoad = true;
                                                        // Restarting here opens a fresh picker with the same
                                                        // limits, as the list is still empty.
                                                        pickImages();
                                                    }else{
                                                        commonPresenter.compress4A4(pathList);
                                                    }
                                                }else if(wrongAdapter != null){
                                                    if (wrongAdapter.getData().size() == 0) {
                                                        ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                                        initialLoad = true;
                                                        pickImages();
                                                    } else {
                                                        commonPresenter.compress4A4(pathList);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                    @Override
                    public void onCancel() {
                        // Cancelling the very first pick would leave an empty screen, so it
                        // closes; later cancels keep the current pictures.
                        if (initialLoad) {
                            finish();
                        }
                    }
                    @Override
                    public void onError(String errorMsg) {
                        // Picker errors are only logged; the screen stays as it was.
                        Logger.info("message = " + errorMsg);
                    }
                });
            }
        });
    }

    /**
     * One-time setup: status bar, semaphore, filter-name reset, analytics page name, list width,
     * page size, the adapter for the device, the filter and cut-count lists, and finally the first
     * picture source. The adapter chosen here fixes which of a4Adapter or wrongAdapter every later
     * method sees.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        // Zero initial permits, so the first acquire in a worker loop waits until the presenter
        // releases one.
        imageSemaphore = new Semaphore(0, true);
        // Clears the filter name from an earlier session; onViewClick stores the chosen name
        // before printing.
        PreferencesUtils.putString("KEY_NAME_FILTER_NAME","");
        int deviceType = CommonUtil.getInstance().getDeviceType();
        int deviceTypeSlave = PreferencesUtils.getInt("a4DeviceType",2);

        // The page name defaults to the device type 6 case; type 2 with a4DeviceType other than 2,
        // and any type other than 2 or 6, get their own names.
        String pageSource = "首页A4_图片打印_图片打印";
        if(deviceType == 2){
            if(deviceTypeSlave != 2){
                pageSource = "首页A4小纸宽_图片打印_图片打印";
            }
        }else if(deviceType != 6){
            pageSource = "首页迷你_图片打印_图片打印";
        }
        EventReporter.getInstance().reportLanguageEvent(pageSource);

        try {
            // Hiding and showing the list requests a new layout, so the global-layout listener
            // below fires with a measured width.
            mainRecycler.setVisibility(View.GONE);
            mainRecycler.setVisibility(View.VISIBLE);
            mainRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Unregistered on its first call, so the width is read once and later layouts
                    // do not overwrite it.
                    mainRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Example: a 1080 px list with 26dp equal to 78 px at triple density gives
                    // imageWidth 1002.
                    imageWidth = mainRecycler.getWidth() - AutoSizeUtils.dp2px(ImageRomanticActivity.this, 26);
                }
            });
        } catch (Exception e) {
            imageWidth = getResources().getDimension(R.dimen.dp_324);
            e.printStackTrace();
        }
        // Page size in pixels from the a4BigPaperTypePopup preference, default 1; types 1, 2, 4
        // and 5 have their own sizes, and any other value, like a device that is not big-paper,
        // uses 1654 x 2339. onOrderList repeats this table together with each page's height/width
        // ratio.
        if (CommonUtil.getInstance().isBigPaperDevice()) {
            int bigPaperTypePop = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
            if(bigPaperTypePop == 1){
                paperWidthPx = 1700;
                paperHeightPx = 2200;
            }else if(bigPaperTypePop == 2){
                paperWidthPx = 1700;
                paperHeightPx = 2800;
            }else if(bigPaperTypePop == 4){
                paperWidthPx = 1165;
                paperHeightPx = 1653;
            }else if(bigPaperTypePop == 5){
                paperWidthPx = 1386;
                paperHeightPx = 1969;
            }else{
                paperWidthPx = 1654;
                paperHeightPx = 2339;
            }
        }else {
            paperWidthPx = 1654;
            paperHeightPx = 2339;
        }
        Logger.info("mImgW = " + imageWidth + "，mMm208px = " + paperWidthPx + "，mMm291px = " + paperHeightPx);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mainRecycler.setLayoutManager(layoutManager);
        // Device type 6, and type 2 with a4DeviceType 2, get the A4 adapter; all other
        // combinations get the other adapter, so exactly one of the two fields is set after this
        // block.
        if(deviceType == 6){
            a4Adapter = new ImageRomanticA4Adapter(this, null);
            a4Adapter.setListener(this);
            mainRecycler.setAdapter(a4Adapter);
        }else if(deviceType == 2){
            if(deviceTypeSlave == 2){
                a4Adapter = new ImageRomanticA4Adapter(this, null);
                a4Adapter.setListener(this);
                mainRecycler.setAdapter(a4Adapter);
            }else{
                wrongAdapter = new ImageRomanticWrongAdapter(this, null);
                wrongAdapter.setItemClickListener(this);
                mainRecycler.setAdapter(wrongAdapter);
            }
        }else{
            wrongAdapter = new ImageRomanticWrongAdapter(this, null);
            wrongAdapter.setItemClickListener(this);
            mainRecycler.setAdapter(wrongAdapter);
        }

        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(filterLayoutManager);
        // Filter entries come from FilterManager; a tap reaches onFilterSelected through this
        // activity as the select listener.
        filterAdapter = new FilterListAdapter(FilterManager.getInstance().getFilterList());
        filterAdapter.setListener(this);
        filterRecycler.setAdapter(filterAdapter);
        // Cut counts 1 to 5 as strings, shown as a single row of a five-column grid.
        List<String> cutDatas = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            cutDatas.add((i + 1) + "");
        }
        cutNumAdapter = new CutNumAdapter(cutDatas);
        cutNumRecycler.setAdapter(cutNumAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        cutNumRecycler.setLayoutManager(gridLayoutManager);
        cutNumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the count already selected does nothing; otherwise position p sets
                // divider p + 1 on the current model, so position 2 means three cuts, and the
                // model is written back at currentIndex so the adapter redraws that row.
                if (cutNumAdapter.getSelectedPosition() != position) {
                    cutNumAdapter.setSelectedPosition(position);
                    currentModel.setDivider(position + 1);
                    if (a4Adapter != null) {
                        a4Adapter.setData(currentIndex, currentModel);
                    }else if(wrongAdapter != null){
                        wrongAdapter.setData(currentIndex, currentModel);
                    }
                }
            }
        });
        // A caller-supplied path is checked like a picked picture and skips the picker; without
        // one the picker opens at once.
        String path = getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            List<String> pathList = new ArrayList<>();
            Bitmap bitmap = BitmapUtils.decodeFile(path);
            float imgW = previewView.getWidth();
            // Same aspect-ratio scaling as the picker flow, using the list width as the target
            // width.
            float imgH = (float) bitmap.getHeight() * imgW / (float) bitmap.getWidth();
            GpuFilterProcessor.getInstance().loadBitmapIntoCutView(ImageRomanticActivity.this, bitmap,null, (int) imgW, (int) imgH, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean pos) {
                    // A passing picture is compressed at once; a failing one on an empty list
                    // shows the too-large toast and opens the picker as an initial load.
                    if(pos){
                        pathList.add(path);
                        commonPresenter.compress4A4(pathList,false);
                    }else{
                        if (a4Adapter != null) {//A4设备
                            if (a4Adapter.getData().size() == 0) {//一张都没有
                                ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                initialLoad = true;
                                pickImages();
                            }else{//至少1张
                                commonPresenter.compress4A4(pathList);
                            }
                        }else if(wrongAdapter != null){
                            if (wrongAdapter.getData().size() == 0) {//一张都没有
                                ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                initialLoad = true;
                                pickImages();
                            } else {
                                commonPresenter.compress4A4(pathList);
                            }
                        }
                    }
                }
            });
        } else {
            pickImages();
        }
    }

    /**
     * Asks for the paper type before rendering, stores it on the device and then runs finishLoad.
     * The a4PaperTypePopup preference maps 1 to paper type 0, 2 to 1 and anything else to 2; its
     * default is 0 when a4DeviceType is 2 and 3 otherwise, and both defaults map to 2.
     */
    @Override
    public void clearImages() {
        // The dialog from the print request is hidden while the paper popup is open and shown
        // again once a choice is made.
        hideLoading();
        CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(this, false, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean position) {
                DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
                // Without device info the paper type is not written, but rendering and the print
                // screen still follow.
                if (devInfoEntity != null) {
                    int deviceTypeSlave = PreferencesUtils.getInt("a4DeviceType",2);
                    int ipadDeviceType = PreferencesUtils.getInt("a4PaperTypePopup",
                            deviceTypeSlave == 2 ? 0 : 3);
                    int paperType = 2;
                    if(ipadDeviceType == 1){
                        paperType = 0;
                    }else if(ipadDeviceType == 2){
                        paperType = 1;
                    }
                    devInfoEntity.setA9576(paperType);
                    DeviceManager.getInstance().setPaperType(paperType);//纸张类型
                    DeviceManager.getInstance().setPaperSubType(0);
                }
                // finishLoad hides this dialog when its background work completes or fails.
                showLoading();
                finishLoad();
            }
        });
        new XPopup.Builder(ImageRomanticActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .asCustom(customA4SelectPaperPopup)
                .show();
    }

    /**
     * Hands the presenter this activity as both Context and host.
     */
    @Override
    public ImageRomanticActivity getImageActivity() {
        return this;
    }

    /**
     * Shows the tool buttons that fit the active configuration and picture count. The A4
     * configurations show typography and hide cut and delete; the others hide typography, show cut
     * only for exactly one picture and delete only otherwise. Example: two pictures on the other
     * adapter show delete and hide cut.
     */
    @Override
    public void refreshImages() {
        int deviceType = CommonUtil.getInstance().getDeviceType();
        int deviceTypeSlave = PreferencesUtils.getInt("a4DeviceType",2);
        int imgCount = 0;
        if (a4Adapter != null) {
            imgCount = a4Adapter.getData().size();
        }else if(wrongAdapter != null){
            imgCount = wrongAdapter.getData().size();
        }
        if(deviceType == 6){
            cutNumButton.setVisibility(View.GONE);
            typographyButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        }else if(deviceType == 2){
            if(deviceTypeSlave == 2){
                cutNumButton.setVisibility(View.GONE);
                typographyButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
            }else{
                typographyButton.setVisibility(View.GONE);
                cutNumButton.setVisibility(imgCount == 1 ? View.VISIBLE : View.GONE);
                deleteButton.setVisibility(imgCount == 1 ? View.GONE : View.VISIBLE);
            }
        }else{
            typographyButton.setVisibility(View.GONE);
            cutNumButton.setVisibility(imgCount == 1 ? View.VISIBLE : View.GONE);
            deleteButton.setVisibility(imgCount == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Builds the Dagger component with the app component and injects this activity as both view
     * and activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerImageRomanticComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .activity(this)
                .build()
                .inject(this);
    }

    /**
     * Receives the compressed files. On the initial load with the A4 adapter it loads each bitmap,
     * classifies its size against the page, and at the callback carrying the last index either
     * shows the big-image hint popup or moves on to showImages without wrap content. The other
     * adapter's initial load uses wrap content, and later batches keep the current model's wrap
     * setting.
     */
    @Override
    public void onOrderList(List<CompressEntity> imageUrls) {
        if (initialLoad) {
            if (a4Adapter != null) {
                for (int i = 0; i < imageUrls.size(); i++) {
                    int finalI = i;
                    ImageLoader2.loadBitMap(this, imageUrls.get(i).getFile().getPath(), new GetBitmapCallback() {
                        @Override
                        public void onGetBitmap(Bitmap bitmap) {
                            int bitmapWidth = bitmap.getWidth();
                            int bitmapHeight = bitmap.getHeight();
                            // Height/width ratio rounded half-up to three places: a 3000 x 4500
                            // bitmap gives 1.500.
                            BigDecimal bigDecimal = (new BigDecimal((float) bitmapHeight * 1.0f / (float) bitmapWidth)).setScale(3, BigDecimal.ROUND_HALF_UP);
                            double proportion = bigDecimal.doubleValue();
                            boolean isBigPaper = CommonUtil.getInstance().isBigPaperDevice();
                            // Page height/width ratio: 2339 / 1654 is about 1.414, and the
                            // big-paper types use 2200 / 1700 = 1.294, 2800 / 1700 = 1.647, 1653 /
                            // 1165 = 1.419 and 1969 / 1386 = 1.421.
                            float paperSizeProportion = 1.414f;
                            if(isBigPaper){
                                int bigPaperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                                if(bigPaperType == 1){
                                    paperWidthPx = 1700;
                                    paperHeightPx = 2200;
                                    paperSizeProportion = 1.294f;
                                }else if(bigPaperType == 2){
                                    paperWidthPx = 1700;
                                    paperHeightPx = 2800;
                                    paperSizeProportion = 1.647f;
                                }else if(bigPaperType == 4){
                                    paperWidthPx = 1165;
                                    paperHeightPx = 1653;
                                    paperSizeProportion = 1.419f;
                                }else if(bigPaperType == 5){
                                    paperWidthPx = 1386;
                                    paperHeightPx = 1969;
                                    paperSizeProportion = 1.421f;
                                }else{
                                    paperWidthPx = 1654;
                                    paperHeightPx = 2339;
                                }
                            } else {
                                paperWidthPx = 1654;
                                paperHeightPx = 2339;
                            }
                            Logger.info("bitmapWidth = " + bitmapWidth + "，bitmapHeight = " + bitmapHeight + "，mMm208px = "+ paperWidthPx + "，mMm291px = " + paperHeightPx + "，proportion = " + proportion + "，paperSizeProportion = " + paperSizeProportion);
                            // Once a picture sets the hint, later pictures in the batch are not
                            // classified, so the hint and zoomType stay as that picture left them.
                            if(!showBigImageHint){
                                // Taller than the page in both pixels and ratio gives zoomType 0
                                // with the hint. On a 1654 x 2339 page, 3000 x 4500 has height
                                // 4500 > 2339 and ratio 1.5 > 1.414; 2000 x 1500 (ratio 0.75)
                                // gives 0 without the hint; 1000 x 1200 (ratio 1.2) gives 2; and
                                // 1000 x 2000 (ratio 2, height not above 2339) falls through to 3.
                                if(bitmapHeight > paperHeightPx && proportion > paperSizeProportion){
                                    zoomType = 0;
                                    showBigImageHint = true;
                                }else if(bitmapWidth > paperWidthPx && proportion <= paperSizeProportion){
                                    zoomType = 0;
                                    showBigImageHint = false;
                                }else if(bitmapWidth <= paperWidthPx && proportion <= paperSizeProportion){
                                    zoomType = 2;
                                    showBigImageHint = false;
                                }else {
                                    zoomType = 3;
                                    showBigImageHint = false;
                                }
                            }
                            Logger.info("mZoomType = " + zoomType + "，isShowA4BigImageHint = "+ showBigImageHint);
                            // Only the callback carrying the last index finishes the batch,
                            // handing over the whole list rather than a single file.
                            if(finalI == imageUrls.size() - 1){
                                if(showBigImageHint){
                                    int deviceType = CommonUtil.getInstance().getDeviceType();
                                    int deviceTypeSlave = PreferencesUtils.getInt("a4DeviceType",2);
                                    // Tool buttons are refreshed before the popup only for the A4
                                    // configurations.
                                    if(deviceType == 6){
                                        refreshImages();
                                    }else if(deviceType == 2){
                                        if(deviceTypeSlave == 2){
                                            refreshImages();
                                        }
                                    }
                                    // Clears the stored hint flag before the presenter shows the
                                    // popup for the whole batch.
                                    PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_IMAGE_BIG_HINT", false);
                                    presenter.onShowA4BigImageHintPopup(ImageRomanticActivity.this, filterPanelContainer, null, imageUrls);
                                }else{
                                    showImages(imageUrls, false);
                                }
                            }
                        }
                    });
                }
            } else if(wrongAdapter != null){
                // The other adapter skips size classification and starts with wrap content.
                showImages(imageUrls, true);
            }
        } else {
            // Replacement and added pictures keep the current model's wrap-content setting.
            showImages(imageUrls, currentModel.isWrapContent());
        }
    }

    /**
     * Called with a model the presenter has added; the first model becomes current. Once the list
     * holds more than one picture, every divider resets to 1, the cut count returns to the first
     * entry and an open cut panel closes, matching refreshImages, which shows the cut button only
     * for a single picture.
     */
    @Override
    public void addImage(ImageModel model) {
        if (currentModel == null) {
            currentModel = model;
        }
        if (a4Adapter != null) {
            List<ImageModel> list = a4Adapter.getData();
            if (list.size() > 1) {
                int deviceType = CommonUtil.getInstance().getDeviceType();
                int deviceTypeSlave = PreferencesUtils.getInt("a4DeviceType", 2);
                // The cancel-cut toast appears only at exactly two pictures, on device type 0 or
                // type 2 with a4DeviceType 0, and only when the current model was cut.
                if (list.size() == 2 && (deviceType == 0 || (deviceType == 2 && deviceTypeSlave == 0))) {
                    if (currentModel.getDivider() != 1) {
                        ToastUtils.showText(getResources().getString(R.string.str_home_image_romantic_cancel_cut));
                    }
                }
                for (ImageModel imageModel : list) {
                    imageModel.setDivider(1);
                }
                cutNumAdapter.setSelectedPosition(0);
                // isShown is true only while the panel and all its ancestors are visible, so a
                // panel hidden with its container is left alone.
                if (cutNumPanel.isShown()) {
                    hideIcon.setVisibility(View.GONE);
                    filterPanel.setVisibility(View.GONE);
                    filterRecycler.setVisibility(View.GONE);
                    cutNumPanel.setVisibility(View.GONE);
                }
            }
        }else if(wrongAdapter != null){
            List<ImageModel> imageModels = wrongAdapter.getData();
            if (imageModels.size() > 1) {
                // On this adapter the toast at two pictures does not depend on the device type.
                if (imageModels.size() == 2) {
                    if (currentModel.getDivider() != 1) {
                        ToastUtils.showText(getResources().getString(R.string.str_home_image_romantic_cancel_cut));
                    }
                }
                for (ImageModel imageModel : imageModels) {
                    imageModel.setDivider(1);
                }
                // Redraws every row after the divider reset.
                wrongAdapter.notifyDataSetChanged();
                cutNumAdapter.setSelectedPosition(0);
                if (cutNumPanel.isShown()) {
                    hideIcon.setVisibility(View.GONE);
                    filterPanel.setVisibility(View.GONE);
                    filterRecycler.setVisibility(View.GONE);
                    cutNumPanel.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Caches the binding's views in fields; previewView and mainRecycler refer to the same
     * RecyclerView.
     */
    @Override
    protected void initView() {
        previewView = binding.recyclerView;
        mainRecycler = binding.recyclerView;
        filterPanelContainer = binding.toolsLayout;
        filterButton = binding.filterIconLayout;
        adjustButton = binding.adjustLayout;
        typographyButton = binding.typographyLayout;
        cutNumButton = binding.cutNumLayout;
        deleteButton = binding.deleteLayout;
        hideIcon = binding.hideImage;
        filterPanel = binding.filterLayout;
        filterRecycler = binding.filterList;
        cutNumPanel = binding.cutNumContentLayout;
        cutNumRecycler = binding.cutNumList;
    }

    @Override
    protected ActivityImageRomanticBinding createViewBinding() {
        return ActivityImageRomanticBinding.inflate(getLayoutInflater());
    }

    /**
     * Routes every header and tool click to onViewClick, which drops fast repeats and dispatches
     * on the view id.
     */
    @Override
    protected void initData() {
        binding.closeImage.setOnClickListener(this::onViewClick);
        binding.printImage.setOnClickListener(this::onViewClick);
        binding.hideImage.setOnClickListener(this::onViewClick);
        binding.addImageText.setOnClickListener(this::onViewClick);
        binding.photoLayout.setOnClickListener(this::onViewClick);
        binding.filterIconLayout.setOnClickListener(this::onViewClick);
        binding.cutNumLayout.setOnClickListener(this::onViewClick);
        binding.adjustLayout.setOnClickListener(this::onViewClick);
        binding.typographyLayout.setOnClickListener(this::onViewClick);
        binding.deleteLayout.setOnClickListener(this::onViewClick);
    }

    /**
     * Row callback from either adapter: the delete child removes that row, any other child makes
     * it current and syncs the cut-count and filter lists to it. Example: divider 3 selects cut
     * position 2, and a model with no filter scrolls the filter list to position 0.
     */
    @Override
    public void onCustomItemClick(int selectedIndex, int childId, ImageModel model) {
        if (childId == R.id.imgItemDelete) {
            removeImage(selectedIndex,model);
        } else {
            currentIndex = selectedIndex;
            currentModel = model;
            currentPhotoEdit = model.getModel();
            cutNumAdapter.setSelectedPosition(model.getDivider() - 1);
            filterAdapter.setSelectedEntity(currentPhotoEdit);
            filterRecycler.smoothScrollToPosition(currentPhotoEdit == null ? 0 : currentPhotoEdit.getPosition());
        }
    }

    /**
     * Switches every picture between wrap-content and page layout and reprocesses them on a worker
     * thread, one at a time, each iteration blocking on imageSemaphore until the presenter
     * releases it. isLastImage tells the presenter which call ends the batch.
     */
    @Override
    public void setEditable(boolean isWrapContent) {
        showLoading();
        if (a4Adapter != null) {
            currentModel.setWrapContent(isWrapContent);
            // The A4 adapter updates its paper size before the pictures are redrawn.
            a4Adapter.updatePaperSize(this);
            List<ImageModel> images = a4Adapter.getData();
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < images.size(); i++) {
                        boolean isLastImage = i == images.size() - 1;
                        ImageModel imageModel = images.get(i);
                        imageModel.setWrapContent(isWrapContent);
                        // Wrap content and page layout use separate presenter methods for the same
                        // row.
                        if (isWrapContent) {
                            presenter.onDealA4PaperWrapContent(ImageRomanticActivity.this, isLastImage, a4Adapter, 
                                imageModel, i, imageSemaphore);
                        } else {
                            presenter.onDealA4Paper(ImageRomanticActivity.this, isLastImage, a4Adapter, 
                                imageModel, i, imageSemaphore);
                        }
                        try {
                            imageSemaphore.acquire();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }else if(wrongAdapter != null){
            currentModel.setWrapContent(isWrapContent);
            List<ImageModel> images1 = wrongAdapter.getData();
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < images1.size(); i++) {
                        ImageModel imageModel = images1.get(i);
                        boolean isLastImage = i == images1.size() - 1;
                        imageModel.setWrapContent(isWrapContent);
                        // The other adapter has a single processing method, whatever the wrap
                        // setting.
                        presenter.onDealWrongPaper(ImageRomanticActivity.this, isLastImage, wrongAdapter, imageModel, i, imageSemaphore);
                        try {
                            imageSemaphore.acquire();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Any exception from the update, including the case where a4Adapter is absent, is printed and
     * ignored.
     */
    @Override
    public void showEmpty() {
        try {
            a4Adapter.updatePaperSize(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Renders each picture with its brightness, contrast and filter on an io thread, then opens
     * the print screen on the main thread. The A4 branch writes every rendered picture to a temp
     * PNG and stores the list under KEY_A4_PHOTO_LIST. The other branch either caches a single
     * rendered picture or saves several pictures and stores them under KEY_WRONG_PHOTO_LIST. A
     * caught exception emits false, which shows the load-failed toast.
     */
    @Override
    public void finishLoad() {
        try {
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) {
                    try {
                        if (a4Adapter != null) {//A4
                            List<ImageModel> images = a4Adapter.getData();
                            Gson gson = new Gson();
                            // Works on models parsed back from the Gson JSON of the adapter list;
                            // these parsed models receive the temp paths and are what gets written
                            // to preferences.
                            List<ImageModel> imageModels = JsonUtils.parseList(gson.toJson(images), ImageModel.class);
                            for (int i = 0; i < imageModels.size(); i++) {
                                ImageModel model = imageModels.get(i);
                                PhotoEditEntity photoEdit = model.getModel();
                                GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                                // Progress 10 maps to brightness 0, 20 to 1 and 0 to -1.
                                float newBrightness = ((model.getLightProgress() - 10f) / 20f) * 2;
                                GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter(newBrightness);
                                filterGroup.addFilter(brightnessFilter);
                                // The raw value is (progress - 10) / 20 * 8, so 10 gives 0, 15
                                // gives 2 and 0 gives -4. Zero becomes contrast 1, positive values
                                // pass through unchanged, and negatives fall into 0.4-wide steps:
                                // progress 9 gives -0.4, which fails the first bound and lands on
                                // 0.8, progress 5 gives -2, which lands on 0.4, and -4 becomes 0.
                                float contrastProgress = (model.getContrastProgress() - 10f) / 20f * 8;
                                if (contrastProgress == 0) {
                                    contrastProgress = 1;
                                } else if (contrastProgress < 0 && contrastProgress > -0.4) {
                                    contrastProgress = 0.9f;
                                } else if (contrastProgress < 0 && contrastProgress > -0.8) {
                                    contrastProgress = 0.8f;
                                } else if (contrastProgress < 0 && contrastProgress > -1.2) {
                                    contrastProgress = 0.7f;
                                } else if (contrastProgress < 0 && contrastProgress > -1.6) {
                                    contrastProgress = 0.6f;
                                } else if (contrastProgress < 0 && contrastProgress > -2) {
                                    contrastProgress = 0.5f;
                                } else if (contrastProgress < 0 && contrastProgress > -2.4) {
                                    contrastProgress = 0.4f;
                                } else if (contrastProgress < 0 && contrastProgress > -2.8) {
                                    contrastProgress = 0.3f;
                                } else if (contrastProgress < 0 && contrastProgress > -3.2) {
                                    contrastProgress = 0.2f;
                                } else if (contrastProgress < 0 && contrastProgress > -3.6) {
                                    contrastProgress = 0.1f;
                                } else if (contrastProgress < 0 && contrastProgress == -4) {
                                    contrastProgress = 0.0f;
                                }
                                GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(contrastProgress);
                                filterGroup.addFilter(contrastFilter);
                                // Renders from the previous temp output when there is one,
                                // otherwise from the original file.
                                String templePath = model.getLocalTempPath();
                                if (templePath.isEmpty()) {
                                    templePath = model.getLocal_path();
                                }
                                Bitmap bitmap = BitmapUtils.decodeFile(templePath);
                                // Filter ids -1 and 17 add nothing beyond brightness and contrast;
                                // 15 and 16 first run an ImageEnhancer pass on the bitmap and
                                // still add FilterManager's group for their id.
                                if (photoEdit != null && photoEdit.getId() != -1 && photoEdit.getId() != 17) {
                                    int filterType = photoEdit.getId();
                                    if (filterType == 15) {
                                        bitmap = ImageEnhancer.autoThreshold(bitmap);
                                    } else if (filterType == 16) {
                                        bitmap = ImageEnhancer.sketchDefault(bitmap);
                                    }
                                    GPUImageFilterGroup group = FilterManager.getInstance().getFilterGroup(filterType, contrastProgress);
                                    if (group != null) {
                                        List<GPUImageFilter> baseFilters = group.getFilters();
                                        for (GPUImageFilter baseFilter : baseFilters) {
                                            filterGroup.addFilter(baseFilter);
                                        }
                                    }
                                    if (filterGroup.getFilters().size() == 0) {
                                        filterGroup.addFilter(new GPUImageFilter());
                                    }
                                }
                                GPUImage gpuImage = new GPUImage(ImageRomanticActivity.this);
                                gpuImage.setImage(bitmap);
                                gpuImage.setFilter(filterGroup);
                                Bitmap resultBitmap = gpuImage.getBitmapWithFilterApplied();
                                // A mutable copy goes to ImageEnhancer and BitmapCache; each
                                // iteration overwrites both, so after the loop they hold the last
                                // picture.
                                Bitmap copyImage = resultBitmap.copy(resultBitmap.getConfig(), true);
                                ImageEnhancer.setCachedBitmap(copyImage);
                                BitmapCache.getInstance().setSource(copyImage, false);
                                String path = model.getLocalTempPath();
                                // Without a temp path, one is created from the original file name
                                // cut at its first dot: IMG_01.jpg gives IMG_01, and a.b.png gives
                                // a.
                                if (TextUtils.isEmpty(path)) {
                                    String name = new File(model.getLocal_path()).getName().split("\\.")[0];
                                    path = FileUtil.createTempFile(name).getPath();
                                }
                                // The full-result PNG is written whether or not the model already
                                // had a temp path, so the file always reflects the current edits.
                                boolean save = BitmapUtils.saveBitmap(resultBitmap, path, Bitmap.CompressFormat.PNG);
                                Logger.info("save = " + save);
                                model.setLocalTempPath(path);
                            }
                            // The parsed models, now carrying their temp paths, are what the A4
                            // print flow reads back from this preference.
                            PreferencesUtils.putString("KEY_A4_PHOTO_LIST", JsonUtils.toJson(imageModels));
                        } else {
                            List<ImageModel> images1 = wrongAdapter.getData();
                            int divider = cutNumAdapter.getSelectedPosition();
                            // A single picture is rendered in memory only: it goes to the caches
                            // and, unless recycled, into FilterManager as a resized Mat; nothing
                            // is written to disk.
                            if (images1.size() == 1) {
                                ImageModel model = JsonUtils.parseList(new Gson().toJson(images1), ImageModel.class).get(0);
                                PhotoEditEntity photoEdit = model.getModel();
                                GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                                float newBrightness = ((model.getLightProgress() - 10f) / 20f) * 2;
                                GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter(newBrightness);
                                filterGroup.addFilter(brightnessFilter);
                                float contrastProgress = (model.getContrastProgress() - 10f) / 20f * 8;
                                if (contrastProgress == 0) {
                                    contrastProgress = 1;
                                } else if (contrastProgress < 0 && contrastProgress > -0.4) {
                                    contrastProgress = 0.9f;
                                } else if (contrastProgress < 0 && contrastProgress > -0.8) {
                                    contrastProgress = 0.8f;
                                } else if (contrastProgress < 0 && contrastProgress > -1.2) {
                                    contrastProgress = 0.7f;
                                } else if (contrastProgress < 0 && contrastProgress > -1.6) {
                                    contrastProgress = 0.6f;
                                } else if (contrastProgress < 0 && contrastProgress > -2) {
                                    contrastProgress = 0.5f;
                                } else if (contrastProgress < 0 && contrastProgress > -2.4) {
                                    contrastProgress = 0.4f;
                                } else if (contrastProgress < 0 && contrastProgress > -2.8) {
                                    contrastProgress = 0.3f;
                                } else if (contrastProgress < 0 && contrastProgress > -3.2) {
                                    contrastProgress = 0.2f;
                                } else if (contrastProgress < 0 && contrastProgress > -3.6) {
                                    contrastProgress = 0.1f;
                                } else if (contrastProgress < 0 && contrastProgress == -4) {
                                    contrastProgress = 0.0f;
                                }
                                GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(contrastProgress);
                                filterGroup.addFilter(contrastFilter);
                                String templePath = model.getLocalTempPath();
                                if (templePath.isEmpty()) {
                                    templePath = model.getLocal_path();
                                }
                                Bitmap bitmap = BitmapUtils.decodeFile(templePath);
                                // Unlike the A4 branch, id 15 uses thresholdWhole, and ids 15 and
                                // 16 skip FilterManager's group; every other id adds it.
                                if (photoEdit != null && photoEdit.getId() != -1 && photoEdit.getId() != 17) {
                                    int filterType = photoEdit.getId();
                                    if (filterType == 15) {
                                        bitmap = ImageEnhancer.thresholdWhole(bitmap);
                                    } else if(filterType == 16){
                                        bitmap = ImageEnhancer.sketchDefault(bitmap);
                                    }else{
                                        GPUImageFilterGroup group = FilterManager.getInstance().getFilterGroup(filterType, contrastProgress);
                                        if (group != null) {
                                            List<GPUImageFilter> baseFilters = group.getFilters();
                                            for (GPUImageFilter baseFilter : baseFilters) {
                                                filterGroup.addFilter(baseFilter);
                                            }
                                        }
                                    }
                                }
                                if (filterGroup.getFilters().size() == 0) {
                                    filterGroup.addFilter(new GPUImageFilter());
                                }
                                GPUImage gpuImage = new GPUImage(ImageRomanticActivity.this);
                                gpuImage.setImage(bitmap);
                                gpuImage.setFilter(filterGroup);
                                Bitmap resultBitmap = gpuImage.getBitmapWithFilterApplied();
                                Bitmap copyImage = resultBitmap.copy(resultBitmap.getConfig(), true);
                                ImageEnhancer.setCachedBitmap(copyImage);
                                BitmapCache.getInstance().setSource(copyImage, false);
                                if(!resultBitmap.isRecycled()){
                                    // Passes the bitmap's own width as the target width for the
                                    // Mat.
                                    Mat mat = ImageEnhancer.resizeToMat(resultBitmap, resultBitmap.getWidth());
                                    FilterManager.getInstance().setSourceMat(mat);
                                }
                            } else {
                                // With several pictures the stored list is cleared first, so an
                                // exception part-way leaves it empty rather than holding the
                                // previous batch.
                                PreferencesUtils.putString("KEY_WRONG_PHOTO_LIST", "");
                                List<ImageModel> newImages2 = new ArrayList<>();
                                for (int i = 0; i < images1.size(); i++) {
                                    ImageModel model = images1.get(i);
                                    PhotoEditEntity photoEdit = model.getModel();
                                    // Only pictures with a FilterManager filter (id not -1, 17, 15
                                    // or 16) are decoded and saved to a temp PNG, and the first
                                    // picture is cached either here or in the else branch. These
                                    // are the adapter's own models, so setLocalTempPath changes
                                    // the list items themselves.
                                    if (photoEdit != null && photoEdit.getId() != -1 && photoEdit.getId() != 17
                                            && photoEdit.getId() != 15 && photoEdit.getId() != 16) {
                                        String templePath = model.getLocalTempPath();
                                        if (templePath.isEmpty()) {
                                            templePath = model.getLocal_path();
                                        }
                                        Bitmap bitmap = BitmapUtils.decodeFile(templePath);
                                        if (i == 0) {
                                            Bitmap copyImage = bitmap.copy(bitmap.getConfig(), true);
                                            ImageEnhancer.setCachedBitmap(copyImage);
                                            BitmapCache.getInstance().setSource(copyImage, false);
                                        }
                                        String path = model.getLocalTempPath();
                                        if (path.isEmpty()) {
                                            // Here the temp name keeps the whole file name,
                                            // extension included.
                                            String name = new File(templePath).getName();
                                            path = FileUtil.createTempFile(name).getPath();
                                        }
                                        boolean save = BitmapUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG);
                                        Logger.info("save = " + save);
                                        // The temp path is recorded only when the save succeeded,
                                        // so a failed save leaves the model pointing at its
                                        // earlier file.
                                        if (save) {
                                            model.setLocalTempPath(path);
                                        }
                                    } else if (i == 0) {
                                        String templePath = model.getLocalTempPath();
                                        if (templePath.isEmpty()) {
                                            templePath = model.getLocal_path();
                                        }
                                        Bitmap bitmap = BitmapUtils.decodeFile(templePath);
                                        Bitmap copyImage = bitmap.copy(bitmap.getConfig(), true);
                                        ImageEnhancer.setCachedBitmap(copyImage);
                                        BitmapCache.getInstance().setSource(copyImage, false);
                                    }
                                    newImages2.add(model);
                                }
                                PreferencesUtils.putString("KEY_WRONG_PHOTO_LIST", JsonUtils.toJson(newImages2));
                            }
                        }
                        // true reaches the main-thread consumer below, which opens the print
                        // screen.
                        emitter.onNext(true);
                    } catch (Exception e) {
                        emitter.onNext(false);
                        e.printStackTrace();
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean result) {
                    hideLoading();
                    if (result) {
                        if (a4Adapter != null) {
                            PreferencesUtils.remove("KEY_NAME_A4_PRINT_CHANNEL");
                            // The A4 print screen receives the current model's wrap-content
                            // setting along with fixed channel and analytics arguments.
                            A4ImagePrintActivity.startWithWrapContent(ImageRomanticActivity.this, currentModel.isWrapContent(), 2, "图片美化打印", "img", 1, "A4_图片打印_打印_立即打印","A4_图片打印_打印_立即打印");
                        }else{
                            List<ImageModel> images = wrongAdapter.getData();
                            // Cut position p means p + 1 pieces, so position 0 passes 1.
                            int divider = cutNumAdapter.getSelectedPosition();
                            if (images.size() == 1) {
                                // isNorFilter is true with no filter or for ids -1, 0, 4, 6, 9, 11
                                // and 14.
                                boolean isNorFilter = currentPhotoEdit == null || currentPhotoEdit.getId() == -1 || currentPhotoEdit.getId() == 0
                                        || currentPhotoEdit.getId() == 11 || currentPhotoEdit.getId() == 9 || currentPhotoEdit.getId() == 6
                                        || currentPhotoEdit.getId() == 4 || currentPhotoEdit.getId() == 14;
                                ImagePrintActivity.launch(ImageRomanticActivity.this, divider + 1, isNorFilter);
                            } else {
                                // Several pictures go to the label print screen instead of the
                                // single-picture one.
                                LabelPrintActivity.launchWithPrintMode(ImageRomanticActivity.this, 1, false,false);
                            }
                        }
                    } else {
                        // A false result, from an exception caught inside the renderer, only shows
                        // the toast and keeps the user on this screen.
                        ToastUtils.showText(getResources().getString(R.string.loadFailed));
                    }
                }
            }, new Consumer<Throwable>() {
                // Errors raised by the stream itself also clear the loading dialog and show the
                // same toast.
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                    ToastUtils.showText(getResources().getString(R.string.loadFailed));
                    hideLoading();
                }
            });
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    /**
     * Dispatches results: 1001 and 1002 go to ImagePickerHelper, 188 carries a PictureSelector
     * selection, and 1010 with RESULT_OK continues printing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1001 || requestCode == 1002){
            ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        }else if (requestCode == 188) {
            // Called for every 188 result, before the result code is checked.
            CommonUtil.getInstance().onPictureSelectorResult(this);
            if (resultCode == RESULT_OK && data != null) {
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if(result.size() > 0){
                    LocalMedia media = result.get(0);
                    // Logs details of the first selected item only.
                    Logger.debug("CompressPath：" + media.getCompressPath() + "\nOriginal：" + media.getPath() + "\nCropPath：" + media.getCutPath()
                            + "\nisOriginal：" + media.isOriginal() + "\nOriginalPath：" + media.getOriginalPath()
                            + "\nAndroid Q To Path：" + media.getSandboxPath() + "\n文件名: " + media.getFileName() + "\n是否压缩:" + media.isCompressed() + "\n压缩:" + media.getCompressPath() + "\n初始路径:" + media.getPath()
                            + "\n绝对路径:" + media.getRealPath() + "\n是否裁剪:" + media.isCut() + "\n裁剪路径:" + media.getCutPath() + "\n是否开启原图:" + media.isOriginal() + "\n原图路径:" + media.getOriginalPath()
                            + "\n沙盒路径:" + media.getSandboxPath() + "\n水印路径:" + media.getWatermarkPath() + "\n视频缩略图:" + media.getVideoThumbnailPath() + "\n原始宽高: " + media.getWidth() + "x" + media.getHeight()
                            + "\n裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight() + "\n文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()) + "\n文件时长: " + media.getDuration() + "\n拓展信息: " + media.getCustomData());
                    List<String> pathList = new ArrayList<>();
                    for(int i=0;i< result.size();i++){
                        LocalMedia pickedMedia = result.get(i);
                        // Prefers the real path and falls back to the media path when it is empty.
                        String path = pickedMedia.getRealPath();
                        if(TextUtils.isEmpty(path)){
                            path = pickedMedia.getPath();
                        }
                        Bitmap bitmap = BitmapUtils.decodeFile(path);
                        float imgW = previewView.getWidth();
                        // Same aspect-ratio scaling as the picker flow; the batch is compressed
                        // when the last index reports back.
                        float imgH = (float) bitmap.getHeight() * imgW / (float) bitmap.getWidth();
                        int finalI = i;
                        String finalPath = path;
                        GpuFilterProcessor.getInstance().loadBitmapIntoCutView(ImageRomanticActivity.this, bitmap,null, (int) imgW, (int) imgH, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean pos) {
                                if(pos){
                                    pathList.add(finalPath);
                                    if(finalI == result.size()-1){
                                        commonPresenter.compress4A4(pathList,false);
                                    }
                                }else{
                                    if(finalI == result.size()-1){
                                        if (a4Adapter != null) {//A4设备
                                            if (a4Adapter.getData().size() == 0) {//一张都没有
                                                ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                                initialLoad = true;
                                                pickImages();
                                            }else{//至少1张
                                                commonPresenter.compress4A4(pathList);
                                            }
                                        }else if(wrongAdapter != null){
                                            if (wrongAdapter.getData().size() == 0) {//一张都没有
                                                ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                                initialLoad = true;
                                                pickImages();
                                            } else {
                                                commonPresenter.compress4A4(pathList);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }else{//没有获取到选择的图片
                // A cancelled result or one without data on the initial load closes the screen; an
                // OK result with an empty list does nothing.
                if (initialLoad) {
                    finish();
                }
            }
        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            // isZqDevice devices get the switch-machine popup instead of printing.
            if (DeviceManager.getInstance().isZqDevice()) {
                CustomSwitchMachinePopup switchMachinePopup = new CustomSwitchMachinePopup(this, 5, 103);
                new XPopup.Builder(this).dismissOnBackPressed(false).asCustom(switchMachinePopup).show();
            }else{
                // Stops when checkPrintable reports false; otherwise the presenter continues the
                // print behind a loading dialog.
                if(!CommonUtil.getInstance().checkPrintable(this)){
                    return;
                }
                showLoading();
                presenter.onPrintCallback();
            }
        }
    }

    /**
     * Temp files from rendering are deleted before the activity is torn down, and a failure there
     * does not block super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        try {
            FileUtil.clearTempFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Handles bus events on the main thread after the base class has seen them. Code 10167 with an
     * ImageModel replaces the current model and reprocesses it at currentIndex; code 10249 opens
     * the typography tool. Exceptions in either case are printed and ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int code = event.getEventCode();
        if(code == 10167){
            try {
                Object msg = event.getMessage();
                if(msg instanceof ImageModel){
                    ImageModel imageModel = (ImageModel) msg;
                    // Ignored until a current model exists, so an event before the first picture
                    // is loaded has no effect.
                    if(currentModel != null){
                        showLoading();
                        currentModel = imageModel;
                        // A null semaphore is passed because this single call is not part of a
                        // worker loop that waits on it.
                        if (a4Adapter != null) {
                            if (currentModel.isWrapContent()) {
                                presenter.onDealA4PaperWrapContent(this, true, 
                                    a4Adapter, currentModel, currentIndex, null);
                            } else {
                                presenter.onDealA4Paper(this, true, 
                                    a4Adapter, currentModel, currentIndex, null);
                            }
                        }else if(wrongAdapter != null){
                            wrongAdapter.setSelectionEnabled(true);
                            presenter.onDealWrongPaper(this, true,
                                    wrongAdapter, currentModel, currentIndex, null);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(code == 10249){
            try {
                typographyButton.setSelected(true);
                presenter.onTypographyImageClick(this, filterPanelContainer, currentModel, typographyButton);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * OpenCV is initialised on every resume, ahead of the ImageEnhancer work in finishLoad.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ImageEnhancer.initOpenCv(ImageRomanticActivity.this);
    }

    /**
     * Ignores fast repeat clicks, clears addingPhoto so the next showImages replaces rather than
     * appends unless the add-photo popup sets it again, and closes every panel before dispatching
     * on the view id.
     */
    public void onViewClick(View v) {
        if (ClickUtils.isFastClick(v)) return;
        addingPhoto = false;
        hidePanels();
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.imgPrint: // 打印按钮
                EventReporter.getInstance().reportLanguageEvent("A4_图片打印-A4_打印");
                try{
                    // Stores the current filter name for the print flow; with no current filter
                    // the exception is caught and the stored name stays as it was.
                    PreferencesUtils.putString("KEY_NAME_FILTER_NAME",currentPhotoEdit.getName());
                }catch (Exception e){
                    e.printStackTrace();
                }
                presenter.onPrintClick(this);
                break;
            case R.id.imgHide:
                hidePanels();
                break;
            case R.id.llAdjust:
                // The loading dialog is shown before the presenter opens the adjust flow for the
                // current model.
                showLoading();
                presenter.onAdjustClick(this, currentModel);
                break;
            case R.id.llTypography:
                typographyButton.setSelected(true);
                presenter.onTypographyImageClick(this, filterPanelContainer, currentModel, typographyButton);
                break;
            case R.id.llCutNum: {
                int deviceType = CommonUtil.getInstance().getDeviceType();
                // Analytics fire only for type 2 with a4DeviceType 0, or for any type other than
                // 2.
                if (deviceType == 2) {/**首页A4小纸宽_图片打印_裁切大图**/
                    if (PreferencesUtils.getInt("a4DeviceType", 2) == 0) {
                        EventReporter.getInstance().reportLanguageEvent("首页A4小纸宽_图片打印_裁切大图");
                    }
                } else {/**首页迷你_图片打印_裁切大图**/
                    EventReporter.getInstance().reportLanguageEvent("首页迷你_图片打印_裁切大图");
                }
                // Opens the shared panel with only the cut-count list.
                setPanelVisibility(cutNumPanel.isShown(), View.GONE, View.VISIBLE);
                break;
            }
            case R.id.llFilterIcon:
                // Opens the shared panel with only the filter list.
                setPanelVisibility(filterRecycler.isShown(), View.VISIBLE, View.GONE);
                break;
            case R.id.llPhoto:
                // Replacement pictures are scaled to the list width, as in the pick flows.
                float imgW = previewView.getWidth();
                presenter.onReplaceImageClick(this, imgW);
                break;
            case R.id.tvAddImage:
                showAddPhotoPopup();
                break;
            case R.id.llDelete:
                // -1 marks the delete button rather than a row; removeImage then works from the
                // current model.
                removeImage(-1, currentModel);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog through showLoading2 with false.
     */
    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Turns compressed files into ImageModels on a worker thread and feeds them to the presenter
     * one by one, waiting on imageSemaphore after each. With addingPhoto each file is appended;
     * during the initial load it is appended too and initialLoad clears on the last file;
     * otherwise each file replaces the current picture at currentIndex and resets the cut count
     * and filter to their first entries.
     */
    @Override
    public void showImages(List<CompressEntity> result, boolean needAdjust) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < result.size(); i++) {
                    boolean isLastImage = i == result.size() - 1;
                    CompressEntity entity = result.get(i);
                    String path = entity.getFile().getPath();
                    ImageModel model = new ImageModel(path);
                    model.setWrapContent(needAdjust);
                    model.setLocalMediaPath(entity.getLocalMediaPath());
                    // Append paths pass -1 where the replace path passes currentIndex.
                    if (addingPhoto) {
                        if (a4Adapter != null) {
                            if (needAdjust) {
                                presenter.onDealA4PaperWrapContent(ImageRomanticActivity.this, isLastImage,
                                    a4Adapter, model, -1, imageSemaphore);
                            } else {
                                presenter.onDealA4Paper(ImageRomanticActivity.this, isLastImage,
                                    a4Adapter, model, -1, imageSemaphore);
                            }
                        } else if(wrongAdapter != null){
                            // Adapter state is changed on the UI thread, since this loop runs on a
                            // worker.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    wrongAdapter.setSelectionEnabled(true);
                                }
                            });
                            presenter.onDealWrongPaper(ImageRomanticActivity.this, isLastImage, 
                                wrongAdapter, model, -1, imageSemaphore);
                        }
                    } else {
                        if (initialLoad) {
                            // initialLoad clears while the last file is being handled, so later
                            // batches take the add or replace paths.
                            if (i == result.size() - 1) {
                                initialLoad = false;
                            }
                            if (a4Adapter != null) {
                                if (needAdjust) {
                                    presenter.onDealA4PaperWrapContent(ImageRomanticActivity.this, isLastImage,
                                        a4Adapter, model, -1, imageSemaphore);
                                } else {
                                    presenter.onDealA4Paper(ImageRomanticActivity.this, isLastImage,
                                        a4Adapter, model, -1, imageSemaphore);
                                }
                            }else if(wrongAdapter != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        wrongAdapter.setSelectionEnabled(true);
                                    }
                                });
                                presenter.onDealWrongPaper(ImageRomanticActivity.this, isLastImage, wrongAdapter, model, -1, imageSemaphore);
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A replacement resets the cut count and selects the first
                                    // filter entry for the new picture.
                                    cutNumAdapter.setSelectedPosition(0);
                                    currentPhotoEdit = filterAdapter.getData().get(0);
                                    filterAdapter.setSelectedEntity(currentPhotoEdit);
                                }
                            });
                            // The new model becomes current before processing, so later tool
                            // actions apply to the replacement.
                            currentModel = model;
                            if (a4Adapter != null) {
                                if (needAdjust) {
                                    presenter.onDealA4PaperWrapContent(ImageRomanticActivity.this, isLastImage, a4Adapter, model, currentIndex, imageSemaphore);
                                } else {
                                    presenter.onDealA4Paper(ImageRomanticActivity.this, isLastImage, a4Adapter, model, currentIndex, imageSemaphore);
                                }
                            }else if(wrongAdapter != null){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        wrongAdapter.setSelectionEnabled(true);
                                    }
                                });
                                presenter.onDealWrongPaper(ImageRomanticActivity.this, isLastImage, wrongAdapter, model, currentIndex, imageSemaphore);
                            }
                        }
                    }
                    // Blocks until the presenter releases a permit, so the next file starts only
                    // after this one is handled.
                    try {
                        imageSemaphore.acquire();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reports the filter choice, then applies it to the current picture unless there is none or it
     * already has this filter id, reprocessing at currentIndex behind the loading dialog.
     */
    @Override
    public void onFilterSelected(PhotoEditEntity entity) {
        int deviceType = CommonUtil.getInstance().getDeviceType();
        Map<String, Object> map = new HashMap<>();
        map.put("type", entity.getName());
        // Event name: type 2 splits on a4DeviceType 2 or another value, and every other device
        // type shares one name.
        if(deviceType == 2){
            int deviceTypeSlave = PreferencesUtils.getInt("a4DeviceType", 2);
            if (deviceTypeSlave == 2) {
                EventReporter.getInstance().reportEvent("首页A4_图片打印_图片打印_滤镜", map);
            } else {//A4小纸宽
                EventReporter.getInstance().reportEvent("首页A4小纸宽_图片打印_滤镜", map);
            }
        }else{
            EventReporter.getInstance().reportEvent("首页迷你_图片打印_滤镜", map);
        }
        if (currentModel == null) {
            return;
        }
        // Choosing the filter already applied returns before the loading dialog, so nothing is
        // reprocessed.
        if (currentPhotoEdit != null && currentPhotoEdit.getId() == entity.getId()) {
            return;
        }
        showLoading();
        currentPhotoEdit = entity;
        currentModel.setModel(entity);
        if (a4Adapter != null) {
            if (currentModel.isWrapContent()) {
                // A null semaphore is passed because only this one picture is reprocessed and
                // nothing waits on it.
                presenter.onDealA4PaperWrapContent(this, true, a4Adapter, currentModel, currentIndex, null);
            } else {
                presenter.onDealA4Paper(this, true, a4Adapter, currentModel, currentIndex, null);
            }
        }else if(wrongAdapter != null){
            wrongAdapter.setSelectionEnabled(true);
            presenter.onDealWrongPaper(this, true, wrongAdapter, currentModel, currentIndex, null);
        }
    }

}
