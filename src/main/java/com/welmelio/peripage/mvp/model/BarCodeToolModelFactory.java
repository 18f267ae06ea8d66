/*
 * Supplies BarCodeToolModel to Dagger. get() pulls a repository manager to construct the model,
 * then pulls a Gson and an Application and writes them into the model's package-private fields.
 * Because the providers are queried on each call, every request returns a separately built model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BarCodeToolModel from the repository manager and sets its Gson and Application fields.
 */
public final class BarCodeToolModelFactory implements Factory<BarCodeToolModel> {
    /**
     * These three providers are fixed once the factory is built; only their results differ between
     * get() calls.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BarCodeToolModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BarCodeToolModel get() {
        // Construction comes before the field writes because the model's constructor takes only
        // the repository manager.
        BarCodeToolModel instance = new BarCodeToolModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Equivalent to calling the constructor; offered as a static shortcut.
     */
    public static BarCodeToolModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                          Provider<Application> applicationProvider) {
        return new BarCodeToolModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
