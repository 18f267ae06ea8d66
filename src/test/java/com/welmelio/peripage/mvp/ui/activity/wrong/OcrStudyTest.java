package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.inked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionA4Entity;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;
import com.welmelio.peripage.mvp.model.entity.WrongHomeEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.PrinterFamilyTestBase;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCountLimitPopup;
import com.welmelio.peripage.mvp.ui.fragment.wrong.HomeLinearFragment;
import com.welmelio.peripage.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.network.PendingWork;
import app.printer2.BitmapCache;
import app.session.AppSession;
import app.storage.TextRecognitionDao;
import serverstandin.ServerStandIn;
import app.printer2.DeviceManager;

/**
 * OCR and study jobs on the mini printer: handwriting removal on the PC20, text recognition
 * (Tesseract behind the Baidu OCR stand-in), the wrong-question search, analysis, similar questions
 * and the sticker print.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrStudyTest extends PrinterFamilyTestBase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static WrongHomeEntity tile(String type) {
        WrongHomeEntity tile = new WrongHomeEntity();
        tile.setItemType(type);
        return tile;
    }

    private static FlutterBoostRouteOptions lastRoute(String page) {
        FlutterBoostRouteOptions found = null;
        for (FlutterBoostRouteOptions route : FlutterBoost.instance().openedRoutes) {
            if (page.equals(route.pageName())) {
                found = route;
            }
        }
        return found;
    }

    private static WebView firstWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = firstWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A question as the question bank's search hands it on. */
    static SearchQuestionsBean.DataBean question() {
        SearchQuestionsBean.DataBean bean = new SearchQuestionsBean.DataBean();
        bean.setQuestionId("1");
        bean.setOriginalQuesId("1");
        bean.setCourse_id(1);
        bean.setQuesTypeName("Choice");
        bean.setContent("<p>2 + 3 = ?</p>");
        bean.setAnswer("<p>5</p>");
        bean.setAnalysis("<p>Add the two numbers.</p>");
        bean.setKpoint_ids(new ArrayList<>());
        return bean;
    }

    // The PC20's "remove handwriting" tile asks the cloud for the printer's status, then opens
    // the Flutter page with the printer's serial number.
    @Test
    public void handwritingRemovalTileOpensFlutterPageForPc20() throws Exception {
        connectPrinter("PC20");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeLinearFragment home = findFragment(main, HomeLinearFragment.class);

        home.onCustomItemClick(tile("AUTO_REMOVE_HAND_WRITE"));

        waitUntil("the handwriting removal page", () -> lastRoute("autoRemoveHandWritingPage") != null);
        assertEquals(DeviceManager.getInstance().getCurrentDevice().getSn(),
                lastRoute("autoRemoveHandWritingPage").arguments().get("deviceSn"));
        assertEquals(1, requests("pc/device/status"));
    }

    // Rule: on any printer that is not a PC20 the tile does nothing.
    @Test
    public void handwritingRemovalTileIgnoredOnOtherPrinters() throws Exception {
        connectPrinter("A6");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeLinearFragment home = findFragment(main, HomeLinearFragment.class);

        home.onCustomItemClick(tile("AUTO_REMOVE_HAND_WRITE"));
        idle();

        assertEquals(null, lastRoute("autoRemoveHandWritingPage"));
        assertEquals(0, requests("pc/device/status"));
    }

    // The scan tile checks the OCR quota; a guest with free OCR goes to text recognition, and
    // so does a signed-in user with scans left, until the scans the user recorded have used them up.
    @Test
    public void scanTileChecksQuotaThenOpensTextRecognition() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeLinearFragment home = findFragment(main, HomeLinearFragment.class);
        startedActivities();

        home.onCustomItemClick(tile("WRONG_SMSB"));

        waitForRequest("api/basic/ocr");
        waitUntil("text recognition to open", () -> startedActivities().contains(TextRecognitionActivity.class.getName()));

        ServerScreenTest.signIn("31", "token-31");
        try {
            home.onCustomItemClick(tile("WRONG_SMSB"));
            waitUntil("text recognition to open for the user", () -> startedActivities().contains(TextRecognitionActivity.class.getName()));

            // The stand-in's data gives each user 3 scans; each recognised page is recorded.
            PreferencesUtils.putObject("ocr_language", english());
            TextRecognitionTextEditActivity edit = Robolectric.buildActivity(TextRecognitionTextEditActivity.class,
                    new Intent(app(), TextRecognitionTextEditActivity.class)
                            .putExtra("recognitionEditTime", -1L)
                            .putExtra("recognitionEditContent", "")
                            .putExtra("recognitionEditPath", textImage("scan", "HELLO").getPath())).setup().get();
            for (int scan = 1; scan <= 3; scan++) {
                EventBus.getDefault().post(new MessageEvent(10132, 3, 0));
                int recorded = scan;
                waitUntil("the recorded scan", () -> requests("api/ocr/record") == recorded);
            }
            PendingWork.awaitAnswered();
            int checks = requests("api/basic/ocr");

            home.onCustomItemClick(tile("WRONG_SMSB"));

            waitUntil("the used-up quota", () -> requests("api/basic/ocr") > checks
                    && app().getString(R.string.ar_scan_limit_tip).equals(ServerScreenTest.latestToast()));
            assertFalse(startedActivities().contains(TextRecognitionActivity.class.getName()));
        } finally {
            AppSession.getInstance().setToken("");
            AppSession.getInstance().setUserInfo(null);
        }
    }

    private static LanguageEntity english() {
        LanguageEntity english = new LanguageEntity();
        english.setId(3);
        english.setRemark("English");
        return english;
    }

    // Choosing a language recognises the picture's text, records the use on the server and
    // shows the text for editing; printing it sends the text to the mini printer.
    @Test
    public void recognisedTextIsRecordedShownAndPrinted() throws Exception {
        connectPrinter("A6");
        File page = textImage("hello", "HELLO PRINTER");
        PreferencesUtils.putObject("ocr_language", english());
        TextRecognitionTextEditActivity edit = Robolectric.buildActivity(TextRecognitionTextEditActivity.class,
                new Intent(app(), TextRecognitionTextEditActivity.class)
                        .putExtra("recognitionEditTime", -1L)
                        .putExtra("recognitionEditContent", "")
                        .putExtra("recognitionEditPath", page.getPath())).setup().get();

        EventBus.getDefault().post(new MessageEvent(10132, 3, 0));

        TextView text = edit.findViewById(R.id.tvText);
        waitUntil("the recognised text", () -> text.getText().toString().toUpperCase().contains("HELLO"));
        assertEquals(1, requests("api/ocr/record"));

        startedActivities();
        edit.findViewById(R.id.imgPrint).performClick();
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, waitForStarted(PrintActivity.class)).setup().get();
        print.findViewById(R.id.imBtnPrint).performClick();
        waitUntil("the printed page", () -> !printer.pages().isEmpty());
        assertTrue("the text is on the page", inked(printer.pages().get(0)));
    }

    // The editor opens on the filter tab, where the filter list shows and the adjust bars do not;
    // the adjust tab shows the bars and hides the list.
    @Test
    public void scanEditorShowsOnlyTheOpenTabsControls() {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // a picture that is not read: drawing one needs OpenGL, which is not here
        TextRecognitionEditActivity edit = Robolectric.buildActivity(TextRecognitionEditActivity.class,
                new Intent(app(), TextRecognitionEditActivity.class)
                        .putExtra("recognitionEditTime", -1L)
                        .putExtra("recognitionEditPath", new File(app().getCacheDir(), "unread.png").getPath())).setup().get();
        assertTrue(edit.findViewById(R.id.filterRecyclerView).isShown());
        assertFalse(edit.findViewById(R.id.brightnessSeekBar).isShown());

        Screens.tap(edit.findViewById(R.id.llBottomAdjust));
        assertTrue(edit.findViewById(R.id.brightnessSeekBar).isShown());
        assertFalse(edit.findViewById(R.id.filterRecyclerView).isShown());
    }

    // The size bar and -/+ show on the font-size tab only.
    @Test
    public void textEditorShowsSizeControlsOnTheirTabOnly() {
        PreferencesUtils.putObject("ocr_language", english());
        TextRecognitionTextEditActivity edit = Robolectric.buildActivity(TextRecognitionTextEditActivity.class,
                new Intent(app(), TextRecognitionTextEditActivity.class).putExtra("recognitionEditContent", "HELLO")).setup().get();
        assertFalse(edit.findViewById(R.id.imgFontIncrease).isShown());
        assertFalse(edit.findViewById(R.id.llOriginalProofread).isShown());

        Screens.tap(edit.findViewById(R.id.llBottomFontSize));
        assertTrue(edit.findViewById(R.id.imgFontIncrease).isShown());
        Screens.tap(edit.findViewById(R.id.llBottomProofread));
        assertFalse(edit.findViewById(R.id.imgFontIncrease).isShown());
    }

    // The cropped question photo is searched on the question bank and each answer gets a page;
    // a photo whose text no question holds gets the "nothing found" page.
    @Test
    public void questionPhotoIsSearchedAndAnswersShown() throws Exception {
        File unknown = textImage("unknown", "ZEBRA CROSSING");
        WrongSearchActivity nothing = Robolectric.buildActivity(WrongSearchActivity.class,
                new Intent(app(), WrongSearchActivity.class).putExtra("QUESTION_IMAGE", unknown.getPath())).setup().get();
        TextView title = nothing.findViewById(R.id.tvError);
        waitUntil("the nothing-found page", () -> title.getText().toString().equals(app().getString(R.string.home_wrong_search_nothing)));
        assertEquals(View.VISIBLE, nothing.findViewById(R.id.llError).getVisibility());

        File photo = textImage("question", "CAPITAL OF FRANCE");
        WrongSearchActivity search = Robolectric.buildActivity(WrongSearchActivity.class,
                new Intent(app(), WrongSearchActivity.class).putExtra("QUESTION_IMAGE", photo.getPath())).setup().get();

        waitForRequest("api/xue2/textSearch");
        ViewPager2 pager = search.findViewById(R.id.viewPager);
        waitUntil("the answer pages", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 1);
        SearchQuestionsBean.DataBean answer = (SearchQuestionsBean.DataBean) WrongSearchActivity.getSearchQuestions(search).get(0);
        assertEquals("<p>Paris</p>", answer.getAnswer());
        assertEquals(View.VISIBLE, search.findViewById(R.id.llBottom).getVisibility());
        // the question photo is shown above the answers, with a tab for the one answer found
        assertNotNull(((ImageView) search.findViewById(R.id.imgSrc)).getDrawable());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvTab1).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.tvTab2).getVisibility());
    }

    // Deep search: the photo is searched without structure, and the matched question, its
    // answer and its explanation make the one answer page.
    @Test
    public void deepSearchShowsTheMatchedQuestion() throws Exception {
        File photo = textImage("question", "THE RED PLANET");
        WrongSearchActivity search = Robolectric.buildActivity(WrongSearchActivity.class, new Intent(app(), WrongSearchActivity.class)
                .putExtra("QUESTION_IMAGE", photo.getPath()).putExtra("SHOW_IMAGE", true)).setup().get();

        waitForRequest("api/xue2/tppSearch");
        ViewPager2 pager = search.findViewById(R.id.viewPager);
        waitUntil("the answer page", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 1);
        SearchQuestionsBean.DataBean answer = (SearchQuestionsBean.DataBean) WrongSearchActivity.getSearchQuestions(search).get(0);
        assertEquals("<p>Which planet is called the red planet?</p>", answer.getContent());
        assertEquals("<p>Mars</p>", answer.getAnswer());
        assertEquals("<p>Its dust is rich in iron oxide, which looks red.</p>", answer.getAnalysis());
    }

    // The print preview of a question's analysis holds the question and the sections chosen
    // for printing (here the answer, but not the analysis).
    @Test
    public void analysisPreviewShowsChosenSections() {
        WrongAnalysisPreviewActivity.startPreview(host(), question(), true, true, false, false, false, false, true);
        WrongAnalysisPreviewActivity preview = Robolectric.buildActivity(WrongAnalysisPreviewActivity.class,
                nextStarted(WrongAnalysisPreviewActivity.class)).setup().get();
        idle();

        String html = shadowOf(firstWebView(preview.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("2 + 3"));
        assertTrue(html, html.contains("<p>5</p>"));
        assertFalse(html, html.contains("Add the two numbers"));
    }

    // A question made of sub-questions keeps its own solution and comment in the preview.
    @Test
    public void analysisPreviewOfSubQuestionsShowsTheSolutionAndComment() {
        SearchQuestionsBean.DataBean bean = question();
        StructuredQuestionsBean.DataBean.SubQuestionsBean sub = new StructuredQuestionsBean.DataBean.SubQuestionsBean();
        sub.setContent("<p>3 + 4 = ?</p>");
        bean.setSubQuestions(new ArrayList<>(List.of(sub)));
        bean.setSolution("<p>Count on from the larger number.</p>");
        bean.setComment("<p>A warm-up question.</p>");
        WrongAnalysisPreviewActivity.startPreview(host(), bean, true, false, true, false, false, true, true);
        WrongAnalysisPreviewActivity preview = Robolectric.buildActivity(WrongAnalysisPreviewActivity.class,
                nextStarted(WrongAnalysisPreviewActivity.class)).setup().get();
        idle();

        String html = shadowOf(firstWebView(preview.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Count on from the larger number."));
        assertTrue(html, html.contains("A warm-up question."));
    }

    // Similar questions are fetched for the question and listed; the use is counted.
    @Test
    public void similarQuestionsAreListedAndCounted() {
        WrongExtrapolationActivity.launch(host(), question());
        WrongExtrapolationActivity similar = Robolectric.buildActivity(WrongExtrapolationActivity.class,
                nextStarted(WrongExtrapolationActivity.class)).setup().get();

        waitForRequest("api/xue2/similarRecommend");
        RecyclerView list = similar.findViewById(R.id.recyclerView);
        waitUntil("the similar questions", () -> rows(list) == 1);
        assertEquals(View.VISIBLE, similar.findViewById(R.id.tvCount).getVisibility());
        waitForRequest("api/incutio/rate");
        assertEquals("similar", received("api/incutio/rate").get(0).fields.get("event").getAsString());
        // The stand-in answers a count of 1, which is no used-up quota: no count-limit popup.
        PendingWork.awaitAnswered();
        assertNull(CreativeJobsSupport.find(similar, CustomCountLimitPopup.class));
    }

    // The annotated question sticker goes to the print screen of a mini printer.
    @Test
    public void questionStickerPrintsOnMiniPrinter() throws Exception {
        connectPrinter("A6");
        File question = photo("sticker", 400, 200);
        WrongStickerActivity.start(host(), question.getPath(), question.getPath(), question.getPath(), false, 1f);
        WrongStickerActivity sticker = laidOut(Robolectric.buildActivity(WrongStickerActivity.class,
                nextStarted(WrongStickerActivity.class)).setup().get());

        sticker.findViewById(R.id.imgPrint).performClick();

        waitUntil("the print screen", () -> startedActivities().contains(PrintActivity.class.getName()));
        assertNotNull(BitmapCache.getInstance().getSourceBitmap());
    }

    // Handwriting removal on a cropped question uploads the picture, asks the server to clean
    // the uploaded picture, and shows what the server hands back (the stand-in hands it back as it was).
    @Test
    public void handwritingRemovalShowsThePictureTheServerHandsBack() throws Exception {
        ServerScreenTest.startedFromTheHub();
        ServerScreenTest.signIn("42", "token-42");
        try {
            File question = photo("question", 400, 300);
            WrongEditActivity.startWrongEdit(host(), question.getPath(), question.getPath(), 0, 1f);
            WrongEditActivity edit = Robolectric.buildActivity(WrongEditActivity.class, nextStarted(WrongEditActivity.class)).setup().get();
            idleFor(1000);

            edit.findViewById(R.id.llRemoveHandwriting).performClick();

            // What comes back is decoded into the editor's cleaned picture (which the filters then
            // work on): the picture the app uploaded, handed back by the stand-in.
            waitUntil("the cleaned picture", () -> cleaned(edit) != null);
            String uploaded = received("api/erase/image").get(0).fields.get("image_uri").getAsString();
            assertTrue(uploaded.startsWith(ServerStandIn.FILES));
            assertEquals(1, requests("api/file/oss"));
            byte[] sent = server.upload(uploaded.substring(ServerStandIn.FILES.length()));
            Bitmap picture = BitmapFactory.decodeByteArray(sent, 0, sent.length);
            assertEquals(picture.getWidth(), cleaned(edit).getWidth());
            assertEquals(picture.getHeight(), cleaned(edit).getHeight());
        } finally {
            AppSession.getInstance().setToken("");
            AppSession.getInstance().setUserInfo(null);
        }
    }

    private static Bitmap cleaned(WrongEditActivity edit) {
        try {
            Field field = WrongEditActivity.class.getDeclaredField("eraseResultBitmap");
            field.setAccessible(true);
            return (Bitmap) field.get(edit);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // Saving a stored A4 text record again keeps the picture's binary image and its
    // sharpen / light / contrast / filter settings.
    @Test
    public void resavedA4TextRecordKeepsItsImageSettings() {
        PreferencesUtils.putInt("machineType", 2);
        PreferencesUtils.putObject("ocr_language", english());
        TextRecognitionA4Entity record = new TextRecognitionA4Entity();
        record.setName("HELLO");
        record.setContent("HELLO");
        record.setImgOriginalPath("/scan/original.png");
        record.setImgBinaryPath("/scan/binary.png");
        record.setBitmapSharpen(0.5f);
        record.setBitmapLight(0.25f);
        record.setBitmapContrast(1.5f);
        record.setFilterId(3);
        TextRecognitionDao.getInstance().save(record);
        TextRecognitionTextEditActivity edit = Robolectric.buildActivity(TextRecognitionTextEditActivity.class,
                new Intent(app(), TextRecognitionTextEditActivity.class)
                        .putExtra("recognitionEditTime", record.getTime())
                        .putExtra("recognitionEditPath", "/scan/original.png")).setup().get();

        edit.findViewById(R.id.imgTRSave).performClick();

        TextRecognitionA4Entity saved = TextRecognitionDao.getInstance().findAll().get(0);
        assertEquals("/scan/binary.png", saved.getImgBinaryPath());
        assertEquals(0.5f, saved.getBitmapSharpen(), 0f);
        assertEquals(0.25f, saved.getBitmapLight(), 0f);
        assertEquals(1.5f, saved.getBitmapContrast(), 0f);
        assertEquals(3, saved.getFilterId());
    }
}
