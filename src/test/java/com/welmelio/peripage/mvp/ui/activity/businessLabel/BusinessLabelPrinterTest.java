/*
 * Drives the business-label screens under Robolectric against the printer the base class connects.
 * These are the create screen, the label editor, the label print screen, the drafts list, the
 * Flutter routes, the scan screen and the print assistant. Each screen is built from the intent
 * the previous screen started, fetched with nextStarted or waitForStarted, so the real extras pass
 * from one screen to the next. Printed pages are checked dot by dot at eight dots per millimetre.
 * Preferences and repositories are shared between tests, so tests that count saved sizes or drafts
 * empty the repository first.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.inked;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.inkedLines;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelTempDbEntity;
import com.welmelio.peripage.mvp.presenter.businessLabel.StickerTemplates;
import com.welmelio.peripage.mvp.ui.activity.PrintAssistantActivity;
import com.welmelio.peripage.mvp.ui.activity.PrintAssistantDetailsActivity;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.PrintAssistantAdapter;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuChildFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuHomeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelShapeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTimeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTxtFragment;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sticker.ImageStickerItem;
import app.sticker.TextSticker;
import app.storage.BusinessLabelPaperSizeRepository;
import app.storage.BusinessLabelTempRepository;
import me.devilsen.czxing.code.BarcodeFormats;
import printerdevice.StandInPrinter;

/**
 * Business label printer (PB20/PB40) jobs: creating a label, drafts, Flutter templates,
 * image print through the Flutter sheet page, scan-to-label and the print assistant.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessLabelPrinterTest extends PrinterFamilyTestBase {

    /**
     * Set by openEditor so closeEditor can tear the editor down; it stays null in tests that never
     * open one.
     */
    private ActivityController<BusinessLabelEditActivity> editorScreen;

    @Before
    public void businessLabelMode() {
        // Runs before every test, so every screen reads the same machine type when it is built.
        machineType(5);
    }

    /** An editor left open would take a later test's scan result as its own. */
    @After
    public void closeEditor() {
        if (editorScreen != null) {
            editorScreen.pause().stop().destroy();
            // Idling after destroy lets the teardown's queued work finish before the next test
            // starts.
            idle();
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A 40 x 30 mm label of the editor's own format holding one text. */
    private static String labelJson(String text) {
        // A new-version label on gap paper (2) with one text control at 2,2 in a 30 x 10 box.
        // Tests compare stored JSON with a fresh call to this method, so the same text must give
        // the same string.
        TemplateUrl label = new TemplateUrl();
        label.setNewVersion(true);
        label.setLabelWidth(40);
        label.setLabelHeight(30);
        label.setPaperType(2);
        TemplateUrl.ControlInfosDTO control = new TemplateUrl.ControlInfosDTO();
        control.setType(StickerTemplates.TYPE_TEXT);
        control.setTextInfo(StickerTemplates.newTextInfo(text));
        TemplateUrl.ControlInfosDTO.LocationDTO place = new TemplateUrl.ControlInfosDTO.LocationDTO();
        place.setX(2);
        place.setY(2);
        place.setWidth(30);
        place.setHeight(10);
        control.setLocation(place);
        label.setControlInfos(Collections.singletonList(control));
        return JsonUtils.toJson(label);
    }

    /** The editor the intent starts, laid out at phone size, once its label is built. */
    private BusinessLabelEditActivity openEditor(Intent intent) {
        editorScreen = Robolectric.buildActivity(BusinessLabelEditActivity.class, intent).setup();
        // laidOut sizes the activity like a phone so the canvas gets real dimensions. The wait
        // ends once the selected sticker has a height, and the extra second lets the label finish
        // building.
        BusinessLabelEditActivity editor = laidOut(editorScreen.get());
        waitUntil("the label canvas", () -> editor.getSelectedSticker().getHeight() > 0);
        idleFor(1000);
        return editor;
    }

    /** The label print screen the editor's Print opened. */
    private static LabelPrintActivity labelPrintScreen() {
        // waitForStarted returns the intent that the editor's Print started, so the print screen
        // is built with the editor's extras.
        return laidOut(Robolectric.buildActivity(LabelPrintActivity.class,
                waitForStarted(LabelPrintActivity.class)).setup().get());
    }

    /**
     * A stored 40 x 30 draft on gap paper with one column. Its template JSON is labelJson of its
     * own name, so checks can rebuild the expected string.
     */
    private static BusinessLabelTempDbEntity draft(String name) {
        BusinessLabelTempDbEntity draft = new BusinessLabelTempDbEntity();
        draft.setName(name);
        draft.setWidth("40");
        draft.setHeight("30");
        draft.setPaperTypeId(2);
        draft.setShapeType("rectangle");
        draft.setColumnsNumber(1);
        draft.setDeviceType("PB20");
        draft.setTemplateJsonInfo(labelJson(name));
        // Creation time in whole seconds, taken from milliseconds.
        draft.setCreateTime(System.currentTimeMillis() / 1000);
        return draft;
    }

    private static void pushFromFlutter(String url, Map<String, Object> arguments) {
        FlutterBoost.instance().getDelegate().pushNativeRoute(
                new FlutterBoostRouteOptions.Builder().pageName(url).arguments(arguments).build());
        // Idling lets the activity started by the native route be recorded before the caller looks
        // for it.
        idle();
    }

    /** A new 40x30 label in the editor, with the text tools open. */
    private BusinessLabelEditActivity textToolsOnANewLabel() {
        // Width and height are typed and the name is left as the screen gives it. Complete then
        // starts the editor, which is built from its intent and laid out.
        BusinessLabelCreatedActivity created = createdScreen();
        ((EditText) created.findViewById(R.id.etLabelWight)).setText("40");
        ((EditText) created.findViewById(R.id.etLabelHeight)).setText("30");
        created.findViewById(R.id.tvComplete).performClick();
        BusinessLabelEditActivity edit = openEditor(nextStarted(BusinessLabelEditActivity.class));
        RecyclerView menu = findFragment(edit, BusinessLabelMenuChildFragment.class).getView().findViewById(R.id.recyclerView);
        // Row 0 of the child menu opens the text tools.
        clickRow(menu, 0, R.id.llItem);
        idle();
        return edit;
    }

    private static BusinessLabelCreatedActivity createdScreen() {
        // Launching through start() and then building from the recorded intent gives the screen
        // the extras that start() puts in.
        BusinessLabelCreatedActivity.start(host(), true, "", 2);
        return Robolectric.buildActivity(BusinessLabelCreatedActivity.class,
                nextStarted(BusinessLabelCreatedActivity.class)).setup().get();
    }

    // A new label's name and size open the editor at that size; the size is remembered.
    @Test
    public void newLabelOpensEditorAtChosenSize() throws Exception {
        // Emptied first, so the count of one below shows that this label's size was saved.
        BusinessLabelPaperSizeRepository.getInstance().deleteAll();
        BusinessLabelCreatedActivity created = createdScreen();
        ((EditText) created.findViewById(R.id.etLabelName)).setText("Jam");
        ((EditText) created.findViewById(R.id.etLabelWight)).setText("40");
        ((EditText) created.findViewById(R.id.etLabelHeight)).setText("30");

        created.findViewById(R.id.tvComplete).performClick();

        Intent editor = nextStarted(BusinessLabelEditActivity.class);
        assertEquals(40, editor.getIntExtra("LABELX", 0));
        assertEquals(30, editor.getIntExtra("LABELY", 0));
        assertEquals("Jam", editor.getStringExtra("LABELNAME"));
        assertEquals(1, BusinessLabelPaperSizeRepository.getInstance().findAll().size());

        // In the editor a text is added and typed; Print opens the label print screen, whose
        // print hands the label printer a 40 x 30 mm page with it.
        connectPrinter("PB20");
        // The hub is built before printing, stays up while the label prints, and is destroyed at
        // the end.
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        BusinessLabelEditActivity edit = openEditor(editor);
        // Row 0 of the child menu adds a text, which is then typed through the input field.
        clickRow(findFragment(edit, BusinessLabelMenuChildFragment.class).getView().findViewById(R.id.recyclerView), 0, R.id.llItem);
        ((EditText) edit.findViewById(R.id.etInputContent)).setText("JAM");
        idle();
        edit.findViewById(R.id.tvPrint).performClick();
        labelPrintScreen().findViewById(R.id.imBtnPrint).performClick();
        waitUntil("the label on the printer", () -> !printer.pages().isEmpty());
        // 40 mm at 8 dots per mm gives 320 dots across; 30 mm gives 240 rows.
        assertEquals(40 * 8, printer.pages().get(0).widthBytes * 8);
        assertEquals(30 * 8, printer.pages().get(0).height);
        assertTrue("white paper with the text", inked(printer.pages().get(0)));
        assertEquals("the text is printed once", 1, inkedLines(printer.pages().get(0)));
        hub.pause().stop().destroy();
    }

    // A PB40 label of three 30 x 20 mm columns 2 mm apart goes from the editor to the
    // label print screen; printed in 3 copies it comes out as one row of the three labels.
    @Test
    public void pb40ColumnsPrintSideBySide() throws Exception {
        // The device type preference is set before the create screen is built, so the screen
        // offers the column controls.
        PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 1);
        BusinessLabelCreatedActivity created = createdScreen();
        ((EditText) created.findViewById(R.id.etLabelWight)).setText("30");
        ((EditText) created.findViewById(R.id.etLabelHeight)).setText("20");
        // Two column adds and two spacing adds, with 600 ms after each tap so the screen settles
        // before the next one.
        for (int id : new int[]{R.id.imgColumnAdd, R.id.imgColumnAdd, R.id.imgColumnSpacingAdd, R.id.imgColumnSpacingAdd}) {
            created.findViewById(id).performClick();
            idleFor(600);
        }
        created.findViewById(R.id.tvComplete).performClick();
        connectPrinter("PB40");
        BusinessLabelEditActivity edit = openEditor(nextStarted(BusinessLabelEditActivity.class));
        clickRow(findFragment(edit, BusinessLabelMenuChildFragment.class).getView().findViewById(R.id.recyclerView), 0, R.id.llItem);
        ((EditText) edit.findViewById(R.id.etInputContent)).setText("JAM");
        idle();
        edit.findViewById(R.id.tvPrint).performClick();

        LabelPrintActivity print = labelPrintScreen();
        // The print mode control opens the settings popup that popup() then finds.
        print.findViewById(R.id.tvPrintMode).performClick();
        idle();
        View settings = popup(print);
        // Two plus taps in the settings popup raise the copies to three, one for each column of
        // the row.
        settings.findViewById(R.id.imgBtnPlus).performClick();
        settings.findViewById(R.id.imgBtnPlus).performClick();
        settings.findViewById(R.id.imgConfirm).performClick();
        idle();
        print.findViewById(R.id.imBtnPrint).performClick();

        waitUntil("the row on the printer", () -> !printer.pages().isEmpty());
        StandInPrinter.Page row = printer.pages().get(0);
        // 3 x 30 mm + 2 x 2 mm at 8 dots per mm, 20 mm high
        assertEquals(752, row.widthBytes * 8);
        assertEquals(160, row.height);
        // A column starts every 256 dots (240 of label plus 16 of spacing), so column c must hold
        // ink between c*256 and c*256+240.
        for (int column = 0; column < 3; column++) {
            assertTrue("a label in column " + column, inkBetween(row, column * 256, column * 256 + 240));
        }
        // The ranges 240 to 256 and 496 to 512 are the two spacings and must stay white.
        assertFalse("blank spacing", inkBetween(row, 240, 256) || inkBetween(row, 496, 512));
    }

    /**
     * Scans every row over the dot columns from, inclusive, to to, exclusive, and returns true at
     * the first black dot. An empty range gives false.
     */
    private static boolean inkBetween(StandInPrinter.Page page, int from, int to) {
        for (int y = 0; y < page.height; y++) {
            for (int x = from; x < to; x++) {
                if (page.isBlack(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    // A line from the line menu prints as a row of ink; a solid line dims its spacing bar.
    @Test
    public void lineFromLineMenuPrints() throws Exception {
        BusinessLabelCreatedActivity created = createdScreen();
        ((EditText) created.findViewById(R.id.etLabelWight)).setText("40");
        ((EditText) created.findViewById(R.id.etLabelHeight)).setText("30");
        created.findViewById(R.id.tvComplete).performClick();
        connectPrinter("PB20");
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        BusinessLabelEditActivity edit = openEditor(nextStarted(BusinessLabelEditActivity.class));
        BusinessLabelMenuHomeFragment home = findFragment(edit, BusinessLabelMenuHomeFragment.class);
        ((ViewPager2) home.getView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idle();
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so "f1" is
        // the page just shown.
        View menu = edit.getSupportFragmentManager().findFragmentByTag("f1").getView();
        clickRow(menu.findViewById(R.id.recyclerView), 0, R.id.llItem);
        waitUntil("the line", () -> edit.getSelectedSticker().getStickers().size() == 1);
        // Row 0 gives a solid line, and the dotted spacing bar's parent shows the dimming at alpha
        // 0.3.
        assertEquals(0.3f, ((View) edit.findViewById(R.id.dottedSpaceSeekBar).getParent()).getAlpha(), 0.01f);

        edit.findViewById(R.id.tvPrint).performClick();
        labelPrintScreen().findViewById(R.id.imBtnPrint).performClick();
        waitUntil("the label on the printer", () -> !printer.pages().isEmpty());
        StandInPrinter.Page page = printer.pages().get(0);
        assertEquals("one line of ink", 1, inkedLines(page));
        int longest = 0;
        // run goes back to 0 at the start of each row, so longest ends as the longest horizontal
        // stretch of black in any single row.
        for (int y = 0, run = 0; y < page.height; y++, run = 0) {
            for (int x = 0; x < page.widthBytes * 8; x++) {
                run = page.isBlack(x, y) ? run + 1 : 0;
                longest = Math.max(longest, run);
            }
        }
        // More than 80 dots is over 10 mm at 8 dots per mm, so the ink forms a line and not a dot.
        assertTrue("ink along the line", longest > 80);
        hub.pause().stop().destroy();
    }

    // The hub keeps an A40s in business label mode; a label prints on it, and the
    // label-learning tip follows the print.
    @Test
    public void labelPrintsOnA40sInBusinessLabelMode() throws Exception {
        // The tips preference is switched on before printing, so the learning tip is due after the
        // job.
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_BUSINESS_LABEL_PRINT_TIPS_STATUS", true);
        connectPrinter("A40s");
        BusinessLabelCreatedActivity created = createdScreen();
        ((EditText) created.findViewById(R.id.etLabelWight)).setText("40");
        ((EditText) created.findViewById(R.id.etLabelHeight)).setText("30");
        created.findViewById(R.id.tvComplete).performClick();
        BusinessLabelEditActivity edit = openEditor(nextStarted(BusinessLabelEditActivity.class));
        clickRow(findFragment(edit, BusinessLabelMenuChildFragment.class).getView().findViewById(R.id.recyclerView), 0, R.id.llItem);
        ((EditText) edit.findViewById(R.id.etInputContent)).setText("JAM");
        idle();
        edit.findViewById(R.id.tvPrint).performClick();

        LabelPrintActivity print = labelPrintScreen();
        print.findViewById(R.id.imBtnPrint).performClick();
        waitUntil("the label on the printer", () -> !printer.pages().isEmpty());
        assertTrue("ink", inked(printer.pages().get(0)));
        // The tip is awaited on the print screen only after the page has reached the printer.
        waitUntil("the learning tip", () -> print.findViewById(R.id.llBusinessLabelPrintTips).isShown());
    }

    // The create screen shows the panels of its paper, shape and printer: a PB20 label has
    // no columns, a round one asks for its diameter, continuous paper has no shapes, and a PB40's
    // column spacing shows from two columns on.
    @Test
    public void createScreenShowsThePanelsOfItsChoices() {
        // Each part builds a fresh create screen, so choices made on one do not carry into the
        // next.
        BusinessLabelCreatedActivity round = createdScreen();
        // With the default device type no column control is shown.
        assertFalse(round.findViewById(R.id.imgColumnAdd).isShown());
        round.findViewById(R.id.imgLabelCircle).performClick();
        idle();
        assertTrue(round.findViewById(R.id.etLabelDiameter).isShown());
        assertFalse(round.findViewById(R.id.etLabelWight).isShown());

        BusinessLabelCreatedActivity continuous = createdScreen();
        continuous.findViewById(R.id.tvContinuousPaper).performClick();
        idle();
        assertFalse(continuous.findViewById(R.id.imgLabelCircle).isShown());

        // The device type preference is set only before the third screen, so the first two are
        // built with the default.
        PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 1);
        BusinessLabelCreatedActivity pb40 = createdScreen();
        assertFalse(pb40.findViewById(R.id.imgColumnSpacingAdd).isShown());
        pb40.findViewById(R.id.imgColumnAdd).performClick();
        idle();
        // Adding a second column is what shows the spacing control.
        assertTrue(pb40.findViewById(R.id.imgColumnSpacingAdd).isShown());
    }

    // The text and time editors show only the open tab's controls; the shape editor shows its
    // rectangle and circle.
    @Test
    public void labelEditorTabsShowOnlyTheirControls() {
        // Opens on the text tools' style tab.
        BusinessLabelEditActivity edit = textToolsOnANewLabel();
        View text = findFragment(edit, BusinessLabelTxtFragment.class).getView();
        assertTrue(text.findViewById(R.id.imgTextBold).isShown());
        assertFalse("no fonts on the style tab", text.findViewById(R.id.recyclerView).isShown());
        text.findViewById(R.id.llTabFont).performClick();
        assertFalse("no bold on the font tab", text.findViewById(R.id.imgTextBold).isShown());
        assertFalse(text.findViewById(R.id.tvProgressiveData).isShown());
        // Row 6 of the child menu opens the time tools.
        clickRow(findFragment(edit, BusinessLabelMenuChildFragment.class).getView().findViewById(R.id.recyclerView), 6, R.id.llItem);
        idle();
        View time = findFragment(edit, BusinessLabelTimeFragment.class).getView();
        assertTrue(time.findViewById(R.id.tvDateFormat).isShown());
        assertFalse("no size bar on the format tab", time.findViewById(R.id.fontSizeSeekBar).isShown());
        ((ViewPager2) findFragment(edit, BusinessLabelMenuHomeFragment.class).getView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idle();
        clickRow(edit.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.recyclerView), 1, R.id.llItem);
        // laidOut gives the shape fragment real sizes, so a width above zero means each icon can
        // be tapped.
        View shape = findFragment(laidOut(edit), BusinessLabelShapeFragment.class).getView();
        for (int id : new int[]{R.id.imgRectangle, R.id.imgCircle}) {
            assertTrue("a shape one can see and tap", shape.findViewById(id).isShown() && shape.findViewById(id).getWidth() > 0);
        }
    }

    // The progressive data step typed as letters is refused with the popup left open; a
    // number typed then is taken as the step.
    @Test
    public void progressiveStepTypedAsLettersIsRefused() {
        BusinessLabelEditActivity edit = textToolsOnANewLabel();
        TextView step = findFragment(edit, BusinessLabelTxtFragment.class).getView().findViewById(R.id.tvStepNum);
        step.performClick();
        idle();
        View popup = popup(edit);
        EditText input = popup.findViewById(R.id.etInput);

        input.setText("abc");
        popup.findViewById(R.id.tvConfirm).performClick();
        // 600 ms gives the popup time to close; it still being shown after that is the refusal.
        idleFor(600);
        assertTrue(popup.isShown());
        // The popup stayed open, so the same input field takes the number.
        input.setText("3");
        popup.findViewById(R.id.tvConfirm).performClick();
        idle();

        assertEquals("3", step.getText().toString());
    }

    // An icon and a frame picked in Flutter's icon and frame pages join the label as pictures.
    @Test
    public void flutterIconAndFrameJoinTheLabel() {
        BusinessLabelCreatedActivity created = createdScreen();
        ((EditText) created.findViewById(R.id.etLabelName)).setText("Icons");
        ((EditText) created.findViewById(R.id.etLabelWight)).setText("40");
        ((EditText) created.findViewById(R.id.etLabelHeight)).setText("30");
        created.findViewById(R.id.tvComplete).performClick();
        BusinessLabelEditActivity edit = openEditor(nextStarted(BusinessLabelEditActivity.class));

        // Each Flutter page sends its pick as a JSON string under "data". Each push adds one
        // sticker, as the counts of 1 and then 2 show.
        pushFromFlutter("businessLabelIcon", Collections.<String, Object>singletonMap("data",
                "{\"name\":\"Star\",\"url\":\"http://api.example/files/icon-star.png\"}"));
        waitUntil("the icon", () -> edit.getSelectedSticker().getStickers().size() == 1);
        pushFromFlutter("businessLabelCheek", Collections.<String, Object>singletonMap("data",
                "{\"thumbUrl\":\"http://api.example/files/frame-round.png\"}"));
        waitUntil("the frame", () -> edit.getSelectedSticker().getStickers().size() == 2);

        // Both picks become image stickers, in the order they were pushed.
        assertTrue(edit.getSelectedSticker().getStickers().get(0) instanceof ImageStickerItem);
        assertTrue(edit.getSelectedSticker().getStickers().get(1) instanceof ImageStickerItem);
    }

    // Rule: a width the PB20 cannot print opens no editor.
    @Test
    public void tooNarrowLabelIsRefused() {
        // Emptied first, so an empty repository afterwards shows that the refused size was not
        // saved.
        BusinessLabelPaperSizeRepository.getInstance().deleteAll();
        BusinessLabelCreatedActivity created = createdScreen();
        ((EditText) created.findViewById(R.id.etLabelWight)).setText("5");
        ((EditText) created.findViewById(R.id.etLabelHeight)).setText("30");

        created.findViewById(R.id.tvComplete).performClick();

        assertFalse(startedActivities().contains(BusinessLabelEditActivity.class.getName()));
        assertEquals(0, BusinessLabelPaperSizeRepository.getInstance().findAll().size());
    }

    // A saved draft is listed under "my labels" and reopens in the editor at its size.
    @Test
    public void draftIsListedAndReopened() {
        // Emptied first, so the list holds only this draft.
        BusinessLabelTempRepository.getInstance().deleteAll();
        BusinessLabelTempRepository.getInstance().saveLimited(draft("Shelf"));
        BusinessLabelDraftsActivity drafts = Robolectric.buildActivity(BusinessLabelDraftsActivity.class).setup().get();
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        idle();
        assertEquals(1, rows(list));

        // Calls the click handler directly with the stored entity instead of tapping the row.
        drafts.onCustomItemClick((BusinessLabelTempDbEntity) BusinessLabelTempRepository.getInstance().findAllDrafts().get(0));

        Intent editor = nextStarted(BusinessLabelEditActivity.class);
        assertEquals("Shelf", editor.getStringExtra("LABELNAME"));
        // Opening a draft writes its width and its template JSON into preferences, and the JSON
        // comes through unchanged.
        assertEquals(40, PreferencesUtils.getInt("KEY_NAME_LABEL_WIDTH", 0));
        assertEquals(labelJson("Shelf"), PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_DATA_JSON", ""));
        // The editor shows the draft's text.
        BusinessLabelEditActivity edit = openEditor(editor);
        waitUntil("the draft's text", () -> edit.getSelectedSticker().getStickers().size() == 1);
        assertTrue(edit.getSelectedSticker().getStickers().get(0) instanceof TextSticker);
    }

    // Delete and select-all show only while managing; the limit hint's close only past 50.
    @Test
    public void draftsShowDeleteOnlyWhenManaging() {
        BusinessLabelTempRepository.getInstance().deleteAll();
        BusinessLabelTempRepository.getInstance().saveLimited(draft("Shelf"));
        BusinessLabelDraftsActivity drafts = Robolectric.buildActivity(BusinessLabelDraftsActivity.class).setup().get();
        idle();
        // With one draft, far below the cap, the limit hint's close control stays hidden.
        assertFalse(drafts.findViewById(R.id.imgLimitHintHide).isShown());
        assertFalse(drafts.findViewById(R.id.tvDelete).isShown());
        // Manage switches the list into its editing state, which shows Delete.
        drafts.findViewById(R.id.tvManage).performClick();
        idle();
        assertTrue(drafts.findViewById(R.id.tvDelete).isShown());
    }

    // Rule: drafts are capped at 50 per printer; saving one more drops the oldest.
    @Test
    public void draftsAreCappedAtFifty() {
        BusinessLabelTempRepository.getInstance().deleteAll();
        // Saves D0 to D50, one more than the cap.
        for (int i = 0; i < 51; i++) {
            BusinessLabelTempRepository.getInstance().saveLimited(draft("D" + i));
        }
        List<?> drafts = BusinessLabelTempRepository.getInstance().findAllDrafts();
        assertEquals(50, drafts.size());
        // Drafts come back newest first: D50 leads, D1 is last, and D0, the oldest, was dropped.
        assertEquals("D50", ((BusinessLabelTempDbEntity) drafts.get(0)).getName());
        assertEquals("D1", ((BusinessLabelTempDbEntity) drafts.get(49)).getName());
    }

    // A template picked in Flutter opens the editor with its size and content.
    @Test
    public void flutterTemplateOpensEditor() {
        Robolectric.buildActivity(MainActivity.class).setup();
        startedActivities();
        Map<String, Object> template = new HashMap<>();
        template.put("data", labelJson("Price"));
        template.put("labelName", "Price tag");
        template.put("labelPaperType", 7);
        // x and y become the label's size extras; x comes back as LABELX.
        template.put("x", 50);
        template.put("y", 30);

        pushFromFlutter("businessLabelItem", template);

        Intent editor = nextStarted(BusinessLabelEditActivity.class);
        assertEquals(50, editor.getIntExtra("LABELX", 0));
        assertEquals("Price tag", editor.getStringExtra("LABELNAME"));
        // A paper type Flutter does not know is printed on gap paper (2).
        assertEquals(2, editor.getIntExtra("LABEPAPERTYPE", 0));
        assertEquals(labelJson("Price"), PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_DATA_JSON", ""));
        // The editor opens with the template's text.
        BusinessLabelEditActivity edit = openEditor(editor);
        waitUntil("the template's text", () -> edit.getSelectedSticker().getStickers().size() == 1);
    }

    // A scanned barcode becomes a new label holding its text and format.
    @Test
    public void scannedBarcodeStartsNewLabel() {
        BusinessLabelScanActivity scan = Robolectric.buildActivity(BusinessLabelScanActivity.class).setup().get();

        // Hands the screen a decoded EAN-13 result, as a camera scan would.
        scan.onScanSuccess("6901234567892", BarcodeFormats.EAN_13);
        idle();

        Intent editor = nextStarted(BusinessLabelEditActivity.class);
        // Like the template route's x of 50, a scanned label opens with LABELX 50.
        assertEquals(50, editor.getIntExtra("LABELX", 0));
        assertEquals("6901234567892", PreferencesUtils.getString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", ""));
        // The barcode format is stored as a number next to the scanned text.
        assertEquals(7, PreferencesUtils.getInt("KEY_NAME_LABEL_SCAN_BARCODE_FORMAT", 0));
        // The scan screen finishes once it has started the editor.
        assertTrue(scan.isFinishing());
        // The new label holds the scanned code.
        BusinessLabelEditActivity edit = openEditor(editor);
        waitUntil("the scanned code", () -> !edit.getSelectedSticker().getStickers().isEmpty());
        TextSticker code = (TextSticker) edit.getSelectedSticker().getStickers().get(0);
        assertEquals("6901234567892", code.getTextView().getTextInfoDTO().getText());
    }

    // The print assistant lists the server's questions; an answer can be rated useful.
    @Test
    public void assistantQuestionIsShownAndRated() {
        PrintAssistantActivity.start(host(), "PB20");
        PrintAssistantActivity assistant = Robolectric.buildActivity(PrintAssistantActivity.class,
                nextStarted(PrintAssistantActivity.class)).setup().get();
        RecyclerView list = assistant.findViewById(R.id.recyclerView);
        // Questions load asynchronously, so the test waits until the list shows its two rows.
        waitUntil("the questions", () -> rows(list) == 2);

        // Clicking the first question through the handler starts the details screen for it.
        assistant.onCustomItemClick(((PrintAssistantAdapter) list.getAdapter()).getData().get(0));
        PrintAssistantDetailsActivity details = Robolectric.buildActivity(PrintAssistantDetailsActivity.class,
                nextStarted(PrintAssistantDetailsActivity.class)).setup().get();
        // Tapping the useful row rates the answer.
        details.findViewById(R.id.llUseful).performClick();

        // Waits until the rating request has been made, then accepts the selected state on either
        // the row or its icon.
        waitForRequest("api/pb/feel");
        assertTrue(details.findViewById(R.id.llUseful).isSelected() || details.findViewById(R.id.imgUseful).isSelected());
    }
}
