/*
 * Dagger factory that builds a new A4DocumentPrintModel on every get() call. The repository
 * manager goes into the constructor, and Gson and Application are assigned to the model's fields
 * afterwards.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds A4DocumentPrintModel from the repository manager and sets its Gson and Application fields.
 */
public final class A4DocumentPrintModel_Factory implements Factory<A4DocumentPrintModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public A4DocumentPrintModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                        Provider<Application> applicationProvider) {
        // Only stores the providers and does not call them, so creating the factory builds
        // nothing.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public A4DocumentPrintModel get() {
        // The constructor takes only the repository manager, so the model cannot use gson or
        // application until they are assigned on the next lines.
        A4DocumentPrintModel instance = new A4DocumentPrintModel(repositoryManagerProvider.get());
        // Each provider is queried on every get(), so whether models share one Gson depends on how
        // that provider is scoped.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that only forwards to the constructor. The providers are not read
     * until get() runs.
     */
    public static A4DocumentPrintModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                                      Provider<Application> applicationProvider) {
        return new A4DocumentPrintModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
