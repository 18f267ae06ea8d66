/*
 * Dagger factory for ARShareModel. Every get() builds a separate model from the repository
 * manager, then fills its Gson and Application fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ARShareModel from the repository manager and sets its Gson and Application fields.
 */
public final class ARShareModelFactory implements Factory<ARShareModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ARShareModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Only records the providers, so no dependency is requested until get() runs.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ARShareModel get() {
        // gson and application are assigned after the constructor returns, so they cannot be used
        // inside it.
        ARShareModel instance = new ARShareModel(repositoryManagerProvider.get());
        // Each call reads the provider afresh, so whether models share a Gson follows the
        // provider's scope.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that simply forwards the three providers to the constructor.
     */
    public static ARShareModelFactory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new ARShareModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
