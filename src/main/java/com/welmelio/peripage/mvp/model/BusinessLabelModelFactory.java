/*
 * Supplies a new BusinessLabelModel every time get() is called; the factory keeps only providers,
 * so building it creates nothing, and the repository manager, Gson and Application are fetched
 * fresh on each call.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelModelFactory implements Factory<BusinessLabelModel> {
    /**
     * Providers are kept as passed; a null one fails, with a NullPointerException, only once get()
     * calls it.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelModel get() {
        // The constructor runs before the two fields are assigned, so the model's constructor sees
        // gson and application as null.
        BusinessLabelModel instance = new BusinessLabelModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static BusinessLabelModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
