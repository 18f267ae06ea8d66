/*
 * Opens the language list through the ServerScreenTest helpers, which serve four languages, and
 * checks what confirming a choice does. Choosing a different row stores the entry, switches
 * LanguageManager and the resources' locale, and sets the change flag. It also sends a
 * changeLangType event through FlutterBoost and restarts MainActivity in a cleared task.
 * Confirming the language already stored only finishes the screen.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.Map;

/** Change the app's language from the More tab. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest extends ServerScreenTest {

    /** A chosen language also becomes the JVM's default locale; later tests start from the usual one. */
    @After
    public void restoreDefaultLocale() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void chosenLanguageIsStoredAppliedAndTheHubRestarts() {
        LanguageActivity screen = open(LanguageActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await("the languages of api/language", () -> items(list) == 4);
        // Nothing chosen yet: English is marked.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.imgStatue).getVisibility());

        // Tapping row 2 moves the mark away from row 0; the saved id 7 and the locale "de" checked
        // below show which language that row holds.
        click(row(list, 2).findViewById(R.id.rootView));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.imgStatue).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.imgStatue).getVisibility());
        click(screen.findViewById(R.id.imgRight));

        LanguageEntity saved = PreferencesUtils.getObject("languageEntity", LanguageEntity.class);
        assertEquals(7, saved.getId());
        assertEquals(7, LanguageManager.getInstance().getCurrentLanguageId());
        assertEquals("de", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(PreferencesUtils.getBoolean("KEY_NAME_IS_CHG_LANGUAGE", false));
        Map.Entry<String, Map<String, Object>> told = lastFlutterEvent();
        assertEquals("changeLangType", told.getKey());
        assertEquals("7", told.getValue().get("langType"));
        Intent hub = nextStartedFrom(screen);
        assertEquals(MainActivity.class.getName(), hub.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the hub start in a fresh task, so no screen in the old
        // language stays behind it.
        assertTrue((hub.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void confirmingTheCurrentLanguageOnlyCloses() {
        // Stores id 8 beforehand, so the list opens with row 3 marked and confirming changes
        // nothing.
        chooseLanguage(8, "法语", "français");
        LanguageActivity screen = open(LanguageActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await("the languages of api/language", () -> items(list) == 4);
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.imgStatue).getVisibility());

        click(screen.findViewById(R.id.imgRight));

        assertTrue(screen.isFinishing());
        // A null next intent shows that no screen was started, neither the hub nor any other.
        assertNull(nextStartedFrom(screen));
        assertFalse(PreferencesUtils.getBoolean("KEY_NAME_IS_CHG_LANGUAGE", false));
        assertTrue(FlutterBoost.instance().sentEvents.stream().noneMatch(e -> "changeLangType".equals(e.getKey())));
    }

    /**
     * Takes the last event sent. An empty list makes get(-1) throw, so this is called only where
     * an event is expected.
     */
    private static Map.Entry<String, Map<String, Object>> lastFlutterEvent() {
        return FlutterBoost.instance().sentEvents.get(FlutterBoost.instance().sentEvents.size() - 1);
    }
}
