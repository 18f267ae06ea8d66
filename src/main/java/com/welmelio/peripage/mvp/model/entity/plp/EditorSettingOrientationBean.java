/*
 * Holds a single rotate flag for the editor's orientation setting, read and written by Gson under
 * the key rotate.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

public class EditorSettingOrientationBean {

    @SerializedName("rotate")
    private boolean rotate;

    public boolean isRotate() {
        return rotate;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }
}
