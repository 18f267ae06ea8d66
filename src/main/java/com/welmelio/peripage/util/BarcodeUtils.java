/*
 * Turns text into barcode and QR bitmaps with ZXing, and maps barcode names, integer type codes
 * and ZXing formats onto each other. The public builders encode content into a BitMatrix and paint
 * set modules black and clear ones 0xFFFFFF, which is white with zero alpha and so transparent.
 * Some builders then hand the bitmap to a caption or label step that returns a taller bitmap with
 * text under the code. createBarcodeWithLabel stacks the code on a TextView snapshot through
 * combineBitmaps, whose width rule depends on the current foreground activity. The two async QR
 * builders run the BGA encoder off the main thread and deliver the result to an ItemClickListener.
 */
package com.welmelio.peripage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import callback.ItemClickListener;
import com.jess.arms.integration.AppManager;
import me.jessyan.autosize.utils.AutoSizeUtils;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import org.greenrobot.eventbus.EventBus;

public abstract class BarcodeUtils {

    /**
     * Returns a new bitmap with the label centred below the source, labelTextSize + labelTopMargin
     * pixels taller. A null source or a zero-sized source gives null. An empty label returns the
     * same bitmap object unchanged.
     */
    private static Bitmap drawCaption(Bitmap bitmap, String label, int labelTextSize, int labelTopMargin) {
        if (bitmap == null) return null;
        if (TextUtils.isEmpty(label)) return bitmap;

        int bmpW = bitmap.getWidth();
        int bmpH = bitmap.getHeight();
        if (bmpW <= 0 || bmpH <= 0) return null;

        Paint paint = new TextPaint();
        paint.setTextSize(labelTextSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        float textWidth = paint.measureText(label);
        // Shrinks the font one pixel at a time until the label's measured width fits the bitmap
        // width. For example, a 300-pixel-wide code whose label measures 340 at size 30 keeps
        // stepping down until the measure is at most 300. The final size also sets the extra
        // height added below.
        while (textWidth > bmpW) {
            labelTextSize -= 1;
            paint = new TextPaint();
            paint.setTextSize(labelTextSize);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);
            textWidth = paint.measureText(label);
        }

        Bitmap newBitmap = Bitmap.createBitmap(bmpW,
                bmpH + labelTextSize + labelTopMargin,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);

            paint = new TextPaint();
            paint.setTextSize(labelTextSize);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);

