/*
 * Returns a new WrongCropModel from each get(): the repository manager goes into the constructor,
 * then the gson and application fields are filled directly from their providers.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds WrongCropModel from the repository manager and sets its Gson and Application fields.
 */
public final class WrongCropModel_Factory implements Factory<WrongCropModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Stores the providers only; they are first queried inside get().
     */
    public WrongCropModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WrongCropModel get() {
        // The repository manager is fetched first, then Gson, then Application; a provider that
        // throws leaves the partly built model unreturned.
        WrongCropModel instance = new WrongCropModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Raw Provider parameters reach the typed constructor by unchecked conversion.
     */
    public static WrongCropModel_Factory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new WrongCropModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
