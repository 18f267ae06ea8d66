/*
 * Makes a new BusinessLabelShapeModel on each get(); the providers are asked for the repository
 * manager, Gson and Application in that order, and the first goes to the constructor while the
 * other two fill package-visible fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelShapeModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelShapeModelFactory implements Factory<BusinessLabelShapeModel> {
    /**
     * Stored as passed and not called until get().
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelShapeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelShapeModel get() {
        // The constructor sees neither gson nor application, which are assigned after it returns.
        BusinessLabelShapeModel instance = new BusinessLabelShapeModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static form of the constructor; it adds no checks on the providers.
     */
    public static BusinessLabelShapeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelShapeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
