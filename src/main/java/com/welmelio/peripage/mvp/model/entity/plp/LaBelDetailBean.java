/*
 * Holds a label from the user's list: id, title, owner, category, paper, a raw content string,
 * image and thumbnail URIs, record time, status and creation time, filled by Gson from the listed
 * keys. Only content and title have getters, and both turn null or empty into ""; the other fields
 * have no accessor and appear only in toString.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

//我的标签列表，标签详情
public class LaBelDetailBean {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("category")
    private int category;
    @SerializedName("paper_id")
    private int paper_id;
    @SerializedName("content")
    private String content; //标签原始数据:exp: [{"type"：“emjoji", "text": "：-）"},{“type"："text", "text": "Message"},{“type"："image", "text": "base64ags"},{“type"："vedio", "text": "base64ags"},{“type"："time", "text": "2017-01-02"},{“type"："qrcode", "text": "{"id"：“123", "info“：”message"}"},{“type”："barcode" ], { "id"：“123", "info“：”message"}}]
    @SerializedName("image_uri")
    private String image_uri; //标签全图
    @SerializedName("thumb_uri")
    private String thumb_uri; //标签缩略图
    @SerializedName("record_time")
    private String record_time;
    @SerializedName("status")
    private int status;
    /**
     * create_time is an int here, whereas GetUserPlpLabelBean stores create_time as a long.
     */
    @SerializedName("create_time")
    private int create_time;

    /**
     * Returns the content as one unparsed string; turning it into items is left to the caller.
     */
    public String getContent() {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            return content;
        }

    }

    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        } else {
            return title;
        }
    }

    /**
     * Prints the raw fields, so an unset title or content shows as null here, not as the "" the
     * getters return.
     */
    @Override
    public String toString() {
        return "LaBelDetailBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", user_id='" + user_id + '\'' +
                ", category=" + category +
                ", paper_id=" + paper_id +
                ", content='" + content + '\'' +
                ", image_uri='" + image_uri + '\'' +
                ", thumb_uri='" + thumb_uri + '\'' +
                ", record_time='" + record_time + '\'' +
                ", status=" + status +
                ", create_time=" + create_time +
                '}';
    }
}
