/*
 * Produces a fresh WrongExtrapolationModel per get() call, constructing it with the repository
 * manager and then assigning gson and application from their providers, in that order.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds WrongExtrapolationModel from the repository manager and sets its Gson and Application fields.
 */
public final class WrongExtrapolationModel_Factory implements Factory<WrongExtrapolationModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    /**
     * Only stores the providers; no provider is called until get().
     */
    public WrongExtrapolationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WrongExtrapolationModel get() {
        // Field assignment after construction means the model's constructor cannot depend on gson
        // or application.
        WrongExtrapolationModel instance = new WrongExtrapolationModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Raw Provider parameters pass to the typed constructor by unchecked conversion, so the
     * compiler does not verify what each provider yields.
     */
    public static WrongExtrapolationModel_Factory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new WrongExtrapolationModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
