/*
 * Holds the data list of the api/language reply.
 */
package com.welmelio.peripage.mvp.model.entity;

import java.util.List;

/**
 * The language list of the api/language reply.
 */
public class LanguageInfo {

    /**
     * null when the reply has no data key.
     */
    private List<LanguageEntity> data;

    public List<LanguageEntity> getData() {
        return data;
    }

    public void setData(List<LanguageEntity> data) {
        this.data = data;
    }
}
