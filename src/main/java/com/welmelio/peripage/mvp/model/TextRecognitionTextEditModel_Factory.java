/*
 * Dagger factory for TextRecognitionTextEditModel. get() creates the model with the repository
 * manager, then writes the Gson and Application into its fields from the matching providers. Every
 * get() returns a distinct instance and calls each provider once.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds TextRecognitionTextEditModel from the repository manager and sets its Gson and Application fields.
 */
public final class TextRecognitionTextEditModel_Factory implements Factory<TextRecognitionTextEditModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public TextRecognitionTextEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                   Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TextRecognitionTextEditModel get() {
        // The constructor only takes the repository manager; the other two values are attached
        // after it returns.
        TextRecognitionTextEditModel instance = new TextRecognitionTextEditModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Raw Provider parameters are passed straight to the constructor, so they must yield
     * IRepositoryManager, Gson and Application in that order for get() to succeed.
     */
    public static TextRecognitionTextEditModel_Factory create(Provider repositoryManagerProvider, Provider gsonProvider,
                                                 Provider applicationProvider) {
        return new TextRecognitionTextEditModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
