package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.confirmDraftName;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.connectPrinter;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.disconnect;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.inked;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.inkedLines;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.nextStarted;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.styles;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.touch;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.TestMyApplication;
import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;
import com.welmelio.peripage.util.DraftManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.imaging.ImageEnhancer;
import app.sticker.TimeSticker;
import printerdevice.StandInPrinter;

/** Notes: a note written in the editor is printed, and saved as a note draft listed on the notes screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotesJobTest extends CreativeJobsTestBase {

    @Test
    public void savedNoteIsStoredAndListed() {
        EditNoteActivity editor = Robolectric.buildActivity(EditNoteActivity.class).setup().get();
        idle(1000);
        editor.getExSticker().getEditText().setText("Buy milk");
        tap(editor.findViewById(R.id.imgSave));
        confirmDraftName(editor, "Shopping");
        waitFor(() -> !DraftManager.getInstance().getNoteDraftsFromDbByType(1).isEmpty(), 5000);
        idle(500);

        List<DraftDataEntity> notes = DraftManager.getInstance().getNoteDraftsFromDbByType(1);
        assertEquals(1, notes.size());
        assertEquals("Shopping", notes.get(0).getName());
        assertEquals("Buy milk", notes.get(0).getContent().trim());

        NotesActivity list = Robolectric.buildActivity(NotesActivity.class).setup().get();
        idle(3000);
        assertEquals("(1/100)", ((TextView) list.findViewById(R.id.tvNotesNum)).getText().toString());
    }

    /** A date sticker: the plugins' calendar, its first style, the date picker's done button. */
    private static void addDate(EditNoteActivity editor) {
        tap(editor.findViewById(R.id.noteIconPlugin));
        tap(editor.findViewById(R.id.llCalendar));
        RecyclerView styles = (RecyclerView) ((ViewGroup) editor.findViewById(R.id.layoutContainer)).getChildAt(0);
        styles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        styles.layout(0, 0, styles.getMeasuredWidth(), styles.getMeasuredHeight());
        tap(styles.findViewHolderForAdapterPosition(0).itemView);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.imgFinish));
    }

    private static float[] dateMatrix(EditNoteActivity editor) {
        float[] values = new float[9];
        editor.getExSticker().getStickers().stream().filter(s -> s instanceof TimeSticker).findFirst().get()
                .getMatrix().getValues(values);
        return values;
    }

    /** A shared picture and a date dragged to the right of the text, saved, come back where they were. */
    @Test
    public void reopenedNoteKeepsItsPictureAndMovedDate() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditNoteActivity editor = Robolectric.buildActivity(EditNoteActivity.class,
                new Intent().putExtra("image_path", picture.getPath())).setup().get();
        idle(1000);
        editor.getExSticker().getEditText().setText("Pack the tent\n\nCheck the stove");
        addDate(editor);
        for (int layer : new int[] {R.id.imgLayerUp, R.id.imgLayerDown}) {
            View button = editor.findViewById(layer);
            assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0);
        }
        float[] moved = dateMatrix(editor);
        float x = moved[2] + 10, y = moved[5] + 10;
        StickerView view = editor.getExSticker().getStickerView();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x + 150, y + 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, x + 150, y + 80, 0));
        moved = dateMatrix(editor);
        tap(editor.findViewById(R.id.imgSave));
        confirmDraftName(editor, "Shopping");
        waitFor(() -> !DraftManager.getInstance().getNoteDraftsFromDbByType(1).isEmpty(), 5000);

        EditNoteActivity reopened = reopenFirstNote();
        assertTrue(reopened.getExSticker().getStickers().stream()
                .anyMatch(s -> picture.getPath().equals(s.getPath())));
        assertArrayEquals(moved, dateMatrix(reopened), 0.5f);
        // the text as it was saved, its blank line kept and no line break added at its end
        assertEquals("Pack the tent\n\nCheck the stove", reopened.getExSticker().getEditContent());
        // the other tests count the notes
        DraftManager.getInstance().deleteNoteDraft(DraftManager.getInstance().getNoteDraftsFromDbByType(1).get(0));
    }

    /** The notes screen's draft list: its first note, opened in the editor. */
    private static EditNoteActivity reopenFirstNote() {
        NotesActivity list = Robolectric.buildActivity(NotesActivity.class,
                new Intent().putExtra("show_sticker_draft", true)).setup().get();
        idle(3000);
        RecyclerView notes = list.findViewById(R.id.recyclerView);
        notes.layout(0, 0, 1080, 1920);
        tap(notes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootView));
        EditNoteActivity reopened = Robolectric.buildActivity(EditNoteActivity.class, nextStarted()).setup().get();
        idle(1000);
        return reopened;
    }

    /** The editor's print button, then the print screen's: the page the printer received. */
    private static StandInPrinter.Page print(EditNoteActivity editor, StandInPrinter printer) {
        tap(editor.findViewById(R.id.llPrint));
        Intent print = nextStarted();
        assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());

        // the screens before the print preview have loaded OpenCV, which BitmapCache works with
        ImageEnhancer.initOpenCv(RuntimeEnvironment.getApplication());
        int before = printer.pages().size();
        ActivityController<PrintActivity> preview = Robolectric.buildActivity(PrintActivity.class, print).setup();
        tap(preview.get().findViewById(R.id.imBtnPrint));
        waitFor(() -> printer.pages().size() > before, 20000);
        preview.pause().stop().destroy();
        assertTrue(printer.pages().size() > before);
        return printer.pages().get(before);
    }

    /** The page's rows below its first band of black dots, the date line, whose minute may turn between prints. */
    private static byte[] belowDateLine(StandInPrinter.Page page) {
        int y = 0;
        for (boolean inLine = false; y < page.height; y++) {
            boolean black = false;
            for (int x = 0; x < page.widthBytes * 8 && !black; x++) {
                black = page.isBlack(x, y);
            }
            if (inLine && !black) {
                break;
            }
            inLine = black;
        }
        return Arrays.copyOfRange(page.bits, y * page.widthBytes, page.bits.length);
    }

    /** A note with a picture and a date below its text, saved and reopened, prints as it did at first. */
    @Test
    public void reopenedNotePrintsItsWholePage() throws Exception {
        StandInPrinter printer = connectPrinter("A6");
        try {
            File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            EditNoteActivity editor = Robolectric.buildActivity(EditNoteActivity.class,
                    new Intent().putExtra("image_path", picture.getPath())).setup().get();
            idle(1000);
            // with only the (blank) picture, the page's date line alone: the editor's hint is no text
            assertEquals(1, inkedLines(print(editor, printer)));
            editor.getExSticker().getEditText().setText("Buy milk");
            addDate(editor);
            StandInPrinter.Page first = print(editor, printer);
            tap(editor.findViewById(R.id.imgSave));
            confirmDraftName(editor, "Shopping");
            waitFor(() -> !DraftManager.getInstance().getNoteDraftsFromDbByType(1).isEmpty(), 5000);

            EditNoteActivity reopened = reopenFirstNote();
            assertTrue(reopened.getExSticker().getEditText().isEnabled());
            StandInPrinter.Page reprint = print(reopened, printer);
            assertEquals(first.height, reprint.height);
            assertEquals(inkedLines(first), inkedLines(reprint));
            // the text as dark as at first, dot for dot
            assertArrayEquals(belowDateLine(first), belowDateLine(reprint));
            // the other tests count the notes
            DraftManager.getInstance().deleteNoteDraft(DraftManager.getInstance().getNoteDraftsFromDbByType(1).get(0));
        } finally {
            disconnect(printer);
        }
    }

    /**
     * The text panel's buttons, each tapped where a finger reaches it on a 360 dp screen, style the
     * selected word and line; saved and reopened, the note has the same styles and prints the same.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void styledNoteComesBackAndPrintsTheSame() throws Exception {
        StandInPrinter printer = connectPrinter("A6");
        try {
            EditNoteActivity editor = Robolectric.buildActivity(EditNoteActivity.class).setup().get();
            idle(1000);
            EditText text = editor.getExSticker().getEditText();
            text.setText("Maple syrup jar\nOat milk carton\nSeed trays");
            tap(editor.findViewById(R.id.noteIconText));
            View panel = editor.findViewById(R.id.fontSize);
            text.setSelection(6, 11);
            for (int button : new int[] {R.id.toolbar_bold, R.id.toolbar_underline, R.id.imgBtnIncrease, R.id.imgBtnColor5}) {
                touch(panel.findViewById(button));
            }
            // one + makes the word larger than the note's own text
            assertTrue(text.getTextSize() < 18 * editor.getResources().getDisplayMetrics().density);
            // a step goes on from the selected word's own size, selected backwards too: after + twice
            // on "syrup", − makes "milk" smaller, and − then + gives "carton" back the text's size
            text.setSelection(11, 6);
            touch(panel.findViewById(R.id.imgBtnIncrease));
            text.setSelection(20, 24);
            touch(panel.findViewById(R.id.imgBtnDecrease));
            text.setSelection(25, 31);
            touch(panel.findViewById(R.id.imgBtnDecrease));
            touch(panel.findViewById(R.id.imgBtnIncrease));
            // a size or bold changed on one word of a phrase leaves the phrase's other words as they were
            text.setSelection(32, 42);
            touch(panel.findViewById(R.id.toolbar_bold));
            touch(panel.findViewById(R.id.imgBtnIncrease));
            text.setSelection(37, 42);
            touch(panel.findViewById(R.id.imgBtnIncrease));
            touch(panel.findViewById(R.id.toolbar_bold));
            text.setSelection(20);
            touch(panel.findViewById(R.id.includeParagraph).findViewById(R.id.toolbar_align_center));
            text.setSelection(35);
            touch(panel.findViewById(R.id.includeParagraph).findViewById(R.id.toolbar_bullet));
            // + with nothing selected sizes the whole text, which the saved note keeps
            touch(panel.findViewById(R.id.imgBtnIncrease));
            float textSize = text.getTextSize();
            assertEquals(18 * editor.getResources().getDisplayMetrics().scaledDensity, textSize, 0.01f);
            String styles = styles(text.getText());
            assertEquals("[align ALIGN_CENTER 16-32, bullet 20 32-42, colour ffe53935 6-11, size 14 20-24, size 16 25-31, size 18 32-37, "
                    + "size 20 37-42, size 20 6-11, style 1 32-37, style 1 6-11, underline 6-11]", styles);
            StandInPrinter.Page first = print(editor, printer);
            tap(editor.findViewById(R.id.imgSave));
            confirmDraftName(editor, "Pantry");
            waitFor(() -> !DraftManager.getInstance().getNoteDraftsFromDbByType(1).isEmpty(), 5000);

            EditNoteActivity reopened = reopenFirstNote();
            assertEquals(styles, styles(reopened.getExSticker().getEditText().getText()));
            assertEquals(textSize, reopened.getExSticker().getEditText().getTextSize(), 0.01f);
            assertArrayEquals(belowDateLine(first), belowDateLine(print(reopened, printer)));
            // and a whole-text step goes on from it
            tap(reopened.findViewById(R.id.noteIconText));
            touch(reopened.findViewById(R.id.fontSize).findViewById(R.id.imgBtnIncrease));
            assertEquals(20 * editor.getResources().getDisplayMetrics().scaledDensity, reopened.getExSticker().getEditText().getTextSize(), 0.01f);
            // the other tests count the notes
            DraftManager.getInstance().deleteNoteDraft(DraftManager.getInstance().getNoteDraftsFromDbByType(1).get(0));
        } finally {
            disconnect(printer);
        }
    }

    @Test
    public void writtenNoteIsPrinted() throws Exception {
        StandInPrinter printer = connectPrinter("A6");
        try {
            EditNoteActivity editor = Robolectric.buildActivity(EditNoteActivity.class).setup().get();
            idle(1000);
            editor.getExSticker().getEditText().setText("Buy milk");
            addDate(editor);
            assertTrue(editor.getExSticker().getStickers().get(0) instanceof TimeSticker);
            StandInPrinter.Page page = print(editor, printer);

            assertTrue(inked(page));
            // the page's date line and the text, with no line under it, then the date sticker below
            // the text, inside the page: its year, month, day and weekday, each a line of its own
            assertEquals(6, inkedLines(page));
        } finally {
            disconnect(printer);
        }
    }

    /** A note shared as a picture: its preview screen shares it after two seconds, on the screen's own thread. */
    @Test
    public void notePreviewIsSharedOnTheScreensThread() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.buildActivity(SharePreViewActivity.class, new Intent().putExtra("path", picture.getPath())).setup();
        idle(500);
        // the two seconds pass while the screen's thread is busy: its views are not drawn from another thread
        Thread.sleep(3000);
        assertNull(nextStarted());
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null, 5000);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
    }
}
