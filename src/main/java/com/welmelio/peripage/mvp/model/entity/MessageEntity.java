/*
 * Holds one message list item parsed by Gson: status, answer team and type strings, content,
 * create_time, ids, and a MemberBean with a screen name and head image URI. String getters turn
 * null or empty into "", while getMember returns null when the key is absent.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MessageEntity {
    @SerializedName("status")
    private int status;
    @SerializedName("answer_team")
    private String answer_team;
    @SerializedName("answer_type")
    private String answer_type;
    @SerializedName("content")
    private String content;
    @SerializedName("create_time")
    private int create_time;
    @SerializedName("id")
    private long id;
    /**
     * A long, so values beyond the int range parse; getEvent_id gives 0 when the key is missing.
     */
    @SerializedName("event_id")
    private long event_id;
    @SerializedName("member")
    private MemberBean member;
    @SerializedName("record_date")
    private String record_date;

    public String getAnswer_team() {
        return TextUtils.isEmpty(answer_team) ? "" : answer_team;
    }

    public String getAnswer_type() {
        return TextUtils.isEmpty(answer_type) ? "" : answer_type;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public long getEvent_id() {
        return event_id;
    }

    public MemberBean getMember() {
        return member;
    }

    /**
     * Its getters return "" rather than null for a missing screen_name or head_uri, so an absent
     * member field needs no null check once the MemberBean itself exists.
     */
    public static class MemberBean {
        @SerializedName("screen_name")
        private String screen_name;
        @SerializedName("head_uri")
        private String head_uri;

        public String getHead_uri() {
            return TextUtils.isEmpty(head_uri) ? "" : head_uri;
        }

        public String getScreen_name() {
            return TextUtils.isEmpty(screen_name) ? "" : screen_name;
        }

    }
}
