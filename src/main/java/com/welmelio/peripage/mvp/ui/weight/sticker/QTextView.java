/*
 * A custom view that draws one string, or its hint when the string is empty, through a
 * StaticLayout built from a single shared TextPaint. It can also centre the text vertically and
 * mirror it on either axis. Every setter stores its value or changes the paint, then calls
 * updateLayout, which rebuilds the layout and asks for a new measure and redraw. onMeasure sizes
 * the view from the text and rebuilds the layout. draw builds a layout only when none exists yet.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import log.Logger;

public class QTextView extends View {
    private boolean              verticalFlip;
    private boolean              horizontalFlip;
    protected StaticLayout       layout;
    protected String             text;
    protected String             hint;
    protected int                textColor;
    protected int                hintTextColor;
    protected TextPaint          paint;
    protected Layout.Alignment   textAlignment;

    /**
     * Line spacing multiplier and extra spacing, passed straight to each new StaticLayout.
     */
    protected float   lineSpacingMul;
    protected float   lineSpacingAdd;
    protected boolean includePadding;
    /**
     * When set, draw shifts a layout that is shorter than the view down to the middle.
     */
    protected boolean verticalCenter;

    public QTextView(Context context) {
        this(context, null);
    }

    public QTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        verticalFlip = false;
        horizontalFlip = false;

        text = "";
        hint = "";

        textColor = 0xFF000000;
        hintTextColor = 0xFF888888;

        paint = new TextPaint();
        textAlignment = Layout.Alignment.ALIGN_NORMAL;
        lineSpacingMul = 1.0f;
        lineSpacingAdd = 0.0f;
        includePadding = false;
        verticalCenter = false;

        // Fields are assigned before this call so that init, which subclasses may override, sees
        // the defaults.
        init();
    }

    private void initPaint() {
        // reset returns text size, typeface and every other paint setting to its default, so this
        // must run before any setter changes the paint.
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    protected void init() {
        setWillNotDraw(false);
        initPaint();
    }

    /**
     * The colour is set on the shared paint, so the most recent build decides whether text or hint
     * colour is drawn.
     */
    protected void buildLayout(int viewWidth) {
        String    drawString = text;

        if (!TextUtils.isEmpty(text)) {
            paint.setColor(textColor);
        } else {
            drawString = hint;
            paint.setColor(hintTextColor);
        }

        layout = new StaticLayout(drawString, paint, viewWidth, textAlignment, lineSpacingMul, lineSpacingAdd, includePadding);
    }

    /**
     * Before the first measure the measured width is 0, so no layout is built. requestLayout still
     * leads to onMeasure, which rebuilds at the spec width and replaces any layout built here at
     * the wider width.
     */
    public void updateLayout() {

        if (getViewWidth() > 0) {
            this.buildLayout(getViewWidth());
        }

        this.requestLayout();
        this.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // save and restore keep the flips and centring translate from leaking into later drawing
        // on the same canvas.
        canvas.save();

        if (verticalFlip) {
            // Scaling by -1 about the view centre mirrors the content in place. With both flips
            // set the result equals a 180 degree turn.
            canvas.scale(1f, -1f, this.getWidth() / 2f, this.getHeight() / 2f);
        }

        if (horizontalFlip) {
            canvas.scale(-1f, 1f, this.getWidth() / 2f, this.getHeight() / 2f);
        }

        // This is reached only when draw runs before any measure, because onMeasure always builds
        // a layout.
        if (layout == null) {
            buildLayout(this.getMeasuredWidth());
        }

        if (verticalCenter) {
            int textHeight = layout.getHeight();
            int viewHeight = this.getHeight();
            if (textHeight < viewHeight) {
                // Example: view height 100 and text height 40 give a shift of (100 - 40) >> 1 = 30
                // pixels.
                canvas.translate(0, (viewHeight - textHeight) >> 1);
            }
        }
        layout.draw(canvas);

        canvas.restore();
    }

    public String getHint() {
        return hint;
    }

    public int getHintTextColor() {
        return hintTextColor;
    }

    public float getLineSpacingAdd() {
        return lineSpacingAdd;
    }

    public float getLineSpacingMul() {
        return lineSpacingMul;
    }

    @Override
    public int getMinimumHeight() {
        // The text size in pixels serves as the minimum in both dimensions, e.g. 24px gives 24 by
        // 24.
        return (int) paint.getTextSize();
    }

    @Override
    public int getMinimumWidth() {
        return (int) paint.getTextSize();
    }

    public TextPaint getPaint() {
        return paint;
    }

    public String getText() {
        return text;
    }

    public Layout.Alignment getTextAlignmentRaw() {
        return textAlignment;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return (int) paint.getTextSize();
    }

    // Layout width is 1.5 times the measured width, rounded.
    public int getViewWidth() {
        // Example: a measured width of 101 gives 151.5 + 0.5 = 152.0, truncated to 152.
        return ((int) ((getMeasuredWidth() * 1.5f) + 0.5));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // For wrap-content width the spec size is replaced by the single-line width of the text or
        // hint, rounded up. Other modes keep the spec size as given.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            String calculateText = text;

            if (TextUtils.isEmpty(text)) {
                calculateText = hint;
            }

            widthSpecSize = (int) Math.ceil(paint.measureText(calculateText));
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.AT_MOST);
        }

        Logger.log("QTextView：size = "+widthSpecSize);
        buildLayout(Math.max(0, widthSpecSize));

        // For wrap-content height the view is exactly as tall as the layout just built, including
        // all wrapped lines.
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            heightSpecSize = layout.getHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpecSize, heightSpecMode);
        }

        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBold(boolean bold) {
        // Fake bold thickens strokes in drawing, so it works with any typeface.
        paint.setFakeBoldText(bold);
        updateLayout();
    }

    public void setHint(String hint) {
        this.hint = hint;
        updateLayout();
    }

    public void setHintTextColor(int hintTextColor) {
        this.hintTextColor = hintTextColor;
        updateLayout();
    }

    public void setHorizontalFlip(boolean flip) {
        this.horizontalFlip = flip;
        updateLayout();
    }

    public void setIncludePadding(boolean includePadding) {
        this.includePadding = includePadding;
        updateLayout();
    }

    public void setItalic(boolean italic) {
        if (italic) {
            // A negative skew slants glyph tops to the right, giving a synthetic italic.
            paint.setTextSkewX(-0.25f);
        } else {
            paint.setTextSkewX(0f);
        }
        updateLayout();
    }

    public void setLetterSpacing(float pixels) {
        // Paint.setLetterSpacing takes its value in ems, so 0.1 adds a tenth of the text size
        // between letters.
        paint.setLetterSpacing(pixels);
        updateLayout();
    }

    public void setLineSpacingAdd(float lineSpacingAdd) {
        this.lineSpacingAdd = lineSpacingAdd;
        updateLayout();
    }

    public void setLineSpacingMul(float lineSpacingMul) {
        this.lineSpacingMul = lineSpacingMul;
        updateLayout();
    }

    public void setStrikeThruText(boolean strikeThruText) {
        paint.setStrikeThruText(strikeThruText);
        updateLayout();
    }

    public void setText(String text) {
        this.text = text;
        updateLayout();
    }

    public void setTextAlignmentRaw(Layout.Alignment textAlignment) {
        this.textAlignment = textAlignment;
        updateLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateLayout();
    }

    public void setTextSize(float size) {
        // The size is taken in sp and turned into pixels with the display's scaled density, e.g.
        // 16 at scale 2 gives 32 pixels.
        size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources()
                .getDisplayMetrics());

        paint.setTextSize(size);
        updateLayout();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        updateLayout();
    }

    public void setUnderlineText(boolean underlineText) {
        paint.setUnderlineText(underlineText);
        updateLayout();
    }

    public void setVerticalCenter(boolean verticalCenter) {
        this.verticalCenter = verticalCenter;
        updateLayout();
    }

    public void setVerticalFlip(boolean flip) {
        this.verticalFlip = flip;
        updateLayout();
    }
}
