/*
 * Gathers the steps the printer screen tests share: opening activities through Robolectric and
 * keeping their controllers, closing them all after a test, turning Bluetooth on and granting its
 * permissions, tapping views at a pace ClickUtils accepts, and polling the main looper until a
 * condition holds. The opened screens live in one static list, so closeAll must run after each
 * test, as the @After methods do, or a screen would outlive the test that opened it. open installs
 * PendingWork first, so the work a screen starts is tracked and closeAll can wait for its answers
 * before it tears the screens down.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import click.ClickUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.network.PendingWork;

/** Test helper for the printer screens: Bluetooth on and allowed, user taps, and waits that keep the main looper running. */
final class Screens {

    private Screens() {
    }

    /**
     * Controllers in the order they were opened; closeAll walks them backwards.
     */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Starts a screen; closeAll ends it, so it hears no events of later tests. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // PendingWork is installed before the screen is built, so the work started during setup is
        // tracked too.
        PendingWork.install();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Ends the screens a test opened, newest first, once what they started was answered (server
     * requests, RxJava work): a late answer would reach a screen that let go of its views.
     */
    static void closeAll() {
        // The list is copied and cleared first, so it is left empty even if waiting or destroying
        // throws.
        List<ActivityController<? extends Activity>> closing = new ArrayList<>(opened);
        opened.clear();
        try {
            PendingWork.awaitAnswered();
        } finally {
            // This runs in finally, so the screens are destroyed even when the wait fails.
            for (int i = closing.size() - 1; i >= 0; i--) {
                closing.get(i).pause().stop().destroy();
            }
        }
        // A second wait covers the work that pause, stop and destroy started.
        PendingWork.awaitAnswered();
    }

    static void allowBluetooth() {
        // Turns the default adapter on and grants the scan, connect and location permissions.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A tap at a user's pace: repeated taps closer than half a second are dropped by ClickUtils. */
    static void tap(View view) {
        // 600 ms of looper time is longer than ClickUtils' 500 ms window, so a tap right after
        // another one still counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // ClickUtils keeps the last tap in a static, and each test's clock starts again: an earlier
        // test's tap on the same view must not make this one look like a double tap.
        ClickUtils.isFastClick(Screens.class);
        view.performClick();
        // Runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the popup shown over the activity. */
    static View popupView(Activity activity, int id) {
        // Idles first, so a popup posted by the last tap is attached before its view is looked up;
        // the result is null when no view with that id is attached.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** Runs the main looper, and the time of its delayed work, until the condition holds or timeoutMs of real time pass. */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Each pass moves looper time on by 100 ms and runs what falls due, then sleeps 20 ms
            // of real time so other threads can make progress. One last check runs after the
            // deadline.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}
