/*
 * Two static setters assign a NotesSearchAdapter and a raw List to NotesSearchActivity's adapter
 * and drafts fields; the list is stored by reference, so caller and activity share it.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesSearchAdapter;

import java.util.List;

import dagger.MembersInjector;

public abstract class NotesSearchActivityMembersInjector implements MembersInjector<NotesSearchActivity> {
    public static void injectAdapter(NotesSearchActivity instance, NotesSearchAdapter adapter) {
        instance.adapter = adapter;
    }


    public static void injectList(NotesSearchActivity instance, List list) {
        instance.drafts = list;
    }
}
