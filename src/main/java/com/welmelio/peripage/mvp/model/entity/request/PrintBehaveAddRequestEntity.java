/*
 * Holds the data for a print-behaviour add request as a mutable bean. Callers fill it through the
 * setters, and Gson writes the private fields to a JSON object whose keys are the @SerializedName
 * values. The String getters never return null: they give an empty string for a null or empty
 * field. The int getters and getFile_json return the stored value unchanged. The class implements
 * Serializable, so an instance can also be written and read back with Java object serialization.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 打印行为添加接口请求实体
 */
public class PrintBehaveAddRequestEntity implements Serializable {
    /**
     * Fixed stream version, so a serialized instance stays readable after compatible field
     * changes; a different value makes reading an old stream throw InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("lang_type")
    private int lang_type;
    @SerializedName("sn")
    private String sn;
    @SerializedName("type_id")
    private int type_id;
    @SerializedName("mobile_uuid")
    private String mobile_uuid;
    @SerializedName("mobile_type")
    private String mobile_type;
    @SerializedName("mobile_os")
    private String mobile_os;
    @SerializedName("blue_name")
    private String blue_name;
    @SerializedName("blue_mac")
    private String blue_mac;
    @SerializedName("blue_version")
    private String blue_version;
    @SerializedName("print_status")
    private String print_status;
    @SerializedName("print_remark")
    private String print_remark;
    @SerializedName("pri_id")
    private int pri_id;
    @SerializedName("ft_id")
    private int ft_id;
    @SerializedName("pa_id")
    private int pa_id;
    @SerializedName("mode_id")
    private int mode_id;
    @SerializedName("nd_id")
    private int nd_id;
    @SerializedName("th_id")
    private int th_id;
    @SerializedName("pri_num")
    private int pri_num;
    @SerializedName("page_num")
    private int page_num;
    @SerializedName("is_erase")
    private int is_erase;
    @SerializedName("filter")
    private String filter;
    @SerializedName("pai_ban")
    private String pai_ban;
    @SerializedName("other_act")
    private String other_act;
    @SerializedName("file_json")
    private List<String> file_json;

    /**
     * Returns "" when blue_mac is null or has length 0, since TextUtils.isEmpty treats both as
     * empty, so an unset field yields "" rather than null. Gson reads fields, not getters, so this
     * replacement only affects Java callers.
     */
    public String getBlue_mac() {
        return TextUtils.isEmpty(blue_mac) ? "" : blue_mac;
    }

    public String getBlue_name() {
        return TextUtils.isEmpty(blue_name) ? "" : blue_name;
    }

    public String getBlue_version() {
        return TextUtils.isEmpty(blue_version) ? "" : blue_version;
    }

    /**
     * Unlike the String getters, no substitution is made: this returns null until setFile_json has
     * stored a list.
     */
    public List<String> getFile_json() {
        return file_json;
    }

    public String getFilter() {
        return TextUtils.isEmpty(filter) ? "" : filter;
    }

    /**
     * The int getters return the raw field; an int that was never set reads as Java's default 0.
     */
    public int getFt_id() {
        return ft_id;
    }

    public int getIs_erase() {
        return is_erase;
    }

    public int getLang_type() {
        return lang_type;
    }

    public String getMobile_os() {
        return TextUtils.isEmpty(mobile_os) ? "" : mobile_os;
    }

    public String getMobile_type() {
        return TextUtils.isEmpty(mobile_type) ? "" : mobile_type;
    }

    public String getMobile_uuid() {
        return TextUtils.isEmpty(mobile_uuid) ? "" : mobile_uuid;
    }

    public int getMode_id() {
        return mode_id;
    }

    public int getNd_id() {
        return nd_id;
    }

    public String getOther_act() {
        return TextUtils.isEmpty(other_act) ? "" : other_act;
    }

    public int getPa_id() {
        return pa_id;
    }

    public int getPage_num() {
        return page_num;
    }

    public String getPai_ban() {
        return TextUtils.isEmpty(pai_ban) ? "" : pai_ban;
    }

    public int getPri_id() {
        return pri_id;
    }

    public int getPri_num() {
        return pri_num;
    }

    /**
     * As with each String getter, an empty remark and no remark both read back as "".
     */
    public String getPrint_remark() {
        return TextUtils.isEmpty(print_remark) ? "" : print_remark;
    }

    public String getPrint_status() {
        return TextUtils.isEmpty(print_status) ? "" : print_status;
    }

    /**
     * Same empty-string rule as the other String getters, so through this method a missing sn
     * cannot be told apart from an explicitly empty one.
     */
    public String getSn() {
        return TextUtils.isEmpty(sn) ? "" : sn;
    }

    public int getTh_id() {
        return th_id;
    }

    public int getType_id() {
        return type_id;
    }

    /**
     * Setters store the argument as given, null included; the empty-string replacement happens
     * only when the getter reads it.
     */
    public void setBlue_mac(String blue_mac) {
        this.blue_mac = blue_mac;
    }

    public void setBlue_name(String blue_name) {
        this.blue_name = blue_name;
    }

    public void setBlue_version(String blue_version) {
        this.blue_version = blue_version;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * in this request.
     */
    public void setFile_json(List<String> file_json) {
        this.file_json = file_json;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setFt_id(int ft_id) {
        this.ft_id = ft_id;
    }

    public void setIs_erase(int is_erase) {
        this.is_erase = is_erase;
    }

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

    public void setMode_id(int mode_id) {
        this.mode_id = mode_id;
    }

    public void setNd_id(int nd_id) {
        this.nd_id = nd_id;
    }

    public void setOther_act(String other_act) {
        this.other_act = other_act;
    }

    public void setPa_id(int pa_id) {
        this.pa_id = pa_id;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPai_ban(String pai_ban) {
        this.pai_ban = pai_ban;
    }

    public void setPri_id(int pri_id) {
        this.pri_id = pri_id;
    }

    public void setPri_num(int pri_num) {
        this.pri_num = pri_num;
    }

    public void setPrint_remark(String print_remark) {
        this.print_remark = print_remark;
    }

    public void setPrint_status(String print_status) {
        this.print_status = print_status;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTh_id(int th_id) {
        this.th_id = th_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    @Override
    public String toString() {
        // Built from the raw fields, not the getters, so an unset String prints as sn='null',
        // which looks the same as the text null. file_json prints through the list's toString, for
        // example [a, b].
        return "PrintBehaveAddRequestEntity{" +
                "lang_type=" + lang_type +
                ", sn='" + sn + '\'' +
                ", type_id=" + type_id +
                ", mobile_uuid='" + mobile_uuid + '\'' +
                ", mobile_type='" + mobile_type + '\'' +
                ", mobile_os='" + mobile_os + '\'' +
                ", blue_name='" + blue_name + '\'' +
                ", blue_mac='" + blue_mac + '\'' +
                ", blue_version='" + blue_version + '\'' +
                ", print_status='" + print_status + '\'' +
                ", print_remark='" + print_remark + '\'' +
                ", pri_id=" + pri_id +
                ", ft_id=" + ft_id +
                ", pa_id=" + pa_id +
                ", mode_id=" + mode_id +
                ", nd_id=" + nd_id +
                ", th_id=" + th_id +
                ", pri_num=" + pri_num +
                ", page_num=" + page_num +
                ", is_erase=" + is_erase +
                ", filter='" + filter + '\'' +
                ", pai_ban='" + pai_ban + '\'' +
                ", other_act='" + other_act + '\'' +
                ", file_json=" + file_json +
                '}';
    }
}
