/*
 * Builds a new A4WebPrintModel per get() call. The repository manager goes into the constructor,
 * and then the Gson and Application fields are assigned directly.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds A4WebPrintModel from the repository manager and sets its Gson and Application fields.
 */
public final class A4WebPrintModelFactory implements Factory<A4WebPrintModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public A4WebPrintModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Keeps the providers unread, so the factory creates nothing until get() runs.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public A4WebPrintModel get() {
        // The model is built before its gson and application fields are set, so its constructor
        // cannot use them.
        A4WebPrintModel instance = new A4WebPrintModel(repositoryManagerProvider.get());
        // Providers are read on every call, so repeated get() calls share a Gson only if the
        // provider does.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that only wraps the providers in a new factory.
     */
    public static A4WebPrintModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new A4WebPrintModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
