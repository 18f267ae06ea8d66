/*
 * Dagger factory for TextRecognitionOcrModel. It keeps three providers; get() builds a new model
 * with the repository manager and then writes the Gson and Application into its package-private
 * fields. The list methods need neither field, so a model from this factory reads records even if
 * those providers supply null.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds TextRecognitionOcrModel from the repository manager and sets its Gson and Application
 * fields.
 */
public final class TextRecognitionOcrModelFactory implements Factory<TextRecognitionOcrModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public TextRecognitionOcrModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                          Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TextRecognitionOcrModel get() {
        // The two fields are written after construction, so the constructor sees them as null.
        TextRecognitionOcrModel instance = new TextRecognitionOcrModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Raw Provider parameters: the caller must supply providers of IRepositoryManager, Gson and
     * Application in that order, since get() uses their results as those types.
     */
    public static TextRecognitionOcrModelFactory create(Provider repositoryManagerProvider,
                                                        Provider gsonProvider, Provider applicationProvider) {
        return new TextRecognitionOcrModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
