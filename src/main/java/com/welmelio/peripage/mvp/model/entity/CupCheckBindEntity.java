/*
 * Holds the server's is_bind answer as an int and offers isIs_bind as a boolean view of it.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 是否已绑定
public class CupCheckBindEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("is_bind")
    private int is_bind;//1有绑定 0没绑定,int类型

    public int getIs_bind() {
        return is_bind;
    }

    /**
     * Only exactly 1 counts as bound: 0, any other number, or a missing key (which defaults to 0)
     * all give false.
     */
    public boolean isIs_bind() {
        return is_bind == 1;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    @Override
    public String toString() {
        return "CupCheckBindEntity{" +
                "is_bind=" + is_bind +
                '}';
    }
}
