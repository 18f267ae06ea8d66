/*
 * Persists the note drafts as one text column through LitePal, in the same single-row Base64 form
 * as the label drafts.
 */
package com.welmelio.peripage.mvp.model.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 说明: 便签草稿存储 (NoteDraftDao keeps one row), stored like LabelDraftEntity: drafts is Base64
 * text wrapping the Java-serialized list of drafts.
 */
public class NoteDraftEntity extends LitePalSupport {

    /**
     * Replacing this string replaces every saved note draft at once.
     */
    private String drafts;

    public String getDrafts() {
        return drafts;
    }

    public void setDrafts(String drafts) {
        this.drafts = drafts;
    }
}
