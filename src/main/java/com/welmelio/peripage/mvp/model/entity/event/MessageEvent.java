/*
 * Carries an event as a bag of untyped slots: an int code or a String tag names the event, and
 * message plus up to four more Object payloads carry its data. Constructors fill the slots in
 * order, so a sender passes message before object, object before object2, and so on. Slots a
 * constructor does not take stay null, and the code stays 0. Receivers cast each slot back
 * themselves, since nothing here records its type. The SerializedName keys match the Java field
 * names for Gson.
 */
package com.welmelio.peripage.mvp.model.entity.event;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Description: EventBus通信的实体类
 */
public class MessageEvent {
    /**
     * Stays 0 when a tag-based constructor is used, so a receiver that switches on the code sees 0
     * for tagged events.
     */
    @SerializedName("eventCode")
    private int eventCode;
    @SerializedName("tagId")
    private String tagId;
    @SerializedName("message")
    private Object message;
    @SerializedName("object")
    private Object object;
    @SerializedName("object2")
    private Object object2;
    @SerializedName("object3")
    private Object object3;
    @SerializedName("object4")
    private Object object4;


    public MessageEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public MessageEvent(int eventCode, Object message) {
        this.eventCode = eventCode;
        this.message = message;
    }

    /**
     * Tag-based constructors leave eventCode at 0, and no constructor sets both code and tag,
     * though the setters can.
     */
    public MessageEvent(String tagId, Object message) {
        this.tagId = tagId;
        this.message = message;
    }

    public MessageEvent(int eventCode, Object message, Object object) {
        this.eventCode = eventCode;
        this.message = message;
        this.object = object;
    }

    public MessageEvent(int eventCode, Object message, Object object, Object object2) {
        this.eventCode = eventCode;
        this.message = message;
        this.object = object;
        this.object2 = object2;
    }

    public MessageEvent(int eventCode, Object message, Object object, Object object2, Object object3) {
        this.eventCode = eventCode;
        this.message = message;
        this.object = object;
        this.object2 = object2;
        this.object3 = object3;
    }

    public MessageEvent(String tagId, Object message, Object object) {
        this.tagId = tagId;
        this.message = message;
        this.object = object;
    }

    public MessageEvent(int eventCode, Object message, Object object, Object object2, Object object3, Object object4) {
        this.eventCode = eventCode;
        this.message = message;
        this.object = object;
        this.object2 = object2;
        this.object3 = object3;
        this.object4 = object4;
    }

    public int getEventCode() {
        return eventCode;
    }

    /**
     * Null tags come back as an empty string, so callers can call equals on the result without a
     * null check.
     */
    public String getTagId() {
        return TextUtils.isEmpty(tagId) ? "" : tagId;
    }

    public Object getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }

    public Object getObject2() {
        return object2;
    }

    public Object getObject3() {
        return object3;
    }

    public Object getObject4() {
        return object4;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setObject2(Object object2) {
        this.object2 = object2;
    }

    public void setObject3(Object object3) {
        this.object3 = object3;
    }

    public void setObject4(Object object4) {
        this.object4 = object4;
    }
}
