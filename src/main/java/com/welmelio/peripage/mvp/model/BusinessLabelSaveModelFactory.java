/*
 * Produces a new BusinessLabelSaveModel per get() call and never caches it; the three providers
 * are consulted only at that moment, so creating the factory itself resolves nothing.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelSaveModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelSaveModelFactory implements Factory<BusinessLabelSaveModel> {
    /**
     * Each provider is stored as given; get() is the only place they are called.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelSaveModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelSaveModel get() {
        // The model exists before gson and application are assigned, so both are null during its
        // constructor.
        BusinessLabelSaveModel instance = new BusinessLabelSaveModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static shortcut for the constructor with the same providers.
     */
    public static BusinessLabelSaveModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelSaveModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
