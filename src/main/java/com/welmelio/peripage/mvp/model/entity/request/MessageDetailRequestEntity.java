/*
 * Gson-serialized request with a single long feedback id, written under "feedback_id" and sent as
 * 0 if setFeedback_id is never called.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class MessageDetailRequestEntity {
    @SerializedName("feedback_id")
    private long feedback_id;

    public void setFeedback_id(long feedback_id) {
        this.feedback_id = feedback_id;
    }

    @Override
    public String toString() {
        return "MessageDetailRequestEntity{" +
                "feedback_id=" + feedback_id +
                '}';
    }
}
