/*
 * Holds the address returned after an upload.
 */
package com.welmelio.peripage.mvp.model.entity;

/**
 * 上传结果 (api/file/oss): where the uploaded file can be read.
 */
public class OssEntity {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
