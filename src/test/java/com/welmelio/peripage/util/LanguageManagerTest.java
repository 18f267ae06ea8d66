/*
 * Checks how LanguageManager picks the app's language. The system locale set by the @Config
 * qualifiers is recorded as sysLanguage at app start, a language stored under languageEntity
 * overrides it, and an unknown id falls back to it. The third test chooses a language, starts the
 * hub, switches the system locale and sends ACTION_LOCALE_CHANGED. It then checks that only
 * sysLanguage changed and that Flutter was told the kept id.
 */
package com.welmelio.peripage.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Locale;
import java.util.Map;

import app.network.PendingWork;

/** Which language the app runs in, and how it follows a change of the system language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {

    @After
    public void restoreDefaultLocale() {
        // Locale.setDefault is global to the JVM, so it is reset after each test to keep one
        // test's locale from reaching the next.
        Locale.setDefault(Locale.US);
    }

    @Test
    @Config(qualifiers = "ja")
    public void systemLanguageDetectedAtStartIsUsedUntilTheUserChoosesOne() {
        Application app = RuntimeEnvironment.getApplication();
        // sysLanguage is already 4 from the ja qualifier before the test body runs, with no
        // activity started.
        assertEquals(4, PreferencesUtils.readInt(app, "sysLanguage", -1));
        assertEquals(4, LanguageManager.getInstance().getCurrentLanguageId());
        assertEquals(Locale.JAPANESE, LanguageManager.getInstance().getLocale(app));

        choose(10);
        assertEquals(10, LanguageManager.getInstance().getCurrentLanguageId());
        // Id 10 must give a locale whose language is es; only the language part is checked.
        assertEquals("es", LanguageManager.getInstance().getLocale(app).getLanguage());

        // An id the app does not know falls back to the system language.
        choose(99);
        assertEquals(4, LanguageManager.getInstance().getCurrentLanguageId());
    }

    @Test
    @Config(qualifiers = "sv")
    public void systemLanguageTheAppDoesNotOfferMeansEnglish() {
        Application app = RuntimeEnvironment.getApplication();
        // The sv qualifier records id 3, and the locale comes out as Locale.ENGLISH.
        assertEquals(3, PreferencesUtils.readInt(app, "sysLanguage", -1));
        assertEquals(Locale.ENGLISH, LanguageManager.getInstance().getLocale(app));
    }

    @Test
    public void changedSystemLanguageIsRecordedButTheChosenLanguageStays() {
        choose(7);
        // The hub is set up before the broadcast so it is running when the change arrives.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RuntimeEnvironment.setQualifiers("fr-rFR");

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // Runs the main looper so the broadcast is delivered before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        Application app = RuntimeEnvironment.getApplication();
        assertEquals(8, PreferencesUtils.readInt(app, "sysLanguage", -1));
        assertEquals(7, LanguageManager.getInstance().getCurrentLanguageId());
        // The resources keep de, the language of the chosen id 7, although the system switched to
        // French.
        assertEquals("de", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Map.Entry<String, Map<String, Object>> told = FlutterBoost.instance().sentEvents.get(FlutterBoost.instance().sentEvents.size() - 1);
        assertEquals("changeLangType", told.getKey());
        // Flutter gets the kept id as the string 7 under the event changeLangType.
        assertEquals("7", told.getValue().get("langType"));
        // Waits for answers to the requests still pending before the hub is torn down.
        PendingWork.awaitAnswered();
        main.pause().stop().destroy();
    }

    /**
     * Stores a LanguageEntity with only its id set, under the same key the app reads the chosen
     * language from.
     */
    private static void choose(int id) {
        LanguageEntity language = new LanguageEntity();
        language.setId(id);
        PreferencesUtils.putObject("languageEntity", language);
    }
}
