/*
 * Serializable holder for one conf string, whose getter returns an empty string instead of null.
 */
package com.welmelio.peripage.mvp.model.entity.mbrush;

import android.text.TextUtils;

import java.io.Serializable;

public class MbrushDevConfigEntity implements Serializable {

    String conf;

    public String getConf() {
        return TextUtils.isEmpty(conf)?"":conf;
    }

    public void setConf(String conf) {
        this.conf = conf;
    }
}
