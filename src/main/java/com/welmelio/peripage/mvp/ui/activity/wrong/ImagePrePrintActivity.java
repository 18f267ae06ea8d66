/*
 * Lets the user pick or shoot a photo, preview it in a GPU-filtered cut view, adjust brightness,
 * contrast, a preset filter and a number of divisions, and send the result to print. Images arrive
 * by several routes: the first album or camera pick in onCreate, the toolbar picker in
 * openPhotoPicker, the picture selector result and EventBus messages. Each route decodes the file,
 * applies its stored rotation and scales the image to the cut view's width, so loads wait until
 * the view has been laid out. The edit state is held in the brightness, contrast, filterId,
 * selectedEntity and filterGroup fields, which applyFilter combines into one filter group.
 * Printing goes through the presenter, after a paper-choice popup for some device models.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ImagePrePrintComponent;
import app.imaging.ImageEnhancer;
import app.printer2.DeviceManager;

import callback.ItemClickListener;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.ImagePrePrintView;

import filter.FilterManager;

import log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityImagePrePrintBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImagePrePrintPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.CutNumAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FilterListAdapter;
import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.GpuFilterProcessor;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lxj.xpopup.XPopup;

public class ImagePrePrintActivity extends BaseBindingActivity<ImagePrePrintPresenter, ActivityImagePrePrintBinding> implements ImagePrePrintView, FilterListAdapter.SelectListener, CallbackView {
    /**
     * The GPU preview. Its width sets the scale of every loaded bitmap, and its setDivider count
     * comes from the cut-number list.
     */
    private GPUImageCutView cutView;
    private ImageView photoButton;
    private ImageView filterButton;
    private ImageView rotationButton;
    private ImageView cutNumButton;
    private ImageView hideButton;
    private LinearLayout filterPanel;
    private LinearLayout cutNumPanel;
    private RecyclerView filterListView;
    private IndicatorSeekBar brightnessSeekBar;
    private IndicatorSeekBar contrastSeekBar;
    private IndicatorSeekBar brightnessSeekBarAr;
    private IndicatorSeekBar contrastSeekBarAr;

    private FilterListAdapter filterAdapter;
    private CutNumAdapter cutNumAdapter;

    /**
     * Filled by injection, since nothing here assigns it; it receives the picked image paths for
     * compressing.
     */
    CommonPresenter commonPresenter;

    /**
     * The loaded image, scaled to cutView's width. It is the base for every filter and the
     * precondition that both printing and filter selection check.
     */
    private Bitmap sourceBitmap;
    /**
     * Output of ImageEnhancer for presets 15 and 16, handed to the presenter when printing.
     */
    private Bitmap processedBitmap;

    private String filePath;
    /**
     * Set once openPhotoPicker has run. From then on, a cancelled or failed first pick no longer
     * closes the screen.
     */
    private boolean photoChosen;
    /**
     * Rotation in degrees from getBitmapDegree for the latest path; it is applied before scaling.
     */
    private int imageRotation;

    /**
     * The preset's filters from FilterManager. applyFilter(true) caches them here, and seek-bar
     * changes reuse them.
     */
    private GPUImageFilterGroup filterGroup;
    /**
     * The preset last chosen in the filter list. It is null until one is picked, and
     * loadPreviewImage sets it back to null after a new image loads.
     */
    private PhotoEditEntity selectedEntity;

    /**
     * Neutral values: brightness 0 and contrast 1 add no filter in applyFilter, and filterId -1
     * matches the original-image entry.
     */
    private float brightness = 0f;
    private float contrast = 1f;
    private int filterId = -1;

    private View actionBar;
    private TextView    titleText;

    private LinearLayout printButton;
    private ImageView printImage;
    /**
     * Labels for the cut-number list, filled in onCreate.
     */
    private List<String> cutNumLabels = new ArrayList<>();


    /**
     * Decodes filePath on a new background thread, rotates it by imageRotation and scales it so
     * its width equals cutView's current width. It then stores the result in sourceBitmap and
     * hands it to GpuFilterProcessor on the UI thread. cutView must already be laid out, since a
     * width of 0 gives a scale of 0. Example: with a view width of 1080, a 4000×3000 bitmap gives
     * scale 0.27 and a 1080×810 sourceBitmap.
     */
    private void loadPreviewImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap decodedBitmap =
                            BitmapFactory.decodeFile(filePath);
                    // Any stored rotation, such as 90, 180 or 270, is applied here. A rotation of 0
                    // leaves the decoded bitmap as it is.
                    if (decodedBitmap != null && imageRotation != 0) {
                        decodedBitmap = BitmapUtils.rotate(decodedBitmap, imageRotation, true);                    }
                    // A null decode shows nothing, but the finally block below still dismisses the
                    // loading dialog.
                    if (decodedBitmap != null && !decodedBitmap.isRecycled()) {
                        int w = cutView.getWidth();
                        float scale = (float) w / decodedBitmap.getWidth();
                        sourceBitmap = BitmapUtils.scale(decodedBitmap, scale, scale, false);
                        // The view calls must run on the UI thread, so the rest is posted there.
                        // sourceBitmap is checked again because onDestroy or a rejected load may
                        // have cleared or recycled it in the meantime.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (sourceBitmap == null || sourceBitmap.isRecycled()) {
                                    return;
                                }
                                GpuFilterProcessor.getInstance().loadBitmapIntoCutView(ImagePrePrintActivity.this,
                                        sourceBitmap,
                                        cutView,
                                        cutView.getWidth(),
                                        sourceBitmap.getHeight(),
                                        new ItemClickListener() {
                                            @Override
                                            public void onCustomItemClick(boolean flag) {
                                                // flag true means the bitmap was accepted. Every
                                                // edit value returns to its neutral default
                                                // (brightness 0, contrast 1, no preset), the view's
                                                // height is set to the bitmap's height so the view
                                                // matches the image's aspect at full width, and the
                                                // image is shown through a pass-through
                                                // GPUImageFilter.
                                                if (flag) {
                                                    brightness = 0f;
                                                    contrast = 1f;
                                                    filterId = -1;
                                                    selectedEntity = null;
                                                    filterGroup = null;
                                                    cutView.getGPUImage().deleteImage();
                                                    findViewById(R.id.tv_shadow).setVisibility(View.GONE);
                                                    cutView.setScaleType(GPUImage.ScaleType.CENTER_CROP);
                                                    RelativeLayout.LayoutParams params = 
                                                            (RelativeLayout.LayoutParams) cutView.getLayoutParams();
                                                    params.height = sourceBitmap.getHeight();
                                                    cutView.setLayoutParams(params);
                                                    cutView.setImage(sourceBitmap);
                                                    cutView.setFilter(new GPUImageFilter());
                                                } else {
                                                    sourceBitmap = null;
                                                    cutView.getGPUImage().deleteImage();
                                                    cutView.setVisibility(View.GONE);
                                                    ToastUtils.showText(getResources()
                                                            .getString(R.string.str_picture_2_large));
                                                }
                                            }
                                        });
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs when the background work ends, which may be before the posted UI-thread
                    // runnable has finished.
                    hideLoading();
                }
            }
        }).start();
    }


    /**
     * isFromAlbum chooses the first image source: true starts the album picker in onCreate, false
     * starts the camera.
     */
    public static void start(Context context, boolean isFromAlbum) {
        Intent intent = new Intent(context, ImagePrePrintActivity.class);
        intent.putExtra("isFromAlbum", isFromAlbum);
        context.startActivity(intent);
    }

    @Override
    protected ActivityImagePrePrintBinding createViewBinding() {
        return ActivityImagePrePrintBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // This activity is passed in as both the ImagePrePrintView and the CallbackView of the
        // built component.
        ImagePrePrintComponent.newBuilder().appComponent(appComponent).imagePrePrintView(this).callbackView(this).build().inject(this);
    }

    @Override
    protected void initView() {
        actionBar = binding.rootActionbar;
        titleText = binding.tvTitle;
        printButton = binding.llImgPrint;
        printImage = binding.imgPrint;
        cutView = binding.gpuImageView;
        filterButton = binding.imgFilter;
        photoButton = binding.imgPhoto;
        rotationButton = binding.imgRotation;
        cutNumButton = binding.imgCutNum;
        filterListView = binding.lvFilter;
        filterPanel = binding.llFilter;
        cutNumPanel = binding.llCutNumView;
        hideButton = binding.imgHide;
    }

    @Override
    protected void initData() {
        // Every toolbar button routes to onViewClick, which dispatches on the view id.
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgHide.setOnClickListener(this::onViewClick);
        binding.imgFilter.setOnClickListener(this::onViewClick);
        binding.imgPhoto.setOnClickListener(this::onViewClick);
        binding.imgRotation.setOnClickListener(this::onViewClick);
        binding.imgCutNum.setOnClickListener(this::onViewClick);
        binding.llImgPrint.setOnClickListener(this::onViewClick);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as the album route.
        boolean isFromAlbum = getIntent().getBooleanExtra("isFromAlbum", true);

        EventReporter.getInstance().reportLanguageEvent(isFromAlbum ? "click_ImageSlicer" : "click_Camera");

        // Labels "1" to "5" for the cut-number list. Position p sets p + 1 divisions on the cut
        // view.
        for (int i = 0; i < 5; i++) {
            cutNumLabels.add(i + 1 + "");
        }

        RecyclerView cutNumView = findViewById(R.id.rcv_cut_num);
        cutView = findViewById(R.id.gpuImageView);
        brightnessSeekBar = findViewById(R.id.brightnessSeekBar);
        contrastSeekBar = findViewById(R.id.contrastSeekBar);
        brightnessSeekBarAr = findViewById(R.id.brightnessSeekBarAr);
        contrastSeekBarAr = findViewById(R.id.contrastSeekBarAr);

        // Only one of each pair of seek bars is shown: the Ar pair when the language id is 18, the
        // plain pair otherwise. bindSeekBarListeners makes the same test, so listeners sit only on
        // the visible pair.
        int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();

        brightnessSeekBar.setVisibility(currentLanguageId == 18 ? View.GONE : View.VISIBLE);
        brightnessSeekBarAr.setVisibility(currentLanguageId == 18 ? View.VISIBLE : View.GONE);
        contrastSeekBar.setVisibility(currentLanguageId == 18 ? View.GONE : View.VISIBLE);
        contrastSeekBarAr.setVisibility(currentLanguageId == 18 ? View.VISIBLE : View.GONE);

        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterListView.setLayoutManager(filterLayoutManager);
        // The adapter reports picks through onFilterSelected, since this activity is its
        // SelectListener.
        filterAdapter = new FilterListAdapter(FilterManager.getInstance().getFilterList());
        filterAdapter.setListener(this);
        filterListView.setAdapter(filterAdapter);

        cutNumAdapter = new CutNumAdapter(cutNumLabels);
        cutNumView.setAdapter(cutNumAdapter);
        cutNumView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cutNumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ((CutNumAdapter) adapter).setSelectedPosition(position);
                // Position 0 gives one division; position 4 gives five.
                cutView.setDivider(position + 1);
            }
        });
        bindSeekBarListeners();

        // The first image comes from the album after album permission, or from the camera once
        // camera permission is granted. A failure or cancel here closes the screen, because
        // photoChosen is still false.
        if (isFromAlbum) {
            CommonUtil.getInstance().requestAlbumPermission(this, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    ImagePickerHelper.getInstance().startSingleImagePick(ImagePrePrintActivity.this, new ImagePickerHelper.PickListener() {
                        @Override
                        public void onImagesPicked(List<String> imagePaths) {
                            Logger.info("imagePaths = " + imagePaths);
                            // Only the first path is used. paths starts with the picked file and
                            // may be swapped for a saved copy before compress.
                            if (!imagePaths.isEmpty()) {
                                String path = imagePaths.get(0);
                                List<String> paths = new ArrayList<>();
                                paths.add(path);
                                try {
                                    // This decode runs on whatever thread delivers the picker
                                    // result. imageRotation is re-read for this path first.
                                    imageRotation = CommonUtil.getInstance().getBitmapDegree(ImagePrePrintActivity.this, path);
                                    Bitmap cutViewBitmap =  BitmapFactory.decodeFile(path);
                                    if (cutViewBitmap != null && imageRotation != 0) {
                                        cutViewBitmap = BitmapUtils.rotate(cutViewBitmap, imageRotation, true);
                                    }
                                    // An effectively final copy, so the layout listener below can
                                    // capture it.
                                    Bitmap finalCutViewBitmap = cutViewBitmap;
                                    if (cutViewBitmap != null && !cutViewBitmap.isRecycled()) {
                                        // Passing through GONE to VISIBLE requests a new layout,
                                        // so the global layout listener added next runs and
                                        // cutView.getWidth() is known inside it.
                                        cutView.setVisibility(View.GONE);
                                        cutView.setVisibility(View.VISIBLE);
                                        cutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                // The listener removes itself at once, so it handles
                                                // only this one layout pass and not every later one.
                                                cutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                // Example: a 1080-wide view and a rotated 3024×4032
                                                // bitmap give a scale of about 0.357 and a 1080×1440
                                                // bitmap.
                                                float scale = (float) cutView.getWidth() / finalCutViewBitmap.getWidth();
                                                Bitmap mBitmap = BitmapUtils.scale(finalCutViewBitmap, scale, scale, true);
                                                ThreadUtils.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (mBitmap != null && !mBitmap.isRecycled()) {
                                                            GpuFilterProcessor.getInstance().loadBitmapIntoCutView(ImagePrePrintActivity.this, mBitmap, cutView, cutView.getWidth(), mBitmap.getHeight(), new ItemClickListener() {
                                                                @Override
                                                                public void onCustomItemClick(boolean flag) {
                                                                    if (flag) {
                                                                        // The scaled bitmap is saved as a PNG named by the
                                                                        // current time in milliseconds, in the data
                                                                        // directory's pic folder. If saving fails, paths
                                                                        // still holds the original file, so compress gets a
                                                                        // one-element list either way.
                                                                        String newImgPath = FileUtil.getOrCreateDataDir() + "pic/" + System.currentTimeMillis() + ".png";
                                                                        if (BitmapUtils.save(mBitmap, newImgPath, Bitmap.CompressFormat.PNG)) {
                                                                            paths.clear();
                                                                            paths.add(newImgPath);
                                                                        }

                                                                        commonPresenter.compress(paths);


                                                                    } else {
                                                                        ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                                                        openPhotoPicker();
                                                                    }

                                                                }
                                                            });
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    hideLoading();
                                }

                            }
                        }

                        // Closes the screen only while nothing has been chosen through
                        // openPhotoPicker. The same rule holds for onCancel below.
                        @Override
                        public void onError(String errorMessage) {
                            if (!photoChosen) {
                                finish();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (!photoChosen) {
                                finish();
                            }
                        }
                    });

                }
            });
        } else {
            PermissionHelper.getInstance().requestCameraPermission(this, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean flag) {
                    if (flag) {
                        ImagePickerHelper.getInstance().startCamera(ImagePrePrintActivity.this, new ImagePickerHelper.PickListener() {
                            @Override
                            public void onImagesPicked(List<String> imagePaths) {
                                Logger.info("imagePaths = " + imagePaths);
                                if (!imagePaths.isEmpty()) {
                                    // The camera route stores the path and lets resetEditor load
                                    // it. The album route, by contrast, scales the image and saves
                                    // a copy first.
                                    filePath = imagePaths.get(0);
                                    resetEditor();
                                }
                            }



                            @Override
                            public void onError(String errorMessage) {
                                if (!photoChosen) {
                                    finish();
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (!photoChosen) {
                                    finish();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Returns the editor to its start state for a new filePath, then loads the file once cutView
     * has been laid out. The local selectedEntity shadows the field, so only the adapter's
     * highlight moves to the original-image entry (id -1). The selectedEntity field, filterId and
     * the brightness and contrast values are reset later, in loadPreviewImage's success branch.
     */
    private void resetEditor() {
        imageRotation = CommonUtil.getInstance().getBitmapDegree(ImagePrePrintActivity.this, filePath);
        cutNumAdapter.setSelectedPosition(0);
        PhotoEditEntity selectedEntity = new PhotoEditEntity();
        selectedEntity.setId(-1);
        selectedEntity.setName(MyApplication.getInstance().getResources().getString(R.string.img_filter_src));
        selectedEntity.setTitle("P00");
        selectedEntity.setParameter(0);
        selectedEntity.setPicPath(R.mipmap.pic_filter_yuantu);
        filterAdapter.setSelectedEntity(selectedEntity);
        contrastSeekBar.setProgress(0f);
        contrastSeekBarAr.setProgress(0f);
        brightnessSeekBar.setProgress(0f);
        brightnessSeekBarAr.setProgress(0f);
        // Back to one division, matching cut-number position 0 selected above.
        cutView.setDivider(1);
        showLoading();
        // Waiting for a global layout ensures cutView has a width before loadPreviewImage scales
        // the bitmap to it.
        cutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadPreviewImage();
            }
        });
    }

    /**
     * Attaches listeners to the seek-bar pair made visible in onCreate; both pairs use the same
     * mapping. Brightness is progress / 10, so progress 3 gives 0.3. Contrast rises three times
     * faster above zero: progress -5 would give 1 - 0.5 = 0.5, progress 0 gives 1, and progress 5
     * gives 1 + 0.5 × 3 = 2.5.
     */
    private void bindSeekBarListeners() {
        if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
            brightnessSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    brightness = seekParams.progress / 10f;
                    // applyFilter(false) rebuilds only the filter chain. The bitmap and the cached
                    // preset group stay as they are, so dragging never reruns ImageEnhancer.
                    applyFilter(false);
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                }
            });
            contrastSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int progress = seekParams.progress;
                    contrast = progress <= 0 ? (1f + progress / 10f) : (1f + progress / 10f * 3f);
                    applyFilter(false);
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                }
            });
        } else {
            brightnessSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    brightness = seekParams.progress / 10f;
                    applyFilter(false);
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                }
            });
            contrastSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int progress = seekParams.progress;
                    contrast = progress <= 0 ? (1f + progress / 10f) : (1f + progress / 10f * 3f);
                    applyFilter(false);
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                }
            });
        }
    }

    /**
     * Marks that the user has taken over choosing (photoChosen), clears the toolbar highlights and
     * panels, then, after album permission, shows a popup. Position 0 picks from the album and
     * position 1 opens the camera. Both follow the same decode, rotate, scale, save and compress
     * steps as the first pick in onCreate, and a cancel or failure here leaves the screen open.
     */
    public void openPhotoPicker() {
        photoChosen = true;
        filterButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        photoButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        rotationButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        cutNumButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        hideButton.setVisibility(View.GONE);
        filterPanel.setVisibility(View.GONE);
        cutNumPanel.setVisibility(View.GONE);
        CommonUtil.getInstance().requestAlbumPermission(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                CustomSelectedPhotoPopup popup23 = new CustomSelectedPhotoPopup(ImagePrePrintActivity.this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int position) {
                        if (position == 0) {
                            ImagePickerHelper.getInstance().startSingleImagePick(ImagePrePrintActivity.this, new ImagePickerHelper.PickListener() {
                                @Override
                                public void onImagesPicked(List<String> imagePaths) {
                                    Logger.info("imagePaths = " + imagePaths);
                                    if (!imagePaths.isEmpty()) {
                                        String path = imagePaths.get(0);
                                        List<String> paths = new ArrayList<>();
                                        paths.add(path);
                                        try {
                                            imageRotation = CommonUtil.getInstance().getBitmapDegree(ImagePrePrintActivity.this, path);
                                            Bitmap cutViewBitmap =  BitmapFactory.decodeFile(path);
                                            if (cutViewBitmap != null && imageRotation != 0) {
                                                cutViewBitmap = BitmapUtils.rotate(cutViewBitmap, imageRotation, true);
                                            }
                                            Bitmap finalCutViewBitmap = cutViewBitmap;
                                            if (cutViewBitmap != null && !cutViewBitmap.isRecycled()) {
                                                cutView.setVisibility(View.GONE);
                                                cutView.setVisibility(View.VISIBLE);
                                                cutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                    @Override
                                                    public void onGlobalLayout() {
                                                        cutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                        float scale = (float) cutView.getWidth() / finalCutViewBitmap.getWidth();
                                                        Bitmap mBitmap = BitmapUtils.scale(finalCutViewBitmap, scale, scale, true);
                                                        ThreadUtils.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (mBitmap != null && !mBitmap.isRecycled()) {
                                                                    GpuFilterProcessor.getInstance().loadBitmapIntoCutView(ImagePrePrintActivity.this, mBitmap, cutView, cutView.getWidth(), mBitmap.getHeight(), new ItemClickListener() {
                                                                        @Override
                                                                        public void onCustomItemClick(boolean flag) {
                                                                            if (flag) {
                                                                                String newImgPath = FileUtil.getOrCreateDataDir() + "pic/" + System.currentTimeMillis() + ".png";
                                                                                if (BitmapUtils.save(mBitmap, newImgPath, Bitmap.CompressFormat.PNG)) {
                                                                                    paths.clear();
                                                                                    paths.add(newImgPath);
                                                                                }
                                                                                commonPresenter.compress(paths);
                                                                            } else {
                                                                                ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                                                                openPhotoPicker();
                                                                            }

                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        });
                                                    }
                                                });

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            hideLoading();
                                        }


                                    }
                                }

                                @Override
                                public void onError(String errorMessage) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else if (position == 1) {
                            PermissionHelper.getInstance().requestCameraPermission(ImagePrePrintActivity.this, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean flag) {
                                    if (flag) {
                                        ImagePickerHelper.getInstance().startCamera(ImagePrePrintActivity.this, new ImagePickerHelper.PickListener() {
                                            @Override
                                            public void onImagesPicked(List<String> imagePaths) {
                                                Logger.info("imagePaths = " + imagePaths);
                                                if (!imagePaths.isEmpty()) {
                                                    String path = imagePaths.get(0);
                                                    List<String> paths = new ArrayList<>();
                                                    paths.add(path);
                                                    try {
                                                        imageRotation = CommonUtil.getInstance().getBitmapDegree(ImagePrePrintActivity.this, path);
                                                        Bitmap cutViewBitmap =  BitmapFactory.decodeFile(path);
                                                        if (cutViewBitmap != null && imageRotation != 0) {
                                                            cutViewBitmap = BitmapUtils.rotate(cutViewBitmap, imageRotation, true);
                                                        }
                                                        Bitmap finalCutViewBitmap = cutViewBitmap;
                                                        if (cutViewBitmap != null && !cutViewBitmap.isRecycled()) {
                                                            cutView.setVisibility(View.GONE);
                                                            cutView.setVisibility(View.VISIBLE);
                                                            cutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                @Override
                                                                public void onGlobalLayout() {
                                                                    cutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                                    float scale = (float) cutView.getWidth() / finalCutViewBitmap.getWidth();
                                                                    Bitmap mBitmap = BitmapUtils.scale(finalCutViewBitmap, scale, scale, true);
                                                                    ThreadUtils.runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            if (mBitmap != null && !mBitmap.isRecycled()) {
                                                                                GpuFilterProcessor.getInstance().loadBitmapIntoCutView(ImagePrePrintActivity.this, mBitmap, cutView, cutView.getWidth(), mBitmap.getHeight(), new ItemClickListener() {
                                                                                    @Override
                                                                                    public void onCustomItemClick(boolean flag) {
                                                                                        if (flag) {
                                                                                            String newImgPath = FileUtil.getOrCreateDataDir() + "pic/" + System.currentTimeMillis() + ".png";
                                                                                            if (BitmapUtils.save(mBitmap, newImgPath, Bitmap.CompressFormat.PNG)) {
                                                                                                paths.clear();
                                                                                                paths.add(newImgPath);
                                                                                            }
                                                                                            commonPresenter.compress(paths);
                                                                                        } else {
                                                                                            ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                                                                            openPhotoPicker();
                                                                                        }

                                                                                    }
                                                                                });
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            });

                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    } finally {
                                                        hideLoading();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(String errorMessage) {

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
                // Touching outside, pressing back and dragging do not dismiss this popup.
                XPopup.Builder builder23 = new XPopup.Builder(ImagePrePrintActivity.this);
                builder23.dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .enableDrag(false)
                        .asCustom(popup23).show();

            }
        });

    }


    /**
     * Builds the filter chain for cutView. With updateImage true, which means a preset was just
     * picked, it first chooses the image: preset 15 shows ImageEnhancer.autoThreshold of
     * sourceBitmap, 16 shows ImageEnhancer.sketchDefault, and any other id shows sourceBitmap. It
     * then fetches the preset's group for filterId at the current contrast. Filters are added in
     * order: brightness if not 0, contrast if not 1, then the preset's filters.
     */
    public void applyFilter(boolean updateImage) {
        if (updateImage) {
            // filters 15 and 16 render a processed copy of the source bitmap
            if (filterId == 15) {
                processedBitmap = ImageEnhancer.autoThreshold(sourceBitmap);
                if (processedBitmap != null && !processedBitmap.isRecycled()) {
                    cutView.setImage(processedBitmap);
                    cutView.setFilter(new GPUImageFilter());
                }
            } else if (filterId == 16) {
                processedBitmap = ImageEnhancer.sketchDefault(sourceBitmap);
                if (processedBitmap != null && !processedBitmap.isRecycled()) {
                    cutView.setImage(processedBitmap);
                }
            } else {
                cutView.setImage(sourceBitmap);
            }
            // The preset group is cached in filterGroup, so seek-bar changes reuse it without
            // calling FilterManager again.
            filterGroup = FilterManager.getInstance().getFilterGroup(filterId, contrast);
        }
        GPUImageFilterGroup group = new GPUImageFilterGroup();
        if (brightness != 0f) {
            group.addFilter(new GPUImageBrightnessFilter(brightness));
        }
        if (contrast != 1f) {
            group.addFilter(new GPUImageContrastFilter(contrast));
        }
        if (filterGroup != null) {
            // The preset's filters are copied into the new group one by one, so the brightness and
            // contrast filters added above run before them.
            for (GPUImageFilter filter : (List<GPUImageFilter>) filterGroup.getFilters()) {
                group.addFilter(filter);
            }
        }
        // With brightness 0, contrast 1 and no preset, the group would be empty. A pass-through
        // GPUImageFilter is added so setFilter always receives at least one filter.
        if (group.getFilters().size() == 0) {
            group.addFilter(new GPUImageFilter());
        }
        cutView.setFilter(group);
    }

    /**
     * Takes the list's first file as the new filePath, so the list must hold at least one file. It
     * then resets the editor as resetEditor does, with the same local selectedEntity shadowing,
     * but loads at once instead of waiting for a layout, so cutView must already have its width.
     */
    @Override
    public void onListUpdated(List<File> files) {
        filePath = files.get(0).getPath();
        imageRotation = CommonUtil.getInstance().getBitmapDegree(ImagePrePrintActivity.this, filePath);
        cutNumAdapter.setSelectedPosition(0);
        PhotoEditEntity selectedEntity = new PhotoEditEntity();
        selectedEntity.setId(-1);
        selectedEntity.setName(MyApplication.getInstance().getResources().getString(R.string.img_filter_src));
        selectedEntity.setTitle("P00");
        selectedEntity.setParameter(0);
        selectedEntity.setPicPath(R.mipmap.pic_filter_yuantu);
        filterAdapter.setSelectedEntity(selectedEntity);
        contrastSeekBar.setProgress(0f);
        contrastSeekBarAr.setProgress(0f);
        brightnessSeekBar.setProgress(0f);
        brightnessSeekBarAr.setProgress(0f);
        cutView.setDivider(1);
        showLoading();
        loadPreviewImage();
    }

    @Override
    public void initData(Bundle bundle) {
        // Sets up the status bar with dark icons over the action bar.
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        // The stored filter name starts empty; the print button overwrites it with the chosen
        // preset's name.
        String filterName = "";
        PreferencesUtils.putString("KEY_NAME_FILTER_NAME", filterName);
        titleText.setText(getString(R.string.home_Photo_Print));
        titleText.setTextColor(getResources().getColor(R.color.color000000));
        actionBar.setBackgroundResource(R.color.colorFFFFFF);
        {
            printButton.setVisibility(View.VISIBLE);
            printButton.setBackgroundResource(R.drawable.shape_language_sure_selected_bg);
            printImage.setAlpha(1.0f);
        }
        // Device type 4 hides the cut-number button; the same type also prints through
        // toFlutterPrint in onViewClick.
        if (CommonUtil.getInstance().getDeviceType() == 4) {
            cutNumButton.setVisibility(View.GONE);
        } else {
            cutNumButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ImagePrePrintActivity getImagePrePrintActivity() {
        return this;
    }

    /**
     * Called from the UI thread and also from loadPreviewImage's background thread in its finally
     * block.
     */
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1001 and 1002 go to ImagePickerHelper, 188 carries a PictureSelector result
        // handled here, and 1010 continues printing after RESULT_OK.
        if (requestCode == 1001 || requestCode == 1002) {
            ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == 188) {
            CommonUtil.getInstance().onSelectorResult(this);
            // On any result other than RESULT_OK, or with no data, the activity closes only if no
            // photo has been chosen yet.
            if (resultCode == RESULT_OK && data != null) {
                // Only the first selected media item is used.
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result.size() > 0) {
                    LocalMedia media = result.get(0);

                    Logger.debug(
                            "CompressPath：" + media.getCompressPath() + "\n" +
                                    "Original：" + media.getPath() + "\n" +
                                    "CropPath：" + media.getCutPath() + "\n" +
                                    "isOriginal：" + media.isOriginal() + "\n" +
                                    "OriginalPath：" + media.getOriginalPath() + "\n" +
                                    "Android Q To Path：" + media.getSandboxPath() + "\n" +
                                    "文件名: " + media.getFileName() + "\n" +
                                    "是否压缩:" + media.isCompressed() + "\n" +
                                    "压缩:" + media.getCompressPath() + "\n" +
                                    "初始路径:" + media.getPath() + "\n" +
                                    "绝对路径:" + media.getRealPath() + "\n" +
                                    "是否裁剪:" + media.isCut() + "\n" +
                                    "裁剪路径:" + media.getCutPath() + "\n" +
                                    "是否开启原图:" + media.isOriginal() + "\n" +
                                    "原图路径:" + media.getOriginalPath() + "\n" +
                                    "沙盒路径:" + media.getSandboxPath() + "\n" +
                                    "水印路径:" + media.getWatermarkPath() + "\n" +
                                    "视频缩略图:" + media.getVideoThumbnailPath() + "\n" +
                                    "原始宽高: " + media.getWidth() + "x" + media.getHeight() + "\n" +
                                    "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight() + "\n" +
                                    "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()) + "\n" +
                                    "文件时长: " + media.getDuration()
                    );
                    // The real path is preferred; when it is empty, the plain media path is used
                    // instead.
                    String realPath = media.getRealPath();

                    if (TextUtils.isEmpty(realPath)) {
                        realPath = media.getPath();
                    }
                    List<String> paths = new ArrayList<>();
                    paths.add(realPath);
                    // From here on this follows the same decode, rotate, scale, save and compress
                    // steps as the pickers in onCreate and openPhotoPicker.
                    try {
                        imageRotation = CommonUtil.getInstance().getBitmapDegree(ImagePrePrintActivity.this, realPath);
                        Bitmap cutViewBitmap = BitmapFactory.decodeFile(realPath);
                        if (cutViewBitmap != null && imageRotation != 0) {
                            cutViewBitmap = BitmapUtils.rotate(cutViewBitmap, imageRotation, true);
                        }
                        Bitmap finalCutViewBitmap = cutViewBitmap;
                        if (cutViewBitmap != null && !cutViewBitmap.isRecycled()) {
                            cutView.setVisibility(View.GONE);
                            cutView.setVisibility(View.VISIBLE);
                            cutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    cutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    float scale = (float) cutView.getWidth() / finalCutViewBitmap.getWidth();
                                    Bitmap mBitmap = BitmapUtils.scale(finalCutViewBitmap, scale, scale, true);
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mBitmap != null && !mBitmap.isRecycled()) {
                                                GpuFilterProcessor.getInstance().loadBitmapIntoCutView(ImagePrePrintActivity.this, mBitmap, cutView, cutView.getWidth(), mBitmap.getHeight(), new ItemClickListener() {
                                                    @Override
                                                    public void onCustomItemClick(boolean flag) {
                                                        if (flag) {
                                                            String newImgPath = FileUtil.getOrCreateDataDir() + "pic/" + System.currentTimeMillis() + ".png";
                                                            if (BitmapUtils.save(mBitmap, newImgPath, Bitmap.CompressFormat.PNG)) {
                                                                paths.clear();
                                                                paths.add(newImgPath);
                                                            }
                                                            commonPresenter.compress(paths);
                                                        } else {
                                                            ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                                            openPhotoPicker();
                                                        }

                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        hideLoading();
                    }

                }
            } else if (!photoChosen) {
                finish();
            }
        } else if (requestCode == 1010) {
            // Printing continues only if a device is connected; otherwise this result does
            // nothing.
            if (resultCode == RESULT_OK) {
                if (CommonUtil.getInstance().isDeviceConnected(this)) {
                    // These device models first get the paper popup; other models print straight
                    // away.
                    if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewModelDevice()) {
                        CustomA4SelectPaperPopup popup23 = new CustomA4SelectPaperPopup(this, false, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean flag) {

                                DevInfoEntity connectInfo = DeviceManager.getInstance().getConnectedDevice();
                                if (connectInfo != null) {
                                    // The paper type is the stored popup choice. When none is
                                    // stored, it defaults to type 0 if the stored device type is 2
                                    // or absent, and to 3 otherwise. Type 1 maps to index 0, type
                                    // 2 to index 1, and anything else to index 2, so with nothing
                                    // stored the index is 2.
                                    int selectPaperType = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                                    int selectPaperIndex = 2;
                                    if (selectPaperType == 1) {
                                        selectPaperIndex = 0;
                                    } else if (selectPaperType == 2) {
                                        selectPaperIndex = 1;
                                    }
                                    connectInfo.setA9576(selectPaperIndex);
                                    DeviceManager.getInstance().applyA9InchesDefault(selectPaperIndex);
                                    DeviceManager.getInstance().sendPaperType(0);
                                }
                                // invertable is true only for presets 15 and 16, the two for which
                                // applyFilter builds processedBitmap.
                                boolean invertable = selectedEntity != null && (selectedEntity.getId() == 15 || selectedEntity.getId() == 16);
                                presenter.toPrint(cutView, processedBitmap, invertable);
                            }
                        });
                        XPopup.Builder builder23 = new XPopup.Builder(this);
                        builder23.dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                .enableDrag(false)
                                .asCustom(popup23).show();
                    } else {
                        boolean invertable = selectedEntity != null && (selectedEntity.getId() == 15 || selectedEntity.getId() == 16);
                        presenter.toPrint(cutView, processedBitmap, invertable);
                    }
                }

            }
        }
    }

    /**
     * Recycles both bitmaps and clears the fields, so callbacks that still check them find them
     * null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (processedBitmap != null && !processedBitmap.isRecycled()) {
            processedBitmap.recycle();
            processedBitmap = null;
        }
    }

    /**
     * Runs on the main thread. Event 10073 carries a new image path and reloads it while keeping
     * the current brightness, contrast and preset. Event 10150 re-posts its path as a sticky 10073
     * event, and 10184 opens the picker.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getEventCode()) {
            case 10073:
                String path = (String) event.getMessage();
                // filePath is set even for an empty path; in that case nothing else changes.
                filePath = path;
                if (!TextUtils.isEmpty(path)) {
                    cutView.setScaleType(GPUImage.ScaleType.CENTER_CROP);
                    cutView.setRatio(0);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        float scale = (float) cutView.getWidth() / bitmap.getWidth();
                        // The old source bitmap is recycled before the new one replaces it.
                        // processedBitmap is only replaced, under presets 15 and 16.
                        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                            sourceBitmap.recycle();
                            sourceBitmap = null;
                        }
                        // Scaled to the cut view's width as in loadPreviewImage; unlike there, no
                        // rotation is applied to this path.
                        sourceBitmap = BitmapUtils.scale(bitmap, scale, scale, false);
                        if (sourceBitmap != null) {
                            // New layout params fix the view's height to the bitmap's height,
                            // matching its aspect at full width.
                            RelativeLayout.LayoutParams params =
                                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                            sourceBitmap.getHeight());
                            cutView.setLayoutParams(params);
                            // The image choice here keys on filterId, while the preset group below
                            // keys on selectedEntity's id; onFilterSelected sets both together. If
                            // selectedEntity is null, the previous filterGroup stays.
                            if (filterId == 15) {
                                processedBitmap = ImageEnhancer.autoThreshold(sourceBitmap);
                                cutView.setImage(processedBitmap);
                            } else if (filterId == 16) {
                                processedBitmap = ImageEnhancer.sketchDefault(sourceBitmap);
                                cutView.setImage(processedBitmap);
                            } else {
                                cutView.setImage(sourceBitmap);
                            }
                            if (selectedEntity != null) {
                                filterGroup = FilterManager.getInstance().getFilterGroup(selectedEntity.getId(), contrast);
                            }
                            // Builds the same chain as applyFilter: brightness, contrast, then the
                            // preset's filters, or a single pass-through filter when none of these
                            // apply.
                            GPUImageFilterGroup group = new GPUImageFilterGroup();
                            if (brightness != 0f) {
                                group.addFilter(new GPUImageBrightnessFilter(brightness));
                            }
                            if (contrast != 1f) {
                                group.addFilter(new GPUImageContrastFilter(contrast));
                            }
                            if (filterGroup != null) {
                                for (GPUImageFilter filter : (List<GPUImageFilter>) filterGroup.getFilters()) {
                                    group.addFilter(filter);
                                }
                            }
                            if (group.getFilters().size() == 0) {
                                group.addFilter(new GPUImageFilter());
                            }
                            cutView.setFilter(group);
                        }
                    }
                }
                break;
            case 10150:
                String imgPath = (String) event.getMessage();
                EventBus.getDefault().postSticky(new MessageEvent(10073, imgPath));
                break;
            case 10184:
                openPhotoPicker();
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cutView != null) {
            cutView.onResume();
        }
    }

    /**
     * Ignores clicks that ClickUtils counts as too fast, then dispatches on the id. The filter and
     * cut-number buttons highlight themselves and show their panel along with the hide button. The
     * rotation and hide buttons clear every highlight and panel, and the photo button does the
     * same through openPhotoPicker.
     */
    public void onViewClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        boolean enhancePrint;
        int i = v.getId();
        if (i == R.id.close) {
            finish();
        } else if (i == R.id.imgFilter) {
            filterButton.setBackgroundColor(getResources().getColor(R.color.colorF5F5F5));
            photoButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            rotationButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            cutNumButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            hideButton.setVisibility(View.VISIBLE);
            filterPanel.setVisibility(View.VISIBLE);
            cutNumPanel.setVisibility(View.GONE);

        } else if (i == R.id.imgCutNum) {
            filterButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            photoButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            rotationButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            cutNumButton.setBackgroundColor(getResources().getColor(R.color.colorF5F5F5));
            hideButton.setVisibility(View.VISIBLE);
            filterPanel.setVisibility(View.GONE);
            cutNumPanel.setVisibility(View.VISIBLE);

        } else if (i == R.id.imgPhoto) {
            openPhotoPicker();

        } else if (i == R.id.imgRotation) {
            // Rotation needs a file to work on; it opens RotateCropActivity with filePath.
            if (filePath == null) {
                ToastUtils.showText(getResources().getString(R.string.select_picture_first));
                return;
            }
            filterButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            photoButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            rotationButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            cutNumButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            RotateCropActivity.startWithPath(this, filePath);
            hideButton.setVisibility(View.GONE);
            filterPanel.setVisibility(View.GONE);
            cutNumPanel.setVisibility(View.GONE);

        } else if (i == R.id.llImgPrint) {
            // Printing needs a loaded sourceBitmap, which is null before the first load and after
            // a rejected one.
            if (sourceBitmap == null) {
                ToastUtils.showText(getResources().getString(R.string.select_picture_first));
                return;
            }
            // The try stops a null selectedEntity, when no preset has been picked since loading,
            // from ending the print; the stored name then stays as it was.
            try {
                PreferencesUtils.putString("KEY_NAME_FILTER_NAME", selectedEntity.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Device type 4 prints through toFlutterPrint and returns before the device check and
            // the paper popup.
            if (CommonUtil.getInstance().getDeviceType() == 4) {
                EventReporter.getInstance().reportLanguageEvent("C1_预览_图片打印");
                enhancePrint = selectedEntity != null && (selectedEntity.getId() == 15 || selectedEntity.getId() == 16);
                presenter.toFlutterPrint(cutView, processedBitmap, enhancePrint);
                return;
            }



            // Position -1 shows the connect prompt. Any other position continues the same way as
            // the 1010 result in onActivityResult, including the paper popup for the same models.
            CommonUtil.getInstance().checkPrintDevice(this, 5, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    if (position == -1) {
                        DeviceManager.getInstance().showConnectPrompt(ImagePrePrintActivity.this);
                    } else {
                        if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewModelDevice()) {
                            CustomA4SelectPaperPopup popup23 = new CustomA4SelectPaperPopup(ImagePrePrintActivity.this, false, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean flag) {

                                    DevInfoEntity connectInfo = DeviceManager.getInstance().getConnectedDevice();
                                    if (connectInfo != null) {
                                        // Uses the same paper index mapping as in
                                        // onActivityResult: with nothing stored, the index is 2.
                                        int selectPaperType = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                                        int selectPaperIndex = 2;
                                        if (selectPaperType == 1) {
                                            selectPaperIndex = 0;
                                        } else if (selectPaperType == 2) {
                                            selectPaperIndex = 1;
                                        }
                                        connectInfo.setA9576(selectPaperIndex);
                                        DeviceManager.getInstance().applyA9InchesDefault(selectPaperIndex);
                                        DeviceManager.getInstance().sendPaperType(0);
                                    }
                                    boolean invertable = selectedEntity != null && (selectedEntity.getId() == 15 || selectedEntity.getId() == 16);
                                    presenter.toPrint(cutView, processedBitmap, invertable);
                                }
                            });
                            XPopup.Builder builder23 = new XPopup.Builder(ImagePrePrintActivity.this);
                            builder23.dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                    .enableDrag(false)
                                    .asCustom(popup23).show();
                        } else {
                            boolean invertable = selectedEntity != null && (selectedEntity.getId() == 15 || selectedEntity.getId() == 16);
                            presenter.toPrint(cutView, processedBitmap, invertable);
                        }

                    }
                }
            });


        } else if (i == R.id.imgHide) {
            filterButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            photoButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            rotationButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            cutNumButton.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
            hideButton.setVisibility(View.GONE);
            filterPanel.setVisibility(View.GONE);
            cutNumPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Ignores picks until an image is loaded, then records the entity and its id and rebuilds the
     * image and chain through applyFilter(true). The loading dialog is shown and hidden around
     * that call on the same thread.
     */
    @Override
    public void onFilterSelected(PhotoEditEntity entity) {
        if (sourceBitmap == null) {
            ToastUtils.showText(getResources().getString(R.string.select_picture_first));
            return;
        }
        selectedEntity = entity;
        filterId = entity.getId();
        showLoading();
        applyFilter(true);
        hideLoading();
    }


}
