/*
 * Creates BusinessLabelFormModel objects whenever Dagger calls get(). At that point the repository
 * manager provider supplies the constructor argument, and the Gson and Application providers
 * supply values that are assigned straight into the model's fields. The providers themselves are
 * fixed when the factory is built.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelFormModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelFormModelFactory implements Factory<BusinessLabelFormModel> {
    /**
     * Stored unresolved so that the lookup happens inside get(), not when the factory is created.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelFormModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelFormModel get() {
        // Field injection follows the constructor; any code in the model's constructor sees gson
        // and application as null.
        BusinessLabelFormModel instance = new BusinessLabelFormModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Same effect as the constructor, exposed as a static method.
     */
    public static BusinessLabelFormModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelFormModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
