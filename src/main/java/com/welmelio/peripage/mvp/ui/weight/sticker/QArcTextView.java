package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.DensityUtil2;
import log.Logger;

/**
 * Draws text or, when the text is empty, the hint along an elliptical arc spanning 240 degrees.
 * The arc bows up when arcMode is 1 and down otherwise.
 */
public class QArcTextView extends View {
    /**
     * 文字
     */
    protected String text = "";
    /**
     * 提示值
     */
    protected String hint = getResources().getString(R.string.doubleClick2Edit);
    /**
     * 正常字体颜色
     */
    protected int textColor = getResources().getColor(R.color.color000000);
    /**
     * 字体提示颜色
     */
    protected int hintColor = getResources().getColor(R.color.color000000);
    /**
     * 圆弧方向传 1 表示圆弧向上，其它值表示圆弧向下
     */
    protected int arcMode = 1;
    /**
     * 对齐方式
     */
    protected Paint.Align textAlign = Paint.Align.LEFT;
    /**
     * 是否下划线
     */
    protected boolean underlined = false;
    /**
     * 是否删除线
     */
    protected boolean strikeThrough = false;

    /**
     * 定义一些控制变量
     */
    protected TextPaint textPaint = new TextPaint();
    protected Rect textBounds = new Rect();
    protected Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /**
     * These values are updated only by updateLayoutInfo. They start at 1 so that divisions and
     * minimum sizes before the first setText stay nonzero.
     */
    protected int fontHeight = 1;
    protected int textHeight = 1;
    protected int fontWidth = 1;
    protected float textWidth = 1;
    protected Paint paint = new Paint();
    protected Path arcPath = new Path();
    protected final PathMeasure pathMeasure = new PathMeasure();
    protected final Path textPath = new Path();
    protected Rect clipBounds = new Rect();

    public QArcTextView(Context context) {
        this(context, null);
    }

