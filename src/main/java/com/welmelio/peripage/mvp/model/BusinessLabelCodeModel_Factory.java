/*
 * Produces BusinessLabelCodeModel instances for Dagger. The sequence inside get() is fixed:
 * construct the model with the repository manager, assign the Gson, assign the Application, and
 * return it. Because providers are read on each call, every model is built independently.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelCodeModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelCodeModel_Factory implements Factory<BusinessLabelCodeModel> {
    /**
     * Stored providers rather than values, so resolution is deferred until get() runs.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelCodeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelCodeModel get() {
        // The model's gson and application fields are package-private, which is what allows this
        // factory to assign them after the constructor.
        BusinessLabelCodeModel instance = new BusinessLabelCodeModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static counterpart of the constructor, taking the same three providers.
     */
    public static BusinessLabelCodeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelCodeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
