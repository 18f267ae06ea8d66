/*
 * Persists the label drafts as one text column through LitePal; the Base64 and serialization steps
 * run outside this class.
 */
package com.welmelio.peripage.mvp.model.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 说明: 标签草稿存储 (LabelDraftDao keeps one row). drafts is Base64 text wrapping the
 * Java-serialized List of StickerDraft.
 */
public class LabelDraftEntity extends LitePalSupport {

    /**
     * One encoded string for the whole list, so saving replaces every draft at once.
     */
    private String drafts;

    public String getDrafts() {
        return drafts;
    }

    public void setDrafts(String drafts) {
        this.drafts = drafts;
    }
}
