/*
 * Hands out a new BusinessLabelMoveModel on each get() call, never a cached one, so two callers
 * get separate instances; the providers are asked for values only at that moment.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelMoveModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelMoveModel_Factory implements Factory<BusinessLabelMoveModel> {
    /**
     * Stored unresolved; none of these providers is called before get().
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelMoveModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelMoveModel get() {
        // Constructor injection comes first and the two field assignments follow, so gson and
        // application stay null while the constructor runs.
        BusinessLabelMoveModel instance = new BusinessLabelMoveModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static helper that does the same as calling the constructor with the same three providers.
     */
    public static BusinessLabelMoveModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelMoveModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
