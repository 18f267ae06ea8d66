/*
 * Holds the count of unread feedback messages.
 */
package com.welmelio.peripage.mvp.model.entity;

/**
 * 未读留言数 (api/feedback/unread).
 */
public class UnreadMessageEntity {

    private int unread;

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
