/*
 * Each get() call creates a new OcrLanguageModel from the repository manager, then sets its Gson
 * and Application fields. The three providers are kept without being read, so every value is
 * obtained inside get() at the moment a model is needed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds OcrLanguageModel from the repository manager and sets its Gson and Application fields.
 */
public final class OcrLanguageModelFactory implements Factory<OcrLanguageModel> {
    /**
     * Read once per get() call to supply the constructor argument.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public OcrLanguageModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public OcrLanguageModel get() {
        // The model is constructed before the two field writes below, so gson and application are
        // not set by this factory while its constructor runs.
        OcrLanguageModel instance = new OcrLanguageModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static OcrLanguageModelFactory create(Provider repositoryManagerProvider, Provider gsonProvider,
                                                 Provider applicationProvider) {
        // Forwards the three providers to the constructor in the same order: repository manager,
        // Gson, Application.
        return new OcrLanguageModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
