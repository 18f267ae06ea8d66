/*
 * Turns three Dagger providers into TattooSplicingFirstModel instances: the repository manager
 * feeds the constructor, and Gson and Application are assigned to fields right after. Each get()
 * call resolves all three providers again and returns a new model, so any sharing has to be
 * arranged by the component.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TattooSplicingFirstModel from the repository manager and sets its Gson and Application fields.
 */
public final class TattooSplicingFirstModel_Factory implements Factory<TattooSplicingFirstModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public TattooSplicingFirstModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TattooSplicingFirstModel get() {
        TattooSplicingFirstModel instance = new TattooSplicingFirstModel(repositoryManagerProvider.get());
        // The constructor has already run at this point, so it cannot have used gson or
        // application. A provider returning null would leave the field null.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static TattooSplicingFirstModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new TattooSplicingFirstModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
