/*
 * Produces a separate EditorAddEmojiZoomModel on each get(), since nothing is cached here. The
 * repository manager goes through the constructor. Gson and Application are assigned afterwards to
 * the model's package-private fields, so this factory relies on sharing the model's package.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditorAddEmojiZoomModel from the repository manager and sets its Gson and Application fields.
 */
public final class EditorAddEmojiZoomModelFactory implements Factory<EditorAddEmojiZoomModel> {
    /**
     * Providers are held as given and only called inside get(), so each build reads their current
     * values.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public EditorAddEmojiZoomModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public EditorAddEmojiZoomModel get() {
        // Both fields are still null at this point; the next two lines fill them before the model
        // is returned.
        EditorAddEmojiZoomModel instance = new EditorAddEmojiZoomModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static EditorAddEmojiZoomModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new EditorAddEmojiZoomModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
