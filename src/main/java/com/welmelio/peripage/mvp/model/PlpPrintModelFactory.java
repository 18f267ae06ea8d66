/*
 * Supplies PlpPrintModel to injection sites. get() resolves the repository manager first and
 * passes it to the constructor, then sets the gson and application fields on the new object before
 * returning it. No instance is reused between calls.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PlpPrintModel from the repository manager and sets its Gson and Application fields.
 */
public final class PlpPrintModelFactory implements Factory<PlpPrintModel> {
    /**
     * Kept as providers so resolution is deferred to each get() call rather than fixed when the
     * factory is made.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PlpPrintModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PlpPrintModel get() {
        PlpPrintModel instance = new PlpPrintModel(repositoryManagerProvider.get());
        // These writes happen after the constructor returns, so PlpPrintModel's constructor cannot
        // see the values set here.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static PlpPrintModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new PlpPrintModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
