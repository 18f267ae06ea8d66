/*
 * Holds one message thread parsed by Gson: the message text, images, type, a device number and a
 * list of AnswerBean replies. Each reply has its own content, images, timestamps, an accept flag
 * and a MemberBean with a screen name and head image. String getters turn null or empty into "",
 * and image getters turn a missing list into a new empty one. getAnswer and getMember return null
 * when their keys are absent.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation sits on the class line itself, which Java allows; Gson binds the answer key to
 * this field as usual.
 */
public class MessageDetailEntity {@SerializedName("answer")
private List<AnswerBean> answer;
    /**
     * A long, so ids beyond the int range parse.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("content")
    private String content;
    @SerializedName("image_uri")
    private List<String> image_uri;
    @SerializedName("status")
    private int status;
    @SerializedName("create_time")
    private int create_time;
    @SerializedName("type")
    private int type;
    @SerializedName("cate_id")
    private int cate_id;
    @SerializedName("devices_no")
    private String devices_no;

    /**
     * Unlike getImage_uri, this has no fallback: it returns null when the JSON has no answer key.
     */
    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getDevices_no() {
        return TextUtils.isEmpty(devices_no) ? "" : devices_no;
    }

    public List<String> getImage_uri() {
        return null == image_uri ? new ArrayList<>() : image_uri;
    }

    public int getType() {
        return type;
    }

    public static class AnswerBean {
        @SerializedName("id")
        private int id;
        @SerializedName("answer_team")
        private String answer_team;
        @SerializedName("status")
        private int status;
        @SerializedName("content")
        private String content;
        @SerializedName("image_uris")
        private List<String> image_uris;
        @SerializedName("answer_time")
        private int answer_time;
        @SerializedName("create_time")
        private int create_time;
        /**
         * The only AnswerBean field with a setter, so it is the one reply value that can change
         * after parsing. The change lives only in this object.
         */
        @SerializedName("use_accept")
        private int use_accept;
        @SerializedName("member")
        private MemberBean member;

        public String getAnswer_team() {
            return TextUtils.isEmpty(answer_team) ? "" : answer_team;
        }

        public String getContent() {
            return TextUtils.isEmpty(content) ? "" : content;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public List<String> getImage_uris() {
            return null == image_uris ? new ArrayList<>() : image_uris;
        }

        /**
         * Null when the member key is missing, so check before reading the screen name or
         * head_uri.
         */
        public MemberBean getMember() {
            return member;
        }

        public int getUse_accept() {
            return use_accept;
        }

        public void setUse_accept(int use_accept) {
            this.use_accept = use_accept;
        }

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
}
