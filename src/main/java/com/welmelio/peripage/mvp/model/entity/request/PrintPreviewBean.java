/*
 * Carries print-preview parameters that Gson writes to JSON under the camelCase keys given by
 * @SerializedName; the class has only setters and toString, so callers set the values and
 * serialization reads them.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class PrintPreviewBean {

    @SerializedName("userId")
    private int userId;
    /**
     * fileId is a long, so it can hold ids above 2147483647 that the int userId could not.
     */
    @SerializedName("fileId")
    private long fileId;
    @SerializedName("landscape")
    private boolean landscape;
    @SerializedName("fitMode")
    private int fitMode;
    @SerializedName("rotate")
    private boolean rotate;

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setFitMode(int fitMode) {
        this.fitMode = fitMode;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "PrintPreviewBean{" +
                "userId=" + userId +
                ", fileId=" + fileId +
                ", landscape=" + landscape +
                ", fitMode=" + fitMode +
                ", rotate=" + rotate +
                '}';
    }
}
