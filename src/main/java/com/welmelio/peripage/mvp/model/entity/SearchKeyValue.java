/*
 * Holds one option of a searched question, read by Gson with the optionValue key.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One answer option of a searched question. Serializable because SearchQuestionBean travels
 * between screens with its options.
 */
public class SearchKeyValue implements Serializable {

    /**
     * The option's HTML, which may hold an image tag.
     */
    @SerializedName("optionValue")
    private String optionValue;

    /**
     * Never returns null: a missing value becomes an empty string, so rendering needs no null
     * check.
     */
    public String getOptionValue() {
        return optionValue == null ? "" : optionValue;
    }
}
