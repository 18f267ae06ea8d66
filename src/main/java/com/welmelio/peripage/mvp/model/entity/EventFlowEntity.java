/*
 * Wraps the viewEvents list read from JSON. getViewEvents returns null when the key is missing,
 * because unlike the list getters in the draft entities it has no empty-list fallback.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventFlowEntity {
  @SerializedName("viewEvents")
  private List<EventFlowForwardDetailEntity> viewEvents;

  public List<EventFlowForwardDetailEntity> getViewEvents() {
    return viewEvents;
  }

  public void setViewEvents(
          List<EventFlowForwardDetailEntity> viewEvents) {
    this.viewEvents = viewEvents;
  }
}
