/*
 * Same shape as the message event but with three payload slots after message instead of four: an
 * int code or String tag names the event, and message and object to object3 carry data.
 * Constructors fill the slots in order and leave the rest null, and the tag form leaves the code
 * at 0. Receivers cast the Object slots themselves.
 */
package com.welmelio.peripage.mvp.model.entity.event;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Description: EventBus通信的实体类
 */
public class PlpFragmentEvent {
    /**
     * Stays 0 when the tag constructor is used, and no constructor sets both code and tag.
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


    public PlpFragmentEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public PlpFragmentEvent(int eventCode, Object message) {
        this.eventCode = eventCode;
        this.message = message;
    }

    /**
     * This is the only constructor that takes a tag, and it has no object slots, so any extra
     * payload must be added with the setters.
     */
    public PlpFragmentEvent(String tagId, Object message) {
        this.tagId = tagId;
        this.message = message;
    }

    public PlpFragmentEvent(int eventCode, Object message, Object object) {
        this.eventCode = eventCode;
        this.message = message;
        this.object = object;
    }

    public PlpFragmentEvent(int eventCode, Object message, Object object, Object object2) {
        this.eventCode = eventCode;
        this.message = message;
        this.object = object;
        this.object2 = object2;
    }

    public PlpFragmentEvent(int eventCode, Object message, Object object, Object object2, Object object3) {
        this.eventCode = eventCode;
        this.message = message;
        this.object = object;
        this.object2 = object2;
        this.object3 = object3;
    }

    public int getEventCode() {
        return eventCode;
    }

    /**
     * Turns a null tag into an empty string, so comparisons on the result need no null check.
     */
    public String getTagId() {
        return TextUtils.isEmpty(tagId)?"":tagId;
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
}
