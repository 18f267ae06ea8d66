/*
 * Holds the server's reply about access to AI image recognition: a permission flag, the daily
 * limit, the uses left and the time left. Gson fills each field from the snake_case key in its
 * @SerializedName. Values are read only through the getters, and remain_seconds has no getter, so
 * it shows up only in toString.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * AI 识图前获取的权限与每日次数信息
 */
public class OcrAiBasicBean {

    /**
     * "hand" : 1,
     "day_num" : 50,
     "remain_num" : 50,
     "remain_seconds" : 3505185448,
     "remain_seconds_ms" : 3422016 毫秒
     */

    @SerializedName("hand")  // 是否权限 1 权限 0 无权限
    private int hand;
    @SerializedName("day_num")  // 每日限制次数
    private int day_num;
    @SerializedName("remain_num")  // 当日剩余次次数
    private int remain_num;
    @SerializedName("remain_seconds")  // 当日剩余时间秒
    private long remain_seconds;
    @SerializedName("remain_seconds_ms")  // 当日剩余时间毫秒
    private long remain_seconds_ms;

    public int getDay_num() {
        return day_num;
    }

    public int getHand() {
        return hand;
    }

    public int getRemain_num() {
        return remain_num;
    }

    /**
     * In milliseconds, unlike remain_seconds; each is its own server field and neither is computed
     * from the other here.
     */
    public long getRemain_seconds_ms() {
        return remain_seconds_ms;
    }

    @Override
    public String toString() {
        return "OcrAiBasicBean{" +
                "hand=" + hand +
                ", day_num=" + day_num +
                ", remain_num=" + remain_num +
                ", remain_seconds=" + remain_seconds +
                ", remain_seconds_ms=" + remain_seconds_ms +
                '}';
    }
}
