/*
 * Pairs an id with two EventFlowForwardDetailEntity values that Gson maps to the JSON keys
 * newChange and lastChange.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class EventFlowForwardEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("newChange")
    private EventFlowForwardDetailEntity newChange;

    @SerializedName("lastChange")
    private EventFlowForwardDetailEntity lastChange;
}
