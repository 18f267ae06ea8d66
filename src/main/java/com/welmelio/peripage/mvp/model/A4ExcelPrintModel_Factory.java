/*
 * Builds a new A4ExcelPrintModel on every get() call. The repository manager is passed to the
 * constructor, and then the Gson and Application fields are set directly on the model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds A4ExcelPrintModel from the repository manager and sets its Gson and Application fields.
 */
public final class A4ExcelPrintModel_Factory implements Factory<A4ExcelPrintModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public A4ExcelPrintModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Stores the providers without calling them, so no model or dependency exists until get()
        // is invoked.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public A4ExcelPrintModel get() {
        // The constructor receives only the repository manager, so gson and application are not
        // usable inside it.
        A4ExcelPrintModel instance = new A4ExcelPrintModel(repositoryManagerProvider.get());
        // Both providers are read again on each get(), so repeated calls may or may not share
        // instances, depending on provider scope.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that just wraps the three providers in a new factory.
     */
    public static A4ExcelPrintModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new A4ExcelPrintModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
