/*
 * Creates a separate EmojiToolModel each time Dagger calls get(). Nothing is resolved at
 * construction. get() asks the repository manager provider first, because the model's constructor
 * takes it, then the Gson and Application providers, whose values are assigned straight to the
 * model's fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EmojiToolModel from the repository manager and sets its Gson and Application fields.
 */
public final class EmojiToolModelFactory implements Factory<EmojiToolModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public EmojiToolModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                 Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public EmojiToolModel get() {
        // gson and application are null on the new instance until the next two lines assign them.
        EmojiToolModel instance = new EmojiToolModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static equivalent of the constructor, arguments in the same order.
     */
    public static EmojiToolModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                               Provider<Application> applicationProvider) {
        return new EmojiToolModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
