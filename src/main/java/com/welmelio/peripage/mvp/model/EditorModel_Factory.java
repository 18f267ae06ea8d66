/*
 * Builds a new EditorModel per get() call for Dagger. get() resolves the repository manager for
 * the constructor, then sets gson and application on package-private fields. getLabelRim reads
 * application, so the field write here is what supplies the Application its user-id lookup uses.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditorModel from the repository manager and sets its Gson and Application fields.
 */
public final class EditorModel_Factory implements Factory<EditorModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public EditorModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public EditorModel get() {
        // Construction precedes both field writes; until they run the model's application is null.
        EditorModel instance = new EditorModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static EditorModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new EditorModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
