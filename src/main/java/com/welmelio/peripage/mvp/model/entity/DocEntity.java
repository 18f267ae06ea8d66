/*
 * Plain bean for a help document reply, filled through its setters; either field may be null
 * depending on what the reply carried.
 */
package com.welmelio.peripage.mvp.model.entity;

/**
 * 文档 (api/doc/): the content of a help document, or the address of its page.
 */
public class DocEntity {

    /**
     * Page address used when the document is shown as a link rather than inline content.
     */
    private String uri;

    private String content;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
