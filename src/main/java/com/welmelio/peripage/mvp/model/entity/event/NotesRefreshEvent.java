/*
 * Immutable event holding one refresh flag, set in the constructor and only read afterwards.
 */
package com.welmelio.peripage.mvp.model.entity.event;

public class NotesRefreshEvent {
    private final boolean isRefresh;

    public NotesRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
