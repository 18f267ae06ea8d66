/*
 * Hands Dagger a fresh EditorAddEmojiModel on every get() call, never a cached one. The three
 * providers are stored unresolved. get() resolves the repository manager to construct the model,
 * then writes straight into its gson and application fields instead of passing them through the
 * constructor.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditorAddEmojiModel from the repository manager and sets its Gson and Application fields.
 */
public final class EditorAddEmojiModelFactory implements Factory<EditorAddEmojiModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public EditorAddEmojiModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public EditorAddEmojiModel get() {
        // The repository manager is resolved first because the constructor takes it. Until the
        // next two lines run, gson and application are still null on this instance.
        EditorAddEmojiModel instance = new EditorAddEmojiModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static EditorAddEmojiModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new EditorAddEmojiModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