            // The y passed to drawText is the text baseline: half the font size below the code,
            // plus the margin. With bmpH 200, margin 20 and size 30, the baseline sits at 235
            // inside a 250-pixel-tall bitmap.
            canvas.drawText(label,
                    bmpW * 1.0f / 2f,
                    (labelTextSize * 1.0f / 2f) + bmpH + labelTopMargin,
                    paint);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure becomes a null result instead of a half-drawn bitmap.
            e.printStackTrace();
            newBitmap = null;
        }
        return newBitmap;
    }

    /**
     * Estimates a line height as the font size plus the rounded-up span from fm.top, which is
     * negative, down to the descent. createBarcodeWithLabel treats the result as dp when it
     * converts it to pixels.
     */
    private static int getTextLineHeight(int fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fontSize + (int) Math.ceil(fm.descent - fm.top);
    }

    /**
     * Maps a named font-size string to a fixed size, from 42 down to 12. Any other string is
     * parsed as an integer and clamped to at least 12. A non-numeric string logs the exception and
     * keeps the default of 16. A null string throws from the String switch.
     */
    public static int fontSizeOf(String fontSize) {
        int textSize = 16;
        switch (fontSize) {
            case "初号":
                textSize = 42;
                break;
            case "小初":
                textSize = 36;
                break;
            case "一号":
                textSize = 26;
                break;
            case "小一":
                textSize = 24;
                break;
            case "二号":
                textSize = 23;
                break;
            case "小二":
                textSize = 22;
                break;
            case "三号":
                textSize = 21;
                break;
            case "小三":
                textSize = 20;
                break;
            case "四号":
                textSize = 19;
                break;
            case "小四":
                textSize = 18;
                break;
            case "五号":
                textSize = 17;
                break;
            case "小五":
                textSize = 16;
                break;
            case "六号":
                textSize = 15;
                break;
            case "小六":
                textSize = 14;
                break;
            case "七号":
                textSize = 13;
                break;
            case "八号":
                textSize = 12;
                break;
            default:
                try {
                    // For example, "10" yields 12 and "30" yields 30.
                    textSize = Math.max(12, Integer.parseInt(fontSize));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return textSize;
    }


    /**
     * Scales the logo to fit within one fifth of the target width and height, using the smaller
     * ratio so the aspect ratio is kept. A 100x50 logo for a 400x400 code gets scale min(80/100,
     * 80/50) = 0.8, giving 80x40. A null logo returns null.
     */
    private static Bitmap scaleBitmap(Bitmap source, float maxWidth, float maxHeight) {
        if (source == null) {
            return null;
        } else {
            Matrix matrix = new Matrix();
            float width = source.getWidth();
            float height = source.getHeight();
            float scale = Math.min(maxWidth / 5.0F / width, maxHeight / 5.0F / height);
            matrix.postScale(scale, scale);
            Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            return bitmap;
        }
    }

    /*
     *  合并条码
     *
     */
    private static Bitmap combineBitmaps(Bitmap bm1, Bitmap bm2, PointF movePf) {
        // Stacks bm2 on bm1 in a bitmap as tall as both added together; any null argument gives
        // null. The vertical position of bm2 comes from movePf.y, not from bm1's height, so the
        // caller decides where the second image lands.
        if (bm1 == null || bm2 == null || movePf == null) {
            return null;
        }
        int bmWidth = 40;
        int newBmWidth;
        int newBmHeight;
        int bmpWidth = bm1.getWidth();
        int bmpWidth2 = bm2.getWidth();
        int bmpHeight = bm1.getHeight();
        int bmpHeight2 = bm2.getHeight();
        newBmHeight = bmpHeight + bmpHeight2;
        // When the foreground activity is BusinessLabelEditActivity, the width is that of the
        // wider image. Otherwise 40 pixels are added, so widths 300 and 320 give 360.
        if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity) {
            if (bmpWidth > bmpWidth2) {
                newBmWidth = bmpWidth;
            } else {
                newBmWidth = bmpWidth2;
            }
        } else {
            if (bmpWidth > bmpWidth2) {
                newBmWidth = bmpWidth + bmWidth;
            } else {
                newBmWidth = bmpWidth2 + bmWidth;
            }
        }

        Bitmap newBm = Bitmap.createBitmap(newBmWidth, newBmHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBm);
        canvas.drawColor(0X00FFFFFF);
        // If bm1 is wider, it sits at x 0 and bm2 is centred. Otherwise bm1 is centred and bm2 is
        // drawn at movePf.x. With a width of 360 and bm1 300 wide, bm1's left edge is (360 - 300)
        // / 2 = 30.
        if (bmpWidth > bmpWidth2) {
            int bm2Left = (newBmWidth - bmpWidth2) / 2;
            canvas.drawBitmap(bm1, 0, 0, null);
            canvas.drawBitmap(bm2, bm2Left, 0 + movePf.y, null);
        } else {
            int bm1Left = (newBmWidth - bmpWidth) / 2;
            canvas.drawBitmap(bm1, bm1Left, 0, null);
            canvas.drawBitmap(bm2, movePf.x, 0 + movePf.y, null);
        }
        canvas.save();
        canvas.restore();
        return newBm;
    }

    // 添加文本行
    private static Bitmap appendTextLine(Paint basePaint, Bitmap sourceBitmap, String string) {
        // Makes a bitmap one text line taller than the source and draws the string centred in that
        // strip. An empty string or a null source gives null. The line height is fm.bottom -
        // fm.top of the given paint, or 0 without a paint.
        if (TextUtils.isEmpty(string) || sourceBitmap == null) {
            return null;
        }
        float textTotalWidth;
        int textHeight = 0;
        if (basePaint != null) {
            textTotalWidth = (int) basePaint.measureText(string);//测量文本长度
            Paint.FontMetrics fm = basePaint.getFontMetrics();
            textHeight = (int) (fm.bottom - fm.top);//文本高度
            float sourceWidth = sourceBitmap.getWidth() * 1.0f;
            // If the text is wider than the bitmap, the paint is squeezed horizontally by
            // sourceWidth / textWidth, for example 300 / 400 = 0.75. This changes the caller's
            // paint object itself.
            float scaleX = sourceWidth / textTotalWidth;//画笔缩放比例
            if (scaleX < 1.0f) basePaint.setTextScaleX(scaleX);
        }

        // textTotalWidth is reused here as the baseline y, which lands at the bottom edge of the
        // new bitmap. A 200-pixel source with a 28-pixel line puts the baseline at 228.
        textTotalWidth = sourceBitmap.getHeight() + textHeight;
        Bitmap bitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
                sourceBitmap.getHeight() + textHeight,
                Bitmap.Config.ARGB_8888);//设置画图的宽高
        Canvas canvas = new Canvas();
        canvas.drawColor(Color.TRANSPARENT);
        canvas.setBitmap(bitmap);//绑定画板和Bitmap
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        // x is the horizontal centre because createCodeBitmap sets Paint.Align.CENTER on the paint
        // it passes in.
        canvas.drawText(string, sourceBitmap.getWidth() / 2, textTotalWidth, basePaint);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Without canLabel, it returns only the encoded code. With canLabel, the strip height is two
     * thirds of getTextLineHeight(labelSize), converted from dp to pixels. The strip is at least
     * as wide as the code. Any exception gives null, including the one raised when encoding failed
     * and head is null.
     */
    public static Bitmap createBarcodeWithLabel(Context context, String content, BarcodeFormat format, int labelSize, float width, float height, boolean canLabel) {
        Bitmap result = null;
        try {
            if (!canLabel) {
                result = encodeBarcodeBitmap(context, content, format, width, height);
            } else {
                int labelHight = AutoSizeUtils.dp2px(context, getTextLineHeight(labelSize) * 2f / 3f);
                Bitmap head = encodeBarcodeBitmap(context, content, format, width, height);

                //制作label
                float labelWidth = Math.max(head.getWidth(), width);
                Bitmap tail = createLabelBitmap(context, content, labelSize, labelWidth, labelHight);

                // The label strip is placed at x 0 and at y equal to the requested height, not the
                // encoded bitmap's height.
                result = combineBitmaps(head, tail, new PointF(0, height));
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Encodes with no hints, paints the matrix and can add the contents as a caption. Empty
     * contents or a WriterException give null. Other runtime exceptions from the writer are not
     * caught here and reach the caller.
     */
    public static Bitmap createBarcode(String contents, BarcodeFormat format, float desiredWidth, float desiredHeight, boolean showLabel, int contentFontSize) {
        if (TextUtils.isEmpty(contents)) return null;

        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(contents, format, (int) desiredWidth, (int) desiredHeight, null);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : 0xFFFFFF;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            int contentFontSizePixel = AutoSizeUtils.dp2px(MyApplication.getInstance(), contentFontSize);
            // The caption size is three sevenths of the dp-converted font size, in integer math.
            // If dp2px gives 28, the caption is 28 * 3 / 7 = 12 pixels.
            contentFontSizePixel = contentFontSizePixel * 3 / 7;
            return showLabel ? drawCaption(bitmap, contents, contentFontSizePixel,
                    AutoSizeUtils.dp2px(MyApplication.getInstance(), 10))
                    : bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap createLabelBitmap(Context context, String labelContent, int labelSize, float sizeX, float sizeY) {

        return renderTextToBitmap(context, labelContent, labelSize, sizeX, sizeY);
    }

    /**
     * Renders the text through a TextView attached to no window. The view gets a fixed width and
     * height and centred black text, is measured with unspecified specs, laid out, and snapshotted
     * from its drawing cache. setTextSize takes the size in sp. The returned bitmap is the view's
     * drawing cache.
     */
    private static Bitmap renderTextToBitmap(Context context, String text, int fontSize, float width, float height) {
        TextView textView = new TextView(context);
        //设置view布局
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        textView.setWidth((int) width);
        textView.setHeight((int) height);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setDrawingCacheEnabled(true);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(fontSize);
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int leftY = 8;
        // The layout runs from top 8 to the measured height, so the laid-out view is 8 pixels
        // shorter than it measured.
        textView.layout(0, leftY, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.buildDrawingCache();
        return textView.getDrawingCache();
    }

    /**
     * Returns a bitmap the size of the matrix ZXing returns. On any encoding failure it posts
     * MessageEvent(10244) on the default EventBus, shows a QR or barcode failure toast for 4000
     * ms, and returns null.
     */
    private static Bitmap encodeBarcodeBitmap(Context context, String content, BarcodeFormat format, float width, float height) {
        BitMatrix result = null;
        MultiFormatWriter barCodeWriter = new MultiFormatWriter();
        try {
            result = barCodeWriter.encode(content, format, (int) width, (int) height, null);
        } catch (Exception e) {
            e.printStackTrace();
            String message;
            EventBus.getDefault().post(new MessageEvent(10244));
            if (format == BarcodeFormat.QR_CODE) {
                message = context.getResources().getString(R.string.Qr_code_generation_failed);
            } else {
                message = context.getResources().getString(R.string.barcode_generation_failed);
            }
            ToastUtils.showTextDelayed(message, 4000);
        }

        Bitmap bitmap = null;
        if (result != null) {
            int w = result.getWidth();
            int h = result.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = result.get(x, y) ? Color.BLACK : 0xFFFFFF;
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        }
        return bitmap;
    }


    /**
     * Builds the QR code on a background thread and hands it, or null, to callback on the main
     * thread through onPostExecute. 150 is passed through BGAQRCodeUtil.dp2px as the size. callback must not be
     * null.
     */
    public static void generateQrCodeAsync(Context context, String content, int width, int height, Bitmap logo, final ItemClickListener callback) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return QRCodeEncoder.syncEncodeQRCode(content, cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.dp2px
                        (context, 150), Color.BLACK, logo);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    callback.onCustomItemClick(bitmap);
                } else {
                    callback.onCustomItemClick(null);
                }
            }

        }.execute();
    }

    /**
     * Same as generateQrCodeAsync, except that width is passed through BGAQRCodeUtil.dp2px instead of 150.
     */
    public static void generateQrCodeSizedAsync(Context context, String content, int width, Bitmap logo, final ItemClickListener callback) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return QRCodeEncoder.syncEncodeQRCode(content, cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.dp2px(context,
                        width), Color.BLACK, logo);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    callback.onCustomItemClick(bitmap);
                } else {
                    callback.onCustomItemClick(null);
                }
            }
        }.execute();
    }

    /**
     * Builds a QR code of exactly desiredWidth x desiredHeight with level H error correction and
     * no margin. It then overlays the scaled logo in the centre and lets the code show through
     * transparent logo pixels. Empty content or a WriterException gives null, and a null logo
     * gives a plain code.
     */
    public static Bitmap createQrCodeWithLogo(String content, float desiredWidth, float desiredHeight, Bitmap logo) {
        if (TextUtils.isEmpty(content)) return null;

        int mBitmapWidth = (int) desiredWidth;
        int mBitmapHeight = (int) desiredHeight;
        Bitmap logoBitmap;
        try {
            logoBitmap = scaleBitmap(logo, mBitmapWidth, mBitmapHeight);

            float posX = desiredWidth * 1.0f / 2f;
            float posY = desiredHeight * 1.0f / 2f;
            int logoBitmapWidth = 0;
            int logoBitmapHeight = 0;
            if (logoBitmap != null) {
                logoBitmapWidth = logoBitmap.getWidth();
                logoBitmapHeight = logoBitmap.getHeight();

                // This is the top-left corner of the centred logo. For a 400x400 code and an 80x40
                // logo it is (160, 180).
                posX = (mBitmapWidth - logoBitmapWidth) * 1.0f / 2f;
                posY = (mBitmapHeight - logoBitmapHeight) * 1.0f / 2f;
            }
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // H表示容错能力最强
            hints.put(EncodeHintType.MARGIN, 0); // 返回/保存的内容不包含一维码的白色内容（没有实际的绘制内容）

            BitMatrix mBitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    mBitmapWidth, mBitmapHeight, hints);

            // QRCodeWriter returns a matrix at least as large as the requested size, so indexing
            // it by the requested width and height stays within the matrix.
            int[] pixels = new int[mBitmapWidth * mBitmapHeight];
            for (int y = 0; y < mBitmapHeight; ++y) {
                for (int x = 0; x < mBitmapWidth; ++x) {
                    // Pixels outside the logo rectangle come straight from the matrix. Pixels
                    // inside the rectangle take the logo colour.
                    if (logoBitmap == null
                            || x < posX || x >= posX + logoBitmapWidth
                            || y < posY || y >= posY + logoBitmapHeight) {
                        if (mBitMatrix.get(x, y)) {
                            pixels[y * mBitmapWidth + x] = Color.BLACK; // 设置二维码的像素颜色
                        } else {
                            pixels[y * mBitmapWidth + x] = 0xFFFFFF; // 白色内容部分色值
                        }
                    } else {
                        // Only a colour of exactly 0 falls back to the code, so semi-transparent
                        // logo pixels are copied as they are.
                        int color = logoBitmap.getPixel((int) (x - posX), (int) (y - posY));
                        // logo 的透明像素处仍显示二维码
                        if (color == 0) {
                            if (mBitMatrix.get(x, y)) {
                                color = Color.BLACK;
                            } else {
                                color = 0xFFFFFF;
                            }
                        }
                        pixels[y * mBitmapWidth + x] = color; // 绘制logo
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(mBitmapWidth, mBitmapHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, mBitmapWidth, 0, 0, mBitmapWidth, mBitmapHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将内容转换为QRCode或一维码
     *
     * @param format        所要绘制的条码格式
     * @param contents      所要绘制的条码内容
     * @param desiredWidth  所期望的条码宽度
     * @param desiredHeight 所要期望的条码高度
     * @param headTopMargin 条码下方内容文字的字号，大于0时绘制文字
     */
    public static Bitmap createCodeBitmap(BarcodeFormat format, String contents, int desiredWidth, int desiredHeight, int headTopMargin) {
        // A positive headTopMargin is used as the caption font size in pixels. One text line
        // height is taken off the requested height before encoding, and appendTextLine adds it
        // back. A 200-pixel request with a 28-pixel line encodes at 172 and ends at 200 when ZXing
        // keeps the requested size.
        if (TextUtils.isEmpty(contents)) return null;

        int mBitmapWidth = desiredWidth;
        int mBitmapHeight = desiredHeight;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // H表示容错能力最强
        hints.put(EncodeHintType.MARGIN, 0); // 返回/保存的内容不包含一维码的白色内容（没有实际的绘制内容）

        int headHeight = 0;
        Paint headPaint = null;
        if (headTopMargin > 0) {
            headPaint = new Paint();
            headPaint.setColor(Color.BLACK);
            headPaint.setAntiAlias(true);
            headPaint.setStyle(Paint.Style.FILL);
            headPaint.setTextSize(headTopMargin);
            headPaint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetrics fm = headPaint.getFontMetrics();
            headHeight = (int) (fm.bottom - fm.top);
            mBitmapHeight -= headHeight;
        }
        try {
            BitMatrix mBitMatrix = new MultiFormatWriter().encode(contents, format,
                    mBitmapWidth, mBitmapHeight, hints);

            // When ZXing returns a larger matrix, the bitmap takes the matrix size.
            mBitmapWidth = mBitMatrix.getWidth();
            mBitmapHeight = mBitMatrix.getHeight();
            int[] pixels = new int[mBitmapWidth * mBitmapHeight];
            for (int y = 0; y < mBitmapHeight; ++y) {
                for (int x = 0; x < mBitmapWidth; ++x) {
                    if (mBitMatrix.get(x, y)) {
                        pixels[y * mBitmapWidth + x] = Color.BLACK; // 设置二维码的像素颜色
                    } else {
                        pixels[y * mBitmapWidth + x] = 0xFFFFFF; // 白色内容部分色值
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(mBitmapWidth, mBitmapHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, mBitmapWidth, 0, 0, mBitmapWidth, mBitmapHeight);
            // The caption is the full contents string, squeezed by appendTextLine if it is wider
            // than the code.
            return headTopMargin > 0 ? appendTextLine(headPaint, bitmap, contents) : bitmap;
        } catch (Exception e) {
            // Unlike createBarcode, this catches every exception, so content that is invalid for
            // the format gives null instead of throwing.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回 barcodeWidthScale * 50 与 height 中的较大值
     */
    public static int computeMinWidth(int height, int barcodeWidthScale) {
        // For example, height 100 with scale 3 gives 150, and height 200 with the same scale gives
        // 200.
        int minWidth = 50 * barcodeWidthScale;
        int minHeight = height;
        if (minWidth > minHeight) {
            minHeight = minWidth;
        }
        return minHeight;
    }

    /**
     * Maps a name to an integer code, ignoring case, and accepts both hyphen and underscore
     * spellings. Any other name, null included, gives 4. QR_CODE and QR_CODE_URL both give 11, so
     * this method never returns 17.
     */
    public static int toBarcodeType(String name) {
        int barcodeType = 4;
        if ("CODE-39".equalsIgnoreCase(name) || "CODE_39".equalsIgnoreCase(name)) {
            barcodeType = 2;
        } else if ("CODABAR".equalsIgnoreCase(name)) {
            barcodeType = 1;
        } else if ("ITF".equalsIgnoreCase(name)) {
            barcodeType = 8;
        } else if ("UPC-A".equalsIgnoreCase(name) || "UPC_A".equalsIgnoreCase(name)) {
            barcodeType = 14;
        } else if ("EAN-8".equalsIgnoreCase(name) || "EAN_8".equalsIgnoreCase(name)) {
            barcodeType = 6;
        } else if ("EAN-13".equalsIgnoreCase(name) || "EAN_13".equalsIgnoreCase(name)) {
            barcodeType = 7;
        } else if ("QR_CODE".equalsIgnoreCase(name) || "QR_CODE_URL".equalsIgnoreCase(name)) {
            barcodeType = 11;
        }

        return barcodeType;
    }

    /**
     * Reverses toBarcodeType for the listed codes. Code 4, code 17 and every unlisted code give
     * CODE_128.
     */
    public static BarcodeFormat toBarcodeFormat(int barcodeType) {
        BarcodeFormat format = BarcodeFormat.CODE_128;
        switch (barcodeType) {
            case 1:
                format = BarcodeFormat.CODABAR;
                break;
            case 2:
                format = BarcodeFormat.CODE_39;
                break;
            case 6:
                format = BarcodeFormat.EAN_8;
                break;
            case 7:
                format = BarcodeFormat.EAN_13;
                break;
            case 8:
                format = BarcodeFormat.ITF;
                break;
            case 11:
                format = BarcodeFormat.QR_CODE;
                break;
            case 14:
                format = BarcodeFormat.UPC_A;
                break;
            default:
                format = BarcodeFormat.CODE_128;
                break;
        }
        return format;
    }

    /**
     * The underscore names read back through toBarcodeType to the same code, except 17, which
     * comes back as 11. Unlisted codes return "CODE_128", which reads back as 4.
     */
    public static String barcodeTypeToName(int barcodeType) {
        String name = "CODE_128";
        switch (barcodeType) {
            case 1:
                name = "CODABAR";
                break;
            case 2:
                name = "CODE_39";
                break;
            case 6:
                name = "EAN_8";
                break;
            case 7:
                name = "EAN_13";
                break;
            case 8:
                name = "ITF";
                break;
            case 11:
                name = "QR_CODE";
                break;
            case 14:
                name = "UPC_A";
                break;
            case 17:
                name = "QR_CODE_URL";
                break;
        }
        return name;
    }
}
