/*
 * Holds the serial number text returned by the device.
 */
package com.welmelio.peripage.mvp.model.entity.mbrush;

/**
 * The serial number the device answers with; it may hold several lines, the last being the
 * number itself.
 */
public class MbrushDeviceSnEntity {

    /**
     * Package-private; fastjson fills it through setSn. Callers split the lines and take the last
     * one.
     */
    String sn;

    public String getSn() {
        return sn;
    }

    // MbrushMangerPresenter parses it with fastjson, which fills a bean through its setters.
    public void setSn(String sn) { this.sn = sn; }
}
