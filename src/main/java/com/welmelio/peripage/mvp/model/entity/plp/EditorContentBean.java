/*
 * Holds the editable state of one label element: its type, a date and time, QR and barcode
 * content, text with its style, emoji settings, and the Bitmaps rendered from them. Fields carry
 * Gson @SerializedName keys. Several have non-zero defaults (a date format name, CODE_39 with the
 * name "CODE39", text size 52, align "LEFT", emoji id -1, emoji type 1, emoji size 100f), and a
 * new instance keeps them until a setter replaces them. Only getQrCodeContent, getBarCodeContent
 * and getTextContent turn null or empty into ""; every other getter returns the raw field.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.zxing.BarcodeFormat;

public class EditorContentBean {

    @SerializedName("type")
    private String type;
    @SerializedName("time")
    private String time;


    //TODO 日期相关
    @SerializedName("timeDateType")
    private String timeDateType = "EDITOR_ADD_TIME_DATE_YMDHM";
    /**
     * The five date and time parts are ints that default to 0 and are not range-checked, so a
     * month of 13 is stored as given. Nothing keeps them in step with the time string or with
     * timeDateType.
     */
    @SerializedName("timeYear")
    private int timeYear;
    @SerializedName("timeMonth")
    private int timeMonth;
    @SerializedName("timeDay")
    private int timeDay;
    @SerializedName("timeHour")
    private int timeHour;
    @SerializedName("timeMinute")
    private int timeMinute;

    //TODO 二维码相关
    @SerializedName("qrCodeContent")
    private String qrCodeContent;
    /**
     * The QR bitmap is stored apart from qrCodeContent. Changing the content does not redraw or
     * clear it, so the old image stays until setQrCodeBitmap is called.
     */
    @SerializedName("qrCodeBitmap")
    private Bitmap qrCodeBitmap;

    //TODO 条形码相关
    @SerializedName("barCodeType")
    private BarcodeFormat barCodeType = BarcodeFormat.CODE_39;
    /**
     * barCodeName starts as "CODE39" to match the CODE_39 default of barCodeType, but the two
     * setters are independent. Calling setBarCodeType alone leaves the name at its old value.
     */
    @SerializedName("barCodeName")
    private String barCodeName = "CODE39";
    @SerializedName("barCodeContent")
    private String barCodeContent;
    /**
     * barCodeWidth starts at 0 and can only be written through setBarCodeWidth.
     */
    @SerializedName("barCodeWidth")
    private int barCodeWidth = 0;
    /**
     * Like the QR bitmap, this image is not rebuilt when barCodeContent changes.
     */
    @SerializedName("barCodeBitmap")
    private Bitmap barCodeBitmap;

    //TODO 文字相关
    @SerializedName("textContent")
    private String textContent;//文字内容
    /**
     * textType starts as the keyboard text type string and has no accessor in this class.
     */
    @SerializedName("textType")
    private String textType = "EDITOR_ADD_TEXT_KEY_BOARD";//文字类型 ， 键盘，以图片形式或者云打印机形式
    /**
     * textSize is an int that starts at 52 and has no range check in its setter.
     */
    @SerializedName("textSize")
    private int textSize = 52;//文字大小
    /**
     * Starts as "LEFT", but getTextAlign returns the raw field, so calling setTextAlign(null)
     * makes it return null.
     */
    @SerializedName("textAlign")
    private String textAlign = "LEFT";//文字对齐方式
    @SerializedName("textItalic")
    private boolean textItalic;//是否是斜体
    @SerializedName("textBold")
    private boolean textBold;//是否是加粗
    @SerializedName("textStrikeThru")
    private boolean textStrikeThru;//是否是删除线
    @SerializedName("textUnderline")
    private boolean textUnderline;//是否是加下划线

    /**
     * textFontID defaults to 0 and textFontURL to null. The two are set separately and are not
     * checked against each other.
     */
    @SerializedName("textFontID")
    private int textFontID;//文字的样式
    @SerializedName("textFontURL")
    private String textFontURL;//文字的样式存储地址

    //TODO 文字+表情的方式
    @SerializedName("emojiContentState")
    private boolean emojiContentState;//判断是文字还是表情+文字的形式
    /**
     * emojiID starts at -1, so a new instance reports -1 until setEmojiID stores a real id.
     */
    @SerializedName("emojiID")
    private int emojiID = -1;//表情的ID
    /**
     * emojiType starts at 1 and the setter accepts any int without checking it.
     */
    @SerializedName("emojiType")
    private int emojiType = 1;//表情的类型  1//官方表情，2是用户自定义的表情
    @SerializedName("emojiSize")
    private float emojiSize = 100f;//emoji大小  默认100
    @SerializedName("emojiURI")
    private String emojiURI;//emoji

    //TODO 表情打印相关
    @SerializedName("emojiBitmap")
    private Bitmap emojiBitmap;
    /**
     * emojiURL holds a Bitmap, not a string.
     */
    @SerializedName("emojiURL")
    private Bitmap emojiURL;//保存的表情+文字的bitmap
    /**
     * emojiWidth and emojiHeight are doubles that default to 0.0. Only the height has a getter
     * here.
     */
    @SerializedName("emojiWidth")
    private double emojiWidth;//保存的表情+文字的bitmap的宽度
    @SerializedName("emojiHeight")
    private double emojiHeight;//保存的表情+文字的bitmap的高度

    /*************************************************************************************/
    public String getTextAlign() {
        // Returns the field as stored, so it gives "LEFT" on a fresh instance and null after
        // setTextAlign(null).
        return textAlign;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeDateType(String timeDateType) {
        this.timeDateType = timeDateType;
    }

    public int getTimeYear() {
        return timeYear;
    }

    public void setTimeYear(int timeYear) {
        this.timeYear = timeYear;
    }

    public int getTimeMonth() {
        return timeMonth;
    }

    public void setTimeMonth(int timeMonth) {
        this.timeMonth = timeMonth;
    }

    public int getTimeDay() {
        return timeDay;
    }

    public void setTimeDay(int timeDay) {
        this.timeDay = timeDay;
    }

    public int getTimeHour() {
        return timeHour;
    }

    public void setTimeHour(int timeHour) {
        this.timeHour = timeHour;
    }

    public int getTimeMinute() {
        return timeMinute;
    }

    public void setTimeMinute(int timeMinute) {
        this.timeMinute = timeMinute;
    }

    public String getTimeDateType() {
        return timeDateType;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so unset content comes back as "". Content "abc"
     * comes back unchanged.
     */
    public String getQrCodeContent() {
        return TextUtils.isEmpty(qrCodeContent) ? "" : qrCodeContent;
    }

    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

    public Bitmap getQrCodeBitmap() {
        return qrCodeBitmap;
    }

    public void setQrCodeBitmap(Bitmap qrCodeBitmap) {
        this.qrCodeBitmap = qrCodeBitmap;
    }

    public BarcodeFormat getBarCodeType() {
        return barCodeType;
    }

    public void setBarCodeType(BarcodeFormat barCodeType) {
        this.barCodeType = barCodeType;
    }

    public String getBarCodeName() {
        return barCodeName;
    }

    public void setBarCodeName(String barCodeName) {
        this.barCodeName = barCodeName;
    }

    public String getBarCodeContent() {
        return TextUtils.isEmpty(barCodeContent) ? "" : barCodeContent;
    }

    public void setBarCodeContent(String barCodeContent) {
        this.barCodeContent = barCodeContent;
    }

    public void setBarCodeWidth(int barCodeWidth) {
        this.barCodeWidth = barCodeWidth;
    }

    public Bitmap getBarCodeBitmap() {
        return barCodeBitmap;
    }

    public void setBarCodeBitmap(Bitmap barCodeBitmap) {
        this.barCodeBitmap = barCodeBitmap;
    }

    public String getTextContent() {
        return TextUtils.isEmpty(textContent) ? "" : textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public boolean getTextItalic() {
        return textItalic;
    }

    public void setTextItalic(boolean textItalic) {
        this.textItalic = textItalic;
    }

    public boolean getTextBold() {
        return textBold;
    }

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
    }

    public boolean isTextStrikeThru() {
        return textStrikeThru;
    }

    public void setTextStrikeThru(boolean textStrikeThru) {
        this.textStrikeThru = textStrikeThru;
    }

    public boolean getTextUnderline() {
        return textUnderline;
    }

    public void setTextUnderline(boolean textUnderline) {
        this.textUnderline = textUnderline;
    }

    public boolean isEmojiContentState() {
        return emojiContentState;
    }

    public void setEmojiContentState(boolean emojiContentState) {
        this.emojiContentState = emojiContentState;
    }

    /**
     * Returns -1 on a fresh instance because of the field default.
     */
    public int getEmojiID() {
        return emojiID;
    }

    public void setEmojiID(int emojiID) {
        this.emojiID = emojiID;
    }

    public int getEmojiType() {
        return emojiType;
    }

    public void setEmojiType(int emojiType) {
        this.emojiType = emojiType;
    }

    public float getEmojiSize() {
        return emojiSize;
    }

    public void setEmojiSize(float emojiSize) {
        this.emojiSize = emojiSize;
    }

    public String getEmojiURI() {
        // Returns the URI as stored, which is null until setEmojiURI is called.
        return emojiURI;
    }

    public void setEmojiURI(String emojiURI) {
        this.emojiURI = emojiURI;
    }

    public Bitmap getEmojiBitmap() {
        return emojiBitmap;
    }

    public void setEmojiBitmap(Bitmap emojiBitmap) {
        this.emojiBitmap = emojiBitmap;
    }

    public void setEmojiWidth(double emojiWidth) {
        this.emojiWidth = emojiWidth;
    }

    public double getEmojiHeight() {
        return emojiHeight;
    }

    public void setEmojiHeight(double emojiHeight) {
        this.emojiHeight = emojiHeight;
    }

    public int getTextFontID() {
        return textFontID;
    }

    public void setTextFontID(int textFontID) {
        this.textFontID = textFontID;
    }

    public String getTextFontURL() {
        return textFontURL;
    }

    public void setTextFontURL(String textFontURL) {
        this.textFontURL = textFontURL;
    }
}
