/*
 * Base class for the creative-job tests. Before each test it installs PendingWork and uses
 * reflection to clear every instance reference field of the BitmapCache singleton. After each test
 * it waits until everything the test's screens started has been answered.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.After;
import org.junit.Before;

import app.network.PendingWork;
import app.printer2.BitmapCache;

/**
 * Keeps the app's process-wide objects from carrying one test's screens into the next: Robolectric
 * starts each test with a fresh application, but the app's singletons live on in the same JVM.
 * TestMyApplication renews the event bus; this base empties the print bitmap cache.
 */
public abstract class CreativeJobsTestBase {

    @Before
    public void freshProcessState() throws Exception {
        PendingWork.install();
        // The bitmaps an earlier test left belong to that test's native graphics: they are
        // dropped, not recycled.
        BitmapCache cache = BitmapCache.getInstance();
        // Only instance fields that are not final and not primitive are set to null: primitives
        // cannot hold null, and static and final fields are left as they are.
        for (Field field : BitmapCache.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                    && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(cache, null);
            }
        }
    }

    /** The screens a test opened are left open: what they started is answered within this test, not the next. */
    @After
    public void settle() {
        PendingWork.awaitAnswered();
    }
}
