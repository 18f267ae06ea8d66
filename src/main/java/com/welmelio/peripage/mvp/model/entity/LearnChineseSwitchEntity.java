/*
 * Holds a single integer switch, hand_enable, read from JSON under the same key.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LearnChineseSwitchEntity implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = 1L;

    /**
     * Starts at 2, and keeps that value when the JSON omits the key; no other values are checked.
     */
    @SerializedName("hand_enable")
    private int     hand_enable = 2;

    public int getHand_enable() {
        return hand_enable;
    }

    public void setHand_enable(int hand_enable) {
        this.hand_enable = hand_enable;
    }

    @Override
    public String toString() {
        return "LearnChineseSwitchEntity{" +
                "hand_enable=" + hand_enable +
                '}';
    }
}
