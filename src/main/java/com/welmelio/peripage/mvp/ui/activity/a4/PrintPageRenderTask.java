/*
 * Builds the preview and print pages on a worker thread, one source image at a time. When the
 * activity has image models, each model's edit id picks the route. Unedited images and ids -1 and
 * 17 get a grayscale preview and a fitted white page passed to BitmapProcessor. Ids 15 and 16 are
 * thresholded or sketched and appended straight to the page list, and other ids go to
 * BitmapProcessor at preview scale. Without models, the plain image paths are used and each fitted
 * bitmap goes through PageBitmapPostTask; routes that hand work elsewhere block on the activity's
 * print semaphore before the next image.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ThreadUtils;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import app.imaging.ImageEnhancer;
import app.printer2.BitmapProcessor;
import app.printer2.DeviceManager;

class PrintPageRenderTask implements Runnable {
    final PrintLayoutListener listener;
    /**
     * This is the width of the preview layout in pixels; previews are scaled so the image fits
     * within three times this width.
     */
    final int previewWidth;
    /**
     * The page width is in printer dots and equals the print width read by PrintLayoutListener.
     */
    final float pageWidth;
    /**
     * The page height is the paper-dependent height computed by PrintLayoutListener.
     */
    final float pageHeight;
    /**
     * PageDrawTask draws each image-path image into this shared page bitmap, and its aspect ratio
     * also sizes the sketch and threshold previews.
     */
    final Bitmap pageBitmap;
    final Canvas pageCanvas;

    PrintPageRenderTask(PrintLayoutListener listener, int previewWidth, float pageWidth, float pageHeight, Bitmap pageBitmap, Canvas pageCanvas) {
        this.listener = listener;
        this.previewWidth = previewWidth;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.pageBitmap = pageBitmap;
        this.pageCanvas = pageCanvas;
    }

    @Override
    public void run() {
        float scale;
        float f;
        Bitmap thresholdBitmap;

        // Image models take priority; since this branch returns, the image-path loop below runs
        // only when the list is null or empty.
        if (A4PhotoPrintActivity.getImageModels(listener.activity) != null && A4PhotoPrintActivity.getImageModels(listener.activity).size() > 0) {
            int i = 0;
            while (i < A4PhotoPrintActivity.getImageModels(listener.activity).size()) {
                String imagePath;
                ImageModel imageModel = (ImageModel) A4PhotoPrintActivity.getImageModels(listener.activity).get(i);
                PhotoEditEntity editEntity = imageModel.getModel();
                float f2;
                // Unedited images and ids -1, 15, 16 and 17 read the original file, while other
                // ids read the edited temp file, falling back to the original when the temp path
                // is empty.
                if (editEntity == null || editEntity.getId() == -1 || editEntity.getId() == 17 || editEntity.getId() == 15 || editEntity.getId() == 16) {
                    imagePath = imageModel.getLocal_path();
                } else {
                    imagePath = imageModel.getLocalTempPath();
                }
                if (imagePath.isEmpty()) {
                    imagePath = imageModel.getLocal_path();
                }
                Bitmap bitmap = BitmapUtils.decodeFile(imagePath);
                // An unreadable image adds one to the copy index and produces no preview or page.
                if (bitmap == null || bitmap.isRecycled()) {
                    A4PhotoPrintActivity.setCopyIndex(listener.activity, A4PhotoPrintActivity.getCopyIndex(listener.activity) + 1);
                } else {
                    // Only the first image that decodes sets the print name, because the name is
                    // no longer empty afterwards; a copy of that image is cached in ImageEnhancer.
                    if (TextUtils.isEmpty(A4PhotoPrintActivity.getPrintName(listener.activity))) {
                        FileUtil.createA4ImageFile("print_wrong");
                        A4PhotoPrintActivity.setPrintName(listener.activity, imagePath);
                        ImageEnhancer.setCachedBitmap(bitmap.copy(bitmap.getConfig(), true));
                    }
                    if (editEntity == null || editEntity.getId() == -1 || editEntity.getId() == 17) {
                        // The preview scale fits the image within three preview widths; with a
                        // preview width of 1000 and a 4000 × 3000 image, min(0.75, 1.0) = 0.75
                        // gives 3000 × 2250.
                        scale = Math.min(((float) previewWidth) / ((float) bitmap.getWidth()) * 3.0f, ((float) previewWidth) / ((float) bitmap.getHeight()) * 3.0f);
                        Mat mat = BitmapProcessor.toMat(BitmapUtils.scale(bitmap, scale, scale, false));
                        Mat mat2 = new Mat();
                        // OpenCV reduces the preview to one gray channel, which is then copied
                        // back into an ARGB bitmap.
                        Imgproc.cvtColor(mat, mat2, Imgproc.COLOR_BGRA2GRAY);
                        Bitmap bitmapTemp = Bitmap.createBitmap(mat2.width(), mat2.height(), Bitmap.Config.ARGB_8888);
                        Utils.matToBitmap(mat2, bitmapTemp);
                        A4PhotoPrintActivity.getPreviewList(listener.activity).add(bitmapTemp);
                        // The fit-to-page scale for a 4000 × 3000 image on a 1680 × 2280 page is
                        // min(0.42, 0.76) = 0.42, giving 1680 × 1260 drawn 510 dots down.
                        scale = Math.min(this.pageWidth / ((float) bitmap.getWidth()), this.pageHeight / ((float) bitmap.getHeight()));
                        bitmapTemp = BitmapUtils.scale(bitmap, scale, scale, false);
                        bitmap = Bitmap.createBitmap((int) this.pageWidth, (int) this.pageHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(bitmapTemp, Math.abs(bitmap.getWidth() - bitmapTemp.getWidth()) / 2, Math.abs((bitmap.getHeight() - bitmapTemp.getHeight()) / 2), null);
                        // This route leaves pageBitmap untouched and hands its own white page to
                        // BitmapProcessor.
                        BitmapProcessor.prepareBitmapCallback(bitmap, false, new A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$LoadedBitmapCallback(this));
                        try {
                            // Blocks the worker until a permit is released, holding the next image
                            // back; an interrupt is only logged and the loop carries on.
                            A4PhotoPrintActivity.getPrintSemaphore(this.listener.activity).acquire();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else if (editEntity.getId() == 15) {
                        // The threshold route skips BitmapProcessor and the semaphore: the preview
                        // and the page are both built here and the loop moves on at once.
                        thresholdBitmap = ImageEnhancer.autoThreshold(bitmap);
                        f = Math.min(((float) previewWidth) / ((float) thresholdBitmap.getWidth()) * 3.0f, ((float) previewWidth) / ((float) thresholdBitmap.getHeight()) * 3.0f);
                        Bitmap scaledBitmap = BitmapUtils.scale(thresholdBitmap, f, f, false);
                        f = ((float) pageBitmap.getWidth()) / ((float) pageBitmap.getHeight());
                        // The preview is resized to the print width, with a height set by the page
                        // aspect; e.g. on a 1680 × 2280 page, a width of 1680 gives a height of
                        // 2280.
                        Bitmap bitmap_print2 = BitmapUtils.resize(scaledBitmap, (int) DeviceManager.getInstance().getPrintWidth(), (int) (DeviceManager.getInstance().getPrintWidth() / f));
                        A4PhotoPrintActivity.getPreviewList(listener.activity).add(bitmap_print2);
                        f2 = Math.min(this.pageWidth / ((float) thresholdBitmap.getWidth()), this.pageHeight / ((float) thresholdBitmap.getHeight()));
                        bitmap_print2 = BitmapUtils.scale(thresholdBitmap, f2, f2, false);
                        thresholdBitmap = Bitmap.createBitmap((int) this.pageWidth, (int) this.pageHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(thresholdBitmap);
                        canvas2.drawColor(Color.WHITE);
                        canvas2.drawBitmap(bitmap_print2, Math.abs(thresholdBitmap.getWidth() - bitmap_print2.getWidth()) / 2, Math.abs((thresholdBitmap.getHeight() - bitmap_print2.getHeight()) / 2), null);
                        f2 = ((float) thresholdBitmap.getWidth()) / ((float) thresholdBitmap.getHeight());
                        // The centred page is resized to the print width, which keeps its size
                        // when pageWidth still equals the current print width.
                        Bitmap printPage = BitmapUtils.resize(thresholdBitmap, (int) DeviceManager.getInstance().getPrintWidth(), (int) (DeviceManager.getInstance().getPrintWidth() / f2));
                        A4PhotoPrintActivity.getBitmapList(listener.activity).add(printPage);
                        // The UI-side follow-up is posted after the page is already in the list.
                        ThreadUtils.runOnUiThread(new A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$AdvanceRunnable(this));
                    } else if (editEntity.getId() == 16) {
                        // These are the same steps as for id 15, but with the default sketch
                        // filter and UpdateRunnable.
                        thresholdBitmap = ImageEnhancer.sketchDefault(bitmap);
                        f = Math.min(((float) previewWidth) / ((float) thresholdBitmap.getWidth()) * 3.0f, ((float) previewWidth) / ((float) thresholdBitmap.getHeight()) * 3.0f);
                        Bitmap scaledBitmap = BitmapUtils.scale(thresholdBitmap, f, f, false);
                        f = ((float) pageBitmap.getWidth()) / ((float) pageBitmap.getHeight());
                        Bitmap bitmap_print = BitmapUtils.resize(scaledBitmap, (int) DeviceManager.getInstance().getPrintWidth(), (int) (DeviceManager.getInstance().getPrintWidth() / f));
                        A4PhotoPrintActivity.getPreviewList(listener.activity).add(bitmap_print);
                        f2 = Math.min(this.pageWidth / ((float) thresholdBitmap.getWidth()), this.pageHeight / ((float) thresholdBitmap.getHeight()));
                        bitmap_print = BitmapUtils.scale(thresholdBitmap, f2, f2, false);
                        thresholdBitmap = Bitmap.createBitmap((int) this.pageWidth, (int) this.pageHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas3 = new Canvas(thresholdBitmap);
                        canvas3.drawColor(Color.WHITE);
                        canvas3.drawBitmap(bitmap_print, Math.abs(thresholdBitmap.getWidth() - bitmap_print.getWidth()) / 2, Math.abs((thresholdBitmap.getHeight() - bitmap_print.getHeight()) / 2), null);
                        f2 = ((float) thresholdBitmap.getWidth()) / ((float) thresholdBitmap.getHeight());
                        Bitmap printPage = BitmapUtils.resize(thresholdBitmap, (int) DeviceManager.getInstance().getPrintWidth(), (int) (DeviceManager.getInstance().getPrintWidth() / f2));
                        A4PhotoPrintActivity.getBitmapList(listener.activity).add(printPage);
                        ThreadUtils.runOnUiThread(new A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$UpdateRunnable(this));
                    } else {
                        // Other edit ids send only the preview-scaled image to BitmapProcessor;
                        // the callback also keeps the full decoded bitmap.
                        scale = Math.min(((float) previewWidth) / ((float) bitmap.getWidth()) * 3.0f, ((float) previewWidth) / ((float) bitmap.getHeight()) * 3.0f);
                        BitmapProcessor.prepareBitmapCallback(BitmapUtils.scale(bitmap, scale, scale, false), false, new A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback(this, bitmap));
                        try {
                            A4PhotoPrintActivity.getPrintSemaphore(this.listener.activity).acquire();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                i++;
            }
            return;
        }
        // This is the image-path route, used when there are no image models.
        int i = 0;
        while (i < A4PhotoPrintActivity.getImagePaths(listener.activity).size()) {
            float scale1, widthScale;
            Bitmap scaledBitmap;
            String imagePath = (String) A4PhotoPrintActivity.getImagePaths(listener.activity).get(i);
            Bitmap bitmap = BitmapUtils.decodeFile(imagePath);
            if (bitmap == null || bitmap.isRecycled()) {
                A4PhotoPrintActivity.setCopyIndex(listener.activity, A4PhotoPrintActivity.getCopyIndex(listener.activity) + 1);
            } else {
                if (TextUtils.isEmpty(A4PhotoPrintActivity.getPrintName(listener.activity))) {
                    FileUtil.createA4ImageFile("print_wrong");
                    A4PhotoPrintActivity.setPrintName(listener.activity, imagePath);
                    ImageEnhancer.setCachedBitmap(bitmap.copy(bitmap.getConfig(), true));
                }
                // In print mode 1 the sketch replaces bitmap, so the page below is built from the
                // sketch; other modes keep the original for the page and preview an inverted copy.
                if (A4PhotoPrintActivity.getPrintMode(listener.activity) == 1) {
                    bitmap = ImageEnhancer.sketchDefault(bitmap);
                    float previewScale = Math.min(((float) previewWidth) / ((float) bitmap.getWidth()) * 3.0f, ((float) previewWidth) / ((float) bitmap.getHeight()) * 3.0f);
                    Bitmap previewBitmap = BitmapUtils.scale(bitmap, previewScale, previewScale, false);
                    float pageAspect = ((float) pageBitmap.getWidth()) / ((float) pageBitmap.getHeight());
                    previewBitmap = BitmapUtils.resize(previewBitmap, (int) DeviceManager.getInstance().getPrintWidth(), (int) (DeviceManager.getInstance().getPrintWidth() / pageAspect));
                    A4PhotoPrintActivity.getPreviewList(listener.activity).add(previewBitmap);
                } else {
                    scale1 = Math.min(((float) previewWidth) / ((float) bitmap.getWidth()) * 3.0f, ((float) previewWidth) / ((float) bitmap.getHeight()) * 3.0f);
                    Bitmap previewBitmap = BitmapProcessor.toInvertedBitmap(BitmapUtils.scale(bitmap, scale1, scale1, false));
                    A4PhotoPrintActivity.getPreviewList(listener.activity).add(previewBitmap);
                }
                // This picks the smaller of the width and height ratios, as Math.min does in the
                // model route, so the image fits inside the page.
                widthScale = pageWidth / ((float) bitmap.getWidth());
                scale1 = pageHeight / ((float) bitmap.getHeight());
                if (widthScale <= scale1) {
                    scale1 = widthScale;
                }
                scaledBitmap = BitmapUtils.scale(bitmap, scale1, scale1, true);
                // The drawing happens later on the UI thread onto the shared pageBitmap; the wait
                // below keeps the loop from starting the next image until a permit is released.
                ThreadUtils.execute(new PageBitmapPostTask(this, scaledBitmap));
                try {
                    A4PhotoPrintActivity.getPrintSemaphore(this.listener.activity).acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            i++;
        }
    }
}
