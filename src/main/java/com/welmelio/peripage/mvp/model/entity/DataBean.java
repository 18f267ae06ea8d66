/*
 * Wraps a question-search reply: callers read status and code to decide success and then parse the
 * data string a second time into the type they expect.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the question-search answers: status 1 or code 2000000 means success, and data then
 * holds the payload as a string.
 */
public class DataBean {

    /**
     * Either this or status can signal success, so both are checked; an absent key stays 0.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("status")
    private int status;

    /**
     * Kept as raw text, not an object, so one envelope fits every payload type.
     */
    @SerializedName("data")
    private String data;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    // The question-search presenters parse it with fastjson, which fills a bean through its setters.
    public void setCode(int code) { this.code = code; }
    public void setStatus(int status) { this.status = status; }
    public void setData(String data) { this.data = data; }
}
