/*
 * Two static setters store a NotesAdapter and a raw draft List into NotesActivity's adapter and
 * draftList fields; no presenter is set here, and the list is kept by reference.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesAdapter;

import java.util.List;

import dagger.MembersInjector;

public abstract class NotesActivityMembersInjector implements MembersInjector<NotesActivity> {
    public static void injectAdapter(NotesActivity instance, NotesAdapter adapter) {
        instance.adapter = adapter;
    }


    public static void injectList(NotesActivity instance, List list) {
        instance.draftList = list;
    }
}
