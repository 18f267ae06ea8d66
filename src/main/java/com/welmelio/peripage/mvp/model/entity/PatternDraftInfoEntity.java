/*
 * Caches the text settings of a template draft: content, orientation, text size and font file
 * path. Extending LitePalSupport lets LitePal store these objects as rows in its local database,
 * and the SerializedName keys let Gson read and write the same fields as JSON. Getters return the
 * raw values, so unset strings come back null and unset ints come back 0.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * Describe: 模版草稿文字内容缓存
 */
public class PatternDraftInfoEntity extends LitePalSupport implements Serializable {
    @SerializedName("content")
    private String content;  //文字内容
    @SerializedName("orientation")
    private int orientation; //当前排列方式方向
    @SerializedName("text_size")
    private int text_size; //文字大小
    @SerializedName("ttf_path")
    private String ttf_path; //字体路径

    public String getContent() {
        return content;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getText_size() {
        return text_size;
    }

    public String getTtf_path() {
        return ttf_path;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setText_size(int text_size) {
        this.text_size = text_size;
    }

    public void setTtf_path(String ttf_path) {
        this.ttf_path = ttf_path;
    }
}
