/*
 * Prepares the label print preview and the combined print bitmaps. onLoadBitmaps waits for the
 * preview layout, reads the saved image list from the KEY_WRONG_PHOTO_LIST preference, and then
 * works on a background thread. That thread decodes, filters, enhances and resizes each image to
 * the printer width, appends it to the returned list and hands a matching ImageView to the UI
 * thread. A zero-permit semaphore, possibly created by the constructor, makes the worker wait
 * after each image until its view is added. combineBitmaps later packs bitmaps side by side onto
 * fixed-size canvases for a listener, and showPopup reports new print parameters through EventBus.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPrintParametersPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import app.printer2.BitmapCache;

import contract.LabelPrintView;
import contract.ILabelPrintModel;

import com.jess.arms.integration.AppManager;

import app.printer2.DeviceManager;

import filter.FilterManager;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import com.jess.arms.http.imageloader.ImageLoader;

import app.imaging.ImageEnhancer;
import app.imaging.ImageEnhancer2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import callback.ItemClickListener;

import log.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.XPopup;

public class LabelPrintPresenter extends BasePresenter<ILabelPrintModel, LabelPrintView> {
    /**
     * Set by LabelPrintPresenter_MembersInjector after construction and cleared in onDestroy;
     * mApplication is read by the error path of combineBitmaps for its toast text.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;
    ImageLoader mImageLoader;

    /**
     * Created when "KEY_WRONG_PHOTO_LIST" holds a non-empty string, either when the presenter is
     * built or when the images are loaded.
     */
    private Semaphore semaphore;

    public LabelPrintPresenter(ILabelPrintModel model, LabelPrintView rootView) {
        super(model, rootView);
        // The same preference is read again in onLoadBitmaps, which creates the semaphore if
        // that value was absent here.
        String json = PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", "");
        if (!TextUtils.isEmpty(json)) {
            // Zero permits means each acquire in onLoadBitmaps blocks until the matching UI-thread
            // release; fairness keeps waiting threads in arrival order.
            semaphore = new Semaphore(0, true);
        }
    }


    /**
     * Clears the preview and starts BitmapCache preparation on a background thread without waiting
     * for it. Text mode passes mThreshold to prepareDefault, otherwise mFlyodType goes to
     * prepareGray. The return value is just !isTextMode, known before the preparation finishes.
     */
    public boolean onLoadBitmap(LinearLayout llPreview, boolean isTextMode, int mFlyodType, int mThreshold) {
        llPreview.removeAllViews();
        boolean isFlyod = !isTextMode;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {

                if (isFlyod) {
                    BitmapCache.getInstance().prepareGray(mFlyodType);
                } else {
                    BitmapCache.getInstance().prepareDefault(mThreshold);
                }
            }
        });
        return isFlyod;
    }

    /**
     * The list is returned at once while still empty and is filled later from the worker thread as
     * each image finishes, so the caller cannot read results right after the call. If the
     * preference is empty, nothing is ever added and the preview stays empty.
     */
    public List<Bitmap> onLoadBitmaps(Context context, LinearLayout llPreview, boolean isTextMode, int mFlyodType, int mThreshold) {
        List<Bitmap> list = new ArrayList<>();
        llPreview.removeAllViews();

        try {
            mRootView.showLoading();
            // Waiting for a global layout means the preview is attached and laid out before images
            // are added; the listener removes itself first so the load runs only once.
            llPreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    llPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    String json = PreferencesUtils.getString("KEY_WRONG_PHOTO_LIST", "");
                    if (!TextUtils.isEmpty(json)) {
                        if (semaphore == null) {
                            semaphore = new Semaphore(0, true);
                        }

                        // width and margin are pixel sizes from dimension resources, applied to
                        // every preview item.
                        List<ImageModel> pathList = JsonUtils.parseList(json, ImageModel.class);
                        float width = context.getResources().getDimension(R.dimen.dp_335);
                        float margin = context.getResources().getDimension(R.dimen.dp_16);


                        // Read once per load; machine type 5 selects autoEnhance, any other value
                        // the width-based enhance.
                        int mType = CommonUtil.getInstance().getMachineType();
                        // Images are processed off the UI thread; each preview is added on the UI thread
                        // and the semaphore waits until it has been added.
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < pathList.size(); i++) {
                                    ImageModel model = pathList.get(i);

                                    PhotoEditEntity filterModel = model.getModel();
                                    String path;
                                    // A null model or ids -1, 17, 15 or 16 read the original local
                                    // path; every other id reads the temp path.
                                    if (filterModel == null || (filterModel.getId() == -1 || filterModel.getId() == 17 || filterModel.getId() == 15 || filterModel.getId() == 16)) {
                                        path = model.getLocal_path();
                                    } else {
                                        path = model.getLocalTempPath();
                                    }
                                    // An empty temp path falls back to the original local path.
                                    if (path.isEmpty()) {
                                        path = model.getLocal_path();
                                    }

                                    Bitmap resBitmap = BitmapUtils.decodeFile(path);

                                    // Images that fail to decode are skipped and get neither a
                                    // list entry nor a preview.
                                    if (resBitmap == null || resBitmap.isRecycled()) {
                                        continue;
                                    }

                                    Bitmap bitmap = null;
                                    // Ids 15 and 16 apply their own ImageEnhancer step directly to
                                    // the decoded bitmap in either mode, skipping the filter and
                                    // enhance stage.
                                    if (filterModel != null && filterModel.getId() == 15) {
                                        bitmap = ImageEnhancer.thresholdWhole(resBitmap);
                                    } else if (filterModel != null && filterModel.getId() == 16) {
                                        bitmap = ImageEnhancer.sketchDefault(resBitmap);
                                    } else {
                                        // Other non-null ids except 17 and -1 go through a GPU
                                        // filter group; ids 17 and -1 and a null model take the
                                        // unfiltered branch below.
                                        if (filterModel != null && (filterModel.getId() != 17 && filterModel.getId() != -1)) {
                                            int id = filterModel.getId();

                                            //组装filter
                                            GPUImageFilterGroup newFilterGroup = new GPUImageFilterGroup();
                                            // Filters are copied into a fresh group; if
                                            // FilterManager returns nothing, a plain
                                            // GPUImageFilter is added so the group still has a
                                            // filter to render.
                                            GPUImageFilterGroup tmpFilterGroup = FilterManager.getInstance().getFilterGroup(id, 1.0F);
                                            if (tmpFilterGroup != null) {
                                                for (GPUImageFilter filter : tmpFilterGroup.getFilters()) {
                                                    newFilterGroup.addFilter(filter);
                                                }
                                            }

                                            if (newFilterGroup.getFilters().size() == 0) {
                                                newFilterGroup.addFilter(new GPUImageFilter());
                                            }

                                            GPUImage gpuImage = new GPUImage(context);
                                            gpuImage.setImage(resBitmap);
                                            gpuImage.setFilter(newFilterGroup);
                                            Bitmap mBitmap = gpuImage.getBitmapWithFilterApplied();


                                            // After filtering, text mode thresholds the whole
                                            // image; otherwise machine type 5 uses autoEnhance and
                                            // other types enhance to the printer width.
                                            if (isTextMode) {
                                                bitmap = ImageEnhancer.thresholdWhole(mBitmap);
                                            } else {
                                                if (mType == 5) {
                                                    bitmap = ImageEnhancer2.getInstance().autoEnhance(mBitmap);
                                                } else {
                                                    bitmap = ImageEnhancer2.getInstance().enhance(
                                                            mBitmap, DeviceManager.getInstance().getPrintWidth());
                                                }
                                            }
                                        } else {

                                            //未处理图片
                                            if (isTextMode) {
                                                bitmap = ImageEnhancer.thresholdWhole(resBitmap);
                                            } else {
                                                if (mType == 5) {
                                                    bitmap = ImageEnhancer2.getInstance().autoEnhance(resBitmap);
                                                } else {
                                                    bitmap = ImageEnhancer2.getInstance().enhance(
                                                            resBitmap, DeviceManager.getInstance().getPrintWidth());
                                                }
                                            }
                                        }

                                    }

                                    final int bitmapWidth = bitmap.getWidth();
                                    final int bitmapHeight = bitmap.getHeight();


                                    // Worked example: a 600 x 300 result gives a ratio of 2.0;
                                    // with a print width of 384 px, heightPx is 192, so the bitmap
                                    // is resized to 384 x 192. The view receives the ratio through
                                    // setFontSize from this worker thread.
                                    float aspectRatio = (float) bitmapWidth / bitmapHeight;
                                    mRootView.setFontSize(aspectRatio);

                                    float heightPx = DeviceManager.getInstance().getPrintWidth() / aspectRatio;
                                    resBitmap = ImageEnhancer.resizeToSize(bitmap, (int) DeviceManager.getInstance().getPrintWidth(), (int) heightPx);
                                    // A mutable copy of the resized bitmap is what goes into both
                                    // the list and the preview.
                                    Bitmap finalBitmap = resBitmap.copy(resBitmap.getConfig(), true);

                                    list.add(finalBitmap);
                                    // index captures i because the runnable needs an effectively
                                    // final value.
                                    int index = i;
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                ImageView imageView = new ImageView(context);
                                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                                // The preview height keeps the image proportions at
                                                // the fixed preview width: for a 600 x 300 bitmap
                                                // and a width of 1000 px, itemH = 300 * 1000 / 600 =
                                                // 500.
                                                int itemH = (int) (bitmapHeight * width / bitmapWidth);
                                                Logger.debug("画布高度：width = " + width + "，itemH = " + itemH);


                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, itemH);
                                                // Every item except the one at the last list
                                                // position gets a bottom margin and horizontal
                                                // centering.
                                                if (index != pathList.size() - 1) {
                                                    layoutParams.setMargins(0, 0, 0, (int) margin);
                                                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                                                }
                                                llPreview.addView(imageView, layoutParams);
                                                imageView.setImageBitmap(finalBitmap);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } finally {
                                                // Released in finally so the worker wakes even if
                                                // building the view throws; otherwise the acquire
                                                // below would wait forever.
                                                semaphore.release();
                                            }
                                        }
                                    });
                                    try {
                                        // Blocks the worker until the UI runnable above has run,
                                        // so one image is shown before the next is processed; if
                                        // interrupted, the trace is printed and the loop goes on.
                                        semaphore.acquire();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mRootView.hideLoading();
        }

        return list;
    }

    /**
     * <br><br><br><b>Summary：</b>合并图片
     */
    public void combineBitmaps(final List<Bitmap> layoutList, final int number, final int width, final int height, final int xlin, final ItemClickListener listener) {
        // Runs the packing on the io scheduler and delivers the canvases to
        // listener.onCustomItemClick on the main thread. Each group of number bitmaps gets a new
        // white width x height canvas, with bitmaps drawn left to right from x = 0, each one
        // starting after the previous width plus xlin. A final partial group is still emitted.
        // Example: five bitmaps with number 2 give three canvases holding 2, 2 and 1.
        Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Bitmap>> emitter) throws Exception {
                try {
                    List<Bitmap> newBitmap = new ArrayList<>();
                    int j = 0;
                    Bitmap bitmap = null;
                    Canvas canvas = null;
                    int current = 0;
                    // Empty input emits an empty list. With number 0 or less, j never equals
                    // number, so all bitmaps share one canvas, which is emitted at the last index.
                    for (int i = 0; i < layoutList.size(); i++) {
                        Bitmap mBitmap = layoutList.get(i);
                        if (j == 0) {
                            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);// 创建合适长宽的画布来绘制元图片
                            canvas = new Canvas(bitmap);
                            canvas.drawColor(Color.WHITE);
                            current = 0;
                        }
                        // Bitmaps are drawn at y = 0 without scaling, so anything past the canvas
                        // width or height is cut off.
                        canvas.drawBitmap(mBitmap, current, 0, null);
                        current += mBitmap.getWidth() + xlin;
                        j++;

                        if (number == j || i == layoutList.size() - 1) {
                            newBitmap.add(bitmap);
                        }

                        if (number == j) {
                            j = 0;
                        }
                    }
                    emitter.onNext(newBitmap);
                } catch (Exception e) {
                    // An Exception inside the loop emits null rather than an error, so the
                    // listener receives null and the error consumer is not called.
                    emitter.onNext(null);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Bitmap>>() {
                    @Override
                    public void accept(List<Bitmap> bitmaps) throws Exception {
                        listener.onCustomItemClick(bitmaps);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shows the too-large message for OutOfMemoryError and the general failure
                        // message otherwise, then hides loading; it reads mApplication, so it
                        // needs onDestroy not to have run yet.
                        if (throwable instanceof OutOfMemoryError) {
                            ToastUtils.showText(mApplication.getResources().getString(R.string.str_2_large_2_print));
                        } else {
                            ToastUtils.showText(mApplication.getResources().getString(R.string.str_fail_2_print));
                        }
                        mRootView.hideLoading();
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; after this the injected references are null and must not be
        // used.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Opens the parameter popup seeded with the current values. The chosen number, type and
     * threshold are not applied here but posted on the default EventBus as a MessageEvent with
     * code 10078, for a subscriber to apply.
     */
    public void showPopup(Context mContext, int mNumber, int mFlyodType, int mThreshold, boolean isTextMode) {
        CustomPrintParametersPopup parametersPopup = new CustomPrintParametersPopup(mContext,
                mNumber, mFlyodType, mThreshold, isTextMode,
                new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int number, int flyodType, int threshold) {
                        EventBus.getDefault().post(new MessageEvent(10078, number, flyodType, threshold));
                    }
                });
        new XPopup.Builder(mContext)
                .asCustom(parametersPopup)
                .show();
    }
}
