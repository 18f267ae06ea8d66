/*
 * Runs the photo editing screen for a scanned or picked image. It loads the picture, previews it
 * through a GPUImage filter chain, and then saves, prints, shares, recognises text in it or hands
 * it back to the caller. onCreate picks the source, either an intent path or a stored record found
 * by time. loadImageSource prepares the lists and registers a layout listener, and onGlobalLayout
 * then starts BitmapLoadRunnable to decode the bitmap. Most preview changes go through
 * refreshPreview, which rebuilds the chain from the shared fields filterId, the per-filter
 * intensities and the sharpen, light and contrast values. Presenter callbacks and EventBus codes
 * update those fields, and handwriting removal is spread over toggleRemoveHandwriting,
 * showOcrResult, onListUpdated and showRecovered.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.TextRecognitionEditComponent;
import app.imaging.ImageEnhancer;
import app.printer2.DeviceManager;
import app.session.AppSession;
import app.storage.TextRecognitionDao;
import app.storage.TextRecognitionDao2;

import callback.GetBitmapCallback;
import callback.ItemClickListener;
import callback.OnUploadCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTextRecognitionEditBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.OcrAiBasicBean;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.model.entity.ReceveryFileBean;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionA4Entity;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionEntity;
import com.welmelio.peripage.mvp.model.entity.UploadFileInfo;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TextRecognitionEditPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.PhotoEditAdapter;
import com.welmelio.peripage.mvp.ui.weight.doodle.RemoveHandwritingAnimView;
import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomRemoveHandwritingLimitPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectorLanguagePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.warkiz.widget.IndicatorSeekBar;

import contract.CallbackView;
import contract.OcrEditView;

import filter.FilterManager;
import com.lxj.xpopup.XPopup;
import log.Logger;
import com.jess.arms.di.component.AppComponent;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import click.ClickUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：文字识别编辑界面
 */
public class TextRecognitionEditActivity extends BaseBindingActivity<TextRecognitionEditPresenter, ActivityTextRecognitionEditBinding> implements OcrEditView, ViewTreeObserver.OnGlobalLayoutListener, PhotoEditAdapter.ItemClickListener, CallbackView {
    /**
     * Root action bar view; initData reads its width once after layout, and only for printer type
     * 2 with a4DeviceType 2.
     */
    private View contentView;
    private ImageView insertImageView, shareImageView, printImageView, saveImageView, hideImageView;
    private LinearLayout bottomToolbarLayout, longPressLayout;
    /**
     * originalBitmap is the unfiltered source that refreshPreview shows while removal is off;
     * processedBitmap holds the last autoThreshold or sketchDefault result for filters 15 and 16,
     * or a bitmap delivered with event 10074. Both are recycled in onDestroy, so nothing may keep
     * using them afterwards.
     */
    private Bitmap originalBitmap, processedBitmap;
    /**
     * Path of the image being edited. Events 10073 and 10150 replace it, the go2Type 4 to 6 save
     * overwrites this file with the rendered result, and closing in those modes or an unsaved exit
     * in other modes may delete it.
     */
    private String imagePath;
    /**
     * Written only through setBinaryPath; it is passed to the presenter for recognition and
     * insertion and stored in the saved record, and onDestroy deletes that file too when nothing
     * was saved.
     */
    private String binaryImagePath;
    /**
     * Sharpen and brightness amounts; 0 means no change, so refreshPreview adds their filters only
     * when the value is non-zero. Events 10080 and 10071 set them from the event value.
     */
    private float sharpenValue;
    private float lightValue;
    /**
     * Contrast factor where 1.0 is neutral; refreshPreview skips its filter at exactly 1.0, and it
     * also serves as the preset intensity for any filter id without an intensity field of its own.
     */
    private float contrastValue = 1.0f;
    /**
     * Two degree seek bars that always receive the same progress when the preset changes.
     */
    private IndicatorSeekBar mainSeekBar, secondarySeekBar;
    private IndicatorSeekBar sharpenSeekBar, sharpenSeekBarAr, brightnessSeekBar;
    private IndicatorSeekBar brightnessSeekBarAr, contrastSeekBar, contrastSeekBarAr;
    private ImageView filterTabImageView, adjustTabImageView, eraserTabImageView, ocrTabImageView;
    private LinearLayout filterPanelLayout, filterTabLayout, adjustTabLayout, cropTabLayout, ocrTabLayout, eraserTabLayout,
            filterDegreeLayout, eraserPanelLayout, adjustPanelLayout;
    private TextView filterDegreeTextView;
    private GPUImageCutView imageEditView;
    private RecyclerView filterRecyclerView;
    /**
     * Raw list filled from FilterManager in loadImageSource; elements are cast to PhotoEditEntity
     * when read, and index 0 is the preset that handwriting removal switches to.
     */
    private List filterItems;
    private PhotoEditAdapter filterAdapter;
    private TextRecognitionEntity recordEntity;
    private TextRecognitionA4Entity a4RecordEntity;
    /**
     * Selected preset id. The default 16 sends the first preview through the sketch branch of
     * refreshPreview; 15 uses autoThreshold; 1, 2, 7, 8, 10 and 12 have their own intensity
     * fields; -1 and 15 to 19 hide the degree controls.
     */
    private int filterId = 16;
    /**
     * Caller mode from the intent, -1 by default. Modes 4, 5 and 6 hide insert, share, print and
     * OCR, skip the record save and return the result through event 10266 instead.
     */
    private int go2Type = -1;
    /**
     * Per-filter intensities kept across preset switches, so returning to a preset restores its
     * last degree. Event 10282 writes the one matching the current filterId; other ids have no
     * slot and the value is dropped.
     */
    private float intensityFilter1 = 9f, intensityFilter2 = 9f, intensityFilter7 = 5f,
            intensityFilter8 = 1.5f, intensityFilter12 = 1f, intensityFilter10 = 10f;
    /**
     * Width of contentView in pixels, set once by the layout listener in initData; it stays 0 when
     * that listener is not registered.
     */
    private int contentWidth;
    // 去笔迹过渡动画视图
    private RemoveHandwritingAnimView handwritingAnimView;
    /**
     * Working copy of the source made in loadImageSource, or read back from a record; the long
     * press preview shows this file whenever it is set.
     */
    private String tempImagePath = "";
    /**
     * Set by event 10083; when true onDestroy leaves the image files on disk even though this
     * screen saved no record.
     */
    private boolean keepFilesOnExit;
    /**
     * True once showText stored the record; onDestroy then keeps the files.
     */
    private boolean recordSaved;
    private LinearLayout removeHandwritingLayout;
    /**
     * Whether the last refreshPreview ran with removal selected. Comparing it with the current
     * selection lets refreshPreview play the transition only on the first redraw after removal
     * turns on, not on later preset or slider changes.
     */
    private boolean handwritingRemoved = false;
    /**
     * Used for login, compression, upload, the OCR entry and the language list on this screen.
     */
    CommonPresenter commonPresenter;
    /**
     * PNG copy of the removed-handwriting bitmap written by showRecovered; the go2Type 4 to 6 save
     * reads it instead of imagePath while removal is selected.
     */
    private File tempOutputFile;
    private Bitmap removedHandwritingBitmap;//储存去笔迹的原图
    /**
     * Rotation read from imagePath in loadImageSource and exposed through getRotationDegree.
     */
    private int imageRotation;
    /**
     * Record key from the intent; -1 means a fresh image given by path rather than a stored
     * record.
     */
    private long recognitionTime;
    /**
     * Preset group built by the last refreshPreview; its filters are copied into a new outer group
     * on each redraw, and onDestroy destroys it.
     */
    private GPUImageFilterGroup currentFilterGroup;
    /**
     * Runs setup that does not need the bitmap: status bar, clearing the stored filter name and
     * removal flag, and hiding the OCR tab when the current language id is 6. For printer type 2
     * with a4DeviceType 2 it also measures contentView once and calls presenter.eraseBase(0),
     * where toggleRemoveHandwriting uses eraseBase(1); showOcrResult treats type 1 as a removal
     * request and any other type only as a visibility update for the removal button.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        PreferencesUtils.putString("KEY_NAME_FILTER_NAME", "");
        bottomToolbarLayout.setVisibility(View.VISIBLE);
        if (LanguageManager.getInstance().getCurrentLanguageId() == 6) {
            ocrTabLayout.setVisibility(View.GONE);
        } else {
            ocrTabLayout.setVisibility(View.VISIBLE);
        }
        PreferencesUtils.putBoolean("KEY_NAME_REMOVE_HANDWRITING_STATUS", false);
        int deviceType = CommonUtil.getInstance().getPrinterType();
        int a4DeviceFlag = PreferencesUtils.getInt("a4DeviceType", 2);
        if (deviceType == 2 && a4DeviceFlag == 2) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the width is read on the first layout
                    // pass only, not on every later one.
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    contentWidth = contentView.getWidth();
                    Logger.info("mFlContentView width is " + contentWidth);
                }
            });
            presenter.eraseBase(0);
        }
    }

    /**
     * Stores the third-party profile through the base class, then logs in through commonPresenter
     * with the same fields.
     */
    @Override
    public void onThirdPartyLogin(String nickName, String avatarUrl, int gender, String openId, int source) {
        super.onThirdPartyLogin(nickName, avatarUrl, gender, openId, source);
        commonPresenter.login(nickName, avatarUrl, gender, openId, source);
    }

    /**
     * Runs the removal toggle again from the top, including its network and token checks.
     */
    @Override
    public void onDone() {
        toggleRemoveHandwriting();
    }

