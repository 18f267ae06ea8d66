package com.welmelio.peripage.mvp.ui.activity.wrong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LabelTempRightEntity;
import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelTempRightAdapter;
import com.welmelio.peripage.mvp.ui.weight.label.LabelStrickerView;
import com.welmelio.peripage.util.DraftManager;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.network.PendingWork;
import app.printer2.PrinterLink;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker2;
import app.sticker.TimeSticker;
import printerdevice.StandInPrinter;
import serverstandin.ServerStandIn;

/** A label typed in the label editor is saved as a draft and printed on the connected printer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelEditorJobTest {

    @BeforeClass
    public static void startPrinter() throws Exception {
        PrinterLink.start();
        ServerStandIn.start();
    }

    @AfterClass
    public static void stopPrinter() throws Exception {
        PrinterLink.stop();
        ServerStandIn.stop();
    }

    @After
    public void closeLink() throws Exception {
        Screens.closeAll();
        PrinterLink.disconnect();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static boolean inked(Bitmap label) {
        for (int y = 0; y < label.getHeight(); y++) {
            for (int x = 0; x < label.getWidth(); x++) {
                int pixel = label.getPixel(x, y);
                if (Color.alpha(pixel) > 128 && Color.red(pixel) < 100) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void typedLabelIsSavedAndPrinted() throws Exception {
        Screens.allowBluetooth();
        PreferencesUtils.putInt("machineType", 0);
        // A returning user: the label paper hint was shown on an earlier visit.
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_LABEL_HINT", false);
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_A6_1A2B");
        int before = printer.pages().size();
        int drafts = DraftManager.getInstance().getStickerDraftsFromDb().size();
        LabelActivity editor = Screens.open(LabelActivity.class);
        layOut(editor.getWindow().getDecorView());
        assertTrue(Screens.idleUntil(() -> editor.findViewById(R.id.et_content) != null, 5000));
        // the label's split and delete pictures are there to tap
        for (int id : new int[] {R.id.imgAnalyze, R.id.ivLabelDelete}) {
            View picture = editor.findViewById(id);
            assertTrue(picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0);
        }
        ((EditText) editor.findViewById(R.id.et_content)).setText("JAM");

        Screens.tap(editor.findViewById(R.id.llSave));

        assertTrue(Screens.idleUntil(() -> DraftManager.getInstance().getStickerDraftsFromDb().size() > drafts, 10000));
        StickerDraft draft = DraftManager.getInstance().getStickerDraftsFromDb().get(0);
        assertEquals(2, draft.getDraftType());
        List<String> pictures = draft.getLabelImg();
        assertEquals(1, pictures.size());
        assertTrue(inked(BitmapFactory.decodeFile(pictures.get(0))));

        Screens.tap(editor.findViewById(R.id.llPrint));
        Intent print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LabelPrintActivity.class.getName(), print.getComponent().getClassName());
        Screens.tap(Screens.open(LabelPrintActivity.class, print).findViewById(R.id.imBtnPrint));

        assertTrue(Screens.idleUntil(() -> printer.pages().size() > before, 20000));
        StandInPrinter.Page page = printer.pages().get(before);
        // the 15 mm label: 120 dots at 8 dots a mm, less the 20 dots of gap the editor keeps (the
        // canvas being the screen less its side margins; its height is rounded to whole pixels)
        assertEquals(100, page.height, 1);
        // the typed text is on the printed label, with no line under it
        assertEquals(1, CreativeJobsSupport.inkedLines(page));
    }

    /**
     * A label with a rectangle, saved as a draft, reopens from the editor's drafts with the
     * rectangle where it was, and prints it whole.
     */
    @Test
    public void labelDraftReopensWithItsRectangle() throws Exception {
        PreferencesUtils.putInt("machineType", 0);
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_LABEL_HINT", false);
        // a 40 mm label, tall enough for the rectangle
        PreferencesUtils.putInt("labelSize", 40);
        LabelActivity editor = Screens.open(LabelActivity.class);
        layOut(editor.getWindow().getDecorView());
        assertTrue(Screens.idleUntil(() -> editor.findViewById(R.id.et_content) != null, 5000));
        Screens.tap(editor.findViewById(R.id.llShape));
        Screens.tap(editor.findViewById(R.id.llRectangle));
        assertTrue(Screens.idleUntil(() -> holdsShape(editor), 5000));
        float[] placed = shapeMatrix(editor);
        int drafts = DraftManager.getInstance().getStickerDraftsFromDb().size();
        Screens.tap(editor.findViewById(R.id.llSave));
        assertTrue(Screens.idleUntil(() -> DraftManager.getInstance().getStickerDraftsFromDb().size() > drafts, 10000));

        Screens.tap(editor.findViewById(R.id.llDraft));
        LabelDraftActivity box = Screens.open(LabelDraftActivity.class, started(LabelDraftActivity.class));
        layOut(box.getWindow().getDecorView());
        Screens.tap(((RecyclerView) box.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0));
        LabelActivity reopened = Screens.open(LabelActivity.class, started(LabelActivity.class));
        layOut(reopened.getWindow().getDecorView());

        assertTrue("the reopened label holds the rectangle", Screens.idleUntil(() -> holdsShape(reopened), 5000));
        // where it was saved, and printed whole: the page holds its top and bottom edges
        assertArrayEquals(placed, shapeMatrix(reopened), 0.5f);
        Screens.allowBluetooth();
        StandInPrinter printer = PrinterLink.printer();
        PrinterLink.connect("PeriPage_A6_1A2B");
        int before = printer.pages().size();
        Screens.tap(reopened.findViewById(R.id.llPrint));
        Screens.tap(Screens.open(LabelPrintActivity.class, started(LabelPrintActivity.class)).findViewById(R.id.imBtnPrint));
        assertTrue(Screens.idleUntil(() -> printer.pages().size() > before, 20000));
        assertEquals(2, edges(printer.pages().get(before)));
    }

    /**
     * The new label's text popup shows only the text field on its text tab; its size tab opens
     * with the size bar, and dragging the bar resizes the label's text.
     */
    @Test
    public void textPopupSizeTabResizesTheText() throws Exception {
        PreferencesUtils.putInt("machineType", 0);
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_LABEL_HINT", false);
        LabelActivity editor = Screens.open(LabelActivity.class);
        layOut(editor.getWindow().getDecorView());
        LabelStrickerView label = CreativeJobsSupport.find(editor, LabelStrickerView.class);
        assertTrue(Screens.idleUntil(() -> label.getStickers().stream().anyMatch(s -> s instanceof TextSticker2), 5000));
        TextSticker2 text = (TextSticker2) label.getStickers().stream().filter(s -> s instanceof TextSticker2).findFirst().get();
        // the user taps the placeholder text, which opens its popup
        float[] centre = {text.getWidth() / 2f, text.getHeight() / 2f};
        text.getMatrix().mapPoints(centre);
        touch(label.getmSticker().getStickerView(), MotionEvent.ACTION_DOWN, centre[0], centre[1]);
        touch(label.getmSticker().getStickerView(), MotionEvent.ACTION_UP, centre[0], centre[1]);
        View bar = Screens.popupView(editor, R.id.fontSizeSeekBar);
        assertTrue(Screens.popupView(editor, R.id.et_bubble_content).isShown());
        assertFalse("the text tab shows no size bar", bar.isShown());

        Screens.tap(Screens.popupView(editor, R.id.imgFontSize));
        assertTrue(Screens.idleUntil(bar::isShown, 2000));
        float size = text.getEffectiveTextSize();
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1);
        assertTrue("the text grew", text.getEffectiveTextSize() > size);
    }

    /** A tap on a date and time on the label opens its picker, whose month and minute wheels are named as such. */
    @Test
    public void timePickerNamesItsMonthAndMinuteWheels() throws Exception {
        PreferencesUtils.putInt("machineType", 0);
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_LABEL_HINT", false);
        LabelActivity editor = Screens.open(LabelActivity.class);
        // the date and time as the date tab's picker hands it to the label
        TimeSticker time = timeOnTheLabel(editor, new TimeStickerInfoEntity(2, 2024, 3, 15, 10, 30));
        LabelStrickerView label = CreativeJobsSupport.find(editor, LabelStrickerView.class);
        float[] centre = {time.getWidth() / 2f, time.getHeight() / 2f};
        time.getMatrix().mapPoints(centre);
        touch(label.getmSticker().getStickerView(), MotionEvent.ACTION_DOWN, centre[0], centre[1]);
        touch(label.getmSticker().getStickerView(), MotionEvent.ACTION_UP, centre[0], centre[1]);
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 2000);

        Dialog picker = ShadowDialog.getLatestDialog();
        String month = editor.getString(R.string.pickerview_month);
        String minutes = editor.getString(R.string.pickerview_minutes);
        assertTrue(drawn(picker.findViewById(R.id.month)).stream().anyMatch(row -> row.endsWith(month)));
        assertTrue(drawn(picker.findViewById(R.id.min)).stream().anyMatch(row -> row.endsWith(minutes)));
    }

    /** A date added as text on the label keeps its side spaces, which the label screen leaves in place. */
    @Test
    public void textDateKeepsItsSideSpaces() throws Exception {
        PreferencesUtils.putInt("machineType", 0);
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_LABEL_HINT", false);
        // the date only, as the free-style date popup hands it to the label
        TimeSticker time = timeOnTheLabel(Screens.open(LabelActivity.class), new TimeStickerInfoEntity(1000, 2024, 3, 15, 10, 30));
        // a Space draws nothing but keeps its room unless it is gone
        assertFalse(time.getTimeView().findViewById(R.id.leftSpace).getVisibility() == View.GONE);
        assertFalse(time.getTimeView().findViewById(R.id.rightSpace).getVisibility() == View.GONE);
    }

    /** A time set on the label at five past ten shows its minutes with two digits. */
    @Test
    public void labelTimeShowsTwoDigitMinutes() throws Exception {
        PreferencesUtils.putInt("machineType", 0);
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_LABEL_HINT", false);
        TimeSticker time = timeOnTheLabel(Screens.open(LabelActivity.class), new TimeStickerInfoEntity(2, 2024, 3, 15, 10, 5));
        assertEquals("10:05", ((TextView) time.getTimeView().findViewById(R.id.tvTime)).getText().toString());
    }

    /** The date and time sticker that the label screen adds for info, as the date popups hand it on (10204). */
    private static TimeSticker timeOnTheLabel(LabelActivity editor, TimeStickerInfoEntity info) throws Exception {
        layOut(editor.getWindow().getDecorView());
        LabelStrickerView label = CreativeJobsSupport.find(editor, LabelStrickerView.class);
        assertTrue(Screens.idleUntil(() -> label.getHeight() > 0, 5000));
        EventBus.getDefault().post(new MessageEvent(10204, info, null));
        assertTrue(Screens.idleUntil(() -> label.getStickers().stream().anyMatch(s -> s instanceof TimeSticker), 5000));
        return (TimeSticker) label.getStickers().stream().filter(s -> s instanceof TimeSticker).findFirst().get();
    }

    /** The rows a wheel draws. */
    private static List<String> drawn(View wheel) {
        List<String> rows = new ArrayList<>();
        wheel.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                rows.add(text);
            }
        });
        return rows;
    }

    /**
     * With a second label added, a tap on the first label's top, below the size bar, reaches
     * the first label, which becomes the one edited.
     */
    @Test
    public void tapOnTheFirstLabelsTopReachesIt() throws Exception {
        PreferencesUtils.putInt("machineType", 0);
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_LABEL_HINT", false);
        PreferencesUtils.putBoolean("shadow_guide_label", false);
        LabelActivity editor = Screens.open(LabelActivity.class);
        layOut(editor.getWindow().getDecorView());
        LabelStrickerView first = CreativeJobsSupport.find(editor, LabelStrickerView.class);
        assertTrue(Screens.idleUntil(() -> first.getHeight() > 0, 5000));
        Screens.tap(editor.findViewById(R.id.llAddLabel));
        layOut(editor.getWindow().getDecorView());
        assertFalse(first.isCurLabelBg());
        assertTrue("the size bar ends above the labels",
                editor.findViewById(R.id.labelHeadView).getBottom() <= editor.findViewById(R.id.llMain).getTop());

        // a finger on the label's top quarter, through the screen's window
        int[] at = new int[2];
        first.getLocationInWindow(at);
        View window = editor.getWindow().getDecorView();
        touch(window, MotionEvent.ACTION_DOWN, at[0] + first.getWidth() / 2f, at[1] + first.getHeight() / 4f);
        touch(window, MotionEvent.ACTION_UP, at[0] + first.getWidth() / 2f, at[1] + first.getHeight() / 4f);
        Screens.idleUntil(() -> false, 600);
        assertTrue("the first label took the tap", first.isCurLabelBg());
    }

    /** Loading more templates of a category that has two adds neither of them twice. */
    @Test
    public void templateLoadMoreAddsNoTemplateTwice() throws Exception {
        ServerScreenTest.startedFromTheHub();
        PreferencesUtils.putInt("machineType", 0);
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_LABEL_HINT", false);
        LabelActivity editor = Screens.open(LabelActivity.class);
        layOut(editor.getWindow().getDecorView());
        Screens.tap(editor.findViewById(R.id.tvCreateFromTemp));
        LabelTempActivity templates = Screens.open(LabelTempActivity.class, started(LabelTempActivity.class));
        layOut(templates.getWindow().getDecorView());
        RecyclerView list = templates.findViewById(R.id.rightRecyclerView);
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));

        ((SmartRefreshLayout) templates.findViewById(R.id.refreshLayout)).autoLoadMore();
        Screens.idleUntil(() -> false, 1000);
        PendingWork.awaitAnswered();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Tapping the second group (Office), then the third (Garage), lists the templates of each one's
     * own first sub-category (Files, Tools), and closed and reopened a group keeps the sub-category chosen (Paint).
     */
    @Test
    public void templateThirdGroupAfterTheSecondListsItsOwnTemplates() throws Exception {
        LabelTempActivity templates = openTemplates();
        RecyclerView list = templates.findViewById(R.id.rightRecyclerView);

        Screens.tap(row(templates, "Office"));
        assertTrue(Screens.idleUntil(() -> shows(list, "Folder label"), 5000));
        Screens.tap(row(templates, "Garage"));
        assertTrue(Screens.idleUntil(() -> shows(list, "Tool label"), 5000));
        Screens.tap(row(templates, "Paint").findViewById(R.id.llItemView));
        assertTrue(Screens.idleUntil(() -> shows(list, "Paint label"), 5000));
        // closed and reopened
        Screens.tap(row(templates, "Garage"));
        Screens.tap(row(templates, "Garage"));
        assertTrue(row(templates, "Paint").findViewById(R.id.tvName).isSelected());
    }

    /** Office tapped and then Garage before Office's templates arrived lists Garage's alone. */
    @Test
    public void templateGroupTappedBeforeTheLastAnswerListsOnlyItsOwn() throws Exception {
        LabelTempActivity templates = openTemplates();
        RecyclerView list = templates.findViewById(R.id.rightRecyclerView);

        row(templates, "Office").performClick();
        row(templates, "Garage").performClick();
        PendingWork.awaitAnswered();
        assertTrue(shows(list, "Tool label"));
    }

    /** The template screen, opened from the label editor's "create from template", with its first group's two templates listed. */
    private static LabelTempActivity openTemplates() throws Exception {
        ServerScreenTest.startedFromTheHub();
        PreferencesUtils.putInt("machineType", 0);
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_LABEL_HINT", false);
        LabelActivity editor = Screens.open(LabelActivity.class);
        layOut(editor.getWindow().getDecorView());
        Screens.tap(editor.findViewById(R.id.tvCreateFromTemp));
        LabelTempActivity templates = Screens.open(LabelTempActivity.class, started(LabelTempActivity.class));
        RecyclerView list = templates.findViewById(R.id.rightRecyclerView);
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        return templates;
    }

    /** The row of the template screen's group list that is titled name, laid out to be tapped. */
    private static View row(Activity templates, String name) {
        layOut(templates.getWindow().getDecorView());
        RecyclerView groups = templates.findViewById(R.id.leftRecyclerView);
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (name.equals(((TextView) groups.getChildAt(i).findViewById(R.id.tvName)).getText().toString())) {
                return groups.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Whether the template list shows the one template titled title. */
    private static boolean shows(RecyclerView list, String title) {
        List<LabelTempRightEntity> data = ((LabelTempRightAdapter) list.getAdapter()).getData();
        return data.size() == 1 && title.equals(data.get(0).getTitle());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The runs of page rows inked for more than 50 dots (a rectangle's top and bottom edges). */
    private static int edges(StandInPrinter.Page page) {
        int edges = 0;
        boolean inEdge = false;
        for (int y = 0; y < page.height; y++) {
            int black = 0;
            for (int x = 0; x < page.widthBytes * 8; x++) {
                black += page.isBlack(x, y) ? 1 : 0;
            }
            edges += black > 50 && !inEdge ? 1 : 0;
            inEdge = black > 50;
        }
        return edges;
    }

    private static float[] shapeMatrix(Activity editor) {
        float[] values = new float[9];
        CreativeJobsSupport.find(editor, LabelStrickerView.class).getStickers().stream()
                .filter(sticker -> sticker instanceof ShapeSticker).findFirst().get().getMatrix().getValues(values);
        return values;
    }

    private static boolean holdsShape(Activity editor) {
        LabelStrickerView label = CreativeJobsSupport.find(editor, LabelStrickerView.class);
        return label != null && label.getStickers().stream().anyMatch(sticker -> sticker instanceof ShapeSticker);
    }

    private static Intent started(Class<? extends Activity> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }
}
