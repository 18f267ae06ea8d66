/*
 * Robolectric tests of the start-up route. Each test sets preferences, then startFromSplash builds
 * SplashActivity, pumps the main looper until it starts a screen, opens that screen from the
 * started Intent and returns its class name for comparison. ServerStandIn serves the whole class.
 * PendingWork.awaitAnswered runs before each screen is drawn and after each test, and show renders
 * every screen at 1080x1920 with native graphics into a PNG.
 */
package com.welmelio.peripage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.ui.activity.BeginnerTutorialActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LanguageSetActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.SplashActivity;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.network.PendingWork;
import serverstandin.ServerStandIn;

/**
 * Starts the app as a user would: the Application from the manifest, then the launcher
 * SplashActivity, whose one-second timer picks the next screen. Each screen reached is printed
 * and saved as a picture under target/screens once what it asked for is answered. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class because every screen reached may call the server; stopServer
        // stops it after the last test.
        ServerStandIn.start();
    }

    /** The screens reached stay open: what they asked the server is answered within this test. */
    @After
    public void answered() {
        PendingWork.awaitAnswered();
    }

    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    @Test
    public void firstStartAsksForTheLanguage() throws Exception {
        // With no language saved (each Robolectric test starts with empty preferences), the splash
        // opens LanguageSetActivity.
        assertEquals(LanguageSetActivity.class.getName(), startFromSplash());
    }

    @Test
    public void chosenLanguageShowsTheTutorial() throws Exception {
        saveLanguage();
        assertEquals(BeginnerTutorialActivity.class.getName(), startFromSplash());
    }

    @Test
    public void chosenLanguageAndSeenTutorialOpenMain() throws Exception {
        saveLanguage();
        // The flag is written as false; the previous test shows that without it the splash chooses
        // the tutorial.
        PreferencesUtils.putBoolean("KEY_BEGINNER_TUTORIAL", false);
        assertEquals(MainActivity.class.getName(), startFromSplash());
    }

    private static void saveLanguage() {
        // Stored under "languageEntity"; both tests that call this expect the splash to go past
        // the language screen once it is there.
        LanguageEntity language = new LanguageEntity();
        language.setId(1);
        language.setName("English");
        PreferencesUtils.putObject("languageEntity", language);
    }

    /** Shows the splash, waits for its timer, then shows the screen it started; returns that screen's class. */
    private static String startFromSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // setup() runs create, start and resume, so the splash's timer is scheduled before polling
        // begins.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        Intent next = null;
        // Up to 50 rounds of a 100 ms real sleep plus a main-looper idle, about 5 s in all and
        // well past the one-second timer; the loop stops at the first started Intent.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            // Idling runs the main-thread messages that are due, including the timer's once its
            // time has passed.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen started no screen", next);
        // The started class is loaded by name and built with the same Intent, so the next screen
        // receives the extras the splash gave it.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        show(Robolectric.buildActivity(screen, next).setup().get());
        return screen.getName();
    }

    /** Draws the screen as a user sees it a moment after it opens: once the work it started is answered. */
    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("Screen: " + name);
        // Awaited before drawing, so the picture shows the screen after its server answers have
        // been applied.
        PendingWork.awaitAnswered();
        View root = activity.getWindow().getDecorView();
        int width = 1080;
        int height = 1920;
        // EXACTLY specs force the decor view to 1080x1920 whatever its layout params ask, and
        // layout places it at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File dir = new File("target/screens");
        // mkdirs returns false when the directory already exists; that result is ignored and the
        // file is written either way.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so quality 100 has no effect; there is one file per screen class,
            // overwritten by later runs.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
