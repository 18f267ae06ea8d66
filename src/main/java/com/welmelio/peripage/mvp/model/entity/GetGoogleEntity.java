/*
 * Wraps the Google help text returned by the server with a plain getter and setter.
 */
package com.welmelio.peripage.mvp.model.entity;

/**
 * Google 说明文档 (api/basic/google): its content is shown as a web page.
 */
public class GetGoogleEntity {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
