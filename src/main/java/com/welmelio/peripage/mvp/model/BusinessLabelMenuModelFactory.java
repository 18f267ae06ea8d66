/*
 * Produces BusinessLabelMenuModel for Dagger. get() constructs the model with the repository
 * manager and then writes Gson and Application into its package-private fields. The providers are
 * captured once in the constructor and reused for every request.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelMenuModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelMenuModelFactory implements Factory<BusinessLabelMenuModel> {
    /**
     * Held as providers so each get() call performs its own lookup instead of reusing a resolved
     * value.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelMenuModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelMenuModel get() {
        // Every call creates a new model, and its gson and application fields stay null until the
        // two lines below run.
        BusinessLabelMenuModel instance = new BusinessLabelMenuModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static wrapper that forwards the providers unchanged to the constructor.
     */
    public static BusinessLabelMenuModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelMenuModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
