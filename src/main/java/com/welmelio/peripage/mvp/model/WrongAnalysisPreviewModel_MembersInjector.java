/*
 * Writes one field per call into an existing WrongAnalysisPreviewModel; calling a setter again
 * replaces the earlier value, and null is stored as given.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Static setters for the fields of WrongAnalysisPreviewModel.
 */
public final class WrongAnalysisPreviewModel_MembersInjector {
    public static void injectGson(WrongAnalysisPreviewModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(WrongAnalysisPreviewModel instance, Application application) {
        instance.application = application;
    }
}
