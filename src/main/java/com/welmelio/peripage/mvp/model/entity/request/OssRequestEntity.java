/*
 * Holds one string, type, behind a getter and setter; it stays null until setType is called.
 */
package com.welmelio.peripage.mvp.model.entity.request;

/**
 * 上传参数 (api/file/oss): the storage type of the file.
 */
public class OssRequestEntity {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
