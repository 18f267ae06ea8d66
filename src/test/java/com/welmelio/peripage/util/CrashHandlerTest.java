/*
 * Checks that CrashHandler keeps only the newest crash log. The test installs the handler as the
 * thread default, makes it handle two exceptions more than a second apart, and then counts the
 * files in its private static crashLogDir, read through reflection.
 */
package com.welmelio.peripage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The crash handler keeps the log of the latest crash only. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void secondCrashLeavesOnlyItsLog() throws Exception {
        // Marks external storage as mounted before the handler is set up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The handler the app installed at its start, here with no handler of an earlier test's
        // app behind it.
        Thread.setDefaultUncaughtExceptionHandler(null);
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        // The handler is called directly rather than by throwing, so the test thread keeps
        // running.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("first crash"));
        // a log is named by the second it is written in
        Thread.sleep(1100);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("second crash"));

        // the log folder is resolved when the app first loads the handler
        Field folder = CrashHandler.class.getDeclaredField("crashLogDir");
        folder.setAccessible(true);
        // crashLogDir is static, hence get(null); listFiles returns every file left in that
        // folder.
        File[] logs = new File((String) folder.get(null)).listFiles();
        assertEquals(1, logs.length);
        // The single remaining log holds the second crash's message, so the first log was removed,
        // not kept.
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("second crash"));
    }
}
