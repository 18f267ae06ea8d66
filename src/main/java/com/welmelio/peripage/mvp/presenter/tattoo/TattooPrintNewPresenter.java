/*
 * Turns a PDF page or a picked image into bitmaps ready for printing on a tattoo print screen, and
 * checks the printer before printing starts. For a PDF preview, one page is rendered, fitted onto
 * a white sheet sized for the paper, enhanced, and passed to a listener. For a printable PDF, the
 * image goes through the view's chosen print mode and is split into a grid when the splicing edit
 * screen is open. The tiles are saved as PNG files and merged into a temporary PDF whose path goes
 * back to the view. Heavy work runs on the io scheduler and results arrive on the main thread;
 * mTemporaryPdfFile is the one piece of state shared between runs.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintNewActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSplicingEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.PdfMaker;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import callback.GetBitmapCallback;
import callback.ItemClickListener;

import com.welmelio.peripage.mvp.model.TattooPrintModel;
import contract.TattooPrintNewView;

import com.jess.arms.integration.AppManager;

import filter.FilterManager;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import com.jess.arms.http.imageloader.ImageLoader;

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

import log.Logger;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.opencv.core.Mat;

import app.printer2.DeviceManager;

public class TattooPrintNewPresenter extends BasePresenter<TattooPrintModel, TattooPrintNewView> {

    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    /**
     * Latest temporary PDF built by either sticker method; each new build deletes the previous
     * file first, so only one such file is kept through this field at a time.
     */
    private File mTemporaryPdfFile;
    private Semaphore semaphore = new Semaphore(0, true);

    public TattooPrintNewPresenter(TattooPrintModel model, TattooPrintNewView rootView) {
        super(model, rootView);
    }

    /**
     * Guard wrapper: returns null for a null or recycled bitmap, otherwise the page produced by
     * getSingleA4Bitmap.
     */
    private Bitmap dealOneBitmap(Bitmap temp) {
        Bitmap page = null;
        if (temp == null || temp.isRecycled()) {
            Logger.error("bitmap is null or recycled");
        } else {
            page = getSingleA4Bitmap(temp);
        }
        return page;
    }

    /**
     * Returns {page width, fit height, page height} in pixels, scaled from millimetres by the
     * bitmap's pixels-per-mm. Example with width 2100, not big paper mode and printer type other
     * than 6: sa = 2100/210 = 10, so the sheet is 2910 by 2970 and the first value is
     * 2100/2910*2970 ≈ 2143.3, giving {2143.3, 2910, 2970}.
     */
    private float[] getA4Size(Bitmap bitmap) {
        int type_a4 = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);

        int bw = bitmap.getWidth();
        float unit_a4 = 210f;
        // Chooses the printable width in mm that the bitmap width stands for. Type 0 keeps 210,
        // types 4 and 5 use 148 and 176, and every other type, including the default of 1, uses
        // 216.
        if (CommonUtil.getInstance().isBigPaperMode()) {
            switch (type_a4) {
                case 0:
                    break;
                case 4:
                    unit_a4 = 148f;
                    break;
                case 5:
                    unit_a4 = 176f;
                    break;
                default:
                    unit_a4 = 216f;
                    break;
            }
        }

        // 每毫米对应的像素数
        float sa = bw / unit_a4;

        // Sheet size in mm. Printer type 6 ignores the paper preference. Big paper types 1 and 2
        // are square, 4 and 5 are nearly square, and any other type, like normal mode, gets 291 by
        // 297.
        float a4_width = 210f;
        float a4_height = 297f;
        int printerType = CommonUtil.getInstance().getPrinterType();
        if (printerType == 6) {
            a4_width = 285f;
            a4_height = 297f;
        } else {
            if (CommonUtil.getInstance().isBigPaperMode()) {
                switch (type_a4) {
                    case 1:
                        a4_width = 282.6f;
                        a4_height = 282.6f;
                        break;
                    case 2:
                        a4_width = 360.9f;
                        a4_height = 360.9f;
                        break;
                    case 4:
                        a4_width = 206f;
                        a4_height = 208f;
                        break;
                    case 5:
                        a4_width = 246f;
                        a4_height = 248f;
                        break;
                    default:
                        a4_width = 291f;
                        a4_height = 297f;
                        break;
                }
            } else {
                a4_width = 291f;
                a4_height = 297f;
            }

        }

        // The mm sheet size becomes pixels at the same density as the source, so later ratios
        // compare like with like.
        a4_width = a4_width * sa;
        a4_height = a4_height * sa;

        // Width that keeps the bitmap's width-to-sheet proportion at the sheet's height;
        // getSingleA4Bitmap uses it as the page width.
        float temp = (bw / a4_width * a4_height);

        return new float[]{temp, a4_width, a4_height};
    }

    /**
     * 获取纸张尺寸
     */
    private float[] getPaperSize(Bitmap bitmap) {
        // Returns {bitmap width, paper height in pixels}. The height is the bitmap width times the
        // paper's height-to-width ratio. Example with width 2100, normal mode: 2100*297/210 =
        // 2970. In big paper type 1 it is 2100*282.6/216 ≈ 2747.5. The w values computed in two
        // branches feed only h; the returned width is always the bitmap's own width.
        float w;
        float h;
        int bw = bitmap.getWidth();
        // Printer type 6 uses a 285:210 ratio and ignores the paper preference.
        if (CommonUtil.getInstance().getPrinterType() == 6) {
            w = bitmap.getWidth() * 285f;
            h = w / 210;
        } else {
            int type_a4 = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
            if (CommonUtil.getInstance().isBigPaperMode()) {
                switch (type_a4) {
                    case 1:
                        h = ((float) bitmap.getWidth() * 282.6f) / 216f;
                        break;
                    case 2:
                        h = (bitmap.getWidth() * 360.9f) / 216f;
                        break;
                    case 4:
                        h = (bitmap.getWidth() * 208f) / 148f;
                        break;
                    case 5:
                        h = (bitmap.getWidth() * 250.0f) / 176f;
                        break;
                    default:
                        h = bitmap.getWidth() * 297f / 210f;
                        break;
                }
            } else {
                w = bitmap.getWidth() * 297f;
                h = w / 210;
            }

        }

        return new float[]{bw, h};
    }

    /**
     * 获取一页A4纸对应的Bitmap
     */
    private Bitmap getSingleA4Bitmap(Bitmap bitmap) {
        // Null and recycled inputs give null, so callers must handle a missing page.
        if (bitmap == null) {
            Logger.error("bitmap is null");
            return null;
        }

        if (bitmap.isRecycled()) {
            Logger.error("bitmap is recycled");
            return null;
        }

        // Width and paper height from getPaperSize decide whether the source fits one sheet
        // without scaling.
        float[] paperSize = getPaperSize(bitmap);
        int printerWidth = (int) paperSize[0];
        float printerHeight = paperSize[1];

        Bitmap page;
        // Source taller than one sheet: it is scaled down onto a sheet sized by getA4Size.
        // Otherwise it is only padded with white.
        if (bitmap.getHeight() > printerHeight) {
            float[] a4Size = getA4Size(bitmap);
            int printType = CommonUtil.getInstance().getPrinterType();

            int width = (int) (a4Size[0]);
            float height = (a4Size[1]);
            // Page is a4Size[0] wide and a4Size[2] tall, while a4Size[1] serves as the height
            // limit for the fit below.
            page = Bitmap.createBitmap(width, (int) a4Size[2], Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(page);
            canvas.drawColor(Color.WHITE);

            // Uniform scale, the smaller of the two ratios, so the whole image fits without
            // distortion. Example: with a 2100 by 4000 source and the sizes above, sx ≈ 1.02 and
            // sy = 2910/4000 ≈ 0.73, so 0.73 is used.
            float sx = a4Size[0] / (float) bitmap.getWidth();
            float sy = height / (float) bitmap.getHeight();
            float temp = sx;
            if (sx > sy) {
                temp = sy;
            }

            bitmap = BitmapUtils.scaleBitmap(bitmap, temp, temp, true);

            // On printer type 6 the centred image is pushed down a further 20 dp, converted with
            // the application context; the other types are centred exactly.
            if (printType == 6) {
                canvas.drawBitmap(bitmap, Math.abs(page.getWidth() - bitmap.getWidth()) / 2, Math.abs(page.getHeight() - bitmap.getHeight()) / 2 + AutoSizeUtils.dp2px(mApplication, 20), null);
            } else {
                canvas.drawBitmap(bitmap, Math.abs(page.getWidth() - bitmap.getWidth()) / 2, Math.abs(page.getHeight() - bitmap.getHeight()) / 2, null);
            }

            // Mutable copy of the finished page; the copy is what is returned.
            page = page.copy(page.getConfig(), true);
        } else {
            // Fits already: a sheet of bitmap width by paper height. Example: a 2100 by 2000
            // source on a 2100 by 2970 page is drawn at (0, 485), so white pads above and below.
            page = Bitmap.createBitmap(printerWidth, (int) printerHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(page);
            canvas.drawColor(Color.WHITE);

            canvas.drawBitmap(bitmap, Math.abs(page.getWidth() - bitmap.getWidth()) / 2, Math.abs(page.getHeight() - bitmap.getHeight()) / 2, null);

            page = page.copy(page.getConfig(), true);
        }

        return page;
    }

    /**
     * 获取打印页对应的Bitmap，通过listener返回
     */
    public void getPrintBitmap(final Context context, final String path, final List<String> printPages, final ItemClickListener listener) {
        // Renders one PDF page in the background and hands the result to the listener on the main
        // thread; the listener gets null when anything fails.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    Bitmap bitmap = null;
                    // Only the first entry of printPages is used. It must be a decimal page
                    // number; an empty list or a non-numeric entry throws into the catch below and
                    // yields null.
                    String page = printPages.get(0);
                    // Printer type 6 renders at scale 10 with no paper type. The other printers
                    // render at scale 6 for the paper type saved in preferences, defaulting to 0.
                    if (CommonUtil.getInstance().getPrinterType() == 6) {
                        bitmap = BitmapUtils.loadPdfPage(path, Integer.valueOf(page), 10.0f, true);
                    } else {
                        int type = PreferencesUtils.getInt("a4PrintPaperType", 0);
                        bitmap = BitmapUtils.loadPdfPageForPaper(context, path, type, Integer.valueOf(page), 6.0f);
                    }

                    // Fitting to the sheet comes before enhancement, so the print settings apply
                    // to the whole padded page, white margins included.
                    bitmap = dealOneBitmap(bitmap);

                    bitmap = ImageEnhancer.enhanceBitmap(bitmap, DeviceManager.getInstance().getPrintSetting());

                    emitter.onNext(bitmap);
                } catch (Exception e) {
                    // Failures emit null rather than an error, so the listener hears about them
                    // through the success path and no toast is shown.
                    emitter.onNext(null);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                try {
                    listener.onCustomItemClick(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error that reaches the stream still gives the listener null first, then a
                // toast: the "too large" text for OutOfMemoryError, the general print failure text
                // otherwise.
                listener.onCustomItemClick(null);
                if (throwable instanceof OutOfMemoryError) {
                    ToastUtils.show(context.getResources().getString(R.string.str_2_large_2_print));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.str_fail_2_print));
                }
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 获取拼接的列数与行数
     */
    public PointF getSplicedNumberOfCopies(int type) {
        // Grid used to split a spliced image, x columns by y rows. Any type outside 1 to 7,
        // including 0 and the -1 used when the splicing screen is closed, gets 2 by 1.
        PointF pointF = new PointF();
        // x 为列数，y 为行数
        float x = 2, y = 1;

        // Types 1 and 3 both give one column of two rows; type 1 differs only in that its tiles
        // are rotated later.
        if (type == 1) {
            x = 1;
            y = 2;
        } else if (type == 2) {
            x = 2;
            y = 2;
        } else if (type == 3) {
            x = 1;
            y = 2;
        } else if (type == 4) {
            x = 1;
            y = 3;
        } else if (type == 5) {
            x = 3;
            y = 2;
        } else if (type == 6) {
            x = 2;
            y = 3;
        } else if (type == 7) {
            x = 3;
            y = 3;
        }
        pointF.x = x;
        pointF.y = y;
        return pointF;
    }

    /**
     * 获取打印尺寸（毫米）
     */
    public PointF getSplicedSize(int type) {
        // Total spliced print size in mm, matching the grid above at 210 by 272 mm per tile.
        // Example: type 5 is 3 columns by 2 rows, 630 by 544. Type 1 is the default 420 by 272
        // turned sideways.
        PointF pointF = new PointF();
        float x = 420, y = 272;
        if (type == 1) {
            x = 272;
            y = 420;
        } else if (type == 2) {
            x = 420;
            y = 544;
        } else if (type == 3) {
            x = 210;
            y = 544;
        } else if (type == 4) {
            x = 210;
            y = 816;
        } else if (type == 5) {
            x = 630;
            y = 544;
        } else if (type == 6) {
            x = 420;
            y = 816;
        } else if (type == 7) {
            x = 630;
            y = 816;
        }
        pointF.x = x;
        pointF.y = y;
        return pointF;
    }

    /**
     * 加载图片，按所选方式处理后生成打印用的PDF
     */
    public void getStickerBitmap4Pdf(final Context context, final String path) {
        // Loads the image, applies the print mode, splits it when splicing, saves the pieces as
        // PNG and merges them into mTemporaryPdfFile. The view's loading indicator stays up until
        // the main-thread callbacks hide it.
        mRootView.showLoading();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                try {
                    ImageLoader2.loadBitMap(context, path, new GetBitmapCallback() {
                        @Override
                        public void onGetBitmap(Bitmap bitmap) {
                            // Without the splicing edit screen, type -1 selects the default sizes
                            // and the image is not split below.
                            int type = PreferencesUtils.getInt("KEY_NAME_SPLICED_TYPE", 0);
                            Activity activity = AppManager.getAppManager().findActivity(TattooSplicingEditActivity.class);
                            if (activity == null) {
                                type = -1;
                            }
                            // Result unused here; only the grid from the next call matters in this
                            // variant.
                            getSplicedSize(type);
                            PointF ps = getSplicedNumberOfCopies(type);

                            // Print mode 0 leaves the image as is until each piece is saved; mode
                            // 1 thresholds it at the view's print value; any other mode runs
                            // filter group 7 from FilterManager with that value on the GPU.
                            int selectproc = mRootView.getPrintMode();
                            switch (selectproc) {
                                case 0:
                                    break;
                                case 1:
                                    bitmap = ImageEnhancer.thresholdWithValue(bitmap, mRootView.getPrintValue());
                                    break;
                                default:
                                    // 使用GPU滤镜处理
                                    GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                                    GPUImageFilterGroup group = FilterManager.getInstance().getFilterGroup(7, mRootView.getPrintValue());
                                    if (group != null) {
                                        List<GPUImageFilter> filters = group.getFilters();
                                        if (filters != null && filters.size() > 0) {
                                            for (GPUImageFilter baseFilter : filters) {
                                                filterGroup.addFilter(baseFilter);
                                            }
                                        }
                                    }

                                    // An empty group is given an identity filter so GPUImage still
                                    // has a filter to render.
                                    if (filterGroup.getFilters().size() == 0) {
                                        filterGroup.addFilter(new GPUImageFilter());
                                    }

                                    GPUImage mGpuImage = new GPUImage(context);
                                    mGpuImage.setImage(bitmap);
                                    mGpuImage.setFilter(filterGroup);
                                    bitmap = mGpuImage.getBitmapWithFilterApplied();
                                    break;
                            }

                            List<Bitmap> bitmaps = new ArrayList<>();
                            // Splicing screen open: the image is cut into ps.x by ps.y tiles.
                            // Example: a 1200 by 800 image with type 2 (2 by 2) gives four tiles
                            // of 600 by 400.
                            Activity splicingEditActivity = AppManager.getAppManager().findActivity(TattooSplicingEditActivity.class);
                            if (splicingEditActivity == null) {
                                bitmaps.add(bitmap);
                            } else {
                                bitmaps = BitmapUtils.splitBitmap(context, bitmap, (int) ps.x, (int) ps.y, bitmap.getWidth() / ps.x, bitmap.getHeight() / ps.y);
                            }
                            StringBuilder stringBuilder = new StringBuilder();
                            for (Bitmap b : bitmaps) {
                                if (b == null || b.isRecycled()) {
                                    continue;
                                }

                                //图片旋转
                                if (type == 1) {
                                    // Type 1 tiles are rotated 90 degrees, matching the sideways
                                    // size of that layout.
                                    b = BitmapUtils.rotateBitmap(b, 90, 0, 0);
                                }

                                // 未处理的图片逐张转换后再保存
                                Bitmap out = selectproc == 0 ? ImageEnhancer.enhanceBrightness(b) : b;
                                // In mode 0 each tile is brightness-enhanced into a separate
                                // bitmap just before saving; other modes save the tile as it is.
                                File jpg = FileUtil.createTattooTempPngFile();
                                if (BitmapUtils.saveBitmap(out, jpg, Bitmap.CompressFormat.PNG)) {
                                    // Bitmaps are recycled only after a successful save. The
                                    // enhanced copy is recycled only in mode 0, because in other
                                    // modes out and b are the same object.
                                    b.recycle();
                                    if (selectproc == 0) {
                                        out.recycle();
                                    }
                                    // Paths are comma-joined in tile order, with a comma only
                                    // before each path after the first. A tile that fails to save
                                    // is left out, so the PDF can have fewer pages than tiles.
                                    if (!stringBuilder.toString().isEmpty()) {
                                        stringBuilder.append(",");
                                    }
                                    stringBuilder.append(jpg.getPath());
                                }
                            }

                            try {
                                // Old PDF is removed before a new one is created. A failed delete
                                // is only printed, so building continues.
                                if (mTemporaryPdfFile != null && mTemporaryPdfFile.exists()) {
                                    mTemporaryPdfFile.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mTemporaryPdfFile = FileUtil.createTattooTempPdfFile();

                            Logger.debug("get tattoo temp pdf file finish.");

                            // The comma list of PNG paths becomes the PDF's images.
                            PdfMaker.getInstance().imagesToPdf(mTemporaryPdfFile.getPath(), stringBuilder.toString());

                            Logger.debug("img Of pdf 4 tattoo finish.");

                            String path = mTemporaryPdfFile.getPath();
                            Logger.debug("convert to pdf finish. path = " + path);

                            // Success emits the PDF path; the main-thread consumer passes it to
                            // the view.
                            emitter.onNext(path);
                        }

                        @Override
                        public void onGetBitmapError() {
                            // Load failure emits an empty string, which the consumer logs without
                            // showing a toast.
                            emitter.onNext("");
                        }
                    });
                } catch (Exception e) {
                    emitter.onNext("");
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                // Loading is hidden on both success and empty results; only a non-empty path
                // reaches onPdfReady.
                mRootView.hideLoading();
                if (!TextUtils.isEmpty(path)) {
                    mRootView.onPdfReady(path);
                } else {
                    Logger.error("保存失败了");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Stream errors get a toast, OutOfMemoryError its own message, and then loading is
                // hidden. The strings come from mApplication.
                if (throwable instanceof OutOfMemoryError) {
                    ToastUtils.show(mApplication.getResources().getString(R.string.str_2_large_2_print));
                } else {
                    ToastUtils.show(mApplication.getResources().getString(R.string.str_fail_2_print));
                }
                mRootView.hideLoading();
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 与getStickerBitmap4Pdf相同，但未处理的图片先按拼接尺寸缩放再转换
     */
    public void getStickerBitmap4Pdf2(final Context context, final String path) {
        // Same pipeline as getStickerBitmap4Pdf, except for mode 0.
        mRootView.showLoading();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                try {
                    ImageLoader2.loadBitMap(context, path, new GetBitmapCallback() {
                        @Override
                        public void onGetBitmap(Bitmap bitmap) {
                            int type = PreferencesUtils.getInt("KEY_NAME_SPLICED_TYPE", 0);
                            Activity activity = AppManager.getAppManager().findActivity(TattooSplicingEditActivity.class);
                            if (activity == null) {
                                type = -1;
                            }
                            PointF pointF = getSplicedSize(type);
                            PointF ps = getSplicedNumberOfCopies(type);

                            int selectproc = mRootView.getPrintMode();
                            switch (selectproc) {
                                case 0: {
                                    // Mode 0 first resizes the whole image to the spliced size
                                    // converted from mm to pixels, then enhances brightness,
                                    // before any split. Example: type -1 gives 420 by 272 mm at
                                    // the device's mm-to-pixel rate.
                                    int width = AutoSizeUtils.mm2px(context, pointF.x);
                                    int height = AutoSizeUtils.mm2px(context, pointF.y);
                                    Logger.error("newWidth = " + width + "，newHeight = " + height);
                                    bitmap = ImageEnhancer.enhanceBrightness(BitmapUtils.resizeBitmap(bitmap, width, height));
                                }
                                break;
                                case 1:
                                    bitmap = ImageEnhancer.thresholdWithValue(bitmap, mRootView.getPrintValue());
                                    break;
                                default:
                                    // 使用GPU滤镜处理
                                    GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                                    GPUImageFilterGroup group = FilterManager.getInstance().getFilterGroup(7, mRootView.getPrintValue());
                                    if (group != null) {
                                        List<GPUImageFilter> filters = group.getFilters();
                                        if (filters != null && filters.size() > 0) {
                                            for (GPUImageFilter baseFilter : filters) {
                                                filterGroup.addFilter(baseFilter);
                                            }
                                        }
                                    }

                                    if (filterGroup.getFilters().size() == 0) {
                                        filterGroup.addFilter(new GPUImageFilter());
                                    }

                                    GPUImage mGpuImage = new GPUImage(context);
                                    mGpuImage.setImage(bitmap);
                                    mGpuImage.setFilter(filterGroup);
                                    bitmap = mGpuImage.getBitmapWithFilterApplied();
                                    break;
                            }

                            List<Bitmap> bitmaps = new ArrayList<>();
                            Activity splicingEditActivity = AppManager.getAppManager().findActivity(TattooSplicingEditActivity.class);
                            if (splicingEditActivity == null) {
                                bitmaps.add(bitmap);
                            } else {
                                // Tile sizes follow the bitmap as it is after the mode step, so in
                                // mode 0 they are the resized dimensions divided by the grid.
                                bitmaps = BitmapUtils.splitBitmap(context, bitmap, (int) ps.x, (int) ps.y, bitmap.getWidth() / ps.x, bitmap.getHeight() / ps.y);
                            }
                            StringBuilder stringBuilder = new StringBuilder();
                            for (Bitmap b : bitmaps) {
                                if (b == null || b.isRecycled()) {
                                    continue;
                                }

                                //图片旋转
                                if (type == 1) {
                                    b = BitmapUtils.rotateBitmap(b, 90, 0, 0);
                                }

                                File jpg = FileUtil.createTattooTempPngFile();
                                // Tiles are saved with no per-tile enhancement, since mode 0
                                // already enhanced the whole image.
                                if (BitmapUtils.saveBitmap(b, jpg, Bitmap.CompressFormat.PNG)) {
                                    b.recycle();
                                    if (!stringBuilder.toString().isEmpty()) {
                                        stringBuilder.append(",");
                                    }
                                    stringBuilder.append(jpg.getPath());
                                }
                            }

                            try {
                                // Same one-PDF rule as the first variant: the previous file is
                                // deleted before a new one is created.
                                if (mTemporaryPdfFile != null && mTemporaryPdfFile.exists()) {
                                    mTemporaryPdfFile.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mTemporaryPdfFile = FileUtil.createTattooTempPdfFile();

                            Logger.debug("get tattoo temp pdf file finish.");

                            PdfMaker.getInstance().imagesToPdf(mTemporaryPdfFile.getPath(), stringBuilder.toString());

                            Logger.debug("img Of pdf 4 tattoo finish.");

                            String path = mTemporaryPdfFile.getPath();
                            Logger.debug("convert to pdf finish. path = " + path);

                            emitter.onNext(path);
                        }

                        @Override
                        public void onGetBitmapError() {
                            emitter.onNext("");
                        }
                    });
                } catch (Exception e) {
                    emitter.onNext("");
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                mRootView.hideLoading();
                if (!TextUtils.isEmpty(path)) {
                    mRootView.onPdfReady(path);
                } else {
                    Logger.error("保存失败了");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof OutOfMemoryError) {
                    ToastUtils.show(mApplication.getResources().getString(R.string.str_2_large_2_print));
                } else {
                    ToastUtils.show(mApplication.getResources().getString(R.string.str_fail_2_print));
                }
                mRootView.hideLoading();
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the OpenCV source Mat held by the FilterManager singleton. Each cleanup step
        // has its own try so one failure does not stop the rest.
        try {
            Mat mat = FilterManager.getInstance().getSourceMat();
            if (mat != null) {
                mat.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Releases and clears every Mat in FilterManager's list so the next screen starts with
            // none.
            List<Mat> mats = FilterManager.getInstance().getMatList();
            if (mats != null && mats.size() > 0) {
                for (Mat mat : mats) {
                    mat.release();
                }
                mats.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Deletes the tattoo temporary files through FileUtil.
            FileUtil.clearTattooTemporary();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops references to the injected collaborators once the presenter is finished.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Checks printer readiness before printing. Position -1 opens the connect dialog, and any
     * other position starts printing through the view.
     */
    public void onPrintJudgment(final TattooPrintNewActivity printActivity) {
        if (CommonUtil.getInstance().getPrinterType() == 2) {
            Activity activity = AppManager.getAppManager().findActivity(TattooSplicingEditActivity.class);
            // Printer type 2 uses the typed check, passing 33 or 34 depending on whether the
            // splicing edit screen is open; every other printer uses the plain check.
            CommonUtil.getInstance().checkPrinterWithType(printActivity, activity == null ? 33 : 34, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    // -1 from the check means the printer is not ready, so the user picks how to
                    // connect. Choice 1 opens the device screen and choice 2 asks to turn on
                    // Bluetooth.
                    if (-1 == position) {
                        CommonUtil.getInstance().showConnectDialog(printActivity, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int position) {
                                switch (position) {
                                    case 1: {
                                        //正常打开activity进行连接
                                        DeviceActivity.startWithType(printActivity, 1);
                                    }
                                    break;
                                    case 2: {
                                        // Request code 1005 lets the print activity pick out this
                                        // Bluetooth enable result in its activity-result handling.
                                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        printActivity.startActivityForResult(enableBtIntent, 1005);
                                    }
                                    break;
                                }
                            }
                        });
                    } else {
                        mRootView.startPrint();
                    }
                }
            });
        } else {
            // Same connect or print handling as the type 2 branch, using the check without a type.
            CommonUtil.getInstance().checkPrinter(printActivity, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    if (-1 == position) {
                        CommonUtil.getInstance().showConnectDialog(printActivity, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int position) {
                                switch (position) {
                                    case 1: {
                                        //正常打开activity进行连接
                                        DeviceActivity.startWithType(printActivity, 1);
                                    }
                                    break;
                                    case 2: {
                                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        printActivity.startActivityForResult(enableBtIntent, 1005);
                                    }
                                    break;
                                }
                            }
                        });
                    } else {
                        mRootView.startPrint();
                    }
                }
            });
        }
    }

}
