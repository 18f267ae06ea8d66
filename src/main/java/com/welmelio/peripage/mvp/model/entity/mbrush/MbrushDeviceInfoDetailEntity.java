/*
 * Serializable holder for a single info string, whose getInfo returns an empty string when the
 * field is null or empty.
 */
package com.welmelio.peripage.mvp.model.entity.mbrush;

import android.text.TextUtils;

import java.io.Serializable;

public class MbrushDeviceInfoDetailEntity implements Serializable {

    String info;

    public String getInfo() {
        return TextUtils.isEmpty(info) ? "" : info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

}
