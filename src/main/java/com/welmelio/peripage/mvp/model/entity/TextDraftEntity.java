/*
 * Records one text sticker as a draft that can be saved and restored. Both constructors call the
 * superclass with the draft and sticker, then copyText reads the text fields from the
 * TextSticker2. Text size is the only value divided by scale here. Margins, layout width, spacing
 * and skew are copied as the sticker reports them. The no-argument constructor leaves every field
 * at its default for LitePal to fill in.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.sticker.TextSticker2;
import app.sticker2.Sticker;

/**
 * 草稿文字贴纸类: the text and its style of a text sticker (TextSticker2), plain or inside a bubble.
 * Sizes are kept in dp: the constructors divide the sticker's pixel values by the scale they are
 * given (the screen density), and the editors multiply them back when they restore the sticker.
 */
public class TextDraftEntity extends DraftStickerEntity implements Serializable {

    /**
     * The raw text; null on an empty constructor until LitePal fills it.
     */
    @SerializedName("editContent")
    private String editContent;

    /**
     * Text size in dp, truncated to int by copyText.
     */
    @SerializedName("textSize")
    private int textSize;

    @SerializedName("textBold")
    private boolean textBold;

    /**
     * The text skew; -0.5 is italic.
     */
    @SerializedName("textItalic")
    private float textItalic;

    @SerializedName("textUnderline")
    private boolean textUnderline;

    @SerializedName("strikeThru")
    private boolean strikeThru;

    /**
     * 0 left, 1 center, 2 right.
     */
    @SerializedName("textGravity")
    private int textGravity;

    @SerializedName("textColor")
    private int textColor;

    /**
     * Letter spacing as the sticker reports it; it is not divided by scale.
     */
    @SerializedName("textLetterSpace")
    private float textLetterSpace;

    /**
     * Line spacing as a multiplier, which needs no scaling.
     */
    @SerializedName("textLineSpace")
    private float textLineSpace;

    /**
     * "-1" (or "0") for the default font.
     */
    @SerializedName("textTypefaceId")
    private String textTypefaceId;

    /**
     * Local font file path.
     */
    @SerializedName("textTypefacePath")
    private String textTypefacePath;

    /**
     * Font alias value kept with the draft.
     */
    @SerializedName("textTypefaceUrl")
    private String textTypefaceUrl;

    /**
     * Key of the bubble image file; empty for a plain text sticker.
     */
    @SerializedName("bubbleId")
    private String bubbleId;

    /**
     * Text area inside the bubble image, in px.
     */
    @SerializedName("paddingLeft")
    private int paddingLeft;

    @SerializedName("paddingTop")
    private int paddingTop;

    @SerializedName("paddingRight")
    private int paddingRight;

    @SerializedName("paddingBottom")
    private int paddingBottom;

    /**
     * Layout width as the sticker reports it; it is not divided by scale.
     */
    @SerializedName("scaleTextWidth")
    private int scaleTextWidth;

    /** For LitePal, which builds a stored sticker through its constructor with the fewest parameters. */
    public TextDraftEntity() {
    }

    /**
     * Constructor for note drafts; the sticker must be a TextSticker2, or the cast in this call
     * throws ClassCastException.
     */
    public TextDraftEntity(DraftDataEntity draftDataEntity, Sticker sticker, float scale) {
        // The superclass records the shared sticker state first; the text fields are added after
        // it.
        super(draftDataEntity, sticker);
        copyText((TextSticker2) sticker, scale);
    }

    /**
     * Constructor for label drafts; same cast rule and same copy as the note draft constructor.
     */
    public TextDraftEntity(LabelDraft labelDraft, Sticker sticker, float scale) {
        super(labelDraft, sticker);
        copyText((TextSticker2) sticker, scale);
    }

    /**
     * Reads every text property in one place, so both draft kinds store the same fields.
     */
    private void copyText(TextSticker2 sticker, float scale) {
        editContent = sticker.getContent();
        // Pixels to dp with truncation: 50 px at scale 3 gives 16.67, stored as 16, so a restored
        // sticker can be slightly smaller.
        textSize = (int) (sticker.getEffectiveTextSize() / scale);
        textBold = sticker.isFakeBold();
        // Skew is copied raw: 0 normal, -0.5 italic.
        textItalic = sticker.getTextSkew();
        textUnderline = sticker.isUnderline();
        strikeThru = sticker.isStrikeThrough();
        textGravity = sticker.getGravity();
        textColor = sticker.getTextColor();
        textLetterSpace = sticker.getLetterSpacing();
        textLineSpace = sticker.getLineSpacingScale();
        // Gives the default id when no font is set, so the value is never left empty.
        textTypefaceId = sticker.getFontIdOrDefault();
        textTypefacePath = sticker.getFontFamily();
        textTypefaceUrl = sticker.getFontAlias();
        // The sticker's label holds the bubble key; empty means no bubble.
        bubbleId = sticker.getLabel();
        // Margins are copied in px without dividing by scale, so they match the bubble image
        // pixels.
        paddingLeft = sticker.getMarginLeft();
        paddingTop = sticker.getMarginTop();
        paddingRight = sticker.getMarginRight();
        paddingBottom = sticker.getMarginBottom();
        // The current layout width is kept so a restored sticker wraps its text at the same width.
        scaleTextWidth = sticker.getLayoutWidth();
    }

    public String getEditContent() {
        return editContent;
    }

    public int getTextSize() {
        return textSize;
    }

    public boolean isTextBold() {
        return textBold;
    }

    public float getTextItalic() {
        return textItalic;
    }

    public boolean isTextUnderline() {
        return textUnderline;
    }

    public boolean isStrikeThru() {
        return strikeThru;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextLetterSpace() {
        return textLetterSpace;
    }

    public float getTextLineSpace() {
        return textLineSpace;
    }

    public String getTextTypefaceId() {
        return textTypefaceId;
    }

    public String getTextTypefacePath() {
        return textTypefacePath;
    }

    public String getTextTypefaceUrl() {
        return textTypefaceUrl;
    }

    public String getBubbleId() {
        return bubbleId;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getScaleTextWidth() {
        return scaleTextWidth;
    }
}
