/*
 * Keeps one saved banner print: its name, the text to print, the save time, vertical or horizontal
 * layout, italic style, font id, URL and path, page length, letter spacing and a preview
 * screenshot path. Because it extends LitePalSupport, records can be saved and read through
 * LitePal. isSelected has no Gson annotation and is only set through setSelected.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.LitePalSupport;

/**
 * 说明: 横幅打印记录实体类
 */
public class BannerPrintEntity extends LitePalSupport {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name; //记录名称

    @SerializedName("content")
    private String content; //打印的文字

    @SerializedName("time")
    private long time; //保存时间

    /**
     * Boolean getters and setters drop the "is" prefix (isVertical()/setVertical), and the same
     * holds for isItalic and isSelected.
     */
    @SerializedName("isVertical")
    private boolean isVertical;  //是否垂直打印，false则水平

    @SerializedName("isItalic")
    private boolean isItalic; //是否倾斜

    @SerializedName("fontTypefaceId")
    private int fontTypefaceId; //字体编号

    @SerializedName("fontTypefaceUrl")
    private String fontTypefaceUrl;

    @SerializedName("fontTypefacePath")
    private String fontTypefacePath;

    @SerializedName("pageLength")
    private int pageLength;

    /**
     * Stored as a float, so whole-number spacing values still keep any fraction.
     */
    @SerializedName("spacing")
    private float spacing; //打印字间隔

    @SerializedName("screenshotPath")
    private String screenshotPath; //打印记录预览截图路径


    //是否被选中
    boolean isSelected;

    public String getContent() {
        return content;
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

    /**
     * id is set through setId and has its own "id" JSON key.
     */
    public long getId() { return id; }

    public String getName() {
        return name;
    }

    public int getPageLength() { return pageLength; }

    public String getScreenshotPath() { return screenshotPath; }

    public float getSpacing() {
        return spacing;
    }

    public long getTime() {
        return time;
    }

    public boolean isItalic() {
        return isItalic;
    }

    /**
     * Reports the in-memory selection flag, which starts false on every new object.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setId(long id) { this.id = id; }

    /**
     * Takes the value as given with no check against isVertical, so italic and vertical can both
     * be true.
     */
    public void setItalic(boolean italic) {
        isItalic = italic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageLength(int pageLength) { this.pageLength = pageLength; }

    public void setScreenshotPath(String screenshotPath) { this.screenshotPath = screenshotPath; }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    /**
     * Includes every field, isSelected too, so two objects that differ only in selection print
     * differently.
     */
    @Override
    public String toString() {
        return "BannerPrintEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", isVertical=" + isVertical +
                ", isItalic=" + isItalic +
                ", fontTypefaceId=" + fontTypefaceId +
                ", fontTypefaceUrl='" + fontTypefaceUrl + '\'' +
                ", fontTypefacePath='" + fontTypefacePath + '\'' +
                ", pageLength=" + pageLength +
                ", spacing=" + spacing +
                ", screenshotPath='" + screenshotPath + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
