/*
 * Carries basic information about an AR video: file content, file path, an extra "more" string and
 * a long creation time. The fields are public, so callers can use them directly or through the
 * getters and setters, which add no logic.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 说明:AR视频基本信息实体类
 */
public class ARVideoInfoEntity implements Serializable {

    @SerializedName("file_content")
    public String file_content;

    @SerializedName("file_path")
    public String file_path;

    @SerializedName("more")
    public String more;

    /**
     * Held as a long, unlike the int create_time in ARAlbumInfoEntity, so the two values cannot be
     * assigned to each other without a cast.
     */
    @SerializedName("create_time")
    public long create_time;

    public long getCreate_time() {
        return create_time;
    }

    public String getFile_content() {
        return file_content;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getMore() {
        return more;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFile_content(String file_content) {
        this.file_content = file_content;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setMore(String more) {
        this.more = more;
    }
}
