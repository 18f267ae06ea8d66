/*
 * A shared Gson model for several server responses: each call fills only the keys it sends, and
 * any absent key keeps the Java default. That default is 0 for every int flag and null for every
 * String. Unlike most entities in this package, the String getters return raw values, so uri,
 * image_uri, uri2 and uuid must be null-checked by callers. The int fields are read as plain
 * numbers and carry no boolean helpers.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//通用请求返回 javabean
public class CommonReqBean implements Serializable {

    /**
     * Fixed so that Java-serialized instances stay compatible; changing it breaks reading
     * previously serialized data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * "id": "",
     * "uri": "",
     * "image_uri": "",
     * "uri2": "",
     * "uuid": "",
     * "is_authorize": 0,
     * "is_booster": 0,
     * "voucher": 1,
     * "is_new_version": 0,
     * "is_a4_filter_printe": 0
     * "是否过关 : 0未过关卡 1成功过关",int类型
     */

    @SerializedName(value = "id")
    private int id;
    /**
     * Returned unchanged by getUri; it is null when the response omitted "uri".
     */
    @SerializedName(value = "uri")
    private String uri;
    @SerializedName(value = "image_uri")
    private String image_uri;
    @SerializedName(value = "uri2")
    private String uri2;
    @SerializedName(value = "uuid")
    private String uuid;
    @SerializedName(value = "is_authorize")
    private int is_authorize;
    @SerializedName(value = "is_booster")
    private int is_booster;
    @SerializedName(value = "voucher")
    private int voucher;
    @SerializedName(value = "is_new_version")
    private int is_new_version;
    @SerializedName(value = "is_a4_filter_printe")
    private int is_a4_filter_printe;
    /**
     * Per the note above, 0 means the level was not passed and 1 means it was; a response without
     * "is_pass" reads as 0, that is, not passed.
     */
    @SerializedName(value = "is_pass")
    private int is_pass;

    public int getId() {
        return id;
    }

    /**
     * No empty-string fallback here, unlike CupHomeBanneEntity; null comes back when "image_uri"
     * was absent.
     */
    public String getImage_uri() {
        return image_uri;
    }

    public int getIs_a4_filter_printe() {
        return is_a4_filter_printe;
    }

    public int getIs_authorize() {
        return is_authorize;
    }

    public int getIs_booster() {
        return is_booster;
    }

    public int getIs_new_version() {
        return is_new_version;
    }

    public int getIs_pass() {
        return is_pass;
    }

    public String getUri() {
        return uri;
    }

    public String getUri2() {
        return uri2;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVoucher() {
        return voucher;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setIs_a4_filter_printe(int is_a4_filter_printe) {
        this.is_a4_filter_printe = is_a4_filter_printe;
    }

    public void setIs_authorize(int is_authorize) {
        this.is_authorize = is_authorize;
    }

    public void setIs_booster(int is_booster) {
        this.is_booster = is_booster;
    }

    public void setIs_new_version(int is_new_version) {
        this.is_new_version = is_new_version;
    }

    public void setIs_pass(int is_pass) {
        this.is_pass = is_pass;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUri2(String uri2) {
        this.uri2 = uri2;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }
}
