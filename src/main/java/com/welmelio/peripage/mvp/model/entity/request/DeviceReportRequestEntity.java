/*
 * Setter-only JSON payload with a language code, phone UUID, type and OS strings, and an integer
 * source_type. Here the phone keys are snake_case (mobile_uuid, mobile_type, mobile_os), unlike
 * the camelCase keys in DeviceConnectRequestEntity, so the two classes produce different JSON even
 * for the same values.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class DeviceReportRequestEntity {

    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("mobile_uuid")
    private String mobile_uuid;
    @SerializedName("mobile_type")
    private String mobile_type;
    @SerializedName("mobile_os")
    private String mobile_os;
    /**
     * Defaults to 0 when not set, and that 0 is still written to the JSON.
     */
    @SerializedName("source_type")
    private int source_type;
    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setMobile_os(String mobile_os) {
        this.mobile_os = mobile_os;
    }

    public void setMobile_type(String mobile_type) {
        this.mobile_type = mobile_type;
    }

    public void setMobile_uuid(String mobile_uuid) {
        this.mobile_uuid = mobile_uuid;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    @Override
    public String toString() {
        return "DeviceReportRequestEntity{" +
                "lang_type=" + lang_type +
                ", mobile_uuid='" + mobile_uuid + '\'' +
                ", mobile_type='" + mobile_type + '\'' +
                ", mobile_os='" + mobile_os + '\'' +
                ", source_type=" + source_type +
                '}';
    }
}
