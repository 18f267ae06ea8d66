/*
 * A vertical container that shows its text through one child TapSingleView and remembers the text,
 * font and size so that setFont can rebuild it. The text size is chosen once, on the first render,
 * from the one-character entry of the size table, and kept for later renders. getPrintFile
 * captures the whole container, scales it to a minimum height, rotates it and writes a JPEG.
 */
package com.welmelio.peripage.mvp.ui.weight.tape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.StorageConfig;

import java.io.File;

public class TapVerticalView extends LinearLayout {
    /**
     * Starts empty rather than null so that setFont can re-render before any text has been set.
     */
    private String text = "";  // 存储当前文本
    private int displayMode = 1;
    private int fontStyle = 0;  // 字体样式
    private Typeface typeface;
    /**
     * Zero means not yet chosen. The first setVerticalText or setVerticalTextNoStyle call fills it
     * in, and no method here resets it.
     */
    private int textSize = 0;

    public TapVerticalView(Context context) {
        super(context);
        initView();
    }

    public TapVerticalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TapVerticalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
    }

    /**
     * Uses the same tables as TapTextView: count n returns entry n-1, so 2 gives 60, or 43 when
     * tattooing. Counts outside the table return 120 in either mode.
     */
    public int getTextSizeFor(int textSize, boolean isTattooing) {
        int[] textSizeArray = {120, 60, 43, 31, 25, 22, 20, 17, 15, 13, 12, 11, 10, 9, 8};
        if (isTattooing) {
            textSizeArray = new int[]{60, 43, 31, 25, 22, 20, 17, 15, 13, 12, 11, 10, 9, 8};
        }
        for (int i = 0; i < textSizeArray.length; i++) {
            if (textSize == i + 1) {
                return textSizeArray[i];
            }
        }
        return 120;
    }

    /**
     * The child's style comes from the fontStyle argument, not from the field.
     */
    public void setVerticalText(String tapText, int fontStyle, boolean isTattooing) {
        try {
            this.text = tapText;  // 记录当前文本
            removeAllViews();
            // A weight of 1 lets the single child take the container's spare height.
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 1
            );
            params.gravity = Gravity.CENTER_VERTICAL;

            // Because the size is fixed after the first call, a later call with a different
            // isTattooing does not change it. The first call picks 120 normally, or 60 when
            // tattooing.
            if (textSize == 0) {
                // 未设置字号时使用默认字号
                textSize = getTextSizeFor(1, isTattooing);
            }

            TapSingleView singleView = new TapSingleView(getContext());
            singleView.setTypefaceAndStyle(typeface, fontStyle);
            singleView.setVerticalText(tapText, textSize);
            addView(singleView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like setVerticalText but forces style 0, while still using the stored typeface.
     */
    public void setVerticalTextNoStyle(String tapText, boolean isTattooing) {
        try {
            this.text = tapText;  // 记录当前文本
            removeAllViews();
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 1
            );
            params.gravity = Gravity.CENTER_VERTICAL;

            if (textSize == 0) {
                // 未设置字号时使用默认字号
                textSize = getTextSizeFor(1, isTattooing);
            }

            TapSingleView singleView = new TapSingleView(getContext());
            singleView.setTypefaceAndStyle(typeface, 0);
            singleView.setVerticalText(tapText, textSize);
            addView(singleView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFont(Typeface typeface, int fontStyle, boolean isTattooing) {
        this.typeface = typeface;
        this.fontStyle = fontStyle;
        // text becomes null only after a render with null text, and in that case no rebuild
        // happens.
        if (text != null) {
            // 重新生成视图以应用新字体和样式
            setVerticalText(text, fontStyle, isTattooing);
        }
    }

    public File getPrintFile() {
        // Follows the same cache-directory rule and fixed name as TapTextView, so both views write
        // to the same path and the later call overwrites the earlier file.
        String fileDir = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir;
        File outputFile = new File(fileDir, "shooting");
        try {
            Bitmap viewBmp = BitmapUtils.captureView(this);
            if (null == viewBmp) return outputFile;
            int currentHeight = viewBmp.getHeight();
            float targetHeight = getResources().getDimension(R.dimen.dp_375);
            if (currentHeight < targetHeight) {
                float scale = targetHeight / currentHeight;
                viewBmp = BitmapUtils.scaleBitmap(viewBmp, scale, scale);
            }
            viewBmp = BitmapUtils.rotateBitmap(viewBmp, 90, false);
            // Unlike TapTextView, this saves a JPEG, so the data format under the shared name
            // depends on which view wrote it last.
            BitmapUtils.saveBitmap(viewBmp, outputFile, Bitmap.CompressFormat.JPEG, false); // 保存为 JPEG 文件
            return outputFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputFile;
    }

    /**
     * Returns 0 until the first render.
     */
    public int getTextSize() {
        return textSize;
    }
}
