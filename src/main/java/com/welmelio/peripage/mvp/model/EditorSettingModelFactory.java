/*
 * Supplies Dagger with a new EditorSettingModel on every get(). The providers are stored as given.
 * get() resolves the repository manager for the constructor, then the Gson and Application for the
 * model's package-private fields, so the factory must share the model's package.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditorSettingModel from the repository manager and sets its Gson and Application fields.
 */
public final class EditorSettingModelFactory implements Factory<EditorSettingModel> {
    /**
     * Only get() calls these, once each per build.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public EditorSettingModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public EditorSettingModel get() {
        // The returned model has both fields set; its onDestroy clears them again.
        EditorSettingModel instance = new EditorSettingModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static EditorSettingModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new EditorSettingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
