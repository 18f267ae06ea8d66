/*
 * Supplies RotateCropModel through get(), creating a new model per call. The constructor receives
 * the repository manager, and Gson and Application are assigned to fields next. Both are therefore
 * set only after the model's own constructor has finished.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds RotateCropModel from the repository manager and sets its Gson and Application fields.
 */
public final class RotateCropModelFactory implements Factory<RotateCropModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public RotateCropModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RotateCropModel get() {
        // Provider order is fixed as repository manager, then gson, then application, each called
        // once per get().
        RotateCropModel instance = new RotateCropModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Passes the providers straight to the constructor with no checks.
     */
    public static RotateCropModelFactory create(Provider repositoryManagerProvider, Provider gsonProvider,
                                                 Provider applicationProvider) {
        return new RotateCropModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
