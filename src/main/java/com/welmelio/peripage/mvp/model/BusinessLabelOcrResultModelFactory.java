/*
 * Creates one BusinessLabelOcrResultModel per get() call from three providers that are resolved
 * only inside get(), so each model gets whatever the providers return at that call.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelOcrResultModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelOcrResultModelFactory implements Factory<BusinessLabelOcrResultModel> {
    /**
     * The factory never stores resolved values, only these providers; a null provider surfaces as
     * a NullPointerException in get().
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelOcrResultModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelOcrResultModel get() {
        // gson and application are set after the constructor returns, so they are null inside the
        // constructor.
        BusinessLabelOcrResultModel instance = new BusinessLabelOcrResultModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Same as the public constructor; the providers are passed through unchanged.
     */
    public static BusinessLabelOcrResultModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelOcrResultModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
