/*
 * Pairs an image File with a local media path string in a plain mutable holder. Neither field has
 * a default, so both getters return null until their setter is called.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.File;

public class CompressEntity {
    @SerializedName("file")
    private File file;//图片文件

    @SerializedName("localMediaPath")
    private String localMediaPath;

    public File getFile() {
        return file;
    }

    public String getLocalMediaPath() {
        return localMediaPath;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setLocalMediaPath(String localMediaPath) {
        this.localMediaPath = localMediaPath;
    }

    @Override
    public String toString() {
        return "CompressEntity{" +
                "localMediaPath='" + localMediaPath + '\'' +
                ", file=" + file +
                '}';
    }
}
