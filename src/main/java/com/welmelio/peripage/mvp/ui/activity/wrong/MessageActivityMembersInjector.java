/*
 * Static setters assign a MessageAdapter, a CommonPresenter and a raw message List to
 * MessageActivity's adapter, commonPresenter and messages fields, independent of call order.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.MessageAdapter;

import java.util.List;

import dagger.MembersInjector;

public abstract class MessageActivityMembersInjector implements MembersInjector<MessageActivity> {
    public static void injectAdapter(MessageActivity instance, MessageAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(MessageActivity instance, CommonPresenter presenter) {
        instance.commonPresenter = presenter;
    }


    /**
     * The List reference is stored as given, so the activity and the caller share one list object.
     */
    public static void injectList(MessageActivity instance, List list) {
        instance.messages = list;
    }
}
