/*
 * Holds the current print progress as a count and a float progress value. Both are 0 unless the
 * two-argument constructor, a setter or Gson sets them under the keys count and progress.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe:当前打印进度
 */
public class PrintPorgress implements Serializable {
    @SerializedName("count")
    private int count = 0;
    @SerializedName("progress")
    private float progress = 0;

    public PrintPorgress() {
    }

    public PrintPorgress(int count, float progress) {
        this.count = count;
        this.progress = progress;
    }

    public int getCount() {
        return count;
    }

    public float getProgress() {
        return progress;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
