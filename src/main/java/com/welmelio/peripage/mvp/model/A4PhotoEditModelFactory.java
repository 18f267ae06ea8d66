/*
 * Dagger factory for A4PhotoEditModel. Every get() builds a separate model, gives it the
 * repository manager through the constructor, then sets its Gson and Application fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds A4PhotoEditModel from the repository manager and sets its Gson and Application fields.
 */
public final class A4PhotoEditModelFactory implements Factory<A4PhotoEditModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public A4PhotoEditModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Holds the providers unread, so nothing is created until get() runs.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public A4PhotoEditModel get() {
        // The constructor sees only the repository manager, because the other two dependencies are
        // assigned after it returns.
        A4PhotoEditModel instance = new A4PhotoEditModel(repositoryManagerProvider.get());
        // Read on each call, so whether models share a Gson depends on the provider's scope.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that does nothing beyond constructing the factory.
     */
    public static A4PhotoEditModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new A4PhotoEditModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
