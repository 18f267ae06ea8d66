/*
 * Stores the editor's length setting: an alignment name, a manual-length flag and a size that
 * starts at 26.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

//记录当前保存的长度
public class EditorSettingLengthBean {

    @SerializedName("lengAlignType")
    private String lengAlignType;

    @SerializedName("lengthType")
    private boolean lengthType;//true 手动

    /**
     * The 26 applies to objects built with new; the setter accepts any int with no bounds check.
     */
    @SerializedName("lengthSize")
    private int lengthSize = 26;

    /**
     * Falls back to "LEFT" when the stored alignment is null or empty, so callers always get a
     * non-empty name.
     */
    public String getLengAlignType() {
        if (TextUtils.isEmpty(lengAlignType)) {
            return "LEFT";
        } else {
            return lengAlignType;
        }
    }

    public int getLengthSize() {
        return lengthSize;
    }

    public boolean isLengthType() {
        return lengthType;
    }

    public void setLengAlignType(String lengAlignType) {
        this.lengAlignType = lengAlignType;
    }

    public void setLengthSize(int lengthSize) {
        this.lengthSize = lengthSize;
    }

    public void setLengthType(boolean lengthType) {
        this.lengthType = lengthType;
    }
}
