// Stand-in for the class Glide's annotation processor generates from the app's @GlideModule (its
// GlideApp API; the build runs without annotation processing): Glide finds it by name and builds
// every RequestManager through it, so Glide.with returns the app's AppRequestManager, as
// app.glide.GlideHelper expects.
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import app.glide.AppRequestManager;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // A fixed false in this stub; Glide's generated class returns what the app's own module
        // says.
        return false;
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppRequestManager::new;
    }
}
