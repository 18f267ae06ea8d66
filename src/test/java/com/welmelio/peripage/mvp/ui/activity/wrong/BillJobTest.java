/*
 * Drives EditBillActivity through Robolectric and checks what reaches BillRepository. Each test
 * first clears the repository and opens the editor with a BillInfoEntity as billData. It sends
 * lines through the content field, then saves and names the draft using the shared support steps.
 * The first test also opens BillDraftActivity and checks that its list holds the one draft. The
 * second test collects the template with imgDownload, adds a line and saves again without
 * answering a name popup, then checks the newest draft and that a picture file exists under its
 * save time.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.confirmDraftName;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.idle;
import static com.welmelio.peripage.mvp.ui.activity.wrong.CreativeJobsSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.TestMyApplication;
import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.welmelio.peripage.util.FileUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.storage.BillRepository;

/** Template factory: lines written on a template are saved as a bill draft, which the drafts screen lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class BillJobTest extends CreativeJobsTestBase {

    @Test
    public void writtenLinesAreSavedAsDraftAndListed() {
        // the bill tables outlive a test in this JVM
        BillRepository.getInstance().deleteAll();
        // The saved draft must carry this bill id back, 42 here, as the last assertion checks.
        BillInfoEntity bill = new BillInfoEntity();
        bill.setBillId(42);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBillActivity.class)
                .putExtra("billData", bill).putExtra("isLocal", false);
        // setup runs the screen through resume, and idle(1000) lets its posted work finish before
        // anything is typed.
        EditBillActivity editor = Robolectric.buildActivity(EditBillActivity.class, intent).setup().get();
        idle(1000);
        EditText input = editor.findViewById(R.id.etContent);
        // Each line is set and then sent with llSend, so the draft should hold them in send order:
        // ["Milk 2", "Bread 1"].
        for (String line : new String[]{"Milk 2", "Bread 1"}) {
            input.setText(line);
            tap(editor.findViewById(R.id.llSend));
        }
        tap(editor.findViewById(R.id.imgTTSave));
        // Saving shows the draft-name popup; confirmDraftName throws an AssertionError if it is
        // missing.
        confirmDraftName(editor, "Breakfast");

        List<BillDraftInfoEntity> drafts = BillRepository.getInstance().findAllDrafts();
        // Exactly one row shows that a single save happened after deleteAll emptied the table.
        assertEquals(1, drafts.size());
        assertEquals("Breakfast", drafts.get(0).getName());
        assertEquals(Arrays.asList("Milk 2", "Bread 1"), drafts.get(0).getItems());
        assertEquals(42, drafts.get(0).getBillInfo().getBillId());

        // A fresh BillDraftActivity reads the same repository, and idle(500) lets its list load
        // before the adapter count is read.
        BillDraftActivity box = Robolectric.buildActivity(BillDraftActivity.class).setup().get();
        idle(500);
        assertEquals(1, ((RecyclerView) box.findViewById(R.id.billDraftRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void savingAgainAfterCollectingFilesTheDraftUnderTheNewSaveTime() {
        // the bill tables and files outlive a test in this JVM
        BillRepository.getInstance().deleteAll();
        BillInfoEntity bill = new BillInfoEntity();
        bill.setBillId(43);
        // The bill file for id 43 is deleted first, so collecting starts with no saved file.
        FileUtil.getBillFile(43).delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBillActivity.class)
                .putExtra("billData", bill).putExtra("isLocal", false);
        EditBillActivity editor = Robolectric.buildActivity(EditBillActivity.class, intent).setup().get();
        idle(1000);
        EditText input = editor.findViewById(R.id.etContent);
        input.setText("Milk 2");
        tap(editor.findViewById(R.id.llSend));
        tap(editor.findViewById(R.id.imgTTSave));
        confirmDraftName(editor, "Breakfast");
        // collect the template, then add a line and save the draft again
        tap(editor.findViewById(R.id.imgDownload));
        input.setText("Bread 1");
        tap(editor.findViewById(R.id.llSend));
        // This test answers no name popup for the second save; the assertions read the newest
        // draft directly.
        tap(editor.findViewById(R.id.imgTTSave));

        // Index 0 is taken as the newest draft, so the test relies on findAllDrafts listing newest
        // first.
        BillDraftInfoEntity newest = (BillDraftInfoEntity) BillRepository.getInstance().findAllDrafts().get(0);
        assertEquals(Arrays.asList("Milk 2", "Bread 1"), newest.getItems());
        assertEquals(43, newest.getBillInfo().getBillId());
        // the box shows the draft by the picture saved under its save time
        assertTrue("draft filed under time " + newest.getTime(),
                FileUtil.getBillDraftFile(newest.getTime()).exists());
    }
}