    /**
     *切换去笔迹开关
     */
    private void toggleRemoveHandwriting() {
        // Turning removal on reuses removedHandwritingBitmap when one is cached, with no server
        // request; otherwise it calls presenter.eraseBase(1) and leaves the loading dialog up for
        // the presenter callbacks. Turning it off shows originalBitmap, decoding it again from
        // imagePath first if it was recycled or never set. Both checks up front return early: no
        // network shows a toast, and an empty token starts the login flow instead.
        try {
            if (!CommonUtil.getInstance().isNetworkConnected(this)) {
                ToastUtils.showToastWithContext(this, getResources().getString(R.string.networkUnUse));
                return;
            }
            if(TextUtils.isEmpty(getToken())){
                commonPresenter.onUnLoggedClick(this);
                return;
            }
            if (!removeHandwritingLayout.isSelected()) {
                // A cached result from an earlier removal lets the toggle switch back at once.
                if (this.removedHandwritingBitmap != null && !this.removedHandwritingBitmap.isRecycled()) {
                    removeHandwritingLayout.setSelected(true);
                    showLoading();
                    // Same preset reset as showRecovered: the first preset is selected and its
                    // stored intensity pushed to both seek bars, so the two copies must be kept in
                    // step.
                    filterAdapter.setSelectedPosition(0);
                    PhotoEditEntity photoEditEntity = (PhotoEditEntity) filterItems.get(0);
                    Map eventParams = new HashMap();
                    eventParams.put("type", photoEditEntity.getName());
                    int printerType = CommonUtil.getInstance().getPrinterType();
                    if (printerType == 2) {
                        EventReporter.getInstance().reportEvent("A4_图片设计_美化_滤镜", eventParams);
                    } else {
                        EventReporter.getInstance().reportEvent("纹身_纹身打印_美化_滤镜", eventParams);
                        EventReporter.getInstance().reportEvent("A4_纹身打印_美化_滤镜", eventParams);

                    }
                    filterId = photoEditEntity.getId();
                    // Presets without an intensity field leave the bars at 0; for example filterId
                    // 7 restores 5 by default, while an id such as 3 gets 0.
                    float newProgress = 0.0f;
                    if (filterId == 1) {
                        newProgress = intensityFilter1;
                    } else if (filterId == 2) {
                        newProgress = intensityFilter2;
                    } else if (filterId == 7) {
                        newProgress = intensityFilter7;
                    } else if (filterId == 8) {
                        newProgress = intensityFilter8;
                    } else if (filterId == 10) {
                        newProgress = intensityFilter10;
                    } else if (filterId == 12) {
                        newProgress = intensityFilter12;
                    }
                    mainSeekBar.setProgress(newProgress);
                    secondarySeekBar.setProgress(newProgress);
                    updateHintVisibility();
                    refreshPreview();
                } else {
                    showLoading();
                    presenter.eraseBase(1);
                }
            } else {
                // Turning removal off only needs the original; refreshPreview picks originalBitmap
                // once the layout is deselected.
                if (this.originalBitmap != null && !this.originalBitmap.isRecycled()) {
                    removeHandwritingLayout.setSelected(false);
                    refreshPreview();
                } else {
                    showLoading();
                    // The original was recycled or never loaded, so it is decoded again from
                    // imagePath before redrawing; on error only the loading dialog closes and the
                    // selection stays on.
                    ImageLoader2.loadBitMap(this, imagePath, new GetBitmapCallback() {
                        @Override
                        public void onGetBitmap(Bitmap bitmap) {
                            removeHandwritingLayout.setSelected(false);
                            hideLoading();
                            originalBitmap = bitmap;
                            refreshPreview();
                        }

                        @Override
                        public void onGetBitmapError() {
                            hideLoading();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                hideLoading();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Saves the edit under a name. Records for printer type 2 with a4DeviceType 2 go through
     * TextRecognitionDao, others through TextRecognitionDao2. With no record yet the presenter
     * asks for a name and proposes today's date as yyyy-MM-dd; with an existing record a plain
     * save goes straight to showText under the old name, while an exit asks first whether to
     * overwrite it.
     */
    private void saveWithHint(boolean isExit) {
        resetBottomTabs();
        int deviceType = CommonUtil.getInstance().getPrinterType();
        int a4DeviceFlag = PreferencesUtils.getInt("a4DeviceType", 2);
        if (deviceType == 2 && a4DeviceFlag == 2) {
            if (a4RecordEntity == null) {
                String currentDate = CommonUtil.getInstance().formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                presenter.onFirstSaveHint(currentDate, isExit);
            } else {
                String name = a4RecordEntity.getName();
                if (isExit) {
                    presenter.coverSaveHint(name, true);
                } else {
                    showText(name, false);
                }
            }
        } else {
            if (recordEntity == null) {
                String currentDate = CommonUtil.getInstance().formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                presenter.onFirstSaveHint(currentDate, isExit);
            } else {
                String name = recordEntity.getName();
                if (isExit) {
                    presenter.coverSaveHint(name, true);
                } else {
                    showText(name, false);
                }
            }
        }
    }

    /**
     * Opens the editor in the default mode, go2Type -1; time -1 means imagePath is the source, and
     * any other time loads the stored record with that time.
     */
    public static void launch(Context context, long time, String imagePath) {
        launchWithType(context, time, imagePath, -1);
    }

    /**
     * The extra keys written here must match those read in onCreate.
     */
    public static void launchWithType(Context context, long time, String imagePath, int go2Type) {
        Intent intent = new Intent(context, TextRecognitionEditActivity.class);
        intent.putExtra("recognitionEditTime", time);
        intent.putExtra("recognitionEditPath", imagePath);
        intent.putExtra("go2Type", go2Type);
        context.startActivity(intent);
    }

    /**
     * Sets imagePath and tempImagePath, then prepares the filter list, seek bars and long press.
     * An empty imagePath means uriOrEntity must be one of the two record types and both paths come
     * from it; a non-empty path is copied to a new file named by the current time, and the copy
     * result is only logged. The bitmap is not decoded here: the layout listener registered below
     * starts that after imageEditView is laid out.
     */
    private void loadImageSource(Object uriOrEntity, String imagePath) {
        showLoading();
        if (TextUtils.isEmpty(imagePath)) {
            if (uriOrEntity instanceof TextRecognitionEntity) {
                TextRecognitionEntity recognitionEntity = (TextRecognitionEntity) uriOrEntity;
                this.imagePath = recognitionEntity.getImgOriginalPath();
                this.tempImagePath = recognitionEntity.getImgTempOriginalPath();
            } else {
                TextRecognitionA4Entity entity = (TextRecognitionA4Entity) uriOrEntity;
                this.imagePath = entity.getImgOriginalPath();
                this.tempImagePath = entity.getImgTempOriginalPath();
            }
        } else {
            this.imagePath = imagePath;
            tempImagePath = FileUtil.getTextPrintFile(System.currentTimeMillis()).getPath();
            boolean copiedFile = FileUtil.copyFileByPath(imagePath, tempImagePath);
            Logger.info("copiedFile = " + copiedFile + "，mFinalOriginalFilePath = " + tempImagePath);
        }
        Logger.info("path = " + this.imagePath);
        // The rotation is stored before the layout listener is registered, so getRotationDegree
        // already has it when loading starts.
        imageRotation = CommonUtil.getInstance().readImageRotation(this, this.imagePath);
        // Registers this activity's onGlobalLayout, which removes itself and starts
        // BitmapLoadRunnable through ThreadUtils.
        imageEditView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        filterItems = new ArrayList<>();
        // A new list each call, filled from FilterManager, so the adapter works on its own list
        // object.
        filterItems.addAll(FilterManager.getInstance().getFilterList());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecyclerView.setLayoutManager(mLayoutManager);
        //initializing the adapter
        filterAdapter = new PhotoEditAdapter(filterItems);
        filterRecyclerView.setAdapter(filterAdapter);
        filterAdapter.setClickListener(this);
        // Hands all eight degree and adjust seek bars to the presenter.
        presenter.setOnSeekChangeListener(mainSeekBar, secondarySeekBar, sharpenSeekBar,
                sharpenSeekBarAr, brightnessSeekBar, brightnessSeekBarAr, contrastSeekBar, contrastSeekBarAr);
        Handler handler = new Handler();
        // Long press comparison: isClick true shows the unfiltered temp copy, or originalBitmap
        // when there is none, with a plain GPUImageFilter; false rebuilds the edited preview.
        // deleteImage comes first so the old image is dropped before the swap.
        presenter.setLongClick(handler, longPressLayout, 0L, new ItemClickListener() {
            @Override
            public void onCustomItemLongClick(boolean isClick) {
                Logger.info("longClick：isClick = " + isClick);
                showLoading();
                imageEditView.getGPUImage().deleteImage();
                longPressLayout.setSelected(isClick);
                if (isClick) {
                    if (!TextUtils.isEmpty(tempImagePath)) {
                        // Decoded from disk on every press, so the comparison shows the first copy
                        // even after events 10073 or 10150 changed imagePath.
                        Bitmap tempBitmap = BitmapUtils.decodeBitmapFile(tempImagePath);
                        imageEditView.setImage(tempBitmap);
                    } else {
                        imageEditView.setImage(originalBitmap);
                    }
                    GPUImageFilter filter = new GPUImageFilter();
                    imageEditView.setFilter(filter);
                } else {
                    refreshPreview();
                }
                hideLoading();
            }
        });
    }

    /**
     * Closes the filter and adjust panels, clears every bottom tab selection and hides the
     * keyboard; the eraser panel is left as it is.
     */
    private void resetBottomTabs() {
        hideImageView.setVisibility(View.GONE);
        filterPanelLayout.setVisibility(View.GONE);
        adjustPanelLayout.setVisibility(View.GONE);
        filterTabLayout.setSelected(false);
        adjustTabLayout.setSelected(false);
        cropTabLayout.setSelected(false);
        ocrTabLayout.setSelected(false);
        eraserTabLayout.setSelected(false);
        CommonUtil.getInstance().hideKeyboard(this);
    }

    // 去笔迹前后画面的过渡动画，盖在 imageEditView 上方播放
    private void showHandwritingAnim(final Bitmap blurry, final Bitmap sharp) {
        // Drops any running overlay before building a new one, so at most one sits above
        // imageEditView.
        hideHandwritingAnim();
        handwritingAnimView = new RemoveHandwritingAnimView(this, blurry, sharp,
                new RemoveHandwritingAnimView.LayoutCalculator() {
                    @Override
                    public void calculate(int containerWidth, int containerHeight,
                                          int contentWidth, int contentHeight,
                                          int blurWidth, int blurHeight, Rect outRect) {
                        // 按比例缩放并居中到容器内（fitCenter）
                        float scale = Math.min((float) containerWidth / contentWidth, (float) containerHeight / contentHeight);
                        // Example: a 1000x800 container and a 500x500 frame give scale min(2.0,
                        // 1.6) = 1.6 and a drawn size of 800x800, so left is (1000 - 800) / 2 =
                        // 100, top is 0 and outRect is (100, 0, 900, 800).
                        int left = (containerWidth - (int) (contentWidth * scale)) / 2;
                        int top  = (containerHeight - (int) (contentHeight * scale)) / 2;
                        outRect.left = left;
                        outRect.top = top;
                        outRect.right = left + (int) (contentWidth * scale);
                        outRect.bottom = top + (int) (contentHeight * scale);
                    }
                },
                new RemoveHandwritingAnimView.AnimationEndListener() {
                    @Override
                    public void onFinished() {
                        // The fresh frame passed in as sharp is not recycled by this listener.
                        hideHandwritingAnim();
                        // 回收动画开始前抓取的旧画面
                        if (blurry != null && !blurry.isRecycled()) {
                            blurry.recycle();
                        }
                        Logger.debug("setBitmapEffects anim ok");
                    }
                });
        // The overlay joins imageEditView's parent with match-parent FrameLayout parameters, so it
        // covers the parent and, as the later child, draws above the preview.
        ViewGroup parent = (ViewGroup) imageEditView.getParent();
        parent.addView(handwritingAnimView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Transition length in milliseconds.
        handwritingAnimView.startAnimation(800L);
    }

    /**
     * Does nothing when no overlay exists, so refreshPreview, showHandwritingAnim and onDestroy
     * can all call it; otherwise it releases the view, detaches it from its parent and clears the
     * field.
     */
    private void hideHandwritingAnim() {
        if (handwritingAnimView != null) {
            handwritingAnimView.release();
            if (handwritingAnimView.getParent() instanceof ViewGroup) {
                ((ViewGroup) handwritingAnimView.getParent()).removeView(handwritingAnimView);
            }
            handwritingAnimView = null;
        }
    }

    /**
     * Rebuilds the preview from the shared state. It picks the base bitmap, which is the
     * thresholded or sketched originalBitmap for filters 15 and 16 and otherwise the
     * removed-handwriting or original bitmap, then builds one filter group in the order sharpen,
     * brightness, contrast, preset filters, and closes the loading dialog. Callers show loading
     * beforehand and rely on this method to hide it.
     */
    private void refreshPreview() {
        hideHandwritingAnim();
        // 去笔迹刚开启时才播放过渡动画
        final boolean hadHandwriting = removeHandwritingLayout.isSelected() && !handwritingRemoved;
        // 播放动画前先抓取当前画面
        final Bitmap blurryFrame = hadHandwriting ? imageEditView.getCutBitmap() : null;
        // The old frame must be captured above before deleteImage and setImage replace it; a
        // failing deleteImage is only logged so the redraw still runs.
        try {
            imageEditView.getGPUImage().deleteImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Filters 15 and 16 recompute from originalBitmap on every redraw, slider moves included,
        // and keep the result in processedBitmap; a null or recycled result skips setImage.
        if (filterId == 15) {
            processedBitmap = ImageEnhancer.autoThreshold(originalBitmap);
            if (processedBitmap != null && !processedBitmap.isRecycled()) {
                imageEditView.setImage(processedBitmap);
            }
        } else if (filterId == 16) {
            processedBitmap = ImageEnhancer.sketchDefault(originalBitmap);
            if (processedBitmap != null && !processedBitmap.isRecycled()) {
                imageEditView.setImage(processedBitmap);
            }
        } else {
            if (removeHandwritingLayout.isSelected()) {
                imageEditView.setImage(removedHandwritingBitmap);
            } else {
                imageEditView.setImage(originalBitmap);
            }
        }
        // Presets with an intensity field use their own value; for example filterId 8 uses 1.5
        // until event 10282 changes it. Every other id, 15 and 16 included, passes contrastValue.
        if (filterId == 1) {
            currentFilterGroup = FilterManager.getInstance().getFilterGroup(filterId, intensityFilter1);
        } else if (filterId == 2) {
            currentFilterGroup = FilterManager.getInstance().getFilterGroup(filterId, intensityFilter2);
        } else if (filterId == 7) {
            currentFilterGroup = FilterManager.getInstance().getFilterGroup(filterId, intensityFilter7);
        } else if (filterId == 8) {
            currentFilterGroup = FilterManager.getInstance().getFilterGroup(filterId, intensityFilter8);
        } else if (filterId == 10) {
            currentFilterGroup = FilterManager.getInstance().getFilterGroup(filterId, intensityFilter10);
        } else if (filterId == 12) {
            currentFilterGroup = FilterManager.getInstance().getFilterGroup(filterId, intensityFilter12);
        } else {
            currentFilterGroup = FilterManager.getInstance().getFilterGroup(filterId, contrastValue);
        }
        // A new outer group each time. Example: sharpen 0, light 0.3, contrast 1.0 and a preset
        // group of two filters give brightness plus those two, three filters in all; with every
        // value neutral and no preset group, the identity filter added below keeps the chain
        // non-empty.
        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        if (sharpenValue != 0f) {
            filterGroup.addFilter(new GPUImageSharpenFilter(sharpenValue));
        }
        if (lightValue != 0f) {
            filterGroup.addFilter(new GPUImageBrightnessFilter(lightValue));
        }
        if (contrastValue != 1.0f) {
            filterGroup.addFilter(new GPUImageContrastFilter(contrastValue));
        }
        if (currentFilterGroup != null) {
            for (GPUImageFilter filter : (List<GPUImageFilter>) currentFilterGroup.getFilters()) {
                filterGroup.addFilter(filter);
            }
        }
        if (filterGroup.getFilters().size() == 0) {
            filterGroup.addFilter(new GPUImageFilter());
        }
        imageEditView.setFilter(filterGroup);
        hideLoading();
        // Recorded after the redraw, so the next refresh sees removal as already shown and plays
        // no transition.
        handwritingRemoved = removeHandwritingLayout.isSelected();
        // 在新画面绘制后，从旧画面过渡到去笔迹后的画面
        if (hadHandwriting && blurryFrame != null && !blurryFrame.isRecycled()
                && imageEditView.getWidth() > 0 && imageEditView.getHeight() > 0) {
            // Reached only when the view has a non-zero size and an old frame was captured.
            final Bitmap savedBitmap = blurryFrame;
            // Posted so the new frame is captured after this method has set the image and filter;
            // if that capture fails, the old frame is recycled here because no overlay will take
            // it.
            imageEditView.post(new Runnable() {
                @Override
                public void run() {
                    Bitmap freshBitmap = imageEditView.getCutBitmap();
                    if (freshBitmap == null || freshBitmap.isRecycled()) {
                        savedBitmap.recycle();
                        return;
                    }
                    showHandwritingAnim(savedBitmap, freshBitmap);
                }
            });
        }
    }

    /**
     * Shows the degree label and slider only in go2Type 4, 5 or 6 and only for presets outside -1
     * and 15 to 19. Example: go2Type 5 with filterId 7 shows them; go2Type 5 with 16, or go2Type
     * -1 with any id, hides them.
     */
    private void updateHintVisibility() {
        if (go2Type == 4 || go2Type == 5 || go2Type == 6) {
            filterDegreeTextView.setVisibility(filterId != -1 && filterId != 17 && filterId != 15
                    && filterId != 16 && filterId != 18 && filterId != 19
                    ? View.VISIBLE : View.GONE);
            filterDegreeLayout.setVisibility(filterId != -1 && filterId != 17 && filterId != 15
                    && filterId != 16 && filterId != 18 && filterId != 19
                    ? View.VISIBLE : View.GONE);
        } else {
            filterDegreeTextView.setVisibility(View.GONE);
            filterDegreeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the removal quota answer. A null bean or hand other than 1 hides the removal button.
     * With hand 1, type 1 is a removal request: remaining uses above 0 compress imagePath, and
     * none left opens the limit popup with the daily total and the wait in milliseconds; any other
     * type only shows the button. The loading dialog is closed on every path, exceptions included.
     */
    @Override
    public void showOcrResult(int type, OcrAiBasicBean ocrAiBasicBean) {
        try {
            if (ocrAiBasicBean != null && ocrAiBasicBean.getHand() == 1) {
                if (type == 1) {
                    int remainNum = ocrAiBasicBean.getRemain_num(); //今日可以去笔迹次数
                    if (remainNum > 0) {
                        ArrayList<String> pathList = new ArrayList<>();
                        pathList.add(imagePath);
                        commonPresenter.compress(pathList);
                    } else {
                        int totalNum = ocrAiBasicBean.getDay_num();//每日限制去笔迹次数
                        long remainHours = ocrAiBasicBean.getRemain_seconds_ms();//明天开放去笔迹剩余毫秒
                        CustomRemoveHandwritingLimitPopup limitPopup = new CustomRemoveHandwritingLimitPopup(this, remainNum, totalNum, remainHours);
                        new XPopup.Builder(this).dismissOnTouchOutside(false).hasShadowBg(false).asCustom(limitPopup).show();
                    }
                } else {
                    removeHandwritingLayout.setVisibility(ocrAiBasicBean.getHand() == 1 ? View.VISIBLE : View.GONE);
                }
            } else {
                removeHandwritingLayout.setVisibility(View.GONE);
            }
            hideLoading();
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    /**
     * Handles three request codes: 1010 after the Bluetooth prompt, 1008 for LINE login and 1012
     * for Google sign-in. Any other code only reaches the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010) {
            if (resultCode == RESULT_OK) {
                // Printing starts only when the prompt returned OK and Bluetooth is on; otherwise
                // nothing follows.
                boolean isOpen = CommonUtil.getInstance().isBluetoothEnabled(this);
                if (isOpen) {
                    // A40 series and new devices need a paper choice unless a4DeviceType is 2;
                    // other printers go straight to callPrint.
                    if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()) {
                        int selectType = PreferencesUtils.getInt("a4DeviceType", 2);
                        if (selectType == 2) {
                            callPrint();
                        } else {
                            CustomA4SelectPaperPopup paperPopup = new CustomA4SelectPaperPopup(this, false, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean isChecked) {
                                    DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
                                    if (devInfoEntity != null) {
                                        // Paper mapping: a stored a4PaperTypePopup of 1 gives 0, 2
                                        // gives 1, and anything else gives 2. The fallback is 0
                                        // when a4DeviceType is 2 and 3 otherwise, and because this
                                        // popup only opens when a4DeviceType is not 2, an unset
                                        // value maps 3 to 2.
                                        int paperFormatPopup = PreferencesUtils.getInt("a4PaperTypePopup",
                                                PreferencesUtils.getInt("a4DeviceType", 2)
                                                        == 2 ? 0 : 3);
                                        int paperType;
                                        if (paperFormatPopup == 1) {
                                            paperType = 0;
                                        } else if (paperFormatPopup == 2) {
                                            paperType = 1;
                                        } else {
                                            paperType = 2;
                                        }
                                        devInfoEntity.setA9576(paperType);
                                        DeviceManager.getInstance().applyA9InchesDefault(paperType);
                                        DeviceManager.getInstance().sendPaperType(0);
                                    }
                                    // callPrint runs after the popup even with no connected
                                    // device; only the paper settings are skipped then.
                                    callPrint();
                                }
                            });
                            new XPopup.Builder(this).dismissOnTouchOutside(false).hasShadowBg(false).hasStatusBar(false).asCustom(paperPopup).show();
                        }
                    } else {
                        callPrint();
                    }
                }
            }
        } else if (requestCode == 1008) {//line登录回调
            // A LINE success logs in with source 5 and gender 0; cancel and every other code only
            // show a toast.
            LineLoginResult lineLoginResult = LineLoginApi.getLoginResultFromIntent(data);
            Logger.info("result = " + lineLoginResult);
            switch (lineLoginResult.getResponseCode()) {
                case SUCCESS:
                    LineProfile lineProfile = lineLoginResult.getLineProfile();
                    if (lineProfile != null) {
                        String imageUrl = "";
                        String displayName = lineProfile.getDisplayName();
                        String userId = lineProfile.getUserId();
                        // toString is tried first, with the URI path as the fallback if it throws.
                        try {
                            if (lineProfile.getPictureUrl() != null) {
                                imageUrl = lineProfile.getPictureUrl().toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (lineProfile.getPictureUrl() != null) {
                                imageUrl = lineProfile.getPictureUrl().getPath();
                            }
                        }
                        commonPresenter.login(displayName, imageUrl, 0, userId, 5);
                    }
                    break;
                case CANCEL:
                    ToastUtils.showText(getResources().getString(R.string.login_cancel));
                    break;
                default:
                    ToastUtils.showText(getResources().getString(R.string.login_failed));
                    break;
            }
        } else if (requestCode == 1012) {
            Logger.info("setActivityResultGoogle");
            // A Google result logs in with the display name rather than the given name, source 6
            // and gender 0; an ApiException is only logged.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task == null) {
                Logger.info("task：null");
            }
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String nickName = account.getGivenName();//昵称
                String userName = account.getDisplayName();//用户名
                Uri uri = account.getPhotoUrl();
                account.getEmail();
                String googleId = account.getId();
                String userImage = "";
                if (uri != null) {
                    userImage = uri.toString();
                }
                Logger.debug("Google登录成功: nickName = " + nickName + "，displayName = " + userName);
                commonPresenter.login(userName, userImage, 0, googleId, 6);
            } catch (ApiException e) {
                e.printStackTrace();
                Logger.info("ApiException:" + e.getMessage());
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TextRecognitionEditComponent.builder().appComponent(appComponent).activityModule(this).presenterModule(this).build().injectMembers(this);
    }

    @Override
    protected void initView() {
        contentView = binding.rootActionbar;
        insertImageView = binding.imgTRInsertion;
        shareImageView = binding.imgTRShare;
        printImageView = binding.imgPrint;
        bottomToolbarLayout = binding.llTREdit;
        imageEditView = binding.gpuImageView;
        saveImageView = binding.imgTRSave;
        hideImageView = binding.imgHide;
        eraserPanelLayout = binding.bottom;
        longPressLayout = binding.llBottomOriginalImg;
        filterTabLayout = binding.llBottomFilter;
        filterTabImageView = binding.imgBottomFilter;
        adjustTabLayout = binding.llBottomAdjust;
        adjustTabImageView = binding.imgBottomAdjust;
        cropTabLayout = binding.llBottomCrop;
        ocrTabLayout = binding.llBottomOcr;
        ocrTabImageView = binding.imgBottomOcr;
        eraserTabLayout = binding.llBottomEraser;
        filterPanelLayout = binding.flFilterOperation;
        adjustPanelLayout = binding.llAdjustOperation;
        eraserTabImageView = binding.imgBottomEraser;
        filterDegreeTextView = binding.tvFilterDegree;
        filterDegreeLayout = binding.llFilterDegree;
        filterRecyclerView = binding.filterRecyclerView;
        mainSeekBar = binding.filterDegreeSeekBar;
        secondarySeekBar = binding.filterDegreeSeekBarAr;
        sharpenSeekBar = binding.sharpenSeekBar;
        sharpenSeekBarAr = binding.sharpenSeekBarAr;
        brightnessSeekBar = binding.brightnessSeekBar;
        brightnessSeekBarAr = binding.brightnessSeekBarAr;
        contrastSeekBar = binding.contrastSeekBar;
        contrastSeekBarAr = binding.contrastSeekBarAr;
        removeHandwritingLayout = binding.llRemoveHandwriting;
    }

    @Override
    protected ActivityTextRecognitionEditBinding createViewBinding() {
        return ActivityTextRecognitionEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        //添加点击事件
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgTRInsertion.setOnClickListener(this::onViewClick);
        binding.imgTRShare.setOnClickListener(this::onViewClick);
        binding.imgTRSave.setOnClickListener(this::onViewClick);
        binding.imgPrint.setOnClickListener(this::onViewClick);
        binding.imgHide.setOnClickListener(this::onViewClick);
        binding.llBottomPrintSetup.setOnClickListener(this::onViewClick);
        binding.llBottomFilter.setOnClickListener(this::onViewClick);
        binding.llBottomAdjust.setOnClickListener(this::onViewClick);
        binding.llBottomCrop.setOnClickListener(this::onViewClick);
        binding.llBottomOcr.setOnClickListener(this::onViewClick);
        binding.llBottomEraser.setOnClickListener(this::onViewClick);
        removeHandwritingLayout.setOnClickListener(this::onViewClick);
    }

    @Override
    public TextRecognitionEditActivity getEditActivity() {
        return this;
    }

    /**
     * Receives the server's removal result. With type 1 it decodes the Base64 image, stops if the
     * activity is already destroyed, keeps the bitmap as removedHandwritingBitmap, writes it as
     * PNG to a new original-image file, then selects the first preset and redraws, which also
     * plays the transition. Any other outcome shows errorMsg when it is non-empty. Loading is
     * hidden at the end in all cases.
     */
    @Override
    public void showRecovered(int type, ReceveryFileBean bean, String errorMsg) {
        try {
            if (type == 1 && bean != null) {
                String imageData = bean.getReturn_image_data();
                Bitmap bitmap = BitmapUtils.decodeBase64(imageData);
                if (isDestroyed()) {
                    return;
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    removeHandwritingLayout.setSelected(true);
                    removedHandwritingBitmap = bitmap;
                    // The go2Type 4 to 6 save reads this file while removal is selected, so it is
                    // written before the redraw.
                    tempOutputFile = FileUtil.createOriginalImageFile();
                    BitmapUtils.saveBitmapToFile(removedHandwritingBitmap, tempOutputFile, Bitmap.CompressFormat.PNG, false);
                    showLoading();
                    filterAdapter.setSelectedPosition(0);
                    PhotoEditEntity photoEditEntity = (PhotoEditEntity) filterItems.get(0);
                    Map eventParams = new HashMap();
                    eventParams.put("type", photoEditEntity.getName());
                    int printerType = CommonUtil.getInstance().getPrinterType();
                    if (printerType == 2) {
                        EventReporter.getInstance().reportEvent("A4_图片设计_美化_滤镜", eventParams);
                    } else {
                        EventReporter.getInstance().reportEvent("纹身_纹身打印_美化_滤镜", eventParams);
                        EventReporter.getInstance().reportEvent("A4_纹身打印_美化_滤镜", eventParams);
                    }
                    filterId = photoEditEntity.getId();
                    float newProgress = 0.0f;
                    if (filterId == 1) {
                        newProgress = intensityFilter1;
                    } else if (filterId == 2) {
                        newProgress = intensityFilter2;
                    } else if (filterId == 7) {
                        newProgress = intensityFilter7;
                    } else if (filterId == 8) {
                        newProgress = intensityFilter8;
                    } else if (filterId == 10) {
                        newProgress = intensityFilter10;
                    } else if (filterId == 12) {
                        newProgress = intensityFilter12;
                    }
                    mainSeekBar.setProgress(newProgress);
                    secondarySeekBar.setProgress(newProgress);
                    updateHintVisibility();
                    refreshPreview();
                }
            } else {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showText(errorMsg);
                }
            }
            hideLoading();
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void editEnd(boolean isSuccess) {
        if (isSuccess) {
            finish();
        }
    }

    @Override
    public int getEditIndex() {
        return filterId;
    }

    /**
     * Reads the mode and source from the intent and starts loading. go2Type 4, 5 and 6 hide
     * insert, share, print and OCR. Time -1 loads the given path; any other time looks up the
     * record in the DAO for the current printer setup and finishes with a load-failed toast when
     * it is missing or has time 0. The closing performClick opens the filter tab through
     * onViewClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        recognitionTime = intent.getLongExtra("recognitionEditTime", -1L);
        go2Type = intent.getIntExtra("go2Type", -1);
        // For go2Type 4, 5 or 6, the insert, print, share and OCR controls are hidden. Those flows
        // return the image through an event instead.
        if (go2Type == 4 || go2Type == 5 || go2Type == 6) {
            insertImageView.setVisibility(View.GONE);
            shareImageView.setVisibility(View.GONE);
            printImageView.setVisibility(View.GONE);
            ocrTabLayout.setVisibility(View.GONE);
        }
        if (recognitionTime == -1L) {
            imagePath = intent.getStringExtra("recognitionEditPath");
            loadImageSource(null, imagePath);
        } else {
            int deviceType = CommonUtil.getInstance().getPrinterType();
            int a4DeviceFlag = PreferencesUtils.getInt("a4DeviceType", 2);
            if (deviceType == 2 && a4DeviceFlag == 2) {
                a4RecordEntity = TextRecognitionDao.getInstance().findByTime(recognitionTime);
                if (a4RecordEntity == null || a4RecordEntity.getTime() == 0L) {
                    //没有数据
                    ToastUtils.showText(getResources().getString(R.string.loadFailed));
                    finish();
                    return;
                }
                loadImageSource(a4RecordEntity, "");
            } else {
                recordEntity = TextRecognitionDao2.getInstance().findFirstByTime(recognitionTime);
                if (recordEntity == null || recordEntity.getTime() == 0L) {
                    //没有数据
                    ToastUtils.showText(getResources().getString(R.string.loadFailed));
                    finish();
                    return;
                }
                loadImageSource(recordEntity, "");
            }
        }
        filterTabLayout.performClick();
    }

    /**
     * Applies the preset at position. A non-null view is checked against fast repeat clicks, while
     * a null view skips the check. It marks the item, reports the choice, sets filterId, moves
     * both seek bars to that preset's stored intensity (0 when it has none) and redraws.
     */
    @Override
    public void onCustomItemClick(View view, int position) {
        if (view != null && ClickUtils.isFastClick(view.getId())) {
            return;
        }
        showLoading();
        filterAdapter.setSelectedPosition(position);
        PhotoEditEntity photoEditEntity = (PhotoEditEntity) filterItems.get(position);
        Map eventParams = new HashMap();
        eventParams.put("type", photoEditEntity.getName());
        int printerType = CommonUtil.getInstance().getPrinterType();
        if (printerType == 2) {
            EventReporter.getInstance().reportEvent("A4_图片设计_美化_滤镜", eventParams);
        } else {
            EventReporter.getInstance().reportEvent("纹身_纹身打印_美化_滤镜", eventParams);
            EventReporter.getInstance().reportEvent("A4_纹身打印_美化_滤镜", eventParams);
        }
        filterId = photoEditEntity.getId();
        float newProgress = 0.0f;
        if (filterId == 1) {
            newProgress = intensityFilter1;
        } else if (filterId == 2) {
            newProgress = intensityFilter2;
        } else if (filterId == 7) {
            newProgress = intensityFilter7;
        } else if (filterId == 8) {
            newProgress = intensityFilter8;
        } else if (filterId == 10) {
            newProgress = intensityFilter10;
        } else if (filterId == 12) {
            newProgress = intensityFilter12;
        }
        mainSeekBar.setProgress(newProgress);
        secondarySeekBar.setProgress(newProgress);
        updateHintVisibility();
        // The image is deleted here and again inside refreshPreview, where the second call is
        // wrapped in a try block.
        imageEditView.getGPUImage().deleteImage();
        refreshPreview();
    }

    @Override
    protected void onDestroy() {
        hideHandwritingAnim();
        super.onDestroy();
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        if (processedBitmap != null && !processedBitmap.isRecycled()) {
            processedBitmap.recycle();
            processedBitmap = null;
        }
        try {
            if (currentFilterGroup != null) {
                currentFilterGroup.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Files are deleted only when no record was saved, event 10083 did not ask to keep them,
        // the mode is not 4, 5 or 6 and no stored record was loaded, which is a fresh image left
        // without saving.
        if (!recordSaved && !keepFilesOnExit) {
            if (!(go2Type == 4 || go2Type == 5 || go2Type == 6)) {
                int deviceType = CommonUtil.getInstance().getPrinterType();
                int a4DeviceFlag = PreferencesUtils.getInt("a4DeviceType", 2);
                if (deviceType == 2 && a4DeviceFlag == 2) {
                    if (a4RecordEntity == null) {
                        if (imagePath != null) {
                            File fileOut = new File(imagePath);
                            if (fileOut.exists()) {
                                fileOut.delete();
                            }
                        }
                        if (binaryImagePath != null) {
                            File fileOut = new File(binaryImagePath);
                            if (fileOut.exists()) {
                                fileOut.delete();
                            }
                        }
                    }
                } else {
                    if (recordEntity == null) {
                        if (imagePath != null) {
                            File fileOut = new File(imagePath);
                            if (fileOut.exists()) {
                                fileOut.delete();
                            }
                        }
                        if (binaryImagePath != null) {
                            File fileOut = new File(binaryImagePath);
                            if (fileOut.exists()) {
                                fileOut.delete();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles editor events by code: 10282 sets the current preset's intensity, 10131 and 10074
     * start recognition or insertion, 10139 opens the recognised text, 10080, 10071 and 10070 set
     * the adjustments, 10081, 10073 and 10150 reload the source with removal off, and 10083 keeps
     * the files on exit.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int eventType = event.getEventCode();
        if (eventType == 10282) {
            try {
                showLoading();
                // The payload must be a boxed Float; the cast throws otherwise, and the catch then
                // only hides the loading dialog.
                float intensity = (float) event.getObject();
                if (filterId == 1) {
                    intensityFilter1 = intensity;
                } else if (filterId == 2) {
                    intensityFilter2 = intensity;
                } else if (filterId == 7) {
                    intensityFilter7 = intensity;
                } else if (filterId == 8) {
                    intensityFilter8 = intensity;
                } else if (filterId == 10) {
                    intensityFilter10 = intensity;
                } else if (filterId == 12) {
                    intensityFilter12 = intensity;
                }
                refreshPreview();
            } catch (Exception e) {
                hideLoading();
                e.printStackTrace();
            }
        } else if (eventType == 10131) {
            // The event carries a language id and a type; recognition runs through the presenter
            // on the current preview in mode 2.
            int languageId = (int) event.getMessage();
            int type = (int) event.getObject();
            presenter.onGetBitmap(imageEditView, binaryImagePath, 2, languageId, type);
        } else if (eventType == 10074) {
            // Type 3 inserts the uploaded image url into a note. For printer type 2 with
            // a4DeviceType 2 a Flutter page gets a content array of an image insert followed by a
            // newline insert, [{"insert":{"image":url}},{"insert":"\n"}]; other setups open
            // EditNoteActivity. Any other type runs general recognition on the url with the
            // event's language and choice, first keeping the event bitmap in processedBitmap if
            // one came.
            int type = (int) event.getObject2();
            String url = (String) event.getMessage();
            if (type == 3) {
                int deviceType = CommonUtil.getInstance().getPrinterType();
                int a4DeviceFlag = PreferencesUtils.getInt("a4DeviceType", 2);
                if (deviceType == 2 && a4DeviceFlag == 2) {
                    HashMap map = MyFlutterBoostDelegate.getCommonParams(this);
                    JSONArray array = new JSONArray();
                    JSONObject jsonImage = new JSONObject();
                    try {
                        jsonImage.put("image", url);
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("insert", jsonImage);
                            array.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("insert", "\n");
                            array.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    map.put("content", array.toString());
                    FlutterBoost.instance().open("graphicEditorPage", map);
                } else {
                    EditNoteActivity.start(this, null, url, "");
                }
            } else {
                Bitmap bitmap = (Bitmap) event.getObject();
                if (bitmap != null) {
                    processedBitmap = bitmap;
                }
                showLoading();
                int languageId = (int) event.getObject3();
                int recChoice = (int) event.getObject4();
                presenter.recGeneral(commonPresenter, this, languageId, recChoice, url);
            }
        } else if (eventType == 10139) {
            // Only recChoice 1 is handled: empty text shows the no-text tip, and otherwise the
            // text editor opens with that text and imagePath.
            int recChoice = (int) event.getMessage();
            if (recChoice == 1) {
                String content = (String) event.getObject();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showText(getResources().getString(R.string.ocr_no_text_tip));
                } else {
                    TextRecognitionTextEditActivity.launch(this, -1L, content, imagePath);
                }
            }
        } else if (eventType == 10080) {
            imageEditView.getGPUImage().deleteImage();
            float newSharpenValue = (float) event.getMessage();
            // The event value is divided by 2.5; for example 5 gives a sharpen of 2.0, and 0 drops
            // the filter from the chain.
            sharpenValue = newSharpenValue / 2.5f;
            refreshPreview();
        } else if (eventType == 10071) {
            imageEditView.getGPUImage().deleteImage();
            float newLightValue = (float) event.getMessage();
            // The event value is divided by 10; for example 3 gives a brightness of 0.3.
            lightValue = newLightValue / 10f;
            refreshPreview();
        } else if (eventType == 10070) {
            imageEditView.getGPUImage().deleteImage();
            float newContrastValue = (float) event.getMessage();
            // Maps the event value to a contrast factor around 1: value / 10, tripled when
            // positive, plus 1. Example: 5 gives 0.5 * 3 + 1 = 2.5, -5 gives -0.5 + 1 = 0.5, and 0
            // gives exactly 1.0, which refreshPreview treats as no contrast filter.
            contrastValue = newContrastValue / 10f;
            if (newContrastValue > 0) {
                contrastValue *= (float) 3;
            }
            contrastValue += 1f;
            refreshPreview();
        } else if (eventType == 10081) {
            showLoading();
            imageEditView.getGPUImage().deleteImage();
            // Reloads the file at imagePath and drops the cached removal result so it is not shown
            // over the reloaded picture; removal is deselected before refreshPreview so the
            // original is drawn.
            originalBitmap = BitmapUtils.decodeBitmapFile(imagePath);
            removeHandwritingLayout.setSelected(false);
            removedHandwritingBitmap = null;
            refreshPreview();
        } else if (eventType == 10073) {
            showLoading();
            imageEditView.getGPUImage().deleteImage();
            // Same reload, but the event supplies a new path, which becomes imagePath for later
            // saves, crops and deletion.
            imagePath = (String) event.getMessage();
            originalBitmap = BitmapUtils.decodeBitmapFile(imagePath);
            removeHandwritingLayout.setSelected(false);
            removedHandwritingBitmap = null;
            refreshPreview();
        } else if (eventType == 10083) {
            // showText posts this same code after a successful save.
            keepFilesOnExit = true;
        } else if (eventType == 10150) {
            showLoading();
            imageEditView.getGPUImage().deleteImage();
            // Handled the same way as 10073.
            imagePath = (String) event.getMessage();
            originalBitmap = BitmapUtils.decodeBitmapFile(imagePath);
            removeHandwritingLayout.setSelected(false);
            removedHandwritingBitmap = null;
            refreshPreview();
        }
    }

    /**
     * Reports the print action for printer types 0 and 2 only, closes the panels and passes the
     * view to presenter.toPrint with a PrintChoiceListener built for the current printer type; the
     * loading dialog stays up for that flow.
     */
    private void callPrint() {
        int printerType = CommonUtil.getInstance().getPrinterType();
        if (printerType == 0) {
            EventReporter.getInstance().reportLanguageEvent("PF_OCR_打印");
        } else if (printerType == 2) {
            int a4DeviceFlag = PreferencesUtils.getInt("a4DeviceType", 2);
            if (a4DeviceFlag == 2) {
                EventReporter.getInstance().reportLanguageEvent("A4_扫描打印_扫描功能打印");
            } else {
                EventReporter.getInstance().reportLanguageEvent("A4_扫描识别_打印");
            }
        }
        resetBottomTabs();
        showLoading();
        presenter.toPrint(imageEditView, new PrintChoiceListener(this, printerType));
    }

    /**
     * Takes the first element of a non-empty list as a File, uploads it under the key erase and
     * passes the returned uri to presenter.eraseImage. A destroyed activity ignores the upload
     * result, and a failed upload shows a message. An empty list leaves the loading dialog as it
     * is.
     */
    @Override
    public void onListUpdated(List list) {
        try {
            if (list.size() > 0) {
                File resultFile = (File) list.get(0);
                if (resultFile != null && !TextUtils.isEmpty(resultFile.getPath())) {
                    showLoading();
                    commonPresenter.uploadOSSFile("erase", resultFile.getPath(), new OnUploadCallback() {
                        @Override
                        public void onUploadResult(boolean result, UploadFileInfo fileInfo) {
                            if (isDestroyed()) {
                                return;
                            }
                            hideLoading();
                            if (result && fileInfo != null && !TextUtils.isEmpty(fileInfo.getUri())) {
                                presenter.eraseImage(fileInfo.getUri());
                            } else {
                                showMessage("上传缩略图失败");
                            }
                        }

                        @Override
                        public void onUploadProgress(long totalSize, long currentSize) {
                            // Logs the percent done; for example 50 of 200 logs 25. Progress above
                            // the total is not logged.
                            if (totalSize >= currentSize) {
                                Logger.debug("上传进度：total：" + totalSize + " curSize：" + currentSize + " percent：" +
                                        ((int) (((float) currentSize / totalSize) * 100)));
                            }
                        }
                    });
                } else {
                    hideLoading();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                hideLoading();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Runs once: the listener removes itself, then BitmapLoadRunnable runs through ThreadUtils
     * after imageEditView has been laid out.
     */
    @Override
    public void onGlobalLayout() {
        imageEditView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ThreadUtils.execute(new BitmapLoadRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (imageEditView != null) {
            imageEditView.onResume();
        }
    }

    /**
     * Click handler for the toolbar and bottom tabs, guarded against fast repeat clicks. Each tab
     * case selects exactly one tab and shows at most one of the filter and adjust panels.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int deviceType = CommonUtil.getInstance().getPrinterType();
        switch (view.getId()) {
            case R.id.close://返回
                // Modes 4 to 6 delete the working file and post 10266 with an empty path before
                // closing; other modes go through the exit save prompt.
                if (go2Type == 4 || go2Type == 5 || go2Type == 6) {
                    boolean deletedFile = FileUtil.deleteFileByPath(imagePath);
                    Logger.info("deletedFile = " + deletedFile);
                    EventBus.getDefault().post(new MessageEvent(10266, ""));
                    finish();
                } else {
                    saveWithHint(true);
                }
                break;
            case R.id.imgHide:
                resetBottomTabs();
                break;
            case R.id.imgPrint: {
                try {
                    // Reports an adjust action when the presenter says the user adjusted the
                    // image; failures there are only logged.
                    if (presenter.isAdjustFormUser()) {
                        CommonUtil.getInstance().reportAction("调整");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bitmap processedBitmap = null;
                try {
                    // The captured bitmap is only checked here to confirm there is something to
                    // print; callPrint later passes the view itself to the presenter.
                    processedBitmap = imageEditView.capture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (processedBitmap != null && !processedBitmap.isRecycled()) {
                    CommonUtil.getInstance().showPrintChoiceDialog(this, 9, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int id) {
                            // id -1 opens the connect prompt; any other id follows the same paper
                            // flow as request 1010 in onActivityResult.
                            if (id == -1) {
                                DeviceManager.getInstance().showConnectPrompt(TextRecognitionEditActivity.this);
                            } else {
                                if (DeviceManager.getInstance().isCurrentA40Series() ||
                                        DeviceManager.getInstance().isNewPpgDevice()) {
                                    int selectType = PreferencesUtils.getInt("a4DeviceType", 2);
                                    if (selectType == 2) {
                                        callPrint();
                                    } else {
                                        CustomA4SelectPaperPopup paperPopup = new CustomA4SelectPaperPopup(TextRecognitionEditActivity.this, false, new ItemClickListener() {
                                            @Override
                                            public void onCustomItemClick(boolean isChecked) {
                                                DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
                                                if (devInfoEntity != null) {
                                                    int paperFormatPopup = PreferencesUtils.getInt("a4PaperTypePopup",
                                                            PreferencesUtils.getInt("a4DeviceType", 2)
                                                                    == 2 ? 0 : 3);
                                                    int paperType;
                                                    if (paperFormatPopup == 1) {
                                                        paperType = 0;
                                                    } else if (paperFormatPopup == 2) {
                                                        paperType = 1;
                                                    } else {
                                                        paperType = 2;
                                                    }
                                                    devInfoEntity.setA9576(paperType);
                                                    DeviceManager.getInstance().applyA9InchesDefault(paperType);
                                                    DeviceManager.getInstance().sendPaperType(0);
                                                }
                                                callPrint();
                                            }
                                        });
                                        new XPopup.Builder(TextRecognitionEditActivity.this).dismissOnTouchOutside(false).hasShadowBg(false).hasStatusBar(false).asCustom(paperPopup).show();
                                    }
                                } else {
                                    callPrint();
                                }
                            }
                        }
                    });
                } else {
                    ToastUtils.showText(getResources().getString(R.string.select_picture_first));
                }
                break;
            }
            case R.id.imgTRInsertion://嵌入图片
                resetBottomTabs();
                int languageId = LanguageManager.getInstance().getCurrentLanguageId();
                // Mode 3 asks the presenter for the current image for insertion, with the current
                // app language.
                presenter.onGetBitmap(imageEditView, binaryImagePath, 3, languageId, 0);
                break;
            case R.id.imgTRSave://保存
                // Mode 6 reports the name of the preset whose id matches filterId, under a key
                // that depends on whether deviceType is 5.
                if (go2Type == 6) {
                    Map eventParams = new HashMap();
                    for (PhotoEditEntity photoEditEntity : filterAdapter.getData()) {
                        if (filterId == photoEditEntity.getId()) {
                            eventParams.put("类型", photoEditEntity.getName());
                            break;
                        }
                    }
                    if (deviceType == 5) {
                        EventReporter.getInstance().reportEvent("商业标签机_纹身打印_美化_滤镜", eventParams);
                    } else {
                        EventReporter.getInstance().reportEvent("首页迷你_纹身打印_美化_滤镜", eventParams);
                    }
                }
                if (go2Type == 4 || go2Type == 5 || go2Type == 6) {
                    showLoading();
                    // While removal is selected and its PNG exists, the save starts from that
                    // file; otherwise it starts from imagePath.
                    final String sourcePath = removeHandwritingLayout.isSelected() && tempOutputFile != null
                            ? tempOutputFile.getPath() : imagePath;
                    // Renders the result off the main thread and writes it over imagePath as PNG.
                    // Unlike refreshPreview, sharpen, brightness and contrast are always added,
                    // even at neutral values. Filters 15 and 16 enhance the bitmap first, other
                    // ids add their preset, and -1 saves the decoded bitmap unchanged. On the main
                    // thread, success posts 10266 with imagePath and filterId and finishes;
                    // failure shows the save-failed toast.
                    Observable.create(new ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(ObservableEmitter<Boolean> e) {
                            try {
                                Bitmap bitmap = BitmapUtils.decodeBitmapFile(sourcePath);
                                if (bitmap == null || bitmap.isRecycled()) {
                                    e.onNext(false);
                                    return;
                                }
                                GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                                //filterGroup增加锐化值
                                filterGroup.addFilter(new GPUImageSharpenFilter(sharpenValue));
                                //filterGroup增加亮度值
                                filterGroup.addFilter(new GPUImageBrightnessFilter(lightValue));
                                //filterGroup增加对比度值
                                filterGroup.addFilter(new GPUImageContrastFilter(contrastValue));
                                if (filterId == 15) {
                                    if (filterGroup.getFilters().size() == 0) {
                                        filterGroup.addFilter(new GPUImageFilter());
                                    }
                                    GPUImage gpuImage = new GPUImage(TextRecognitionEditActivity.this);
                                    gpuImage.setImage(ImageEnhancer.autoThreshold(bitmap));
                                    gpuImage.setFilter(filterGroup);
                                    bitmap = gpuImage.getBitmapWithFilterApplied();
                                } else if (filterId == 16) {
                                    if (filterGroup.getFilters().size() == 0) {
                                        filterGroup.addFilter(new GPUImageFilter());
                                    }
                                    GPUImage gpuImage = new GPUImage(TextRecognitionEditActivity.this);
                                    gpuImage.setImage(ImageEnhancer.sketchDefault(bitmap));
                                    gpuImage.setFilter(filterGroup);
                                    bitmap = gpuImage.getBitmapWithFilterApplied();
                                } else if (filterId != -1) {
                                    //查找滤镜
                                    float intensity = filterId == 1 ? intensityFilter1
                                            : filterId == 2 ? intensityFilter2
                                            : filterId == 7 ? intensityFilter7
                                            : filterId == 8 ? intensityFilter8
                                            : filterId == 10 ? intensityFilter10
                                            : filterId == 12 ? intensityFilter12
                                            : contrastValue;
                                    // Same intensity choice as refreshPreview, written as a
                                    // conditional chain, with contrastValue for ids that have no
                                    // field.
                                    GPUImageFilterGroup currentFilterGroup = FilterManager.getInstance().getFilterGroup(filterId, intensity);
                                    if (currentFilterGroup != null) {
                                        for (GPUImageFilter filter : (List<GPUImageFilter>) currentFilterGroup.getFilters()) {
                                            filterGroup.addFilter(filter);
                                        }
                                    }
                                    if (filterGroup.getFilters().size() == 0) {
                                        filterGroup.addFilter(new GPUImageFilter());
                                    }
                                    GPUImage gpuImage = new GPUImage(TextRecognitionEditActivity.this);
                                    gpuImage.setImage(bitmap);
                                    gpuImage.setFilter(filterGroup);
                                    bitmap = gpuImage.getBitmapWithFilterApplied();
                                }
                                // Overwrites the file at imagePath, so the receiver of 10266 finds
                                // the rendered picture at the same path.
                                boolean saveBitmap2File = BitmapUtils.saveBitmapToPath(bitmap, imagePath, Bitmap.CompressFormat.PNG);
                                Logger.info("纹身打印——保存：savedFile = " + saveBitmap2File);
                                e.onNext(saveBitmap2File);
                            } catch (Exception exception) {
                                e.onNext(false);
                                exception.printStackTrace();
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    try {
                                        hideLoading();
                                        if (aBoolean) {
                                            EventBus.getDefault().post(new MessageEvent(10266, imagePath, filterId));
                                            finish();
                                        } else {
                                            ToastUtils.showText(getResources().getString(R.string.failed_saved));
                                        }
                                    } catch (Exception e) {
                                        try {
                                            e.printStackTrace();
                                        } catch (Exception e1) {
                                            hideLoading();
                                            e1.printStackTrace();
                                        }
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    ToastUtils.showText(getResources().getString(R.string.failed_saved));
                                    hideLoading();
                                    throwable.printStackTrace();
                                }
                            });
                } else {
                    saveWithHint(false);
                }
                break;
            case R.id.imgTRShare://分享
                resetBottomTabs();
                // Sharing opens only after the permission result reports success; a denial does
                // nothing.
                PermissionHelper.getInstance().notifyGranted(this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isSuccess) {
                        if (isSuccess) {
                            presenter.showSharePopup(TextRecognitionEditActivity.this, imageEditView);
                        }
                    }
                });
                break;
            case R.id.llBottomAdjust://调整
                // Opens the adjust panel; mode 6 reports it under a key that depends on whether
                // deviceType is 5.
                if (go2Type == 6) {
                    if (deviceType == 5) {
                        EventReporter.getInstance().reportLanguageEvent("商业标签机_纹身打印_美化_调节");
                    } else {
                        EventReporter.getInstance().reportLanguageEvent("首页迷你_纹身打印_美化_调节");
                    }
                }
                filterTabLayout.setSelected(false);
                adjustTabLayout.setSelected(true);
                cropTabLayout.setSelected(false);
                ocrTabLayout.setSelected(false);
                eraserTabLayout.setSelected(false);
                hideImageView.setVisibility(View.VISIBLE);
                filterPanelLayout.setVisibility(View.GONE);
                adjustPanelLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.llBottomCrop: //裁剪
                if (go2Type == 6) {
                    if (deviceType == 5) {
                        EventReporter.getInstance().reportLanguageEvent("商业标签机_纹身打印_美化_裁剪");
                    } else {
                        EventReporter.getInstance().reportLanguageEvent("首页迷你_纹身打印_美化_裁剪");
                    }
                }
                filterTabLayout.setSelected(false);
                adjustTabLayout.setSelected(false);
                cropTabLayout.setSelected(true);
                ocrTabLayout.setSelected(false);
                eraserTabLayout.setSelected(false);
                hideImageView.setVisibility(View.GONE);
                filterPanelLayout.setVisibility(View.GONE);
                adjustPanelLayout.setVisibility(View.GONE);
                // Cropping runs in RotateCropActivity on the file at imagePath with all three
                // flags false.
                RotateCropActivity.startWithFlags(this, imagePath, false, false, false);
                break;
            case R.id.llBottomOcr: {//ocr
                // OCR starts through commonPresenter.ocr, and this tab also shows
                // eraserPanelLayout.
                commonPresenter.ocr();
                filterTabLayout.setSelected(false);
                adjustTabLayout.setSelected(false);
                cropTabLayout.setSelected(false);
                ocrTabLayout.setSelected(true);
                eraserTabLayout.setSelected(false);
                hideImageView.setVisibility(View.GONE);
                eraserPanelLayout.setVisibility(View.VISIBLE);
                filterPanelLayout.setVisibility(View.GONE);
                adjustPanelLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.llBottomEraser: //橡皮擦
                if (go2Type == 4 || go2Type == 5) {
                    if (deviceType == 2) {
                        EventReporter.getInstance().reportLanguageEvent("A4_图片设计_美化_橡皮擦");
                    } else {
                        EventReporter.getInstance().reportLanguageEvent("纹身_纹身打印_美化_橡皮擦");
                    }
                } else if (go2Type == 6) {
                    if (deviceType == 5) {
                        EventReporter.getInstance().reportLanguageEvent("商业标签机_纹身打印_美化_橡皮擦");
                    } else {
                        EventReporter.getInstance().reportLanguageEvent("首页迷你_纹身打印_美化_橡皮擦");
                    }
                }
                filterTabLayout.setSelected(false);
                adjustTabLayout.setSelected(false);
                cropTabLayout.setSelected(false);
                ocrTabLayout.setSelected(false);
                eraserTabLayout.setSelected(true);
                hideImageView.setVisibility(View.GONE);
                eraserPanelLayout.setVisibility(View.VISIBLE);
                filterPanelLayout.setVisibility(View.GONE);
                adjustPanelLayout.setVisibility(View.GONE);
                // Erasing runs in RecognitionEraserActivity on the file at imagePath.
                RecognitionEraserActivity.start(this, imagePath);
                break;
            case R.id.llBottomFilter: //滤镜
                filterTabLayout.setSelected(true);
                adjustTabLayout.setSelected(false);
                cropTabLayout.setSelected(false);
                ocrTabLayout.setSelected(false);
                eraserTabLayout.setSelected(false);
                hideImageView.setVisibility(View.VISIBLE);
                adjustPanelLayout.setVisibility(View.GONE);
                // The degree controls are updated before the panel appears, so they match the
                // current preset.
                updateHintVisibility();
                filterPanelLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.llRemoveHandwriting://去笔迹
                if (deviceType == 2) {
                    Map eventParams = new HashMap();
                    // Only deviceType 2 reports, using the selection read before toggling, which
                    // is the direction the toggle is about to take.
                    eventParams.put("类型", !removeHandwritingLayout.isSelected() ? "开启去笔迹" : "关闭去笔迹");
                    EventReporter.getInstance().reportEvent("A4_扫描打印_去笔迹", eventParams);
                }
                toggleRemoveHandwriting();
                break;
        }
    }

    @Override
    public void showText(String content, boolean isExit) {
        showLoading();
        int deviceType = CommonUtil.getInstance().getPrinterType();
        int a4DeviceFlag = PreferencesUtils.getInt("a4DeviceType", 2);
        if (deviceType == 2 && a4DeviceFlag == 2) {
            if (a4RecordEntity == null) {
                a4RecordEntity = new TextRecognitionA4Entity();
            }
            a4RecordEntity.setName(content);
            a4RecordEntity.setContent("");
            a4RecordEntity.setImgOriginalPath(imagePath);
            a4RecordEntity.setImgTempOriginalPath(tempImagePath);
            a4RecordEntity.setImgBinaryPath(binaryImagePath);
            a4RecordEntity.setType(1);
            a4RecordEntity.setSelected(false);
            a4RecordEntity.setBitmapSharpen(sharpenValue);
            a4RecordEntity.setBitmapLight(lightValue);
            a4RecordEntity.setBitmapContrast(contrastValue);
            a4RecordEntity.setFilterId(filterId);
            recordSaved = TextRecognitionDao.getInstance().save(a4RecordEntity);
        } else {
            if (recordEntity == null) {
                recordEntity = new TextRecognitionEntity();
            }
            recordEntity.setName(content);
            recordEntity.setContent("");
            recordEntity.setImgOriginalPath(imagePath);
            recordEntity.setImgTempOriginalPath(tempImagePath);
            recordEntity.setImgBinaryPath(binaryImagePath);
            recordEntity.setType(1);
            recordEntity.setSelected(false);
            recordEntity.setBitmapSharpen(sharpenValue);
            recordEntity.setBitmapLight(lightValue);
            recordEntity.setBitmapContrast(contrastValue);
            recordEntity.setFilterId(filterId);
            recordSaved = TextRecognitionDao2.getInstance().save(recordEntity);
        }
        try {
            // A stale position throws inside the try and only skips storing the preset name.
            PhotoEditEntity photoEditEntity = (PhotoEditEntity) filterItems.get(filterAdapter.getSelectedPosition());
            PreferencesUtils.putString("KEY_NAME_FILTER_NAME", photoEditEntity.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (recordSaved) {
            ToastUtils.showText(getResources().getString(R.string.successfully_saved));
            EventBus.getDefault().post(new MessageEvent(10083, 1));
        } else {
            ToastUtils.showText(getResources().getString(R.string.failed_saved));
        }
        saveImageView.setClickable(true);
        hideLoading();
        if (isExit) {
            finish();
        }
    }

    @Override
    public void onPagedList(List pagedList, int type) {
        try {
            if (pagedList != null) {
                //获取缓存中，目标语言id
                LanguageEntity entity = (LanguageEntity) PreferencesUtils.getObject("ocr_language", LanguageEntity.class);
                int languageId = ((entity == null || TextUtils.isEmpty(entity.getRemark())) ? -1 : entity.getId());
                CustomSelectorLanguagePopup languagePopup = new CustomSelectorLanguagePopup(this, pagedList, type, false, languageId);
                new XPopup.Builder(this).dismissOnTouchOutside(false).hasShadowBg(false).asCustom(languagePopup).show();
            } else {
                ToastUtils.showText(getResources().getString(R.string.failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSizeChanged(int size, int languageId) {
        LanguageEntity entity = (LanguageEntity) PreferencesUtils.getObject("ocr_language", LanguageEntity.class);
        if (!TextUtils.isEmpty(AppSession.getInstance().getToken())) {
            if (entity == null || TextUtils.isEmpty(entity.getRemark())) {
                commonPresenter.getLanguageList(size);
            } else {
                int id = entity.getId();
                presenter.onGetBitmap(imageEditView, binaryImagePath, 2, id, size);
            }
        } else {
            if (languageId > 0 || languageId == -1) {
                if (entity == null || TextUtils.isEmpty(entity.getRemark())) {
                    commonPresenter.getLanguageList(languageId == -1 ? 1 : languageId);
                } else {
                    int id = entity.getId();
                    presenter.onGetBitmap(imageEditView, binaryImagePath, 2, id, languageId == -1 ? 1 : languageId);
                }
            } else {
                commonPresenter.onUnLoggedClick(this);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        try {
            resetBottomTabs();
            if (go2Type == 4 || go2Type == 5 || go2Type == 6) {
                boolean deletedFile = FileUtil.deleteFileByPath(imagePath);
                Logger.info("deletedFile = " + deletedFile);
                EventBus.getDefault().post(new MessageEvent(10266, ""));
                super.onBackPressedSupport();
            } else {
                String currentDate = CommonUtil.getInstance().formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                int deviceType = CommonUtil.getInstance().getPrinterType();
                int a4DeviceFlag = PreferencesUtils.getInt("a4DeviceType", 2);
                if (deviceType == 2 && a4DeviceFlag == 2) {
                    if (a4RecordEntity == null) {
                        presenter.onFirstSaveHint(currentDate, true);
                    } else {
                        String name = a4RecordEntity.getName();
                        presenter.coverSaveHint(name, true);
                    }
                } else {
                    if (recordEntity == null) {
                        presenter.onFirstSaveHint(currentDate, true);
                    } else {
                        String name = recordEntity.getName();
                        presenter.coverSaveHint(name, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Accessors for the image loading steps (BitmapLoadRunnable, FilterApplyRunnable and
    // FilterApplyCallback), which run outside this class.

    static String getImagePath(TextRecognitionEditActivity activity) {
        // Each accessor reads or writes one field of the given activity directly, with no checks.
        return activity.imagePath;
    }

    static int getRotationDegree(TextRecognitionEditActivity activity) {
        return activity.imageRotation;
    }

    static int getSourceType(TextRecognitionEditActivity activity) {
        return activity.go2Type;
    }

    static GPUImageCutView getImageView(TextRecognitionEditActivity activity) {
        return activity.imageEditView;
    }

    static Bitmap getBitmap(TextRecognitionEditActivity activity) {
        // The returned bitmap is recycled in onDestroy, so it must not be used after the activity
        // is destroyed.
        return activity.originalBitmap;
    }

    static void setBitmap(TextRecognitionEditActivity activity, Bitmap bitmap) {
        // Replaces originalBitmap without recycling the old one; the preview changes only on the
        // next refreshPreview, for example through applyEditInfo.
        activity.originalBitmap = bitmap;
    }

    static TextRecognitionEntity getCurrentEditInfo(TextRecognitionEditActivity activity) {
        return activity.recordEntity;
    }

    static TextRecognitionA4Entity getSavedEditInfo(TextRecognitionEditActivity activity) {
        return activity.a4RecordEntity;
    }

    static PhotoEditAdapter getFilterAdapter(TextRecognitionEditActivity activity) {
        return activity.filterAdapter;
    }

    static void setBinaryPath(TextRecognitionEditActivity activity, String path) {
        // The only writer of binaryImagePath, which recognition, insertion and the saved record
        // then use.
        activity.binaryImagePath = path;
    }

    static String getResultPath(TextRecognitionEditActivity activity) {
        return activity.binaryImagePath;
    }

    static void setBitmapLight(TextRecognitionEditActivity activity, float value) {
        activity.lightValue = value;
    }

    static void setBitmapSharpen(TextRecognitionEditActivity activity, float value) {
        activity.sharpenValue = value;
    }

    static void setBitmapContrast(TextRecognitionEditActivity activity, float value) {
        // Takes the contrast factor itself, where 1.0 means no contrast filter, not the event
        // value that onEvent converts.
        activity.contrastValue = value;
    }

    static void setFilterId(TextRecognitionEditActivity activity, int filterId) {
        // Changes only filterId; the seek bars and the adapter selection are not moved.
        activity.filterId = filterId;
    }

    static void setSketchBitmap(TextRecognitionEditActivity activity, Bitmap bitmap) {
        activity.processedBitmap = bitmap;
    }

    static Bitmap getResultBitmap(TextRecognitionEditActivity activity) {
        return activity.processedBitmap;
    }

    static TextRecognitionEditPresenter getEditPresenter(TextRecognitionEditActivity activity) {
        return activity.presenter;
    }

    static void applyEditInfo(TextRecognitionEditActivity activity) {
        // Runs a full refreshPreview, which also hides the loading dialog.
        activity.refreshPreview();
    }

    static LinearLayout getRemoveHandwritingView(TextRecognitionEditActivity activity) {
        return activity.removeHandwritingLayout;
    }
}
