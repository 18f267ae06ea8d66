/*
 * Gson-serialized pair of a long answer id and an int status, written under "answer_id" and
 * "status". Both stay 0 until their setters run, and toString prints them.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class MessageAcceptRequestEntity {
    @SerializedName("answer_id")
    private long answer_id;
    @SerializedName("status")
    private int status;

    public void setAnswer_id(long answer_id) {
        this.answer_id = answer_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "MessageAcceptRequestEntity{" +
                "answer_id=" + answer_id +
                ", status=" + status +
                '}';
    }

}
