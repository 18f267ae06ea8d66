/*
 * Edits one image for A4 printing: the working file (operationPath) is decoded, scaled to the
 * width of a GPUImage cut view and shown with a preset filter from a list plus brightness and
 * contrast set on two 0–20 seek bars. Crop-style tools (eraser, rotate) run in other activities
 * and report a new working file back through onEvent, which reloads the preview. The ImageModel
 * arrives in the launch intent or, failing that, as JSON from preferences, and is updated and
 * handed back on leaving. On completion, fromWhere picks the output path: 3 renders PNGs and sends
 * them to Flutter through FlutterBoost, other non-zero values record slider state and post event
 * 10167, and 0 renders the view's output into the files before posting 10167. Cancel and back copy
 * the original into a temporary working file and post 10167 without saving edits.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4PhotoEditBinding;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.a4.A4PhotoEditPresenter;
import com.welmelio.peripage.mvp.ui.adapter.a4.A4FilterListAdapter;
import com.welmelio.peripage.mvp.ui.weight.CustomA4SeekBar;
import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.GpuFilterProcessor;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.VibrationUtils;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.A4PhotoEditView;
import app.di.DaggerA4PhotoEditComponent;
import filter.FilterManager;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import app.imaging.ImageEnhancer;
import log.Logger;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A4纸 图片编辑/修图 页面
 */
public class A4PhotoEditActivity extends BaseBindingActivity<A4PhotoEditPresenter, ActivityA4PhotoEditBinding> implements A4PhotoEditView, A4FilterListAdapter.OnFilterSelectListener {
    private LinearLayout cropLayout;//裁剪
    private ImageView resetIcon;//还原图标
    private ImageView completeIcon;//完成图标
    private LinearLayout filterLayout;//滤镜
    private LinearLayout adjustLayout;//调整
    private GPUImageCutView filterView;//效果展示区域
    private RecyclerView filterList;//滤镜列表
    private LinearLayout adjustControllerLayout;//亮度调节
    private ImageView brightnessIcon;
    private ImageView contrastIcon;
    private CustomA4SeekBar brightnessSeekBar;
    private CustomA4SeekBar contrastSeekBar;

    private A4FilterListAdapter filterAdapter;
    private String localPath; //图片原始地址
    private String operationPath; //图片运算集处理后最终地址
    private int fileId;
    private PhotoEditEntity currentEntity;
    private Bitmap displayBitmap;//展示用的bitmap
    /**
     * Derived in loadImage from the display bitmap's width/height ratio and capped at 20; in this
     * class it is only written and logged.
     */
    private int thresholdLevel = 10;
    /**
     * Indexes filterAdapter's data, not filter ids; loadImage uses it after each reload to re-run
     * onFilterSelected on the same entry.
     */
    private int selectedIndex = -1; //-1 代表原片， >=0 代表其他滤镜
    /**
     * Decoded from localPath in initData; fromWhere 0 renders from it when nothing was edited, and
     * onDestroy recycles it.
     */
    private Bitmap originalBitmap;
    /**
     * Replaced on every filter change that needs a pre-processed base image (ids 15, 16, 17 and
     * -1); the old one is recycled first.
     */
    private Bitmap previewBitmap;//单独计算过的过渡展示bitmap
    /**
     * True from initData until the first updateResetButton call made after isReset has been
     * consumed; while true, onFilterSelected re-applies even an unchanged entity and restores the
     * saved slider positions.
     */
    private boolean firstLoad;
    /**
     * Comes from the launch intent or preferences; its paths, slider progress and filter entity
     * are overwritten before it is posted back with event 10167 or used for the Flutter result.
     */
    private ImageModel imageModel;
    /**
     * Chooses the completion branch in onViewClick: 3, any other non-zero value, or 0 (the default
     * when the extra is absent).
     */
    private int fromWhere;
    private int unusedLevel = 0;
    /**
     * Defaults to 0 when launched through start; only used as the "index" entry of the Flutter
     * result.
     */
    private int position;
    /**
     * Set whenever onEvent receives a new or changed working file and cleared by reset; on
     * completion it decides whether the working file must be moved into localPath before saving.
     */
    private boolean hasEdits; //有被编辑过
    /**
     * Passed unchanged to the eraser and rotate launchers; nothing in this class changes it from
     * 0.
     */
    private int requestCode = 0;
    /**
     * List position of the model's saved filter found in initData, or -1 when none matched; reset
     * returns the selection here.
     */
    private int originalIndex = -1;
    /**
     * Built by FilterManager for the current entity with the contrast value current at that
     * moment; both slider listeners append its filters after brightness and contrast, except for
     * ids 15, 16 and 17, whose effect lives in previewBitmap instead.
     */
    private GPUImageFilterGroup presetFilter;

    /**
     * Read from the model in initData and again on reset; reset derives brightness from it with
     * the same formula the slider uses.
     */
    private int lightLevel = 10; //调整默认要显示的亮度
    /**
     * Same role as lightLevel for contrast, run through the contrast mapping table on reset.
     */
    private int contrastLevel = 10; //调整默认要显示的对比度

    /**
     * Holds the fromUser flag of the most recent progress change on either slider, so a
     * programmatic setProgress after a user drag clears it again.
     */
    private boolean userAdjusted;//用于判断跳转完成时是否是用户调整的
    private boolean processing;//图片加载失败时为 true
    /**
     * Slider progress p maps to ((p - 10) / 20) * 2, a range of -1 to 1; for example p = 13 gives
     * 0.3 and p = 10 gives 0, which the filter builders treat as "no brightness filter".
     */
    private float brightness = 0f; //用于显示计算的亮度
    /**
     * 1 means neutral; the slider's raw value ((p - 10) / 20) * 8 is remapped so negative
     * positions become 0.9 down to 0, while positive positions pass through unchanged up to 4.
     */
    private float contrast = 1f; //用于显示计算的对比度
    private float pixelScale = 1f;
    private float scaleFactor = 1f;
    /**
     * Width and height ratios are only forwarded to the eraser and rotate activities; this class
     * keeps them at 1.
     */
    private float widthRatio = 1f;
    private float heightRatio = 1f;

    /**
     * One-shot flag consumed by the next updateResetButton call, which then greys the reset icon;
     * true at launch and set again by the reset button.
     */
    private boolean isReset = true;

    /**
     * Launches without a position, so initData reads position as 0; the model travels as a
     * Serializable under "serializable_data".
     */
    public static void start(Context context, ImageModel imageModel, int mFromWhere) {
        Intent intent = new Intent(context, A4PhotoEditActivity.class);
        intent.putExtra("serializable_data", imageModel);
        intent.putExtra("fromWhere", mFromWhere);
        context.startActivity(intent);
    }