    public QArcTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QArcTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QArcTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        paint.setColor(getResources().getColor(R.color.color000000));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
    }


    private float startX = 0;
    private float startY = 0;

    private float getMaxWidth() {
        return 1000;
    }

    /**
     * 使路径围绕弧度绘制文字
     *
     * @param canvas the canvas
     */
    protected void drawTextOnArc(Canvas canvas) {
        // 圆弧区域的内边距
        float paddingLeft = DensityUtil2.dp2px(10);
        float paddingTop = DensityUtil2.dp2px(15);

        // 计算圆弧区域的右边界和下边界
        float rectRight;
        float rectBottom;
        // 计算文字所占的角度
        int textLength = 240;
        // In the upward mode, the sweep starts at 180 degrees (the left point of the oval) and
        // runs 240 degrees clockwise.
        int startAngle = 180;
        if (arcMode == 1) {
            // 不需要进行画布的旋转和平移操作，按照预期绘制即可
            canvas.save();
            rectRight = getWidth() + 0;
            // The oval is twice the view height, so only its top half falls inside the view.
            rectBottom = getHeight() * 2;
            startAngle = 180;
            textLength = 240;
        } else {
            // 需要将画布顺时针旋转180度，然后进行平移操作，使矩形区域移动到合适的位置
            canvas.save();
            // Rotating 180 degrees about the origin and then translating by the negative size maps
            // the view back onto itself, upside down. The sweep then runs from 0 degrees
            // counterclockwise.
            canvas.rotate(180);
            float v = getHeight() * 2;
            rectBottom = v;
            canvas.translate(-getMeasuredWidth(), -getMeasuredHeight());
            rectRight = getWidth() + 0;
            startAngle = 0;
            textLength = -240;
        }
        // 创建一个矩形区域，它包含了整个圆形
        RectF rectF = new RectF(
                paddingLeft,
                paddingTop / 2,
                rectRight - paddingLeft,
                rectBottom - paddingLeft
        );
        Logger.debug("rectFWidth = " + rectF.width() + "，rectFHeight = " + rectF.height());

        // 创建一个弧形路径
        Path arcPath = new Path();
        // This local path shadows the arcPath field, which is never filled.
        arcPath.addArc(rectF, startAngle, textLength);


        float height;
        float width;
        // width and height here are taken from the oval's short and long sides, not from the view.
        // The value v below is only logged.
        if (rectF.width() > rectF.height()) {
            height = rectF.width() / 2f;
            width = rectF.height();
        } else {
            height = rectF.height() / 2f;
            width = rectF.width();
        }
        float v = (float) (width / 2 * Math.PI + (height - 0) * 4) / 2;


        String text = this.text;
        if (TextUtils.isEmpty(text)) {
            text = hint;
        }
        Logger.debug("hOffset = " + v);

        float offset = 0;
        if (this.textAlign == Paint.Align.LEFT) {
            offset = 0;
        } else if (this.textAlign == Paint.Align.CENTER) {
            // The offset is measured along the path, not horizontally. The paint's alignment
            // already centers the text on the path, so no extra offset is added.
            offset = 0;
        } else if (this.textAlign == Paint.Align.RIGHT) {
            offset = 0;
        }
        textPaint.setTextAlign(this.textAlign);

        // 在圆弧上绘制文字
        canvas.drawTextOnPath(text, arcPath, offset, textPaint.getTextSize() / 2, textPaint);
        canvas.restore();
    }

    /**
     * 重新绘制控件
     */
    public void redraw() {
        invalidate();
    }

    public void updateLayoutInfo() {
        textPaint.getFontMetrics(fontMetrics);
        Logger.debug("setupLayoutInfo: " + fontMetrics.top + ", " + fontMetrics.ascent + ", " + fontMetrics.descent + ", " + fontMetrics.bottom + ", " + fontMetrics.leading);
        // 计算字体高度
        fontHeight = Math.round(fontMetrics.descent - fontMetrics.ascent);

        String text = this.text;
        if (TextUtils.isEmpty(text)) {
            text = hint;
        }
        // 计算 text 的宽度和高度
        int length = text.length();
        // Letter spacing is cleared while measuring and then restored, so textWidth excludes
        // spacing.
        Float spacing = textPaint.getLetterSpacing();
        textPaint.setLetterSpacing(0);
        // 计算 text 的宽度和高度，不包含字符间距
        textPaint.getTextBounds(text, 0, length, textBounds);
        textPaint.setLetterSpacing(spacing);
        textWidth = textBounds.width();
        textHeight = textBounds.height();

        // This is the average glyph width. The hint must be non-empty, because dividing 0 by a
        // length of 0 in float gives NaN, which the int cast turns into 0.
        fontWidth = (int) (textWidth / length);
        Logger.debug("setupLayoutInfo: text width --> " + textWidth + "，text height --> " + fontHeight + ", " + textHeight);
    }

    /**
     * 设置字体画笔
     *
     * @param textPaint 字体画笔
     */
    public void setTextPaint(TextPaint textPaint) {
        // The passed paint is copied rather than kept. The view's own alignment is then reapplied,
        // overriding the source paint's alignment.
        if (this.textPaint == null) {
            this.textPaint = new TextPaint(textPaint);
        } else {
            this.textPaint.reset();
            this.textPaint.set(textPaint);
        }
        this.textPaint.setTextAlign(textAlign);
    }

    /**
     * 获取圆弧模式
     *
     * @return mode
     */
    public int getArcMode() {
        return arcMode;
    }

    /**
     * 获取控件预设的字体高度
     *
     * @return 控件预设的字体高度
     */
    public int getFontHeight() {
        return fontHeight;
    }

    /**
     * 获取控件预设的字符宽度
     *
     * @return 控件预设的字符宽度
     */
    public int getFontWidth() {
        return fontWidth;
    }

    /**
     * Returns the extra text to be displayed when the text string is empty.
     *
     * @return The extra text displayed when the text string is empty.
     * @see #setHint(String)
     */
    public String getHint() {
        return hint;
    }

    /**
     * Return the color of the text displayed when the hint is shown.
     *
     * @return The color of the <code>hint</code> text,
     * as an integer containing an RGB value and a packed alpha value
     * @see #setHint(String)
     * @see #setHintTextColor(int)
     */
    public int getHintTextColor() {
        return hintColor;
    }

    @Override
    public int getMinimumHeight() {
        // The minimum height is the text size plus 20 dp of room for the arc. For example, 40 px
        // plus 20 dp at 2x density gives 80 px.
        int height = (int) (textPaint.getTextSize() + DensityUtil2.dp2px(20));
        Logger.debug("height = " + height);
        return height;
    }

    @Override
    public int getMinimumWidth() {
        // The minimum width is the larger of half the measured text width and two average glyphs.
        // For example, textWidth 300 with fontWidth 30 gives 150.
        int width = Math.max((int) (textWidth / 2), fontWidth * 2);
        Logger.debug("textWidth = " + textWidth / 2 + "，fontWidth = " + fontWidth * 2f + "，width = " + width);
        return width;
    }

    /**
     * 获取当前的文字
     *
     * @return 当前的文字
     */
    public String getText() {
        return text;
    }

    /**
     * Returns the color set for the text.
     *
     * @return The text color, as an integer containing an RGB value and a packed alpha value
     */
    public int getTextColor() {
        return textColor;
    }

    /**
     * 获取当前字体大小
     *
     * @return 当前字体大小
     */
    public int getTextSize() {
        return (int) textPaint.getTextSize();
    }

    /**
     * 获取文本宽度
     *
     * @return 文本的宽度
     */
    public float getTextWidth() {
        return textWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Non-empty text is drawn in textColor from setTextColor, and the hint in the hint color.
        if (TextUtils.isEmpty(getText())) {
            textPaint.setColor(getHintTextColor());
        } else {
            textPaint.setColor(getTextColor());
        }
        drawTextOnArc(canvas);
    }

    /**
     * 设置圆弧模式
     *
     * @param arcMode 1 表示圆弧向上，其它值表示圆弧向下
     */
    public void setArcMode(int arcMode) {
        this.arcMode = arcMode;
    }

    /**
     * 设置字体粗细
     *
     * @param bold true / false
     */
    public void setBold(boolean bold) {
        textPaint.setFakeBoldText(bold);
    }

    /**
     * 设置控件内显示的提示信息
     *
     * @param hint 控件内显示的提示信息
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Sets the color used to display the hint text.
     *
     * @param color The new hint text color, as an RGB value with alpha component
     * @see #setHint(String)
     * @see #getHintTextColor()
     */
    public void setHintTextColor(int color) {
        this.hintColor = color;
    }

    /**
     * 是否显示斜体
     *
     * @param italic true 表示 斜体 ，false 表示取消 斜体
     */
    public void setItalic(boolean italic) {
        if (italic) {
            // A skew of -0.25 slants the glyphs right to imitate italic on fonts without an italic
            // face.
            textPaint.setTextSkewX(-0.25f);
        } else {
            textPaint.setTextSkewX(0f);
        }
    }

    /**
     * 设置字符间距
     *
     * @param size 字符间距
     */
    public void setLetterSpacing(float size) {
        textPaint.setLetterSpacing(size);
    }

    /**
     * 设置带删除线
     *
     * @param strike true 为带删除线，false 为去掉删除线
     */
    public void setStrikeThruText(boolean strike) {
        this.strikeThrough = strike;
    }

    /**
     * Text must be non-null, because updateLayoutInfo calls length() on it. The view is not
     * invalidated here, so call redraw() after this.
     */
    public void setText(String text) {
        this.text = text;
        updateLayoutInfo();
    }

    /**
     * 设置字体对齐方式
     *
     * @param align 类型
     */
    public void setTextAlignmentRaw(Paint.Align align) {
        this.textAlign = align;
    }

    /**
     * Sets the color used to display the text.
     *
     * @param color The new text color, as an RGB value with alpha component
     */
    public void setTextColor(int color) {
        this.textColor = color;
    }

    /**
     * 设置字体大小
     *
     * @param size 字体大小
     */
    public void setTextSize(float size) {
        // The size is taken in sp, so the stored pixel size follows the device density and font
        // scale.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
    }

    /**
     * 设置字体
     *
     * @param typeface 类型
     */
    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    /**
     * 设置带下划线
     *
     * @param underline true - 加下划线，false 不需要下划线
     */
    public void setUnderlineText(boolean underline) {
        // Like strikeThrough, this flag is only stored. drawTextOnArc never reads it.
        this.underlined = underline;
    }
}
