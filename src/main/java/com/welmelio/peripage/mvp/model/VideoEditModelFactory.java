/*
 * Dagger factory for VideoEditModel. get() builds a new model from the repository manager and then
 * sets the Gson and Application fields from the stored providers. The uploads only need the
 * repository manager, so they work however those two fields are set.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds VideoEditModel from the repository manager and sets its Gson and Application fields.
 */
public final class VideoEditModelFactory implements Factory<VideoEditModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public VideoEditModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public VideoEditModel get() {
        // The two fields are assigned after this constructor returns.
        VideoEditModel instance = new VideoEditModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Raw Provider parameters go straight to the constructor; they must yield IRepositoryManager,
     * Gson and Application in that order.
     */
    public static VideoEditModelFactory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new VideoEditModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
