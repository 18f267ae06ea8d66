/*
 * Holds one string, device, behind a getter and setter; it stays null until setDevice is called.
 */
package com.welmelio.peripage.mvp.model.entity.request;

/**
 * 切换图片参数 (api/basic/switch_image): the device the images are for.
 */
public class SwitchImageBean {

    private String device;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
