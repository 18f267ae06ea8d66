/*
 * Describes a time sticker: the date and time parts it shows, the patterns used to format them, a
 * period marker, and how its text is drawn (size, alignment, typeface source, spacing, italic,
 * bold, underline and strike-through). Gson maps each field to its annotated JSON key, and LitePal
 * can store it. Either constructor sets the type and the date-time parts, and the styling fields
 * are then set one by one. Several string getters swap null or empty values for fixed defaults, so
 * readers get a usable value while the field itself stays unset.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;
import android.view.Gravity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 时间贴纸信息类
 */
public class TimeStickerInfoEntity extends LitePalSupport implements Serializable {
    /**
     * 时间类型
     */
    @SerializedName("timeType")
    private int timeType;

    /**
     * 时间年
     */
    @SerializedName("year")
    private int year;

    /**
     * 时间月
     */
    @SerializedName("month")
    private int month;

    /**
     * 时间日
     */
    @SerializedName("day")
    private int day;

    /**
     * 时间时
     */
    @SerializedName("hour")
    private int hour;

    /**
     * 时间分
     */
    @SerializedName("min")
    private int min;

    /**
     * 时间秒
     */
    @SerializedName("second")
    private int second;

    /**
     * 日期格式，为空时使用yyyy-MM-dd
     */
    @SerializedName("dateFormat")
    private String dateFormat;

    /**
     * 时间格式，为空时使用HH:mm
     */
    @SerializedName("timeFormat")
    private String timeFormat;

    /**
     * 上午,am，下午，pm
     */
    @SerializedName("period")
    private String period;

    /**
     * 贴纸字号
     */
    @SerializedName("textSize")
    private int textSize = 16;

    /**
     * 文字对齐方式
     */
    @SerializedName("textGravity")
    private int textGravity = Gravity.CENTER;

    /**
     * 文字字体id，若为本地路径，则设为"-1"
     */
    @SerializedName("textTypefaceId")
    private String textTypefaceId;

    /**
     * 文字字体本地路径，若为字体资源id，则设为""
     */
    @SerializedName("textTypefacePath")
    private String textTypefacePath;

    /**
     * 文字字体下载地址
     */
    @SerializedName("textTypefaceUrl")
    private String textTypefaceUrl;

    /**
     * 文字行间距
     */
    @SerializedName("textLineSpace")
    private float textLineSpace;

    /**
     * 文字字符间距
     */
    @SerializedName("textLetterSpace")
    private float textLetterSpace;

    /**
     * 文字倾斜
     */
    @SerializedName("textItalic")
    private float textItalic;

    /**
     * 加粗
     */
    @SerializedName("textBold")
    private boolean textBold;

    /**
     * 下划线
     */
    @SerializedName("textUnderline")
    private boolean textUnderline;

    /**
     * 删除线
     */
    @SerializedName("isStrikeThruText")
    private boolean isStrikeThruText;

    /**
     * Leaves second at 0 and both pattern fields null, so getDateFormat returns "yyyy-MM-dd" and
     * getTimeFormat returns "HH:mm". Period and all typeface strings stay null.
     */
    public TimeStickerInfoEntity(int timeType, int year, int month, int day, int hour, int min) {
        this.timeType = timeType;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
    }

    /**
     * Passing null or "" for either pattern reads back the same as the shorter constructor does
     * for that pattern. Both constructors keep textSize 16 and centered gravity from the field
     * initializers.
     */
    public TimeStickerInfoEntity(int timeType, int year, int month, int day, int hour, int min, int second, String dateFormat, String timeFormat) {
        this.timeType = timeType;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.second = second;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
    }

    public int getTimeType() {
        return timeType;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getSecond() {
        return second;
    }

    /**
     * Null and "" both fall back. The fallback lives only in this getter, so Gson, which writes
     * fields rather than getters, still sees the unset value.
     */
    public String getDateFormat() {
        return TextUtils.isEmpty(dateFormat) ? "yyyy-MM-dd" : dateFormat;
    }

    /**
     * Falls back to "HH:mm" in the same way, and that default holds hours and minutes only, with
     * no seconds letter.
     */
    public String getTimeFormat() {
        return TextUtils.isEmpty(timeFormat) ? "HH:mm" : timeFormat;
    }

    public String getPeriod() {
        return period;
    }

    /**
     * Reads Gravity.CENTER, which centers on both axes, until setTextGravity replaces it.
     */
    public int getTextGravity() {
        return textGravity;
    }

    /**
     * Returns "-1" for a null or empty id, the same value the field comment gives for a local-path
     * font, so an unset id and a local font look alike here.
     */
    public String getTextTypefaceId() {
        return TextUtils.isEmpty(textTypefaceId) ? "-1" : textTypefaceId;
    }

    /**
     * Returns "" for null or empty, so an unset path matches the resource-id case described on the
     * field.
     */
    public String getTextTypefacePath() {
        return TextUtils.isEmpty(textTypefacePath) ? "" : textTypefacePath;
    }

    /**
     * Returns "" instead of null, so a missing download address can be tested with isEmpty.
     */
    public String getTextTypefaceUrl() {
        return TextUtils.isEmpty(textTypefaceUrl) ? "" : textTypefaceUrl;
    }

    public float getTextLineSpace() {
        return textLineSpace;
    }

    public float getTextLetterSpace() {
        return textLetterSpace;
    }

    /**
     * Reads 16 for objects built through either constructor until setTextSize changes it.
     */
    public int getTextSize() {
        return textSize;
    }

    public float getTextItalic() {
        return textItalic;
    }

    public boolean isTextBold() {
        return textBold;
    }

    public boolean isTextUnderline() {
        return textUnderline;
    }

    public boolean isStrikeThruText() {
        return isStrikeThruText;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * Stores the pattern unchecked, and null or "" reads back as "yyyy-MM-dd".
     */
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public void setTextTypefaceId(String textTypefaceId) {
        this.textTypefaceId = textTypefaceId;
    }

    public void setTextTypefacePath(String textTypefacePath) {
        this.textTypefacePath = textTypefacePath;
    }

    public void setTextTypefaceUrl(String textTypefaceUrl) {
        this.textTypefaceUrl = textTypefaceUrl;
    }

    public void setTextLineSpace(float textLineSpace) {
        this.textLineSpace = textLineSpace;
    }

    public void setTextLetterSpace(float textLetterSpace) {
        this.textLetterSpace = textLetterSpace;
    }

    public void setTextItalic(float textItalic) {
        this.textItalic = textItalic;
    }

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
    }

    public void setTextUnderline(boolean textUnderline) {
        this.textUnderline = textUnderline;
    }

    public void setStrikeThruText(boolean strikeThruText) {
        isStrikeThruText = strikeThruText;
    }

    /**
     * Stores the pattern unchecked, and an empty string reads back as "HH:mm" through
     * getTimeFormat.
     */
    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }
}
