/*
 * Provides PlpTemplateDetailsModel to callers through Dagger's Factory contract. Each get() call
 * obtains the repository manager for the constructor, then sets gson and application on the fresh
 * instance. The factory holds only the three providers and no model state, so calls do not affect
 * one another.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PlpTemplateDetailsModel from the repository manager and sets its Gson and Application fields.
 */
public final class PlpTemplateDetailsModel_Factory implements Factory<PlpTemplateDetailsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PlpTemplateDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Order matters for the model: its constructor runs with only the repository manager, and the
     * two fields are set only after it returns.
     */
    @Override
    public PlpTemplateDetailsModel get() {
        PlpTemplateDetailsModel instance = new PlpTemplateDetailsModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Returns a new factory on each call and adds no checks or caching.
     */
    public static PlpTemplateDetailsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new PlpTemplateDetailsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
