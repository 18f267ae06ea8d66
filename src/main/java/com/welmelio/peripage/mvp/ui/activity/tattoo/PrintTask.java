/*
 * Builds the print bitmaps on a worker thread and feeds them back to the activity. It takes one of
 * three paths: every photo in the activity's photo list; otherwise, when the file name is the
 * splice-print name, the FilterManager source image resized to the spliced size and split into
 * tiles; otherwise that source image as a single sheet. In the two non-picture tabs, an image is
 * either thresholded (black-white tab) or run through a GPUImage filter group (silhouette). It is
 * then drawn at the top centre of a white sheet, added to the activity's bitmap list and posted to
 * the UI thread through a runnable. In the picture tab, the sheet goes to BitmapProcessor instead,
 * together with a callback that carries this task and the paper size.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;

import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooPrintPresenter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;

import filter.FilterManager;

import log.Logger;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import app.imaging.ImageEnhancer;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.opencv.core.Mat;

import app.printer2.BitmapProcessor;
import app.printer2.DeviceManager;

class PrintTask implements Runnable {
    /**
     * Route to the activity; the runnables and callbacks created here receive this task, not the
     * listener.
     */
    final PrintLayoutListener listener;
    /**
     * Upper bound for a fitted image's width. Each image is scaled by min(maxWidth/w,
     * maxHeight/h), so it stays within both bounds.
     */
    final float maxWidth;
    /**
     * Upper bound for a fitted image's height, used in the same min(...) scale factor as maxWidth.
     */
    final float maxHeight;
    /**
     * Width of each blank white sheet; the listener passes maxWidth here.
     */
    final float canvasWidth;
    /**
     * Height of each blank white sheet, taken from the listener's full canvas height.
     */
    final float canvasHeight;
    PrintTask(PrintLayoutListener listener,float maxWidth,float maxHeight,float canvasWidth,float canvasHeight) {
        this.listener = listener;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    /**
     * Reads tab selection, threshold and stroke values from the activity when it runs, not when it
     * is created, so a tab change made before this runs affects the output.
     */
    @Override
    public void run() {
        // Read once up front and passed to every UI runnable and print callback, so they all see
        // the same value.
        int paperSize = CommonUtil.getInstance().getPaperSize();

        // A null or empty photo list sends control to the FilterManager source image instead.
        if (TattooPrintActivity.getPhotoList(listener.activity) != null && !TattooPrintActivity.getPhotoList(listener.activity).isEmpty()) {
            for (int i = 0; i < TattooPrintActivity.getPhotoList(listener.activity).size(); i++) {
                ImageModel model = TattooPrintActivity.getPhotoList(listener.activity).get(i);
                // An empty temp path falls back to the model's local path.
                String path = model.getLocalTempPath();
                if (path.isEmpty()) {
                    path = model.getLocal_path();
                }
                Bitmap bitmap = BitmapUtils.decodeFile(path);
                // Photos that fail to decode, or decode to a recycled bitmap, are skipped, so
                // there can be fewer previews than photos.
                if (bitmap == null || bitmap.isRecycled()) {
                    continue;
                }
                // Both non-picture tabs build a preview here; in the picture tab (the else below),
                // the sheet goes straight to BitmapProcessor.
                if (!TattooPrintActivity.getPicturePrintTab(listener.activity).isSelected()) {
                    //UI中的bitmap
                    Bitmap uiBitmap = null;
                    // The black-white tab thresholds the whole decoded photo with the activity's
                    // current value before any scaling.
                    if (TattooPrintActivity.getBlackWhitePrintTab(listener.activity).isSelected()) {
                        Logger.debug("单二值化带动态值，threshValue = " + TattooPrintActivity.getBlackWhiteValue(listener.activity));
                        //获取原图二值化的图片
                        Bitmap bitmapSrc = ImageEnhancer.thresholdWithValue(bitmap, TattooPrintActivity.getBlackWhiteValue(listener.activity));
                        //压缩后的位图
                        bitmapSrc = ImageEnhancer.scaleBitmap(bitmapSrc, Math.min(maxWidth / (float) bitmapSrc.getWidth(), maxHeight / (float) bitmapSrc.getHeight()));
                        //画纸的Bitmap
                        Bitmap imageViewBitmap = Bitmap.createBitmap((int) (canvasWidth), (int) (canvasHeight), Bitmap.Config.ARGB_8888);
                        // The image was fitted by the smaller of the two bound ratios. For
                        // example, a 4000 x 3000 photo under bounds of 2442.86 x 3420 scales by
                        // min(0.6107, 1.14) = 0.6107, to about 2443 x 1832.
                        Canvas canvas = new Canvas(imageViewBitmap);
                        // Opaque white, so unpainted paper stays white and does not become
                        // transparent.
                        canvas.drawColor(Color.WHITE);
                        // Adds anti-aliasing and bitmap filtering to every draw on this canvas.
                        // This is what smooths the drawBitmap below, since that call passes a null
                        // paint.
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                                Paint.ANTI_ALIAS_FLAG |
                                        Paint.FILTER_BITMAP_FLAG));
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        // Centres the image horizontally using integer division and aligns it to
                        // the top edge. For example, a 2442-wide sheet and a 2000-wide image give
                        // x = 221. Any height left over stays white at the bottom.
                        canvas.drawBitmap(bitmapSrc, Math.abs(imageViewBitmap.getWidth() - bitmapSrc.getWidth()) / 2, 0, null);
                        // The presenter's preprocess result replaces the sheet, so every later
                        // step works on the preprocessed bitmap.
                        imageViewBitmap = ((TattooPrintPresenter) TattooPrintActivity.getPresenter(listener.activity)).tattooPhotoPrintPreprocess(imageViewBitmap);

                        //ui页面显示
                        if (DeviceManager.getInstance().isP90PlusDevice()) {
                            // On P90 Plus devices, the bitmap list receives a keep-ratio resize
                            // scaled by BitmapProcessor.getPaperWidth. The preview comes from a
                            // separate copy resized to getPaperWidth2. On other devices, one
                            // getPaperWidth2 resize serves as both list entry and preview.
                            Bitmap tempB = imageViewBitmap.copy(imageViewBitmap.getConfig(), true);
                            float scalePrintWidthFactor = BitmapProcessor.getPaperWidth();
                            Bitmap centerCropBitmap = ImageEnhancer.resizeKeepRatio(imageViewBitmap, tempB.getWidth(), tempB.getHeight(), scalePrintWidthFactor);
                            TattooPrintActivity.getBitmapList(listener.activity).add(centerCropBitmap);
                            uiBitmap = ImageEnhancer.resizeBitmap(tempB, DeviceManager.getInstance().getPaperWidth2());
                        } else {
                            uiBitmap = ImageEnhancer.resizeBitmap(imageViewBitmap, DeviceManager.getInstance().getPaperWidth2());
                            TattooPrintActivity.getBitmapList(listener.activity).add(uiBitmap);
                        }
                    } else {
                        // The silhouette branch skips thresholding and instead applies the filter
                        // group after preprocessing.
                        Logger.debug("使用“剪影”滤镜“（默认：60%）threshValue = " + TattooPrintActivity.getStrokeValue(listener.activity));

                        //压缩后的位图
                        Bitmap bitmapSrc = ImageEnhancer.scaleBitmap(bitmap, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
                        Bitmap imageViewBitmap = Bitmap.createBitmap((int) (canvasWidth), (int) (canvasHeight), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(imageViewBitmap);
                        canvas.drawColor(Color.WHITE);
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                                Paint.ANTI_ALIAS_FLAG |
                                        Paint.FILTER_BITMAP_FLAG));
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        canvas.drawBitmap(bitmapSrc, Math.abs(imageViewBitmap.getWidth() - bitmapSrc.getWidth()) / 2, 0, null);
                        imageViewBitmap = ((TattooPrintPresenter) TattooPrintActivity.getPresenter(listener.activity)).tattooPhotoPrintPreprocess(imageViewBitmap);

                        // Copies the filters of FilterManager group 7, built with the stroke
                        // value, into a fresh group. A null or empty group leaves the fresh group
                        // empty, and the plain GPUImageFilter added below then keeps it non-empty
                        // so the GPUImage pass still runs.
                        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                        GPUImageFilterGroup group = FilterManager.getInstance().getFilterGroup(
                                7,
                                TattooPrintActivity.getStrokeValue(listener.activity));
                        if (group != null) {
                            List<GPUImageFilter> filters = group.getFilters();
                            if (filters != null && filters.size() > 0) {
                                for (GPUImageFilter filter : filters) {
                                    filterGroup.addFilter(filter);
                                }
                            }
                        }
                        //没有滤镜时使用默认滤镜
                        if (filterGroup.getFilters().size() == 0) {
                            filterGroup.addFilter(new GPUImageFilter());
                        }
                        //用GPUImage应用滤镜
                        GPUImage mGPUImage = new GPUImage(listener.activity);
                        // GPUImage renders the preprocessed sheet with the activity as context,
                        // and its filtered result replaces imageViewBitmap.
                        mGPUImage.setImage(imageViewBitmap);
                        mGPUImage.setFilter(filterGroup);
                        imageViewBitmap = mGPUImage.getBitmapWithFilterApplied();

                        //ui页面显示
                        if (DeviceManager.getInstance().isP90PlusDevice()) {
                            // Same list/preview split as in the black-white branch, but applied to
                            // the filtered sheet.
                            float scalePrintWidthFactor = BitmapProcessor.getPaperWidth();
                            Bitmap tempB = imageViewBitmap.copy(imageViewBitmap.getConfig(), true);
                            Bitmap centerCropBitmap = ImageEnhancer.resizeKeepRatio(imageViewBitmap, imageViewBitmap.getWidth(), imageViewBitmap.getHeight(), scalePrintWidthFactor);
                            TattooPrintActivity.getBitmapList(listener.activity).add(centerCropBitmap);
                            uiBitmap = ImageEnhancer.resizeBitmap(tempB, DeviceManager.getInstance().getPaperWidth2());
                        } else {
                            uiBitmap = ImageEnhancer.resizeBitmap(imageViewBitmap, DeviceManager.getInstance().getPaperWidth2());
                            TattooPrintActivity.getBitmapList(listener.activity).add(uiBitmap);
                        }
                    }

                    //复制一份交给UI线程
                    Bitmap finalBitmap = uiBitmap.copy(uiBitmap.getConfig(), true);
                    // On non-P90 Plus devices, uiBitmap is the same object stored in the bitmap
                    // list, so the copy keeps the posted preview separate from that list entry.
                    ThreadUtils.runOnUiThread(new AddBitmapRunnable(this, paperSize, finalBitmap));
                } else {
                    //压缩后的位图
                    Bitmap bitmapSrc = ImageEnhancer.scaleBitmap(bitmap, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
                    Bitmap imageViewBitmap = Bitmap.createBitmap((int) (canvasWidth), (int) (canvasHeight), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(imageViewBitmap);
                    canvas.drawColor(Color.WHITE);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                            Paint.ANTI_ALIAS_FLAG |
                                    Paint.FILTER_BITMAP_FLAG));
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    canvas.drawBitmap(bitmapSrc, Math.abs(imageViewBitmap.getWidth() - bitmapSrc.getWidth()) / 2, 0, null);
                    imageViewBitmap = ((TattooPrintPresenter) TattooPrintActivity.getPresenter(listener.activity)).tattooPhotoPrintPreprocess(imageViewBitmap);
                    // The preprocessed sheet goes to printBitmap with the Q4 device flag and a
                    // BitmapLoadCallback that carries this task and paperSize.
                    BitmapProcessor.printBitmap(imageViewBitmap, DeviceManager.getInstance().isQ4Device(), false, new BitmapLoadCallback(this, paperSize));
                }
            }
        } else {
            //拼接打印
            if ("拼接打印".equals(TattooPrintActivity.getFileName(listener.activity))) {
                // A null source Mat, or a conversion that yields a null or recycled bitmap, ends
                // the task without a preview.
                Mat bt = FilterManager.getInstance().getSourceMat();
                if (bt != null) {
                    Bitmap ContouredBitmap = ImageEnhancer.matToBitmap(bt);
                    if (ContouredBitmap != null && !ContouredBitmap.isRecycled()) {
                        // The splice direction comes from preferences (default 0). The presenter
                        // turns it into copy counts and a size, whose x and y are converted from
                        // millimetres to pixels below.
                        int direction = PreferencesUtils.getInt("KEY_NAME_SPLICED_TYPE", 0);
                        PointF number = ((TattooPrintPresenter) TattooPrintActivity.getPresenter(listener.activity)).getSplicedNumberOfCopies(direction);//拼接份数
                        PointF size = ((TattooPrintPresenter) TattooPrintActivity.getPresenter(listener.activity)).getSplicedSize(direction);//拼接尺寸
                        // newWidth and newHeight are the target of the resize below. They are also
                        // passed to the picture-mode split callback, together with size, number,
                        // direction and the language index.
                        int newWidth = AutoSizeUtils.mm2px(listener.activity, size.x);//拼接宽度
                        int newHeight = AutoSizeUtils.mm2px(listener.activity, size.y);//拼接高度
                        Logger.debug("newWidth = " + newWidth + "，newHeight = " + newHeight);
                        //缩放到拼接尺寸
                        ContouredBitmap = BitmapUtils.resize(ContouredBitmap, newWidth, newHeight, false);
                        //返回对应的语言对应index
                        int languageIndex = LanguageManager.getInstance().getCurrentLanguageId();
                        //普通纸张带拼接（二值化，黑白照模式滤镜）
                        if (!TattooPrintActivity.getPicturePrintTab(listener.activity).isSelected()) {
                            // The black-white tab thresholds the whole spliced bitmap once, before
                            // splitting; the silhouette filter is instead applied tile by tile.
                            if (TattooPrintActivity.getBlackWhitePrintTab(listener.activity).isSelected()) {
                                Logger.debug("单二值化带动态值，threshValue = " + TattooPrintActivity.getBlackWhiteValue(listener.activity));
                                ContouredBitmap = ImageEnhancer.thresholdWithValue(ContouredBitmap, TattooPrintActivity.getBlackWhiteValue(listener.activity));
                            }
                            //一张图片分割成多张小图
                            float splitWidth = AutoSizeUtils.mm2px(listener.activity, size.x) / number.x;
                            float splitHeight = AutoSizeUtils.mm2px(listener.activity, size.y) / number.y;
                            // Tile size is the spliced size in pixels divided by the copy counts.
                            // For example, 1200 x 900 px over 3 x 2 copies gives 400 x 450 px
                            // tiles. The counts are truncated to int for the split.
                            List<Bitmap> bitmapList = BitmapUtils.split(listener.activity, ContouredBitmap, (int) number.x, (int) number.y, splitWidth, splitHeight);
                            Logger.debug("bitmapsList's size is " + bitmapList.size());
                            // Each tile posts its own UI runnable, carrying its index i and the
                            // full tile list.
                            for (int i = 0; i < bitmapList.size(); i++) {
                                Bitmap uiBitmap = bitmapList.get(i);
                                //拼接方向为1时把图片旋转90度
                                if (direction == 1) {
                                    // Direction 1 rotates each tile by 90 degrees before fitting,
                                    // so the fit uses the tile's swapped width and height.
                                    uiBitmap = BitmapUtils.rotate(uiBitmap, 90, 0, 0);
                                }
                                // Each black-white tile goes through the same fit, white sheet,
                                // centring and preprocess steps as a single photo.
                                if (TattooPrintActivity.getBlackWhitePrintTab(listener.activity).isSelected()) {
                                    //压缩后的位图
                                    uiBitmap = ImageEnhancer.scaleBitmap(uiBitmap, Math.min(maxWidth / (float) uiBitmap.getWidth(), maxHeight / (float) uiBitmap.getHeight()));

                                    Bitmap imageViewBitmap = Bitmap.createBitmap((int) (canvasWidth), (int) (canvasHeight), Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(imageViewBitmap);
                                    canvas.drawColor(Color.WHITE);
                                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                                            Paint.ANTI_ALIAS_FLAG |
                                                    Paint.FILTER_BITMAP_FLAG));
                                    Paint paint = new Paint();
                                    paint.setAntiAlias(true);
                                    canvas.drawBitmap(uiBitmap, Math.abs(imageViewBitmap.getWidth() - uiBitmap.getWidth()) / 2, 0, null);
                                    imageViewBitmap = ((TattooPrintPresenter) TattooPrintActivity.getPresenter(listener.activity)).tattooPhotoPrintPreprocess(imageViewBitmap);

                                    //页面显示二值化处理
                                    Bitmap tempBitmap = ImageEnhancer.resizeBitmap(imageViewBitmap, DeviceManager.getInstance().getPaperWidth2());
                                    // Here the tile is resized to getPaperWidth2 first. P90 Plus
                                    // devices then store a keep-ratio version of that result, and
                                    // other devices store a second getPaperWidth2 resize of it.
                                    if (DeviceManager.getInstance().isP90PlusDevice()) {
                                        float scalePrintWidthFactor = BitmapProcessor.getPaperWidth();
                                        Bitmap tempB = tempBitmap.copy(tempBitmap.getConfig(), true);
                                        Bitmap temps = ImageEnhancer.resizeKeepRatio(tempBitmap, tempBitmap.getWidth(), tempBitmap.getHeight(), scalePrintWidthFactor);
                                        TattooPrintActivity.getBitmapList(listener.activity).add(temps);
                                        ImageEnhancer.resizeBitmap(tempB, DeviceManager.getInstance().getPaperWidth2());
                                    } else {
                                        Bitmap temps = ImageEnhancer.resizeBitmap(tempBitmap, DeviceManager.getInstance().getPaperWidth2());
                                        TattooPrintActivity.getBitmapList(listener.activity).add(temps);
                                    }
                                    // The runnable gets the full-size preprocessed sheet rather
                                    // than a resized one, along with the language index, the tile
                                    // index and the whole tile list.
                                    ThreadUtils.runOnUiThread(new AddNumberedPageRunnable(this, paperSize, imageViewBitmap, languageIndex, i, bitmapList));
                                } else {
                                    // Silhouette tiles are filtered one at a time, using the same
                                    // group-7 filter setup as a single photo.
                                    Logger.debug("使用“剪影”滤镜“（默认：60%）threshValue = " + TattooPrintActivity.getStrokeValue(listener.activity));
                                    //压缩后的位图
                                    uiBitmap = ImageEnhancer.scaleBitmap(uiBitmap, Math.min(maxWidth / (float) uiBitmap.getWidth(), maxHeight / (float) uiBitmap.getHeight()));
                                    Bitmap imageViewBitmap = Bitmap.createBitmap((int) (canvasWidth), (int) (canvasHeight), Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(imageViewBitmap);
                                    canvas.drawColor(Color.WHITE);
                                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                                            Paint.ANTI_ALIAS_FLAG |
                                                    Paint.FILTER_BITMAP_FLAG));
                                    Paint paint = new Paint();
                                    paint.setAntiAlias(true);
                                    canvas.drawBitmap(uiBitmap, Math.abs(imageViewBitmap.getWidth() - uiBitmap.getWidth()) / 2, 0, null);
                                    imageViewBitmap = ((TattooPrintPresenter) TattooPrintActivity.getPresenter(listener.activity)).tattooPhotoPrintPreprocess(imageViewBitmap);

                                    GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                                    GPUImageFilterGroup group = FilterManager.getInstance().getFilterGroup(
                                            7,
                                            TattooPrintActivity.getStrokeValue(listener.activity));
                                    if (group != null) {
                                        List<GPUImageFilter> filters = group.getFilters();
                                        if (filters != null && filters.size() > 0) {
                                            for (GPUImageFilter filter : filters) {
                                                filterGroup.addFilter(filter);
                                            }
                                        }
                                    }
                                    //没有滤镜时使用默认滤镜
                                    if (filterGroup.getFilters().size() == 0) {
                                        filterGroup.addFilter(new GPUImageFilter());
                                    }
                                    //用GPUImage应用滤镜
                                    GPUImage mGPUImage = new GPUImage(listener.activity);
                                    mGPUImage.setImage(imageViewBitmap);
                                    mGPUImage.setFilter(filterGroup);
                                    imageViewBitmap = mGPUImage.getBitmapWithFilterApplied();
                                    //页面显示黑白照的处理
                                    Bitmap uiBitmap1;
                                    // Same list/preview split as for single silhouette photos.
                                    if (DeviceManager.getInstance().isP90PlusDevice()) {
                                        float scalePrintWidthFactor = BitmapProcessor.getPaperWidth();
                                        Bitmap tempB = imageViewBitmap.copy(imageViewBitmap.getConfig(), true);
                                        Bitmap temps = ImageEnhancer.resizeKeepRatio(imageViewBitmap, imageViewBitmap.getWidth(), imageViewBitmap.getHeight(), scalePrintWidthFactor);
                                        TattooPrintActivity.getBitmapList(listener.activity).add(temps);
                                        uiBitmap1 = ImageEnhancer.resizeBitmap(tempB, DeviceManager.getInstance().getPaperWidth2());
                                    } else {
                                        uiBitmap1 = ImageEnhancer.resizeBitmap(imageViewBitmap, DeviceManager.getInstance().getPaperWidth2());
                                        TattooPrintActivity.getBitmapList(listener.activity).add(uiBitmap1);
                                    }

                                    Bitmap finalBitmap = uiBitmap1.copy(uiBitmap1.getConfig(), true);
                                    // The copy goes to the UI thread with the tile index and list,
                                    // as in the black-white tile case.
                                    ThreadUtils.runOnUiThread(new AddNumberedPageCopyRunnable(this, paperSize, finalBitmap, languageIndex, i, bitmapList));
                                }
                            }
                        } else {
                            //图片模式
                            BitmapProcessor.processWithOptions(ContouredBitmap, false, DeviceManager.getInstance().isQ4Device(), false, new TattooBitmapSplitCallback(this, newWidth, newHeight, size, number, direction, paperSize, languageIndex));
                        }
                    }
                }
            } else {//单张打印
                // Single print: the FilterManager source image is used as one sheet, and a null
                // Mat or a failed conversion again ends the task.
                Mat bt = FilterManager.getInstance().getSourceMat();
                if (bt != null) {
                    Bitmap ContouredBitmap = ImageEnhancer.matToBitmap(bt);
                    if (ContouredBitmap != null && !ContouredBitmap.isRecycled()) {
                        // Unlike the photo-list path, this path skips the presenter preprocess and
                        // the P90 Plus split; one getPaperWidth2 resize serves as both list entry
                        // and preview.
                        if (!TattooPrintActivity.getPicturePrintTab(listener.activity).isSelected()) {
                            Bitmap uiBitmap = null;
                            // The image is thresholded first, then fitted to the bounds.
                            if (TattooPrintActivity.getBlackWhitePrintTab(listener.activity).isSelected()) {
                                Logger.debug("单二值化带动态值，threshValue = " + TattooPrintActivity.getBlackWhiteValue(listener.activity));
                                //获取原图二值化的图片
                                Bitmap bitmapSrc = ImageEnhancer.thresholdWithValue(ContouredBitmap, TattooPrintActivity.getBlackWhiteValue(listener.activity));
                                //压缩后的位图
                                bitmapSrc = ImageEnhancer.scaleBitmap(bitmapSrc, Math.min(maxWidth / (float) bitmapSrc.getWidth(), maxHeight / (float) bitmapSrc.getHeight()));
                                //画纸的Bitmap
                                Bitmap imageViewBitmap = Bitmap.createBitmap((int) (canvasWidth), (int) (canvasHeight), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(imageViewBitmap);
                                canvas.drawColor(Color.WHITE);
                                canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                                        Paint.ANTI_ALIAS_FLAG |
                                                Paint.FILTER_BITMAP_FLAG));
                                Paint paint = new Paint();
                                paint.setAntiAlias(true);
                                canvas.drawBitmap(bitmapSrc, Math.abs(imageViewBitmap.getWidth() - bitmapSrc.getWidth()) / 2, 0, null);
                                // The getPaperWidth2 resize of the unpreprocessed sheet is both
                                // the list entry and the preview.
                                uiBitmap = ImageEnhancer.resizeBitmap(imageViewBitmap, DeviceManager.getInstance().getPaperWidth2());
                                TattooPrintActivity.getBitmapList(listener.activity).add(uiBitmap);
                            } else {
                                // The filter runs on the unpreprocessed sheet, and its result is
                                // resized straight into the list entry.
                                Logger.debug("使用“剪影”滤镜“（默认：60%）threshValue = " + TattooPrintActivity.getStrokeValue(listener.activity));
                                //压缩后的位图
                                Bitmap bitmapSrc = ImageEnhancer.scaleBitmap(ContouredBitmap, Math.min(maxWidth / (float) ContouredBitmap.getWidth(), maxHeight / (float) ContouredBitmap.getHeight()));
                                Bitmap imageViewBitmap = Bitmap.createBitmap((int) (canvasWidth), (int) (canvasHeight), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(imageViewBitmap);
                                canvas.drawColor(Color.WHITE);
                                canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                                        Paint.ANTI_ALIAS_FLAG |
                                                Paint.FILTER_BITMAP_FLAG));
                                Paint paint = new Paint();
                                paint.setAntiAlias(true);
                                canvas.drawBitmap(bitmapSrc, Math.abs(imageViewBitmap.getWidth() - bitmapSrc.getWidth()) / 2, 0, null);

                                GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
                                GPUImageFilterGroup group = FilterManager.getInstance().getFilterGroup(
                                        7,
                                        TattooPrintActivity.getStrokeValue(listener.activity));
                                if (group != null) {
                                    List<GPUImageFilter> filters = group.getFilters();
                                    if (filters != null && filters.size() > 0) {
                                        for (GPUImageFilter filter : filters) {
                                            filterGroup.addFilter(filter);
                                        }
                                    }
                                }
                                //没有滤镜时使用默认滤镜
                                if (filterGroup.getFilters().size() == 0) {
                                    filterGroup.addFilter(new GPUImageFilter());
                                }
                                //用GPUImage应用滤镜
                                GPUImage mGPUImage = new GPUImage(listener.activity);
                                mGPUImage.setImage(imageViewBitmap);
                                mGPUImage.setFilter(filterGroup);
                                uiBitmap = ImageEnhancer.resizeBitmap(mGPUImage.getBitmapWithFilterApplied(), DeviceManager.getInstance().getPaperWidth2());
                                TattooPrintActivity.getBitmapList(listener.activity).add(uiBitmap);
                            }
                            // uiBitmap is posted as it is, the same object held in the bitmap
                            // list; no copy is made on this path.
                            ThreadUtils.runOnUiThread(new TattooSingleImageAddTask(this, paperSize, uiBitmap));
                        } else {
                            //图片模式
                            Bitmap bitmapSrc = ImageEnhancer.scaleBitmap(ContouredBitmap, Math.min(maxWidth / (float) ContouredBitmap.getWidth(), maxHeight / (float) ContouredBitmap.getHeight()));
                            Bitmap imageViewBitmap = Bitmap.createBitmap((int) (canvasWidth), (int) (canvasHeight), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(imageViewBitmap);
                            canvas.drawColor(Color.WHITE);
                            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                                    Paint.ANTI_ALIAS_FLAG |
                                            Paint.FILTER_BITMAP_FLAG));
                            Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            canvas.drawBitmap(bitmapSrc, Math.abs(imageViewBitmap.getWidth() - bitmapSrc.getWidth()) / 2, 0, null);
                            // The sheet is printed through printBitmap with a
                            // TattooBitmapAddCallback that carries this task and paperSize.
                            BitmapProcessor.printBitmap(imageViewBitmap, DeviceManager.getInstance().isQ4Device(), false, new TattooBitmapAddCallback(this, paperSize));
                        }
                    }
                }
            }
        }
    }
}
