/*
 * Produces a new WrongAnalysisModel on every get(): the repository manager is passed to the
 * constructor, then the gson and application fields are assigned directly.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds WrongAnalysisModel from the repository manager and sets its Gson and Application fields.
 */
public final class WrongAnalysisModelFactory implements Factory<WrongAnalysisModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Only stores the providers; none is queried until get() runs.
     */
    public WrongAnalysisModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WrongAnalysisModel get() {
        // Constructor first, fields second: the model's constructor sees gson and application
        // still null, and each call yields a separate model.
        WrongAnalysisModel instance = new WrongAnalysisModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Takes raw Provider types, so the compiler does not check what they supply; the constructor
     * receives them through unchecked conversion.
     */
    public static WrongAnalysisModelFactory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new WrongAnalysisModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
