/*
 * Holds a styled text entry that Gson can read from or write to JSON and that LitePal can store as
 * a database row through the inherited LitePalSupport methods. Besides text and name it keeps
 * style flags, font color, typeface id, URL and path, font size, a page length, a page-line flag
 * and a screenshot path. Accessors mostly assign or return fields as they are; getFontColor is the
 * one that substitutes a default, and isSelected carries a selection state that has no
 * SerializedName.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;

import org.litepal.crud.LitePalSupport;

public class VerticalFixedEntity extends LitePalSupport {
    
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("content")
    private String content;
    @SerializedName("time")
    private long time;
    /**
     * Gson uses the SerializedName keys, so JSON keeps the is prefix while the accessors follow
     * bean style as isBold and setBold.
     */
    @SerializedName("isBold")
    private boolean isBold;
    @SerializedName("isItalic")
    private boolean isItalic;
    @SerializedName("isUnderLine")
    private boolean isUnderLine;
    /**
     * Holds a packed ARGB int of the kind returned by Resources.getColor; a stored 0 is read as
     * unset by getFontColor.
     */
    @SerializedName("fontColor")
    private int fontColor;//字体颜色
    @SerializedName("fontTypefaceId")
    private int fontTypefaceId;//字体ID
    @SerializedName("fontTypefaceUrl")
    private String fontTypefaceUrl;//字体链接
    @SerializedName("fontTypefacePath")
    private String fontTypefacePath;// 字体路径
    @SerializedName("pageLine")
    private boolean pageLine;
    @SerializedName("pageLength")
    private int pageLength;//长度
    @SerializedName("fontSize")
    private int fontSize;//字体大小
    @SerializedName("screenshotPath")
    private String screenshotPath;//截图路径
    
    /**
     * Without a SerializedName Gson still writes and reads this field under its own name, because
     * Gson maps every non-static, non-transient field by default; being package-private, it can
     * also be set directly from this package.
     */
    boolean isSelected;
    
    @Override
    public String toString() {
        // Prints the raw fontColor, so an unset color shows as 0 here while getFontColor returns
        // the resource color.
        return "VerticalFixedEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", isBold=" + isBold +
                ", isItalic=" + isItalic +
                ", isUnderLine=" + isUnderLine +
                ", fontColor=" + fontColor +
                ", fontTypefaceId=" + fontTypefaceId +
                ", fontTypefaceUrl='" + fontTypefaceUrl + '\'' +
                ", fontTypefacePath='" + fontTypefacePath + '\'' +
                ", pageLine=" + pageLine +
                ", pageLength=" + pageLength +
                ", fontSize=" + fontSize +
                ", screenshotPath='" + screenshotPath + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
    
    public String getContent() {
        return content;
    }
    
    /**
     * A stored 0 counts as "unset" and falls back to the color000000 resource. Because of this, a
     * fully transparent color (0) can never be kept. Needs MyApplication.getInstance() to be initialised
     * first.
     */
    public int getFontColor() {
        // For example setFontColor(0xFFFF0000) returns 0xFFFF0000 unchanged, while a new object or
        // setFontColor(0) returns the resource color, which is looked up again on every call.
        return fontColor==0? MyApplication.getInstance().getResources().getColor(R.color.color000000): fontColor;
    }
    
    public int getFontSize() {
        return fontSize;
    }
    
    public int getFontTypefaceId() {
        return fontTypefaceId;
    }
    
    public String getFontTypefacePath() {
        return fontTypefacePath;
    }
    
    public String getFontTypefaceUrl() {
        return fontTypefaceUrl;
    }
    
    public long getId() {
        return id;
    }
    
    public String getName() {
        return name;
    }
    
    public int getPageLength() {
        return pageLength;
    }
    
    public String getScreenshotPath() {
        return screenshotPath;
    }
    
    public long getTime() {
        return time;
    }
    
    public boolean isBold() {
        return isBold;
    }
    
    public boolean isItalic() {
        return isItalic;
    }
    
    public boolean isPageLine() {
        return pageLine;
    }
    
    public boolean isSelected() {
        return isSelected;
    }
    
    public boolean isUnderLine() {
        return isUnderLine;
    }
    
    public void setBold(boolean bold) {
        isBold = bold;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    /**
     * Stores the value as given; passing 0 does not keep transparency, since getFontColor will
     * then return the default.
     */
    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }
    
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
    
    public void setFontTypefaceId(int fontTypefaceId) {
        this.fontTypefaceId = fontTypefaceId;
    }
    
    public void setFontTypefacePath(String fontTypefacePath) {
        this.fontTypefacePath = fontTypefacePath;
    }
    
    public void setFontTypefaceUrl(String fontTypefaceUrl) {
        this.fontTypefaceUrl = fontTypefaceUrl;
    }
    
    public void setId(long id) {
        this.id = id;
    }
    
    public void setItalic(boolean italic) {
        isItalic = italic;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setPageLength(int pageLength) {
        this.pageLength = pageLength;
    }
    
    public void setPageLine(boolean pageLine) {
        this.pageLine = pageLine;
    }
    
    public void setScreenshotPath(String screenshotPath) {
        this.screenshotPath = screenshotPath;
    }
    
    /**
     * Selection is part of the object's Gson output, so a serialized copy keeps whichever state
     * was set last.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    
    public void setTime(long time) {
        this.time = time;
    }
    
    public void setUnderLine(boolean underLine) {
        isUnderLine = underLine;
    }
    
}
