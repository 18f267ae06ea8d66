/*
 * Bottom sheet that previews an image file and, on share, captures the llScreenView layout as a
 * bitmap on an io thread. It saves the bitmap as a PNG into a temp directory under a cache dir on
 * the main thread and reports that directory to the OnSelectListener with index 2. Cancel only
 * dismisses. A failure at any step shows the failed_saved toast and leaves the sheet open.
 * onDismiss clears the ImageView before the base teardown.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.ToastUtils;

import com.lxj.xpopup.interfaces.OnSelectListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomShareImgPopup extends BaseBottomPopupView {
    /**
     * Read in onCreate to build the image load request for imageView.
     */
    private File file;
    private OnSelectListener listener;
    private ImageView imageView;
    /**
     * Only this layout is captured into the shared bitmap, not the whole popup.
     */
    private LinearLayout screenView;

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_share_img_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        this.imageView = findViewById(R.id.imgView);
        this.screenView = findViewById(R.id.llScreenView);

        findViewById(R.id.tvCancel).setOnClickListener(this::onButtonClick);

        findViewById(R.id.tvShare).setOnClickListener(this::onButtonClick);

        ArmsUtils.obtainAppComponentFromContext(getContext())
                .imageLoader()
                .loadImage(getContext(), ImageRequestBuilder.builder().withFile(this.file).withImageView(this.imageView).build());
    }

    @Override
    protected void onDismiss() {
        // 移除内存中的资源
        if (imageView != null) {
            // Resource id 0 clears the drawable, so the ImageView no longer references the loaded
            // image after dismissal.
            imageView.setImageResource(0);
        }

        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void saveAndShare() {
        // A capture exception is caught and turned into a null item instead of onError. In RxJava
        // 2, emitting null reaches the error consumer, so a failed capture ends in the same
        // failed_saved toast.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                try {
                    emitter.onNext(BitmapUtils.getBitmapFromView(CustomShareImgPopup.this.screenView));
                } catch (Exception e) {
                    emitter.onNext(null);
                    e.printStackTrace();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        if (bitmap != null) {
                            // Devices above API level Q (29) use the internal cache dir, others
                            // the external cache dir, with "temp/" appended in both cases.
                            String filePath = (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir) + "temp/";

                            boolean isSaved = BitmapUtils.saveBitmap(bitmap, filePath, Bitmap.CompressFormat.PNG, false);
                            if (isSaved) {
                                if (listener != null) {
                                    // The value reported is the directory string passed to
                                    // saveBitmap, not a file name; dismissal follows only a
                                    // successful save.
                                    listener.onSelect(2, filePath);
                                }

                                dismiss();
                            } else {
                                ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.failed_saved));
                            }
                        } else {
                            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.failed_saved));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.failed_saved));
                    }
                });
    }

    public void onButtonClick(View view) {
        // The fast-click check here takes the View itself, not its id; flagged clicks are dropped.
        if (ClickUtils.isFastClick(view)) return;

        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvShare:
                saveAndShare();
                break;
        }
    }

    /**
     * Passes a null context to the base popup constructor.
     */
    protected CustomShareImgPopup() {
        super(null);
    }
}
