/*
 * A multi-line black text view whose text size shrinks as the character count grows, and which can
 * render itself into a rotated PNG for printing. setAutoSizedText picks the size from the length
 * and then sets the text. getPrintFile captures the view as it is drawn when called, scales it up
 * to a minimum height, rotates it and saves it.
 */
package com.welmelio.peripage.mvp.ui.weight.tape;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.StorageConfig;

import java.io.File;

public class TapTextView extends AppCompatTextView {
    public TapTextView(Context context) {
        super(context);
        initView();
    }

    public TapTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TapTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(0xff000000);
        setIncludeFontPadding(false);
        setMaxLines(5);          // 允许换行
        setSingleLine(false);    // 多行显示
    }

    /**
     * A null text throws on length() and is caught, so neither the size nor the text changes.
     */
    public void setAutoSizedText(String text, boolean isTattooing) {
        try {
            int textSize = text.length();
            applySizeForLength(textSize, isTattooing);
            setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Length n picks entry n-1: 3 characters give 43, or 31 in tattoo mode, whose table starts one
     * step smaller. A length of zero, or one past the table (above 15, or above 14 for tattoo),
     * keeps the current size. setTextSize here takes sp.
     */
    public void applySizeForLength(int length, boolean isTattooing) {
        int[] textSizeArray = {120, 60, 43, 31, 25, 22, 20, 17, 15, 13, 12, 11, 10, 9, 8};
        if (isTattooing) {
            textSizeArray = new int[]{60, 43, 31, 25, 22, 20, 17, 15, 13, 12, 11, 10, 9, 8};
        }
        for (int i = 0; i < textSizeArray.length; i++) {
            if (length == i + 1) {
                setTextSize(textSizeArray[i]);
                break;
            }
        }
    }

    public File getPrintFile() {
        // API levels above Q use the internal cache directory, and earlier ones the external one.
        String fileDir = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir;
        // Because the name is fixed, each call overwrites the previous output. The same File is
        // returned whether or not anything was written.
        File outputFile = new File(fileDir, "shooting");
        try {
            Bitmap viewBmp = BitmapUtils.captureView(this);
            if (null == viewBmp) return outputFile;
            int currentHeight = viewBmp.getHeight();
            float targetHeight = getResources().getDimension(R.dimen.dp_375);
            // A short capture is scaled up evenly until its height reaches the dp_375 dimension: a
            // 300px capture with a 375px target gets scale 1.25. Taller captures keep their size.
            if (currentHeight < targetHeight) {
                float scale = targetHeight / currentHeight;
                viewBmp = BitmapUtils.scaleBitmap(viewBmp, scale, scale);
            }
            // Turned 90 degrees before saving, so the printed image is sideways relative to the
            // screen.
            viewBmp = BitmapUtils.rotateBitmap(viewBmp, 90, false);
            BitmapUtils.saveBitmap(viewBmp, outputFile, Bitmap.CompressFormat.PNG, false); // 保存为 PNG 文件
            return outputFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputFile;
    }

    public void setTapText(String tapText) {
        try {
            setText(tapText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
