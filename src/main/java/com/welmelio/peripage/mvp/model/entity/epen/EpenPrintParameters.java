/*
 * Holds print options: a copy count and three on/off switches. Gson creates the object through the
 * implicit no-arg constructor, so any key missing from the JSON keeps its default. The same keys
 * are used when the object is written back to JSON.
 */
package com.welmelio.peripage.mvp.model.entity.epen;

import com.google.gson.annotations.SerializedName;

public class EpenPrintParameters {
    /**
     * count :1
     * originalImg : true
     * originalText: true
     * translation : true
     */

    @SerializedName("count")
    private int count = 1;

    @SerializedName("originalImg")
    private boolean originalImg = true;

    @SerializedName("originalText")
    private boolean originalText = true;

    @SerializedName("translation")
    private boolean translation = true;

    public int getCount() {
        return count;
    }

    public boolean isOriginalImg() {
        return originalImg;
    }

    public boolean isOriginalText() {
        return originalText;
    }

    public boolean isTranslation() {
        return translation;
    }

    /**
     * Stores any int unchecked; 0 or a negative count passes through unchanged.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setOriginalImg(boolean originalImg) {
        this.originalImg = originalImg;
    }

    public void setOriginalText(boolean originalText) {
        this.originalText = originalText;
    }

    public void setTranslation(boolean translation) {
        this.translation = translation;
    }

    @Override
    public String toString() {
        return "EpenPrintParameters{" +
                "count=" + count +
                ", originalImg=" + originalImg +
                ", originalText=" + originalText +
                ", translation=" + translation +
                '}';
    }
}
