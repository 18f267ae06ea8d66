/*
 * Builds a new EditorAddTimeModel each time Dagger calls get(), with no caching. get() resolves
 * the repository manager for the constructor, then assigns the Gson and Application results to the
 * model's package-private fields, so the factory depends on sharing its package.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditorAddTimeModel from the repository manager and sets its Gson and Application fields.
 */
public final class EditorAddTimeModelFactory implements Factory<EditorAddTimeModel> {
    /**
     * Stored unresolved; only get() calls these providers.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public EditorAddTimeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public EditorAddTimeModel get() {
        // The model's own onDestroy later clears both fields this method sets.
        EditorAddTimeModel instance = new EditorAddTimeModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static equivalent of the constructor, same provider order.
     */
    public static EditorAddTimeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new EditorAddTimeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
