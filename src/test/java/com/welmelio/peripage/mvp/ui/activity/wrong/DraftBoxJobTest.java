/*
 * Robolectric tests for the draft box. Each test first writes drafts through DraftManager,
 * PrintRecordDao or BillRepository, then drives WrongDraftSearchActivity or WrongDraftActivity
 * with search actions, tab selections and taps. The checks cover list sizes, the intent each tap
 * starts, what is left in the database and the paint on a shown text. Screens are forced to a
 * 1080x1920 layout with layOut before rows are looked up. tapFirstRow then touches a laid-out row,
 * and textShowing finds a text view by its contents.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.TestMyApplication;
import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.CustomSearchEditView;
import com.welmelio.peripage.mvp.ui.weight.label.LabelStrickerView;
import com.welmelio.peripage.util.DraftManager;
import com.welmelio.peripage.util.PreferencesUtils;

import click.ClickUtils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.sticker.TextSticker2;
import app.storage.BillRepository;
import app.storage.PrintRecordDao;

/**
 * Draft box: a keyword search finds the label, text and template drafts whose names hold it; a tap on a found row opens it.
 * A label draft opened from the label tab brings back what was typed on the label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class DraftBoxJobTest extends CreativeJobsTestBase {

    @Test
    public void keywordSearchFindsLabelTextAndTemplateDrafts() {
        // Only "Trip tags" holds the keyword, so "Office tags" must stay out of the label results
        // for the count of 1 below to hold.
        for (String name : new String[]{"Trip tags", "Office tags"}) {
            StickerDraft label = new StickerDraft();
            label.setDraftType(2);
            label.setName(name);
            label.setTime(System.nanoTime());
            DraftManager.getInstance().insert(label);
        }
        // The text draft's content, "passport", does not hold "Trip"; its name does.
        ConventionEntity text = new ConventionEntity();
        text.setName("Trip list");
        text.setContent("passport");
        text.setTime(7L);
        PrintRecordDao.getInstance().insert(text);
        BillInfoEntity bill = new BillInfoEntity();
        bill.setBillId(3);
        bill.setTime(9L);
        bill.setLocalPic("false");
        // The bill is saved as a draft under time 9 and name "Trip bill", which puts it in the
        // template results.
        BillRepository.getInstance().saveDraft(9L, "Trip bill", bill, Collections.singletonList("tickets"));

        WrongDraftSearchActivity search = Robolectric.buildActivity(WrongDraftSearchActivity.class).setup().get();
        CustomSearchEditView box = search.findViewById(R.id.search);
        box.setText("Trip");
        // The search is started by the keyboard's search action, as when a user presses the search
        // key. The 500 ms idle that follows lets the result lists fill.
        box.getEditView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(500);
        // the three result lists one below the other, as a phone's screen shows them
        layOut(search);

        // Each of the three lists must hold exactly the one draft whose name contains "Trip".
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rvLabel)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rvTextPrint)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rvTempPrint)).getAdapter().getItemCount());

        // Each tap is followed by reading the intent it started, before the next row is tapped.
        tapFirstRow(search.findViewById(R.id.rvLabel));
        assertEquals(LabelActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapFirstRow(search.findViewById(R.id.rvTextPrint));
        Intent textEditor = nextStarted();
        assertEquals(TextPrintActivity.class.getName(), textEditor.getComponent().getClassName());
        // The text editor must get this draft's id under "text_print_id". The default of -1 makes
        // a missing extra fail the check.
        assertEquals(text.getId(), textEditor.getLongExtra("text_print_id", -1));
        tapFirstRow(search.findViewById(R.id.rvTempPrint));
        assertEquals(EditBillActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A label typed in the label editor and saved opens from the draft box's label tab with its text on the label again. */
    @Test
    public void savedLabelReopensFromDraftBoxWithItsText() throws Exception {
        PreferencesUtils.putInt("machineType", 0);
        PreferencesUtils.putBoolean("KEY_NAME_SHOW_LABEL_HINT", false);
        try {
            LabelActivity editor = Screens.open(LabelActivity.class);
            layOut(editor);
            // The content field is polled for up to 5000 ms instead of being read right after the
            // screen opens.
            assertTrue(Screens.idleUntil(() -> editor.findViewById(R.id.et_content) != null, 5000));
            ((EditText) editor.findViewById(R.id.et_content)).setText("JAM");
            // The count is taken before saving, so drafts already in the database cannot satisfy
            // the wait below. Only a newly stored draft can.
            int drafts = DraftManager.getInstance().getStickerDraftsFromDb().size();
            Screens.tap(editor.findViewById(R.id.llSave));
            assertTrue(Screens.idleUntil(() -> DraftManager.getInstance().getStickerDraftsFromDb().size() > drafts, 10000));

            // The tapped row is the first one on the draft screen's opening tab. The intent it
            // starts is handed to a fresh LabelActivity.
            tapFirstRow(Screens.open(WrongDraftActivity.class).findViewById(R.id.recyclerView));
            LabelActivity reopened = Screens.open(LabelActivity.class, nextStarted());
            layOut(reopened);
            // The reopened label passes only when one of its stickers is a TextSticker2 whose
            // content is "JAM".
            assertTrue("the reopened label holds the typed text", Screens.idleUntil(() -> {
                LabelStrickerView label = CreativeJobsSupport.find(reopened, LabelStrickerView.class);
                return label != null && label.getStickers().stream().anyMatch(
                        sticker -> sticker instanceof TextSticker2 && "JAM".equals(((TextSticker2) sticker).getContent()));
            }, 5000));
        } finally {
            // Closing every opened screen sits in finally, so it runs when an assertion fails as
            // well.
            Screens.closeAll();
        }
    }

    /** Banner and fixed-length text drafts kept without a screenshot go from the database when deleted in the text tab. */
    @Test
    public void textDraftsWithoutScreenshotAreDeletedFromTheTextTab() {
        BannerPrintEntity banner = new BannerPrintEntity();
        banner.setName("Shop banner");
        banner.setTime(21L);
        TransverseFixedEntity across = new TransverseFixedEntity();
        across.setName("Shop strip");
        across.setTime(22L);
        across.setFontColor(R.color.color000000);
        VerticalFixedEntity down = new VerticalFixedEntity();
        down.setName("Shop column");
        down.setTime(23L);
        down.setFontColor(R.color.color000000);
        // All three kinds go through the same insert call, and each has its own find method
        // checked below.
        for (Object draft : new Object[]{banner, across, down}) {
            PrintRecordDao.getInstance().insert(draft);
        }

        WrongDraftActivity drafts = Robolectric.buildActivity(WrongDraftActivity.class).setup().get();
        ((TabLayout) drafts.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The idle lets the text tab's list fill before layout. layOut then gives its rows a size,
        // so the taps below reach views.
        idle(500);
        layOut(drafts);
        // The taps follow a user's order: selection toggle, select all, delete, then the confirm
        // button in the CustomDeletePopup found in the window.
        CreativeJobsSupport.tap(drafts.findViewById(R.id.imgSelected));
        CreativeJobsSupport.tap(drafts.findViewById(R.id.llSelectedAll));
        CreativeJobsSupport.tap(drafts.findViewById(R.id.imgDelete));
        CreativeJobsSupport.tap(CreativeJobsSupport.find(drafts, CustomDeletePopup.class).findViewById(R.id.tvConfirm));

        // The test passes only if none of the three kinds is left in the database.
        assertTrue("the banner draft is deleted", PrintRecordDao.getInstance().findAllBannerPrints().isEmpty());
        assertTrue("the fixed-width draft is deleted", PrintRecordDao.getInstance().findAllTransverseFixed().isEmpty());
        assertTrue("the fixed-length draft is deleted", PrintRecordDao.getInstance().findAllVerticalFixed().isEmpty());
    }

    /**
     * Measures the whole window at exactly 1080x1920 and lays it out. RecyclerView creates its row
     * views during layout, so tapFirstRow's findViewByPosition depends on this.
     */
    private static void layOut(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A finger tap in the middle of the list's first row. */
    private static void tapFirstRow(RecyclerView list) {
        idle(1000);
        ClickUtils.isFastClick(DraftBoxJobTest.class);
        // Touch coordinates are in the row's own frame, because the events go straight to the row.
        // For a 1080-wide, 200-high row they are x 540, y 100.
        View row = list.getLayoutManager().findViewByPosition(0);
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        // Down and up share one down time, and the up comes 50 ms later. That is shorter than
        // Android's long-press timeout, so the pair is handled as a tap.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        row.dispatchTouchEvent(down);
        row.dispatchTouchEvent(up);
        // The events are handed back to MotionEvent's pool once both have been dispatched.
        down.recycle();
        up.recycle();
        // The idle runs whatever the click posted, such as starting the next screen, before the
        // caller reads it.
        idle(500);
    }

    /** Template drafts selected for deletion stay while the confirmation is cancelled, and go once it is confirmed. */
    @Test
    public void templateDraftsGoOnlyWhenTheDeleteIsConfirmed() {
        BillInfoEntity bill = new BillInfoEntity();
        bill.setBillId(4);
        bill.setTime(31L);
        bill.setLocalPic("false");
        BillRepository.getInstance().saveDraft(31L, "Shop bill", bill, Collections.singletonList("bread"));
        int kept = BillRepository.getInstance().findAllDrafts().size();
        // A nonzero count is required; otherwise the cancel check below would also pass with no
        // drafts at all.
        assertTrue(kept > 0);

        WrongDraftActivity drafts = Robolectric.buildActivity(WrongDraftActivity.class).setup().get();
        ((TabLayout) drafts.findViewById(R.id.tabLayout)).getTabAt(2).select();
        idle(500);
        layOut(drafts);
        CreativeJobsSupport.tap(drafts.findViewById(R.id.imgSelected));
        CreativeJobsSupport.tap(drafts.findViewById(R.id.llSelectedAll));
        CreativeJobsSupport.tap(drafts.findViewById(R.id.imgDelete));
        // Cancel closes the popup, and the count must equal the one taken before the screen
        // opened.
        CreativeJobsSupport.tap(CreativeJobsSupport.find(drafts, CustomDeletePopup.class).findViewById(R.id.tvCancel));
        assertEquals("the drafts are kept when the delete is cancelled", kept, BillRepository.getInstance().findAllDrafts().size());

        // Delete is tapped again without reselecting, so the confirm acts on the selection made
        // before the cancel.
        CreativeJobsSupport.tap(drafts.findViewById(R.id.imgDelete));
        CreativeJobsSupport.tap(CreativeJobsSupport.find(drafts, CustomDeletePopup.class).findViewById(R.id.tvConfirm));
        assertTrue("the drafts are deleted once confirmed", BillRepository.getInstance().findAllDrafts().isEmpty());
    }

    /** A bold fixed-width draft in the default font shows bold in the draft box's text tab. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void boldFixedWidthDraftShowsBoldInTheTextTab() {
        TransverseFixedEntity across = new TransverseFixedEntity();
        across.setName("Bold strip");
        across.setContent("bold words");
        across.setTime(31L);
        across.setFontColor(R.color.color000000);
        // A typeface id of -1 with bold set is the case under test. The check reads the paint's
        // fake-bold flag, not the typeface's style.
        across.setFontTypefaceId(-1);
        across.setBold(true);
        PrintRecordDao.getInstance().insert(across);

        WrongDraftActivity drafts = Robolectric.buildActivity(WrongDraftActivity.class).setup().get();
        ((TabLayout) drafts.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle(500);
        layOut(drafts);
        // textShowing returns null when no view shows the text, so the assertion then fails with a
        // NullPointerException.
        android.widget.TextView content = textShowing(drafts.getWindow().getDecorView(), "bold words");
        assertTrue("the draft's text is bold", content.getPaint().isFakeBoldText());
    }

    /** A bold italic fixed-width draft in the default font shows bold and with the editor's -0.5 slant among the draft search's text results. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void boldItalicFixedWidthDraftShowsBoldInTheDraftSearch() {
        TransverseFixedEntity across = new TransverseFixedEntity();
        across.setName("Bold search strip");
        across.setContent("strong words");
        across.setTime(34L);
        across.setFontColor(R.color.color000000);
        across.setFontTypefaceId(-1);
        across.setBold(true);
        across.setItalic(true);
        PrintRecordDao.getInstance().insert(across);

        WrongDraftSearchActivity search = Robolectric.buildActivity(WrongDraftSearchActivity.class).setup().get();
        CustomSearchEditView box = search.findViewById(R.id.search);
        box.setText("Bold");
        box.getEditView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(500);
        layOut(search);
        // The search for the text is limited to the text results list, so a match elsewhere on the
        // screen cannot pass.
        android.widget.TextView content = textShowing(search.findViewById(R.id.rvTextPrint), "strong words");
        assertTrue("the draft's text is bold", content.getPaint().isFakeBoldText());
        // The delta of 0 requires the skew to be exactly -0.5.
        assertEquals(-0.5f, content.getPaint().getTextSkewX(), 0f);
    }

    /** The text view under root that shows text. */
    private static android.widget.TextView textShowing(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so a styled (spanned) text
        // still matches a plain String. The root is checked before its children, giving a
        // depth-first search that returns the first match in child order.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = textShowing(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No view under root showed the text.
        return null;
    }
}
