/*
 * Draws wrapped text as a sticker, either alone or over a background drawable, with everything
 * drawn under the sticker's matrix. The text is laid out with StaticLayout using one shared
 * TextPaint, whose size, color, typeface and style flags the chained setters change. setText
 * measures a starting width from the text. updateLayout rebuilds the layout for the current width
 * or, when a drawable is set, for the text area that setMargins defines inside it, and ends
 * overflowing text with an ellipsis. Sizes come from the drawable's intrinsic size when there is
 * one, otherwise from the layout. setSourceSize must come before setMargins, and setDrawable
 * resets the area that setMargins defines.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceActivity;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerTapDefaultListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerDragListener;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerScaleListener;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.AppManager;
import app.sticker2.DeleteHandler;
import app.sticker2.Sticker;
import app.sticker2.StickerIcon;

public class TextSticker2 extends Sticker {

    /**
     * Layout that draw paints; setText, updateLayout and getHeight each replace it.
     */
    private StaticLayout textLayout;
    private final Context context;
    private final TextPaint paint;
    /**
     * Layout width in pixels; every StaticLayout built here uses it, and without a drawable
     * getWidth returns it.
     */
    private int width;
    private int textHeight;
    /**
     * Width measured by setText and the reference that setScale multiplies; setText only measures
     * while it is 0.
     */
    private int baseWidth;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    /**
     * Last scale accepted by setScale; 0 means none, which resetScale restores.
     */
    private float scale;
    /**
     * Text actually laid out, which updateLayout may shorten with an ellipsis; content keeps the
     * full text.
     */
    private String text;
    private Drawable drawable;
    /**
     * Full intrinsic rectangle the drawable is painted into.
     */
    private final Rect realBounds;
    /**
     * Text area: the margin rectangle when a drawable is set, otherwise (0, 0, width, textHeight)
     * after updateLayout.
     */
    private final Rect bounds;
    /**
     * Text area edges in sticker pixels, computed by setMargins and copied into bounds by
     * updateLayout when a drawable is set.
     */
    public int left;
    public int right;
    public int top;
    public int bottom;
    /**
     * Size of the design that setMargins' margin values are measured in.
     */
    private int sourceWidth;
    private int sourceHeight;
    private String content = "";
    private String fontAlias;
    private String fontFamily;
    /**
     * Cleared by setText and set by markDirty.
     */
    private boolean needsLayout = true;
    private String label;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean locked = false;

    private String fontId;
    private Alignment alignment;
    /**
     * Ratio set by setTextScale; 0 means unset, and both setTextSize and getEffectiveTextSize skip
     * it then.
     */
    private float textScale;
    private float textSize;
    private float padding;
    /**
     * Set by setFixedWidth and never cleared here; while true, setText leaves width alone when
     * there is no drawable.
     */
    private boolean widthLocked;

    public TextSticker2(Context context) {
        this(context, null);
    }

    public TextSticker2(Context context, Drawable drawable) {

        this.context = context;

        this.drawable = drawable;

        realBounds = new Rect(0, 0, 0, 0);
        bounds = new Rect(0, 0, 0, 0);
        // This runs before paint is created, which works only because getWidth and getHeight
        // return the drawable's intrinsic size and never touch the paint when a drawable is set.
        if (drawable != null) {
            realBounds.set(0, 0, getWidth(), getHeight());
            bounds.set(0, 0, getWidth(), getHeight());
        } else bounds.set(0, 0, 0, 0);

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        padding = 6;
        textSize = 32;
        alignment = Alignment.ALIGN_CENTER;
        // The default color comes from a resource; textSize 32 is applied to the paint so the
        // first layouts use it.
        paint.setColor(context.getResources().getColor(R.color.color000000));
        paint.setTextSize(textSize);

    }

    /**
     * Sets the shared paint's text size as a side effect, so later layouts built from this.paint
     * use textSize until it is set again.
     */
    private int computeTextHeight(CharSequence content, int width, float textSize) {
        this.paint.setTextSize(textSize);
        return new StaticLayout(content, this.paint, width, Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, false).getHeight();
    }

    private TextSticker2 setDisplayText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public float getScale() {
        return this.scale;
    }

    public TextSticker2 setSourceSize(int width, int height) {
        this.sourceWidth = width;
        this.sourceHeight = height;
        return this;
    }

    /**
     * Only does layout while baseWidth is 0, so later calls just swap content and text, and
     * updateLayout must follow them; a null text throws at split on that first pass.
     */
    public TextSticker2 setText(String text) {
        needsLayout = false;
        this.content = text;
        this.text = text;
        if (baseWidth == 0) {


            String[] split = text.split("\n");
            float widestLine = 0.0f;
            for (int i = 0; i < split.length; i++) {
                // Only the first 10 characters of each line are measured, each padded by 100 px;
                // for example a line whose first ten characters measure 150 gives 250.
                float measureText = this.paint.measureText(split[i], 0, Math.min(split[i].length(), 10)) + 100;
                if (widestLine < measureText) {
                    widestLine = measureText;
                }
            }

            // Another 100 is added, so 250 becomes a base width of 350.
            int measuredWidth = ((int) widestLine) + 100;
            this.baseWidth = measuredWidth;
            // Without a drawable the width only grows, and not at all once setFixedWidth has
            // locked it; with a drawable it is replaced outright.
            if (this.drawable == null) {
                if (!this.widthLocked) {
                    this.width = Math.max(measuredWidth, this.width);
                }
            } else {
                this.width = measuredWidth;
            }


            // Layout of one sample character, giving the height of a single line at the current
            // paint and spacing.
            StaticLayout charLayout = new StaticLayout("爱", this.paint, this.width, this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, false);

            StaticLayout wrappedLayout = new StaticLayout(text, this.paint, this.width, this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, false);

            this.textLayout = wrappedLayout;

            Rect rect = new Rect();
            this.paint.getTextBounds("爱", 0, 1, rect);

            // Estimated height is the single-line height times the wrapped line count; 3 lines of
            // 40 px give 120.
            this.textHeight = charLayout.getHeight() * wrappedLayout.getLineCount();
        }
        return this;
    }

    @Override
    public int getWidth() {
        // With a drawable, its intrinsic width wins over the text layout width.
        if (this.drawable != null) {
            return this.drawable.getIntrinsicWidth();
        }
        return this.width;

    }

    public TextSticker2 setAlignment(Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker2 setTextColor(int color) {
        this.paint.setColor(color);
        return this;
    }

    public TextSticker2 setTextColorHex(String colorHex) {
        this.paint.setColor(Color.parseColor(colorHex));
        return this;
    }

    public TextSticker2 setLetterSpacing(float spacing) {
        this.paint.setLetterSpacing(spacing);
        return this;
    }

    @Override
    public boolean isLocked() {
        return this.locked;
    }

    public TextSticker2 setLineSpacingMultiplier(float extraSpacing) {
        // Stores 1 + extraSpacing, so callers pass the extra spacing (0 means normal); getLineSpacingScale
        // subtracts the 1 back.
        this.lineSpacingMultiplier = 1.0f + extraSpacing;
        return this;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // After release, getWidth, getHeight and draw fall back to the text-only paths.
        if (this.drawable != null) {
            this.drawable = null;
        }
    }

    public TextSticker2 setFontId(String fontId) {
        this.fontId = fontId;
        return this;
    }

    public TextSticker2 setFontAlias(String fontAlias) {
        this.fontAlias = fontAlias;
        return this;
    }

    public TextSticker2 setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
        return this;
    }

    public TextSticker2 setTypeface(Typeface typeface) {
        this.paint.setTypeface(typeface);
        return this;
    }

    public String getLabel() {
        return this.label;
    }

    public float getTextSkew() {
        return this.paint.getTextSkewX();
    }

    public boolean isStrikeThrough() {
        return this.paint.isStrikeThruText();
    }

    public int getMarginBottom() {
        return this.marginBottom;
    }

    public int getMarginLeft() {
        return this.marginLeft;
    }

    public int getMarginRight() {
        return this.marginRight;
    }

    public int getMarginTop() {
        return this.marginTop;
    }

    public int getLayoutWidth() {
        return this.width;
    }

    public String getContent() {
        // Null and empty content both come back as "".
        return TextUtils.isEmpty(this.content) ? "" : this.content;
    }

    /**
     * Returns one of three codes for opposite, center and any other alignment, using a different
     * set of codes while BusinessLabelEditActivity is the current activity.
     */
    public int getGravity() {
        if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity) {
            if (Alignment.ALIGN_OPPOSITE == this.alignment) {
                return 5;
            }
            return Alignment.ALIGN_CENTER == this.alignment ? 17 : 3;
        } else {
            if (Alignment.ALIGN_OPPOSITE == this.alignment) {
                return 2;
            }
            return Alignment.ALIGN_CENTER == this.alignment ? 1 : 0;
        }


    }

    public int getTextColor() {
        return this.paint.getColor();
    }

    public float getLetterSpacing() {
        return this.paint.getLetterSpacing();
    }

    public float getLineSpacingScale() {
        return this.lineSpacingMultiplier - 1.0f;
    }

    public float getEffectiveTextSize() {
        // Undoes setTextSize's division; a stored 40 with textScale 0.5 reports 20.
        if (this.textScale != 0.0f) {
            return this.paint.getTextSize() * this.textScale;
        }
        return this.paint.getTextSize();
    }

    public String getFontIdOrDefault() {
        // An unset or empty font id reports "-1".
        return TextUtils.isEmpty(this.fontId) ? "-1" : this.fontId;
    }

    public String getFontAlias() {
        return this.fontAlias;
    }

    public String getFontFamily() {
        return this.fontFamily;
    }

    public TextSticker2 markDirty() {
        this.needsLayout = true;
        return this;
    }

    public boolean isFakeBold() {
        return this.paint.isFakeBoldText();
    }

    public boolean isUnderline() {
        return this.paint.isUnderlineText();
    }

    /**
     * The first pass paints the drawable into realBounds; the second paints the text under the
     * same matrix, each between its own save and restore.
     */
    @Override
    public void draw(Canvas canvas) {
        Matrix matrix = getMatrix();


        if (drawable != null) {
            canvas.save();
            canvas.concat(matrix);
            drawable.setBounds(this.realBounds);
            drawable.draw(canvas);

        } else {
            canvas.save();
            canvas.concat(matrix);
        }
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        if (drawable != null) {


            if (textLayout != null) {

                // When the text area spans the full width, the text is centered vertically in the
                // whole sticker; e.g. height 200 with a layout of 80 gives (200 / 2) - (80 / 2) =
                // 60, using integer halves.
                if (bounds.width() == getWidth()) {
                    float offsetY = getHeight() / 2 - textLayout.getHeight() / 2;

                    canvas.translate(0, offsetY);
                } else {
                    // Otherwise the text starts at the area's left edge and is centered in it; top
                    // 20, height 100 and a layout of 40 give 20 + 50 - 20 = 50.
                    float offsetX = bounds.left;
                    float offsetY = (bounds.top + (this.bounds.height() / 2) - (textLayout.getHeight() / 2));

                    canvas.translate(offsetX, offsetY);
                }
                textLayout.draw(canvas);
            }

        } else if (textLayout != null) {

            // Without a drawable, getHeight is evaluated first and rebuilds textLayout at the full
            // width, so the layout measured and drawn below is that fresh one.
            if (bounds.width() == getWidth()) {
                float offsetY = getHeight() / 2 - textLayout.getHeight() / 2;
                canvas.translate(0, offsetY);
            } else {
                float offsetX = bounds.left;
                float offsetY = (bounds.top + (this.bounds.height() / 2) - (textLayout.getHeight() / 2));

                canvas.translate(offsetX, offsetY);
            }
            textLayout.draw(canvas);
        }
        canvas.restore();
        canvas.save();
    }

    /**
     * Rebuilds the text area and layout; with a drawable it also cuts text that is too tall for
     * the area and adds an ellipsis.
     */
    public TextSticker2 updateLayout() {

        if (drawable == null) {
            // Without a drawable the area is the full width by the estimated text height.
            StaticLayout charLayout = new StaticLayout("爱", this.paint, this.width, this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
            StaticLayout wrappedLayout = new StaticLayout(this.text, this.paint, this.width, this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
            this.textLayout = wrappedLayout;
            Rect rect = new Rect();
            this.paint.getTextBounds("爱", 0, 1, rect);

            this.textHeight = charLayout.getHeight() * wrappedLayout.getLineCount();
            this.bounds.set(0, 0, this.width, this.textHeight);
        } else {
            // With a drawable the area is the margin rectangle from setMargins.
            this.bounds.set(left, top, right, bottom);
        }
        int min = this.bounds.height();
        int width = this.bounds.width();
        String mergedContent = getContent();
        // The full content is restored on each pass so an earlier ellipsis is not carried forward.
        this.text = mergedContent.toString();
        // A zero-sized area or zero text size skips the final rebuild, leaving textLayout as built
        // above or as it was before.
        if (min > 0 && width > 0 && this.textSize > 0.0f) {
            // Truncate with an ellipsis when the text does not fit into the drawable's text area
            if (this.drawable != null && computeTextHeight(mergedContent, width, this.textSize) > min) {
                // Truncation is measured with a copy of the paint at textSize.
                TextPaint textPaint = new TextPaint(this.paint);
                textPaint.setTextSize(this.textSize);
                StaticLayout staticLayout = new StaticLayout(mergedContent, textPaint, width, Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
                if (staticLayout.getLineCount() > 0) {

                    // Finds the last line that ends above the bottom of the text area; text after
                    // it is dropped. When not even the first line fits, the first line is kept.
                    int lastLine = staticLayout.getLineForVertical(min);
                    if (lastLine > 0 && staticLayout.getLineBottom(lastLine) > min) {
                        lastLine--;
                    }
                    if (lastLine >= 0) {
                        int lineStart = staticLayout.getLineStart(lastLine);

                        int lineEnd = staticLayout.getLineEnd(lastLine);
                        float lineWidth = staticLayout.getLineWidth(lastLine);

                        // Width of the ellipsis character that will be added.
                        float ellipsisWidth = textPaint.measureText("…");

                        // Trims characters from that line's end until it plus the ellipsis fits
                        // the width; the loop stops at the line's start so it cannot index below
                        // it.
                        while (lineEnd > lineStart && ((float) width) < lineWidth + ellipsisWidth) {
                            lineEnd--;
                            if (lineEnd < 0) {
                                lineEnd = 0;
                            }
                            // Re-measures the shortened line from its start up to and including
                            // index lineEnd.
                            lineWidth = textPaint.measureText(mergedContent.subSequence(lineStart, lineEnd + 1).toString());
                        }

                        if (lineEnd < 0) {
                            lineEnd = 0;
                        }
                        // When the cut point reaches the end of the content, nothing was cut and
                        // the full text is kept; otherwise, for example, content of 30 characters
                        // cut at 16 shows the first 16 plus the ellipsis.
                        if (lineEnd == mergedContent.length()) {
                            setDisplayText(mergedContent.toString());
                        } else {


                            setDisplayText(mergedContent.subSequence(0, lineEnd) + "…");
                        }
                    }
                }
            }
            // Puts the paint back to textSize and lays out the chosen text at the area's width.
            this.paint.setTextSize(this.textSize);
            this.textLayout = new StaticLayout(this.text, this.paint, this.bounds.width(), this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
        }
        return this;
    }

    /**
     * Clears the scale and makes the current width the new reference, so the next setScale
     * multiplies from it.
     */
    public void resetScale() {
        if (this.scale != 0.0f) {
            this.scale = 0.0f;
            this.baseWidth = this.width;
        }
    }

    public TextSticker2 setLabel(String str) {
        this.label = str;
        return this;
    }

    /**
     * Only stores str as the sticker's tag; the drawn text is unchanged.
     */
    public TextSticker2 setTextWithFallback(String str) {
        setTag(str);
        return this;
    }


    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    /**
     * Resets both rectangles to the drawable's full intrinsic size, replacing any text area that
     * setMargins set, so margins must be applied again afterwards.
     */
    public TextSticker2 setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.realBounds.set(0, 0, getWidth(), getHeight());
        this.bounds.set(0, 0, getWidth(), getHeight());
        return this;
    }


    /**
     * Without a drawable this also rebuilds textLayout and textHeight on every call.
     */
    @Override
    public int getHeight() {
        if (this.drawable != null) {

            return this.drawable.getIntrinsicHeight();
        }
        StaticLayout charLayout = new StaticLayout("爱", this.paint, this.width, this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
        StaticLayout wrappedLayout = new StaticLayout(this.text, this.paint, this.width, this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
        this.textLayout = wrappedLayout;
        Rect rect = new Rect();
        this.paint.getTextBounds("爱", 0, 1, rect);
        int layoutHeight = charLayout.getHeight();
        int lineCount = wrappedLayout.getLineCount();
        // Line height times line count times the spacing multiplier, rounded; 40 px, 3 lines and
        // 1.2 give 144.
        this.textHeight = Math.round(layoutHeight * lineCount * this.lineSpacingMultiplier);
        return this.textHeight;
    }

    public TextSticker2 setFakeBold(boolean fakeBold) {
        this.paint.setFakeBoldText(fakeBold);
        return this;
    }


    /**
     * New icons and listeners are built on every call: delete and zoom for the three listed
     * activities, and delete, zoom, rotate and edit for any other.
     */
    @Override
    public List getIcons() {
        List arrayList = new ArrayList();
        if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity || AppManager.getAppManager().getCurrentActivity() instanceof TattooEditActivity || AppManager.getAppManager().getCurrentActivity() instanceof ImageFreePieceActivity) {
            Drawable drawable = ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_remove_nor);
            StickerIcon stickerIcon = new StickerIcon(drawable, 0);
            stickerIcon.setListener(new DeleteHandler());

            arrayList.add(stickerIcon);
            Drawable drawableZoom = ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.ic_sticker_zoom_nor);
            StickerIcon stickerZoom = new StickerIcon(drawableZoom, 3);
            stickerZoom.setListener(new StickerScaleListener());

            arrayList.add(stickerZoom);

        } else {

            Drawable drawable = ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_remove_nor);
            StickerIcon stickerIcon = new StickerIcon(drawable, 0);
            stickerIcon.setListener(new DeleteHandler());

            arrayList.add(stickerIcon);

            Drawable drawableZoom = ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_zoom_nor);
            StickerIcon stickerZoom = new StickerIcon(drawableZoom, 3);
            stickerZoom.setListener(new StickerScaleListener());
            arrayList.add(stickerZoom);

            Drawable drawableRotate = ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_rotation_nor);
            StickerIcon stickerRotate = new StickerIcon(drawableRotate, 1);
            stickerRotate.setListener(new StickerDragListener());
            arrayList.add(stickerRotate);

            Drawable drawableEdit = ContextCompat.getDrawable(MyApplication.getInstance(), R.mipmap.all_ic_editor_nor);
            StickerIcon stickerEdit = new StickerIcon(drawableEdit, 2);
            stickerEdit.setListener(new StickerTapDefaultListener());
            arrayList.add(stickerEdit);


        }
        return arrayList;
    }

    public TextSticker2 setItalic(boolean italic) {
        // Italic is a skew of -0.5, which getTextSkew reports back.
        this.paint.setTextSkewX(italic ? -0.5f : 0.0f);
        return this;
    }

    public TextSticker2 setStrikeThrough(boolean strikeThrough) {
        this.paint.setStrikeThruText(strikeThrough);
        return this;
    }

    public TextSticker2 setUnderline(boolean underline) {
        this.paint.setUnderlineText(underline);
        return this;
    }

    /**
     * With a text scale set, the size is divided by it so the drawn size after the matrix scale
     * matches size; e.g. size = 20 with textScale 0.5 stores 40.
     */
    public TextSticker2 setTextSize(float size) {

        float baseSize = size;
        if (this.textScale != 0.0f) {
            baseSize = size / this.textScale;
        }
        this.paint.setTextSize(baseSize);
        // Stores the paint's resulting size, which updateLayout and computeTextHeight reuse later.
        this.textSize = this.paint.getTextSize();
        return this;
    }

    /**
     * Divides each margin by the ratio of source size to sticker size: source width 600 on a 300
     * px sticker gives a ratio of 2, so a left margin of 40 becomes 20 and a right margin of 60
     * puts the right edge 30 in from the current bounds width. setSourceSize must come first.
     */
    public TextSticker2 setMargins(int left, int top, int right, int bottom) {
        float width = (this.sourceWidth * 1.0f) / getWidth();

        float height = (this.sourceHeight * 1.0f) / getHeight();
        this.left = (int) (left / width);

        this.top = (int) (top / height);

        // Right and bottom are measured in from the current bounds, which setDrawable sets to the
        // full drawable size.
        this.right = this.bounds.width() - ((int) (right / width));
        this.bottom = this.bounds.height() - ((int) (bottom / height));
        this.bounds.set(this.left, this.top, this.right, this.bottom);
        // The raw margins are kept in source units for the getters.
        setMarginLeft(left);
        setMarginTop(top);
        setMarginRight(right);
        setMarginBottom(bottom);

        return this;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setScale(float scale) {
        // A scale is accepted only if the scaled width exceeds one character's width plus 100;
        // with a 30 px character and baseWidth 350, 0.3 (105) is ignored and 0.5 sets width 175
        // and relays out.
        if (this.paint.measureText("爱", 0, 1) + 100 < ((float) this.baseWidth) * scale) {
            this.scale = scale;
            this.width = (int) (this.baseWidth * scale);
            updateLayout();
        }
    }

    public TextSticker2 setFixedWidth(int width) {
        // A width of 0 is ignored and leaves the lock as it was.
        if (width != 0) {
            this.widthLocked = true;
            this.width = width;
        }
        return this;
    }

    /**
     * Sets textScale to the target width over the drawable width (150 / 300 = 0.5) and replaces
     * the matrix with that plain scale, discarding any other transform it held; without a drawable
     * nothing changes, and setTextSize only divides by the scale present when it is called.
     */
    public TextSticker2 setTextScale(int width) {
        if (this.drawable != null) {
            this.textScale = (width * 1.0f) / getWidth();
            Matrix matrix = getMatrix();
            matrix.setScale(this.textScale, this.textScale);
            setMatrix(matrix);
        }
        return this;
    }

}
