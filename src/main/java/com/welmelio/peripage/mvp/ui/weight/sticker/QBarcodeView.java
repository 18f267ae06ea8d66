/*
 * Draws a one-dimensional barcode from a text content string, with optional human-readable text
 * above or below the bars. The content is normalised for its barcode type and turned into a
 * boolean module array by BarcodeUtil, either lazily while measuring or from the public setters.
 * onSizeChanged derives the pixel width of one module from the view width, and onDraw sends each
 * barcode type to its own drawing routine. The type-specific routines split the text into groups
 * placed in fixed module positions, and they lengthen guard bars into the text band. The
 * type-dependent quiet-zone margins come from applyMargins, and those margins feed both measuring
 * and drawing.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.welmelio.peripage.util.BarcodeUtil;
import com.welmelio.peripage.util.ScaleTable;

/**
 * 条码视图
 */
public class QBarcodeView extends View {
    /**
     * Barcode text, rewritten in place by encodeContent (padding, check digit, sanitising) before
     * it is encoded into bars.
     */
    private String content; //编码
    /**
     * Selects both the encoding and the drawing routine: 3 uses the chevron layout, 4 and 6 the
     * guarded layout, 5 the split layout, and any other value plain bars.
     */
    private int barcodeType; //条码类型
    private int maxTextSize;
    private TextPaint textPaint;  //画笔
    private Typeface typeface;   //字体
    /**
     * One entry per module, where true is a dark bar; null means not yet encoded, and
     * ensureEncoded and measureModuleWidth fill it in lazily.
     */
    private boolean[] bars;
    private boolean marginsEnabled = true;
    /**
     * Quiet-zone widths counted in modules, not pixels; getStartMargin and getEndMargin convert
     * them to pixels using moduleWidth.
     */
    private int startMargin;
    private int endMargin;
    /**
     * 0 hides the text and disables margins, 1 draws the text above the bars, 2 draws it below,
     * and any other value draws no text.
     */
    private int textPosition = 2;  //文字位置
    /**
     * When true, below-bar text is spread evenly across the bars by drawSpacedText instead of
     * being drawn as one aligned string.
     */
    private boolean spacedText;
    /**
     * Enables the '<' and '>' marks drawn in the quiet zones by the chevron and guarded layouts.
     */
    private boolean guardMarks;
    private final TextPaint measurePaint = new TextPaint();
    /**
     * Pixels per module, recomputed on every size change; it starts at 1 so that measuring before
     * layout still yields non-zero widths.
     */
    private int moduleWidth = 1;
    /**
     * These static limits are shared by every instance, so changing them through the static
     * setters affects all barcode views.
     */
    public static int defaultMaxTextSize = 120;
    public static int minTextSize = 14;
    public static int minBarcodeSize = 20;

    public QBarcodeView(Context context) {
        this(context, null);
    }

    public QBarcodeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QBarcodeView(Context context, AttributeSet attributeSet, int defStyle) {
        this(context, attributeSet, defStyle, 0);

    }

    public QBarcodeView(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
        initPaint();

    }

    private void initPaint() {
        TextPaint textPaint = new TextPaint();
        this.textPaint = textPaint;
        textPaint.setAntiAlias(true);
        // -16777216 is 0xFF000000, which is opaque black.
        this.textPaint.setColor(-16777216);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setStrokeWidth(1.0f);
        // CENTER is the default alignment, which makes alignOffset place whole-string text at the
        // middle of the bar area.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScaleTable.getScaledValue(4));
        // A plain View skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
    }

