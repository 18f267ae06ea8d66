/*
 * Carries the name and address of one picked icon. Getters and setters are plain field accessors,
 * so a key missing from the JSON leaves its field null.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An icon picked in the Flutter icon page (event 10231), parsed from its "data" JSON.
 */
public class BusinessLabelIconEntity {

    @SerializedName("name")
    private String name;

    /**
     * Address the label editor loads the icon picture from.
     */
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    // The label editors parse it with fastjson, which fills a bean through its setters.
    public void setName(String name) { this.name = name; }
    public void setUrl(String url) { this.url = url; }
}
