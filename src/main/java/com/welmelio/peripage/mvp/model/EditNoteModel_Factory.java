/*
 * Returns a fresh EditNoteModel from each get(). The repository manager is resolved for the
 * constructor, then Gson and Application are resolved and stored on the instance through its
 * package-visible fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditNoteModel from the repository manager and sets its Gson and Application fields.
 */
public final class EditNoteModel_Factory implements Factory<EditNoteModel> {
  /**
   * Stored unresolved; get() resolves it every time.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EditNoteModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditNoteModel get() {
    // Both fields set by this factory are still null here.
    EditNoteModel instance = new EditNoteModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static equivalent of new EditNoteModel_Factory with the same arguments.
   */
  public static EditNoteModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EditNoteModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
