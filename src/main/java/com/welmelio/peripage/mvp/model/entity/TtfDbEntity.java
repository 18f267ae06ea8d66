/*
 * Stores a font record through LitePal: its id, name, preview image, remote TTF file, creation
 * time, selection flag and local file path. The String getters turn null or empty into "", so
 * callers can use isEmpty instead of null checks, while the setters store values as given.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class TtfDbEntity extends LitePalSupport implements Serializable {

    /**
     * Kept under the key ttfId, separate from the row id that LitePal assigns to each saved
     * record.
     */
    @SerializedName("ttfId")
    private int ttfId;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("file_ttf")
    private String file_ttf;
    @SerializedName("create_time")
    private long create_time;
    /**
     * Saved with the record, so the selection survives reloading from the database.
     */
    @SerializedName("select")
    private boolean select;
    /**
     * Local path of the font file; getLocalFile_ttf returns "" when none has been stored.
     */
    @SerializedName("localFile_ttf")
    private String localFile_ttf;


    /**
     * Returned as stored, 0 when never set.
     */
    public long getCreate_time() {
        return create_time;
    }

    /**
     * Remote file location, returned as "" when missing so callers can test it with isEmpty.
     */
    public String getFile_ttf() {
        return TextUtils.isEmpty(file_ttf) ? "" : file_ttf;
    }

    public String getImage() {
        return TextUtils.isEmpty(image) ? "" : image;
    }

    public String getLocalFile_ttf() {
        return TextUtils.isEmpty(localFile_ttf) ? "" : localFile_ttf;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getTtfId() {
        return ttfId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFile_ttf(String file_ttf) {
        this.file_ttf = file_ttf;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocalFile_ttf(String localFile_ttf) {
        this.localFile_ttf = localFile_ttf;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTtfId(int ttfId) {
        this.ttfId = ttfId;
    }

    @Override
    public String toString() {
        return "TtfEntity{" +
                "ttfId=" + ttfId +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", file_ttf='" + file_ttf + '\'' +
                ", localFile_ttf='" + localFile_ttf + '\'' +
                ", create_time=" + create_time +
                ", select=" + select +
                '}';
    }

}
