/*
 * Plain holder for one string; getContent returns null until content is assigned.
 */
package com.welmelio.peripage.mvp.model.entity;

/**
 * 协议内容 (api/doc/agreement): the agreement text shown in CommonWebActivity.
 */
public class AgreementEntity {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
