/*
 * Gives a fresh BusinessLabelPreviewModel on every get() call; the repository manager goes through
 * the constructor, and Gson and Application are assigned to the package-visible fields afterwards,
 * which works because the factory sits in the model's package.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelPreviewModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelPreviewModel_Factory implements Factory<BusinessLabelPreviewModel> {
    /**
     * Kept unresolved; get() asks each of them once per call.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelPreviewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelPreviewModel get() {
        // The fields are empty while this constructor runs and are filled only on the next two
        // lines.
        BusinessLabelPreviewModel instance = new BusinessLabelPreviewModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Equivalent to calling the constructor with the same three providers.
     */
    public static BusinessLabelPreviewModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelPreviewModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
