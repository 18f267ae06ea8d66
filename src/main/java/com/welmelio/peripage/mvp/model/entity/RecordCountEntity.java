/*
 * Holds the push count returned by the server.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 说明: 推题次数统计的结果.
 */
public class RecordCountEntity {

    /**
     * 0 when the reply lacks count.
     */
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    // WrongExtrapolationPresenter parses the count with fastjson, which fills a bean through its setters.
    public void setCount(int count) { this.count = count; }
}
