package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.mvp.ui.weight.CustomSearchEditView;
import com.welmelio.peripage.util.DraftManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.storage.BillRepository;
import app.storage.PrintRecordDao;

/** J23 draft box: a keyword search finds the label, text and template drafts whose names hold it. */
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
    }
}
