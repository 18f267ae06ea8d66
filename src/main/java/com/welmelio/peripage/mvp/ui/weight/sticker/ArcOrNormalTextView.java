/*
 * Draws one string either wrapped into horizontal lines or bent along a half-oval arc, and shows a
 * resource hint while the text is empty. Setters store a style value and then ask for relayout
 * and/or redraw. onMeasure and onDraw each rebuild the paint from the stored fields, so no setter
 * needs to touch the paint directly. In straight mode, measuring and drawing both walk the lines
 * produced by wrapText. In arc mode, onMeasure sizes the view from the unwrapped text, and onDraw
 * builds a Path whose sweep depends on how wide the text is compared with the view.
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

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class ArcOrNormalTextView extends View {

    private String text = "";
    /**
     * Held in sp and converted to pixels with AutoSizeUtils.sp2px each time the paint is
     * configured.
     */
    private float textSize = 16f;
    private Typeface typeface = Typeface.DEFAULT;
    private int textColor = Color.BLACK;
    private boolean bold = false;
    private boolean italic = false;
    private boolean underline = false;
    private boolean strikethrough = false;
    private int alignment = 1; // 0: left, 1: center, 2: right
    private float letterSpacing = 0f;
    private float lineSpacing = 0f;
    /**
     * A value of 1 uses the top half of an oval that sits below the text; any other value uses the
     * bottom half of an oval centred on the view's top edge.
     */
    private int arcDirection = 1;
    private boolean arcText = false;
    private TextPaint paint;
    private Path path;
    private String hint = "";
    /**
     * Recomputed from whether text is empty each time setText or setHint runs.
     */
    private boolean showHint = true;

    public ArcOrNormalTextView(Context context) {
        super(context);
        init();
    }

    public ArcOrNormalTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArcOrNormalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The default hint comes from resources; setHint can replace it later.
        hint = getContext().getResources().getString(R.string.doubleClick2Edit);
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(AutoSizeUtils.sp2px(getContext(), textSize));
        paint.setColor(textColor);
        path = new Path();
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
        invalidate();
    }
    /**
     * Only the arc path depends on direction, so a redraw is needed only in arc mode; the value is
     * still kept for a later switch to arc mode.
     */
    public void setArcDirection(int direction) {
        this.arcDirection = direction;
        if (arcText){
            invalidate();
        }
    }
    public void setArcText(boolean arcText) {
        this.arcText = arcText;
        // Straight and arc modes measure differently, so switching modes needs a new measure pass
        // as well as a redraw.
        requestLayout();
        invalidate();
    }
    public void setBold(boolean bold) {
        this.bold = bold;
        requestLayout();
        invalidate();
    }
    public void setHint(String hint) {
        this.hint = hint;
        showHint = this.text.isEmpty();
        requestLayout();
        invalidate();
    }
    public void setItalic(boolean italic) {
        this.italic = italic;
        requestLayout();
        invalidate();
    }
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        requestLayout();
        invalidate();
    }
    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        requestLayout();
        invalidate();
    }
    /**
     * Strikethrough, underline and colour do not change the text extents, so these setters skip
     * requestLayout.
     */
    public void setStrikethrough(boolean strikethrough) {
        this.strikethrough = strikethrough;
        invalidate();
    }
    public void setText(String text) {
        this.text = text;
        showHint = this.text.isEmpty();
        requestLayout();
        invalidate();
    }
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        requestLayout();
        invalidate();
    }
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        requestLayout();
        invalidate();
    }
    public void setUnderline(boolean underline) {
        this.underline = underline;
        invalidate();
    }

    /**
     * Added to the first baseline in straight mode; no method of this class assigns it, so it
     * stays 0.
     */
    private float verticalOffset = 0;

    /**
     * Greedy wrap, one character at a time: the current line is closed as soon as adding the next
     * character would go past the limit. Empty text gives an empty list. A single character wider
     * than the limit first closes an empty line.
     */
    private List<String> wrapText(String text) {
        List<String> lines = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        // The limit is the larger of the hint width and the view width, so lines are at least
        // hint-wide even before layout, when getWidth() is 0. With a hint 150 px wide and a view
        // 100 px wide, lines break at 150.
        float textWidth = paint.measureText(hint);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The whole candidate line is measured at every step, so the cost grows with the
            // square of the line length.
            if (paint.measureText(builder.toString() + c) > Math.max(textWidth, getWidth())) {
                lines.add(builder.toString());
                builder.setLength(0);
            }
            builder.append(c);
        }
        if (builder.length() > 0) {
            lines.add(builder.toString());
        }
        return lines;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 5dp padding is subtracted from both sizes, and the results are used as the right and
        // bottom edges of the arc's oval.
        int padding = AutoSizeUtils.dp2px(getContext(), 5);
        int width = getWidth() - padding ;
        int height = getHeight() - padding ;
        // The two flags combine into the style bits, so bold plus italic yields BOLD_ITALIC.
        int style = Typeface.NORMAL;
        if (bold) {
            style |= Typeface.BOLD;
        }
        if (italic) {
            style |= Typeface.ITALIC;
        }
        paint.setTypeface(Typeface.create(typeface, style));
        paint.setUnderlineText(underline);
        paint.setStrikeThruText(strikethrough);
        paint.setTextSize(AutoSizeUtils.sp2px(getContext(), textSize));
        paint.setColor(textColor);
        paint.setLetterSpacing(letterSpacing);
        String draText = showHint && text.isEmpty() ? hint : text;
        if (arcText) {
            path.reset();
            float textWidth = paint.measureText(draText);
            // When the text is wider than twice the inner width, the sweep grows from 180 to 280
            // degrees. For example, width 200 and text 450: 400 - 450 < 0, so the sweep is 280.
            boolean isOk = (width * 2 - textWidth) < 0;
            if (arcDirection == 1) {
                // The oval spans padding to 2*height vertically, so its upper half fills the view.
                // It starts at the left point and runs clockwise over the top.
                path.addArc(padding, padding, width, height * 2, 180, isOk ? 280 : 180);
            }else {
                // The oval is centred on the top edge, from -height to height. It starts at the
                // rightmost point and runs clockwise through the bottom, so only its lower half is
                // inside the view.
                path.addArc(padding, -height, width, height, 0, isOk ? 280 : 180);
            }
            // x is the offset along the path. For centre alignment with padding 10, width 200 and
            // text 120, x = 10 + 40 = 50.
            float x = padding;
            switch (alignment) {
                case 0: // left
                    x = padding;
                    break;
                case 1: // center
                    x = padding + (width - textWidth) / 2;
                    break;
                case 2: // right
                    x = padding + (width - textWidth);
                    break;
            }
            // A vertical offset equal to the padding shifts the glyphs below the path line.
            canvas.drawTextOnPath(draText, path, x, padding, paint);
        }else {
            List<String> lines = wrapText(draText);
            // The first baseline sits one text size below the top, so the ascent of the first line
            // stays inside the view.
            float y = paint.getTextSize() + verticalOffset;
            for (String line : lines) {
                float textWidth = paint.measureText(line);
                float x2 = 0;
                switch (alignment) {
                    case 0: // left
                        x2 = 0;
                        break;
                    case 1: // center
                        // Straight mode adds no padding to x, but width here is already
                        // padding-reduced.
                        x2 = (width - textWidth) / 2;
                        break;
                    case 2: // right
                        x2 = width - textWidth;
                        break;
                }
                canvas.drawText(line, x2, y, paint);
                // The advance per line matches the per-line height that onMeasure adds up, so the
                // measured height fits every drawn line.
                y += paint.getFontSpacing() + lineSpacing;
            }
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the same string that onDraw will show, so the hint also sizes the view while
        // the text is empty, with the paint set from the size and style that onDraw will use.
        paint.setTypeface(Typeface.create(typeface, (bold ? Typeface.BOLD : Typeface.NORMAL) | (italic ? Typeface.ITALIC : Typeface.NORMAL)));
        paint.setTextSize(AutoSizeUtils.sp2px(getContext(), textSize));
        paint.setLetterSpacing(letterSpacing);
        String draText = showHint && text.isEmpty() ? hint : text;
        // Straight mode: the width is the widest wrapped line and the height is the sum of the
        // line advances, and resolveSize fits both to the parent's spec. wrapText here uses the
        // current getWidth(), which is the previous layout's width.
        if (!arcText){
            float textWidth = 0;
            float lineHeight = 0;
            List<String> lines = wrapText(draText);
            for (String line : lines) {
                textWidth = Math.max(textWidth, paint.measureText(line));
                lineHeight += paint.getFontSpacing() + lineSpacing;
            }
            int width = (int)Math.ceil(textWidth);
            int height = (int)Math.ceil(lineHeight);
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        }else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // Under AT_MOST, the width spec is rewritten to the single-line width of the text.
            if (widthMode == MeasureSpec.AT_MOST) {
                int width = (int) Math.ceil(paint.measureText(draText));
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                widthSize = width;
            }
            Logger.log("QTextView：size = "+widthSize);
            // Clamped to zero because StaticLayout needs a non-negative width.
            int widthForCanvas = Math.max(0,widthSize);
            StaticLayout layout = new StaticLayout(draText, paint, widthForCanvas, Layout.Alignment.ALIGN_CENTER, 1f, paint.getLetterSpacing(), false);
            // Under AT_MOST, the height becomes the laid-out text height; EXACTLY and UNSPECIFIED
            // heights pass through unchanged.
            if (heightMode == MeasureSpec.AT_MOST) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(layout.getHeight(), heightMode);
            }
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
            // Called last, so its getDefaultSize result is the size that takes effect. For AT_MOST
            // and EXACTLY it takes the size from each rewritten spec.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
