/*
 * Written out with Gson as an object whose one key is "insert"; only a setter exists because the
 * entity is only written out.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One text run of a page handed to the Flutter graphic editor ("content" is a JSON list of these).
 */
public class GraphicEditorPageEntity {

    /**
     * Text of this run.
     */
    @SerializedName("insert")
    private String insert;

    public void setInsert(String insert) {
        this.insert = insert;
    }
}
