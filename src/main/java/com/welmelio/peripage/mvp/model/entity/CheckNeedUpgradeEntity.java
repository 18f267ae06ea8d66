/*
 * Holds an upgrade-check reply from JSON: an id, a version, a file uri and name, and individual,
 * mode, remark and content strings. Only content, file_uri and version have getters, and each
 * returns "" for null or empty, so a reply without file_uri yields "" rather than null.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CheckNeedUpgradeEntity {

    @SerializedName("id")
    private long id;
    @SerializedName("version")
    private String version;
    @SerializedName("file_uri")
    private String file_uri;
    @SerializedName("individual")
    private String individual;
    @SerializedName("mode")
    private String mode;
    @SerializedName("file_name")
    private String file_name;
    @SerializedName("remark")
    private String remark;
    @SerializedName("content")
    private String content;

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public String getFile_uri() {
        return TextUtils.isEmpty(file_uri) ? "" : file_uri;
    }

    public String getVersion() {
        return TextUtils.isEmpty(version) ? "" : version;
    }

    // DeviceInfoPresenter parses the reply with fastjson, which fills a bean through its setters.
    public void setContent(String content) { this.content = content; }
    /**
     * These setters store values as given, so a null set here still reads back as "" through the
     * getter.
     */
    public void setFile_uri(String file_uri) { this.file_uri = file_uri; }
    public void setVersion(String version) { this.version = version; }

    /**
     * Prints every field except remark.
     */
    @Override
    public String toString() {
        return "CheckNeedUpgradeEntity{" +
                "id=" + id +
                ", version='" + version + '\'' +
                ", file_uri='" + file_uri + '\'' +
                ", individual='" + individual + '\'' +
                ", mode='" + mode + '\'' +
                ", file_name='" + file_name + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
