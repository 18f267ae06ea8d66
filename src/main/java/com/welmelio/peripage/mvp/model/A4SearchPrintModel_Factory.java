/*
 * Dagger factory for A4SearchPrintModel. Every get() builds a separate model from the repository
 * manager and then fills its Gson and Application fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds A4SearchPrintModel from the repository manager and sets its Gson and Application fields.
 */
public final class A4SearchPrintModel_Factory implements Factory<A4SearchPrintModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public A4SearchPrintModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // The providers are recorded without being read, so no model is built yet.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public A4SearchPrintModel get() {
        // gson and application are assigned only after this constructor returns, so the
        // constructor cannot rely on them.
        A4SearchPrintModel instance = new A4SearchPrintModel(repositoryManagerProvider.get());
        // Each get() asks the provider again, so sharing a Gson between models depends on the
        // provider's scope.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that only passes the three providers to the constructor.
     */
    public static A4SearchPrintModel_Factory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new A4SearchPrintModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
