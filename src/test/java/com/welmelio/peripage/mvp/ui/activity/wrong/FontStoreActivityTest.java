/*
 * Drives the font store screen, opened for editor type 5, through three paths: a font already
 * saved locally is chosen without a download, a font not yet saved is fetched from its file path
 * and recorded, and a font deleted in the store's settings is downloaded again on the next tap.
 * Every test goes through openStore, which returns only once four languages and one font have
 * loaded. A choice shows up in two places: a preference keyed by the editor type and a sticky
 * EventBus event. Both the before and after methods clear sticky events so one test's choice is
 * not seen by the next. Download counts are taken just before a tap and compared after it, because
 * earlier tests may already have requested the same file.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCommonHintPopup;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import app.storage.TtfDao;

/** The font store lists the server's fonts per language, downloads one and picks it for the editor. */
@RunWith(RobolectricTestRunner.class)
public class FontStoreActivityTest extends ServerScreenTest {

    /**
     * The font type put in the store's intent; the chosen font id is read back from the preference
     * "font_style" + this value, that is font_style5.
     */
    private static final int BANNER_EDITOR = 5;

    @Before
    public void english() {
        // English must be the selected language before the store opens so that openStore finds
        // English's fonts. Any sticky MessageEvent left over is then removed so getStickyEvent
        // sees only this test's choice.
        chooseLanguage(3, "英语", "English");
        EventBus.getDefault().removeStickyEvent(MessageEvent.class);
    }