    /**
     * Before the first measure pass the new size cannot be checked against the layout, so the call
     * retries itself every 32 ms until the view has a non-zero measured height. Once measured, it
     * applies the size, measures the content at that size and posts the float overload with that
     * width.
     */
    public void setTextSize(final int size) {
        if (getMeasuredHeight() == 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    QBarcodeView.this.setTextSize(size);
                }
            }, 32L);
            return;
        }
        this.textPaint.setTextSize(size);
        final float measureText = this.textPaint.measureText(this.content);
        post(new Runnable() {
            @Override
            public void run() {
                QBarcodeView.this.setTextSize(measureText);
            }
        });
    }

    /**
     * Recomputes margins after a text size change, then redraws and updates the minimum width. The
     * getContentWidth calls in the first check go through ensureEncoded, so they can encode the
     * content as a side effect even though their return values are discarded.
     */
    public void setTextSize(float totalWidth) {
        if (!(totalWidth > getContentWidth())) {
            getContentWidth();
        }
        if (this.marginsEnabled) {
            applyMargins();
        } else {
            this.startMargin = 0;
            this.endMargin = 0;
        }
        invalidate();
        updateMinimumWidth();
    }

    public static int getMinBarcodeSize() {
        return minBarcodeSize;
    }

    public static int getMinTextSize() {
        return minTextSize;
    }

    /**
     * The argument order is value, max, min, and both bounds are inclusive.
     */
    private boolean inRange(int value, int max, int min) {
        return value >= min && value <= max;
    }

    /**
     * Marks the modules of the start, middle and end guard patterns, which are drawn longer than
     * data bars. For types 3, 4 and 6 these are modules 0–2, the five modules centred on length/2,
     * and the last four. For example, with 95 modules the ranges are 0–2, 45–49 and 91–94. Type 5
     * uses wider end ranges, 0–10 and the last eleven, because its first and last digit sit in the
     * outer bars.
     */
    private boolean isGuardBar(int type, boolean[] bars, int index) {
        if (type == 3 || type == 4 || type == 6) {
            return inRange(index, 2, 0) || inRange(index, (bars.length / 2) + 2, (bars.length / 2) - 2) || inRange(index, bars.length - 1, bars.length - 4);
        }
        if (type == 5) {
            return inRange(index, 10, 0) || inRange(index, (bars.length / 2) + 2, (bars.length / 2) - 2) || inRange(index, bars.length, bars.length - 11);
        }
        return false;
    }

    /**
     * measureTotalWidth returns -1 when there is nothing to encode, and in that case the previous
     * minimum width is left unchanged.
     */
    private void updateMinimumWidth() {
        int totalWidth = measureTotalWidth();
        if (totalWidth != -1) {
            setMinimumWidth(totalWidth);
        }
    }

    public static void setMaxTextSize(int i) {
        defaultMaxTextSize = i;
    }

    public static void setMinBarcodeSize(int i) {
        minBarcodeSize = i;
    }

    public static void setMinTextSize(int i) {
        minTextSize = i;
    }

    /**
     * Returns -1 for empty content or a failed encoding. Otherwise the module width comes from
     * index 2 of the state array computed by BarcodeUtil from the content, type, text position,
     * margin flag, minimum bar height, text size and typeface. If bars are not yet set, the
     * content is normalised first and then encoded.
     */
    public int measureModuleWidth() {
        if (TextUtils.isEmpty(this.content)) {
            return -1;
        }
        boolean[] encoded = this.bars;
        if (encoded == null) {
            encodeContent();
            encoded = BarcodeUtil.encodeBarcode(this.content, this.barcodeType);
        }
        if (encoded == null || encoded.length == 0) {
            return -1;
        }
        this.bars = encoded;
        int[] state = BarcodeUtil.calculateBarcodeInitState(getContent(), this.barcodeType, this.textPosition, this.marginsEnabled, minBarcodeSize, getTextSize(), getTypeface());
        return state == null ? -1 : state[2];  //编码宽度
    }

    /**
     * Module width times the module count including BarcodeUtil's left and right margins. For
     * example, a width of 2 with 95 bars and margins of 9 and 9 gives 2 × 113 = 226.
     */
    public int measureTotalWidth() {
        int width = measureModuleWidth();  //编码宽度
        if (width == -1) {
            return -1;
        }
        return width * ((this.bars.length + BarcodeUtil.getRightMargin(this.barcodeType, this.marginsEnabled)) + BarcodeUtil.getLeftMargin(this.barcodeType, this.marginsEnabled));
    }

    /**
     * Returns true when a non-empty bars array exists, encoding the content once if bars are null.
     * An empty, non-null array is never re-encoded and keeps this returning false.
     */
    protected boolean ensureEncoded() {
        boolean[] encoded = this.bars;
        if (encoded == null || encoded.length <= 0) {
            if (encoded == null && !TextUtils.isEmpty(this.content)) {
                encodeContent();
                encoded = BarcodeUtil.encodeBarcode(this.content, this.barcodeType);
            }
            if (encoded == null || encoded.length == 0) {
                return false;
            }
            this.bars = encoded;
            return true;
        }
        return true;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Text height plus the static minimum bar height; unlike getMinHeight, it counts the text even
     * when textPosition hides it.
     */
    public int getContentHeight() {
        return (int) (this.textPaint.getTextSize() + ((float) minBarcodeSize));
    }

    /**
     * Uses this view's own startMargin and endMargin (in modules, see getTotalMargin) rather than
     * BarcodeUtil's margins. It returns -1 when encoding is impossible.
     */
    public int getContentWidth() {
        if (ensureEncoded()) {
            return ((this.bars.length + getTotalMargin()) * this.moduleWidth);
        }
        return -1;
    }

    public int getMaxTextSize() {
        return this.maxTextSize;
    }

    /**
     * With text hidden, only the minimum bar height is needed; otherwise one line of text at the
     * current size is added.
     */
    public int getMinHeight() {
        TextPaint textPaint;
        if (this.textPosition == 0) {
            textPaint = null;
        } else {
            textPaint = this.textPaint;
        }
        return textPaint == null ? minBarcodeSize : ((int) textPaint.getTextSize()) + minBarcodeSize;
    }

    @Override
    public int getMinimumHeight() {
        return getMinHeight();
    }

    public float getMutl() {
        return (float) this.moduleWidth;
    }

    public TextPaint getPaint() {
        return this.textPaint;
    }

    public float getTextSize() {
        return this.textPaint.getTextSize();
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public void refreshLayout() {
        requestLayout();
        invalidate();
    }

    /**
     * Updates the minimum width but does not invalidate, so a redraw has to come from the caller
     * or a later layout pass.
     */
    public void setMarginsEnabled(boolean enabled) {
        this.marginsEnabled = enabled;
        if (enabled) {
            applyMargins();
        } else {
            this.startMargin = 0;
            this.endMargin = 0;
        }
        updateMinimumWidth();
    }

    /**
     * 根据条码类型修改编码
     */
    public String encodeContent() {
        int i = this.barcodeType;
        if (i == 1) {
            this.content = BarcodeUtil.sanitizeCode39(this.content);
        } else if (i == 2) {
            this.content = BarcodeUtil.sanitizeCodabar(this.content);
        } else if (i == 3) {
            this.content = BarcodeUtil.padNumeric(this.content, 7);
            this.content += BarcodeUtil.calcChecksum(this.content);
        } else if (i == 4 || i == 6) {
            this.content = BarcodeUtil.padNumeric(this.content, 12);
            this.content += BarcodeUtil.calcChecksum(this.content);
        } else if (i == 5) {
            this.content = BarcodeUtil.padNumeric(this.content, 11);
            this.content += BarcodeUtil.calcChecksum(this.content);
        }
        return this.content;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        // Saved here and restored at the end of each drawing routine, so every routine called
        // below must restore before returning.
        canvas.save();
        int measuredWidth = getMeasuredWidth();
        int measuredHeight2 = getMeasuredHeight();
        int paddingLeft = getPaddingLeft();
        this.textPaint.setTextScaleX(1.0f);
        float textWidth = this.textPaint.measureText(this.content);
        // Padding is counted on both sides using the left value only.
        float availableWidth = (float) (measuredWidth - (paddingLeft * 2));
        // 文字过宽时横向压缩
        this.textPaint.setTextScaleX(textWidth > availableWidth ? availableWidth / textWidth * 0.95f : 1.0f);
        int type = this.barcodeType;
        if (type == 3) {
            drawChevronBars(canvas, measuredHeight2, paddingLeft);
            return;
        }
        if (type != 4 && type != 6) {
            if (type == 5) {
                drawSplitBars(canvas, measuredHeight2, paddingLeft);
                return;
            } else {
                drawPlainBars(canvas, measuredHeight2, paddingLeft);
                return;
            }
        }
        drawGuardedBars(canvas, measuredHeight2, paddingLeft);
    }

    /**
     * Layout for types 4 and 6: a single leading digit, two groups of six digits and an optional
     * '>' mark. The bar region is computed first so that text and bars share the same vertical
     * split.
     */
    private void drawGuardedBars(Canvas canvas, int height, int padding) {
        float barTop;
        float barBottom;
        int position = this.textPosition;
        if (position == 1) {  //在编码上方
            float paddingF = padding;
            // Bars start below one line of text; the baseline at 0.85 × text size approximates the
            // ascent.
            barTop = this.textPaint.getTextSize() + paddingF;
            canvas.drawText(this.content, alignOffset((this.moduleWidth * this.bars.length) + (padding * 2)), paddingF + (this.textPaint.getTextSize() * 0.85f), this.textPaint);
            barBottom = height - padding;
        } else if (position == 2) {  //在编码下方
            barTop = padding;
            float bottom = height - padding;
            // The bars stop one text height above the bottom, and the 0.15 × text size offset
            // below keeps descenders inside the view.
            barBottom = bottom - this.textPaint.getTextSize();
            if (!this.marginsEnabled) {
                if (!this.spacedText) {
                    canvas.drawText(this.content, alignOffset((this.moduleWidth * this.bars.length) + (padding * 2)), bottom - (this.textPaint.getTextSize() * 0.15f), this.textPaint);
                } else {
                    this.textPaint.setTextAlign(Paint.Align.LEFT);
                    drawSpacedText(this.content, canvas, barTop, (this.bars.length * this.moduleWidth) + padding, bottom - (this.textPaint.getTextSize() * 0.15f), this.textPaint);
                }
            } else {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                float baseline = bottom - (this.textPaint.getTextSize() * 0.15f);
                // The first group starts after the three-module start guard and ends at the centre
                // of the bars. The second group starts two modules past the centre and ends two
                // modules before the end guard.
                float firstStart = (this.moduleWidth * 3) + padding + getStartMargin();
                float firstEnd = getStartMargin() + padding + (this.bars.length >> 1) * this.moduleWidth;
                String first = String.valueOf(this.content.charAt(0));
                // The leading digit is centred in the start quiet zone, half the start margin in
                // from the padding.
                canvas.drawText(first, (getStartMargin() >> 1) + padding - (this.textPaint.measureText(first) / 2.0f), baseline, this.textPaint);
                // substring(1, 7) and substring(7) assume the content was padded to the length
                // encodeContent produces for these types.
                drawSpacedText(this.content.substring(1, 7), canvas, firstStart, firstEnd, baseline, this.textPaint);
                drawSpacedText(this.content.substring(7), canvas,
                        getStartMargin() + padding + ((this.bars.length >> 1) + 2) * this.moduleWidth,
                        getStartMargin() + padding + (this.bars.length - 2) * this.moduleWidth, baseline, this.textPaint);
                if (this.guardMarks) {
                    canvas.drawText(">",
                            getStartMargin() + padding + this.bars.length * this.moduleWidth + (getEndMargin() >> 1)
                            - (this.textPaint.measureText(">") / 2.0f), baseline, this.textPaint);
                }
            }
        } else {  //其他情况
            barTop = padding;
            barBottom = height - padding;
            // With margins, space for the text band stays reserved even though no text is drawn.
            if (this.marginsEnabled) {
                barBottom -= this.textPaint.getTextSize();
            }
        }

        this.textPaint.setStrokeWidth((float) this.moduleWidth);
        // x is advanced by one module before each bar, so the first bar is centred one module
        // width right of the start, with a stroke of one module.
        float barX = padding;
        if (this.marginsEnabled) {
            barX += (float) getStartMargin();
        }
        for (int i = 0; i < this.bars.length; i++) {
            if (!this.marginsEnabled) {
                barX += (float) this.moduleWidth;
                if (this.bars[i]) {
                    canvas.drawLine(barX, barTop, barX, barBottom, this.textPaint);
                }
            } else {
                barX += (float) this.moduleWidth;
                if (this.bars[i]) {
                    if (isGuardBar(this.barcodeType, this.bars, i)) {
                        // Guard bars extend half a text height into the text band, so they sit
                        // beside the digits as in printed retail codes.
                        canvas.drawLine(barX, barTop, barX, barBottom + (this.textPaint.getTextSize() / 2.0f), this.textPaint);
                    } else {
                        canvas.drawLine(barX, barTop, barX, barBottom, this.textPaint);
                    }
                }
            }
        }
        canvas.restore();
    }

    /**
     * Layout for type 3: two four-character groups between the guards, with optional '<' and '>'
     * marks in the quiet zones.
     */
    private void drawChevronBars(Canvas canvas, int height, int padding) {
        float barTop;
        float barBottom;
        int position = this.textPosition;
        if (position == 1) {  //在编码上方
            float paddingF = padding;
            barTop = this.textPaint.getTextSize() + paddingF;
            canvas.drawText(this.content, alignOffset((this.moduleWidth * this.bars.length) + (padding * 2)), paddingF + (this.textPaint.getTextSize() * 0.85f), this.textPaint);
            barBottom = height - padding;
        } else if (position == 2) {  //在编码下方
            barTop = padding;
            float bottom = height - padding;
            barBottom = bottom - this.textPaint.getTextSize();
            if (!this.marginsEnabled) {
                if (!this.spacedText) {
                    canvas.drawText(this.content, alignOffset((this.moduleWidth * this.bars.length) + (padding * 2)), bottom - (this.textPaint.getTextSize() * 0.15f), this.textPaint);
                } else {
                    this.textPaint.setTextAlign(Paint.Align.LEFT);
                    drawSpacedText(this.content, canvas, barTop, (this.bars.length * this.moduleWidth) + padding, bottom - (this.textPaint.getTextSize() * 0.15f), this.textPaint);
                }
            } else {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                float baseline = bottom - (this.textPaint.getTextSize() * 0.15f);
                // The first group is content[0..4), running from just after the three-module start
                // guard to the centre. The second group is the rest, running from two modules past
                // the centre to two modules before the end.
                drawSpacedText(this.content.substring(0, 4), canvas, (this.moduleWidth * 3) + padding + getStartMargin(),
                        getStartMargin() + padding + (this.bars.length >> 1) * this.moduleWidth, baseline, this.textPaint);
                drawSpacedText(this.content.substring(4), canvas,
                        getStartMargin() + padding + ((this.bars.length >> 1) + 2) * this.moduleWidth,
                        getStartMargin() + padding + (this.bars.length - 2) * this.moduleWidth, baseline, this.textPaint);
                if (this.guardMarks) {
                    canvas.drawText("<", (getStartMargin() >> 1) + padding - (this.textPaint.measureText("<") / 2.0f), baseline, this.textPaint);
                    canvas.drawText(">",
                            getStartMargin() + padding + this.bars.length * this.moduleWidth + (getEndMargin() >> 1)
                            - (this.textPaint.measureText("<") / 2.0f), baseline, this.textPaint);
                }
            }
        } else {  //其他情况
            barTop = padding;
            barBottom = height - padding;
            if (this.marginsEnabled) {
                barBottom -= this.textPaint.getTextSize();
            }
        }

        this.textPaint.setStrokeWidth((float) this.moduleWidth);
        float barX = padding;
        if (this.marginsEnabled) {
            barX += (float) getStartMargin();
        }
        for (int i = 0; i < this.bars.length; i++) {
            if (!this.marginsEnabled) {
                barX += (float) this.moduleWidth;
                if (this.bars[i]) {
                    canvas.drawLine(barX, barTop, barX, barBottom, this.textPaint);
                }
            } else {
                barX += (float) this.moduleWidth;
                if (this.bars[i]) {
                    if (isGuardBar(this.barcodeType, this.bars, i)) {
                        canvas.drawLine(barX, barTop, barX, barBottom + (this.textPaint.getTextSize() / 2.0f), this.textPaint);
                    } else {
                        canvas.drawLine(barX, barTop, barX, barBottom, this.textPaint);
                    }
                }
            }
        }
        canvas.restore();
    }

    // 在 startX 与 endX 之间均匀分布字符
    private static void drawSpacedText(String text, Canvas canvas, float startX, float endX, float posY, Paint paint) {
        float processingWidth = endX - startX;
        float measureText = processingWidth - paint.measureText(text);
        float characterSpacing = measureText / (text.length() * 2);
        float characterOffset = 2.0f * characterSpacing;
        char[] charArray = text.toCharArray();

        canvas.save();
        canvas.translate(startX + characterSpacing, 0.0f);
        canvas.drawText(String.valueOf(charArray[0]), 0.0f, posY, paint);

        for (int i = 1; i < charArray.length; i++) {
            String symbol = String.valueOf(charArray[i]);
            float symbolWidth = paint.measureText(symbol);
            // Each step uses the width of the character about to be drawn, not the previous one,
            // so the spacing is only exact when all characters have equal widths, such as digits.
            canvas.translate(symbolWidth + characterOffset, 0.0f);
            canvas.drawText(symbol, 0.0f, posY, paint);
        }
        // Undoes all translations so the caller's canvas origin is unchanged.
        canvas.restore();
    }

    /**
     * Used for every type without a dedicated layout. The bars carry no guard extensions and no
     * quiet-zone offset, so margins have no effect here.
     */
    private void drawPlainBars(Canvas canvas, int height, int padding) {
        float barTop;
        float barBottom;
        if (this.bars == null || this.bars.length <= 0) {
            return;
        }
        int position = this.textPosition;
        if (position == 1) {
            float paddingF = padding;
            barTop = this.textPaint.getTextSize() + paddingF;
            barBottom = height - padding;
            canvas.drawText(this.content, alignOffset((this.moduleWidth * this.bars.length) + (padding * 2)), paddingF + (this.textPaint.getTextSize() * 0.85f), this.textPaint);
        } else if (position == 2) {
            barTop = padding;
            float bottom = height - padding;
            barBottom = bottom - this.textPaint.getTextSize();
            if (!this.spacedText) {
                canvas.drawText(this.content, alignOffset((this.moduleWidth * this.bars.length) + (padding * 2)), bottom - (this.textPaint.getTextSize() * 0.15f), this.textPaint);
            } else {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                drawSpacedText(this.content, canvas, barTop, (this.bars.length * this.moduleWidth) + padding, bottom - (this.textPaint.getTextSize() * 0.15f), this.textPaint);
            }
        } else {
            // With text hidden or in an unknown position, the bars use the full height inside the
            // padding.
            barTop = padding;
            barBottom = height - padding;
        }

        this.textPaint.setStrokeWidth((float) this.moduleWidth);
        float barX = padding;
        for (boolean value : this.bars) {
            barX += (float) this.moduleWidth;
            if (value) {
                canvas.drawLine(barX, barTop, barX, barBottom, this.textPaint);
            }
        }
        canvas.restore();
    }

    /**
     * startMargin is stored in modules; this converts it to pixels at the current module width.
     */
    private int getStartMargin() {
        return this.startMargin * this.moduleWidth;
    }

    private int getEndMargin() {
        return this.endMargin * this.moduleWidth;
    }

    /**
     * Returns modules, not pixels; getContentWidth multiplies the sum by moduleWidth afterwards.
     */
    private int getTotalMargin() {
        return this.startMargin + this.endMargin;
    }

    /**
     * Layout for type 5: the first and last digits are smaller and sit in the quiet zones, with
     * two groups between them. The groups start 11 modules in and end 10 modules before the end,
     * matching the wider guards isGuardBar uses for this type.
     */
    private void drawSplitBars(Canvas canvas, int height, int padding) {
        float barMaxY;
        float barStartY;
        int position = this.textPosition;
        if (position == 1) {
            float paddingF = padding;
            barStartY = this.textPaint.getTextSize() + paddingF;
            canvas.drawText(this.content, alignOffset((this.moduleWidth * this.bars.length) + (padding * 2)), paddingF + (this.textPaint.getTextSize() * 0.85f), this.textPaint);
            barMaxY = height - padding;
        } else if (position == 2) {
            barStartY = padding;
            float heightF = height - padding;
            barMaxY = heightF - this.textPaint.getTextSize();
            if (!this.marginsEnabled) {
                if (!this.spacedText) {
                    canvas.drawText(this.content, alignOffset((this.moduleWidth * this.bars.length) + (padding * 2)), heightF - (this.textPaint.getTextSize() * 0.15f), this.textPaint);
                } else {
                    this.textPaint.setTextAlign(Paint.Align.LEFT);
                    drawSpacedText(this.content, canvas, barStartY, (this.bars.length * this.moduleWidth) + padding, heightF - (this.textPaint.getTextSize() * 0.15f), this.textPaint);
                }
            } else {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
                // A copy of the paint at 80% size is used for the outer digits only, so the main
                // paint keeps its size for the groups.
                TextPaint textPaint = new TextPaint(this.textPaint);
                textPaint.setTextSize(this.textPaint.getTextSize() * 0.8f);
                float yPosition = heightF - (this.textPaint.getTextSize() * 0.15f);
                String first = String.valueOf(this.content.charAt(0));
                canvas.drawText(first, (getStartMargin() >> 1) + padding - (textPaint.measureText(first) / 2.0f), yPosition, textPaint);
                drawSpacedText(this.content.substring(1, 6), canvas, (this.moduleWidth * 11) + padding + getStartMargin(),
                        getStartMargin() + padding + (this.bars.length >> 1) * this.moduleWidth, yPosition, this.textPaint);

                float secondStart = getStartMargin() + padding + ((this.bars.length >> 1) + 2) * this.moduleWidth;
                float secondEnd = getStartMargin() + padding + (this.bars.length - 10) * this.moduleWidth;
                // The middle part runs from index 6 up to the last character, which is drawn
                // separately in the end margin.
                drawSpacedText(this.content.substring(6, this.content.length() - 1), canvas,
                        secondStart, secondEnd, yPosition, this.textPaint);

                String last = String.valueOf(this.content.charAt(this.content.length() - 1));
                canvas.drawText(last,
                        getStartMargin() + padding + this.bars.length * this.moduleWidth + (getEndMargin() >> 1)
                        - (textPaint.measureText(last) / 2.0f), yPosition, textPaint);
            }
        } else {
            barStartY = padding;
            barMaxY = height - padding;
            if (this.marginsEnabled) {
                barMaxY -= this.textPaint.getTextSize();
            }
        }


        this.textPaint.setStrokeWidth((float) this.moduleWidth);
        float barX = padding;
        if (this.marginsEnabled) {
            barX += (float) getStartMargin();
        }

        for (int i = 0; i < this.bars.length; i++) {
            if (!this.marginsEnabled) {
                barX += (float) this.moduleWidth;
                if (this.bars[i]) {
                    canvas.drawLine(barX, barStartY, barX, barMaxY, this.textPaint);
                }
            } else {
                barX += (float) this.moduleWidth;
                if (this.bars[i]) {
                    if (!isGuardBar(this.barcodeType, this.bars, i)) {
                        canvas.drawLine(barX, barStartY, barX, barMaxY, this.textPaint);
                    } else {
                        canvas.drawLine(barX, barStartY, barX, barMaxY + (this.textPaint.getTextSize() / 2.0f), this.textPaint);
                    }
                }
            }
        }
        canvas.restore();
    }

    /**
     * Converts the paint's alignment into an x position over the given width: 0 for LEFT, the full
     * width for RIGHT, half for CENTER. For example, 95 modules × 2 px plus 2 × 10 px padding
     * gives 210, and CENTER draws at 105.
     */
    private float alignOffset(int paddingX) {
        float alignOffset;
        int i = AlignOrdinalMap.indexByAlign[this.textPaint.getTextAlign().ordinal()];
        if (i == 1) {
            alignOffset = 0.0f;
        } else if (i != 2) {
            alignOffset = paddingX / 2.0f;
        } else {
            alignOffset = paddingX;
        }
        return alignOffset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (!ensureEncoded()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Uses BarcodeUtil's margins for the type, which can differ from this view's startMargin
        // and endMargin.
        int barcodeWidth = ((this.bars.length + BarcodeUtil.getRightMargin(this.barcodeType, this.marginsEnabled)) + BarcodeUtil.getLeftMargin(this.barcodeType, this.marginsEnabled)) * this.moduleWidth;
        super.onMeasure(barcodeWidth < widthSize ? MeasureSpec.makeMeasureSpec(barcodeWidth, widthMode) : widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        updateModuleWidth(width);
    }

    /**
     * Maps Paint.Align ordinals to stable codes (LEFT 1, RIGHT 2, others 0), so alignOffset does
     * not depend on enum ordinal order. The NoSuchFieldError guards keep the table usable if a
     * constant were missing at runtime.
     */
    public abstract static class AlignOrdinalMap {
        static final int[] indexByAlign = new int[Paint.Align.values().length];

        static {
            try {
                indexByAlign[Paint.Align.LEFT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
            try {
                indexByAlign[Paint.Align.RIGHT.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Quiet-zone widths in modules per type: 9 and 9 for type 5, 11 and 7 for types 4 and 6, 7 and
     * 7 for type 3, and none otherwise.
     */
    public void applyMargins() {
        int i = this.barcodeType;
        if (i == 5) {
            this.startMargin = 9;
            this.endMargin = 9;
        } else if (i == 4 || i == 6) {
            this.startMargin = 11;
            this.endMargin = 7;
        } else if (i == 3) {
            this.startMargin = 7;
            this.endMargin = 7;
        } else {
            this.startMargin = 0;
            this.endMargin = 0;
        }
    }

    /**
     * Integer module width that fits the whole symbol, including BarcodeUtil's margins, into the
     * view width, with a floor of 1 px. For example, 400 px over 113 modules gives floor(3.54) =
     * 3. Leftover pixels stay as blank space on the right.
     */
    public void updateModuleWidth(int width) {
        boolean[] encoded = this.bars;
        if (encoded == null || encoded.length == 0) {
            return;
        }
        this.moduleWidth = (int) Math.floor((width * 1.0d) / ((encoded.length + BarcodeUtil.getRightMargin(this.barcodeType, this.marginsEnabled)) + BarcodeUtil.getLeftMargin(this.barcodeType, this.marginsEnabled)));
        if (this.moduleWidth <= 0) {
            this.moduleWidth = 1;
        }
    }

    /**
     * Code 4 selects evenly spaced text with LEFT alignment, 1 is LEFT, 3 is RIGHT, and any other
     * value is CENTER.
     */
    public void setTextAlign(int align) {
        if (align == 4) {
            this.spacedText = true;
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        } else {
            this.spacedText = false;
            if (align == 1) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
            } else if (align == 3) {
                this.textPaint.setTextAlign(Paint.Align.RIGHT);
            } else {
                this.textPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
        invalidate();
    }

    public void setTextPosition(int textPosition) {
        this.textPosition = textPosition;
        invalidate();
        // Hiding the text also removes the quiet zones, so the bars keep their full width with no
        // reserved text band.
        if (this.textPosition == 0) {
            setMarginsEnabled(false);
        }
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (textPaint != null) {
            textPaint.setTypeface(typeface);
        }
        // Width and layout are refreshed only when there is an encoded barcode to measure.
        if (ensureEncoded()) {
            updateMinimumWidth();
            refreshLayout();
        }
    }
}
