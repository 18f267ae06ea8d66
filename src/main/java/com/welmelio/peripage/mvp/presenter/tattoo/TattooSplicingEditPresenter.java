package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welmelio.peripage.R;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintNewActivity;
import com.welmelio.peripage.mvp.ui.weight.label.NewLabelStrickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;

import app.sticker2.Sticker;
import contract.ActivityHost;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import log.Logger;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import tattoo.ITattooSplicingEditModel;

/**
 * Presenter of the spliced tattoo editor: the canvas size of the chosen splice layout, the size
 * text of the picture on it, and the export of the canvas for printing or preview.
 */
public class TattooSplicingEditPresenter extends BasePresenter<ITattooSplicingEditModel, ActivityHost> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TattooSplicingEditPresenter(ITattooSplicingEditModel model, ActivityHost rootView) {
        super(model, rootView);
    }

    /**
     * Pages across (x) and down (y) of a splice layout, the same grid the layout chooser shows.
     */
    public PointF getSplicedNumberOfCopies(int splicedType) {
        return TattooSplicingFirstPresenter.getSplicedNumberOfCopies(splicedType);
    }

    /**
     * The canvas size of a splice layout, in inches or in millimetres.
     */
    public PointF getSplicedSize(int splicedType, boolean isInch) {
        return TattooSplicingFirstPresenter.getSplicedSize(splicedType, isInch);
    }

    /**
     * The canvas as a label size: its height in millimetres for the stored splice layout.
     */
    public LabelSizeEntity getLabelSize(Activity activity) {
        PointF size = getSplicedSize(PreferencesUtils.getInt("KEY_NAME_SPLICED_TYPE", 0), false);
        return new LabelSizeEntity((int) size.y, String.format("%dx%dmm", (int) size.x, (int) size.y));
    }

    /**
     * Until the sticker canvas has been measured (sizeValue 0) the label view measures itself and
     * reports back through onStickerResized; after that the canvas is sized at once.
     */
    public void setLabelSize(Activity activity, double sizeValue, NewLabelStrickerView labelView, LabelSizeEntity labelSize, float width, float height) {
        if (sizeValue == 0) {
            labelView.setLabelSize(labelSize);
        } else {
            notifyLabelView(activity, labelView, labelSize, width, height);
        }
    }

    /**
     * Sizes the sticker canvas of the label view to the ruler-scaled canvas, width by height
     * pixels.
     */
    public void notifyLabelView(Activity activity, NewLabelStrickerView labelView, LabelSizeEntity labelSize, float width, float height) {
        NewExNoScrollSticker stickerView = labelView.getmSticker();
        ViewGroup.LayoutParams params = stickerView.getLayoutParams();
        if (params != null) {
            params.width = Math.round(width);
            params.height = Math.round(height);
            stickerView.setLayoutParams(params);
        }
    }

    /**
     * Shows the size of the selected picture (or the only one) in the current unit: its pixel size
     * on screen divided by unitLength, the pixels of one ruler unit.
     */
    public void setEditTextContent(Activity activity, TextView textView, NewExNoScrollSticker stickerView, int splicedType, float unitLength, boolean isInch) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null && !stickerView.getStickers().isEmpty()) {
            sticker = stickerView.getStickers().get(0);
        }
        if (sticker == null || unitLength <= 0) {
            textView.setText("");
            return;
        }
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        // The scale read this way does not change when the sticker is rotated or flipped.
        float scaleX = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        float scaleY = (float) Math.hypot(values[Matrix.MSKEW_X], values[Matrix.MSCALE_Y]);
        float width = sticker.getWidth() * scaleX / unitLength;
        float height = sticker.getHeight() * scaleY / unitLength;
        textView.setText(CommonUtil.getInstance().formatNumber(String.format("%sx%s%s",
                String.format("%.2f", width), String.format("%.2f", height), isInch ? "in" : "mm")));
    }

    /**
     * Printing needs at least one picture on the canvas.
     */
    public boolean canPrint(NewExNoScrollSticker stickerView) {
        if (stickerView == null || stickerView.getStickers().isEmpty()) {
            ToastUtils.showText(mApplication.getString(R.string.str_business_label_label_not_content_2_print));
            return false;
        }
        return true;
    }

    /**
     * Saves the canvas as an image and opens the tattoo print screen with it, which splits it into
     * the pages of the stored splice layout. filterId is the beautify filter last applied to the
     * picture (-1 for none); the picture on the canvas already carries it.
     */
    public void saveBitmap2(final Activity activity, NewLabelStrickerView labelView, LinearLayout contentLayout, int filterId) {
        Logger.log("saveBitmap2: filterId = " + filterId);
        exportCanvas(labelView, contentLayout, new Consumer<String>() {
            @Override
            public void accept(String path) {
                TattooPrintNewActivity.start(activity, 1, path, "拼接打印");
            }
        });
    }

    /**
     * Saves the canvas as an image and shows it in the preview page.
     */
    public void onPreview3D(final Activity activity, NewLabelStrickerView labelView, LinearLayout contentLayout) {
        exportCanvas(labelView, contentLayout, new Consumer<String>() {
            @Override
            public void accept(String path) {
                MyFlutterBoostDelegate.openPreviewPage(activity, 1, "", path);
            }
        });
    }

    /**
     * Draws the canvas on the UI thread, with the selection frame and cursor hidden, writes it to a
     * temporary tattoo file on the IO thread and hands the file's path to onSaved.
     */
    private void exportCanvas(NewLabelStrickerView labelView, LinearLayout contentLayout, final Consumer<String> onSaved) {
        labelView.getmSticker().setCursorVisible(false);
        labelView.getmSticker().enableStickerEditing(false);
        final Bitmap bitmap = BitmapUtils.getViewBitmap(contentLayout);
        if (bitmap == null) {
            ToastUtils.showText(mApplication.getString(R.string.str_fail_2_print));
            return;
        }
        mRootView.showLoading();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                File file = FileUtil.createTattooTempPngFile();
                emitter.onNext(BitmapUtils.saveBitmap(bitmap, file) ? file.getPath() : "");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                mRootView.hideLoading();
                if (!TextUtils.isEmpty(path)) {
                    onSaved.accept(path);
                } else {
                    ToastUtils.showText(mApplication.getString(R.string.str_fail_2_print));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mRootView.hideLoading();
                ToastUtils.showText(mApplication.getString(throwable instanceof OutOfMemoryError ? R.string.str_2_large_2_print : R.string.str_fail_2_print));
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
