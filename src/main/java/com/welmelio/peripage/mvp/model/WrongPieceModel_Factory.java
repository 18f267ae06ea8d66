/*
 * Creates a new WrongPieceModel for every get(): the repository manager is passed to the
 * constructor and then gson and application are set directly on the instance.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds WrongPieceModel from the repository manager and sets its Gson and Application fields.
 */
public final class WrongPieceModel_Factory implements Factory<WrongPieceModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Saves the providers without calling any of them.
     */
    public WrongPieceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WrongPieceModel get() {
        // Providers are queried once each per call, repository manager first; their scope decides
        // whether Gson and Application are shared between models.
        WrongPieceModel instance = new WrongPieceModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Accepts raw Providers, leaving the element types unchecked at compile time.
     */
    public static WrongPieceModel_Factory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new WrongPieceModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
