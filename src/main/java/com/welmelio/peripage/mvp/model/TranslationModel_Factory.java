/*
 * Dagger factory for TranslationModel. get() passes the repository manager to the constructor,
 * then assigns Gson and Application to the new model's fields. Each call produces a separate model
 * and asks each provider again.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds TranslationModel from the repository manager and sets its Gson and Application fields.
 */
public final class TranslationModel_Factory implements Factory<TranslationModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public TranslationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TranslationModel get() {
        // Field assignment follows construction, so both fields are still null inside the
        // constructor.
        TranslationModel instance = new TranslationModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Raw Provider types are accepted; the providers must supply IRepositoryManager, Gson and
     * Application in that order, since get() uses their results as those types.
     */
    public static TranslationModel_Factory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new TranslationModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
