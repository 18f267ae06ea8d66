/*
 * Dagger factory for VideoRecordModel. It holds three providers and on each get() constructs a
 * model from the repository manager, then fills in the Gson and Application fields. Nothing is
 * cached, so two get() calls give two models.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds VideoRecordModel from the repository manager and sets its Gson and Application fields.
 */
public final class VideoRecordModelFactory implements Factory<VideoRecordModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public VideoRecordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public VideoRecordModel get() {
        // The fields are set only after construction, so the constructor sees them as null.
        VideoRecordModel instance = new VideoRecordModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Raw Provider parameters are passed on unchanged; they must supply IRepositoryManager, Gson
     * and Application in that order.
     */
    public static VideoRecordModelFactory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new VideoRecordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
