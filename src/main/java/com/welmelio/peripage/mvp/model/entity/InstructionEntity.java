/*
 * Plain bean for a manual reply, filled through setters. Either field is null when the reply lacks
 * it.
 */
package com.welmelio.peripage.mvp.model.entity;

/**
 * 说明书 (api/doc/): title and HTML content of a product manual.
 */
public class InstructionEntity {

    private String title;

    /**
     * HTML body of the manual, shown as a web page.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