    /**
     * Same as start but also passes the list position that fromWhere 3 returns to Flutter as
     * "index".
     */
    public static void startAtPosition(Context context, ImageModel imageModel, int mFromWhere, int position) {
        Intent intent = new Intent(context, A4PhotoEditActivity.class);
        intent.putExtra("serializable_data", imageModel);
        intent.putExtra("fromWhere", mFromWhere);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * 重新加载图片并运算特效
     *
     * @param forceUpdate 滤镜相同时也重新运算
     */
    private void loadImage(boolean forceUpdate) {
        // Decoding waits for the next global layout so filterView has a measured width to scale
        // to; the decode runs on a worker thread and every view change is posted back to the UI
        // thread.
        try {
            showLoading2(false);
            // Hiding then showing the view requests a new layout pass, so the listener registered
            // below fires even when the view was already laid out; it also makes the view visible
            // again after a failed load hid it.
            filterView.setVisibility(View.GONE);
            filterView.setVisibility(View.VISIBLE);
            // The listener removes itself on its first call, so each loadImage call decodes once;
            // left registered, every later layout pass would reload the image.
            filterView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            filterView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            ThreadUtils.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Cleared before each attempt; every failure branch below
                                        // sets it back to true.
                                        processing = false;
                                        // Reads operationPath rather than localPath so the preview
                                        // reflects rotate and eraser results as well as reset
                                        // copies.
                                        Bitmap bitmapFit = BitmapUtils.loadBitmap(operationPath);
                                        if (bitmapFit != null && !bitmapFit.isRecycled()) {
                                            // Scales to the view width keeping the aspect ratio: a
                                            // 2160-pixel-wide file in a 1080-pixel view gives
                                            // scale 0.5. At exactly 1 a mutable copy is taken
                                            // instead, so displayBitmap is always a bitmap
                                            // separate from bitmapFit.
                                            float scale = (float) filterView.getWidth() / (float) bitmapFit.getWidth();
                                            if (scale == 1) {
                                                displayBitmap = bitmapFit.copy(bitmapFit.getConfig(), true);
                                            } else {
                                                displayBitmap = BitmapUtils.scaleBitmap(bitmapFit, scale, scale, false);
                                            }
                                            // Everything below touches views or the GPU view, so
                                            // it runs on the UI thread.
                                            ThreadUtils.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // displayBitmap may have been recycled by onDestroy
                                                    // between the worker thread and this callback, hence
                                                    // the second check.
                                                    if (displayBitmap != null && !displayBitmap.isRecycled()) {

                                                        int width = displayBitmap.getWidth();
                                                        int height = displayBitmap.getHeight();
                                                        // Ratio is width over height; e.g. 600 by 3000 gives
                                                        // 0.2, which falls in the narrow band and yields
                                                        // (int) (0.2 / 0.016) = 12, while 1080 by 1440 gives
                                                        // 0.75, then 37, capped to 20.
                                                        float ratio = (float) width / (float) height;

                                                        if (ratio < 0.3f && ratio > 0.1f) {
                                                            thresholdLevel = (int) (ratio / 0.016f);
                                                        } else {
                                                            thresholdLevel = (int) (ratio / 0.02f);
                                                        }
                                                        thresholdLevel = Math.min(thresholdLevel, 20);

                                                        Logger.debug("thread = " + thresholdLevel);

                                                        // Overlay shown while the GPU view loads; it is
                                                        // hidden again once the load succeeds.
                                                        findViewById(R.id.tvShadow).setVisibility(View.VISIBLE);
                                                        filterView.setScaleType(GPUImage.ScaleType.CENTER_CROP);

                                                        // Height follows the bitmap's aspect ratio at the
                                                        // view's width: a 1080 by 1440 display bitmap in a
                                                        // 1080-wide view gives h = 1440.
                                                        float w = filterView.getWidth(); //宽高比例不变
                                                        final float h = (w * height) / width;
                                                        // The callback reports whether the GPU view accepted
                                                        // the bitmap; all follow-up work, including
                                                        // dismissing the loading dialog, happens inside it.
                                                        GpuFilterProcessor.getInstance().loadBitmapIntoCutView(A4PhotoEditActivity.this, displayBitmap, filterView, (int) w, (int) h, new ItemClickListener() {
                                                            @Override
                                                            public void onCustomItemClick(boolean isSuccess) {
                                                                if (isSuccess) {
                                                                    // Resizes the view to the computed height so its box
                                                                    // matches the image instead of cropping it with
                                                                    // CENTER_CROP.
                                                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) filterView.getLayoutParams();
                                                                    params.height = (int) h;
                                                                    filterView.setLayoutParams(params);

                                                                    // With a filter selected, onFilterSelected runs with
                                                                    // the caller's forceUpdate and rebuilds the whole
                                                                    // chain; with none selected the current GPU filter
                                                                    // is left as it was, apart from the first-load
                                                                    // restore below.
                                                                    if (selectedIndex != -1) {
                                                                        PhotoEditEntity photoEditEntity = filterAdapter.getData().get(selectedIndex);
                                                                        onFilterSelected(photoEditEntity, selectedIndex, forceUpdate);
                                                                    } else {
                                                                        // Restoring progress fires the slider listeners,
                                                                        // which rebuild the filter group and call
                                                                        // updateResetButton, so the saved brightness and
                                                                        // contrast reach the preview this way.
                                                                        if (firstLoad) {
                                                                            int brightnessLevel = imageModel.getLightProgress();
                                                                            brightnessSeekBar.setProgress(brightnessLevel);
                                                                            brightnessSeekBar.setValue(String.valueOf(brightnessLevel - 10));

                                                                            int contrastLevel = imageModel.getContrastProgress();
                                                                            contrastSeekBar.setProgress(contrastLevel);
                                                                            contrastSeekBar.setValue(String.valueOf(contrastLevel - 10));
                                                                        }
                                                                    }
                                                                    findViewById(R.id.tvShadow).setVisibility(View.GONE);
                                                                    processing = false;
                                                                } else {
                                                                    // The view's image is cleared and the view hidden;
                                                                    // the next loadImage call makes it visible again.
                                                                    displayBitmap = null;
                                                                    filterView.getGPUImage().deleteImage();
                                                                    filterView.setVisibility(View.GONE);

                                                                    ToastUtils.showText(getResources().getString(R.string.str_picture_2_large));
                                                                    processing = true;
                                                                }

                                                                dismissLoadingDialog();
                                                            }
                                                        });
                                                    } else {
                                                        // Reached when the scaled bitmap is missing or
                                                        // already recycled.
                                                        dismissLoadingDialog();
                                                        processing = true;
                                                        ToastUtils.showText(getResources().getString(R.string.str_pic_error));
                                                    }
                                                }
                                            });

                                        } else {
                                            // The working file could not be decoded at all.
                                            ThreadUtils.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtils.showText(getResources().getString(R.string.select_picture_first));
                                                    processing = true;
                                                    dismissLoadingDialog();
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        // A failure on the worker thread still has to close the
                                        // loading dialog, which may only be touched from the UI
                                        // thread.
                                        ThreadUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissLoadingDialog();
                                            }
                                        });
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            // Only covers failures while registering the layout listener; the deferred work has
            // its own handlers.
            dismissLoadingDialog();
            e.printStackTrace();
        }
    }

    /**
     * Reset icon state machine. A pending isReset is consumed and the icon greyed. Otherwise,
     * during first load with an empty temp path the icon stays greyed whatever isClickAble says,
     * else it follows isClickAble; either way firstLoad ends here. Example: initData's own call
     * consumes isReset, the first slider restore keeps the icon greyed and ends firstLoad, and
     * later slider moves enable it.
     */
    private void updateResetButton(boolean isClickAble) {
        Logger.debug("isReset = " + isReset + "，isClickAble = " + isClickAble);
        try {
            if (isReset) {
                isReset = false;
                resetIcon.setClickable(false);
                resetIcon.setAlpha(0.3f);
            } else {
                // An empty localTempPath is treated as "never edited before", so nothing can be
                // reset yet.
                if (firstLoad && imageModel != null && imageModel.getLocalTempPath().isEmpty()) {
                    resetIcon.setClickable(false);
                    resetIcon.setAlpha(0.3f);
                } else {
                    resetIcon.setClickable(isClickAble);
                    resetIcon.setAlpha(isClickAble ? 1.0f : 0.3f);
                }
                if (firstLoad) firstLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the model fields and the adapter selection are set before loadImage, and the
     * slider listeners are attached before the deferred layout callback runs, so restored progress
     * values reach those listeners.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorCC000000)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();

        // Cleared at each launch; completion stores the chosen entity's name here.
        PreferencesUtils.putString("KEY_NAME_FILTER_NAME", "");
        firstLoad = true;

        // The adjust panel's brightness slider is the initial tool; the filter list starts hidden.
        brightnessIcon.setSelected(true);
        filterLayout.setVisibility(View.GONE);
        adjustLayout.setVisibility(View.VISIBLE);
        brightnessSeekBar.setVisibility(View.VISIBLE);

        // Positions in this adapter are what selectedIndex, originalIndex and the reset logic
        // refer to.
        filterAdapter = new A4FilterListAdapter(FilterManager.getInstance().getFilterList());
        filterList.setAdapter(filterAdapter);

        Intent intent = getIntent();
        // A non-ImageModel extra leaves imageModel null, so the first getter in the try block
        // below throws and the catch sets both sliders to neutral.
        Serializable serializableData = intent.getSerializableExtra("serializable_data");
        if (serializableData != null) {
            if (serializableData instanceof ImageModel) {
                imageModel = (ImageModel) serializableData;
            }
        } else {
            // Without the extra the model is parsed from JSON stored under KEY_WRONG_PHOTO_LIST.
            imageModel = JsonUtils.parseObject(PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", ""), ImageModel.class);
        }
        // Missing extras default to 0: fromWhere 0 selects the render-from-view completion path
        // and position 0 the first list index.
        fromWhere = intent.getIntExtra("fromWhere", 0);
        position = intent.getIntExtra("position", 0);

        try {
            localPath = imageModel.getLocal_path();
            operationPath = imageModel.getLocalOperationPath();
            fileId = imageModel.getFile_id();
            // Decoded once here and kept for fromWhere 0 completions that have no edits.
            originalBitmap = BitmapUtils.loadBitmap(localPath);

            //初始化亮度
            lightLevel = imageModel.getLightProgress();

            //初始化对比度
            contrastLevel = imageModel.getContrastProgress();

            //初始化默认滤镜
            PhotoEditEntity model = imageModel.getModel();
            // Matches the saved entity by id, not by object, because the model's copy comes from
            // serialisation; the first match wins and both indices stay -1 when none matches.
            if (model != null) {
                List<PhotoEditEntity> data = filterAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    PhotoEditEntity entity = data.get(i);
                    if (entity.getId() == model.getId()) {
                        originalIndex = i;
                        selectedIndex = i;

                        filterAdapter.setSelectedPosition(selectedIndex);
                        break;
                    }
                }

                // Selections past position 5 scroll the list to its last item so the highlight is
                // on screen.
                if (selectedIndex > 5)
                    filterList.scrollToPosition(data.size() - 1);
            }
        } catch (Exception e) {
            // Progress 10 is the neutral midpoint, shown as 0.
            brightnessSeekBar.setProgress(10);
            brightnessSeekBar.setValue(String.valueOf(0));
            contrastSeekBar.setProgress(10);
            contrastSeekBar.setValue(String.valueOf(0));
            e.printStackTrace();
        }

        // Without a working path nothing is loaded and both paths become empty strings.
        if (!TextUtils.isEmpty(operationPath)) {
            loadImage(false);
        } else {
            localPath = "";
            operationPath = "";
        }

        // The callback from loadImage calls onFilterSelected directly; this listener is for taps
        // in the list.
        filterAdapter.setListener(this);

        //亮度调节
        brightnessSeekBar.setMax(20);
        // Progress runs 0 to 20 with 10 as neutral; the label shows progress - 10, so -10 to 10.
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brightnessSeekBar.setValue(String.valueOf(progress - 10));

                Logger.debug("fromUser = " + fromUser + "，isFirst = " + firstLoad);

                // Every change, dragged or set from code, calls onStopTrackingTouch at once, so
                // the preview follows the thumb and programmatic setProgress calls also rebuild
                // the filter.
                userAdjusted = fromUser;
                onStopTrackingTouch(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                updateResetButton(true);

                // Example: progress 20 gives ((20 - 10) / 20) * 2 = 1.0, progress 0 gives -1.0.
                brightness = ((seekBar.getProgress() - 10) / 20.0f) * 2;

                // Chain order is brightness, then contrast when not neutral, then the preset's
                // filters; brightness is always added here, even at 0.
                GPUImageFilterGroup fg = new GPUImageFilterGroup();
                fg.addFilter(new GPUImageBrightnessFilter(brightness));
                if (contrast != 1F)
                    fg.addFilter(new GPUImageContrastFilter(contrast));

                // Ids 15, 16 and 17 skip the preset because their look is already baked into
                // previewBitmap, and presetFilter may still hold the group of a previously
                // selected entity.
                if (presetFilter != null && currentEntity.getId() != 17 && currentEntity.getId() != 15 && currentEntity.getId() != 16) {
                    List<GPUImageFilter> filters = presetFilter.getFilters();
                    for (GPUImageFilter filter : filters) {
                        fg.addFilter(filter);
                    }
                }

                if (fg.getFilters().size() == 0)
                    fg.addFilter(new GPUImageFilter());

                filterView.setFilter(fg);
            }
        });

        //对比度调节
        contrastSeekBar.setMax(20);
        // Same scale as brightness: 0 to 20, neutral 10, label showing progress - 10.
        contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                contrastSeekBar.setValue(String.valueOf(progress - 10));

                Logger.debug("fromUser = " + fromUser + "，isFirst = " + firstLoad);

                userAdjusted = fromUser;
                onStopTrackingTouch(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                updateResetButton(true);
                int progress = seekBar.getProgress();
                // Raw value ((progress - 10) / 20) * 8 spans -4 to 4 and is then remapped by the
                // table below.
                contrast = ((progress - 10) / 20.0f) * 8;

                // Neutral 0 becomes factor 1; negatives map in 0.4-wide bands to 0.9 down to 0.1,
                // and exactly -4 to 0. Examples: progress 5 gives -2.0, which lands in the 0.4
                // band; progress 0 gives -4, hence 0; progress 15 gives 2.0, which no branch
                // matches and stays 2.0.
                if (contrast == 0) {
                    contrast = 1f;
                } else if (contrast < 0 && contrast > -0.4) {
                    contrast = 0.9f;
                } else if (contrast < 0 && contrast > -0.8) {
                    contrast = 0.8f;
                } else if (contrast < 0 && contrast > -1.2) {
                    contrast = 0.7f;
                } else if (contrast < 0 && contrast > -1.6) {
                    contrast = 0.6f;
                } else if (contrast < 0 && contrast > -2.0) {
                    contrast = 0.5f;
                } else if (contrast < 0 && contrast > -2.4) {
                    contrast = 0.4f;
                } else if (contrast < 0 && contrast > -2.8) {
                    contrast = 0.3f;
                } else if (contrast < 0 && contrast > -3.2) {
                    contrast = 0.2f;
                } else if (contrast < 0 && contrast > -3.6) {
                    contrast = 0.1f;
                } else if (contrast < 0 && contrast == -4) {
                    contrast = 0.0f;
                }

                // Here brightness is added only when non-zero, while contrast is always added,
                // mirroring the brightness listener.
                GPUImageFilterGroup fg = new GPUImageFilterGroup();
                if (brightness != 0F)
                    fg.addFilter(new GPUImageBrightnessFilter(brightness));
                fg.addFilter(new GPUImageContrastFilter(contrast));

                // Same exclusion of ids 15, 16 and 17 as in the brightness listener.
                if (presetFilter != null && currentEntity.getId() != 17 && currentEntity.getId() != 15 && currentEntity.getId() != 16) {
                    List<GPUImageFilter> filters = presetFilter.getFilters();
                    for (GPUImageFilter filter : filters) {
                        fg.addFilter(filter);
                    }
                }

                if (fg.getFilters().size() == 0)
                    fg.addFilter(new GPUImageFilter());

                filterView.setFilter(fg);
            }
        });

        // At this point isReset is still true from its initialiser, so this call consumes it and
        // greys the reset icon.
        updateResetButton(false);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerA4PhotoEditComponent.newBuilder().appComponent(appComponent).activity(this).build().inject(this);
    }

    /**
     * Every field used by the rest of the class comes from the binding here, so this must have run
     * before initData(Bundle) reads them.
     */
    @Override
    protected void initView() {
        cropLayout = binding.llCrop;
        resetIcon = binding.imgReset;
        completeIcon = binding.imgComplete;
        filterLayout = binding.llFilter;
        adjustLayout = binding.llAdjust;
        filterView = binding.gpuimageview;
        filterList = binding.recyclerView;
        adjustControllerLayout = binding.llAdjustController;
        brightnessIcon = binding.imgBrightness;
        contrastIcon = binding.imgContrast;
        brightnessSeekBar = binding.brightnessSeekbar;
        contrastSeekBar = binding.contrastSeekbar;
    }

    /**
     * All toolbar and panel clicks share onViewClick, which also applies the fast-click guard.
     */
    @Override
    protected void initData() {
        binding.imgCancel.setOnClickListener(this::onViewClick);
        binding.imgComplete.setOnClickListener(this::onViewClick);
        binding.imgReset.setOnClickListener(this::onViewClick);
        binding.llFilter.setOnClickListener(this::onViewClick);
        binding.llRotate.setOnClickListener(this::onViewClick);
        binding.llAdjust.setOnClickListener(this::onViewClick);
        binding.llEraser.setOnClickListener(this::onViewClick);
        binding.imgBrightness.setOnClickListener(this::onViewClick);
        binding.imgContrast.setOnClickListener(this::onViewClick);
    }

    /**
     * 类型选择处理
     */
    @Override
    public void onFilterSelected(PhotoEditEntity entity, int position, boolean forceUpdate) {
        // Stored before the early return so a later loadImage reapplies this position even when
        // the selection is skipped here.
        selectedIndex = position;
        showLoading2(false);

        // Reselecting the current entity is ignored, except during first load or when forceUpdate
        // is set, as loadImage does after a reload.
        if (!firstLoad && currentEntity != null && currentEntity.getId() == entity.getId() && !forceUpdate) {
            dismissLoadingDialog();
            return;
        }

        // Recorded before the bitmap check, so even when no display bitmap exists yet the entity
        // is remembered for completion and the slider listeners.
        currentEntity = entity;

        // Until loadImage has produced displayBitmap there is nothing to filter; loadImage calls
        // back here once it has.
        if (filterView != null && displayBitmap != null && !displayBitmap.isRecycled()) {
            // Only one pre-processed preview is kept; the previous one is recycled before a new
            // one is made.
            if (previewBitmap != null && !previewBitmap.isRecycled()) {
                previewBitmap.recycle();
                previewBitmap = null;
            }

            // Ids 17 and -1 swap the base image for an ImageEnhancer.enhanceBrightness version and
            // put only brightness and contrast in the GPU chain; presetFilter is not rebuilt in
            // this branch.
            if (entity.getId() == 17 || entity.getId() == -1) { //-1为载入默认滤镜原图特殊处理
                previewBitmap = ImageEnhancer.enhanceBrightness(displayBitmap);
                if (previewBitmap != null && !previewBitmap.isRecycled())
                    filterView.setImage(previewBitmap);

                GPUImageFilterGroup fg = new GPUImageFilterGroup();
                if (brightness != 0F)
                    fg.addFilter(new GPUImageBrightnessFilter(brightness));
                if (contrast != 1F)
                    fg.addFilter(new GPUImageContrastFilter(contrast));

                // When brightness is 0 and contrast is 1 the group would be empty, so a
                // pass-through filter is added and the view always receives a group with one
                // filter.
                if (fg.getFilters().size() == 0)
                    fg.addFilter(new GPUImageFilter());

                filterView.setFilter(fg);

                // On first load the saved slider positions are restored; their listeners rebuild
                // the chain again and may call updateResetButton.
                if (firstLoad) {
                    int brightnessLevel = imageModel.getLightProgress();
                    brightnessSeekBar.setProgress(brightnessLevel);
                    brightnessSeekBar.setValue(String.valueOf(brightnessLevel - 10));

                    int contrastLevel = imageModel.getContrastProgress();
                    contrastSeekBar.setProgress(contrastLevel);
                    contrastSeekBar.setValue(String.valueOf(contrastLevel - 10));
                }
                // Passing true lets the reset icon become active, unless isReset or the first-load
                // rule in updateResetButton overrides it.
                updateResetButton(true);
                dismissLoadingDialog();
                return;
            }

            // Id 15 uses ImageEnhancer.autoThreshold on the display bitmap as the base image, with
            // the same brightness and contrast chain as above.
            if (entity.getId() == 15) {
                previewBitmap = ImageEnhancer.autoThreshold(displayBitmap);

                if (previewBitmap != null && !previewBitmap.isRecycled())
                    filterView.setImage(previewBitmap);

                GPUImageFilterGroup fg = new GPUImageFilterGroup();
                if (brightness != 0F)
                    fg.addFilter(new GPUImageBrightnessFilter(brightness));
                if (contrast != 1F)
                    fg.addFilter(new GPUImageContrastFilter(contrast));

                if (fg.getFilters().size() == 0)
                    fg.addFilter(new GPUImageFilter());

                filterView.setFilter(fg);
                if (firstLoad) {
                    int brightnessLevel = imageModel.getLightProgress();
                    brightnessSeekBar.setProgress(brightnessLevel);
                    brightnessSeekBar.setValue(String.valueOf(brightnessLevel - 10));

                    int contrastLevel = imageModel.getContrastProgress();
                    contrastSeekBar.setProgress(contrastLevel);
                    contrastSeekBar.setValue(String.valueOf(contrastLevel - 10));
                }
                updateResetButton(true);
                dismissLoadingDialog();
                return;
            }

            // Id 16 uses ImageEnhancer.sketchDefault as the base image, again without a preset
            // group.
            if (entity.getId() == 16) {
                previewBitmap = ImageEnhancer.sketchDefault(displayBitmap);

                if (previewBitmap != null && !previewBitmap.isRecycled())
                    filterView.setImage(previewBitmap);

                GPUImageFilterGroup fg = new GPUImageFilterGroup();
                if (brightness != 0F)
                    fg.addFilter(new GPUImageBrightnessFilter(brightness));
                if (contrast != 1F)
                    fg.addFilter(new GPUImageContrastFilter(contrast));

                if (fg.getFilters().size() == 0)
                    fg.addFilter(new GPUImageFilter());

                filterView.setFilter(fg);
                if (firstLoad) {
                    int brightnessLevel = imageModel.getLightProgress();
                    brightnessSeekBar.setProgress(brightnessLevel);
                    brightnessSeekBar.setValue(String.valueOf(brightnessLevel - 10));

                    int contrastLevel = imageModel.getContrastProgress();
                    contrastSeekBar.setProgress(contrastLevel);
                    contrastSeekBar.setValue(String.valueOf(contrastLevel - 10));
                }
                updateResetButton(true);
                dismissLoadingDialog();
                return;
            }

            // Every other entity shows the unprocessed display bitmap and gets its look from the
            // FilterManager group.
            filterView.setImage(displayBitmap);

            if (currentEntity != null) {
                // The group is built with the contrast current at selection time; later contrast
                // slider moves add their own contrast filter but reuse this group as built.
                presetFilter = FilterManager.getInstance().getFilterGroup(currentEntity.getId(), contrast);
            }

            GPUImageFilterGroup fg = new GPUImageFilterGroup();
            if (brightness != 0F)
                fg.addFilter(new GPUImageBrightnessFilter(brightness));
            if (contrast != 1F)
                fg.addFilter(new GPUImageContrastFilter(contrast));

            // Preset filters follow brightness and contrast in the chain, the same order the
            // slider listeners use.
            if (presetFilter != null) {
                List<GPUImageFilter> filters = presetFilter.getFilters();
                for (GPUImageFilter filter : filters) {
                    fg.addFilter(filter);
                }
            }

            if (fg.getFilters().size() == 0)
                fg.addFilter(new GPUImageFilter());

            filterView.setFilter(fg);

            // Same first-load restore as in the special branches.
            if (firstLoad) {
                int brightnessLevel = imageModel.getLightProgress();
                brightnessSeekBar.setProgress(brightnessLevel);
                brightnessSeekBar.setValue(String.valueOf(brightnessLevel - 10));

                int contrastLevel = imageModel.getContrastProgress();
                contrastSeekBar.setProgress(contrastLevel);
                contrastSeekBar.setValue(String.valueOf(contrastLevel - 10));
            }

            updateResetButton(true);
            dismissLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onRequestDone() {
        dismissLoadingDialog();
    }

    /**
     * Recycles the three bitmaps held in fields once the activity is gone; the fields still point
     * at recycled objects afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (displayBitmap != null && !displayBitmap.isRecycled())
            displayBitmap.recycle();

        if (originalBitmap != null && !originalBitmap.isRecycled())
            originalBitmap.recycle();

        if (previewBitmap != null && !previewBitmap.isRecycled())
            previewBitmap.recycle();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Events carry a code and an untyped message; only codes 10182 and 10183 are handled here.
        if (event == null) return;
        int eventCode = event.getEventCode();
        // A String message is the path of a new working file: it replaces operationPath, marks the
        // image as edited and forces a reload.
        if (10182 == eventCode) {
            Object data = event.getMessage();
            if (data instanceof String) {
                hasEdits = true;
                operationPath = (String) data;

                loadImage(true);
            }
        } else if (10183 == eventCode) {
            // Code 10183 accepts either a new path as a String, handled like 10182, or an Integer,
            // which only reloads the existing working file.
            Object data = event.getMessage();
            if (data instanceof String) {
                hasEdits = true;
                operationPath = (String) data;

                loadImage(true);
            } else if (data instanceof Integer) {
                // The Integer's value is not read; its arrival alone marks an edit and triggers
                // the reload.
                hasEdits = true;

                loadImage(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The GPU view is told about resume so its rendering can restart.
        if (filterView != null) filterView.onResume();
    }

    public void onViewClick(View view) {
        // Taps that follow too quickly are dropped before any branch runs.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int i = view.getId();
        // Cancel discards edits for the caller: the original is copied into a fresh temporary
        // working file, and only a successful copy replaces operationPath.
        if (i == R.id.imgCancel) {
            String path = FileUtil.getPhotoOperationTempFile(new File(localPath).getName()).getPath();
            if (FileUtil.copyFileByPath(localPath, path)) {
                operationPath = path;
            }
            // The model is handed back with the original path and the (possibly new) working path,
            // but its slider progress and filter are left as they were.
            if (imageModel != null) {
                imageModel.setLocal_path(localPath);
                imageModel.setLocalTempPath(operationPath);
                imageModel.setLocalOperationPath(operationPath);
            }
            // Posted even when imageModel is null.
            EventBus.getDefault().post(new MessageEvent(10167, imageModel));
            finish();
        } else if (i == R.id.imgReset) {
            // Reset restores the original image and the filter and sliders the model had at
            // launch.
            userAdjusted = false;
            //恢复到原图
            hasEdits = false;
            // Makes the next updateResetButton call grey out the reset icon.
            isReset = true;
            // Overwrites a fresh working copy from the original so rotate and eraser results are
            // discarded; on copy failure operationPath keeps its old file.
            String path = FileUtil.getPhotoOperationTempFile(new File(localPath).getName()).getPath();
            if (FileUtil.copyFileByPath(localPath, path)) {
                operationPath = path;
            }

            // Same formulas as the sliders, applied to the launch values: lightLevel 14 gives 0.4
            // brightness, contrastLevel 10 gives raw 0 and so factor 1.
            brightness = ((lightLevel - 10) / 20.0f) * 2;
            contrast = ((contrastLevel - 10) / 20.0f) * 8;

            if (contrast == 0) {
                contrast = 1f;
            } else if (contrast < 0 && contrast > -0.4) {
                contrast = 0.9f;
            } else if (contrast < 0 && contrast > -0.8) {
                contrast = 0.8f;
            } else if (contrast < 0 && contrast > -1.2) {
                contrast = 0.7f;
            } else if (contrast < 0 && contrast > -1.6) {
                contrast = 0.6f;
            } else if (contrast < 0 && contrast > -2.0) {
                contrast = 0.5f;
            } else if (contrast < 0 && contrast > -2.4) {
                contrast = 0.4f;
            } else if (contrast < 0 && contrast > -2.8) {
                contrast = 0.3f;
            } else if (contrast < 0 && contrast > -3.2) {
                contrast = 0.2f;
            } else if (contrast < 0 && contrast > -3.6) {
                contrast = 0.1f;
            } else if (contrast < 0 && contrast == -4) {
                contrast = 0.0f;
            }

            // Without an original filter the chain is rebuilt here from brightness and contrast;
            // otherwise loadImage's callback re-runs onFilterSelected on originalIndex.
            selectedIndex = originalIndex;
            if (selectedIndex == -1) {
                currentEntity = null;
                presetFilter = null;
                GPUImageFilterGroup resetGroup = new GPUImageFilterGroup();
                resetGroup.addFilter(new GPUImageBrightnessFilter(brightness));
                resetGroup.addFilter(new GPUImageContrastFilter(contrast));
                filterView.setFilter(resetGroup);
            }
            // Re-read from the model, which nothing in this class changes before the activity
            // finishes, so they match the values used just above.
            lightLevel = imageModel.getLightProgress();
            contrastLevel = imageModel.getContrastProgress();

            // setProgress only notifies the listener when the value actually changes; when it
            // does, the listener recomputes brightness or contrast and calls
            // updateResetButton(true), which consumes isReset.
            filterAdapter.setSelectedPosition(selectedIndex);
            brightnessSeekBar.setProgress(lightLevel);
            brightnessSeekBar.setValue(String.valueOf(lightLevel - 10));
            contrastSeekBar.setProgress(contrastLevel);
            contrastSeekBar.setValue(String.valueOf(contrastLevel - 10));
            // Forced so the restored working file is decoded again and the selected filter
            // reapplied even though the entity is unchanged.
            loadImage(true);
        } else if (i == R.id.imgComplete) {
            // An analytics event is sent only when the last slider change came from the user.
            if (userAdjusted) CommonUtil.getInstance().gaEvent("调整");

            showLoading2(false);
            try {
                // A null currentEntity throws here; the exception is swallowed and the stored name
                // stays empty from initData.
                PreferencesUtils.putString("KEY_NAME_FILTER_NAME", currentEntity.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // fromWhere 3 returns the result to Flutter instead of posting an EventBus event.
                if (fromWhere == 3) {
                    // Decoded before any file is moved or deleted below, so the pixels survive the
                    // file shuffle.
                    Bitmap bitmap = BitmapUtils.loadBitmap(operationPath);

                    boolean success = false;
                    // Without edits the files are not moved; both outputs are rendered from the
                    // working file.
                    if (!hasEdits) {
                        if (imageModel != null) {
                            imageModel.setLocal_path(localPath);
                            imageModel.setLocalTempPath(operationPath);
                            imageModel.setLocalOperationPath(operationPath);
                            imageModel.setLightProgress(brightnessSeekBar.getProgress());
                            imageModel.setContrastProgress(contrastSeekBar.getProgress());
                            imageModel.setModel(currentEntity);
                        }

                        // Becomes the Flutter payload: displayUrl is the enhanced image at
                        // operationPath, imageUrl the brightness/contrast version at localPath,
                        // index the list position.
                        Map<String, Object> other = new HashMap<>();

                        // These locals shadow the field of the same name, so the field's bitmap is
                        // left untouched.
                        Bitmap originalBitmap = null;
                        Bitmap secondBitmap = null;
                        // Compares the list position, not the entity id: position 1 gets an
                        // auto-threshold second image, every other position an enhanceBrightness
                        // one.
                        if (selectedIndex == 1) {
                            GPUImageFilterGroup fg = new GPUImageFilterGroup();
                            fg.addFilter(new GPUImageBrightnessFilter(brightness));
                            fg.addFilter(new GPUImageContrastFilter(contrast));

                            if (fg.getFilters().size() == 0)
                                fg.addFilter(new GPUImageFilter());
                            GPUImage gpuImage = new GPUImage(this);
                            gpuImage.setImage(bitmap);
                            gpuImage.setFilter(fg);
                            // An offscreen GPUImage applies brightness and contrast to the
                            // full-size working bitmap, independent of the preview view; the
                            // preset filter is not part of this chain.
                            originalBitmap = gpuImage.getBitmapWithFilterApplied();
                            secondBitmap = ImageEnhancer.autoThreshold(originalBitmap);
                        } else {
                            GPUImageFilterGroup fg = new GPUImageFilterGroup();
                            fg.addFilter(new GPUImageBrightnessFilter(brightness));
                            fg.addFilter(new GPUImageContrastFilter(contrast));

                            if (fg.getFilters().size() == 0)
                                fg.addFilter(new GPUImageFilter());
                            GPUImage gpuImage = new GPUImage(this);
                            gpuImage.setImage(bitmap);
                            gpuImage.setFilter(fg);
                            originalBitmap = gpuImage.getBitmapWithFilterApplied();
                            secondBitmap = ImageEnhancer.enhanceBrightness(originalBitmap);
                        }

                        // The filtered image overwrites the original at localPath and the enhanced
                        // image the working file; both results are only logged, so the event is
                        // sent even when a save fails.
                        boolean originalSave = BitmapUtils.saveBitmap(originalBitmap, localPath, Bitmap.CompressFormat.PNG);
                        boolean save = BitmapUtils.saveBitmap(secondBitmap, operationPath, Bitmap.CompressFormat.PNG);
                        Logger.debug("originalSave =" + originalSave + "，save =" + save);

                        other.put("displayUrl", operationPath);
                        other.put("imageUrl", localPath);
                        other.put("index", position);

                        // The activity finishes right after handing the result to Flutter.
                        FlutterBoost.instance().sendEventToFlutter("imageEditorResult", other);
                        dismissLoadingDialog();
                        finish();
                        return;
                    }

                    // With edits, the working file first replaces the original: localPath is
                    // deleted, the working file copied there, and the working file deleted only if
                    // that copy succeeded.
                    File file;
                    try {
                        file = new File(localPath);
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    if (FileUtil.copyFileByPath(operationPath, localPath)) {
                        try {
                            file = new File(operationPath);
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                    // Writes the decoded working bitmap back to operationPath; only when this
                    // succeeds does the code go on to render and send the result, otherwise the
                    // finally block just closes the dialog and the screen stays open.
                    success = BitmapUtils.saveBitmap(bitmap, operationPath, Bitmap.CompressFormat.PNG);

                    // Same rendering, saving and Flutter hand-off as the no-edit branch above, now
                    // starting from the moved files.
                    if (success) {
                        if (imageModel != null) {
                            imageModel.setLocal_path(localPath);
                            imageModel.setLocalTempPath(operationPath);
                            imageModel.setLocalOperationPath(operationPath);
                            imageModel.setLightProgress(brightnessSeekBar.getProgress());
                            imageModel.setContrastProgress(contrastSeekBar.getProgress());
                            imageModel.setModel(currentEntity);
                        }

                        Map<String, Object> other = new HashMap<>();

                        Bitmap originalBitmap = null;
                        Bitmap secondBitmap = null;
                        if (selectedIndex == 1) {
                            GPUImageFilterGroup fg = new GPUImageFilterGroup();
                            fg.addFilter(new GPUImageBrightnessFilter(brightness));
                            fg.addFilter(new GPUImageContrastFilter(contrast));

                            if (fg.getFilters().size() == 0)
                                fg.addFilter(new GPUImageFilter());
                            GPUImage gpuImage = new GPUImage(this);
                            gpuImage.setImage(bitmap);
                            gpuImage.setFilter(fg);
                            originalBitmap = gpuImage.getBitmapWithFilterApplied();
                            secondBitmap = ImageEnhancer.autoThreshold(originalBitmap);
                        } else {
                            GPUImageFilterGroup fg = new GPUImageFilterGroup();
                            fg.addFilter(new GPUImageBrightnessFilter(brightness));
                            fg.addFilter(new GPUImageContrastFilter(contrast));

                            if (fg.getFilters().size() == 0)
                                fg.addFilter(new GPUImageFilter());
                            GPUImage gpuImage = new GPUImage(this);
                            gpuImage.setImage(bitmap);
                            gpuImage.setFilter(fg);
                            originalBitmap = gpuImage.getBitmapWithFilterApplied();
                            secondBitmap = ImageEnhancer.enhanceBrightness(originalBitmap);
                        }

                        boolean originalSave = BitmapUtils.saveBitmap(originalBitmap, localPath, Bitmap.CompressFormat.PNG);
                        boolean save = BitmapUtils.saveBitmap(secondBitmap, operationPath, Bitmap.CompressFormat.PNG);
                        Logger.debug("originalSave = " + originalSave + "，save = " + save);

                        other.put("displayUrl", operationPath);
                        other.put("imageUrl", localPath);
                        other.put("index", position);

                        FlutterBoost.instance().sendEventToFlutter("imageEditorResult", other);
                        dismissLoadingDialog();
                        finish();
                    }
                } else if (fromWhere != 0) {
                    // For other non-zero origins the files receive the working file's pixels as
                    // they are; brightness, contrast and filter reach the caller only as progress
                    // values and entity in the model.
                    if (hasEdits) {
                        // A copy is kept so the same pixels can be written to localPath after the
                        // working file has been moved and deleted.
                        Bitmap merge = BitmapUtils.loadBitmap(operationPath);
                        Bitmap originalCopy = merge.copy(merge.getConfig(), true);
                        File file;
                        try {
                            file = new File(localPath);
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        if (FileUtil.copyFileByPath(operationPath, localPath)) {
                            try {
                                file = new File(operationPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        // All three conditions must hold before the model is updated and the
                        // activity finishes; any failure leaves the screen open.
                        if (BitmapUtils.saveBitmap(merge, operationPath, Bitmap.CompressFormat.PNG)
                                && originalCopy != null && !originalCopy.isRecycled()
                                && BitmapUtils.saveBitmap(originalCopy, localPath, Bitmap.CompressFormat.PNG)) {
                            if (imageModel != null) {
                                imageModel.setLocal_path(localPath);
                                imageModel.setLocalTempPath(operationPath);
                                imageModel.setLocalOperationPath(operationPath);
                                imageModel.setLightProgress(brightnessSeekBar.getProgress());
                                imageModel.setContrastProgress(contrastSeekBar.getProgress());
                                imageModel.setModel(currentEntity);
                            }
                            EventBus.getDefault().post(new MessageEvent(10167, imageModel));
                            dismissLoadingDialog();
                            finish();
                        }
                    } else {
                        // Without edits no file is touched; only the model's paths, slider
                        // progress and entity are updated.
                        if (imageModel != null) {
                            imageModel.setLocal_path(localPath);
                            imageModel.setLocalTempPath(operationPath);
                            imageModel.setLocalOperationPath(operationPath);
                            imageModel.setLightProgress(brightnessSeekBar.getProgress());
                            imageModel.setContrastProgress(contrastSeekBar.getProgress());
                            imageModel.setModel(currentEntity);
                        }
                        EventBus.getDefault().post(new MessageEvent(10167, imageModel));
                        dismissLoadingDialog();
                        finish();
                    }
                } else {
                    Bitmap renderedBitmap = null;

                    // fromWhere 0 writes the rendered view output. Filters 15, 16 and 17 first apply
                    // their ImageEnhancer pass, because their preview used a pre-processed base
                    // image.
                    if (currentEntity != null && (currentEntity.getId() == 15 || currentEntity.getId() == 16 || currentEntity.getId() == 17)) {
                        // originalCopy stays null unless the working file was edited; that decides
                        // below whether localPath is rewritten.
                        Bitmap merge;
                        Bitmap originalCopy = null;
                        File file;

                        // Edited images are enhanced from the working file, unedited ones from
                        // originalBitmap decoded from localPath at launch.
                        if (hasEdits) {
                            merge = BitmapUtils.loadBitmap(operationPath);
                            originalCopy = merge.copy(merge.getConfig(), true);
                            if (currentEntity.getId() == 15) {
                                merge = ImageEnhancer.autoThreshold(merge);
                            } else if (currentEntity.getId() == 16) {
                                merge = ImageEnhancer.sketchDefault(merge);
                            } else {
                                merge = ImageEnhancer.enhanceBrightness(merge);
                            }
                        } else {
                            if (currentEntity.getId() == 15) {
                                merge = ImageEnhancer.autoThreshold(originalBitmap);
                            } else if (currentEntity.getId() == 16) {
                                merge = ImageEnhancer.sketchDefault(originalBitmap);
                            } else {
                                merge = ImageEnhancer.enhanceBrightness(originalBitmap);
                            }
                        }

                        // The enhanced bitmap is handed to filterView.renderBitmap, and its result
                        // is what gets written to operationPath.
                        renderedBitmap = filterView.renderBitmap(merge, false);
                        // Files are only moved once rendering produced a usable bitmap; a null or
                        // recycled result leaves every file in place and the screen open.
                        if (renderedBitmap != null && !renderedBitmap.isRecycled()) {
                            try {
                                file = new File(localPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            if (FileUtil.copyFileByPath(operationPath, localPath)) {
                                try {
                                    file = new File(operationPath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                            // After the move, localPath holds the old working file; when the image
                            // was edited it is then overwritten with originalCopy, the unenhanced
                            // working pixels.
                            if (BitmapUtils.saveBitmap(renderedBitmap, operationPath, Bitmap.CompressFormat.PNG)) {
                                // Both sub-branches update the model and post 10167 in the same
                                // way; they differ only in whether localPath is rewritten first.
                                if (originalCopy != null && !originalCopy.isRecycled()) {
                                    if (BitmapUtils.saveBitmap(originalCopy, localPath, Bitmap.CompressFormat.PNG)) {
                                        if (imageModel != null) {
                                            imageModel.setLocal_path(localPath);
                                            imageModel.setLocalTempPath(operationPath);
                                            imageModel.setLocalOperationPath(operationPath);
                                            imageModel.setLightProgress(brightnessSeekBar.getProgress());
                                            imageModel.setContrastProgress(contrastSeekBar.getProgress());
                                            imageModel.setModel(currentEntity);
                                        }
                                        EventBus.getDefault().post(new MessageEvent(10167, imageModel));
                                        dismissLoadingDialog();
                                        finish();
                                    }
                                } else {
                                    if (imageModel != null) {
                                        imageModel.setLocal_path(localPath);
                                        imageModel.setLocalTempPath(operationPath);
                                        imageModel.setLocalOperationPath(operationPath);
                                        imageModel.setLightProgress(brightnessSeekBar.getProgress());
                                        imageModel.setContrastProgress(contrastSeekBar.getProgress());
                                        imageModel.setModel(currentEntity);
                                    }
                                    EventBus.getDefault().post(new MessageEvent(10167, imageModel));
                                    dismissLoadingDialog();
                                    finish();
                                }
                            }
                        }
                    } else {
                        // Filters other than 15, 16 and 17 need no enhancer pass, so the base
                        // bitmap goes straight to renderBitmap.
                        Bitmap originalCopy = null;

                        // Same source choice as above: the edited working file, or originalBitmap
                        // from launch.
                        if (hasEdits) {
                            Bitmap merge = BitmapUtils.loadBitmap(operationPath);
                            originalCopy = merge.copy(merge.getConfig(), true);
                            renderedBitmap = filterView.renderBitmap(merge, false);
                        } else {
                            renderedBitmap = filterView.renderBitmap(originalBitmap, false);
                        }

                        if (renderedBitmap != null && !renderedBitmap.isRecycled()) {
                            File file;
                            try {
                                file = new File(localPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            if (FileUtil.copyFileByPath(operationPath, localPath)) {
                                try {
                                    file = new File(operationPath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                            if (BitmapUtils.saveBitmap(renderedBitmap, operationPath, Bitmap.CompressFormat.PNG)) {
                                if (originalCopy != null && !originalCopy.isRecycled()) {
                                    if (BitmapUtils.saveBitmap(originalCopy, localPath, Bitmap.CompressFormat.PNG)) {
                                        if (imageModel != null) {
                                            imageModel.setLocal_path(localPath);
                                            imageModel.setLocalTempPath(operationPath);
                                            imageModel.setLocalOperationPath(operationPath);
                                            imageModel.setLightProgress(brightnessSeekBar.getProgress());
                                            imageModel.setContrastProgress(contrastSeekBar.getProgress());
                                            imageModel.setModel(currentEntity);
                                        }
                                        EventBus.getDefault().post(new MessageEvent(10167, imageModel));
                                        dismissLoadingDialog();
                                        finish();
                                    }
                                } else {
                                    if (imageModel != null) {
                                        imageModel.setLocal_path(localPath);
                                        imageModel.setLocalTempPath(operationPath);
                                        imageModel.setLocalOperationPath(operationPath);
                                        imageModel.setLightProgress(brightnessSeekBar.getProgress());
                                        imageModel.setContrastProgress(contrastSeekBar.getProgress());
                                        imageModel.setModel(currentEntity);
                                    }
                                    EventBus.getDefault().post(new MessageEvent(10167, imageModel));
                                    dismissLoadingDialog();
                                    finish();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure leaves the activity open; the finally block closes the loading
                // dialog on every path, including those that already closed it.
                e.printStackTrace();
            } finally {
                try {
                    dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (R.id.llEraser == view.getId()) {
            // Both tool panels are closed before switching to the eraser, which receives the
            // working path so earlier edits carry over.
            adjustLayout.setSelected(false);
            adjustControllerLayout.setVisibility(View.GONE);
            filterLayout.setSelected(false);
            filterList.setVisibility(View.GONE);

            A4PhotoEraserActivity.startEraser(A4PhotoEditActivity.this, operationPath, requestCode, widthRatio, heightRatio);
        } else if (R.id.llRotate == view.getId()) {
            adjustLayout.setSelected(false);
            adjustControllerLayout.setVisibility(View.GONE);
            filterLayout.setSelected(false);
            filterList.setVisibility(View.GONE);

            // Rotate gets the same working path and the unchanged ratio fields.
            A4PhotoRotateActivity.start(A4PhotoEditActivity.this, requestCode, operationPath, widthRatio, heightRatio);
        } else if (R.id.llFilter == view.getId()) {
            adjustLayout.setSelected(false);
            adjustControllerLayout.setVisibility(View.GONE);

            // The filter list and adjust panel are mutually exclusive; tapping the open one closes
            // it.
            filterLayout.setSelected(!filterLayout.isSelected());
            filterList.setVisibility(filterLayout.isSelected() ? View.VISIBLE : View.GONE);
        } else if (R.id.llAdjust == view.getId()) {
            // Mirror of the filter toggle for the brightness and contrast panel.
            filterLayout.setSelected(false);
            filterList.setVisibility(View.GONE);

            adjustLayout.setSelected(!adjustLayout.isSelected());
            adjustControllerLayout.setVisibility(adjustLayout.isSelected() ? View.VISIBLE : View.GONE);
        } else if (R.id.imgBrightness == view.getId()) {
            // Only one slider shows at a time, so choosing brightness hides contrast.
            contrastIcon.setSelected(false);
            contrastSeekBar.setVisibility(View.GONE);

            // The first tap only selects the tool; a tap on the already selected icon resets the
            // slider to neutral.
            boolean isSelect = brightnessIcon.isSelected();
            if (!isSelect) {
                brightnessIcon.setSelected(true);
                brightnessSeekBar.setVisibility(View.VISIBLE);
            } else {
                // Resets only off-neutral values, so the vibration marks an actual change;
                // setProgress fires the listener, which rebuilds the preview.
                if (brightnessSeekBar.getProgress() != 10) {
                    brightnessSeekBar.setProgress(10);
                    brightnessSeekBar.setValue(String.valueOf(0));
                    VibrationUtils.vibrate(A4PhotoEditActivity.this);
                }
            }
        } else if (R.id.imgContrast == view.getId()) {
            // Contrast counterpart of the brightness icon: the first tap selects, a further tap
            // resets to 10 with vibration.
            brightnessIcon.setSelected(false);
            brightnessSeekBar.setVisibility(View.GONE);

            boolean isSelect = contrastIcon.isSelected();
            if (!isSelect) {
                contrastIcon.setSelected(true);
                contrastSeekBar.setVisibility(View.VISIBLE);
            } else {
                if (contrastSeekBar.getProgress() != 10) {
                    contrastSeekBar.setProgress(10);
                    contrastSeekBar.setValue(String.valueOf(0));
                    VibrationUtils.vibrate(A4PhotoEditActivity.this);
                }
            }
        }

    }

    @Override
    public void showLoading() {
        // The presenter's loading request maps to the same non-cancellable dialog used elsewhere
        // in this class.
        showLoading2(false);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Same as cancel: the original is copied into a fresh working file and the model posted
        // back with event 10167, with its slider and filter values left unchanged.
        String path = FileUtil.getPhotoOperationTempFile(new File(localPath).getName()).getPath();
        if (FileUtil.copyFileByPath(localPath, path)) {
            operationPath = path;
        }
        if (imageModel != null) {
            imageModel.setLocal_path(localPath);
            imageModel.setLocalTempPath(operationPath);
            imageModel.setLocalOperationPath(operationPath);
        }
        EventBus.getDefault().post(new MessageEvent(10167, imageModel));
    }

    @Override
    protected ActivityA4PhotoEditBinding createViewBinding() {
        // The inflated binding supplies every view that initView assigns to fields.
        return ActivityA4PhotoEditBinding.inflate(getLayoutInflater());
    }
}
