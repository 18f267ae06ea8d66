package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.mvp.ui.weight.CustomSearchEditView;
import com.welmelio.peripage.util.DraftManager;

import click.ClickUtils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.storage.BillRepository;
import app.storage.PrintRecordDao;

/** J23 draft box: a keyword search finds the label, text and template drafts whose names hold it; a tap on a found row opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DraftBoxJobTest extends CreativeJobsTestBase {

    @Test
    public void keywordSearchFindsLabelTextAndTemplateDrafts() {
        for (String name : new String[]{"Trip tags", "Office tags"}) {
            StickerDraft label = new StickerDraft();
            label.setDraftType(2);
            label.setName(name);
            label.setTime(System.nanoTime());
            DraftManager.getInstance().insert(label);
        }
        ConventionEntity text = new ConventionEntity();
        text.setName("Trip list");
        text.setContent("passport");
        text.setTime(7L);
        PrintRecordDao.getInstance().insert(text);
        BillInfoEntity bill = new BillInfoEntity();
        bill.setBillId(3);
        bill.setTime(9L);
        bill.setLocalPic("false");
        BillRepository.getInstance().saveDraft(9L, "Trip bill", bill, Collections.singletonList("tickets"));

        WrongDraftSearchActivity search = Robolectric.buildActivity(WrongDraftSearchActivity.class).setup().get();
        CustomSearchEditView box = search.findViewById(R.id.search);
        box.setText("Trip");
        box.getEditView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(500);

        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rvLabel)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rvTextPrint)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rvTempPrint)).getAdapter().getItemCount());

        tapFirstRow(search.findViewById(R.id.rvLabel));
        assertEquals(LabelActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapFirstRow(search.findViewById(R.id.rvTextPrint));
        Intent textEditor = nextStarted();
        assertEquals(TextPrintActivity.class.getName(), textEditor.getComponent().getClassName());
        assertEquals(text.getId(), textEditor.getLongExtra("text_print_id", -1));
        tapFirstRow(search.findViewById(R.id.rvTempPrint));
        assertEquals(EditBillActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A finger tap in the middle of the list's first row. */
    private static void tapFirstRow(RecyclerView list) {
        idle(1000);
        ClickUtils.isFastClick(DraftBoxJobTest.class);
        View row = list.getLayoutManager().findViewByPosition(0);
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        row.dispatchTouchEvent(down);
        row.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle(500);
    }
}
