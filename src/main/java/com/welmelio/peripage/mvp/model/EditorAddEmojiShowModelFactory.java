/*
 * Creates a new EditorAddEmojiShowModel for Dagger each time get() runs. Nothing is resolved in
 * the constructor. All three providers are asked for their values inside get(), in the order
 * repository manager, Gson, Application, and the last two are assigned to the model's fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditorAddEmojiShowModel from the repository manager and sets its Gson and Application fields.
 */
public final class EditorAddEmojiShowModelFactory implements Factory<EditorAddEmojiShowModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public EditorAddEmojiShowModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public EditorAddEmojiShowModel get() {
        // Construction comes before the field writes, so code in the model's constructor sees gson
        // and application as null.
        EditorAddEmojiShowModel instance = new EditorAddEmojiShowModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static shortcut for the constructor; the arguments keep the same order and are stored as
     * given.
     */
    public static EditorAddEmojiShowModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new EditorAddEmojiShowModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
