// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

/** Holds the app-level configuration callbacks. */
public final class AppModule {

    private AppModule() {
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
