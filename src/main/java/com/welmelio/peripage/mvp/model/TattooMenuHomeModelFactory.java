/*
 * get() assembles a new TattooMenuHomeModel from three providers: the repository manager as the
 * constructor argument, and Gson and Application as field values set right after. The factory
 * keeps only those providers, so each get() fetches fresh values from them and no model is shared
 * between calls.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TattooMenuHomeModel from the repository manager and sets its Gson and Application fields.
 */
public final class TattooMenuHomeModelFactory implements Factory<TattooMenuHomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public TattooMenuHomeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TattooMenuHomeModel get() {
        TattooMenuHomeModel instance = new TattooMenuHomeModel(repositoryManagerProvider.get());
        // These direct writes require the model's gson and application fields to be non-private
        // and this class to share its package.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static TattooMenuHomeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new TattooMenuHomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
