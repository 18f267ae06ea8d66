/*
 * Stores one saved horizontal text item with its styling (bold, italic, underline, color, size and
 * typeface) and its page settings; it is persisted through LitePal and mapped to JSON by its Gson
 * names. getFontColor treats a stored 0 as unset and falls back to an application color resource,
 * so it depends on the running MyApplication instance. The typeface is described three ways, by
 * id, by remote URL and by local path, and the class keeps all three independently without
 * deriving one from another. isSelected holds the selection state alongside the saved fields.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;

import org.litepal.crud.LitePalSupport;

public class TransverseFixedEntity extends LitePalSupport {

    /**
     * 横版文字
     */

    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("content")
    private String content;
    @SerializedName("time")
    private long time;
    @SerializedName("isBold")
    private boolean isBold;
    @SerializedName("isItalic")
    private boolean isItalic;
    @SerializedName("isUnderLine")
    private boolean isUnderLine;
    /**
     * A stored 0 is read as unset, so getFontColor never returns 0 directly.
     */
    @SerializedName("fontColor")
    private int fontColor;  //字体颜色
    @SerializedName("fontTypefaceId")
    private int fontTypefaceId;
    @SerializedName("fontTypefaceUrl")
    private String fontTypefaceUrl;     //字体参数url
    @SerializedName("fontTypefacePath")
    private String fontTypefacePath;     //字体参数本地路径
    @SerializedName("pageLine")
    private boolean pageLine; //是否纸张
    @SerializedName("pageLength")
    private int pageLength;  //长度
    /**
     * Starts at 22, so a newly built item has a size before any setter or JSON value changes it.
     */
    @SerializedName("fontSize")
    private int fontSize = 22;  //字体大小

    @SerializedName("screenshotPath")
    private String screenshotPath; //硬盘地址

    /**
     * 是否选中
     */
    boolean isSelected;



    public String getContent() {
        return content;
    }

    /**
     * Resolves R.color.color000000 through MyApplication.getInstance() each time the stored value
     * is 0, and relies on that call returning the running application.
     */
    public int getFontColor() {
        if (fontColor == 0) {
            return MyApplication.getInstance().getResources().getColor(R.color.color000000);
        }
        return fontColor;
    }

    /**
     * 字体大小
     */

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

    /**
     * Returned as stored, 0 until set; nothing here ties it to the content length.
     */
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
     * Setting 0 brings the fallback color back on the next getFontColor call.
     */
    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * Stores any value as given; no range check is made here.
     */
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
     * Changes only this flag, which toString also reports.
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

    /**
     * Prints the raw fontColor field, so an unset color shows as 0 here while getFontColor returns
     * the fallback color.
     */
    @Override
    public String toString() {
        return "TransverseFixedEntity{" +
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
}
