/*
 * Puts the print-history Flutter page into a native container view, replacing any fragment the
 * container already holds.
 */
package com.welmelio.peripage.util;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;

/**
 * Embeds a Flutter page in a native screen: the home screen's print-history tab is a Flutter
 * page ("printHistoryPage") shown in a container view, on the shared cached engine.
 */
public abstract class FlutterContainerUtils {

    private static final String PRINT_HISTORY_PAGE = "printHistoryPage";

    public static void attach(Activity activity, FragmentManager fragmentManager, int containerId) {
        // The cached engine survives this fragment's destruction, so other pages that share it
        // keep running.
        FlutterBoostFragment fragment = new FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterBoostFragment.class)
                .url(PRINT_HISTORY_PAGE)
                .destroyEngineWithFragment(false)
                .build();
        // commitAllowingStateLoss still runs after the activity has saved its state. The price is
        // that the replacement can be lost when that state is restored.
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
