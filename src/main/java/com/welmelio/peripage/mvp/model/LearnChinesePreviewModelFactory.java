/*
 * Each get() assembles a new LearnChinesePreviewModel: construction with the repository manager,
 * then direct assignment of the provided Gson and Application to its fields. The providers are
 * stored once and called again for every model, and the static create method takes them as raw
 * types.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds LearnChinesePreviewModel from the repository manager and sets its Gson and Application fields.
 */
public final class LearnChinesePreviewModelFactory implements Factory<LearnChinesePreviewModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public LearnChinesePreviewModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LearnChinesePreviewModel get() {
        // The constructor sees only the repository manager; the provided Gson and Application are
        // assigned on the lines below.
        LearnChinesePreviewModel instance = new LearnChinesePreviewModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Forwards the untyped providers to the constructor without checks, so their element types are
     * verified only when get() uses them.
     */
    public static LearnChinesePreviewModelFactory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new LearnChinesePreviewModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
