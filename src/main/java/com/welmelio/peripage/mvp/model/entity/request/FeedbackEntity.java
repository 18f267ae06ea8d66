/*
 * Gson-serialized feedback submission: the reported text, telephone, email, contact, phone model,
 * app and OTA versions, two image URIs, a type, a category, a bluetooth id, a use_model string and
 * a language code. The caller fills it through the setters, and Gson writes every field under its
 * annotated key. Unset strings stay null, which Gson's default settings leave out. Unset numbers
 * stay 0 and are always written, so an unset type or category cannot be told apart from an
 * explicit 0.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class FeedbackEntity {
    /**
     * A long, so ids above Integer.MAX_VALUE (2147483647) fit without overflow.
     */
    @SerializedName("bluetooth_id")
    private long bluetooth_id;
    @SerializedName("content")
    private String content;//反馈的问题
    @SerializedName("tel_no")
    private String tel_no;
    @SerializedName("devices")
    private String devices;//手机型号
    @SerializedName("email")
    private String email;
    @SerializedName("type")
    private int type; //反馈的类型
    @SerializedName("category")
    private int category;
    @SerializedName("version")
    private String version;
    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("contact")
    private String contact;
    @SerializedName("image_uri")
    private String image_uri;
    /**
     * Gson writes the annotated key, not the field name. The field can be renamed without changing
     * the request, but editing the string printe_image_uri changes the JSON key.
     */
    @SerializedName("printe_image_uri")
    private String printe_image_uri;
    @SerializedName("ota_version")
    private String ota_version;
    @SerializedName("use_model")
    private String use_model;

    public void setBluetooth_id(long bluetooth_id) {
        this.bluetooth_id = bluetooth_id;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setOta_version(String ota_version) {
        this.ota_version = ota_version;
    }

    public void setPrinte_image_uri(String printe_image_uri) {
        this.printe_image_uri = printe_image_uri;
    }

    public void setTel_no(String tel_no) {
        this.tel_no = tel_no;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUse_model(String use_model) {
        this.use_model = use_model;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints lang_type, bluetooth_id, type and category first, in a different order from the field
     * declarations. The order shapes only this text, not what Gson writes.
     */
    @Override
    public String toString() {
        return "FeedbackEntity{" +
                "lang_type=" + lang_type +
                ", bluetooth_id=" + bluetooth_id +
                ", type=" + type +
                ", category" + category +
                ", content='" + content + '\'' +
                ", tel_no='" + tel_no + '\'' +
                ", devices='" + devices + '\'' +
                ", version='" + version + '\'' +
                ", contact='" + contact + '\'' +
                ", email='" + email + '\'' +
                ", image_uri='" + image_uri + '\'' +
                ", printe_image_uri='" + printe_image_uri + '\'' +
                ", ota_version='" + ota_version + '\'' +
                ", use_model='" + use_model + '\'' +
                '}';
    }
}
