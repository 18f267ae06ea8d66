/*
 * Presenter for the filter screen. It saves a GPU-rendered image from a GPUImageCutView to a file,
 * and loads a bitmap into that view sized to the bitmap's aspect ratio. Both operations show the
 * view's loading state, hop to an I/O thread through an RxJava Observable, then return to the main
 * thread to update the UI and call the supplied ItemClickListener. Capture subscriptions are
 * collected in mCaptureDisposables so that onDestroy can dispose of pending ones before the view
 * goes away.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.FilterActivity;
import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;

import contract.FilterModel;
import contract.FilterView;

public class FilterPresenter extends BasePresenter<FilterModel, FilterView> {
    /**
     * Package-private for field injection by FilterPresenter_MembersInjector; cleared in
     * onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    /**
     * Holds capture subscriptions only. Clearing it in onDestroy disposes them, so a capture still
     * in progress does not call back into the view.
     */
    private final CompositeDisposable mCaptureDisposables = new CompositeDisposable();

    public FilterPresenter(FilterModel model, FilterView rootView) {
        super(model, rootView);
    }

    /**
     * Captures the view's rendered image off the main thread, saves it as PNG to filePath and
     * reports the outcome. On success a sticky MessageEvent is posted and
     * listener.onCustomItemClick() runs; on failure a load-failed toast is shown. The progress
     * indicator is dismissed on both paths.
     */
    public void onCapture(final GPUImageCutView gpuImageView, final String filePath, final int width, final int height, final ItemClickListener listener) {
        mRootView.showLoading();
        mCaptureDisposables.add(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    Bitmap bitmap = null;
                    // -1 for either size means capture at the view's own size
                    if (width != -1 && height != -1) {
                        bitmap = gpuImageView.capture(width, height);
                    } else {
                        bitmap = gpuImageView.capture();
                    }
                    // Emits saveBitmap's Boolean result; false reaches the success consumer and
                    // shows the failure toast there.
                    emitter.onNext(BitmapUtils.saveBitmap(bitmap, filePath, Bitmap.CompressFormat.PNG, false));
                } catch (Exception e) {
                    // RxJava 2 does not accept null values, so this null becomes a
                    // NullPointerException error. The Throwable consumer below handles it and
                    // shows the same failure toast.
                    emitter.onNext(null);
                    e.printStackTrace();
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRootView.dismissProgress();
                            }
                        });
                        if (res) {
                            // Posted sticky so that a subscriber registering after this moment
                            // still receives the event.
                            EventBus.getDefault().postSticky(new MessageEvent(10074, null));
                            listener.onCustomItemClick();
                        } else {
                            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRootView.dismissProgress();
                            }
                        });
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing capture subscriptions before base teardown keeps a finishing capture from
        // touching a released view.
        mCaptureDisposables.clear();
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sets a bitmap into the GPU view once its next layout pass has happened, resizes the view's
     * height to match the bitmap's shape, then passes the bitmap to the listener. The Observable
     * does no work of its own; it only moves the step through an I/O thread and back onto the main
     * thread before the layout listener is registered.
     */
    public void onLoadBitmap(FilterActivity activity, final Bitmap bitmap, final GPUImageCutView gpuImageView, final ItemClickListener listener) {
        mRootView.showLoading();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    emitter.onNext(true);
                } catch (Exception e) {
                    emitter.onNext(null);
                    e.printStackTrace();
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean res) throws Exception {
                        gpuImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed first so the setup runs only on the first layout pass,
                                // not on every later one.
                                gpuImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_CROP);
                                // The cast needs the view to sit in a RelativeLayout; params from
                                // any other parent throw ClassCastException here.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gpuImageView.getLayoutParams();
                                float maxWidth = activity.getResources().getDimension(R.dimen.dp_320);
                                // The height is the 320dp width scaled by the bitmap's
                                // height-to-width ratio, plus 24dp. At a density of 1, a 1000×1500
                                // bitmap gives 320 × 1500 / 1000 + 24 = 504 pixels, truncated to
                                // int.
                                layoutParams.height = (int) (maxWidth * bitmap.getHeight() / bitmap.getWidth() + activity.getResources().getDimension(R.dimen.dp_24));
                                gpuImageView.setLayoutParams(layoutParams);
                                gpuImageView.setImage(bitmap);
                                listener.onCustomItemClick(bitmap);

                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRootView.dismissProgress();
                            }
                        });
                    }
                });

    }
}