    @After
    public void dropChosenFont() {
        // Drops every sticky event, not just MessageEvent, so nothing chosen here carries into a
        // later test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void downloadedFontIsChosenForTheEditor() throws IOException {
        // Saving font 1 with a small file at its font path before the store opens makes the store
        // treat it as already downloaded.
        TtfEntity round = new TtfEntity();
        round.setId(1);
        round.setName("Round");
        round.setFile_ttf("http://api.example/files/round.ttf");
        File file = FileUtil.getFontFile(1);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 1, 0, 0});
        }
        TtfDao.getInstance().save(round, file.getPath());

        FontStoreActivity store = openStore();
        RecyclerView fonts = store.findViewById(R.id.rvSecondary);
        // Row 0 is font 1; because its file is saved, the download icon is hidden.
        assertEquals(View.GONE, row(fonts, 0).findViewById(R.id.imgDownload).getVisibility());

        // A tap on the row's background view is what chooses the font.
        click(row(fonts, 0).findViewById(R.id.flBgView));

        // The default of -1 means this fails if nothing was stored under font_style5.
        assertEquals(1, PreferencesUtils.getInt("font_style" + BANNER_EDITOR, -1));
        MessageEvent chosen = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        assertNotNull(chosen);
        // The sticky event carries the chosen TtfEntity, so its code and the entity's id are both
        // checked.
        assertEquals(10053, chosen.getEventCode());
        assertEquals(1, ((TtfEntity) chosen.getMessage()).getId());
    }

    @Test
    public void fontFromTheStoreIsDownloadedAndChosen() throws IOException {
        // Removing both the DAO record and the file puts font 1 back in the not-downloaded state,
        // so its row shows the download icon and the tap must fetch the file.
        TtfDao.getInstance().deleteById(1);
        FileUtil.getFontFile(1).delete();
        FontStoreActivity store = openStore();
        RecyclerView fonts = store.findViewById(R.id.rvSecondary);
        assertEquals(View.VISIBLE, row(fonts, 0).findViewById(R.id.imgDownload).getVisibility());
        // Counted before the tap, so the check below asserts exactly one more request, however
        // many earlier tests made.
        int downloads = requests("files/round.ttf");

        click(row(fonts, 0).findViewById(R.id.flBgView));

        // The download completes asynchronously, so this waits for the preference to hold id 1
        // instead of asserting straight away.
        await("the font to be chosen", () -> PreferencesUtils.getInt("font_style" + BANNER_EDITOR, -1) == 1);
        assertEquals(downloads + 1, requests("files/round.ttf"));
        // the file kept for the editor is the font the stand-in served
        byte[] served;
        // This direct fetch is itself a request for the file, which is why it comes after the
        // request count is checked.
        try (InputStream in = new URL("http://api.example/files/round.ttf").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(FileUtil.getFontFile(1).toPath()));
        // The DAO must point at the same per-id path that FileUtil gives, where the bytes were
        // just compared.
        assertEquals(FileUtil.getFontFile(1).getPath(), TtfDao.getInstance().findFirstById(1).getLocalFile_ttf());
    }

    // The store's settings, where downloaded fonts are removed, have a Delete bar with its icon and word.
    @Test
    public void storeSettingsHaveTheDeleteBar() {
        FontStoreActivity store = openStore();
        click(store.findViewById(R.id.imgFontStoreSetting));
        // nextStartedFrom takes the intent the store started when the settings icon was tapped.
        FontStoreSettingActivity settings = open(FontStoreSettingActivity.class, nextStartedFrom(store));
        // Lets layout finish so the widths and heights checked below are real.
        settle();

        View icon = settings.findViewById(R.id.ivDeleteIcon);
        assertTrue(icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0);
        ArrayList<View> words = new ArrayList<>();
        // Only views inside the delete bar are searched, and exactly one must carry the word.
        settings.findViewById(R.id.llDelete).findViewsWithText(words, "Delete", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size());
        assertTrue(words.get(0).isShown() && words.get(0).getWidth() > 0);
    }

    // A font deleted in the store's settings is downloaded again when tapped: its row is back.
    @Test
    public void fontDeletedInTheSettingsIsDownloadedAgain() {
        TtfDao.getInstance().deleteById(1);
        FileUtil.getFontFile(1).delete();
        FontStoreActivity store = openStore();
        RecyclerView fonts = store.findViewById(R.id.rvSecondary);
        click(row(fonts, 0).findViewById(R.id.flBgView));
        // Waits for the DAO to hold font 1 with ttf id 1, meaning the first download finished.
        await("the font to be downloaded", () -> TtfDao.getInstance().findFirstById(1).getTtfId() == 1);

        click(store.findViewById(R.id.imgFontStoreSetting));
        FontStoreSettingActivity settings = open(FontStoreSettingActivity.class, nextStartedFrom(store));
        RecyclerView kept = settings.findViewById(R.id.recyclerView);
        // Selects the kept font, presses Delete, then confirms with the hint popup's right button;
        // the list must then be empty.
        click(row(kept, 0));
        click(settings.findViewById(R.id.llDelete));
        click(popup(settings, CustomCommonHintPopup.class).findViewById(R.id.tvRight));
        assertEquals(0, items(kept));
        click(settings.findViewById(R.id.close));
        // Closing must finish the settings screen before the store is tapped again.
        assertTrue(settings.isFinishing());
        int downloads = requests("files/round.ttf");

        click(row(fonts, 0).findViewById(R.id.flBgView));

        // After the deletion the tap downloads again, seen both in the DAO and as one more request
        // for the file.
        await("the font to be downloaded again", () -> TtfDao.getInstance().findFirstById(1).getTtfId() == 1);
        assertEquals(downloads + 1, requests("files/round.ttf"));
    }

    /**
     * Opens the store for the editor type and returns only after the language list and font list
     * have both loaded, so callers can read row 0 at once.
     */
    private FontStoreActivity openStore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FontStoreActivity.class);
        intent.putExtra("font_type", BANNER_EDITOR);
        FontStoreActivity store = open(FontStoreActivity.class, intent);
        RecyclerView languages = store.findViewById(R.id.rvPrimary);
        RecyclerView fonts = store.findViewById(R.id.rvSecondary);
        // Waits for the four languages, then checks that row 0, English, is the selected one.
        await("the languages of api/language", () -> items(languages) == 4);
        // English is the chosen language, so its fonts load.
        assertEquals(View.VISIBLE, row(languages, 0).findViewById(R.id.imgLine).getVisibility());
        // One font is listed for English.
        await("the fonts of api/robot/ttf", () -> items(fonts) == 1);
        return store;
    }

    // On a first start no language is saved yet: the store selects the app's language, English,
    // and lists its fonts.
    @Test
    public void storeOpensBeforeALanguageIsSaved() {
        // With no saved language, the store has to pick one itself; openStore's waits and
        // assertions do the checking.
        PreferencesUtils.remove("languageEntity");
        openStore();
    }
}
