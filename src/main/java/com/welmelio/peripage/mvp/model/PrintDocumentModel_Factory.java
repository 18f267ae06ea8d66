/*
 * Supplies PrintDocumentModel to the dependency graph, building one per get() call. The repository
 * manager goes into the constructor, and Gson and Application are written into fields afterwards.
 * The model is therefore complete only once get() returns.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PrintDocumentModel from the repository manager and sets its Gson and Application fields.
 */
public final class PrintDocumentModel_Factory implements Factory<PrintDocumentModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public PrintDocumentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PrintDocumentModel get() {
        // Providers are called in the order repository manager, gson, application, each exactly
        // once per get().
        PrintDocumentModel instance = new PrintDocumentModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Wraps the constructor directly and passes the providers through without checks.
     */
    public static PrintDocumentModel_Factory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new PrintDocumentModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
