/*
 * Drives an image editing and printing screen. It opens pickers and popups, and passes each chosen
 * path to a shared presenter for compression. The three onDeal methods render an image model with
 * brightness, contrast and preset filters on an IO thread, save the result to a temp file on the
 * main thread, put the model into an adapter, and notify the view. Each of them releases the
 * caller's semaphore on both the success path and the error path. Several steps change the
 * ImageModel they are given (show path, operation path), and onAdjustClick also stores that model
 * as JSON in preferences. Print actions are routed by the state of the connected device and a
 * stored paper type.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageRomanticActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageRomanticA4Adapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageRomanticWrongAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4BigImageHintBottomPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.GpuFilterProcessor;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BasePresenter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.BasePopupView;

import contract.IImageRomanticModel;
import contract.ImageRomanticView;

import com.lxj.xpopup.XPopup;

import filter.FilterManager;

import app.imaging.ImageEnhancer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import com.jess.arms.http.imageloader.ImageLoader;

import callback.ItemClickListener;

import log.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import app.printer2.DeviceManager;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Binds an IImageRomanticModel to an ImageRomanticView; every UI effect here goes through
 * mRootView, which the base presenter holds.
 */
public class ImageRomanticPresenter extends BasePresenter<IImageRomanticModel, ImageRomanticView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Shared presenter that the add and replace flows call to open the selector and to compress
     * picked paths; it must be set before those flows reach their callbacks.
     */
    CommonPresenter mCommonPresenter;

    public ImageRomanticPresenter(IImageRomanticModel model, ImageRomanticView rootView) {
        super(model, rootView);
    }

    /**
     * 添加图片
     */
    public void onAddImageClick(ImageRomanticActivity activity) {
        // The selection session opened here is closed with endImageSelection on both the result
        // and the cancel callback, so every path out of the picker ends it.
        CommonUtil.getInstance().beginImageSelection(activity, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                mCommonPresenter.openImageSelector(activity, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> localMedias) {
                        CommonUtil.getInstance().endImageSelection(activity);
                        // Only the first picked item is used, even if the selector returns more;
                        // an empty list would fail on get(0).
                        String realPath = localMedias.get(0).getRealPath();
                        // Falls back to getPath when the real path is empty or null, so the
                        // compressor always gets some path string.
                        String imagePath = TextUtils.isEmpty(realPath) ? localMedias.get(0).getPath() : realPath;
                        List<String> imagePaths = new ArrayList<>();
                        imagePaths.add(imagePath);
                        // Compression takes a list, so the single path is wrapped in a one-element
                        // list.
                        mCommonPresenter.compress4A4(imagePaths);
                    }

                    @Override
                    public void onCancel() {
                        CommonUtil.getInstance().endImageSelection(activity);
                    }
                });
            }
        });
    }

    /**
     * 调整
     */
    public void onAdjustClick(Context context, ImageModel imageModel) {
        // Both getLocalOperationPath and getLocal_path must be non-null, because isEmpty is called
        // on them outside any try; an empty string only skips that step.
        String localTempPath = imageModel.getLocalOperationPath();
        if (!localTempPath.isEmpty()) {
            // Any earlier operation copy is deleted first, so each adjust starts from a fresh copy
            // of the source rather than an edited one; a failed delete is only logged.
            try {
                File temp = new File(localTempPath);
                if (temp.exists()) {
                    temp.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String local_path = imageModel.getLocal_path();
        if (!local_path.isEmpty()) {
            // The temp copy keeps the source file's name, for example "/x/photo.jpg" becomes a
            // file named "photo.jpg" in the operation temp folder.
            File file = FileUtil.getPhotoOperationTempFile(new File(local_path).getName());
            String path = file.getPath();
            boolean isTrue = FileUtil.copyFileByPath(local_path, path);

            if (isTrue) {
                // The model is updated in memory before it is serialized, so the stored JSON
                // already holds the new operation path.
                imageModel.setLocalOperationPath(path);
                String jsonString = new Gson().toJson(imageModel);
                // The whole model travels through preferences under this key; the start call
                // itself passes only null and 1.
                PreferencesUtils.putString("KEY_WRONG_PHOTO_LIST", jsonString);
                // hideLoading is called on every branch, so the caller is expected to have shown
                // loading before calling this method.
                mRootView.hideLoading();
                A4PhotoEditActivity.start(context, null, 1);
            } else {
                mRootView.hideLoading();
                // A failed copy only hides loading and logs; the editor is not opened and the
                // model keeps the operation path it had before (its old file may already be
                // deleted).
                Logger.log("复制临时文件失败");
            }
        } else {
            mRootView.hideLoading();
        }
    }

    /**
     * 替换图片
     */
    public void onReplaceImageClick(ImageRomanticActivity activity, float a4PaperWidth) {
        // Opens the source popup only after the selection session starts; unlike the add flow,
        // nothing here calls endImageSelection.
        CommonUtil.getInstance().beginImageSelection(activity, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                CustomSelectedPhotoPopup customSelectedPhotoPopup = new CustomSelectedPhotoPopup(activity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int position) {
                        // Popup position 0 picks a single image from the album and 1 takes a
                        // photo; any other position does nothing.
                        if (position == 0) {
                            // 相册
                            ImagePickerHelper.getInstance().startSingleImagePick(activity, new ImagePickerHelper.PickListener() {
                                @Override
                                public void onImagesPicked(List<String> imagePaths) {
                                    Logger.log("imagePaths = " + imagePaths);
                                    // An empty pick list is ignored; cancel and error callbacks
                                    // are empty, so the screen stays as it was.
                                    if (!imagePaths.isEmpty()) {
                                        String imagePath = imagePaths.get(0);
                                        // The decoded bitmap is used directly, so a file that
                                        // cannot be decoded would fail at getWidth.
                                        Bitmap bitmap = BitmapUtils.decodeFile(imagePath);
                                        int bitmapWidth = bitmap.getWidth();
                                        int bitmapHeight = bitmap.getHeight();
                                        // The height is scaled to keep the aspect ratio at the A4
                                        // paper width, for example a 1000x1500 bitmap at width 600
                                        // gives 600*1500/1000 = 900; both values are cast to int
                                        // for the cut view.
                                        float imageHeight = a4PaperWidth * bitmapHeight / bitmapWidth;
                                        GpuFilterProcessor.getInstance().loadBitmapIntoCutView(activity, bitmap, null, (int) a4PaperWidth, (int) imageHeight, new ItemClickListener() {
                                            @Override
                                            public void onCustomItemClick(boolean isTrue) {
                                                List<String> imagePaths = new ArrayList<>();
                                                imagePaths.add(imagePath);
                                                // The cut view's boolean is inverted before it
                                                // reaches compress4A4, and the original file path is
                                                // compressed, not the bitmap decoded above.
                                                mCommonPresenter.compress4A4(imagePaths, !isTrue);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onError(String message) {

                                }
                            });
                        } else if (position == 1) {
                            // 相机
                            PermissionHelper.getInstance().requestCameraPermission(activity, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean isTrue) {
                                    // Camera capture only starts when permission is granted; a
                                    // denial ends the flow silently.
                                    if (isTrue) {
                                        ImagePickerHelper.getInstance().startCamera(activity, new ImagePickerHelper.PickListener() {
                                            @Override
                                            public void onImagesPicked(List<String> imagePaths) {
                                                if (!imagePaths.isEmpty()) {
                                                    String imagePath = imagePaths.get(0);
                                                    // Same scaling and cut-view handling as the album
                                                    // branch.
                                                    Bitmap bitmap = BitmapUtils.decodeFile(imagePath);
                                                    int bitmapWidth = bitmap.getWidth();
                                                    int bitmapHeight = bitmap.getHeight();
                                                    float imageHeight = a4PaperWidth * bitmapHeight / bitmapWidth;
                                                    GpuFilterProcessor.getInstance().loadBitmapIntoCutView(activity, bitmap, null, (int) a4PaperWidth, (int) imageHeight, new ItemClickListener() {
                                                        @Override
                                                        public void onCustomItemClick(boolean isTrue) {
                                                            List<String> imagePaths = new ArrayList<>();
                                                            imagePaths.add(imagePath);
                                                            mCommonPresenter.compress4A4(imagePaths, !isTrue);
                                                        }
                                                    });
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
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(activity);
                // The chooser cannot be closed by an outside touch, the back key or dragging, so
                // the user must pick one of its items.
                builder.dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(customSelectedPhotoPopup).show();
            }
        });
    }

    /**
     * 字体化图片
     */
    public void onTypographyImageClick(Context context, View view, ImageModel imageModel, LinearLayout llTypography) {
        // The false flag and the handler here differ from onShowA4BigImageHintPopup, which passes
        // true and reloads or finishes the screen.
        CustomA4BigImageHintBottomPopup customA4BigImageHintBottomPopup = new CustomA4BigImageHintBottomPopup(context, false, imageModel, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isTrue, Object result) {
                // Only the string result "false" changes editability, and then it is set to the
                // popup's boolean; any other result is ignored.
                if ("false".equals(result)) {
                    mRootView.setEditable(isTrue);
                }
            }
        });
        XPopup.Builder builder = new XPopup.Builder(context);
        // The popup is anchored to the tapped view and can only be closed from inside.
        builder.atView(view).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                // Clears the selected state of the typography button on every dismiss; a failure
                // is only logged.
                try {
                    llTypography.setSelected(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(customA4BigImageHintBottomPopup).show();
    }

    /**
     * 处理A4图片
     */
    public void onDealA4Paper(Context context, boolean isHideLoading, ImageRomanticA4Adapter imageRomanticA4Adapter, ImageModel item, int index, Semaphore semaphore) {
        // The decoding and GPU rendering run on an IO thread, and the file writing and adapter
        // update run on the main thread.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    String local_temp_path = item.getLocalTempPath();
                    String local_path = item.getLocal_path();
                    // A non-empty temp path takes priority over the original path, so earlier
                    // edits saved there are the base for filtering.
                    Bitmap bitmap = BitmapUtils.decodeFile(TextUtils.isEmpty(local_temp_path) ? local_path : local_temp_path);
                    Logger.log("bitmapWidth = " + bitmap.getWidth() + "\n" + "bitmapHeight = " + bitmap.getHeight());
                    PhotoEditEntity photoEditEntity = item.getModel();
                    GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                    // Maps the light progress onto a brightness offset around 0: progress 10 gives
                    // 0, 20 gives 1.0 and 0 gives -1.0.
                    float brightness = (item.getLightProgress() - 10f) / 20f * 2;
                    GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter(brightness);
                    filterGroup.addFilter(brightnessFilter);

                    // Contrast progress is first centred on 0 with a step of 0.4 per unit
                    // (progress 10 gives 0, 0 gives -4, 20 gives 4), and then mapped to the
                    // filter's factor below.
                    float contrast = (item.getContrastProgress() - 10f) / 20f * 8;
                    // Zero becomes 1, GPUImage's neutral contrast. Negative values fall into
                    // 0.4-wide bands that map to 0.9 down to 0.1, exactly -4 maps to 0, and
                    // positive values pass through unchanged, so progress 20 keeps 4.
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
                    } else if (contrast < 0 && contrast > -2) {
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
                        contrast = 0f;
                    }
                    GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(contrast);
                    filterGroup.addFilter(contrastFilter);

                    // A missing model or an id of -1 means no preset, so only the brightness and
                    // contrast filters are applied.
                    if (photoEditEntity != null && photoEditEntity.getId() != -1) {
                        int id = photoEditEntity.getId();
                        // Ids 15 and 16 first replace the bitmap itself through ImageEnhancer, and
                        // the preset filters are then applied on top of that result.
                        if (id == 15) {
                            bitmap = ImageEnhancer.autoThreshold(bitmap);
                        } else if (id == 16) {
                            bitmap = ImageEnhancer.sketchDefault(bitmap);
                        }
                        // The preset group is built with the already mapped contrast, not the raw
                        // progress.
                        GPUImageFilterGroup presetFilterGroup = FilterManager.getInstance().getFilterGroup(id, contrast);
                        if (presetFilterGroup != null) {
                            List<GPUImageFilter> filters = presetFilterGroup.getFilters();
                            // Inside this loop, item is the preset filter and shadows the
                            // ImageModel parameter of the same name.
                            for (GPUImageFilter item : filters) {
                                filterGroup.addFilter(item);
                            }
                        }
                        // The brightness and contrast filters are added first, so the preset
                        // filters run after them.
                        if (filterGroup.getFilters().size() == 0) {
                            // 添加空滤镜
                            filterGroup.addFilter(new GPUImageFilter());
                        }
                    }
                    // A new GPUImage is created per call, and the image is rendered offscreen with
                    // the combined group.
                    GPUImage mGPUImage = new GPUImage(context);
                    mGPUImage.setImage(bitmap);
                    mGPUImage.setFilter(filterGroup);
                    emitter.onNext(mGPUImage.getBitmapWithFilterApplied());
                } catch (Exception e) {
                    // In RxJava 2 a null passed to onNext is turned into a NullPointerException
                    // error, so a failure here reaches the Throwable consumer below, not the
                    // success consumer.
                    emitter.onNext(null);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                // A recycled bitmap is skipped: the adapter is not touched, but the view is still
                // notified and the semaphore released.
                if (bitmap != null && !bitmap.isRecycled()) {
                    String localShowPath = item.getLocalShowPath();
                    // The temp file's extension comes from the current show path if one is set,
                    // otherwise from the temp path, otherwise from the original path.
                    File showfile = new File(TextUtils.isEmpty(localShowPath) ? (TextUtils.isEmpty(item.getLocalTempPath()) ? item.getLocal_path() : item.getLocalTempPath()) : localShowPath);
                    // The extension is taken as the part after the last dot of the file name.
                    // For "a.b.jpg" it is "jpg"; a name with no dot gives an empty extension.
                    int dotIndex = showfile.getName().lastIndexOf('.');
                    File file = FileUtil.createImageTempFile(dotIndex == -1 ? "" : showfile.getName().substring(dotIndex + 1));
                    String path = file.getPath();
                    // JPEG is the default; PNG is chosen only when the created path ends in png,
                    // in any letter case.
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    if (path.toLowerCase().endsWith("png")) {
                        format = Bitmap.CompressFormat.PNG;
                    }
                    boolean isTrue = BitmapUtils.saveBitmap(bitmap, path, format);
                    // If saving fails the model keeps its previous show path, but it is still
                    // written into the adapter.
                    if (isTrue) {
                        item.setLocalShowPath(path);
                    }
                    // An index of -1 appends the model; any other index replaces the entry at that
                    // position.
                    if (index != -1) {
                        imageRomanticA4Adapter.setData(index, item);
                    } else {
                        imageRomanticA4Adapter.addData(item);
                    }
                }
                // The view is told about the model whether or not the adapter was updated.
                mRootView.addImage(item);
                mRootView.refreshImages();
                if (isHideLoading) {
                    mRootView.hideLoading();
                }

                // The semaphore is released last, after the view is updated; any exception,
                // including one from a null semaphore, is only logged.
                try {
                    semaphore.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The error path reports the model to the view and releases the semaphore just
                // like success does, so a caller waiting on the semaphore moves on after a failed
                // image.
                throwable.printStackTrace();
                Logger.log(context.getResources().getString(R.string.loadFailed) + "：item = " + item);
                mRootView.addImage(item);
                mRootView.refreshImages();
                if (isHideLoading) {
                    mRootView.hideLoading();
                }
                try {
                    semaphore.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 处理A4图片
     */
    public void onDealA4PaperWrapContent(Context context, boolean isHideLoading, ImageRomanticA4Adapter imageRomanticA4Adapter, ImageModel item, int index, Semaphore semaphore) {
        // Runs the same pipeline as onDealA4Paper, line for line, on the same A4 adapter type; any
        // change to the filter mapping or the saving steps has to be made in all three onDeal
        // methods to keep them consistent.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    String local_temp_path = item.getLocalTempPath();
                    String local_path = item.getLocal_path();
                    Bitmap bitmap = BitmapUtils.decodeFile(TextUtils.isEmpty(local_temp_path) ? local_path : local_temp_path);
                    Logger.log("bitmapWidth = " + bitmap.getWidth() + "\n" + "bitmapHeight = " + bitmap.getHeight());
                    PhotoEditEntity photoEditEntity = item.getModel();
                    GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                    // Same brightness mapping: progress 10 gives 0, and each unit moves it by 0.1.
                    float brightness = (item.getLightProgress() - 10f) / 20f * 2;
                    GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter(brightness);
                    filterGroup.addFilter(brightnessFilter);

                    // Same contrast banding as onDealA4Paper; positive values reach the filter
                    // unchanged.
                    float contrast = (item.getContrastProgress() - 10f) / 20f * 8;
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
                    } else if (contrast < 0 && contrast > -2) {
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
                        contrast = 0f;
                    }
                    GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(contrast);
                    filterGroup.addFilter(contrastFilter);

                    if (photoEditEntity != null && photoEditEntity.getId() != -1) {
                        int id = photoEditEntity.getId();
                        if (id == 15) {
                            bitmap = ImageEnhancer.autoThreshold(bitmap);
                        } else if (id == 16) {
                            bitmap = ImageEnhancer.sketchDefault(bitmap);
                        }
                        GPUImageFilterGroup presetFilterGroup = FilterManager.getInstance().getFilterGroup(id, contrast);
                        if (presetFilterGroup != null) {
                            List<GPUImageFilter> filters = presetFilterGroup.getFilters();
                            // Here too, item is the filter, not the ImageModel.
                            for (GPUImageFilter item : filters) {
                                filterGroup.addFilter(item);
                            }
                        }
                        if (filterGroup.getFilters().size() == 0) {
                            // 添加空滤镜
                            filterGroup.addFilter(new GPUImageFilter());
                        }
                    }
                    GPUImage mGPUImage = new GPUImage(context);
                    mGPUImage.setImage(bitmap);
                    mGPUImage.setFilter(filterGroup);
                    emitter.onNext(mGPUImage.getBitmapWithFilterApplied());
                } catch (Exception e) {
                    // The null becomes an error in RxJava 2 and is handled by the Throwable
                    // consumer.
                    emitter.onNext(null);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                if (bitmap != null && !bitmap.isRecycled()) {
                    String localShowPath = item.getLocalShowPath();
                    File showfile = new File(TextUtils.isEmpty(localShowPath) ? (TextUtils.isEmpty(item.getLocalTempPath()) ? item.getLocal_path() : item.getLocalTempPath()) : localShowPath);
                    int dotIndex = showfile.getName().lastIndexOf('.');
                    File file = FileUtil.createImageTempFile(dotIndex == -1 ? "" : showfile.getName().substring(dotIndex + 1));
                    String path = file.getPath();
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    if (path.toLowerCase().endsWith("png")) {
                        format = Bitmap.CompressFormat.PNG;
                    }
                    boolean isTrue = BitmapUtils.saveBitmap(bitmap, path, format);
                    if (isTrue) {
                        item.setLocalShowPath(path);
                    }
                    // An index of -1 appends; any other index overwrites that adapter position.
                    if (index != -1) {
                        imageRomanticA4Adapter.setData(index, item);
                    } else {
                        imageRomanticA4Adapter.addData(item);
                    }
                }
                mRootView.addImage(item);
                mRootView.refreshImages();
                if (isHideLoading) {
                    mRootView.hideLoading();
                }

                try {
                    semaphore.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                Logger.log(context.getResources().getString(R.string.loadFailed) + "：item = " + item);
                mRootView.addImage(item);
                mRootView.refreshImages();
                if (isHideLoading) {
                    mRootView.hideLoading();
                }
                // The release comes after the view calls, so a waiting caller sees the updated
                // view.
                try {
                    semaphore.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 处理错题本图片
     */
    public void onDealWrongPaper(Context context, boolean isHideLoading, ImageRomanticWrongAdapter imageRomanticWrongAdapter, ImageModel item, int index, Semaphore semaphore) {
        // Same pipeline as the A4 variants, but the result goes into the wrong-question adapter,
        // and no bitmap size is logged.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    String local_temp_path = item.getLocalTempPath();
                    String local_path = item.getLocal_path();
                    Bitmap bitmap = BitmapUtils.decodeFile(TextUtils.isEmpty(local_temp_path) ? local_path : local_temp_path);
                    PhotoEditEntity photoEditEntity = item.getModel();
                    GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                    float brightness = (item.getLightProgress() - 10f) / 20f * 2;
                    GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter(brightness);
                    filterGroup.addFilter(brightnessFilter);

                    // Same 0.4-per-unit contrast centring and banding as the A4 variants.
                    float contrast = (item.getContrastProgress() - 10f) / 20f * 8;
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
                    } else if (contrast < 0 && contrast > -2) {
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
                        contrast = 0f;
                    }
                    GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(contrast);
                    filterGroup.addFilter(contrastFilter);

                    if (photoEditEntity != null && photoEditEntity.getId() != -1) {
                        int id = photoEditEntity.getId();
                        if (id == 15) {
                            bitmap = ImageEnhancer.autoThreshold(bitmap);
                        } else if (id == 16) {
                            bitmap = ImageEnhancer.sketchDefault(bitmap);
                        }
                        GPUImageFilterGroup presetFilterGroup = FilterManager.getInstance().getFilterGroup(id, contrast);
                        if (presetFilterGroup != null) {
                            List<GPUImageFilter> filters = presetFilterGroup.getFilters();
                            for (GPUImageFilter item : filters) {
                                filterGroup.addFilter(item);
                            }
                        }
                        if (filterGroup.getFilters().size() == 0) {
                            // 添加空滤镜
                            filterGroup.addFilter(new GPUImageFilter());
                        }
                    }
                    // Rendering uses a fresh GPUImage bound to the given context.
                    GPUImage mGPUImage = new GPUImage(context);
                    mGPUImage.setImage(bitmap);
                    mGPUImage.setFilter(filterGroup);
                    emitter.onNext(mGPUImage.getBitmapWithFilterApplied());
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(null);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                if (bitmap != null && !bitmap.isRecycled()) {
                    String localShowPath = item.getLocalShowPath();
                    File showfile = new File(TextUtils.isEmpty(localShowPath) ? (TextUtils.isEmpty(item.getLocalTempPath()) ? item.getLocal_path() : item.getLocalTempPath()) : localShowPath);
                    int dotIndex = showfile.getName().lastIndexOf('.');
                    File file = FileUtil.createImageTempFile(dotIndex == -1 ? "" : showfile.getName().substring(dotIndex + 1));
                    String path = file.getPath();
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    if (path.toLowerCase().endsWith("png")) {
                        format = Bitmap.CompressFormat.PNG;
                    }
                    boolean isTrue = BitmapUtils.saveBitmap(bitmap, path, format);
                    if (isTrue) {
                        item.setLocalShowPath(path);
                    }
                    // An index of -1 appends to the wrong-question adapter; any other index
                    // replaces that entry.
                    if (index != -1) {
                        imageRomanticWrongAdapter.setData(index, item);
                    } else {
                        imageRomanticWrongAdapter.addData(item);
                    }
                }
                mRootView.addImage(item);
                mRootView.refreshImages();
                if (isHideLoading) {
                    mRootView.hideLoading();
                }
                try {
                    semaphore.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                Logger.log(context.getResources().getString(R.string.loadFailed) + "：item = " + item);
                mRootView.addImage(item);
                mRootView.refreshImages();
                if (isHideLoading) {
                    mRootView.hideLoading();
                }
                // Released on failure as well, so the next image can be processed.
                try {
                    semaphore.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onPrintClick(ImageRomanticActivity activity) {
        // If no printer is ready, every other check is skipped and only the connect prompt is
        // shown.
        if (DeviceManager.getInstance().isPrinterReady()) {
            // A supported device, a Q4 device (unless paper type 2 is used on a new-model device)
            // or a connected PB-series printer gets the switch-machine popup instead of printing
            // from here.
            if (DeviceManager.getInstance().isSupportedDevice() || (DeviceManager.getInstance().isQ4Device() && !(CommonUtil.getInstance().getPaperType() == 2 && DeviceManager.getInstance().isNewModelDevice())) || DeviceManager.getInstance().isPbSeriesConnected()) {
                CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(activity, 5, 102, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int index) {
                        // Any item in the switch popup leads to the connect prompt; its index is
                        // not used.
                        DeviceManager.getInstance().showConnectPrompt(activity);
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(activity);
                builder.dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(customSwitchMachinePopup).show();
            } else {
                // When printing is not allowed, the method returns without showing anything.
                if (!CommonUtil.getInstance().canPrint()) {
                    return;
                }
                CommonUtil.getInstance().showPrintDialog(activity, 5, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int index) {
                        // An index of -1 from the print dialog means the connect prompt is shown
                        // instead of printing.
                        if (index == -1) {
                            DeviceManager.getInstance().showConnectPrompt(activity);
                        } else {
                            if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewModelDevice()) {
                                // On A40-series or new-model devices the stored a4DeviceType
                                // decides; a missing key counts as 2, which shows loading and
                                // finishes the load, while any other value clears the images.
                                int paperType = PreferencesUtils.getInt("a4DeviceType", 2);
                                if (paperType == 2) {
                                    mRootView.showLoading();
                                    mRootView.finishLoad();
                                } else {
                                    mRootView.clearImages();
                                }
                            } else {
                                // All other devices always show loading and finish the load.
                                mRootView.showLoading();
                                mRootView.finishLoad();
                            }
                        }
                    }
                });
            }
        } else {
            DeviceManager.getInstance().showConnectPrompt(activity);
        }
    }

    public void onPrintCallback() {
        // Uses the same finish-or-clear rule as the print dialog, but chooses it by the paper type
        // from CommonUtil instead of the device series, and without showing loading.
        if (CommonUtil.getInstance().canPrint()) {
            if (CommonUtil.getInstance().getPaperType() == 2) {
                // As in onPrintClick, a missing a4DeviceType counts as 2.
                int paperType = PreferencesUtils.getInt("a4DeviceType", 2);
                if (paperType == 2) {
                    mRootView.finishLoad();
                } else {
                    mRootView.clearImages();
                }
            } else {
                mRootView.finishLoad();
            }
        }
    }

    public void onShowA4BigImageHintPopup(Context context, View view, ImageModel imageModel, List<CompressEntity> images) {
        // The true flag selects this popup's variant; its result decides whether the screen
        // reloads its images or closes.
        CustomA4BigImageHintBottomPopup customA4BigImageHintBottomPopup = new CustomA4BigImageHintBottomPopup(context, true, imageModel, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isTrue, Object result) {
                // The result is cast to String, so the popup must deliver a String or null.
                String msg = (String) result;
                // The result "false" resets the view to empty, shows loading and reloads the given
                // images with the popup's boolean.
                if ("false".equals(msg)) {
                    mRootView.showEmpty();
                    mRootView.showLoading();
                    mRootView.showImages(images, isTrue);
                } else {
                    // Any other result, null included, finishes the activity the view returns.
                    mRootView.getImageActivity().finish();
                }
            }
        });
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.atView(view).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(customA4BigImageHintBottomPopup).show();
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, and then the four held framework references are
        // cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
