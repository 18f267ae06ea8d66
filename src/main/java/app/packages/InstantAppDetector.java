/*
 * Reports whether the app runs as an instant app and caches the answer per application context. On
 * Android O and later it asks PackageManager; on earlier versions it checks whether an
 * instant-apps runtime class can be loaded.
 */
package app.packages;

import android.content.Context;

import platform.VersionCheck;

public abstract class InstantAppDetector {

    private static Context appContext;
    private static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp2(final Context context) {
        final Context appContext = context.getApplicationContext();
        // The cached value is returned only when both statics are set and the same application
        // context object is passed again. Any other context clears the cache and recomputes it.
        if (InstantAppDetector.appContext != null && InstantAppDetector.cachedInstantApp != null && InstantAppDetector.appContext == appContext) {
            return InstantAppDetector.cachedInstantApp;
        }
        cachedInstantApp = null;
        if (VersionCheck.isAtLeastO()) {
            cachedInstantApp = appContext.getPackageManager().isInstantApp();
        } else {
            // Older systems: an instant app runs with the instant apps runtime class available
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (final ClassNotFoundException ex) {
                cachedInstantApp = false;
            }
        }
        // The context is stored only after a result exists, so the next call with the same context
        // hits the cache.
        InstantAppDetector.appContext = appContext;
        return cachedInstantApp;
    }
}
