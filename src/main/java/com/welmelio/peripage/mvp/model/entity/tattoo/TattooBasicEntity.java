/*
 * Holds one int flag, tattoo_new_icon, behind a getter and setter; it is 0 until it is set or
 * filled by deserialization.
 */
package com.welmelio.peripage.mvp.model.entity.tattoo;

/**
 * 纹身机基础信息: whether the tattoo printer is marked new in the device picker (saved as "KEY_TATTOO_BASIC").
 */
public class TattooBasicEntity {

    private int tattoo_new_icon;

    public int getTattoo_new_icon() {
        return tattoo_new_icon;
    }

    public void setTattoo_new_icon(int tattoo_new_icon) {
        this.tattoo_new_icon = tattoo_new_icon;
    }
}
