/*
 * Stacks the lines of a bean's text vertically, one PlpTapSingleView per line. setBannerText
 * splits the text on newlines, caps the font size at textMaxSize, and builds a row per line with
 * the current typeface and orientation. The setters store their value and rebuild from the saved
 * bean. Because they dereference that bean, setBannerText or setBannerTextWithLoad must have run
 * first.
 */
package com.welmelio.peripage.mvp.ui.weight.plp;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;
import com.welmelio.peripage.util.StorageConfig;

public class PlpTapVerticalView extends LinearLayout {
    private Typeface typeface;
    private int textSize = 0;
    private int currentTextSize = 0;
    private EditorContentBean bean;
    /**
     * The maximum size starts from StorageConfig.quality.
     */
    private int textMaxSize = StorageConfig.quality;
    private int textOrientation = 0;

    public PlpTapVerticalView(Context context) {
        super(context);
        init();
    }

    public PlpTapVerticalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlpTapVerticalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * 最大字号设置
     *
     * @return
     */
    public int getTextMaxSize() {
        return textMaxSize;
    }


    /**
     * 获取旋转角度
     *
     * @return
     */
    public int getTextOrientation() {
        return textOrientation;
    }

    /**
     * 字体大小设置
     *
     * @return
     */
    public int getTextSize() {
        return textSize;
    }

    /**
     * 获取字体
     *
     * @return
     */
    public Typeface getTypeface() {
        return typeface;
    }

    public void setBannerText(EditorContentBean bean) {
        try {
            this.bean = bean;
            removeAllViews();
            // Weight 1 makes all rows share the height equally.
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            lp.gravity = Gravity.CENTER_VERTICAL;
            String text = this.bean.getTextContent();
            // String.split drops trailing empty strings. So "a\n\nb" gives three rows with an
            // empty middle row, while "a\n" gives one row.
            String[] splits = text.split("\\n");
            int length = splits.length;
            // Caps the size. With textSize 40 and max 30 the rows use 30; with textSize 20 they
            // use 20.
            currentTextSize = getTextSize() > getTextMaxSize() ? getTextMaxSize() : getTextSize();
            // These getters return the fields themselves, so the current values pass through
            // unchanged.
            textOrientation = getTextOrientation();
            typeface = getTypeface();
            for (String s : splits) {
                PlpTapSingleView tv = new PlpTapSingleView(getContext());
                tv.setTextContent(s, typeface, currentTextSize, textOrientation, this.bean);

                addView(tv, lp);
            }

            // All rows share this lp object, so the gravity set after they are added still reaches
            // them. An alignment other than LEFT, CENTER or RIGHT keeps plain CENTER_VERTICAL.
            if ("LEFT".equalsIgnoreCase(bean.getTextAlign())) {
                lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            } else if ("CENTER".equalsIgnoreCase(bean.getTextAlign())) {
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            } else if ("RIGHT".equalsIgnoreCase(bean.getTextAlign())) {
                lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Performs the same steps as setBannerText. setTextMaxSize rebuilds through this method.
     */
    public void setBannerTextWithLoad(EditorContentBean bean) {
        try {
            this.bean = bean;
            removeAllViews();
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            lp.gravity = Gravity.CENTER_VERTICAL;
            String text = this.bean.getTextContent();
            String[] splits = text.split("\\n");
            int length = splits.length;
            currentTextSize = getTextSize() > getTextMaxSize() ? getTextMaxSize() : getTextSize();
            textOrientation = getTextOrientation();
            typeface = getTypeface();
            for (String s : splits) {
                PlpTapSingleView tv = new PlpTapSingleView(getContext());
                tv.setTextContent(s, typeface, currentTextSize, textOrientation, this.bean);

                addView(tv, lp);
            }

            if ("LEFT".equalsIgnoreCase(bean.getTextAlign())) {
                lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            } else if ("CENTER".equalsIgnoreCase(bean.getTextAlign())) {
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            } else if ("RIGHT".equalsIgnoreCase(bean.getTextAlign())) {
                lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 最大字号设置
     *
     * @param textMaxSize
     */
    public void setTextMaxSize(int textMaxSize) {
        this.textMaxSize = textMaxSize;
        // Rebuilds only when the saved bean has content. A null bean throws here.
        if (bean.getTextContent() != null) {
            setBannerTextWithLoad(bean);
        }
    }


    /**
     * 设置旋转角度
     *
     * @param textOrientation
     */
    public void setTextOrientation(int textOrientation) {
        this.textOrientation = textOrientation;
        if (bean.getTextContent() != null) {
            setBannerText(bean);
        }
    }

    /**
     * 字体大小设置
     *
     * @param textSize
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        // The rebuild recomputes currentTextSize with the cap, so a size above textMaxSize is
        // still clamped.
        this.currentTextSize = textSize;
        if (bean.getTextContent() != null) {
            setBannerText(bean);
        }
    }

    /**
     * 设置字体
     *
     * @param typeface
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (bean.getTextContent() != null) {
            setBannerText(bean);
        }
    }


}
