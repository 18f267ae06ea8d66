/*
 * Returns a newly built BusinessLabelScanModel from every get() call; the repository manager is
 * handed to its constructor, and the Gson and Application are written into its fields straight
 * after, each taken from its provider at call time.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelScanModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelScanModelFactory implements Factory<BusinessLabelScanModel> {
    /**
     * No value is resolved here; a null provider fails only when get() uses it.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelScanModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelScanModel get() {
        // Fields are written after construction, so the constructor cannot rely on them.
        BusinessLabelScanModel instance = new BusinessLabelScanModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Gives the same result as the constructor.
     */
    public static BusinessLabelScanModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelScanModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
