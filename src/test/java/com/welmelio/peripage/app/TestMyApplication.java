/*
 * Resets the app's statics before each Robolectric test through TestLifecycleApplication's
 * beforeTest hook; prepareTest and afterTest do nothing.
 */
package com.welmelio.peripage.app;

import app.printer2.DeviceManager;
import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app as each Robolectric test starts it (Robolectric takes this Test-named subclass of the
 * manifest's application). Each test is a fresh start of the app, but the default EventBus and
 * the open-screen list are statics that outlive a test: the screens an earlier test left open
 * would hear this test's events, be found as open screens, and a main-thread delivery whose
 * looper message Robolectric dropped after that test would block every later one. The printer
 * core is such a static as well: an earlier test's label screen left it reconnecting by itself, so
 * a printer that went off came back in the next test.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        try {
            // Nulling EventBus's private defaultInstance makes the next getDefault build a new
            // bus, so subscribers registered in earlier tests receive nothing; if the field is
            // missing, every test fails here with IllegalStateException.
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The list is emptied and the current activity cleared, so AppManager knows only the
        // screens this test opens.
        AppManager.getAppManager().getActivityList().clear();
        AppManager.getAppManager().setCurrentActivity(null);
        // Auto-connect is turned off so the printer core does not reconnect by itself, and
        // setEnabled(true) is applied each test whatever an earlier test set.
        DeviceManager.getInstance().setAutoConnect(false);
        DeviceManager.getInstance().setEnabled(true);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
