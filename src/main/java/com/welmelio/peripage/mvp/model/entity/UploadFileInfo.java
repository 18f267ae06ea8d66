/*
 * Holds the address of an uploaded file.
 */
package com.welmelio.peripage.mvp.model.entity;

/**
 * A file uploaded to api/file/oss: where it can be read.
 */
public class UploadFileInfo {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
