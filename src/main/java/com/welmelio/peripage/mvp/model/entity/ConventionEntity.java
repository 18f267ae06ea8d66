/*
 * A convention (motto) record that Gson can read from JSON and that LitePal, through
 * LitePalSupport, can store in the local database. It keeps the text both as plain content and as
 * HTML, along with the line spacing, a modification time and the path of a screenshot preview.
 * String getters turn null or empty into "". isSelected is an extra flag used by screen logic next
 * to the stored fields.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.LitePalSupport;

/**
 * 公约实体
 */
public class ConventionEntity extends LitePalSupport {

//            "id": "1",
//            "name": "可爱",
//            "content": "一次只想一件事,一件事只需一次成功",
//            "contentHtml": "<body><div style='line-height:1.5;'><font size='3' <font face='Times New Roman'>&nbsp;一次只想一件事,一件事只需一次成功</font></div></body>",
//            "spacing": 1.5,
//            "time": 1242435345345,(当前时间)
//            "screenshotPath": "你的截图路径"

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;//公约名称
    @SerializedName("content")
    private String content;//公约文字内容
    @SerializedName("contentHtml")
    private String contentHtml;//公约文字内容 HTML
    /**
     * Line-height multiplier: the sample value 1.5 matches line-height:1.5 inside the sample
     * contentHtml.
     */
    @SerializedName("spacing")
    private float spacing;//公约行间距
    /**
     * Stored as a long; the sample marks it as the current time, given as a 13-digit millisecond
     * value.
     */
    @SerializedName("time")
    private long time;//修改时间
    @SerializedName("screenshotPath")
    private String screenshotPath;//公约预览图(截图文件path)

    //是否被选中了（逻辑用）
    boolean isSelected;

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public String getContentHtml() {
        return TextUtils.isEmpty(contentHtml) ? "" : contentHtml;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getScreenshotPath() {
        return TextUtils.isEmpty(screenshotPath) ? "" : screenshotPath;
    }

    public float getSpacing() {
        return spacing;
    }

    public long getTime() {
        return time;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScreenshotPath(String screenshotPath) {
        this.screenshotPath = screenshotPath;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Shows raw fields, so null strings print as "null" instead of the "" that the getters
        // return.
        return "ConventionEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", contentHtml='" + contentHtml + '\'' +
                ", spacing=" + spacing +
                ", time=" + time +
                ", screenshotPath='" + screenshotPath + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
