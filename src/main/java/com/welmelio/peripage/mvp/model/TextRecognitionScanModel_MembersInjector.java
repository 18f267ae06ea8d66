/*
 * Sets the package-private gson and application fields that TextRecognitionScanModel inherits; the
 * model must exist first, and each setter simply overwrites the field, null included.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Static setters for the fields of TextRecognitionScanModel.
 */
public final class TextRecognitionScanModel_MembersInjector {
    public static void injectGson(TextRecognitionScanModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(TextRecognitionScanModel instance, Application application) {
        instance.application = application;
    }
}
