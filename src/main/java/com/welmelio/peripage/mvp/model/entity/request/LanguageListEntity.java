/*
 * Holds one string behind a getter and setter; it starts null, and Gson omits null fields by
 * default, so an unset category sends no key.
 */
package com.welmelio.peripage.mvp.model.entity.request;

/**
 * 语言列表参数 (api/language): an empty category asks for every language.
 */
public class LanguageListEntity {

    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
