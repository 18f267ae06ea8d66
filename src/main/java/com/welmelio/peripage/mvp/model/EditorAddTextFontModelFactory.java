/*
 * Gives Dagger a new EditorAddTextFontModel whenever get() is called. The constructor only stores
 * the providers. get() then resolves them in a fixed order: first the repository manager for
 * construction, then Gson and Application for the model's fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditorAddTextFontModel from the repository manager and sets its Gson and Application fields.
 */
public final class EditorAddTextFontModelFactory implements Factory<EditorAddTextFontModel> {
    /**
     * None of the providers is called before get(), so building this factory resolves nothing.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public EditorAddTextFontModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public EditorAddTextFontModel get() {
        // Field assignment must follow construction because the fields belong to the instance
        // created here; until then they are null.
        EditorAddTextFontModel instance = new EditorAddTextFontModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static EditorAddTextFontModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new EditorAddTextFontModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
