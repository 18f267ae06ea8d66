/*
 * Draws a string along a half-oval arc centred in the view, using the hint when no text is set.
 * Most setters only store a value or update the shared paint, and none of them redraws or
 * remeasures. refresh applies bold and italic to the paint, invalidates, and runs updateLayout,
 * which fixes the size onMeasure reports when the spec is not exact. onDraw draws the current text
 * field, which updateLayout fills with the hint when it is empty.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.welmelio.peripage.R;

public class ArcTextView extends View {
    private String text;
    private TextPaint paint;
    private Path path;
    private Layout.Alignment alignment;
    private boolean bold;
    private boolean italic;
    private boolean underlined;
    private boolean strikethrough;
    private float letterSpacing;
    private float lineSpacing;
    private float textSize;
    private Typeface typeface;
    /**
     * 0 selects the upper arc; any other value selects the lower one.
     */
    private int arcDirection;
    protected String hint;

    public ArcTextView(Context context) {
        super(context);
        init();
    }

    public ArcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArcTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        hint = getResources().getString(R.string.doubleClick2Edit);
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        textSize = 16f;
        // Applied to the paint as raw pixels, with no sp conversion.
        paint.setTextSize(textSize);
        path = new Path();
        alignment = Layout.Alignment.ALIGN_CENTER;
        bold = false;
        italic = false;
        underlined = false;
        strikethrough = false;
        letterSpacing = 0f;
        lineSpacing = 0f;
        typeface = Typeface.DEFAULT;
        arcDirection = 1;
        // Until updateLayout runs, a non-exact measure reports 0 by 0.
        measuredWidth = 0.0f;
        measuredHeight = 0.0f;
    }

    /**
     * The hint is written into text itself, so it stays there until setText replaces it. The width
     * is the fixed getMaxWidth value, and the height comes from a StaticLayout at that width with
     * lineSpacing as the added spacing. requestLayout makes onMeasure pick up the new size.
     */
    private void updateLayout() {
        if (text == null || text.isEmpty()) {
            text = hint;
        }
        int width = (int) getMaxWidth();
        // The layout gets a copy of the paint, so the shared paint is not tied to it.
        TextPaint textPaint = new TextPaint(paint);
        StaticLayout staticLayout = new StaticLayout(text, textPaint, width, alignment, 1f, lineSpacing, false);
        measuredWidth = getMaxWidth();
        measuredHeight = staticLayout.getHeight();
        requestLayout();
    }

    private void applyTypeface() {
        // Bold and italic flags combine into one style, so both together yield BOLD_ITALIC.
        int style = Typeface.NORMAL;
        if (bold) {
            style |= Typeface.BOLD;
        }
        if (italic) {
            style |= Typeface.ITALIC;
        }
        paint.setTypeface(Typeface.create(typeface, style));
    }

    /**
     * A constant 1000 px serves both as the layout width and as the reported width.
     */
    private float getMaxWidth() {
        return 1000.0f;
    }

    /**
     * The typeface is applied first so that updateLayout measures with the styled paint.
     * invalidate only schedules the draw, so text is already set by the time onDraw runs.
     */
    public void refresh() {
        applyTypeface();
        invalidate();
        updateLayout();
    }

    public String getHint() {
        return hint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        path.reset();

        if (arcDirection == 0) {
            // The path coordinates are centred on the origin. Direction 0 uses an oval with
            // half-axes of a quarter of the view size and sweeps from the left point over the top.
            // The other branch's oval is centred half a height below the origin and sweeps
            // counter-clockwise from the left point through the bottom.
            path.addArc(-width/4f,-height/4f,width/4f,height/4f,-180,180);
        } else {
            path.addArc(-width/4f,height/4f,width/4f,height*3/4f,180,-180);
        }

        TextPaint textPaint = new TextPaint(paint);
        // The layout is built at the view width, but only its text is used, drawn as a single run
        // along the path.
        StaticLayout staticLayout = new StaticLayout(text, textPaint, width, alignment, 1f, lineSpacing, false);
        canvas.save();
        // The arc coordinates are relative to the view centre, so translating by half the size
        // places the path in the view.
        canvas.translate(width / 2f, height / 2f);
        canvas.drawTextOnPath(staticLayout.getText().toString(), path, 0, 0, paint);
        canvas.restore();
    }

    private float measuredWidth, measuredHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Exact specs are used as given; AT_MOST and UNSPECIFIED both take the size stored by
        // updateLayout.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : (int) measuredWidth;
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : (int) measuredHeight;

        setMeasuredDimension(width, height);
    }

    /**
     * Setters that touch only fields take effect on the next refresh.
     */
    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }
    public void setArcDirection(int countdown) {
        this.arcDirection = countdown;
    }
    public void setBold(boolean bold) {
        this.bold = bold;
    }
    public void setFont(Typeface typeface) {
        this.typeface = typeface;
        // Sets the plain typeface on the paint; the next refresh replaces it with the bold/italic
        // variant.
        paint.setTypeface(typeface);
    }
    public void setHint(String hint) {
        this.hint = hint;
    }
    public void setItalic(boolean italic) {
        this.italic = italic;
    }
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        paint.setLetterSpacing(letterSpacing);
    }
    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }
    public void setStrikethrough(boolean strikethrough) {
        this.strikethrough = strikethrough;
        paint.setStrikeThruText(strikethrough);
    }
    public void setText(String text) {
        // Newlines become spaces because the text is drawn as one run along the arc; a null
        // argument throws NullPointerException.
        this.text = text.replace("\n", " ");
    }
    public void setTextSize(float size) {
        this.textSize = size;
        paint.setTextSize(size);
    }
    public void setUnderlined(boolean underlined) {
        this.underlined = underlined;
        paint.setUnderlineText(underlined);
    }
}
