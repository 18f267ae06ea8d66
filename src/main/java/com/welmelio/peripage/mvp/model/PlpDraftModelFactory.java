/*
 * Every get() call constructs a new PlpDraftModel with the repository manager. It then writes the
 * Gson and Application values into the model's fields. Since only providers are held, the values
 * are fetched each time a model is requested, never when the factory is built.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PlpDraftModel from the repository manager and sets its Gson and Application fields.
 */
public final class PlpDraftModelFactory implements Factory<PlpDraftModel> {
    /**
     * A provider is stored so that the manager is fetched inside get() instead of here.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PlpDraftModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PlpDraftModel get() {
        // Construction precedes field assignment, so the PlpDraftModel constructor cannot depend
        // on gson or application.
        PlpDraftModel instance = new PlpDraftModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static PlpDraftModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Returns a factory built by the constructor from the same providers.
        return new PlpDraftModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
