/*
 * Makes BusinessLabelCreatedModel available to Dagger. The factory keeps three providers and
 * resolves them only in get(). The repository manager feeds the model's constructor, and the Gson
 * and Application are written into its fields once the object exists.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelCreatedModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelCreatedModelFactory implements Factory<BusinessLabelCreatedModel> {
    /**
     * Used only for the constructor argument; the other two providers fill fields after
     * construction.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelCreatedModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelCreatedModel get() {
        // A new model is created on every call, and its gson and application stay null until the
        // two assignments below run.
        BusinessLabelCreatedModel instance = new BusinessLabelCreatedModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static alternative to the public constructor; it passes every provider through unchanged.
     */
    public static BusinessLabelCreatedModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelCreatedModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
