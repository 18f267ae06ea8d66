/*
 * Supplies BusinessLabelEditModel to Dagger. Construction and injection are split: the model is
 * built from the repository manager, and only afterward are its Gson and Application fields set.
 * Providers are queried per call, so no model or dependency is held by the factory itself.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelEditModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelEditModel_Factory implements Factory<BusinessLabelEditModel> {
    /**
     * Provider of the single constructor argument; the other two providers serve the field
     * assignments.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelEditModel get() {
        // Each call returns a new model, and the constructor runs while gson and application are
        // still unset.
        BusinessLabelEditModel instance = new BusinessLabelEditModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static helper that delegates directly to the constructor.
     */
    public static BusinessLabelEditModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelEditModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
