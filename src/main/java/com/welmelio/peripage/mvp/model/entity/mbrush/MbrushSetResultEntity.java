package com.welmelio.peripage.mvp.model.entity.mbrush;

/**
 * The device's answer to a configuration write; status is "ok" on success.
 */
public class MbrushSetResultEntity {

    String status;

    public String getStatus() {
        return status;
    }
}
