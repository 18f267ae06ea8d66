/*
 * Serializable holder for one app_conf string, whose getter maps null to an empty string, so
 * callers do not receive null from it.
 */
package com.welmelio.peripage.mvp.model.entity.mbrush;

import android.text.TextUtils;

import java.io.Serializable;

public class MbrushDevConfigPathEntity implements Serializable {

    String app_conf;

    public String getApp_conf() {
        return TextUtils.isEmpty(app_conf)?"":app_conf;
    }

    public void setApp_conf(String app_conf) {
        this.app_conf = app_conf;
    }
}
