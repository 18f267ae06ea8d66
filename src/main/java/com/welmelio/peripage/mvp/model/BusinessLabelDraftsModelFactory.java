/*
 * Builds BusinessLabelDraftsModel for Dagger by combining constructor and field injection. get()
 * resolves the repository manager provider to create the model, then resolves the Gson and
 * Application providers and stores their results in the model. The same three providers are reused
 * across calls, and each call produces a new model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelDraftsModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelDraftsModelFactory implements Factory<BusinessLabelDraftsModel> {
    /**
     * Final and assigned once; this factory never replaces them.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelDraftsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelDraftsModel get() {
        // The field writes depend on package-private access to the model, which this factory has
        // because both classes share a package.
        BusinessLabelDraftsModel instance = new BusinessLabelDraftsModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Creates the factory from the given providers exactly as the constructor would.
     */
    public static BusinessLabelDraftsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelDraftsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
